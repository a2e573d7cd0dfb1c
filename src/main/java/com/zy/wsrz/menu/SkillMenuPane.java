/*
 * A plain window with no background and a white title colour, used as the table that holds the
 * skill rows.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zy.wsrz.scene.PlayStage;

class SkillMenuPane extends Window {
	
	public SkillMenuPane(PlayStage stage) {
		super("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 1, 1, 1), null));
	}
}
