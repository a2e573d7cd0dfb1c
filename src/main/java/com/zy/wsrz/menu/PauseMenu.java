/*
 * Runs the in-game pause bar, a window with four icon buttons: back to the main menu, music
 * toggle, sound-effect toggle and restart. show toggles the bar; when opening, it starts the bar
 * at zero width, resets a 0.25-second FloatAction and saves mark-board data. step, called with
 * frame deltas, advances that action and widens the bar from the centre of an 800-wide screen. The
 * music and sound buttons flip the persisted preferences and stop or start audio to match. The
 * main-menu and restart buttons hide all menus, stop some of the lead's audio and restart the
 * process manager. hide detaches the bar from the stage root.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.scene.PlayStage;

public class PauseMenu {
	protected PlayStage stage;// 场景
	/**
	 * Set by show when opening; cleared by hide.
	 */
	protected boolean isShow;// 是否显示
	/**
	 * Runs from 0 to 1 over 0.25 s once show configures it; step turns its value into the bar's
	 * width and x.
	 */
	protected FloatAction sizeAction;// 宽度等控制的动作

	protected Window back;// 背景

	protected Image main;// 回主菜单

	protected TextureRegionDrawable musicon;
	protected TextureRegionDrawable musicoff;
	protected Image music;// 是否播放音乐

	protected TextureRegionDrawable soundon;
	protected TextureRegionDrawable soundoff;
	protected Image sound;// 是否发出声音

	protected Image restart;// 重新开始

	/**
	 * Full bar size, 400 by 100, captured before any animation changes the width.
	 */
	protected float maxWidth;
	protected float maxHeight;

	/**
	 * origX is the bar's left edge at full width (200) and stepX is the distance from there to the
	 * screen centre at x 400 (also 200); step uses them to keep the bar centred while it grows.
	 */
	protected float origX;
	protected float stepX;

	public PauseMenu(PlayStage _stage) {
		stage = _stage;

		isShow = false;

		sizeAction = new FloatAction();

		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1f,0f,0f,1f),
				new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		// 拦截背景上的点击
		back.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});

		back.setWidth(400f);
		// Height is a quarter of the width: 400 / 4 = 100.
		back.setHeight(back.getWidth() / 4);

		// 回主菜单
		main = new Image(stage.getAsset().ui.mainmenu);
		main.setWidth(back.getWidth() / 4);
		main.setHeight(main.getWidth());
		main.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {


				// Hides every menu, including this bar, and stops some of the lead's audio before
				// asking the process manager to start again.
				stage.getProcessManager().getMenuManager().hideAllMenu();

				stage.getProcessManager().getLeadManager().getLead().stopSomeAudio();
				stage.getProcessManager().start();
				return true;
			}
		});

		// 音乐
		musicon = new TextureRegionDrawable(new TextureRegion(
				stage.getAsset().ui.musicon));
		musicoff = new TextureRegionDrawable(new TextureRegion(
				stage.getAsset().ui.musicoff));
		music = new Image(musicon);
		// The image is created with musicon and switched here to match the stored preference.
		if (PreferenceData.getMusic())
			music.setDrawable(musicon);
		else
			music.setDrawable(musicoff);
		music.setWidth(back.getWidth() / 4);
		music.setHeight(music.getWidth());
		music.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// 预存音乐设置
				PreferenceData.setMusic(!PreferenceData.getMusic());

				// Turning music off stops both the play and main tracks, whichever one is running.
				if (!PreferenceData.getMusic()) {
					stage.getAsset().audio.play.stop();
					stage.getAsset().audio.main.stop();

					music.setDrawable(musicoff);
				} else {
					// READY is the main screen, which gets the main track. Other states get the
					// play track.
					if (stage.getProcessManager().getBackendManager().isCity()) {
						// 是否在主界面
						if (stage.getProcessManager().getState() == ProcessManager.READY)
							stage.getAsset().audio.main.play();
						else
							stage.getAsset().audio.play.play();
					} else {
						if (stage.getProcessManager().getState() == ProcessManager.READY)
							stage.getAsset().audio.main.play();
						else
							stage.getAsset().audio.play.play();
					}

					music.setDrawable(musicon);
				}
				return true;
			}
		});

		// 声音
		soundon = new TextureRegionDrawable(new TextureRegion(
				stage.getAsset().ui.soundon));
		soundoff = new TextureRegionDrawable(new TextureRegion(
				stage.getAsset().ui.soundoff));
		sound = new Image(soundon);
		if (PreferenceData.getSound())
			sound.setDrawable(soundon);
		else
			sound.setDrawable(soundoff);
		sound.setWidth(back.getWidth() / 4);
		sound.setHeight(sound.getWidth());
		sound.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				PreferenceData.setSound(!PreferenceData.getSound());

				// Turning sound off stops the caring and wing effects at once; the click sounds in
				// these menus check getSound before playing.
				if (!PreferenceData.getSound()) {
					stage.getAsset().audio.caring.stop();
					stage.getAsset().audio.wing.stop();

					sound.setDrawable(soundoff);
				} else {
					sound.setDrawable(soundon);
				}
				return true;
			}
		});

		// 重新开始
		restart = new Image(stage.getAsset().ui.restart);
		restart.setWidth(back.getWidth() / 4);
		restart.setHeight(restart.getWidth());
		restart.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				stage.getProcessManager().getMenuManager().hideAllMenu();

				stage.getProcessManager().getLeadManager().getLead().stopSomeAudio();
				// Unlike the main-menu button, it then forces READY, passes a touchDown to the
				// process manager and calls startAgain on the backend manager.
				stage.getProcessManager().start();
				stage.getProcessManager().setState(ProcessManager.READY);
				stage.getProcessManager().touchDown();
				stage.getProcessManager().getBackendManager().startAgain();
				
				if (PreferenceData.getSound())
					stage.getAsset().audio.click.play();

				return true;
			}
		});

		maxWidth = back.getWidth();
		maxHeight = back.getHeight();

		// Centres the full-width bar: x = 400 - 200 = 200, and below, y = 240 - 50 = 190.
		back.setX(400f - back.getWidth() / 2);

		origX = back.getX();
		stepX = 400f - origX;

		back.setY(240f - back.getHeight() / 2);

		// Each button cell is 400 / 6 ≈ 66.7 square with padding 10; the outer buttons get 30
		// toward the bar's edges.
		back.add(main).width(back.getWidth() / 6).height(back.getWidth() / 6).pad(
				10f).padLeft(30f);
		back.add(music).width(back.getWidth() / 6).height(back.getWidth() / 6).pad(
				10f);
		back.add(sound).width(back.getWidth() / 6).height(back.getWidth() / 6).pad(
				10f);
		back.add(restart).width(back.getWidth() / 6).height(back.getWidth() / 6)
				.pad(10f).padRight(30f);

		stage.addActor(back);

		// Starts hidden and detached from the stage.
		hide();
	}

	public void init() {
		hide();
	}

	/**
	 * With end 1, width = 400 * value and x = 200 + 200 * (1 - value). At value 0.5 the bar is 200
	 * wide at x 300, still centred on 400; at 1 it is 400 wide at x 200.
	 */
	public void step(float delta) {
		sizeAction.act(delta);

		// 宽度设定
		back.setWidth(400f * (sizeAction.getValue() / sizeAction.getEnd()));
		back.setX(origX
				+ stepX
				* (sizeAction.getEnd() - sizeAction.getValue()));

		// Raised on every step so the bar stays above actors added after it.
		back.setZIndex(Integer.MAX_VALUE);
		// Re-runs the table layout so the buttons follow the changed width.
		back.layout();
	}

	public void show() {
		// Calling show while the bar is shown hides it, so the same call works as a toggle.
		if (isShow) {
			hide();
		} else {
			isShow = true;

			stage.addActor(back);
			back.setVisible(true);
			back.setZIndex(Integer.MAX_VALUE);
			// Starts collapsed; step grows it from zero.
			back.setWidth(0f);

			// 设定缩放的动作
			sizeAction.reset();
			sizeAction.setStart(0f);
			sizeAction.setEnd(1f);
			sizeAction.setDuration(0.25f);

			// Saves mark-board data each time the pause bar opens.
			stage.getProcessManager().getBackendManager().getMarkBoard().saveData();
		}
	}

	public void hide() {
		isShow = false;
		back.setVisible(false);
		// hide removes the bar from the root, so show must add it again with addActor, which it
		// does.
		stage.getRoot().removeActor(back);
	}

	public boolean isShow() {
		return isShow;
	}
}
