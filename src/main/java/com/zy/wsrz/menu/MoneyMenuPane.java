/*
 * Gives a plain window with an empty white title and no background.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zy.wsrz.scene.PlayStage;

class MoneyMenuPane extends Window {

	public MoneyMenuPane(PlayStage stage) {
		super("", new WindowStyle(stage.getAsset().msyhFont,new Color(1f,1f,1f,1f), null));
	}
}
