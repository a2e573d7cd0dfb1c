/*
 * Builds one row of the mission list, a window holding a text label and a status image, in two
 * forms. One form is bound to a Mission and its image shows unfinished or finished. The other is a
 * top purchase row whose image button sends an SMS gold purchase, unless all missions are already
 * stored as finished. Both forms switch between two list-item backgrounds through setCheck and
 * setUnCheck. A touch on a row unchecks every row the stage's mission menu holds and then checks
 * itself, so only one row looks selected. updateMission and setAllBuyDrawable only ever switch the
 * status image to finished.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.mission.Mission;
import com.zy.wsrz.scene.PlayStage;

/**
 * 显示任务每项
 * 
 */
public class MissionMenuItem extends Window {
	protected PlayStage stage;// 场景
	/**
	 * Boxed flag set to true only by the purchase-row constructor; the mission-row constructor
	 * leaves it null.
	 */
	protected Boolean isTop;// 最上面
	protected Mission mission;// 任务
	protected Drawable back;// 背景

	protected Drawable backCheck;// 点中背景

	protected Label label;// 文本

	protected Image imgFinish;// 是否完成

	/**
	 * 依据任务生成对象
	 * 
	 * @param _stage
	 * @param _mission
	 */
	public MissionMenuItem(PlayStage _stage, Mission _mission) {
		// Empty title, red title font colour and a null style background; the row's visible
		// background comes from setUnCheck or setCheck instead.
		super("", new WindowStyle(_stage.getAsset().msyhFont, new Color(1f, 0f, 0f,
				1f), null));

		stage = _stage;
		mission = _mission;

		// 背景
		back = new TextureRegionDrawable(stage.getAsset().ui.listitem);
		backCheck = new TextureRegionDrawable(stage.getAsset().ui.listitemcheck);
		// Starts unselected; back must already exist because setUnCheck hands it to setBackground.
		setUnCheck();

		// 文本
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,
				new Color(1f, 0f, 0f, 1f)));
		// The label text stays empty until setMission supplies the mission's text.
		this.add(label).left().width(200f).padLeft(25f);

		// 完成情况
		imgFinish = new Image(stage.getAsset().ui.unfinish);
		imgFinish.setWidth(100f);
		imgFinish.setHeight(40f);
		// The status image is picked once here from the mission's current state; later changes
		// show only through updateMission.
		if (mission.isFinish())
			imgFinish
					.setDrawable(new TextureRegionDrawable(
							stage.getAsset().ui.finished));
		add(imgFinish).left().width(100f).height(50f);

		// 监听
		addListener(new ClickListener() {
			// Clears the highlight on all rows known to the mission menu, then highlights this
			// one, giving single selection; the super call keeps ClickListener's own press
			// tracking.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// 去除所有选定
				stage.getProcessManager().getMenuManager().getMissionMenu()
						.getAllMissionItem().setUnCheck();

				Array<MissionMenuItem> m = stage.getProcessManager()
						.getMenuManager().getMissionMenu().getMissionMenuItem();
				for (int i = 0; i < m.size; i++) {
					m.get(i).setUnCheck();
				}
				setCheck();

				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * 创建购买对象
	 * 
	 * @param _stage
	 */
	public MissionMenuItem(PlayStage _stage) {
		super("", new WindowStyle(_stage.getAsset().msyhFont, new Color(1f, 0f, 0f,
				1f), null));

		stage = _stage;
		isTop = true;
		mission = null;

		// 背景
		back = new TextureRegionDrawable(stage.getAsset().ui.listitem);
		backCheck = new TextureRegionDrawable(stage.getAsset().ui.listitemcheck);
		setUnCheck();

		// 文本
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,
				new Color(1f, 0f, 0f, 1f)));
		label.setText("一键完成全部成就，可获得\n100000金币");
		this.add(label).left().width(200f).padLeft(25f);

		// 完成情况
		imgFinish = new Image(stage.getAsset().ui.btnmissionall);
		imgFinish.setWidth(100f);
		imgFinish.setHeight(50f);
		// Reads the persisted all-finished flag so an earlier purchase shows the finished image
		// from the start.
		if (PreferenceData.getMissionAllFinish())
			imgFinish
					.setDrawable(new TextureRegionDrawable(
							stage.getAsset().ui.finished));
		imgFinish.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Once all missions are stored as finished the touch is consumed with no sound and
				// no purchase request.
				if (PreferenceData.getMissionAllFinish()) {
					return true;
				}

				if (PreferenceData.getSound())
					stage.getAsset().audio.click.play();

				// 发送短信购买
				stage.getSmsDX().sendSmsGold("019");

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		add(imgFinish).left().width(100f).height(40f);

		// 监听
		addListener(new ClickListener() {
			// Same single-selection logic as the mission rows, without the getAllMissionItem call.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				Array<MissionMenuItem> m = stage.getProcessManager()
						.getMenuManager().getMissionMenu().getMissionMenuItem();
				for (int i = 0; i < m.size; i++) {
					m.get(i).setUnCheck();
				}
				setCheck();

				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	public void setLogo(Image _image) {
	}

	public void updateMission() {
		// For mission rows mission is non-null, so the && stops before isTop, which those rows
		// leave null, would be unboxed; the purchase row always ends up showing finished here.
		if (this.mission == null && this.isTop) {
			imgFinish.setDrawable(new TextureRegionDrawable(
					stage.getAsset().ui.finished));
		} else {

			// An unfinished mission leaves the current image untouched, so this never reverts a
			// row to unfinished.
			if (mission.isFinish()) {
				imgFinish.setDrawable(new TextureRegionDrawable(
						stage.getAsset().ui.finished));
			}

		}
	}

	public void setMission(Mission _mission) {
		mission = _mission;
		// Replaces the bound mission and the label text but leaves the status image as it is until
		// updateMission runs.
		label.setText(mission.getText());
	}

	/**
	 * Shows the finished image regardless of the mission or the stored preference.
	 */
	public void setAllBuyDrawable() {
		imgFinish.setDrawable(new TextureRegionDrawable(
				stage.getAsset().ui.finished));
	}

	public void setCheck() {
		setBackground(backCheck);
	}

	public void setUnCheck() {
		setBackground(back);
	}

}
