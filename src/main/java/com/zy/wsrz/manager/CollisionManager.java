/*
 * Runs the per-frame hit checks between the lead, the enemies and the props, using array
 * references taken once from the three managers in the constructor. Each step checks enemies
 * before props, and outcomes are sent to the actors' own methods, such as die, alarm, shoot or
 * dying, rather than handled here.
 */
package com.zy.wsrz.manager;

import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.actor.Enemy;
import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.actor.Prop;

public class CollisionManager {
	protected LeadManager leadManager;
	protected EnemyManager enemyManager;
	protected PropManager propManager;
	protected PlayLead lead;
	protected Array<Enemy> enemys;
	protected Array<Prop> props;
	
	/**
	 * The cached arrays stay valid only while the managers clear and refill the same Array objects
	 * rather than replacing them; EnemyManager.init clears its array in place.
	 */
	public CollisionManager(LeadManager _leadManager, EnemyManager _enemyManager, PropManager _propManager){
		leadManager = _leadManager;
		enemyManager = _enemyManager;
		propManager = _propManager;
		lead = leadManager.getLead();
		enemys = enemyManager.getArrayEnemy();
		props = propManager.getArrayProp();
	}
	
	public void step(float delta){
		enemyCollision();
		propCollision();
	}
	
	public void enemyCollision(){
		for(int i=0; i<enemys.size; i++){
			// Only the first matching branch runs per enemy. For the alarm branch the x difference
			// is not checked for sign, so an enemy behind the lead also qualifies; shooting needs
			// the enemy strictly ahead and less than 420 units away.
			if(lead.isAttack()&&enemys.get(i).isCollision()&&enemys.get(i).getRect().overlaps(lead.getRect())){
				lead.attack();
				enemys.get(i).die();
			} else if(lead.isProp()&&enemys.get(i).isAlarm()&&enemys.get(i).getX()-lead.getX()<150f){
				enemys.get(i).alarm();
			} else if(lead.isBullet()&&enemys.get(i).isCollision()&&(enemys.get(i).getX()-lead.getX()<420)&&enemys.get(i).getX()>lead.getX()){
				lead.shoot();
			}
			// Bullet hits are checked for every enemy regardless of which branch above ran.
			for(int j=0; j<lead.getBullets().size; j++){
				if(enemys.get(i).isCollision()&&lead.getBullets().get(j).getRect().overlaps(enemys.get(i).getRect())){
					enemys.get(i).die();
					lead.getBullets().get(j).die();
				}
			}
		}
	}
	
	public void propCollision(){
		for(int i=0; i<props.size; i++){
			if(lead.isProp()&&props.get(i).isCollision()&&props.get(i).collisionLead(lead)){
				props.get(i).inspire();
				props.get(i).dying();
			} 
			// Only props marked as fired can be destroyed by boat bullets.
			if(lead.isBoatBullet()){
				for(int j=0; j<lead.getBullets().size; j++){
					if(props.get(i).isCollision()&&props.get(i).isFired()&&props.get(i).collisionBullet(lead.getBullets().get(j))){
						props.get(i).dying();
						lead.getBullets().get(j).die();
					}
				}
			}
		}
	}
}
