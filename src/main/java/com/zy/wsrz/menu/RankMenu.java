/*
 * Leaderboard screen: a titled background window holding a scroll pane of RankMenuItem rows, plus
 * a separate close image placed beside it. show and showInEnd both refresh every row from current
 * data, re-add both actors, lift them to the top, and record whether the board was opened from the
 * end screen. The close handler reads that flag to decide where to return.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class RankMenu {
	protected PlayStage stage;
	protected Window back;
	protected Image imgClose, title;
	protected RankMenuPane menuPane;
	protected Array<RankMenuItem> arrayItem;
	protected ScrollPane scroll;
	/**
	 * True when the board is opened through showInEnd; closing then returns to the end menu
	 * instead of the integrate menu.
	 */
	protected boolean inEnd;

	public RankMenu(PlayStage _stage) {
		stage = _stage;

		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont,
				new Color(1, 1, 1, 1), new TextureRegionDrawable(stage
						.getAsset().ui.systemback)));
		title = new Image(stage.getAsset().scene.rank);
		title.setWidth(stage.getAsset().scene.rank.getRegionWidth());
		title.setHeight(stage.getAsset().scene.rank.getRegionHeight());

		menuPane = new RankMenuPane(stage);
		arrayItem = new Array<RankMenuItem>();
		// one header row plus one row per rank
		for (int i = 0; i <= RzbTextDataManager.scores.length; i++) {
			RankMenuItem m = new RankMenuItem(stage, i);
			arrayItem.add(m);
			menuPane.add(m).width(500).left().row();
		}

		scroll = new ScrollPane(menuPane, new ScrollPane.ScrollPaneStyle(null, null, null,
				new TextureRegionDrawable(stage.getAsset().ui.scrollback),
				new TextureRegionDrawable(stage.getAsset().ui.scrolldot)));

		scroll.setOverscroll(false, true);
		scroll.setHeight(420);
		scroll.setWidth(520);

		back.setWidth(520);
		back.setHeight(420);
		// Centres the 520-wide panel on an 800-wide layout: (800 − 520) / 2 = 140.
		back.setX((800 - scroll.getWidth()) / 2);
		back.setY(10);

		// The title cell is a quarter of the panel width by a ninth of it, 130 by about 57.8.
		back.add(title).center().pad(0).padTop(5).width(back.getWidth() / 4)
				.height(back.getWidth() / 9).row();
		back.add(scroll).padTop(10).padBottom(70).padRight(20);

		stage.addActor(back);
		
		imgClose = new Image(stage.getAsset().ui.close);
		// The close image is its own stage actor, placed at x 660 just past the panel's right
		// edge, which ends at 140 + 520.
		imgClose.setX(800 - 140);
		imgClose.setY(10);
		imgClose.setWidth(75);
		imgClose.setHeight(75);
		imgClose.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(PreferenceData.getSound()){
					stage.getAsset().audio.click.play();
				}
				if(inEnd){
					stage.getProcessManager().getMenuManager().hideRankMenu();
					stage.getProcessManager().getMenuManager().showEndMenu();
				}else {
					stage.getProcessManager().getMenuManager().hideAllMenu();
					stage.getProcessManager().getMenuManager().getIntegrateMenu().show();
				}
				return true;				
			}
		});
		stage.addActor(imgClose);
		
		hide();
	}

	public void init() {
		stage.addActor(back);
		stage.addActor(imgClose);
		hide();
	}

	public void show() {
		updateRank();
		stage.addActor(back);
		stage.addActor(imgClose);
		back.setZIndex(3000);
		// The close image gets a higher z index than the panel so it is drawn above it.
		imgClose.setZIndex(4000);
		back.setVisible(true);
		imgClose.setVisible(true);
		inEnd = false;
	}

	public void showInEnd() {
		updateRank();
		stage.addActor(back);
		stage.addActor(imgClose);
		back.setZIndex(3000);
		imgClose.setZIndex(4000);
		back.setVisible(true);
		imgClose.setVisible(true);
		inEnd = true;
	}

	public void hide() {
		back.setVisible(false);
		imgClose.setVisible(false);
	}

	public Array<RankMenuItem> getMenuItem() {
		return arrayItem;
	}

	/**
	 * Row text depends on the player's stored rank, name and distance, so rows are rebuilt from
	 * preference data before each showing.
	 */
	public void updateRank() {
		for (int i = 0; i < arrayItem.size; i++) {
			arrayItem.get(i).updateRank();
		}
	}
}
