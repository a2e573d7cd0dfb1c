/*
 * Shows the end-of-run record result, either as a modal window with a message and an OK button or
 * as the platform text-input dialog that asks for a ranking name. showFinish picks between the two
 * by flag and credits 1000 gold on every call. The window lives in back, which showInfo adds to
 * the stage and hide removes. The dialog's answer goes to RankInput, which stores the name and
 * hands over to the rank menu.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class InputMenu {

	protected PlayStage stage;
	protected boolean isShow;

	protected Window back;
	protected Window backMain;

	protected Label label;
	protected Image button;

	public InputMenu(final PlayStage _stage) {
		stage = _stage;
		isShow = false;

		back = new Window("",
				new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0,
						1), null));
		// The outer window has no background and returns true on every touch-down, so touches over
		// its area are consumed and never reach actors beneath it.
		back.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});

		backMain = new Window("",
				new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0,
						1), new TextureRegionDrawable(
						stage.getAsset().scene.missionfinishback)));

		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,
				new Color(0, 0, 0, 1)));
		label.setText(RzbTextDataManager.upRecord);
		
		button = new Image(stage.getAsset().ui.ok);
		// OK closes this menu through the menu manager, then asks the lead to show its own menu.
		button.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				stage.getProcessManager().getMenuManager().hideInputMenu();
				stage.getProcessManager().getLeadManager().getLead()
						.showMenu();
				return true;
			}
		});

		// A width of 400 centred on x = 400 gives x = 200; y is centred on 384 using the window's
		// current height.
		back.setWidth(400);
		back.setY(384 - back.getHeight() / 2);
		back.setX(400 - back.getWidth() / 2);

		backMain.setWidth(back.getWidth());
		backMain.setHeight(back.getHeight());
		backMain.add(label).expand().width(backMain.getWidth()).left()
				.pad(0.0f).padLeft(40.0f);
		backMain.row();
		backMain.add(button).width(backMain.getWidth() / 6)
				.height(backMain.getWidth() / 12).right().padRight(40.0f)
				.padBottom(30.0f);

		back.add(backMain).expand().width(back.getWidth()).center();

		stage.addActor(back);

		// The window is built once, then detached until showInfo re-adds it.
		hide();
	}

	public void init() {
		hide();
	}

	public void step(float delta) {

	}

	public void show() {
		// The label text set by showFinish becomes the dialog title and the fixed default string
		// is prefilled; the answer arrives in RankInput.
		Gdx.input.getTextInput(new RankInput(), label.getText().toString(),
				"我是忍者");
	}

	public void showInfo() {
		stage.addActor(back);
		back.setVisible(true);
		// Re-adding and raising the z-index keeps the window above any actors added since it was
		// last shown.
		back.setZIndex(Integer.MAX_VALUE);
	}

	public void hide() {
		back.setVisible(false);
		stage.getRoot().removeActor(back);
		isShow = false;
	}

	public void showFinish(int _flag) {
		// Example: flag 0 with rank 3 sets the label to preRecord + 3 + aftRecord + the reward
		// text and opens the name dialog rather than the window, while flag 1 shows the window.
		// Any other flag changes no text and shows nothing, yet the gold below is still granted.
		if (_flag == 0) {
			label.setText(RzbTextDataManager.preRecord
					+ PreferenceData.getRank() + RzbTextDataManager.aftRecord
					+ "获得1000金币奖励！");
			show();
		} else if (_flag == 1) {
			label.setText(RzbTextDataManager.upRecord + "获得1000金币奖励！");
			showInfo();
		}
		stage.getProcessManager().getBackendManager().addGold(1000);
		stage.getProcessManager().getBackendManager().getMarkBoard().saveData();
		stage.getProcessManager().getBackendManager().updateGold();
		isShow = true;
	}

	public void hideFinish() {
		isShow = false;
		hide();
	}

	public boolean isShow() {
		return isShow;
	}

	/**
	 * Both outcomes store a name and move on to the rank menu's end view; cancelling stores the
	 * same default string that was prefilled.
	 */
	public class RankInput implements Input.TextInputListener {
		@Override
		public void input(String text) {
			PreferenceData.putName(text);
			stage.getProcessManager().getMenuManager().hideInputMenu();
			stage.getProcessManager().getMenuManager().getRankMenu()
					.showInEnd();
		}

		@Override
		public void canceled() {
			PreferenceData.putName("我是忍者");
			stage.getProcessManager().getMenuManager().hideInputMenu();
			stage.getProcessManager().getMenuManager().getRankMenu()
					.showInEnd();
		}
	}

}
