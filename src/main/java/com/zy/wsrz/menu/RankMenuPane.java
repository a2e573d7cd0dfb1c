/*
 * Untitled Window with no background that serves as the table for RankMenu's rows inside its
 * scroll pane.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zy.wsrz.scene.PlayStage;

class RankMenuPane extends Window {
	public RankMenuPane(PlayStage stage) {
		super("", new WindowStyle(stage.getAsset().msyhFont, new Color(1, 1, 1, 1), null));	
		
	}
}
