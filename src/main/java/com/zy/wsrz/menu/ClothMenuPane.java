/*
 * An empty window with a white title colour and no background, used as a cloth menu pane.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zy.wsrz.scene.PlayStage;

class ClothMenuPane extends Window {
	public ClothMenuPane(PlayStage stage) {
		super("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(
				1.0f, 1.0f, 1.0f, 1.0f), null));
	}
}
