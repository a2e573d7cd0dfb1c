/*
 * Shows a loading splash while the game's asset manager loads, then hands the loaded manager to
 * the game and switches to the play screen. The constructor starts the load and builds its own
 * splash textures and batch. Each render advances the timers, polls the manager and either draws
 * the splash or performs the switch. hide disposes the splash resources, so this screen must not
 * be shown again once it has been replaced.
 */
package com.zy.wsrz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zy.wsrz.data.RzbAssetManager;

public class StartScreen implements Screen {
	protected PlayGame game;

	protected RzbAssetManager assetManager;

	protected Texture loadLogo;
	protected Texture loading;
	protected TextureRegion loadingtag;
	protected TextureRegion[] leads;
	protected Animation leadLoading;
	protected TextureRegion back;
	protected SpriteBatch batch;
	protected float loadTime;
	protected float roTime;

	public StartScreen(PlayGame _game) {
		game = _game;
		assetManager = new RzbAssetManager();
		assetManager.load();
		loadLogo = new Texture(Gdx.files.internal("img/logoplay.png"));
		loading = new Texture(Gdx.files.internal("img/loading.png"));
		loadingtag = new TextureRegion(new Texture(
				Gdx.files.internal("img/loadingtag.png")));

		leads = new TextureRegion[4];
		leads[0] = new TextureRegion(new Texture(
				Gdx.files.internal("img/lead1.png")));
		leads[1] = new TextureRegion(new Texture(
				Gdx.files.internal("img/lead2.png")));
		leads[2] = new TextureRegion(new Texture(
				Gdx.files.internal("img/lead3.png")));
		leads[3] = new TextureRegion(new Texture(
				Gdx.files.internal("img/lead4.png")));
		// Four frames at 0.075 s each make a 0.3 s loop; at loadTime 0.2 the key frame index is 2.
		leadLoading = new Animation(0.075f, leads);
		leadLoading.setPlayMode(Animation.LOOP);

		// Only the 800x480 region of this texture is used, and render stretches it over the whole
		// screen.
		back = new TextureRegion(new Texture(
				Gdx.files.internal("img/adds.png")), 0, 0, 800, 480);
		batch = new SpriteBatch();

		loadTime = 0;
		roTime = 0;
	}

	@Override
	public void render(float delta) {
		loadTime += delta;
		roTime += delta;
		// All three must hold together: update() returns true, isLoaded() returns false and more
		// than 3 s have passed, so the splash stays up for at least 3 s even when loading finishes
		// sooner.
		if (assetManager.update() && !assetManager.isLoaded()
				&& loadTime > 3.0f) {
			assetManager.init();
			game.setAsset(assetManager);
			// setScreen hides this screen, and hide() then disposes what the constructor created.
			game.setScreen(new PlayScreen(game));
		} else {
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			batch.begin();
			batch.draw(back, 0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
			// On an 800x480 screen, integer division puts the 256x256 logo at (272, 176), centred
			// horizontally; the player animation sits at (368, 88) and the loading bar at (336,
			// 44).
			batch.draw(loadLogo, Gdx.graphics.getWidth() / 2 - 128,
					Gdx.graphics.getHeight() / 2 - 64, 256, 256);
			batch.draw(leadLoading.getKeyFrame(loadTime),
					Gdx.graphics.getWidth() / 2f - 32,
					Gdx.graphics.getHeight() / 4f - 32, 64, 64);
			batch.draw(loading, Gdx.graphics.getWidth() / 2 - 64,
					Gdx.graphics.getHeight() / 8 - 16, 128, 32);
			batch.end();
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Disposing here frees the splash textures and the batch as soon as the game moves on to
		// the play screen.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		loadLogo.dispose();
		loading.dispose();
		loadingtag.getTexture().dispose();
		for (TextureRegion lead : leads) {
			lead.getTexture().dispose();
		}
		back.getTexture().dispose();
		batch.dispose();
	}

}
