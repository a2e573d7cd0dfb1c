/*
 * One row of the cloth shop list: a background that swaps between a normal and a checked look, the
 * cloth image and name, and stacked buy and equip buttons. Bought and equipped state lives in the
 * static RzbTextDataManager.Cloth.cloths entries and in PreferenceData. The buttons read that
 * state when the row is built and again on each touch. The equip handler and the row-selection
 * handler reach the other rows through the cloth menu's item array, so all rows must be built and
 * held there before either handler runs. updateClothBuy refreshes a row's buttons from the saved
 * purchase flags.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

class ClothMenuItem extends Window {

	protected PlayStage stage;
	/**
	 * Position of this cloth in the RzbTextDataManager.Cloth arrays and in prop.cloths; the equip
	 * handler also expects it to match the row's position in the cloth menu.
	 */
	protected int index;

	/**
	 * Normal and selected backgrounds; setUnCheck and setCheck swap between them.
	 */
	protected Drawable back;
	protected Drawable backCheck;

	protected Image logo;
	protected Label label;

	/**
	 * Buy button looks before and after purchase; the bought look always goes with an untouchable
	 * button.
	 */
	protected Drawable buy;
	protected Drawable buyed;
	protected Image btnBuy;

	protected Drawable equip;
	protected Drawable equiped;
	protected Image btnEquip;

	public ClothMenuItem(PlayStage _stage, int i) {
		// The style has no background, so setUnCheck below supplies the first one.
		super("", new WindowStyle(_stage.getAsset().msyhFont, new Color(1.0f,
				0.0f, 0.0f, 1.0f), null));

		stage = _stage;
		index = i;

		back = new TextureRegionDrawable(stage.getAsset().ui.listitem);
		backCheck = new TextureRegionDrawable(stage.getAsset().ui.listitemcheck);
		setUnCheck();

		logo = new Image(stage.getAsset().prop.cloths[i]);
		// Row layout: a 75×75 image with 10 padding, a 225-wide name, then the inner button
		// window.
		add(logo).left().width(75).height(75).pad(10);

		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,
				new Color(1.0f, 0.0f, 0.0f, 1.0f)));
		add(label).left().width(225);

		label.setText(RzbTextDataManager.Cloth.strCloth[index]);

		buy = new TextureRegionDrawable(stage.getAsset().ui.buy);
		buyed = new TextureRegionDrawable(stage.getAsset().ui.buyed);
		btnBuy = new Image(buy);
		btnBuy.setDrawable(buy);
		// Already-bought cloths start frozen, so the buy handler only ever fires for unbought
		// ones.
		if (RzbTextDataManager.Cloth.cloths[index].isBuyed) {
			btnBuy.setDrawable(buyed);
			btnBuy.setTouchable(Touchable.disabled);
		}
		btnBuy.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Checked again on touch, since the cloth may have been marked bought after
				// construction; in that case the button is only frozen.
				if (RzbTextDataManager.Cloth.cloths[ClothMenuItem.this.index].isBuyed) {
					btnBuy.setDrawable(buyed);
					btnBuy.setTouchable(Touchable.disabled);
				} else {
					// Only the dog cloth is paid for with gold here; bat and ox go through
					// sendSmsGold with their own codes. No branch sets isBuyed, so the buttons
					// change only when a later touch finds isBuyed true or when updateClothBuy
					// finds the saved flag.
					if(ClothMenuItem.this.index==RzbTextDataManager.Cloth.dog){
						// Too little gold shows the message, refreshes the banner and stops
						// without the click sound. Example: cost 500 with 300 gold stops here.
						if(RzbTextDataManager.Cloth.cloths[ClothMenuItem.this.index].cost>stage.getProcessManager().getBackendManager().getGold()){
							stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
							stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
							return true;
						}
						// If decGold reports failure, the handler also stops, with no banner
						// refresh and no sound.
						if(!stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Cloth.cloths[ClothMenuItem.this.index].cost)){
							return true;
						}
						stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					}else if(ClothMenuItem.this.index==RzbTextDataManager.Cloth.bat){
						stage.getSmsDX().sendSmsGold("009");
					}else if(ClothMenuItem.this.index==RzbTextDataManager.Cloth.ox){
						stage.getSmsDX().sendSmsGold("010");
					}

					if (PreferenceData.getSound()) {
						stage.getAsset().audio.click.play();
					}
				}

				return true;
			}

		});

		equip = new TextureRegionDrawable(stage.getAsset().ui.equip);
		equiped = new TextureRegionDrawable(stage.getAsset().ui.equiped);
		btnEquip = new Image(equip);
		// Equipping is only possible once the cloth is bought.
		if (RzbTextDataManager.Cloth.cloths[index].isBuyed) {
			btnEquip.setTouchable(Touchable.enabled);
		} else {
			btnEquip.setTouchable(Touchable.disabled);
		}
		if (RzbTextDataManager.Cloth.cloths[index].isEquiped) {
			btnEquip.setDrawable(equiped);
		}
		btnEquip.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Read before the loop below clears every entry, including this one.
				boolean flag = RzbTextDataManager.Cloth.cloths[ClothMenuItem.this.index].isEquiped;

				// Expects the cloth menu to hold at least MAX_CLOTH_COUNT ClothMenuItem rows in
				// cloth-index order; otherwise the get fails.
				for (int i = 0; i < RzbTextDataManager.Cloth.MAX_CLOTH_COUNT; i++) {
					// Every row is reset to the unequipped look, using this row's equip drawable.
					RzbTextDataManager.Cloth.cloths[i].isEquiped = false;
	
					stage.getProcessManager().getMenuManager()
							.getClothMenu().getMenuItem().get(i)
							.getBtnEquip().setDrawable(equip);
				}

				// All three saved flags are cleared, so at most one is true after the toggle.
				PreferenceData.saveDogEquip(false);
				PreferenceData.saveBatEquip(false);
				PreferenceData.saveOxEquip(false);

				// Touching the equipped cloth leaves nothing equipped, and touching another moves
				// the equip to it. Example: dog equipped, bat touched → flag false → all cleared →
				// bat true and saveBatEquip(true).
				RzbTextDataManager.Cloth.cloths[ClothMenuItem.this.index].isEquiped = !flag;

				if (RzbTextDataManager.Cloth.cloths[ClothMenuItem.this.index].isEquiped) {

					if(ClothMenuItem.this.index==RzbTextDataManager.Cloth.dog){
						PreferenceData.saveDogEquip(true);
					}else if(ClothMenuItem.this.index==RzbTextDataManager.Cloth.bat){
						PreferenceData.saveBatEquip(true);
					}else if(ClothMenuItem.this.index==RzbTextDataManager.Cloth.ox){
						PreferenceData.saveOxEquip(true);
					}

					btnEquip.setDrawable(equiped);
				} else {
					btnEquip.setDrawable(equip);
				}

				if (PreferenceData.getSound()) {
					stage.getAsset().audio.equip.play();
				}

				return true;
			}
		});

		Window w = new Window("", new WindowStyle(stage.getAsset().msyhFont,
				new Color(1.0f, 0.0f, 0.0f, 1.0f), null));
		// Buy sits above equip, each 100×35, with 10 below the buy button.
		w.add(btnBuy).center().width(100).height(35).top().padBottom(10).row();
		w.add(btnEquip).center().width(100).height(35).top();

		add(w);

		// A touch anywhere on the row selects it: all rows are unchecked and this one is checked,
		// so one row stays selected. Touches on the inner buttons bubble up to here too.
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Array<ClothMenuItem> m = stage.getProcessManager()
						.getMenuManager().getClothMenu().getMenuItem();
				for (int i = 0; i < m.size; i++) {
					m.get(i).setUnCheck();
				}
				setCheck();

				// Returning the superclass result keeps ClickListener's press tracking.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * @param index
	 *            , the cloth index.
	 */
	public void updateClothBuy(int index){
		// The argument, not the field, picks which saved flag is read, but the buttons changed are
		// always this row's. When the flag is unset, or the index is none of dog, bat or ox,
		// nothing changes.
		if (index==RzbTextDataManager.Cloth.dog){
			if (PreferenceData.getDogBuy()) {
				RzbTextDataManager.Cloth.cloths[index].isBuyed = true;
				btnBuy.setDrawable(buyed);
				btnBuy.setTouchable(Touchable.disabled);
				btnEquip.setTouchable(Touchable.enabled);
			}
		} else if (index==RzbTextDataManager.Cloth.bat){
			if (PreferenceData.getBatBuy()) {
				RzbTextDataManager.Cloth.cloths[index].isBuyed = true;
				btnBuy.setDrawable(buyed);
				btnBuy.setTouchable(Touchable.disabled);
				btnEquip.setTouchable(Touchable.enabled);
			}
		} else if(index==RzbTextDataManager.Cloth.ox){
			if (PreferenceData.getOxBuy()) {
				RzbTextDataManager.Cloth.cloths[index].isBuyed = true;
				btnBuy.setDrawable(buyed);
				btnBuy.setTouchable(Touchable.disabled);
				btnEquip.setTouchable(Touchable.enabled);
			}
		}
	}
	
	public Image getBtnEquip() {
		return btnEquip;
	}

	public Image getBtnBuy() {
		return btnBuy;
	}

	/**
	 * Called by the row touch listener; only the background changes.
	 */
	public void setCheck() {
		setBackground(backCheck);
	}

	public void setUnCheck() {
		setBackground(back);
	}
}
