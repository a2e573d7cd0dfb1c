/*
 * Full-screen 800 by 480 backdrop actor that adds itself to the play stage hidden and, when shown,
 * is raised above other actors.
 */
package com.zy.wsrz.manager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zy.wsrz.scene.PlayStage;

class MenuBack extends Actor{
	protected PlayStage stage;
	protected TextureRegion back;
	
	public MenuBack(PlayStage _stage){
		stage = _stage;
		stage.addActor(this);
		back = stage.getAsset().prop.menuback;
		setX(0);
		setY(0);
		setWidth(800);
		setHeight(480);
		// Returning true from touchDown consumes the touch, so while visible it keeps touches from
		// reaching actors beneath it.
		addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
		});
		hide();
	}
	
	public void init(){
		stage.addActor(this);
		hide();
	}

	public void draw(SpriteBatch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		// Tints the backdrop with the actor's colour, so colour and alpha changes affect it.
		batch.setColor(getColor());
		batch.draw(back, 0, 0, 800, 480);
	}
	
	public void show(){
		setVisible(true);
		// The large index moves it to the top of the stage's children, drawing it over everything
		// else.
		setZIndex(2000);
	}
	
	public void hide(){
		setVisible(false);
	}
}
