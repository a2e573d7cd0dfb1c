/*
 * Daily login reward panel. The day number is whole UTC days since the epoch (milliseconds /
 * 86400000), and PreferenceData keeps the streak length (getDay) and the last claimed day number
 * (getNumDay). The constructor builds the panel, the day grid, the claim button and the close
 * image, then init marks the stamps and shows the panel only when today is later than the last
 * claimed day. Claiming grants that streak day's reward and animates its stamp. Stamps are not
 * stage actors, so step must run each frame for their animation to advance.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

/**
 * 用户连续登录7天的赠送的菜单。 外层是一个Window对象，内部是一个带有7个元素的菜单，对应7次登录。
 */
public class DayMenu {

	protected PlayStage stage;

	protected boolean isShow;

	protected Window back;
	protected Image title;
	protected Array<DayButton> arrayItem;
	protected Window menuPane;
	protected Label info;
	protected Image getButton;
	protected Image imgClose;

	public DayMenu(PlayStage _stage) {

		stage = _stage;

		isShow = false;

		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont,
				new Color(1.0f, 1.0f, 1.0f, 1.0f), new TextureRegionDrawable(
						stage.getAsset().ui.systemback)));
		title = new Image(stage.getAsset().ui.daytitle);
		title.setWidth(stage.getAsset().ui.daytitle.getRegionWidth());
		title.setHeight(stage.getAsset().ui.daytitle.getRegionHeight());

		arrayItem = new Array<DayButton>();

		menuPane = new Window("", new Window.WindowStyle(
				stage.getAsset().msyhFont, new Color(1.0f, 1.0f, 1.0f, 1.0f),
				null));
		menuPane.setWidth(520);
		menuPane.setHeight(420);

		for (int i = 0; i < stage.getAsset().ui.days.length; i++) {
			DayButton m = new DayButton(stage.getAsset().ui.days[i], i + 1);
			arrayItem.add(m);
			// The first four cells span 3 columns and the last three span 4, so with seven images
			// both rows total 12 columns.
			if (i == 3) {
				/**
				 * 第4天后换行。
				 */
				menuPane.add(m).width(73).height(105).center().expand()
						.colspan(3).pad(10).row();
			} else if (i < 3) {
				menuPane.add(m).width(73).height(105).center().expand()
						.colspan(3).pad(10);
			} else {
				menuPane.add(m).width(73).height(105).center().expand()
						.colspan(4).pad(10).padLeft(15);
			}
		}

		info = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,
				new Color(1.0f, 0.0f, 0.0f, 1.0f)));
		info.setWidth(300);
		info.setHeight(30);
		info.setText("连续登录7天可获得最高奖励，7天后连续登录次数重新计算。");

		getButton = new Image(stage.getAsset().scene.missionfinishbutton);
		getButton.setWidth(121);
		getButton.setHeight(37);
		// imgClose is assigned later in the constructor; this handler only reads it when touched.
		getButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// At most one claim is allowed per such day.
				int day = (int) (TimeUtils.millis() / 86400000L);

				if (day > PreferenceData.getNumDay()) {

					// A gap of more than one day breaks the streak, and a finished 7-day streak
					// restarts. Example: last claim on day 19000 with streak 3: on 19001 num
					// becomes 4 and 500 gold is added; on 19003 the streak resets and num becomes
					// 1, for 200 gold.
					if (day > PreferenceData.getNumDay() + 1L) {
						PreferenceData.setDay(0);
					}

					if (PreferenceData.getDay() == 7) {
						PreferenceData.setDay(0);
					}

					//开始给内容。
					int num = PreferenceData.getDay() + 1;
					PreferenceData.setDay(num);
					switch (num) {
					case 1:
						PreferenceData.saveGold(PreferenceData.getGold() + 200);
						break;
					case 2:
						PreferenceData.saveGold(PreferenceData.getGold() + 300);
						break;
					case 3:
						PreferenceData.saveGold(PreferenceData.getGold() + 450);
						break;
					case 4:
						PreferenceData.saveGold(PreferenceData.getGold() + 500);
						break;
					case 5:
						PreferenceData.saveGold(PreferenceData.getGold() + 650);
						break;
					case 6:
						PreferenceData.addRocket(1);
						break;
					case 7:
						PreferenceData.addBoom(1);
						break;
					}

					PreferenceData.setDay(num);

					// Marks the claimed day's stamp; saving today's number blocks a second claim
					// until the next day.
					arrayItem.get(num - 1).setDay();
					PreferenceData.setNumDay(day);

					if (PreferenceData.isSound) {
						stage.getAsset().audio.missionfinish.play();
					}

					// The stamp starts at twice the button size, shifted by (−36, −52). In 0.3 s
					// it moves back by (36, 52) and scales to half, ending on the button's 73×105
					// area.
					arrayItem.get(num - 1).stamp
							.setX(arrayItem.get(num - 1).getX() - 36);
					arrayItem.get(num - 1).stamp
							.setY(arrayItem.get(num - 1).getY() - 52);
					arrayItem.get(num - 1).stamp.setWidth(73 * 2);
					arrayItem.get(num - 1).stamp.setHeight(105 * 2);

					arrayItem.get(num - 1).stamp.clearActions();
					arrayItem.get(num - 1).stamp.addAction(Actions.parallel(
							Actions.moveBy(36.0f, 52.0f, 0.3f),
							Actions.scaleTo(0.5f, 0.5f, 0.3f)));
					
					/**
					 * 7秒后，关闭此Menu
					 */
					imgClose.addAction(Actions.sequence(Actions.delay(7.0f),Actions.run(new Runnable() {
						@Override
						public void run() {
							hide();
						}
					})));

				}

				return true;
			}
		});

		back.setWidth(520);
		back.setHeight(420);
		// Centred on an 800-wide layout: 400 − 260 = 140.
		back.setX(800 / 2 - back.getWidth() / 2);
		back.setY(5);
		// The title is 130 wide and about 57.8 high (520/4, 520/9); the grid gets 390 (520/4×3).
		back.add(title).center().pad(0).padTop(5).width(back.getWidth() / 4)
				.height(back.getWidth() / 9).row();
		back.add(menuPane).padTop(10).padBottom(10).padRight(20)
				.width(back.getWidth() / 4 * 3).expand().row();
		back.add(info).center().width(430).height(30).padBottom(10).row();
		back.add(getButton).center().padTop(0).padBottom(30)
				.width(getButton.getWidth()).height(getButton.getHeight());

		stage.addActor(back);

		imgClose = new Image(stage.getAsset().ui.close);
		imgClose.setX(660);
		imgClose.setY(10);
		imgClose.setWidth(75);
		imgClose.setHeight(75);
		imgClose.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Closing hides every menu through the menu manager, not only this panel.
				stage.getProcessManager().getMenuManager().hideAllMenu();
				return true;
			}

		});
		imgClose.setVisible(false);

		init();

	}

	public void init() {

		initDay();
		// Adding an actor again moves it to the end of the stage's children.
		stage.addActor(back);
		stage.addActor(imgClose);

		long day = TimeUtils.millis() / 86400000;
		// The panel is shown only while today's reward is unclaimed.
		if (day > PreferenceData.getNumDay()) {
			show();
		} else {
			hide();
		}
	}

	public void show() {
		stage.addActor(back);
		stage.addActor(imgClose);
		// The large z-indices put the panel, and then the close image, above the other actors.
		back.setZIndex(3000);
		imgClose.setZIndex(4000);
		back.setVisible(true);
		imgClose.setVisible(true);

		int num = PreferenceData.getDay();

		// Index 0 (day 1) keeps its colour. Index i is day i+1 and is greyed when i > streak.
		// Example: streak 2 leaves days 2 and 3 in full colour, including the next claim, and
		// greys days 4–7.
		for (int i = 1; i < 7; i++) {
			if (i > num) {
				arrayItem.get(i).setColor(0.5f, 0.5f, 0.5f, 1.0f);
			} else {
				arrayItem.get(i).setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
		}
		isShow = true;

	}

	public void hide() {
		back.setVisible(false);
		imgClose.setVisible(false);
		isShow = false;
	}

	public boolean isShow() {
		return isShow;
	}

	public Array<DayButton> getMenuItem() {
		return arrayItem;
	}

	public void initDay() {
		// The streak is read before the resets below, so the loop count uses the old value while
		// each setDay compares against the reset one. Example: streak 7 resets to 0, and all seven
		// setDay calls clear their stamps.
		int day = PreferenceData.getDay();
		long numday = TimeUtils.millis() / 86400000;
		if (numday > PreferenceData.getNumDay() + 1) {
			PreferenceData.setDay(0);
		}

		if (day == 7) {
			PreferenceData.setDay(0);
		}

		for (int i = 0; i < day; i++) {

			arrayItem.get(i).setDay();
		}
	}

	public void step(float delta) {
		// Stamps are not stage actors, so their actions advance only through this call.
		for (int i = 0; i < arrayItem.size; i++) {
			arrayItem.get(i).step(delta);
		}
	}

	/**
	 * One day cell: draws its day image tinted by the actor colour and, once claimed, the stamp on
	 * top.
	 */
	class DayButton extends Actor {
		protected TextureRegion back;
		protected Image stamp;
		protected boolean isGet;
		/**
		 * 表明是第几个按钮
		 */
		protected int num;

		/**
		 * 当前已连续登录的天数
		 */
		protected int cnum;

		public DayButton(TextureRegion _back, int _num) {
			back = _back;
			stamp = new Image(DayMenu.this.stage.getAsset().ui.dayget);
			stamp.setWidth(73);
			stamp.setHeight(105);
			isGet = false;
			num = _num;
			// Streak snapshot taken at construction; draw uses it to decide which stamps to pin.
			cnum = PreferenceData.getDay();
		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			batch.setColor(getColor());
			batch.draw(back, getX(), getY(), 73, 105);

			// Stamps for days within the snapshot streak are pinned to their button every frame,
			// while a stamp for a later day keeps the position its animation gives it.
			if (isGet) {
				if (num <= cnum) {
					stamp.setX(arrayItem.get(num - 1).getX());
					stamp.setY(arrayItem.get(num - 1).getY());
				}
				stamp.draw(batch, parentAlpha);
			}
		}

		public void setDay() {
			// Claimed once the saved streak has reached this button's 1-based number.
			if (PreferenceData.getDay() >= num) {
				isGet = true;
			} else {
				isGet = false;
			}
		}

		public void step(float delta) {
			stamp.act(delta);
		}

		public Image getStamp() {
			return stamp;
		}

	}
}
