/*
 * One leaderboard row of three labels for rank, nickname and record. Row 0 is the black header;
 * every other row shows either the player in red or an entry from the fixed name and score tables.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

class RankMenuItem extends Window {
	protected PlayStage stage;
	protected Label rank, nick, record;
	/**
	 * 0 for the header row; otherwise the displayed position, starting at 1.
	 */
	protected int index;

	public RankMenuItem(PlayStage _stage, int i) {
		super("", new WindowStyle(_stage.getAsset().msyhFont, new Color(1, 0,
				0, 1), null));
		stage = _stage;
		index = i;

		rank = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, null));
		add(rank).left().width(50).height(30).pad(0).padLeft(30);
		nick = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, null));
		add(nick).left().width(120).padLeft(60);
		record = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, null));
		add(record).left().width(150);

		updateRank();
	}

	public void updateRank() {
		if (index == 0) {
			rank.setColor(0, 0, 0, 1);
			rank.setText("名次");
			nick.setColor(0, 0, 0, 1);
			nick.setText("昵称");
			record.setColor(0, 0, 0, 1);
			record.setText("最高纪录");
		} else {
			// 别人+我的排名
			if (index == PreferenceData.getRank()) {
				rank.setColor(new Color(1, 0, 0, 1));
				rank.setText(index + ".");
				nick.setColor(1, 0, 0, 1);
				nick.setText(PreferenceData.getName());
				record.setColor(1, 0, 0, 1);
				record.setText(PreferenceData.getDistance() + "");
			} else if (index > PreferenceData.getRank()) {
				rank.setColor(0, 0, 0, 1);
				rank.setText(index + ".");
				nick.setColor(0, 0, 0, 1);
				nick.setText(RzbTextDataManager.names[index - 2]);
				record.setColor(0, 0, 0, 1);
				record.setText(RzbTextDataManager.scores[index - 2] + "");
			} else {
				rank.setColor(0, 0, 0, 1);
				rank.setText(index + ".");
				nick.setColor(0, 0, 0, 1);
				nick.setText(RzbTextDataManager.names[index - 1]);
				record.setColor(0, 0, 0, 1);
				record.setText(RzbTextDataManager.scores[index - 1] + "");
			}
		}
	}
}
