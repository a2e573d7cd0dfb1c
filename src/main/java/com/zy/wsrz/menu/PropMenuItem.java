/*
 * One selectable row of the prop shop: an icon, a label with the name and count, and a buy button,
 * all in a Window whose background swaps between a normal and a checked drawable. Tapping the row
 * unchecks every row in the PropMenu list and then checks this one. Tapping buy records this row
 * as the QuestMenu's entry point and runs buy, which branches on the row index. Slots 1 and 2
 * spend gold through the backend manager and add one item to preference data. Slots 0 and 3 play a
 * sound and call the stage's sendSmsGold with a code string.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

class PropMenuItem extends Window {
	protected Label label;
	protected Image logo;
	protected ImageButton btnBuy;
	protected PlayStage stage;
	protected int typeint;
	protected int index;
	protected Drawable back, backCheck, buy, buyed;

	public PropMenuItem(PlayStage _stage, int _i) {
		super("", new WindowStyle(_stage.getAsset().msyhFont, new Color(1, 0,
				0, 1), null));
		stage = _stage;
		
		index = _i;
		back = new TextureRegionDrawable(stage.getAsset().ui.listitem);
		backCheck = new TextureRegionDrawable(stage.getAsset().ui.listitemcheck);
		setUnCheck();
		logo = new Image(stage.getAsset().prop.props[index]);
		add(logo).left().width(90).height(90).pad(0);
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,
				new Color(1, 0, 0, 1)));
		add(label).left().width(180);
		label.setText(RzbTextDataManager.Prop.strProp[index] + getNumString(index));
		
		buy = new TextureRegionDrawable(stage.getAsset().ui.buy);
		buyed = new TextureRegionDrawable(stage.getAsset().ui.buyed);
		btnBuy = new ImageButton(buy, buyed);
		btnBuy.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Cases 0 to 3 all pass menu type 1 and this index, so the QuestMenu's buttons
				// later route back to this row's buy; any other index leaves the QuestMenu's
				// stored type unchanged.
				switch(index){
				case 0:
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(1, index);
					break;
				case 1:
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(1, index);
					break;
				case 2:
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(1, index);
					break;
				case 3:
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(1, index);
					break;
				default: break;
				}
				buy();
				return true;
			}
		});
		// The button sits in its own nested Window so it lays out as one cell after the label.
		Window w = new Window("", 
				new WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), null));
			w.add(btnBuy).center().width(100).height(30).padLeft(0);
			add(w);
		
		addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clearing every row first keeps at most one row highlighted at a time.
				Array<PropMenuItem> m = stage.getProcessManager().getMenuManager().getPropMenu().getMenuItem();
				for(int i=0; i<m.size; i++){
					m.get(i).setUnCheck();
				}		
				setCheck();
				
				// Delegating to ClickListener keeps its press tracking for this touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * Slot 0 gets an empty suffix. Slots 1 to 3 append the quantity text and the matching
	 * preference counter, so a rocket count of 5 gives " 数量:5". Other indices get the bare
	 * quantity text.
	 */
	public String getNumString(int _i) {
		String strNum = " 数量:";
		switch(_i){
		case 0:
			strNum = "";
			break;
		case 1:
			strNum += PreferenceData.rocket;
			break;
		case 2:
			strNum += PreferenceData.boom;
			break;
		case 3:
			strNum += PreferenceData.city;
			break;
		default: break;
		}
		return strNum;
	}
	public void setLabelText(){
		label.setText(RzbTextDataManager.Prop.strProp[index] + getNumString(index));
	}
	public void setCheck() {
		setBackground(backCheck);
	}
	public void setUnCheck() {
		setBackground(back);
	}
	public ImageButton getBtnBuy(){
		return btnBuy;
	}
	/**
	 * Each branch is capped by a preference counter: slot 0 acts only while xin is below 6, and
	 * slots 1 to 3 only while their count is below 99. At the cap the call does nothing.
	 */
	public void buy(){
		switch(index){
			case 0:
				if(PreferenceData.xin < 6){
					if(PreferenceData.getSound()){
						stage.getAsset().audio.click.play();
					}
					stage.getSmsDX().sendSmsGold("023");
				}
				break;
			case 1:
				if(PreferenceData.rocket < 99){	
					// If the cost exceeds the backend's gold, the shortage message shows and the
					// banner is refreshed, and nothing is spent.
					if(RzbTextDataManager.Prop.props[index].cost > stage.getProcessManager().getBackendManager().getGold()){
						stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
						stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					} else {
						// decGold's boolean result gates the grant, so the rocket is added, the
						// prop marked bought and the label refreshed only when the deduction
						// reports success.
						if(stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Prop.props[index].cost)){
							stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
							PreferenceData.addRocket(1);	
							RzbTextDataManager.Prop.props[index].isBuyed = true;
							if(PreferenceData.getSound()){
								stage.getAsset().audio.click.play();
							}
							stage.getProcessManager().getMenuManager().getPropMenu().setItemText(index);
						}
					}
				}
				break;
			case 2:
				if(PreferenceData.boom < 99){
					if(RzbTextDataManager.Prop.props[index].cost > stage.getProcessManager().getBackendManager().getGold()){
						stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
						stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					} else {
						if(stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Prop.props[index].cost)){
							stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
							PreferenceData.addBoom(1);
							RzbTextDataManager.Prop.props[index].isBuyed = true;
							if(PreferenceData.getSound()){
								stage.getAsset().audio.click.play();
							}
							stage.getProcessManager().getMenuManager().getPropMenu().setItemText(index);
						}
					}
				}
				break;
			case 3:
				if(PreferenceData.city < 99){
					if(PreferenceData.getSound()){
						stage.getAsset().audio.click.play();
					}
					stage.getSmsDX().sendSmsGold("014");
				}
				break;
			default: break;
		}
	}
}
