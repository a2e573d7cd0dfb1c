/*
 * Spawns, advances and removes the props of a run (coins, obstacles and pickups) on the PlayStage,
 * and keeps them in arrayProp alongside the stage's actors. step() is the per-frame driver. During
 * the beginner guide it emits scripted props requested through the setFirst* and setGuideStart
 * calls. It then steps every live prop and drops dead ones, and outside pause or guide mode it
 * runs three timers: books, one-off obstacles, and a random pattern chosen from a case table. Each
 * add* method builds actors, appends them to arrayProp and adds them to the stage, so both
 * collections grow together. state goes to START via start()/restart(), to PAUSE via
 * pause()/pauseForNext(), and back to READY in init().
 */
package com.zy.wsrz.manager;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.actor.Balk;
import com.zy.wsrz.actor.Blade;
import com.zy.wsrz.actor.Book;
import com.zy.wsrz.actor.Gold;
import com.zy.wsrz.actor.Once;
import com.zy.wsrz.actor.Prop;
import com.zy.wsrz.actor.Rocket;
import com.zy.wsrz.actor.Spine;
import com.zy.wsrz.scene.PlayStage;

import java.util.Iterator;

public class PropManager {
	/**
	 * Values of state: READY skips all prop stepping, while PAUSE still steps existing props but
	 * stops any spawning.
	 */
	public static final int READY = 0;
	public static final int START = 1;
	public static final int PAUSE = 2;
	public int state;		//游戏状态
	protected Array<Prop> arrayProp;	
	/**
	 * Time since the last random pattern, compared with randMaxTime; it also grows while READY, so
	 * the first pattern can come right after start.
	 */
	protected float keyTime;
	/**
	 * Grows only while not shaped and while the lead is normal, so time spent transformed does not
	 * bring the next book closer.
	 */
	protected float bookTime;
	protected float onceTime;
	protected float maxBookTime;
	protected float maxOnceTime;
	protected PlayStage stage;
	protected boolean isLuck;			//是否幸运
	protected boolean isShape;			//是否变身
	protected float randMaxTime;		//下次随机时间
	protected int randcase;
	
	/**
	 * Kept so the guide can reach the exact prop it points at through the getters; init() clears
	 * them.
	 */
	protected Prop firstSpine;			//新手三太乐
	protected Prop firstGold;			//新手金币
	protected Prop firstBook;			//新手变身技能
	protected boolean isFirst;			//是否为新手
	
	//新手引导道具生成开关
	protected boolean skill;
	/**
	 * One-shot requests: step() spawns the matching guide prop once and then clears the flag.
	 */
	protected boolean spine;
	protected boolean gold;
	//boss动画开关
	protected boolean kite;
	protected boolean wolf;
	protected boolean bird;
	
	protected boolean guideStart;	//导航开始
	protected Animation goldAnimation;

	/**
	 * randMaxTime, isLuck and isShape are first assigned in init(); until then randMaxTime is 0.
	 */
	public PropManager(PlayStage _stage) {
		this.stage = _stage;
		
		state = READY;
		arrayProp = new Array<Prop>();
		keyTime = 0;
		bookTime = 0;
		onceTime = 0;	
		// First book after 10 to 15 s of counted time, first one-off obstacle after 30 to 35 s.
		maxBookTime = MathUtils.random(10, 15);
		maxOnceTime = MathUtils.random(30, 35);
		isFirst = stage.getProcessManager().getFirst();
		
		skill = false;
		spine = false;
		gold = false;
		kite = stage.getProcessManager().getKiteFirst();
		wolf = stage.getProcessManager().getWolfFirst();
		bird = stage.getProcessManager().getBirdFirst();
		guideStart = false;
		
		// Coin animation at 0.1 s per frame over the prop gold frames.
		goldAnimation = new Animation(0.1f, stage.getAsset().prop.golds);
	}
	
	public void init() {
		state = READY;
		arrayProp.clear();
		keyTime = 0;
		bookTime = 0;
		onceTime = 0;
		maxBookTime = MathUtils.random(10, 15);
		maxOnceTime = MathUtils.random(30, 35);	
		isShape = false;
		isLuck = false;
		// The first pattern interval scales inversely with speed, e.g. speed 200 gives a random
		// value between 2 and 4.
		randMaxTime = MathUtils.random(400 / stage.getProcessManager().getSpeed(), 
				800 / stage.getProcessManager().getSpeed());
		isFirst = stage.getProcessManager().getFirst();

		skill = false;
		spine = false;
		gold = false;
		guideStart = false;
		
		firstSpine = null;
		firstGold = null;
		firstBook = null;
		
		goldAnimation = new Animation(0.1f, stage.getAsset().prop.golds);
	}

	public Animation getGoldAnimation() {
		return goldAnimation;
	}

	public boolean getFirst() {
		return isFirst;
	}
	public void setFirst(boolean _first) {
		this.isFirst = _first;
	}
	/**
	 * Starting the guide also queues the spine prop, so it is the first scripted prop.
	 */
	public void setGuideStart() {
		guideStart = true;
		spine = true;
	}
	public void setFirstSpine() {
		spine = true;
	}
	public void setFirstGold() {
		gold = true;
	}
	public void setFirstBook() {
		skill = true;
	}
	
	public void step(float delta) {
		keyTime += delta;
		// Runs before the READY check, so guide props appear even before start(); at most one per
		// frame, in the order spine, gold, skill.
		if(isFirst) {
			if(guideStart) {
				if(spine) {
					addFirstSpine();
					spine = false;
				} else if(gold) {
					addFirstGold();
					gold = false;
				} else if(skill) {
					addFirstBook();
					skill = false;
				}
			}
		}
		// Props freeze while READY or while the lead is in its rocket or ready state; keyTime has
		// already advanced.
		if(state == READY || stage.getProcessManager().getLeadManager().getLead().isRocket()
				|| stage.getProcessManager().getLeadManager().getLead().isReady()) {
			return;
		}
		
		// Iterator removal keeps the walk valid while dead props leave both arrayProp and the
		// stage root.
		for(Iterator<Prop> it = arrayProp.iterator(); it.hasNext(); ) {
			Prop p = it.next();
			p.step(delta);
			if(p.isDead()) {
				stage.getRoot().removeActor(p);
				it.remove();
			}
		}
		
		//如果暂停或为新手，不继续生成障碍
		if(state == PAUSE || isFirst == true) {
			return;	
		}	
		
		// Book time counts only while no transform is active and the lead is normal.
		if(!isShape && stage.getProcessManager().getLeadManager().getLead().isNormal()) {
			bookTime += delta;
		}
		
		onceTime += delta;
		randcase = MathUtils.random(0, 1);
		// On expiry a book spawns only past distance 250 with a normal, unshaped lead; isShape
		// then blocks further books until setIsShape(false). The timer restarts either way, with a
		// shorter interval when lucky.
		if(bookTime > maxBookTime) {						//随机间隔书本	
			if(stage.getProcessManager().backendManager.getDistance() > 250){
				if(stage.getProcessManager().getLeadManager().getLead().isNormal())
					if(!isShape) {
						addBook();
						isShape = true;
					}
			}
			bookTime = 0;
			if(isLuck) {
				maxBookTime = MathUtils.random(15,20);
			} else {
				maxBookTime = MathUtils.random(20, 25);				
			}
		}
		//一次性障碍
		randcase = MathUtils.random(0, 1);
		// One-off obstacles need distance over 500; the next interval is 25 to 35 when lucky, 35
		// to 45 otherwise.
		if(onceTime > maxOnceTime) {
			if(stage.getProcessManager().backendManager.getDistance() > 500){
				addOnce();
			}
			onceTime = 0;
			if(isLuck) {
				maxOnceTime = MathUtils.random(25,35);
			} else {
				maxOnceTime = MathUtils.random(35,45);
			}
		}	
		if(keyTime > randMaxTime) {				//随机生成障碍
			// Speed is floored at 200, so each interval is at most its constant over 200; case 0
			// at speed 100 waits 1520 / 200 = 7.6.
			float s = stage.getProcessManager().getSpeed();
			if(s < 200) {
				s = 200;
			}
			// Grass rolls 0 to 13, so cases 14 to 24 only ever come up in the city.
			if(stage.getProcessManager().getBackendManager().isCity()) {
				randcase = MathUtils.random(0, 24);					//城市随机添加障碍
			} else {
				randcase = MathUtils.random(0, 13);			//草原只有简单的一些障碍
			}
			switch (randcase) {
			case 0:
			case 16:
			case 17:
			case 22:
				// Each interval is a spacing constant over speed so patterns stay spaced out; at
				// speed 400 this gives 3.8.
				randMaxTime = 1520 / s;
				addFloorGold();						
				break;
			case 1:
			case 15:
			case 18:
			case 21:
				randMaxTime = 1520 / s;
				addDoubleGold();
				break;
			case 2:
			case 14:
			case 19:
			case 20:
				addGold();
				if(stage.getProcessManager().getBackendManager().isCity()) {
					randMaxTime = 1200 / s;
				} else {
					randMaxTime = 666.6666f / s;
				}
				break;
			case 3:			
				randMaxTime = 1679.9999f / s;
				addCombine1();
				break;
			case 4:
				randMaxTime = 1200 / s;
				addCombine2();
				break;
			case 5:
				randMaxTime = 2480 / s;
				addCombine3();
				break;
			case 6:
			case 24:
				addCombine4();
				randMaxTime = 800 / s;
				break;
			case 7:
				if(stage.getProcessManager().getBackendManager().isCity()) {
					randMaxTime = 1679.9999f / s;
					addCombine1();
				} else {
					// Grass replaces the combined pattern with a single balk and a random interval
					// between the two bounds.
					randMaxTime = MathUtils.random(666.6666f / s, 800 / s);
					addBalk();
				}
				break;
			case 8:
			case 23:
				addCombine5();
				if(stage.getProcessManager().getBackendManager().isCity()) {
					randMaxTime = 1280 / s;
				} else {
					randMaxTime = 960.00006f / s;
				}
				break;
			case 9:
				addBlade();
				randMaxTime = 666.6666f / s;
				break;
			case 10:
				// Below distance 1000 no rocket spawns and randMaxTime becomes 0, so the next step
				// rolls a new pattern at once.
				if(stage.getProcessManager().backendManager.getDistance() > 1000){
					addRocket();
					randMaxTime = 200 / s;
				} else {
					randMaxTime = 0;
				}
				break;
			case 11:
				if(stage.getProcessManager().backendManager.getDistance() > 800){
					addSpine();
					randMaxTime = 200 / s;
				} else {
					randMaxTime = 0;
				}
				break;
			// In grass these cases spawn nothing and keep the previous randMaxTime, so the next
			// roll waits the same interval again.
			case 12:
			case 13:
				if(stage.getProcessManager().getBackendManager().isCity()) {
					addGold();
					randMaxTime = 1200 / s;
				} 
				break;
			default:
				break;
			}
			keyTime = 0;
		}	
	}
	
	/**
	 * After revival the next random pattern comes after 4 instead of the pending interval.
	 */
	public void setReborn() {
		keyTime = 0f;
		randMaxTime = 4;
	}
	
	public void upSpeed() {
		for(int i = 0; i < arrayProp.size; i ++) {
			arrayProp.get(i).upSpeed();
		}
	}
	
	public void start() {
		state = START;
	}
	
	public Array<Prop> getArrayProp() {
		return arrayProp;
	}
	
	public void pause() {
		state = PAUSE;
		for(int i = 0; i < arrayProp.size; i ++) {
			arrayProp.get(i).pause();
		}
	}

	/**
	 * Stops spawning without pausing the props, which keep moving in step().
	 */
	public void pauseForNext() {
		state = PAUSE;
	}
	
	/**
	 * Only forwards to every prop; state is left unchanged.
	 */
	public void cancle() {
		for(int i = 0; i < arrayProp.size; i ++) {
			arrayProp.get(i).cancle();
		}
	}
	
	public void restart() {
		state = START;
		for(int i = 0; i < arrayProp.size; i ++) {
			arrayProp.get(i).restart();
		}
	}

	public void setLuck(boolean _luck) {
		this.isLuck = _luck;
	}

	public void setIsShape(boolean _shape) {
		this.isShape = _shape;
	}

	public Prop getFirstSpine() {
		return firstSpine;
	}

	public Prop getFirstGold() {
		return firstGold;
	}

	public Prop getFirstBook() {
		return firstBook;
	}

	//添加金币方阵
	protected void addGold() {
		int mi = MathUtils.random(5, 7);
		int mj = MathUtils.random(4, 6);
		
		if(stage.getProcessManager().getBackendManager().isCity()) {
			mi = 8;
			mj = 11;
		}
		
		MathUtils.random(430f - mj / 2 * 25, 380f);
		float my = 240 + mj / 2 * 25;
		
		int rand = MathUtils.random(0, 1);
		
		// Choice 0 gives a rectangle with 5 px column gaps. Choice 1 uses inclusive bounds, so it
		// has (mi+1) by (mj+1) coins, and each row shifts one coin width right, giving a slanted
		// block.
		if(rand == 0) {
			for(int i = 0; i < mi; i++){
				for(int j = 0; j < mj; j++){
					Gold g = new Gold(stage);
					g.setX(g.getX() + i * (g.getWidth() + 5));
					g.setY(my - j * g.getHeight() + 5);
					arrayProp.add(g);
					stage.addActor(g);
				}
			}
		} else {
			for(int i = 0; i <=mi; i++){
				for(int j = 0; j <=mj; j++){
					Gold g = new Gold(stage);
					g.setX(g.getX() + j * g.getWidth() + i * g.getWidth() * 2);
					g.setY(my - j * g.getHeight());
					arrayProp.add(g);
					stage.addActor(g);
				}
			}
		}
		
		keyTime = 0;
	}
	
	//地板金币
	protected void addFloorGold() {		
		int mi = MathUtils.random(18, 24);
		int mj = MathUtils.random(1, 2);
		
		if(stage.getProcessManager().getBackendManager().isCity()) {
			mi = 24;
			mj = 8;
		}
		
		float my = 44.5f;
		for(int i = 0; i < mi; i++){
			for(int j = 0; j < mj; j++){
				Gold g = new Gold(stage);
				g.setX(g.getX() + i * g.getWidth() + 3);
				g.setY(j * g.getHeight() + my + 3);
				arrayProp.add(g);
				stage.addActor(g);
			}
		}
		
	}
	
	//天花板金币
	protected void addCeilGold() {		
		int mi = MathUtils.random(18, 24);
		int mj = MathUtils.random(1, 2);
		
		if(stage.getProcessManager().getBackendManager().isCity()) {
			mi = 24;
			mj = 8;
		}		
		
		float my = 430;
		for(int i = 0; i < mi; i++){
			for(int j = 0; j < mj; j++){
				Gold g = new Gold(stage);
				g.setX(g.getX() + i * g.getWidth() + 3);
				g.setY(my - (j + 1) * g.getHeight() + 3);
				arrayProp.add(g);
				stage.addActor(g);
			}
		}
		
	}
	
	//上下两排金币
	protected void addDoubleGold() {		
		int mi = MathUtils.random(18, 24);
		int mj = MathUtils.random(1, 2);
		
		if(stage.getProcessManager().getBackendManager().isCity()) {
			mi = 24;
			mj = 8;
		}

		float my = 44.5f;
		Gold g = null;
		for(int i = 0; i < mi; i++){
			for(int j = 0; j < mj; j++){
				g = new Gold(stage);
				g.setX(g.getX() + i * g.getWidth() + 3);
				g.setY(j * g.getHeight() + my + 3);
				arrayProp.add(g);
				stage.addActor(g);
			}
		}
		
		my = 430;
		// g holds the last floor coin; mi and mj are at least 1, so it is set here.
		float mx = g.getX();
		float distence = 0.5f * stage.getProcessManager().getSpeed();
		for(int i = 0; i < mi; i++){
			for(int j = 0; j < mj; j++){
				Gold g1 = new Gold(stage);
				g1.setX(mx + distence + i * g1.getWidth() + 3);
				g1.setY(my - (j + 1) * g1.getHeight() + 3);
				arrayProp.add(g1);
				stage.addActor(g1);
			}
		}
		
	}
	
	//新手引导首次金币
	protected void addFirstGold() {		
		int mi = 8;
		int mj = 3;
		if(stage.getProcessManager().getBackendManager().isCity()) {
			mi = 8;
			mj = 11;
		}
		
		float my = 237.25f;
		for(int i = 0; i < mi; i++){
			for(int j = 0; j < mj; j++){
				Gold g = new Gold(stage);
				g.setX(g.getX() + i * (g.getWidth() + 5));
				g.setY(my - j * g.getHeight() + 5);
				arrayProp.add(g);
				stage.addActor(g);
				
				if(i == 0 && j == 0) {
					firstGold = g;
				}
			}
		}
	}
	
	//添加复合障碍物
	protected void addCombine1() {
		float mw = 800;
		Balk b = new Balk(stage);
		b.setX(mw);
		b.setY(430 - b.getHeight());
		arrayProp.add(b);
		stage.addActor(b);		
		
		// Four balks alternate between ceiling and floor. Each of the first three has a 10x2 coin
		// strip after it, and the next balk sits three coin widths past the last coin, so every block depends on the
		// previous g.
		Gold g = null;
		float my = 44.5f;
		for(int i = 0; i < 10; i++){
			for(int j = 0; j < 2; j++){
				g = new Gold(stage);
				g.setX(b.getX() + b.getWidth() + i * g.getWidth() );
				g.setY(j * g.getHeight() + my + 3);
				arrayProp.add(g);
				stage.addActor(g);
			}
		}
		
		b = new Balk(stage);
		b.setX(g.getX() + g.getWidth() * 3);
		b.setY(44.5f);
		arrayProp.add(b);
		stage.addActor(b);
		
		my = 430;
		for(int i = 0; i < 10; i++){
			for(int j = 0; j < 2; j++){
				g = new Gold(stage);
				g.setX(b.getX() + b.getWidth() + i * g.getWidth() );
				g.setY(my - (j + 1) * g.getHeight() + 3);
				arrayProp.add(g);
				stage.addActor(g);
			}
		}
		
		b = new Balk(stage);
		b.setX(g.getX() + g.getWidth() * 3);
		b.setY(430 - b.getHeight());
		arrayProp.add(b);
		stage.addActor(b);		
		
		my = 44.5f;
		for(int i = 0; i < 10; i++){
			for(int j = 0; j < 2; j++){
				g = new Gold(stage);
				g.setX(b.getX() + b.getWidth() + i * g.getWidth() );
				g.setY(j * g.getHeight() + my + 3);
				arrayProp.add(g);
				stage.addActor(g);
			}
		}
		
		b = new Balk(stage);
		b.setX(g.getX() + g.getWidth() * 3);
		b.setY(44.5f);
		arrayProp.add(b);
		stage.addActor(b);		
	}
	
	/**
	 * Places 2 to 6 touching balks on the floor or the ceiling, plus five coins per balk along the
	 * opposite side starting at x 820.
	 */
	protected void addCombine2() {
		int mi = MathUtils.random(2, 6);
		
		if (MathUtils.randomBoolean()) {
			for(int i = 0; i < mi; i++) {
				Balk b = new Balk(stage);
				b.setX(i * b.getWidth() + 800);
				b.setY(44.5f);
				arrayProp.add(b);
				stage.addActor(b);	
			}
			for(int i = 0; i < mi * 5; i++) {
				Gold g = new Gold(stage);
				g.setX(i * (g.getWidth() + 3) + 820);
				g. setY(430 - g.getHeight());
				arrayProp.add(g);
				stage.addActor(g);
			}
		} else {
			for(int i = 0; i < mi; i++) {
				Balk b = new Balk(stage);
				b.setX(i * b.getWidth() + 800);
				b.setY(430 - b.getHeight());
				arrayProp.add(b);
				stage.addActor(b);	
			}
			for(int i = 0; i < mi * 5; i++) {
				Gold g = new Gold(stage);
				g.setX(i * (g.getWidth() + 3) + 820);
				g. setY(44.5f);
				arrayProp.add(g);
				stage.addActor(g);
			}
		}
	}
	
	/**
	 * Alternates 4 to 6 items 450 px apart: even slots are floor balks, odd slots are blades hung
	 * from y 430.
	 */
	protected void addCombine3() {
		int mi = MathUtils.random(4, 6);
		
		float w = 450f;
		for(int i = 0; i < mi; i ++) {
			if(i % 2 == 0) {
				Balk b = new Balk(stage);
				b.setX(i * w + 800);
				b.setY(44.5f );
				arrayProp.add(b);
				stage.addActor(b);
			} else {
				Blade b = new Blade(stage);
				b.setX(i * w + 800);
				b.setY(430 - b.getWidth() );
				arrayProp.add(b);
				stage.addActor(b);
			}
		}
	}
	
	//斜排金币
	protected void addCombine4() {
		int mi = MathUtils.random(4, 6);
		int n = 0;
		if(stage.getProcessManager().backendManager.isCity()) {
			mi = MathUtils.random(8, 10);
		}
		
		float mh = 44.5f;
		float mw = 800;
		Gold g = null;
		while(mh < 407)	{
			for(int i = 0; i < mi; i ++) {

			g = new Gold(stage);
			g.setX(( n + i + 3) * g.getWidth() + mw);
			g.setY(44.5f + g.getHeight() * n + 11);
			arrayProp.add(g);		
			stage.addActor(g);
			}	
			
			n ++;
			mh += g.getHeight();
		}
		
		if(MathUtils.randomBoolean()) {
			Blade b1 = new Blade(stage);
			b1.setX(g.getWidth() * (mi + 7)  + mw + b1.getWidth() );
			b1.setY(240 - b1.getWidth() / 2);
			arrayProp.add(b1);
			stage.addActor(b1);
		} else {
			Balk b = new Balk(stage);
			b.setX(g.getWidth() * (mi + 10) + mw );
			b.setY(240 - b.getHeight());
			arrayProp.add(b);
			stage.addActor(b);
			
			Balk b1 = new Balk(stage);
			b1.setX(g.getWidth() * (mi + 14) + mw );
			b1.setY(240);
			arrayProp.add(b1);
			stage.addActor(b1);
		}
	}
	
	//左右封闭
	protected void addCombine5() {
		float mw = 800;
		int ml ;
		
		if(stage.getProcessManager().getBackendManager().isCity()) {
			ml = 36;
		} else {
			ml = 22;
		}
		
		Gold g = null;
		Balk b = new Balk(stage);
		b.setX(mw);
		b.setY(240 - b.getHeight());
		arrayProp.add(b);
		stage.addActor(b);
		// The coin columns start 10 px above the lower balk's bottom.
		float mh = b.getY() + 10;
		
		Balk b1 = new Balk(stage);
		b1.setX(mw);
		b1.setY(240 );
		arrayProp.add(b1);
		stage.addActor(b1);
		mw += b1.getWidth();

		for(int i = 0; i < ml; i ++) {
		    for(int j = 0; j < 8; j ++) {
		    	g = new Gold(stage);
		    	g.setX(mw);
		    	g.setY(j * g.getHeight() + mh);
		    	arrayProp.add(g);
		    	stage.addActor(g);
		    }
		    
		    mw += g.getWidth();
		    mh = 240 - b1.getHeight() + 10;
		}
		
		Balk b2 = new Balk(stage);
		b2.setX(mw);
		b2.setY(240 - b2.getHeight());
		arrayProp.add(b2);
		stage.addActor(b2);
		
		Balk b3 = new Balk(stage);
		b3.setX(mw);
		b3.setY(240);
		arrayProp.add(b3);
		stage.addActor(b3);

	}
	
	protected void addBalk() {
		Balk b = new Balk(stage);
		arrayProp.add(b);
		stage.addActor(b);
	}
	
	protected void addBook() {
		Book b = new Book(stage);
		arrayProp.add(b);
		stage.addActor(b);
	}
	
	/**
	 * Places two guide books built with arguments 0 and 1; only the second is kept as firstBook.
	 */
	public void addFirstBook() {
		Book b1 = new Book(stage, 0);
		arrayProp.add(b1);
		stage.addActor(b1);
		Book b = new Book(stage, 1);
		arrayProp.add(b);
		stage.addActor(b);
		
		firstBook = b;
	}
	
	protected void addSpine() {
		Spine s = new Spine(stage);
		arrayProp.add(s);
		stage.addActor(s);
		// Set after addActor because the z index is a position among the parent's children.
		s.setZIndex(11);
	}
	
	protected void addFirstSpine() {
		Spine s = new Spine(stage);
		arrayProp.add(s);
		// Stored for the guide through getFirstSpine.
		firstSpine = s;
		stage.addActor(s);
		s.setZIndex(11);
	}
	
	protected void addRocket() {
		Rocket r = new Rocket(stage);
		arrayProp.add(r);
		stage.addActor(r);
	}
	
	protected void addBlade() {
		Blade b = new Blade(stage);
		arrayProp.add(b);
		stage.addActor(b);
	}
	
	protected void addOnce() {
		Once o = new Once(stage);
		arrayProp.add(o);
		stage.addActor(o);
	}
}
