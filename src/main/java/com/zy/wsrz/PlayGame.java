/*
 * A libGDX Game that opens on StartScreen and carries a shared RzbAssetManager.
 */
package com.zy.wsrz;

import com.badlogic.gdx.Game;
import com.zy.wsrz.data.RzbAssetManager;

public class PlayGame extends Game {

	/**
	 * Null until setAsset is called, because create never assigns it.
	 */
	protected RzbAssetManager assetManager;
	
	@Override
	public void create() {
	    setScreen(new StartScreen(this));
	}
	
	public void setAsset(RzbAssetManager _asset) {
		assetManager = _asset;
	}
	
	public RzbAssetManager getAsset() {
		return assetManager;
	}

}
