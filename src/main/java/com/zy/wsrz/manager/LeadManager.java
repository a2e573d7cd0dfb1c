/*
 * Creates the single player lead, places it on the stage at z-index 3 and forwards each frame step
 * to it.
 */
package com.zy.wsrz.manager;

import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.scene.PlayStage;

public class LeadManager {
	protected PlayStage stage;
	protected PlayLead lead;
	
	public LeadManager(PlayStage _stage){
		stage = _stage;
		lead = new PlayLead(stage);
		stage.addActor(lead);
		lead.setZIndex(3);
	}
	
	/**
	 * Re-adds the lead to the stage after its reset and puts it back at z-index 3.
	 */
	public void init(){
		lead.init();
		stage.addActor(lead);
		lead.setZIndex(3);
	}
	
	public void step(float delta){
		lead.step(delta);
	}
	
	public PlayLead getLead(){
		return lead;
	}
}
