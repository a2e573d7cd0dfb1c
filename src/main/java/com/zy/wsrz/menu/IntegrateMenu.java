/*
 * Builds the main pre-run hub: a looping preview of the lead in its equipped costume, an animated
 * start button, three tabs for the prop, skill and mission sub-menus, and buttons that open the
 * costume, rank and money menus. show(index) opens a sub-menu through the menu manager and then
 * puts every hub actor on top of it, and hide closes the sub-menus and removes those actors again.
 * step has to be called each frame, because it advances keyTime, which drives the preview
 * animation, and the start button's own timer. The start, tab and menu buttons ignore touches
 * while the process manager reports that a run has started.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.manager.MenuManager;
import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.scene.PlayStage;

public class IntegrateMenu {

	protected Image actorButton;

	protected PlayStage stage;

	/**
	 * Seconds accumulated by step; ActorShow uses it as the animation time, and it is only ever
	 * increased.
	 */
	protected float keyTime;
	protected boolean isShow;

	protected ActorShow actorShow;
	protected StartButton startText;

	protected Image propBack;
	protected Image missionBack;
	protected Image skillBack;
	protected Image clothButton;
	protected Image rankButton;
	protected Image moneyButton;

	protected Label dayMission;

	public IntegrateMenu(final PlayStage _stage) {
		// stage must be set before ActorShow and StartButton are built, since both read assets
		// through it while they are constructed.
		stage = _stage;
		keyTime = 0;
		isShow = false;

		actorShow = new ActorShow();

		startText = new StartButton();
		startText.setWidth(stage.getAsset().scene.starttexts[0].getRegionWidth());
		startText.setHeight(stage.getAsset().scene.starttexts[0].getRegionHeight());
		startText.setX(530);
		startText.setY(50);
		startText.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// A run starts only when none is running, at least one xin remains and the first
				// gift has been taken; otherwise the xin menu or gift menu 0 opens. Example: with
				// xin = 1 and the gift taken, a press starts the run and leaves xin = 0, so the
				// next press opens the xin menu.
				if (!stage.getProcessManager().isStart()) {
					if(PreferenceData.xin <= 0){
						stage.getProcessManager().getMenuManager().showXinMenu();
					} else if (!PreferenceData.getFirstGift()){
						stage.getProcessManager().getMenuManager().showGiftMenu(0);
					}else{
						// With music enabled, the main theme is stopped and the play theme loops
						// at 0.75 volume.
						if (PreferenceData.getMusic()) {
							if(stage.getAsset().audio.main.isPlaying())
								stage.getAsset().audio.main.stop();
							stage.getAsset().audio.play.setVolume(0.75f);
							stage.getAsset().audio.play.setLooping(true);
							stage.getAsset().audio.play.play();
						}
						// Hiding first clears the hub and its sub-menus before the state switches
						// and the backend starts the run.
						hide();
						stage.getProcessManager().setState(ProcessManager.START);
						stage.getProcessManager().getBackendManager().start();
						PreferenceData.setXin(PreferenceData.xin - 1);
						stage.getProcessManager().getMenuManager().getPropMenu()
								.setItemText(3);
					}
				}
				return true;
			}
		});

		propBack = new Image(stage.getAsset().scene.propBtn);
		propBack.setWidth(60);
		propBack.setHeight(60);
		propBack.setX(595);
		propBack.setY(343);
		propBack.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!stage.getProcessManager().isStart()) {
					// Each tab opens its sub-menu and moves the pressed look onto itself; the
					// indices are 1 for prop, 2 for skill and 3 for mission.
					show(1);
					setDrawButton(1);
					if (PreferenceData.getSound())
						stage.getAsset().audio.click.play();
				}
				return true;
			}
		});

		missionBack = new Image(stage.getAsset().scene.missionBtn);
		missionBack.setWidth(60);
		missionBack.setHeight(60);
		// This works out to 640 + 15 - 30 + 120 - 10 = 735, which continues the 70-pixel spacing
		// of the row at 525, 595 and 665.
		missionBack.setX(480 + (800 - 480) / 2 + 15 - missionBack.getWidth()
				/ 2 + 120 - 10);
		missionBack.setY(343);
		missionBack.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!stage.getProcessManager().isStart()) {
					show(3);
					setDrawButton(3);
					if (PreferenceData.getSound())
						stage.getAsset().audio.click.play();
				}
				return true;
			}
		});

		skillBack = new Image(stage.getAsset().scene.skillBtn);
		skillBack.setWidth(60);
		skillBack.setHeight(60);
		skillBack.setX(665);
		skillBack.setY(343);
		skillBack.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!stage.getProcessManager().isStart()) {
					show(2);
					setDrawButton(2);
					if (PreferenceData.getSound())
						stage.getAsset().audio.click.play();
				}
				return true;
			}
		});

		clothButton = new Image(stage.getAsset().scene.actorBtn);
		clothButton.setWidth(60);
		clothButton.setHeight(60);
		clothButton.setX(525);
		clothButton.setY(343);
		clothButton.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!stage.getProcessManager().isStart()) {
					// The costume, rank and money buttons open their menus directly instead of
					// going through show(index), so the tab highlight stays as it was.
					stage.getProcessManager().getMenuManager()
							.showMenu(MenuManager.ACTOR_MENU);
					if (PreferenceData.getSound())
						stage.getAsset().audio.click.play();
				}
				return true;
			}
		});

		rankButton = new Image(stage.getAsset().scene.rankbtn);
		rankButton.setWidth(stage.getAsset().scene.rankbtn.getRegionWidth());
		rankButton.setHeight(stage.getAsset().scene.rankbtn.getRegionHeight());
		rankButton.setX(697);
		rankButton.setY(425);
		rankButton.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!stage.getProcessManager().isStart()) {
					stage.getProcessManager().getMenuManager()
							.showMenu(MenuManager.RANK_MENU);
					if (PreferenceData.getSound())
						stage.getAsset().audio.click.play();
				}
				return true;
			}
		});

		moneyButton = new Image(stage.getAsset().ui.btnmoneyrank);
		moneyButton.setWidth(stage.getAsset().ui.btnmoneyrank.getRegionWidth());
		moneyButton.setHeight(stage.getAsset().ui.btnmoneyrank.getRegionHeight());
		moneyButton.setX(697);
		moneyButton.setY(3);
		moneyButton.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!stage.getProcessManager().isStart()) {
					stage.getProcessManager().getMenuManager()
							.showMenu(MenuManager.MONEY_MENU);
					if (PreferenceData.getSound())
						stage.getAsset().audio.click.play();
				}
				return true;
			}
		});

		dayMission = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,
				new Color(1, 0, 0, 1)));
		dayMission.setWidth(200);
		dayMission.setHeight(60);
		dayMission.setX(660);
		dayMission.setY(0);
		dayMission.setFontScale(1.5f);
		dayMission.setText("每日任务");
		dayMission.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				stage.getProcessManager().getMenuManager().getMissionDayMenu()
						.show();
				if(PreferenceData.isSound)
					stage.getAsset().audio.click.play();
				return true;
			}
		});

		// init marks the prop tab as selected, matching show(), which defaults to index 1.
		init();
	}

	public void init() {
		setDrawButton(1);
	}

	public void show() {
		show(1);
	}

	public void show(int index) {
		// An index outside 1–3 opens no sub-menu but still lays out the hub actors.
		if (index == 1) {
			stage.getProcessManager().getMenuManager()
					.showMenu(MenuManager.PROP_MENU);
		} else if (index == 2) {
			stage.getProcessManager().getMenuManager()
					.showMenu(MenuManager.SKILL_MENU);
		} else if (index == 3)
			stage.getProcessManager().getMenuManager()
					.showMenu(MenuManager.MISSION_MENU);

		// Each actor is re-added and raised to the top in turn, so all of them sit above the
		// sub-menu just opened, and clothButton ends up topmost.
		stage.addActor(actorShow);
		actorShow.setZIndex(Integer.MAX_VALUE);

		stage.addActor(startText);
		startText.setZIndex(Integer.MAX_VALUE);

		stage.addActor(rankButton);
		rankButton.setZIndex(Integer.MAX_VALUE);

		stage.addActor(moneyButton);
		moneyButton.setZIndex(Integer.MAX_VALUE);

		stage.addActor(missionBack);
		missionBack.setZIndex(Integer.MAX_VALUE);

		stage.addActor(skillBack);
		skillBack.setZIndex(Integer.MAX_VALUE);

		stage.addActor(propBack);
		propBack.setZIndex(Integer.MAX_VALUE);

		stage.addActor(clothButton);
		clothButton.setZIndex(Integer.MAX_VALUE);

		// Rebuilds the preview so that it matches the costume equipped when the hub is shown.
		setActorShow();

		isShow = true;
	}

	public void hide() {
		// removeActor on an actor that is not on the stage returns false, so calling hide
		// repeatedly is harmless.
		stage.getProcessManager().getMenuManager().hideMenuBack();
		stage.getProcessManager().getMenuManager().hideMenuBanner();
		stage.getProcessManager().getMenuManager().getPropMenu().hide();
		stage.getProcessManager().getMenuManager().getSkillMenu().hide();
		stage.getProcessManager().getMenuManager().getMissionMenu().hide();
		stage.getProcessManager().getMenuManager().getActorMenu().hide();

		stage.getRoot().removeActor(actorShow);
		stage.getRoot().removeActor(startText);
		stage.getRoot().removeActor(rankButton);
		stage.getRoot().removeActor(moneyButton);
		stage.getRoot().removeActor(missionBack);
		stage.getRoot().removeActor(skillBack);
		stage.getRoot().removeActor(clothButton);
		stage.getRoot().removeActor(propBack);
		stage.getRoot().removeActor(dayMission);

		isShow = false;
	}

	public void step(float delta) {
		keyTime += delta;
		startText.step(delta);
	}

	public boolean isShow() {
		return isShow;
	}

	public void setActorShow() {
		actorShow.setActorShow();
	}

	/**
	 * The selected tab gets its 'd' texture and the other two get their normal one, with new
	 * drawables made on each call; any other index leaves all three unchanged.
	 */
	public void setDrawButton(int index) {
		if (index == 1) {
			propBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.propBtnd));
			skillBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.skillBtn));
			missionBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.missionBtn));
		} else if (index == 2) {
			propBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.propBtn));
			skillBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.skillBtnd));
			missionBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.missionBtn));
		} else if (index == 3) {
			propBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.propBtn));
			skillBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.skillBtn));
			missionBack.setDrawable(new TextureRegionDrawable(
					stage.getAsset().scene.missionBtnd));
		}
	}

	/**
	 * Preview of the lead at (585, 160), 120 by 120, animated with the outer class's keyTime.
	 */
	class ActorShow extends Actor {
		protected Animation animation;

		public ActorShow() {
			super();

			setActorShow();

			this.setX(585);
			this.setY(160);
			this.setWidth(120);
			this.setHeight(120);
		}

		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);

			// Tints the batch with the actor's colour before drawing the current looping frame.
			batch.setColor(this.getColor());
			if (animation != null)
				batch.draw(animation.getKeyFrame(keyTime), this.getX(), this.getY(),
						this.getWidth(), this.getHeight());
		}

		public void setActorShow() {
			animation = null;
			// Costumes are checked in the order dog, bat, ox; the first one equipped wins, and
			// with none equipped the normal frames are used. At 0.15 s per frame in LOOP mode, a
			// keyTime of 1.0 gives frame 6 modulo the frame count.
			if(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped){
				animation = new Animation(0.15f, stage.getAsset().lead.dogs);
			}else if(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped){
				animation = new Animation(0.15f, stage.getAsset().lead.bats);
			}else if(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped){
				animation = new Animation(0.15f, stage.getAsset().lead.oxs);
			}else {
				animation = new Animation(0.15f, stage.getAsset().lead.normals);
			}
			animation.setPlayMode(Animation.LOOP);
		}
    }

	/**
	 * Start label that holds frame 0 and then briefly plays its frames, in a cycle driven by step.
	 */
	class StartButton extends Actor {
		protected Animation texts = new Animation(0.1f,
				stage.getAsset().scene.starttexts);
		protected float textTime;

		public StartButton() {
			textTime = -1;
		}

		/**
		 * textTime climbs from -1 until it passes 0.51 and is then reset to -1. That gives about 1
		 * s on the first frame, then about 0.51 s of animation at 0.1 s per frame, roughly frames
		 * 0 to 5, before the cycle repeats.
		 */
		public void step(float delta) {
			textTime += delta;
			if (textTime > 0.51f)
				textTime = -1;
		}

		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);

			batch.setColor(this.getColor());
			// Negative times are mapped to frame 0 explicitly instead of being passed to
			// getKeyFrame.
			if (textTime < 0) {
				batch.draw(texts.getKeyFrame(0), this.getX(), this.getY(),
						this.getWidth(), this.getHeight());
			} else
				batch.draw(texts.getKeyFrame(textTime), this.getX(),
						this.getY(), this.getWidth(), this.getHeight());
		}

	}

}
