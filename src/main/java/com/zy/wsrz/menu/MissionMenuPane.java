/*
 * Provides a plain container window for mission rows, with an empty white title and no background,
 * whose add hands each actor straight to Window's table layout.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.esotericsoftware.tablelayout.Cell;
import com.zy.wsrz.scene.PlayStage;

/**
 * 显示任务列表的表
 * 
 */
public class MissionMenuPane extends Window {

	public MissionMenuPane(PlayStage stage) {
		super("", new WindowStyle(stage.getAsset().msyhFont,new Color(1f,1f,1f,1f), null));
		
	}
	/**
	 * Returns the layout cell so callers can chain sizing and row calls.
	 */
	@Override
	public Cell add(Actor actor) {
		
		return super.add(actor);
	}
}
