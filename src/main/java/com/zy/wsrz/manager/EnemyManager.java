/*
 * Owns the live enemy list: steps each enemy, removes dead ones from the stage and the list, and
 * decides when to spawn new ones. Spawning waits until keyTime passes a random delay randKey and
 * the live count is under a cap set by distance travelled, with READY, PAUSE, alarm or law states
 * suppressing it. In first-play mode exactly one enemy is spawned and kept as enemyFirst, and
 * removing a dead enemy then tells the prop manager to start its guide. The shared blue and red
 * animations are built from stage assets and rebuilt in init.
 */
package com.zy.wsrz.manager;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.actor.Enemy;
import com.zy.wsrz.actor.EnemyBlue;
import com.zy.wsrz.actor.EnemyRed;
import com.zy.wsrz.scene.PlayStage;

import java.util.Iterator;

public class EnemyManager {
	public static final int READY = 0;
	public static final int START = 1;
	public static final int PAUSE = 2;
	protected Enemy enemyFirst;
	protected int state;
	protected PlayStage stage;
	protected Array<Enemy> arrayEnemy;
	/**
	 * keyTime counts seconds since the last spawn; randKey is the random delay the next spawn must
	 * exceed.
	 */
	protected float keyTime, randKey;
	protected boolean isFirst, firstSpawned;
	protected int maxEnemySize;
	protected boolean isAlarm;
	protected boolean isLaw;
	public Animation blueNorAnimation;
	public Animation blueAlarmAnimation;
	public Animation blueDeadAnimation;
	public Animation redNorAnimation;
	public Animation redAlarmAnimation;
	public Animation redDeadAnimation;
	
	public EnemyManager(PlayStage _stage){
		stage = _stage;
		state = READY;
		arrayEnemy = new Array<Enemy>();
		keyTime = 0f;
		randKey = MathUtils.random(1f, 4f);
		isFirst = stage.getProcessManager().getFirst();
		firstSpawned = false;
		maxEnemySize = 8;
		blueNorAnimation = new Animation(0.1f, stage.getAsset().prop.enemyBlues);
		blueNorAnimation.setPlayMode(Animation.LOOP);
		blueAlarmAnimation = new Animation(0.1f, stage.getAsset().prop.enemyBlueAlarm);
		blueAlarmAnimation.setPlayMode(Animation.LOOP);
		blueDeadAnimation = new Animation(0.1f, stage.getAsset().prop.enemyBlueDeads);
		
		redNorAnimation = new Animation(0.1f, stage.getAsset().prop.enemyReds);
		redNorAnimation.setPlayMode(Animation.LOOP);
		redAlarmAnimation = new Animation(0.1f, stage.getAsset().prop.enemyRedAlarm);
		redAlarmAnimation.setPlayMode(Animation.LOOP);
		redDeadAnimation = new Animation(0.1f, stage.getAsset().prop.enemyRedDeads);
	}
	
	public void init(){
		state = READY;
		isAlarm = false;
		isLaw = false;
		arrayEnemy.clear();
		keyTime = 0f;
		// Reuses the same arrayEnemy object via clear(), so other holders of its reference keep
		// seeing the current list.
		randKey = MathUtils.random(1.5f, 4);
		isFirst = stage.getProcessManager().getFirst();
		firstSpawned = false;
		enemyFirst = null;
		maxEnemySize = 8;
		blueNorAnimation = new Animation(0.1f, stage.getAsset().prop.enemyBlues);
		blueNorAnimation.setPlayMode(Animation.LOOP);
		blueAlarmAnimation = new Animation(0.1f, stage.getAsset().prop.enemyBlueAlarm);
		blueAlarmAnimation.setPlayMode(Animation.LOOP);
		blueDeadAnimation = new Animation(0.1f, stage.getAsset().prop.enemyBlueDeads);
		
		redNorAnimation = new Animation(0.1f, stage.getAsset().prop.enemyReds);
		redNorAnimation.setPlayMode(Animation.LOOP);
		redAlarmAnimation = new Animation(0.1f, stage.getAsset().prop.enemyRedAlarm);
		redAlarmAnimation.setPlayMode(Animation.LOOP);
		redDeadAnimation = new Animation(0.1f, stage.getAsset().prop.enemyRedDeads);
	}
	
	public void step(float delta){
		// keyTime keeps growing while spawning is suppressed, so a spawn can follow at once when
		// it resumes.
		keyTime += delta;
		for(Iterator<Enemy> iter = arrayEnemy.iterator(); iter.hasNext();){
			Enemy e = iter.next();
			e.step(delta);
			// While the alarm flag is set, alarm() is called on every enemy every frame, not just
			// once.
			if(isAlarm){
				e.alarm();
			}
			if(e.isDead()){
				stage.getRoot().removeActor(e);
				// Removal goes through the iterator so the loop stays valid while the current
				// enemy is dropped.
				iter.remove();
				if(isFirst){
					stage.getProcessManager().getPropManager().setGuideStart();
				}
			}
		}
		// Empty branch: no spawning while not started, paused, alarmed, or under law outside
		// first-play mode.
		if(state==READY||state==PAUSE||isAlarm||(!isFirst&&isLaw)){
		} else if(isFirst&&!firstSpawned) {
			// First-play mode spawns only when the list is empty, and firstSpawned blocks any
			// later spawn until init.
			if(keyTime>randKey&&arrayEnemy.size<1){
				addFirstEnemy();
				keyTime = 0;
				randKey = MathUtils.random(1f, 5f);
				firstSpawned = true;
			}
		} else if(isFirst&&firstSpawned){
			
		} else if(state==READY||state==PAUSE||isAlarm||isLaw){
			
		}else {
			// Cap from distance: under 400 gives 1, 400 to 799 gives 3, 800 to 1199 gives 6,
			// otherwise 9. For example at distance 500 a new enemy appears once keyTime passes
			// randKey and fewer than 3 are alive, then keyTime resets and the next delay is drawn
			// from 0.5 to 4 seconds.
			if(stage.getProcessManager().getBackendManager().getDistance()<400){
				maxEnemySize = 1;
			} else if(stage.getProcessManager().getBackendManager().getDistance()>=400&&stage.getProcessManager().getBackendManager().getDistance()<800){
				maxEnemySize = 3;
			} else if(stage.getProcessManager().getBackendManager().getDistance()>=800&&stage.getProcessManager().getBackendManager().getDistance()<1200){
				maxEnemySize = 6;
			} else {
				maxEnemySize = 9;
			}
			if(keyTime>randKey&&arrayEnemy.size<maxEnemySize){
				addEnemy();
				keyTime = 0;
				randKey = MathUtils.random(0.5f, 4f);
			}
		}
	}
	
	public void setFirst(boolean _first){
		isFirst = _first;
	}
	
	public void start(){
		state = START;
		for(int i=0; i<arrayEnemy.size; i++){
			arrayEnemy.get(i).restart();
		}
	}
	
	/**
	 * Stops further spawns but, unlike pause, leaves the existing enemies unpaused.
	 */
	public void pauseForNext(){
		state = PAUSE;
	}
	
	public void pause(){
		state = PAUSE;
		for(int i=0; i<arrayEnemy.size; i++){
			arrayEnemy.get(i).pause();
		}
	}
	
	public void restart(){
		state = START;
		for(int i=0; i<arrayEnemy.size; i++){
			arrayEnemy.get(i).restart();
		}
	}
	
	public void cancle(){
		for(int i=0; i<arrayEnemy.size; i++){
			arrayEnemy.get(i).cancle();
		}
	}
	
	public void setAlarm(boolean _alarm){
		isAlarm = _alarm;
	}
	
	public void upSpeed(){
		for(int i=0; i<arrayEnemy.size; i++){
			arrayEnemy.get(i).upSpeed();
		}
	}
	
	public void setLaw(boolean _law){
		isLaw = _law;
	}
	
	public Array<Enemy> getArrayEnemy(){
		return arrayEnemy;
	}

	public Enemy getFirstEnemy(){
		return enemyFirst;
	}
	
	protected void addEnemy(){
		// Picks blue or red with even odds; each new enemy is put on the stage and in the list so
		// it is both drawn and stepped.
		if(MathUtils.randomBoolean()){
			Enemy e = new EnemyBlue(stage);
			stage.addActor(e);
			arrayEnemy.add(e);
		} else {
			Enemy e = new EnemyRed(stage);
			stage.addActor(e);
			arrayEnemy.add(e);
		}
	}
	
	protected void addFirstEnemy(){
		if(MathUtils.randomBoolean()){
			Enemy e = new EnemyBlue(stage);
			stage.addActor(e);
			arrayEnemy.add(e);
			// Kept so getFirstEnemy can return the first-play enemy; it is cleared only by init.
			enemyFirst = e;
		} else {
			Enemy e = new EnemyRed(stage);
			stage.addActor(e);
			arrayEnemy.add(e);
			enemyFirst = e;
		}
	}
}
