/*
 * Shows one row of the money ranking as three labels (rank, nickname and record), whose text and
 * colour updateRank recomputes from the row index, the player's stored money rank and the fixed
 * name and score tables.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 金钱排行的每项
 * 
 */
class MoneyMenuItem extends Window {
	protected PlayStage stage;// 场景
	protected int index;// 第几行 0为题头 其余均为次序

	protected Label rank;// 名次
	protected Label nick;// 昵称
	protected Label record;// 纪录

	public MoneyMenuItem(PlayStage _stage, int i) {
		super("", new WindowStyle(_stage.getAsset().msyhFont, new Color(1f, 0f,
				0f, 1f), null));
		this.stage = _stage;
		this.index = i;

		// 显示名次
		rank = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, null));
		this.add(rank).left().width(50f).height(30f).pad(0f).padLeft(30f);

		// 显示昵称
		nick = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, null));
		this.add(nick).left().width(120f).padLeft(60f);

		// 显示记录
		record = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, null));
		this.add(record).left().width(150f);

		// Fills the labels at construction; MoneyMenu calls updateRank again before each display.
		updateRank();

	}

	public void updateRank() {

		// The player's own entry is inserted at their stored rank and table entries from that rank
		// on shift down one row. With money rank 3: row 1 shows table entry 0, row 2 shows entry
		// 1, row 3 shows the player in red, and row 4 shows entry 2 through index - 2.
		if (index == 0) {
			// 首行 列表题头
			rank.setColor(0f, 0f, 0f, 1f);
			rank.setText("名次");
			nick.setColor(0f, 0f, 0f, 1f);
			nick.setText("昵称");
			record.setColor(0f, 0f, 0f, 1f);
			record.setText("最高金钱");
		} else if (index == PreferenceData.getMoneyRank()) {
			// 自己的成绩
			rank.setColor(new Color(1f, 0f, 0f, 1f));
			rank.setText(index + ".");
			nick.setColor(1f, 0f, 0f, 1f);
			nick.setText(PreferenceData.getName());
			record.setColor(1f, 0f, 0f, 1f);
			record.setText(PreferenceData.getMaxMoney() + "");
		} else if (index > PreferenceData.getMoneyRank()) {
			// 排在自己之后的成绩，向后推移
			rank.setColor(0f, 0f, 0f, 1f);
			rank.setText(index + ".");
			nick.setColor(0f, 0f, 0f, 1f);
			nick.setText(RzbTextDataManager.moneyNames[index - 2]);
			record.setColor(0f, 0f, 0f, 1f);
			record.setText(RzbTextDataManager.moneyScores[index - 2] + "");
		} else {
			// 自己未超过记录中的成绩
			rank.setColor(0f, 0f, 0f, 1f);
			rank.setText(index + ".");
			nick.setColor(0f, 0f, 0f, 1f);
			nick.setText(RzbTextDataManager.moneyNames[index - 1]);
			record.setColor(0f, 0f, 0f, 1f);
			record.setText(RzbTextDataManager.moneyScores[index - 1] + "");
		}

	}
}
