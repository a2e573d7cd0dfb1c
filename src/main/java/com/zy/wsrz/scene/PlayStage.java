/*
 * Hosts the game's 800×480 scene2d stage and routes frame updates and input into a ProcessManager,
 * which it exposes together with the asset manager and SMS interface. Each step acts and draws the
 * actors before advancing the process manager. Key and touch handlers check which menus are open
 * to decide whether input closes a menu, pauses, restarts, prompts exit, or reaches the process
 * manager as a touch.
 */
package com.zy.wsrz.scene;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zy.wsrz.PlayGame;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbAssetManager;
import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.sms.SmsDX;

public class PlayStage extends Stage{

	protected PlayGame game;
	protected RzbAssetManager assetManager;
	
	//流程控制器
	protected ProcessManager processManager;
	
	//短信接口
	protected SmsDX smsDX;
	
	public PlayStage(PlayGame _game, RzbAssetManager _assetManager){
		super(800.0F, 480.0F, false);
		game = _game;
		assetManager = _assetManager;
		
		// Built in the constructor, unlike processManager, so it already exists when init runs.
		smsDX = new SmsDX(PreferenceData.getContext(), this);
	}
	/**
	 * Must run before step or any input arrives, since those use processManager without a null
	 * check.
	 */
	public void init(){
		processManager = new ProcessManager(this);
		processManager.init();
	}
	/**
	 * Actors are updated and drawn first, then game logic advances by the same delta.
	 */
	public void step(float delta){
		this.act(delta);
		this.draw();
		
		processManager.step(delta);
	}
	public void deltaAct(float delta){
		this.act(delta);
	}
	public void deltaDraw(float delta){
		this.draw();
	}
	public RzbAssetManager getAsset(){
		return assetManager;
	}
	public ProcessManager getProcessManager(){
		return processManager;
	}
	public SmsDX getSmsDX(){
		return smsDX;
	}
	
	/**
	 * Returns true for every key, so no key reaches later processors. During play, BACK restarts
	 * if the pause menu is already open and otherwise pauses. The pause menu is shown either way.
	 * Like the pause button, it is ignored while the first menu or the use-skill menu is open.
	 */
	@Override
	public boolean keyDown(int keyCode){
		if(getProcessManager().getMenuManager().getFirstMenu().isShow() || getProcessManager().getMenuManager().getUseSkillMenu().isShow()) return true;
		if(keyCode == Input.Keys.BACK && processManager.isStart() && getProcessManager().getLeadManager().getLead().isPlaying()){
			if(getProcessManager().getMenuManager().getPauseMenu().isShow()){
				getProcessManager().restart();
			}else{
				getProcessManager().pauseForLead();
			}
			getProcessManager().getMenuManager().showPauseMenu();
		}else if(keyCode == Input.Keys.BACK && !processManager.isStart()){
			if(getProcessManager().getMenuManager().getPauseMenu().isShow()){
				getProcessManager().getMenuManager().getPauseMenu().hide();
			}else if(getProcessManager().getMenuManager().getSystemMenu().isShow()){
				getProcessManager().getMenuManager().getSystemMenu().hide();
			}else if(!getProcessManager().getMenuManager().getSystemMenu().isShow()){
				getProcessManager().getMenuManager().hideAllMenu();
				getSmsDX().alertExit();
			}
		}
		return true;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button){
		// Only touches no actor handled are used here; those are consumed by returning true.
		if(!super.touchDown(screenX, screenY, pointer, button)){
			if(processManager.getMenuManager().getPauseMenu().isShow()){
				processManager.getMenuManager().getPauseMenu().hide();
				// Closing the pause menu by tapping outside it restarts only when the state is
				// PAUSE.
				if(processManager.getState() == ProcessManager.PAUSE){
					processManager.restart();
				}
			}else if(processManager.getMenuManager().getSystemMenu().isShow()){
				processManager.getMenuManager().getSystemMenu().hide();
			}else{
				processManager.touchDown();
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Runs for every release, even ones an actor consumes, before the stage dispatches it.
		processManager.touchUp();
		return super.touchUp(screenX, screenY, pointer, button);
	}
}
