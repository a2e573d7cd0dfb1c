/*
 * Game screen that owns one PlayStage. The constructor builds and initialises the stage before
 * routing all input to it, each render clears to opaque black and then steps the stage by the
 * frame's delta, and dispose releases the stage.
 */
package com.zy.wsrz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.zy.wsrz.scene.PlayStage;

/**
 * Play screen: holds the PlayStage, which runs the menus and the game, and hands it the input.
 */
public class PlayScreen implements Screen {
	protected PlayGame game;

	protected PlayStage stage;

	public PlayScreen(PlayGame _game) {
		game = _game;
		stage = new PlayStage(game, game.getAsset());
		stage.init();
		Gdx.input.setInputProcessor(stage);
		// PlayStage.keyDown handles BACK.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.step(delta);
	}

	@Override
	public void resize(int width, int height) {
		// The stage always gets an 800x480 virtual size whatever the window size, and it is
		// stretched to fill the window because the aspect ratio is not kept.
		stage.setViewport(800, 480, false);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
	}

}
