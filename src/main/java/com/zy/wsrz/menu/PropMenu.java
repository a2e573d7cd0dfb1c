/*
 * Builds the scrollable prop shop list, with one PropMenuItem per prop slot laid out as rows of a
 * PropMenuPane. The pane is wrapped in a ScrollPane that is added to the stage and hidden at once.
 * show raises the list and refreshes every row's label so counts match current preference data;
 * setItemText refreshes a single row after a purchase.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class PropMenu {
	protected PlayStage stage;
	protected BitmapFont font;
	protected PropMenuPane menuPane;
	protected Array<PropMenuItem> arrayItem;
	protected ScrollPane scroll;
	
	public PropMenu(PlayStage _stage){
		stage = _stage;
		font = stage.getAsset().msyhFont;
		// Changes the colour on the font object held by the asset holder, so any other user of
		// that same instance also draws black.
		font.setColor(new Color(0, 0, 0, 1));
				
		menuPane = new PropMenuPane(stage);
		arrayItem = new Array<PropMenuItem>();
		// The loop index becomes each item's index, which picks its icon, name text and purchase
		// branch.
		for(int i=0; i<RzbTextDataManager.Prop.MAX_PROP_COUNT; i++){
			PropMenuItem m = new PropMenuItem(stage,i);
			arrayItem.add(m);
			menuPane.add(m).width(460).left().row();
		}
		scroll = new ScrollPane(menuPane, new ScrollPane.ScrollPaneStyle(null, null, null,
				new TextureRegionDrawable(stage.getAsset().ui.scrollback),
				new TextureRegionDrawable(stage.getAsset().ui.scrolldot)));

		// Horizontal overscroll is off and vertical overscroll is on.
		scroll.setOverscroll(false, true);
		scroll.setSmoothScrolling(true);
		scroll.setHeight(370);
		scroll.setWidth(460);
		scroll.setX(60);
		scroll.setY(50);
		
		stage.addActor(scroll);
		hide();
	}
	
	public void init(){
		stage.addActor(scroll);
		hide();
	}
	
	public void show() {
		scroll.setVisible(true);
		scroll.setZIndex(1000);		
		for(int i=0; i<arrayItem.size; i++){
			arrayItem.get(i).setLabelText();
		}
	}
	public void hide() {
		scroll.setVisible(false);
	}
	public Array<PropMenuItem> getMenuItem(){
		return arrayItem;
	}
	public void setItemText(int _index){
		getMenuItem().get(_index).setLabelText();
	}
}
