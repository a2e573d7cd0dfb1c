/*
 * Builds a costume panel on the play stage with a default button, three outfit buttons (dog, bat,
 * ox) and a close button. Each outfit handler writes equip and purchase flags both to the shared
 * RzbTextDataManager.Cloth.cloths entries and to PreferenceData, then setButtonDraw repaints the
 * buttons from the cloths entries. Equipping an outfit clears the other two, and the default
 * button clears all three, so at most one is equipped. The dog outfit is bought with in-game gold
 * through the backend manager, while an unowned bat or ox outfit only sends an SMS request through
 * stage.getSmsDX().
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class ActorMenu {
	/**
	 * Owning stage, used for assets, sound, menus, gold and adding or removing this panel's
	 * actors.
	 */
	protected  PlayStage stage;
	protected  Image back;
	protected  Image actorTitle;
	/**
	 * One button per look; norButton is the default look with no outfit equipped.
	 */
	protected  Image norButton, dogButton, batButton, oxButton;
	protected  Image imgClose;
	
	public ActorMenu(PlayStage playStage){
		this.stage = playStage;
		this.back = new Image(stage.getAsset().ui.actorback);
		this.back.setWidth(stage.getAsset().ui.actorback.getRegionWidth());
		this.back.setHeight(stage.getAsset().ui.actorback.getRegionHeight());
		// Centres the panel on (400, 240); for example, a region 300 pixels wide gives x = 400 -
		// 150 = 250.
		this.back.setX(400f - this.back.getWidth() / 2.0f);
		this.back.setY(240f - this.back.getHeight() / 2.0f);
		this.actorTitle = new Image(stage.getAsset().ui.actortitle);
		this.actorTitle.setX(320f);
		this.actorTitle.setY(400f);
		this.norButton = new Image(stage.getAsset().ui.actorselect);
		this.norButton.setX(176f);
		this.norButton.setY(115f);
		norButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				
				// Choosing the default look clears every outfit's equip flag, both in memory and
				// in saved preferences.
				RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = false;
				RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = false;
				RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = false;
				PreferenceData.saveDogEquip(false);
				PreferenceData.saveBatEquip(false);
				PreferenceData.saveOxEquip(false);
				setButtonDraw();
				return true;
			}
		});
		this.dogButton = new Image(stage.getAsset().ui.qb50000);
		this.dogButton.setX(291f);
		this.dogButton.setY(115f);
		dogButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				
				// An owned dog outfit is equipped, and bat and ox are cleared in both stores.
				if (PreferenceData.getDogBuy()) {
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = true;
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = false;
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = false;
					PreferenceData.saveBatEquip(false);
					PreferenceData.saveDogEquip(true);
					PreferenceData.saveOxEquip(false);
				} else { 
					// If the outfit is not owned and its cost exceeds current gold (for example
					// cost 50 with 30 gold), this shows the noGold message and changes no flags.
					if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].cost > stage.getProcessManager().getBackendManager().getGold()) {
						stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
						stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
						return true;
					}
					// A failed gold deduction ends the handler without marking the outfit bought
					// or redrawing.
					if (!stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].cost))
						return true;
					stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					// Buying only sets the bought flags; the outfit is equipped by a later press
					// once PreferenceData.getDogBuy() is true.
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isBuyed = true;
					PreferenceData.saveDogBuy(true);
				}
				
				setButtonDraw();
				return true;
			}
		});
		this.batButton = new Image(stage.getAsset().ui.rmb4);
		this.batButton.setX(406f);
		this.batButton.setY(115f);
		batButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				
				if (PreferenceData.getBatBuy()) {
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = true;
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = false;
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = false;
					PreferenceData.saveBatEquip(true);
					PreferenceData.saveDogEquip(false);
					PreferenceData.saveOxEquip(false);
					// Redraw happens only on the owned branch; the SMS branch changes no flags
					// here.
					setButtonDraw();
				} else	
					// Send RMB sms
					stage.getSmsDX().sendSmsGold("015");
				
				return true;
			}
		});
		this.oxButton = new Image(stage.getAsset().ui.rmb5);
		this.oxButton.setX(521f);
		this.oxButton.setY(115f);
		oxButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				
				if (PreferenceData.getOxBuy()) {
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = true;
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = false;
					RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = false;
					PreferenceData.saveBatEquip(false);
					PreferenceData.saveDogEquip(false);
					PreferenceData.saveOxEquip(true);
					setButtonDraw();
				} else
					// Send RMB sms
					stage.getSmsDX().sendSmsGold("016");
				return true;
			}
		});
		this.imgClose = new Image(stage.getAsset().ui.close);
		this.imgClose.setX(660f);
		this.imgClose.setY(10f);
		// Forces the close button to a fixed 75 by 75 touch and draw area regardless of its
		// texture size.
		this.imgClose.setWidth(75);
		this.imgClose.setHeight(75); 
		
		imgClose.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Hiding all menus first and then showing the integrate menu leaves that menu on
				// screen after the close.
				stage.getProcessManager().getMenuManager().hideAllMenu();
				stage.getProcessManager().getMenuManager().getIntegrateMenu().show();
				// Returning true claims the touch for this listener.
				return true;
			}
		});
		
		// The panel starts off the stage; init then matches button looks to the cloths flags
		// already loaded.
		hide();
		init();
	}
	
	public void init(){
		setButtonDraw();
	}
	
	public void show(){
		// Actors draw in the order added, so the background goes first and the buttons sit above
		// it.
		stage.addActor(back); 
		stage.addActor(actorTitle);
		stage.addActor(norButton);
		stage.addActor(dogButton);
		stage.addActor(batButton);
		stage.addActor(oxButton);
		stage.addActor(imgClose);
	}
	
	public void hide(){
		// Removes the same seven actors that show adds.
		stage.getRoot().removeActor(back); 
		stage.getRoot().removeActor(actorTitle);
		stage.getRoot().removeActor(norButton);
		stage.getRoot().removeActor(dogButton);
		stage.getRoot().removeActor(batButton);
		stage.getRoot().removeActor(oxButton);
		stage.getRoot().removeActor(imgClose);
	}
	
	/**
	 * Derives each button's texture and tint only from the cloths isBuyed and isEquiped flags, so
	 * it must run after any flag change.
	 */
	public void setButtonDraw() {
		// norButton
		if ((!RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped) 
					&& (!RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped) 
					&& (!RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped)){
				// Half-gray tint marks the current selection: here, that no outfit is equipped.
				norButton.setColor(0.5f, 0.5f, 0.5f, 1f);
		} else
				norButton.setColor(1f, 1f, 1f, 1f);
		
		// dogButton
		if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isBuyed)
			dogButton.setDrawable(new TextureRegionDrawable(stage.getAsset().ui.actorselect));
		else
			dogButton.setDrawable(new TextureRegionDrawable(stage.getAsset().ui.qb50000));
			
		// Gray when this outfit is equipped, full colour otherwise.
		if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped)
			dogButton.setColor(0.5f, 0.5f, 0.5f, 1f);
		else
			dogButton.setColor(1f, 1f, 1f, 1f);
		
		// batButton
		if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isBuyed)
			batButton.setDrawable(new TextureRegionDrawable(stage.getAsset().ui.actorselect));
		else
			batButton.setDrawable(new TextureRegionDrawable(stage.getAsset().ui.rmb4));
		if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped)
			batButton.setColor(0.5f, 0.5f, 0.5f, 1f);
		else
			batButton.setColor(1f, 1f, 1f, 1f);
		
		// oxButton
		if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isBuyed)
			oxButton.setDrawable(new TextureRegionDrawable(stage.getAsset().ui.actorselect));
		else
			oxButton.setDrawable(new TextureRegionDrawable(stage.getAsset().ui.rmb5));
		if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped)
			oxButton.setColor(0.5f, 0.5f, 0.5f, 1f);
		else
			oxButton.setColor(1f, 1f, 1f, 1f);
	}
}
