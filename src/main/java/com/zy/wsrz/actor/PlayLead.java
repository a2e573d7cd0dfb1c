/*
 * Drives the player character as a state machine on the int field state: step(delta) runs once per
 * frame and dispatches on state, touchDown()/touchUp() and attack() turn taps into lift, jumps or
 * lane flips, and wolf(), bird() and kite() play a paused shift sequence before entering a
 * transformed state. Every visible frame comes from the animations list, which draw() paints as
 * stacked layers sharing one clock, keyTime, so each transition clears and refills that list and
 * usually resets keyTime. Death goes through dead() to DYING and DEAD, where a physics body moves
 * the corpse until reborn(), the boom, or the end menus take over. propSpeed carries a scroll
 * speed from the start of an effect to where it is later restored.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbAssetManager;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.manager.BackendManager;
import com.zy.wsrz.menu.FirstMenu;
import com.zy.wsrz.scene.PlayStage;

import java.util.Iterator;

/**
 * A scene2d Actor whose size, position, rotation and scale come from the current layers and queued
 * Actions, while the game logic lives in step().
 */
public class PlayLead extends Actor {
	/**
	 * Values for state. step(), touchDown(), touchUp() and dead() switch on them, and the is...()
	 * predicates near the end group them for the stage's checks.
	 */
	public static final int NORMAL = 0;
	public static final int NORMAL_ATTACK = 1;
	public static final int MOVE_DOWN = 2;
	public static final int MOVE_UP = 3;
	public static final int MOVE_UPING = 4;
	public static final int MOVE_DOWNING = 5;
	public static final int WOLF = 6;
	public static final int BIRD = 7;
	public static final int KITE = 8;
	public static final int DYING = 9;
	public static final int DEAD = 10;
	public static final int SHIFT = 11;
	public static final int PAUSE = 12;
	public static final int FLY_UP = 13;
	public static final int FLY_DOWN = 14;
	public static final int WOLF_ATTACK = 15;
	public static final int MENU = 16;
	public static final int ROCKET = 17;
	public static final int ROCKET_RUN = 18;
	public static final int ROCKET_OVER = 19;
	public static final int KITE_ATTACK = 20;
	public static final int DRAGON_RUN = 21;
	public static final int BOOM = 22;
	/**
	 * Layers drawn bottom to top, all at the actor's position plus each layer's own x/y offset.
	 * touchUp() checks whether the bottom layer, index 0, is shiftAnimation.
	 */
	protected Array<MyAnimation> animations;
	/**
	 * Images added to the stage only for a short effect and removed again by their own Action
	 * sequences.
	 */
	protected Image boom, froggold;
	protected PlayStage stage;
	/**
	 * Role slots such as norAnimation, attackAnimation, roAnimation, flyUpAnimation and
	 * flyDownAnimation are pointed by leadShape() at the animations for the worn cloth.
	 * clearAction() reads norAnimation.width, so leadShape() must have run before it, which step()
	 * does each frame while state is NORMAL.
	 */
	protected MyAnimation norAnimation, flyUpAnimation, flyDownAnimation,
			boomattack, shiftAnimation, sideAnimation, boatattackAnimation;
	protected MyAnimation leadnorAnimation, leadflyUpAnimation,
			leadflyDownAnimation, oxattackAnimation, phoenixAnimation;
	protected MyAnimation leadroAnimation, leadattackAnimation, sailAnimation,
			deadAnimation, dyingAnimation, dragonAnimation;
	protected MyAnimation batroAnimation, dogroAnimation,
			boatAnimation, batflyAnimation, dogflyAnimation;
	protected MyAnimation ribandAnimation, batwolftransAnimation,
			frogAnimation;
	protected MyAnimation oxAnimation, batattackAnimation, dogattackAnimation,
			dogAnimation, batAnimation, frogattackAnimation;
	protected MyAnimation oxroAnimation, oxflyAnimation, blackbirdAnimation,
			blacksideAnimation, oxwolftransAnimation;
	protected MyAnimation wolfAnimation, dogwolftransAnimation,
			birdAnimation;
	protected MyAnimation kiteAnimation, carAnimation, rocketAnimation, leadwolfAnimation;
	protected MyAnimation rocketfireAnimation, leadwolftransAnimation;
	protected MyAnimation roAnimation, attackAnimation;
	/**
	 * Physics body that carries the corpse during DEAD and MENU. Its body position times getRate()
	 * gives the actor's pixel position.
	 */
	protected BodyDead bodyDead;
	protected RzbAssetManager asset;
	/**
	 * boatTime counts seconds of kite flight toward the 5 s boat volley in moveKite(). propSpeed
	 * holds a scroll-speed value saved when an effect starts and handed back to the process
	 * manager when it ends.
	 */
	protected float boatTime, propSpeed;
	/**
	 * keyTime is the one animation clock shared by every layer. vSpeed and vPosition are the
	 * per-frame vertical speed and step of the wolf, bird and kite physics. The ceiling of the
	 * wolf jump is 430 * wolfHeight.
	 */
	protected float keyTime, wolfHeight, wolfForce, kiteForce, vSpeed,
			vPosition;
	/**
	 * Upward push set while a finger is down. The move methods subtract it from the state's own
	 * constant pull (wolfForce, birdForce or kiteForce).
	 */
	protected float leadForce, vAccelerate;
	protected float birdForce;
	protected Array<Bullet> bullets;
	/**
	 * numLife holds the spare lives granted by the cloth at the start of a run. numBoom counts
	 * boom uses and is only reset in init().
	 */
	protected int numLife, numBoom;
	/**
	 * Tutorial flags. Each ...First flag is set when its prompt is shown, and the matching ...Next
	 * flag is cleared once a tap has moved past that prompt, so each prompt advances only once.
	 */
	protected boolean pauseFlag, isBookNext, isEnemyNext, isSpineNext,
			isGoldNext;
	protected boolean isBookFirst, isEnemyFirst, isSpineFirst, isGoldFirst;
	protected boolean isFirst, isKiteFirstNext, isWolfFirstNext,
			isBirdFirstNext, isKiteFirst, isWolfFirst, isBirdFirst;
	/**
	 * When true, touchDown() acts in any state. When false, taps only act while state is NORMAL.
	 */
	protected boolean isTouchFirst;
	/**
	 * phoenixLife makes dead() start bird(0) after a transformation is lost. isRebornShow stops
	 * the reborn menu from being shown more than once per death.
	 */
	protected boolean phoenixLife, isRebornShow;
	protected int state;
	protected Rectangle rect;

	/**
	 * Needs a stage whose asset manager is already loaded, because init() builds every animation
	 * from it right away.
	 */
	public PlayLead(PlayStage _stage) {
		stage = _stage;
		asset = stage.getAsset();
		init();
	}

	/**
	 * Resets all per-run fields and builds every animation. Frame durations are seconds per frame,
	 * so 0.075f is about 13 frames a second. The actor size starts as the first normal frame.
	 */
	public void init() {
		rect = new Rectangle();
		setX(0);
		setY(0);
		setWidth(asset.lead.normals[0].getRegionWidth());
		setHeight(asset.lead.normals[0].getRegionHeight());
		isRebornShow = true;
		// isFirst mirrors the process manager's tutorial flag, and isTouchFirst is its negation.
		// Outside the tutorial, taps therefore work in every state from the start.
		isFirst = stage.getProcessManager().getFirst();
		isEnemyFirst = false;
		isSpineFirst = false;
		isGoldFirst = false;
		isBookFirst = false;
		// The ...Next flags start true so that each tutorial prompt can be passed once.
		isEnemyNext = true;
		isSpineNext = true;
		isGoldNext = true;
		isBookNext = true;
		isKiteFirst = false;
		isKiteFirstNext = false;
		isWolfFirst = false;
		isWolfFirstNext = false;
		isBirdFirst = false;
		isBirdFirstNext = false;
		isTouchFirst = !stage.getProcessManager().getFirst();
		bullets = new Array<Bullet>();
		animations = new Array<MyAnimation>();
		boom = new Image(asset.prop.boom);
		boom.setWidth(asset.prop.boom.getRegionWidth());
		boom.setHeight(asset.prop.boom.getRegionHeight());
		boom.setOrigin(boom.getWidth() / 2, boom.getHeight() / 2);
		boomattack = new MyAnimation(0.07f,
				asset.prop.boomattacks);
		// Created at (0, 0). dead() moves it to the actor's real position with bodyDead.init().
		bodyDead = new BodyDead(getX(), getY(), stage);
		keyTime = 0;
		numLife = 0;
		numBoom = 0;
		leadForce = 0;
		// Constant downward pulls, in pixels per second squared, used by moveWolf(), moveBird()
		// and moveKite(). A heavier pull means a faster fall once leadForce is 0.
		wolfForce = 800;
		birdForce = 400;
		kiteForce = 500;
		vSpeed = 0;
		vAccelerate = 0;
		vPosition = 0;
		state = NORMAL;
		pauseFlag = false;
		phoenixLife = false;
		froggold = new Image(asset.lead.froggold);
		froggold.setWidth(asset.lead.froggold.getRegionWidth());
		froggold.setHeight(asset.lead.froggold.getRegionHeight());
		leadnorAnimation = new MyAnimation(0.075f,
				asset.lead.normals);
		leadnorAnimation.setPlayMode(Animation.LOOP);
		leadattackAnimation = new MyAnimation(0.075f,
				asset.lead.normalAttacks);
		deadAnimation = new MyAnimation(0.1f,
				asset.lead.deads);
		deadAnimation.setPlayMode(Animation.LOOP);
		dyingAnimation = new MyAnimation(0.1f,
				asset.lead.dyings);
		leadroAnimation = new MyAnimation(0.1f,
				asset.lead.rotations);
		leadroAnimation.setPlayMode(Animation.LOOP);
		kiteAnimation = new MyAnimation(0.1f,
				asset.prop.kite);
		// Default kite offset places it at 0.6 of the actor height. kiteShape() recomputes this
		// per cloth.
		kiteAnimation.x = 0;
		kiteAnimation.y = getHeight() * 0.6f;
		leadflyUpAnimation = new MyAnimation(0.1f,
				asset.lead.flyup);
		leadflyDownAnimation = new MyAnimation(0.1f,
				asset.lead.flydown);
		dogflyAnimation = new MyAnimation(0.1f,
				asset.lead.dogfly);
		batflyAnimation = new MyAnimation(0.1f,
				asset.lead.batfly);
		oxflyAnimation = new MyAnimation(0.1f,
				asset.lead.oxfly);
		shiftAnimation = new MyAnimation(0.1f,
				asset.lead.shifts);
		frogAnimation = new MyAnimation(0.075f,
				asset.lead.frogs);
		frogAnimation.setPlayMode(Animation.LOOP);
		frogattackAnimation = new MyAnimation(0.075f,
				asset.lead.frogattacks);
		leadwolfAnimation = new MyAnimation(0.075f,asset.lead.leadwolftrans);
		leadwolfAnimation.setPlayMode(Animation.LOOP);
		// Starts as an alias of the plain rider frames, and leadShape() repoints it per cloth.
		// Because offsets live on the shared objects, an x/y set through one name is seen through
		// the other.
		leadwolftransAnimation=leadwolfAnimation;
		dogwolftransAnimation= new MyAnimation(0.075f,asset.lead.dogwolftrans);
		dogwolftransAnimation.setPlayMode(Animation.LOOP);
		batwolftransAnimation= new MyAnimation(0.075f,asset.lead.batwolftrans);
		batwolftransAnimation.setPlayMode(Animation.LOOP);
		oxwolftransAnimation= new MyAnimation(0.075f,asset.lead.oxwolftrans);
		oxwolftransAnimation.setPlayMode(Animation.LOOP);
		wolfAnimation = new MyAnimation(0.075f,
				asset.prop.wolfs);
		wolfAnimation.setPlayMode(Animation.LOOP);
		carAnimation = new MyAnimation(0.075f,
				asset.lead.cars);
		carAnimation.setPlayMode(Animation.LOOP);
		boatAnimation = new MyAnimation(0.075f,
				asset.lead.boats);
		boatAnimation.setPlayMode(Animation.LOOP);
		boatattackAnimation = new MyAnimation(0.075f,
				asset.lead.boatattacks);
		sailAnimation = new MyAnimation(0.075f,
				asset.lead.sails);
		sailAnimation.setPlayMode(Animation.LOOP);
		dragonAnimation = new MyAnimation(0.075f,
				asset.lead.dragon);
		// Twice as slow as most layers, at 0.2 s per frame.
		sideAnimation = new MyAnimation(0.2f, asset.lead.sides);
		sideAnimation.setPlayMode(Animation.LOOP);
		phoenixAnimation = new MyAnimation(0.075f,
				asset.lead.phoenixs);
		phoenixAnimation.setPlayMode(Animation.LOOP);
		blackbirdAnimation = new MyAnimation(0.075f,
				asset.lead.blackbirds);
		blackbirdAnimation.setPlayMode(Animation.LOOP);
		blacksideAnimation = new MyAnimation(0.075f,
				asset.lead.blacksides);
		blacksideAnimation.setPlayMode(Animation.LOOP);
		dogAnimation = new MyAnimation(0.075f,asset.lead.dogs);
		dogAnimation.setPlayMode(Animation.LOOP);
		dogroAnimation = new MyAnimation(0.075f,asset.lead.dogros);
		dogroAnimation.setPlayMode(Animation.LOOP);
		dogattackAnimation = new MyAnimation(0.2f,asset.lead.dogattacks);
		dogattackAnimation.setPlayMode(Animation.LOOP);
		batAnimation = new MyAnimation(0.075f,asset.lead.bats);
		batAnimation.setPlayMode(Animation.LOOP);
		batroAnimation = new MyAnimation(0.1f,asset.lead.batros);
		batroAnimation.setPlayMode(Animation.LOOP);
		batattackAnimation = new MyAnimation(0.1f,asset.lead.batattacks);
		batattackAnimation.setPlayMode(Animation.LOOP);
		oxAnimation = new MyAnimation(0.075f,
				asset.lead.oxs);
		oxAnimation.setPlayMode(Animation.LOOP);
		oxattackAnimation = new MyAnimation(0.1f,
				asset.lead.oxattacks);
		oxattackAnimation.setPlayMode(Animation.LOOP);
		oxroAnimation = new MyAnimation(0.1f,
				asset.lead.oxros);
		oxroAnimation.setPlayMode(Animation.LOOP);
		rocketAnimation = new MyAnimation(0.1f,
				asset.lead.rocket);
		rocketfireAnimation = new MyAnimation(0.1f,
				asset.lead.rocketfires);
		rocketfireAnimation.setPlayMode(Animation.LOOP);
		birdAnimation = new MyAnimation(0.075f,
				asset.prop.birds);
		birdAnimation.setPlayMode(Animation.LOOP);
	}

	/**
	 * Every layer is drawn with the same keyTime and with the actor's scale and rotation, turning
	 * around the layer's own centre. Non-looping layers hold their last frame once keyTime passes
	 * their length.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Tints all layers with the actor colour, so the black colour set in flyUp() darkens the
		// frames until a fly-down method sets white again.
		batch.setColor(getColor());
		for (int i = 0; i < animations.size; i++) {
			MyAnimation animation = animations.get(i);
			TextureRegion region = animation.getKeyFrame(keyTime);
			batch.draw(region, getX() + animation.x, getY() + animation.y,
					animation.originX, animation.originY, animation.width,
					animation.height, getScaleX(), getScaleY(), getRotation());
		}
	}

	/**
	 * While pauseFlag is set, queued move, rotate and delay actions freeze. step() checks the same
	 * flag, so state and actions stay in step.
	 */
	@Override
	public void act(float delta) {
		if (!pauseFlag) {
			super.act(delta);
		}
	}

	/**
	 * First handles tutorial prompts, then the tap's effect for the current state. The first
	 * prompt branch skips the state switch, so that tap only closes the prompt.
	 */
	public void touchDown() {
		if (isTouchFirst || state == NORMAL) {
			// Each prompt branch restarts the process, hides the tutorial and pause menus, and
			// clears its ...Next flag, so a second tap cannot replay it.
			if (isEnemyFirst && isEnemyNext) {
				// 跳转第二项
				stage.getProcessManager().restart();
				stage.getProcessManager().getMenuManager().hideFirstMenu();
				stage.getProcessManager().getMenuManager().hidePauseMenu();
				isTouchFirst = false;
				isEnemyNext = false;
			} else {
				// Only one of the spine, gold and book prompts can advance per tap, in that order.
				// setFirstGold() and setFirstBook() are called before restart(), so the next
				// tutorial item is set up for the resumed run.
				if (isSpineFirst && isSpineNext) {
					// 跳转第三项
					stage.getProcessManager().getPropManager().setFirstGold();
					stage.getProcessManager().restart();
					stage.getProcessManager().getMenuManager().hideFirstMenu();
					stage.getProcessManager().getMenuManager().hidePauseMenu();
					isTouchFirst = false;
					isSpineNext = false;
				} else if (isGoldFirst && isGoldNext) {
					// 跳转第四项
					stage.getProcessManager().getPropManager().setFirstBook();
					stage.getProcessManager().restart();
					stage.getProcessManager().getMenuManager().hideFirstMenu();
					stage.getProcessManager().getMenuManager().hidePauseMenu();
					isTouchFirst = false;
					isGoldNext = false;
				} else if (isBookFirst && isBookNext) {
					// 结束新手引导
					stage.getProcessManager().restart();
					stage.getProcessManager().getMenuManager().hideFirstMenu();
					stage.getProcessManager().getMenuManager().hidePauseMenu();
					// Unlike the earlier prompts, finishing the book prompt leaves isTouchFirst
					// true, so taps then act in every state again.
					isTouchFirst = true;
					isBookNext = false;
				}
				// Prompts for the first transformation are checked apart from the item prompts.
				// After them the same tap still reaches the state switch below.
				if (isKiteFirstNext) {
					stage.getProcessManager().restart();
					stage.getProcessManager().getMenuManager().hideFirstMenu();
					stage.getProcessManager().getMenuManager().hidePauseMenu();
					isTouchFirst = true;
					isKiteFirstNext = false;
					stage.getProcessManager().setKiteFirst(false);
				} else if (isWolfFirstNext) {
					stage.getProcessManager().restart();
					stage.getProcessManager().getMenuManager().hideFirstMenu();
					stage.getProcessManager().getMenuManager().hidePauseMenu();
					isTouchFirst = true;
					isWolfFirstNext = false;
					stage.getProcessManager().setWolfFirst(false);
				} else if (isBirdFirstNext) {
					stage.getProcessManager().restart();
					stage.getProcessManager().getMenuManager().hideFirstMenu();
					stage.getProcessManager().getMenuManager().hidePauseMenu();
					isTouchFirst = true;
					isBirdFirstNext = false;
					stage.getProcessManager().setBirdFirst(false);
				}
				switch (state) {
				case WOLF:
					// A jump starts only when the wolf stands exactly on the floor y of 44.5,
					// where moveWolf() clamps it. leadForce 2400 outweighs wolfForce 800, giving a
					// net 1600 upward on top of vSpeed 1000. The tilt time is (30 - rotation) / 30
					// s, for example 1 s from 0 degrees or 0.5 s from 15 degrees.
					if (getY() == 44.5f) {
						leadForce = 2400;
						vSpeed = 1000;
						addAction(Actions.rotateTo(30, (30 - getRotation()) / 30,
								Interpolation.exp5Out));
					}
					if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped) {
						if (getY() == 44.5f&&PreferenceData.getSound()) {
							stage.getAsset().audio.frogjumpattack.play();
						}
					}
					// The plain wolf sound plays only when neither the frog nor the car skill is
					// equipped. The car case plays no jump sound here.
					if (!RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped&&
							!RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.car].isEquiped) {
						if (getY() == 44.5f && PreferenceData.getSound()) {
							stage.getAsset().audio.wolfjump.play();
						}
					}
					break;
				case BIRD:
					// moveBird() subtracts vPosition from y, so a negative vSpeed already moves
					// up. With lift 1080 against pull 400, the net upward acceleration is 680.
					leadForce = 1080;
					vSpeed = -40;
					break;
				case KITE:
				case KITE_ATTACK:
					if (!RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.boat].isEquiped&&
							!RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.dragon].isEquiped) {
						if (PreferenceData.getSound()) {
							stage.getAsset().audio.kitedown.play();
						}
					}
					// moveKite() adds vPosition to y, so the signs are reversed: a touch makes the
					// kite sink. Lift 960 beats the upward kiteForce of 500, giving a net 460
					// downward, and vSpeed -20 starts that descent at once.
					leadForce = 960;
					vSpeed = -20;
					break;
				case NORMAL:
					// Each run started from NORMAL uses up one law charge and one luck charge.
					// With zero charges the effect is switched off for this run. The cloth worn
					// now gives the run its spare lives.
					flyUp();
					if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped) {
						numLife = 1;
					}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped) {
						numLife = 2;
					}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped) {
						numLife = 3;
					}else {
						numLife = 0;
					}
					if (PreferenceData.law > 0) {
						PreferenceData.decLaw(1);
						stage.getProcessManager().getEnemyManager().setLaw(true);
					}else {
						stage.getProcessManager().getEnemyManager().setLaw(false);
					}
					if (PreferenceData.luck > 0) {
						PreferenceData.decLuck(1);
						stage.getProcessManager().getPropManager().setLuck(true);
					}else {
						stage.getProcessManager().getPropManager().setLuck(false);
					}
					break;
				case NORMAL_ATTACK:
				case WOLF_ATTACK:
					break;
				// A tap flips between lanes. On the floor, or moving to it, the character heads
				// for the ceiling, and the reverse from the ceiling.
				case MOVE_DOWN:
				case MOVE_DOWNING:
					moveUp();
					break;
				case MOVE_UP:
				case MOVE_UPING:
					moveDown();
					break;
				}
			}
		}
	}

	/**
	 * Releasing removes the lift in the physics states. The lane and normal states keep going on
	 * their own.
	 */
	public void touchUp() {
		switch (state) {
		case WOLF:
			leadForce = 0;
			// clearActions() always empties the queue, so the size check below is false only when
			// flyDown() has just queued its move.
			clearActions();
			// Below the jump ceiling, for example 430 * 0.3 = 129 px for the plain wolf, and with
			// the shift frames still at the bottom layer (the transformation has not finished),
			// the character falls back to normal with flyDown().
			if (getY() < 430 * wolfHeight) {
				clearActions();
				if (animations.get(0)==shiftAnimation) {
					flyDown();
				}
			}
			// Untilts at 60 degrees per second, for example 0.5 s from 30 degrees.
			if (getActions().size == 0) {
				addAction(Actions.rotateTo(0, getRotation() / 60,
						Interpolation.linear));
			}
			break;
		case BIRD:
			leadForce = 0;
			break;
		case KITE:
		case KITE_ATTACK:
			leadForce = 0;
			break;
		case NORMAL:
		case FLY_UP:
			break;
		case MOVE_UP:
		case MOVE_UPING:
			break;
		case MOVE_DOWN:
		case MOVE_DOWNING:
			break;
		}
	}

	/**
	 * Does nothing at all while paused, not even advancing keyTime, so animations and timers hold
	 * still.
	 */
	public void step(float delta) {
		if (!pauseFlag) {
			// Tutorial prompts fire when the first enemy is within 100 px ahead, the first spine
			// within 190 px, or the first gold or book within 100 px. Each pauses the process and
			// sets isTouchFirst so the next tap in any state closes the prompt.
			if (isFirst) {
				if (!isEnemyFirst
						&& stage.getProcessManager().getEnemyManager()
								.getFirstEnemy() != null
						&& stage.getProcessManager().getEnemyManager()
								.getFirstEnemy().getX() - getX() < 100) {
					stage.getProcessManager().pauseForLead();
					stage.getProcessManager().getMenuManager()
							.showFirstMenu(FirstMenu.enemy);
					isTouchFirst = true;
					isEnemyFirst = true;
				}
				// The enemy check is separate, but the spine, gold and book checks form one chain,
				// so at most one of them can fire per frame.
				if (!isSpineFirst
						&& stage.getProcessManager().getPropManager()
								.getFirstSpine() != null
						&& stage.getProcessManager().getPropManager()
								.getFirstSpine().getX() - getX() < 190) {
					stage.getProcessManager().pauseForLead();
					stage.getProcessManager().getMenuManager()
							.showFirstMenu(FirstMenu.spine);
					isTouchFirst = true;
					isSpineFirst = true;
				}else if(!isGoldFirst
						&& stage.getProcessManager().getPropManager()
								.getFirstGold() != null
						&& stage.getProcessManager().getPropManager()
								.getFirstGold().getX() - getX() < 100){
						stage.getProcessManager().pauseForLead();
						stage.getProcessManager().getMenuManager()
								.showFirstMenu(FirstMenu.gold);
						isTouchFirst = true;
						isGoldFirst = true;
				}else if(!isBookFirst
						&& stage.getProcessManager().getPropManager()
								.getFirstBook() != null
						&& stage.getProcessManager().getPropManager()
								.getFirstBook().getX() - getX() < 100){
						stage.getProcessManager().pauseForLead();
						stage.getProcessManager().getMenuManager()
								.showFirstMenu(FirstMenu.skill);
						isTouchFirst = true;
						isBookFirst = true;
				}
				// Past 200 distance units the tutorial ends for good. The flag is cleared in both
				// places, the scoreboard is saved, 8888 gold is added and shown, and a text
				// message pauses the run. Clearing isFirst stops this from paying out again.
				if (stage.getProcessManager().getBackendManager().getDistance() > 200) {
					stage.getProcessManager().setFirst(false);
					isFirst = false;
					stage.getProcessManager().getBackendManager().getMarkBoard().saveData();
					PreferenceData.addGold(8888);
					stage.getProcessManager().getBackendManager().updateGold();
		            stage.getProcessManager().getMenuManager().getTextMenu().show("恭喜你获得新手奖励8888金币");
		            stage.getProcessManager().pauseForLead();
				}
			}

			// A transformation prompt waits until keyTime passes 1 s after the transformation
			// began, since the transformation set keyTime to 0. The prompt then swaps ...First for
			// ...FirstNext so that touchDown() can close it.
			if (isKiteFirst && keyTime > 1) {
				stage.getProcessManager().pauseForLead();
				stage.getProcessManager().getMenuManager().showFirstMenu(FirstMenu.kite);
				isTouchFirst = true;
				isKiteFirst = false;
				isKiteFirstNext = true;
				keyTime = 0;
			}else if (isWolfFirst && keyTime>1) {
				stage.getProcessManager().pauseForLead();
				stage.getProcessManager().getMenuManager().showFirstMenu(FirstMenu.wolf);
				isTouchFirst = true;
				isWolfFirst = false;
				isWolfFirstNext = true;
				keyTime = 0;
			}else if (isBirdFirst&&keyTime>1) {
				stage.getProcessManager().pauseForLead();
				stage.getProcessManager().getMenuManager().showFirstMenu(FirstMenu.bird);
				isTouchFirst = true;
				isBirdFirst = false;
				isBirdFirstNext = true;
				keyTime = 0;
			}
			// keyTime advances after the prompt checks, so a reset there restarts the clock from
			// this frame's delta.
			keyTime += delta;
			stepBullet();
			switch (state) {
			case NORMAL:
				// Calling leadShape() every frame while NORMAL makes a cloth change before the run
				// show up at once and fills the role slots.
				leadShape();
				break;
			case MOVE_DOWN:
				break;
			case MOVE_UP:
				break;
			// A lane move ends when its moveTo action finishes. normalUp() then flips the sprite
			// to run on the ceiling, and normalDown() lands it on the floor.
			case MOVE_UPING:
				if (getActions().size == 0) {
					normalUp();
				}
				break;
			case MOVE_DOWNING:
				if (getActions().size == 0) {
					normalDown();
				}
				break;
			case WOLF:
				moveWolf();
				break;
			case BIRD:
				moveBird();
				break;
			case KITE:
				moveKite();
				break;
			// The attack ends when its snap and delay actions are done. With the frog skill the
			// frog layers are restored, because attack() swapped in the frog attack frames.
			case WOLF_ATTACK:
				if (getActions().size == 0) {
					state = WOLF;
					if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped) {
						animations.clear();
						animations.add(frogAnimation);
						animations.add(leadwolftransAnimation);
					}
				}
				break;
			case NORMAL_ATTACK:
				if (getActions().size == 0) {
					normalDown();
				}
				break;
			// DYING waits for the 0.4 s delay queued by dead(). Entering DEAD shrinks the sprite
			// to 0.75 and queues a 3 s spin of -1440 degrees plus a 5 s wait, and those 8 s gate
			// the menu path below.
			case DYING:
				if (getActions().size == 0) {
					state = DEAD;
					isRebornShow=false;
					stage.getProcessManager().getBackendManager().showPause(false);
					setScale(0.75f, 0.75f);
					animations.clear();
					animations.add(deadAnimation);
					addAction(Actions.sequence(Actions.rotateBy(-1440, 3,
							Interpolation.pow5Out), Actions.delay(5)));
				}
				break;
			// The corpse follows the physics body. Its pixel position is the body position times
			// the rate, lowered by an eighth of the actor height.
			case DEAD:
				bodyDead.step(delta);
				setX(bodyDead.getBody().getPosition().x * bodyDead.getRate());
				setY(bodyDead.getBody().getPosition().y * bodyDead.getRate()
						- getHeight() / 8);
				// Resetting keyTime to 0 every step after it advanced holds the body on a single
				// frame while the scroll speed is below 100.
				if (stage.getProcessManager().getSpeed() < 100) {
					deadAnimation.setPlayMode(Animation.REVERSED);
					keyTime = 0;
				} else {
					deadAnimation.setPlayMode(Animation.LOOP);
				}
				// Revival order is the cloth's spare lives, then stored lives
				// (PreferenceData.life, spent through decReborn), then the reborn menu, then one
				// boom, then the end menus. The first two branches revive on the first DEAD frame,
				// before the death spin ends.
				if (numLife > 0) {
					numLife--;
					reborn();
				} else if (PreferenceData.life > 0) {
                    PreferenceData.decReborn(1);
					reborn();
				} else {
					// isRebornShow was cleared on entering DEAD, so the reborn menu is shown once
					// per death.
					if (!isRebornShow) {
					   showRebornMenu();
					   isRebornShow = true;
					}
					// Once the death actions finish, lives are checked again, which lets a life
					// gained while the reborn menu is open revive the character.
					if (getActions().size == 0) {
						if (numLife > 0) {
							numLife--;
							reborn();
						} else if (PreferenceData.life > 0) {
							PreferenceData.decReborn(1);
							reborn();
						} else if (PreferenceData.boom>0&&numBoom==0) {
							PreferenceData.decBoom(1);
							numBoom++;
							boomStart();
						}else {
							showMenu();
						}
					}
					stage.getProcessManager().getBackendManager().showPause(false);
				}
				break;
			// While menus are shown, the corpse keeps simulating and the dead frames keep the same
			// speed rule as in DEAD.
			case MENU:
				if (stage.getProcessManager().getSpeed() < 100) {
					deadAnimation.setPlayMode(Animation.REVERSED);
					keyTime = 0;
				} else {
					deadAnimation.setPlayMode(Animation.LOOP);
				}
				bodyDead.step(delta);
				setX(bodyDead.getBody().getPosition().x * bodyDead.getRate());
				setY(bodyDead.getBody().getPosition().y * bodyDead.getRate()
						- getHeight() / 8);
				break;
			// Rocket flow: flyDownRocket() moves to y 120 in state ROCKET, rocketShape() plays 0.4
			// s of shift frames and then sets ROCKET_RUN, and rocketRun() queues a 9.2 s ride, so
			// its action check stays false while the ride runs.
			case ROCKET:
				if (getActions().size == 0) {
					rocketShape();
				}
				break;
			case ROCKET_RUN:
				if (getActions().size == 0) {
					rocketRun();
				}
				break;
			// flyDown() sets FLY_DOWN, so this branch runs only for a single frame after the ride.
			case ROCKET_OVER:
				stage.getProcessManager().downNormalSpeed();
				stage.getProcessManager().getBackendManager()
						.resetSpeedDistance();
				flyDown();
				break;
			// boatattackAnimation does not loop, so once its frames finish a shot is fired and the
			// boat layers return. The kite physics keeps running during the volley.
			case KITE_ATTACK:
				if (boatattackAnimation.isAnimationFinished(keyTime)) {
					shoot();
					animations.clear();
					animations.add(sailAnimation);
					sailAnimation.x = -8;	
					animations.add(leadwolftransAnimation);
					leadwolftransAnimation.y=20;				
					animations.add(boatAnimation);
					boatAnimation.y = -17;
					boatAnimation.x = -5;
					state = KITE;
				}
				moveKite();
				break;
			// While the bomb image is still falling, keyTime is held at 0 so the blast frames
			// start from their first frame when boomStart() adds them.
			case BOOM:
				if (boom.getActions().size!=0) {
					keyTime = 0;
				}
				if (boom.getActions().size == 0&&boomattack.isAnimationFinished(keyTime)) {
					boom();
					state=DEAD;
					animations.clear();
					animations.add(deadAnimation);
				}
				deadAnimation.setPlayMode(Animation.REVERSED);
				break;
			// After flyUp()'s two moves (1.25 s in all), the character descends into the rocket
			// ride if rockets are stocked and it is not the first game, and normally otherwise.
			case FLY_UP:
				if (getActions().size == 0) {
					if (getRocket() != 0 && !PreferenceData.isFirst()) {
						flyDownRocket();
					} else {
						flyDownStart();
					}
				}
				break;
			case FLY_DOWN:
				if (getActions().size == 0) {
					normalDown();
				}
				break;
			}
		}
	}

	public int getState() {
		return state;
	}
	/**
	 * Resets the animation clock, the physics, all queued actions, the size (to norAnimation), the
	 * rotation and the scale. The scale reset undoes both the ceiling flip from normalUp() and the
	 * death shrink.
	 */
	public void clearAction() {
		keyTime = 0;
		vSpeed = 0;
		vAccelerate = 0;
		vPosition = 0;
		getActions().clear();
		setWidth(norAnimation.width);
		setHeight(norAnimation.height);
		setRotation(0);
		setScale(1, 1);
	}

	public void leadShape() {
		// Cloth priority is dog, then bat, then ox, then the default look. touchDown() uses the
		// same order for the spare-life count (dog 1, bat 2, ox 3).
		if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped) {
			dogAnimation.x=0;
			dogAnimation.y=0;
			norAnimation=dogAnimation;
			attackAnimation=dogattackAnimation;
			roAnimation=dogroAnimation;
			// With the dog cloth, both fly slots point to one object, so its y offset of 2 is set
			// on the same field twice.
			flyDownAnimation = dogflyAnimation;	
			flyDownAnimation.y = 2;
			flyUpAnimation = dogflyAnimation;	
			flyUpAnimation.y = 2;	
			leadwolftransAnimation = dogwolftransAnimation;	
		}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped) {
			batAnimation.x=0;
			batAnimation.y=0;
			norAnimation=batAnimation;
			attackAnimation=batattackAnimation;
			roAnimation=batroAnimation;
			flyDownAnimation = batflyAnimation;	
			flyUpAnimation = batflyAnimation;	
			leadwolftransAnimation = batwolftransAnimation;
		}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped) {
			oxAnimation.x=0;
			oxAnimation.y=0;
			norAnimation=oxAnimation;
			attackAnimation=oxattackAnimation;
			roAnimation=oxroAnimation;
			flyDownAnimation = oxflyAnimation;	
			flyUpAnimation = oxflyAnimation;	
			leadwolftransAnimation = oxwolftransAnimation;
		}else {
			norAnimation = leadnorAnimation;
			attackAnimation = leadattackAnimation;
			roAnimation = leadroAnimation;
			flyDownAnimation = leadflyDownAnimation;
			flyUpAnimation = leadflyUpAnimation;
	        leadwolftransAnimation = leadwolfAnimation;
		}
		// The actor size follows the chosen normal frame, which getRect(), isCeil() and the lane
		// moves all depend on.
		setWidth(norAnimation.width);
		setHeight(norAnimation.height);
	}

	public void addRocket() {  
		PreferenceData.addRocket(1);
	}

	/**
	 * The rocket count lives in PreferenceData, so it persists beyond this actor.
	 */
	public void decRocket() {
		PreferenceData.decRocket(1);
		getRocket();
	}

	public int getRocket() {
		return PreferenceData.rocket;
	}

	/**
	 * Spends one rocket, then shows shift frames for 0.4 s before the run action sets ROCKET_RUN.
	 * step() then calls rocketRun() once that sequence is done.
	 */
	public void rocketShape() {
		clearAction();
		decRocket();
		animations.clear();
		animations.add(shiftAnimation);
		addAction(Actions.sequence(Actions.delay(0.4f), Actions.run(new Runnable() {
			@Override
			public void run() {
				state = ROCKET_RUN;
			}
		})));
		if (PreferenceData.getSound()) {
			stage.getAsset().audio.shift.play();
		}
	}

	/**
	 * Layers the rocket, the rider and the exhaust with fixed offsets and starts the speed-lines
	 * effect. After 9.2 s the state moves to ROCKET_OVER only if the process is running.
	 */
	public void rocketRun() {
		stage.getProcessManager().upRocketSpeed();
		animations.clear();
		animations.add(rocketAnimation);
		animations.add(leadwolftransAnimation);
		leadwolftransAnimation.x=14;		
		leadwolftransAnimation.y=15;
		animations.add(rocketfireAnimation);
		rocketfireAnimation.x=-5;
		rocketfireAnimation.y=7;			
		stage.getProcessManager().getBackendManager().getSpeedBack().start();
		addAction(Actions.sequence(Actions.delay(9.2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				if (stage.getProcessManager().isStart()) {
					state = ROCKET_OVER;
					stage.getProcessManager().getBackendManager().getSpeedBack().end();
				}
			}
		})));
	}

	/**
	 * propSpeed first holds the gap to a speed of 800, then the new speed minus that gap. If
	 * addSpeed() adds its argument, that is the speed before the boost: 500 gives a gap of 300,
	 * the speed rises to 800, and propSpeed returns to 500. step() has no DRAGON_RUN branch, so
	 * the character does not move vertically for the 10 s.
	 */
	public void dragonRun() {
		state = DRAGON_RUN;
		propSpeed = 800 - stage.getProcessManager().getSpeed();
		stage.getProcessManager().addSpeed(propSpeed);
		propSpeed = stage.getProcessManager().getSpeed() - propSpeed;
		stage.getProcessManager().getPropManager().pauseForNext();
		addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
			@Override
			public void run() {
				if (stage.getProcessManager().isStart()) {
				// Ends the dragon ride as a kite, restores the saved speed and restarts prop
				// spawning.
				state = KITE;
				stage.getProcessManager().orgSpeed(propSpeed);
				stage.getProcessManager().getPropManager().cancle();		
				stage.getProcessManager().getPropManager().start();
				}
			}
		})));
	}

	/**
	 * Takes the character off in a black tint, moving to (400, 480) in 0.75 s and then to (0, 576)
	 * in 0.5 s. step() waits for both moves before choosing the descent.
	 */
	public void flyUp() {
		state = FLY_UP;
		clearAction();
		setZIndex(5);
		setColor(0, 0, 0, 1);
		addAction(Actions.sequence(Actions.moveTo(400, 480, 0.75f),
				Actions.moveTo(0, 576, 0.5f)));
		animations.clear();
		animations.add(flyUpAnimation);
	}
	/**
	 * Descent time is (y - 44.5) / (speed * 3). From y 576 at speed 200 that is 531.5 / 600, about
	 * 0.89 s. On landing the normal frames appear and 80 is added to the speed. The trailing 1 s
	 * delay keeps FLY_DOWN until step() calls normalDown().
	 */
	public void flyDownStart() {
		state = FLY_DOWN;
		setColor(1, 1, 1, 1);
		setZIndex(15);
		addAction(Actions.sequence(Actions.moveTo(200, 44.5f, 
				(getY() - 44.5f)
				/ (stage.getProcessManager().getSpeed() * 3)), Actions.run(new Runnable() {
					@Override
					public void run() {
						animations.clear(); 
						animations.add(norAnimation);
						norAnimation.x=0;
						norAnimation.y=0;
						stage.getProcessManager().addSpeed(80);
					}
				}),Actions.delay(1)));
		animations.clear();
		animations.add(flyDownAnimation);	
	}
	/**
	 * Same descent as flyDownStart() but without the speed bonus or the delay. It is used after a
	 * transformation ends or a rocket ride is over.
	 */
	public void flyDown() {
		state = FLY_DOWN;
		setColor(1, 1, 1, 1);
		setZIndex(11);
		addAction(Actions.moveTo(200, 44.5f, 
				(getY() - 44.5f)
				/ (stage.getProcessManager().getSpeed() * 3)));
		animations.clear();
		animations.add(flyDownAnimation);
	}

	/**
	 * Stops at y 120 instead of the floor, ready for the rocket. It adds its layer without
	 * clearing, so the flyUp layer stays underneath.
	 */
	public void flyDownRocket() {
		state = ROCKET;
		setColor(1, 1, 1, 1);
		setZIndex(14);
		addAction(Actions.moveTo(200, 120, 
				(getY() - 120)
				/ (stage.getProcessManager().getSpeed() * 3)));
		animations.add(flyDownAnimation);
	}

	/**
	 * Climbs at about 750 px per second with the spin frames. The time is (430 - y) / 750, for
	 * example about 0.51 s from the floor at 44.5.
	 */
	public void moveUp() {  
		state = MOVE_UPING;  
		clearAction();
		addAction(Actions.moveTo(getX(), 430 - getHeight(),
				(430 - getY()) / 750));
		animations.clear();
		animations.add(roAnimation); 
	}

	/**
	 * The time (y + height - 44.5) / 750 includes the sprite height, since on the ceiling the
	 * sprite is flipped around its centre.
	 */
	public void moveDown() {
		state = MOVE_DOWNING;
		if (PreferenceData.getSound()) {
			stage.getAsset().audio.rotate.play();
		}
		clearAction();
		addAction(Actions.moveTo(getX(), 44.5f,
				(getY() + getHeight() - 44.5f) / 750));
		animations.clear();
		animations.add(roAnimation);
	}

	public void normalDown() {
		state = MOVE_DOWN;
		clearAction();
		animations.clear();
		animations.add(norAnimation);
		norAnimation.x=0;
		norAnimation.y=0;
	}

	/**
	 * A scaleY of -1 mirrors the sprite onto the ceiling. The next clearAction() sets the scale
	 * back to 1.
	 */
	public void normalUp() {
		state = MOVE_UP;
		clearAction();
		setScaleY(-1);
		animations.clear();
		animations.add(norAnimation);
	}

	/**
	 * Transformation sequence: the process is paused while fly-up frames show for 1.5 s, then
	 * shift frames for 0.4 s, then the wolf form drops to the floor and the speed rises by at most
	 * 200, never past 800. _flag 1 picks the frog sound and height, 2 the car, and any other value
	 * the wolf.
	 */
	public void wolf(final int _flag) {
		clearAction();
		if (PreferenceData.getSound()) {
			stage.getAsset().audio.shift.play();
		}
		animations.clear();
		animations.add(flyUpAnimation);
		stage.getProcessManager().restart();
		stage.getProcessManager().pause(); // 时间停
		state = PAUSE;
		skillPauseTag(0);
		addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable() {
					public void run() {
						animations.clear();
						animations.add(shiftAnimation);
						keyTime = 0;
					}
				}), Actions.delay(0.4f), Actions.run(new Runnable() {
					public void run() {
						// 速度跟随
						wolfShape();
						// Drop time is (y - 44.5) / (speed * 2) with exp5In easing, so the fall
						// speeds up toward the floor.
						addAction(Actions.moveTo(
								getX(),
								44.5f,
								(getY() - 44.5f)
										/ (stage.getProcessManager()
												.getSpeed() * 2),Interpolation.exp5In));
						stage.getProcessManager().restart();
						state = WOLF;
						stage.getProcessManager().getBackendManager().getSpeedBack()
								.start();
						// The boost is min(200, 800 - speed). At speed 700 that is 100, giving
						// 800, and propSpeed then becomes 600. At 500 the boost is 200, giving
						// 700, and propSpeed is 500 again. dead() hands this value to orgSpeed()
						// when the form is lost.
						propSpeed = 800 - stage.getProcessManager().getSpeed() > 200 ? 200
								: 800 - stage.getProcessManager().getSpeed();
						if (_flag == 1) {
							// Jump ceilings are 430 * 0.32 = 137.6 px for the frog, 430 * 0.28 =
							// 120.4 px for the car and 129 px for the wolf.
							wolfHeight = 0.32f; 
							if (PreferenceData.getSound()) {
								asset.audio.froghave.play();
							}	
							stage.getProcessManager().addSpeed(propSpeed);	
							propSpeed = stage.getProcessManager().getSpeed() - 200;
						}else if (_flag == 2) {
							if (PreferenceData.getSound()) {
								asset.audio.carhave.play();						
								asset.audio.caring.stop();
								asset.audio.caring.loop();
							}	
							wolfHeight = 0.28f;
							stage.getProcessManager().addSpeed(propSpeed);	
							propSpeed = stage.getProcessManager().getSpeed() - 200;
						}else {
							wolfHeight = 0.3f;
							stage.getProcessManager().addSpeed(propSpeed);
							propSpeed = stage.getProcessManager().getSpeed() - 200;
							if (PreferenceData.getSound()) {
								asset.audio.wolfhave.play();
							}							
						}
						leadForce = 0;
						// First wolf use: step() shows the wolf prompt after 1 s, and taps are
						// ignored until it appears because isTouchFirst is false and the state is
						// not NORMAL.
						if (stage.getProcessManager().getWolfFirst()) {
							isWolfFirst = true;
							isTouchFirst = false;
							keyTime = 0;
						}
					}
				})));
	}
	/**
	 * The mount is added first and the rider layer second, so the rider draws on top. The rider
	 * offsets depend on both the skill and the cloth.
	 */
	protected void wolfShape() {
		animations.clear(); 
		if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped) {
			animations.add(frogAnimation);		
			leadwolftransAnimation.x = -10;
			leadwolftransAnimation.y = 8;
			if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped) {
				leadwolftransAnimation.x = -15;
				leadwolftransAnimation.y = 6;
			}	
		}else if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.car].isEquiped) {
			animations.add(carAnimation);		
			leadwolftransAnimation.x = 12;
			leadwolftransAnimation.y = 5;
			if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped) {
				leadwolftransAnimation.x = 12;
				leadwolftransAnimation.y = 10;
			}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped) {
				leadwolftransAnimation.x = 12;
				leadwolftransAnimation.y = 9;
			}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped) {
				leadwolftransAnimation.x = 8;
				leadwolftransAnimation.y = 5;
			}	
		}else {
			animations.add(wolfAnimation);
			leadwolftransAnimation.x = 8;
			leadwolftransAnimation.y = 12;
		}
		animations.add(leadwolftransAnimation);
	}
	/**
	 * Same paused shift sequence as wolf(). _flag 2 picks the blackbird, which also sets the enemy
	 * alarm, and any other value the plain bird. The wing loop is stopped before looping so two
	 * copies never overlap.
	 */
	public void bird(final int _flag) {
		clearAction();
		if (PreferenceData.getSound()) {
			stage.getAsset().audio.shift.play();
		}
		state = PAUSE;
		animations.clear();
		animations.add(flyUpAnimation);
		stage.getProcessManager().restart();
		stage.getProcessManager().pause();
		skillPauseTag(1);
		addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable() {
					public void run() {
						animations.clear();
						animations.add(shiftAnimation);
						keyTime = 0;
					}
				}), Actions.delay(0.4f), Actions.run(new Runnable() {
					public void run() {
						// 速度跟随
						birdShape();
						stage.getProcessManager().restart();
						state = BIRD;
						stage.getProcessManager().getBackendManager().getSpeedBack()
								.start();
						propSpeed =  800
								- stage.getProcessManager().getSpeed() > 200 ? 200
								: 800 - stage.getProcessManager().getSpeed();
						if (_flag==2) {
							if (PreferenceData.getSound()) {
								asset.audio.blackbirdhave.play();		
								asset.audio.wing.stop();
								asset.audio.wing.loop();
							}												
							stage.getProcessManager()
							.addSpeed(propSpeed);
							propSpeed = stage.getProcessManager()
									.getSpeed() - 200;
							stage.getProcessManager().getEnemyManager().setAlarm(true);
						}else {
							if (PreferenceData.getSound()) {
								asset.audio.birdhave.play();			
								asset.audio.wing.stop();
								asset.audio.wing.loop();
							}						
							stage.getProcessManager()
							.addSpeed(propSpeed);
							propSpeed = stage.getProcessManager()
									.getSpeed() - 200;
						}
						leadForce = 0; 
						if (stage.getProcessManager().getBirdFirst()) {
							isBirdFirst = true;
							isTouchFirst = false;
							keyTime = 0;
						}
					}
				})));
	}
	/**
	 * With the blackbird, the rider sits between its body and its near wing. Otherwise the bird is
	 * drawn above the rider at y 30, or 28 when only the ox cloth is worn.
	 */
	protected void birdShape() {
		animations.clear();
		if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.blackbird].isEquiped) {
			animations.add(blackbirdAnimation);
			animations.add(flyUpAnimation);
			animations.add(blacksideAnimation);
			blackbirdAnimation.x = -11;
			blackbirdAnimation.y = 1;
			blacksideAnimation.x = 13;
			blacksideAnimation.y = 15;
			if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped) {
				blackbirdAnimation.x = -17;
				blackbirdAnimation.y = 1;
				blacksideAnimation.x = 7;
				blacksideAnimation.y = 15;
			}
		}else {
			animations.add(flyUpAnimation);
			animations.add(birdAnimation);
			birdAnimation.x = 6;
			birdAnimation.y = 30;
			if (!RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped
					&& !RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped
					&& RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped) {
				birdAnimation.x = 6;
				birdAnimation.y = 28;
			}	
		}
	}
	/**
	 * Same paused shift sequence as wolf(). _flag 1 boosts as a boat, 2 hands over to dragonRun()
	 * (which sets its own state and speed), and any other value is the plain kite.
	 */
	public void kite(final int _flag) {
		clearAction();
		if (PreferenceData.getSound()) {
			stage.getAsset().audio.shift.play();
		}
		state = PAUSE;
		animations.clear();
		animations.add(flyUpAnimation);
		stage.getProcessManager().restart();
		stage.getProcessManager().pause();
		skillPauseTag(2);
		addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable() {
					public void run() {
						animations.clear();
						animations.add(shiftAnimation);
						keyTime = 0;
					}
				}), Actions.delay(0.4f), Actions.run(new Runnable() {
					public void run() {
						// 速度跟随
						kiteShape();
						stage.getProcessManager().restart();
						state = KITE;
						stage.getProcessManager().getBackendManager().getSpeedBack()
								.start();
						propSpeed =  800
								- stage.getProcessManager().getSpeed() > 200 ? 200
								: 800 - stage.getProcessManager().getSpeed();
						if (_flag == 1) {
							stage.getProcessManager().addSpeed(propSpeed);
							propSpeed = stage.getProcessManager()
									.getSpeed() - 200;
							if (PreferenceData.getSound()) {
								stage.getAsset().audio.boathave.play();
							}	
						}else if(_flag==2){
							dragonRun();
							if (PreferenceData.getSound()) {
								asset.audio.dragonhave.play();
							}						
						}else {
							if (PreferenceData.getSound()) {
								asset.audio.kitehave.play();
							}						
							stage.getProcessManager().addSpeed(propSpeed);
							propSpeed = stage.getProcessManager()
									.getSpeed() - 200;
						}
						leadForce = 0;	
						if (stage.getProcessManager().getKiteFirst()) {
							isKiteFirst = true;
							isTouchFirst = false;
							keyTime = 0;
						}
					}
				})));
	}
	/**
	 * Boat: sail, rider and hull. Dragon: body, rider and side wing. Otherwise the kite sits above
	 * the rider at a fraction of the current actor height, for example 33 px for a 60 px sprite
	 * with the dog or bat cloth, or 36 px at 0.6.
	 */
	protected void kiteShape() {
		animations.clear();
		if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.boat].isEquiped) {
			animations.add(sailAnimation);
			sailAnimation.x = -8;
			animations.add(leadwolftransAnimation);
			leadwolftransAnimation.y=20;
			animations.add(boatAnimation);
			boatAnimation.y=-17;
			boatAnimation.x=-5;
		}else if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.dragon].isEquiped) {
			animations.add(dragonAnimation);
			animations.add(leadwolftransAnimation);
			leadwolftransAnimation.x=0;
			leadwolftransAnimation.y=15;
			animations.add(sideAnimation);
			sideAnimation.x=15;
			sideAnimation.y=-7;
		}else {
			animations.add(kiteAnimation);
			animations.add(flyUpAnimation);
			if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped) {
				kiteAnimation.x=0;
				kiteAnimation.y=getHeight() * 0.55f;
			}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped) {
				kiteAnimation.x=0;
				kiteAnimation.y=getHeight() * 0.55f;
			}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped) {
				kiteAnimation.x=5;
				kiteAnimation.y=getHeight() * 0.6f;
			}else {
				kiteAnimation.x=0;
				kiteAnimation.y=getHeight() * 0.6f;
			}		
		}
	}

	/**
	 * Steps the physics once per frame with the frame delta. With no lift, vSpeed grows by 800 per
	 * second and y falls. Landing clamps to 44.5 and clears vSpeed, and passing the jump ceiling
	 * calls touchUp() to cut the lift.
	 */
	public void moveWolf() {   	   
		    vSpeed += (wolfForce - leadForce) * Gdx.graphics.getDeltaTime();
			vPosition = vSpeed * Gdx.graphics.getDeltaTime();
			setY(getY() - vPosition);
			if (getY() < 44.5f) {
				setY(44.5f);			
				vSpeed = 0;
			}else if (getY() > 430 *wolfHeight) {
				touchUp();  		
			}
    }
	/**
	 * Clamped between the floor at 44.5 and the ceiling at 430 minus the actor height, with vSpeed
	 * cleared at either bound so the bird does not build up speed against it.
	 */
	public void moveBird() {		
		vSpeed += (birdForce - leadForce) * Gdx.graphics.getDeltaTime();
		vPosition = vSpeed * Gdx.graphics.getDeltaTime();
		setY(getY() - vPosition);
		if (getY() < 44.5f) {
			setY(44.5f);			
			vSpeed = 0;
		}else if (getY() > 430-getHeight()) {
			setY(430-getHeight());			
			vSpeed = 0;
		}
	}
	/**
	 * Here y grows by vPosition, so kiteForce lifts and a touch sinks. The same floor and ceiling
	 * clamps apply as in moveBird().
	 */
	public void moveKite() {
		vSpeed += (kiteForce - leadForce) * Gdx.graphics.getDeltaTime();
		vPosition = vSpeed * Gdx.graphics.getDeltaTime();
		setY(getY() + vPosition);
		if (getY() < 44.5f) {
			setY(44.5f);			
			vSpeed = 0;
		}else if (getY() > 430-getHeight()) {
			setY(430-getHeight());			
			vSpeed = 0;
		}
		// With the boat skill, every 5 s of flight swaps in the attack hull and enters
		// KITE_ATTACK. step() fires when those frames end.
		boatTime += Gdx.graphics.getDeltaTime();
		if (boatTime > 5&&RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.boat].isEquiped) {
			boatTime = 0;
			keyTime = 0;
			animations.clear();
			animations.add(sailAnimation);
			sailAnimation.x = -8;
			animations.add(leadwolftransAnimation);
			leadwolftransAnimation.y=20;	
			animations.add(boatattackAnimation);
			boatattackAnimation.y=-17;
			boatattackAnimation.x=-5;
			state = KITE_ATTACK;
		}
	}
	/**
	 * Same as reborn() except that it does not call restart() or setReborn() on the process.
	 */
	public void rebornBuy() {	
		clearAction();
		animations.clear();
		animations.add(shiftAnimation);
		setY(44.5f);
		state = PAUSE;
		stage.getProcessManager().getPropManager().cancle();
		stage.getProcessManager().getEnemyManager().cancle();
		stage.getProcessManager().getBackendManager().resetSpeedDistance();
		addAction(Actions.sequence(Actions.delay(0.4f),
				Actions.run(new Runnable() {
					public void run() {
						clearAction();
						stage.getProcessManager().upSpeed(propSpeed);
						addAction(Actions.moveTo(200, 44.5f, 0.1f));
						animations.clear();
						animations.add(norAnimation);
						state = MOVE_DOWN;
						stage.getProcessManager().getBackendManager().showPause(true);
					}
				})));
	}
	/**
	 * Clears props and enemies, shows 0.4 s of shift frames at floor height, then resumes.
	 * upSpeed() receives propSpeed, which dead() set to the speed at the moment of death.
	 */
	public void reborn() {		
		clearAction();
		animations.clear();
		animations.add(shiftAnimation);
		setY(44.5f);
		state = PAUSE;
		stage.getProcessManager().getPropManager().cancle();
		stage.getProcessManager().getEnemyManager().cancle();
		stage.getProcessManager().getBackendManager().resetSpeedDistance();
		addAction(Actions.sequence(Actions.delay(0.4f),
				Actions.run(new Runnable() {
					public void run() {
						clearAction();
						stage.getProcessManager().restart();
						stage.getProcessManager().upSpeed(propSpeed);
						stage.getProcessManager().getPropManager().setReborn();
						addAction(Actions.moveTo(200, 44.5f, 0.1f));
						animations.clear();
						animations.add(norAnimation);
						state = MOVE_DOWN;
						stage.getProcessManager().getBackendManager().showPause(true);
					}
				})));
	}
	/**
	 * A transformed character only loses its form: 0.4 s of shift frames, then flyDown(), the
	 * saved speed restored and, if phoenixLife is set, a new bird(0). Any other state really dies:
	 * the speed is saved for reborn(), the world slows, spawning pauses and the corpse body is
	 * placed at the actor.
	 */
	public void dead() {
		clearAction();
		if (state==WOLF&&RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.car].isBuyed) {
			asset.audio.caring.stop();
		}
		if (state==BIRD) {
			asset.audio.wing.stop();
		}		
		if (state == WOLF ||state==WOLF_ATTACK ||state == KITE ||state == KITE_ATTACK ||state == BIRD) {
			animations.clear();
			if (PreferenceData.getSound()) {
				stage.getAsset().audio.shift.play();
			}
			animations.add(shiftAnimation);
			state = PAUSE;
			stage.getProcessManager().pause();
			stage.getProcessManager().getPropManager().cancle();
			stage.getProcessManager().getEnemyManager().cancle();
			addAction(Actions.sequence(Actions.delay(0.4f),
					Actions.run(new Runnable() {
						public void run() {
							stage.getProcessManager().restart();
							flyDown();
							stage.getProcessManager().orgSpeed(propSpeed);
							stage.getProcessManager().getBackendManager().resetSpeedDistance();
							if (phoenixLife) {
								bird(0);
								phoenixLife = false;
							}
						}
					})));
			// The speed-lines effect ends at once, not after the 0.4 s delay.
			stage.getProcessManager().getBackendManager().getSpeedBack().end();
		} else {
			stage.getProcessManager().getBackendManager().getSpeedBack().end();
			state = DYING;
			if (PreferenceData.getSound()) {
				stage.getAsset().audio.shift.play();
			}
			propSpeed = stage.getProcessManager().getSpeed();
			stage.getProcessManager().slowDown();
			stage.getProcessManager().getPropManager().pauseForNext();
			stage.getProcessManager().getEnemyManager().pauseForNext();
			addAction(Actions.delay(0.4f));
			bodyDead.init(getX(), getY());
			animations.clear();
			animations.add(dyingAnimation);
		}
	}

	/**
	 * Repeated attacks are ignored while one is running. The wolf attack snaps to the floor with a
	 * moveTo that has no duration. The frog skill adds 5 gold, a 0.3 s delay and the gold popup.
	 * Other states swing for 0.2 s, after which step() calls normalDown().
	 */
	public void attack() {
		if (state == NORMAL_ATTACK || state == WOLF_ATTACK) {

		} else if (state == WOLF) {
			state = WOLF_ATTACK;
			clearAction();		
			addAction(Actions.sequence(Actions.moveTo(getX(),44.5f)));
			wolfShape();
			if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped) {
				stage.getProcessManager().getBackendManager().addGold(5);
				addAction(Actions.delay(0.3f));
				froggold();
				animations.clear();
				animations.add(frogattackAnimation);	
				animations.add(leadwolftransAnimation);
				if (PreferenceData.getSound()) {
					asset.audio.frogjumpattack.play();
				}
			}
		} else {
			state = NORMAL_ATTACK;
			if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped&&PreferenceData.getSound()) {
				stage.getAsset().audio.swordattack.play();
			}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped&&PreferenceData.getSound()) {
				stage.getAsset().audio.sljattack.play();
			}else if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped&&PreferenceData.getSound()) {
				asset.audio.dogattack.play();
			}else if (PreferenceData.getSound()) {
			stage.getAsset().audio.normalattack.play();
			}
			clearAction();
			addAction(Actions.delay(0.2f));
			animations.clear();
			animations.add(attackAnimation);				
		}
	}
	/**
	 * Removing the image first lets repeated attacks reuse it. The image appears at the sprite's
	 * top-right corner, fades while rising 10 px over 0.5 s, and then removes itself.
	 */
	public void froggold() {
		stage.getRoot().removeActor(froggold);
		froggold.setX(getX() + getWidth());
		froggold.setY(getY() + getHeight());
		stage.addActor(froggold);
		froggold.addAction(Actions.sequence(Actions.fadeIn(0.001f),
				Actions.parallel(Actions.fadeOut(0.5f),
						Actions.moveBy(0, 10, 0.5f)), Actions.run(new Runnable() {
					@Override
					public void run() {
						stage.getRoot().removeActor(froggold);
					}
				})));
	}

	/**
	 * The bat cloth fires only when no bullet is alive, and it also plays an attack. Because
	 * BoatFire shares the same list, a live boat shot also blocks the bat shot. Boat fire in kite
	 * states has no such limit.
	 */
	public void shoot() {
		if (bullets.size == 0&& RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped) {
			bullets.add(new Bullet(this, asset.lead.bullets[0]));
			attack();
		}else if(( state == KITE || state==KITE_ATTACK)&&RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.boat].isEquiped){
			bullets.add(new BoatFire(this, asset.lead.boatfires[0]));
			if (PreferenceData.getSound()) {
				stage.getAsset().audio.boatfire.play();
			}
		}
	}

	/**
	 * The bomb image starts at y 480 above the actor, turns 720 degrees in 1.3 s while falling
	 * onto the actor in 1.5 s, then is replaced by the blast layer with keyTime reset.
	 */
	public void boomStart() {
		boom.setX(getX());
		boom.setY(480);
		boom.addAction(Actions.sequence(
				Actions.parallel(Actions.rotateBy(720, 1.3f, Interpolation.pow5In),
						Actions.moveTo(getX(), getY(), 1.5f, Interpolation.pow5In)),
				Actions.run(new Runnable() {
					
					@Override
					public void run() {
						stage.getRoot().removeActor(boom);
						animations.add(boomattack);
						keyTime=0;
						// Emptying the bomb's action list lets the BOOM branch of step() see size
						// 0 and wait for the blast frames to finish.
						boom.getActions().clear();		
					}
				})));
		stage.addActor(boom);
		boom.setZIndex(1000);
		state=BOOM;
	}
	public void boom() {
		bodyDead.boom();
		// After the blast the body spins for 2 s and waits 8 s. Only then does the DEAD branch end
		// the run, as it does after any death.
		addAction(Actions.sequence(Actions.rotateBy(1440, 2, Interpolation.sine),
				Actions.delay(8)));
		stage.getProcessManager().boom();
		stage.getProcessManager().getBackendManager().showPause(false);
	}
	public Array<Bullet> getBullets() {
		return bullets;
	}

	/**
	 * Dead bullets leave both the list and the stage root. Removing through the iterator keeps the
	 * loop valid.
	 */
	public void stepBullet() {
		for (Iterator<Bullet> it = bullets.iterator(); it.hasNext();) {
			Bullet b = it.next();
			if (b.isDie) {
				it.remove();
				stage.getRoot().removeActor(b);
			}
		}

	}

	/**
	 * The normal hitbox is the central three quarters of the sprite, so a 80 x 60 sprite gives a
	 * box at (x + 10, y + 7.5) of 60 x 45. A frog wolf's box sits ahead of the sprite instead,
	 * from its right edge, half its width wide.
	 */
	public Rectangle getRect() {
		if (state == WOLF && RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped) {
			rect.set(getX() + getWidth(), getY() + getHeight() / 8, getWidth() / 2,
			getHeight() / 8 * 6);
		} else {
			rect.set(getX() + getWidth() / 8, getY() + getHeight() / 8, getWidth() / 8
					* 6, getHeight() / 8 * 6);
		}
		return rect;
	}

	/**
	 * The stage reads these groupings of state: for example, the character counts as attacking
	 * only while running on the floor, during an attack, or as a wolf.
	 */
	public boolean isAttack() {
		return state == MOVE_DOWN || state == NORMAL_ATTACK ||  state == WOLF
				||  state == WOLF_ATTACK;
	}
	public boolean isNormal() {
		return state == MOVE_DOWN ||  state == MOVE_DOWNING || state == MOVE_UP
				|| state== MOVE_UPING ||  state == NORMAL_ATTACK;
	}
	public boolean isProp() {
		return state!=MENU&&state!=DYING&&state!=DEAD&&state!=ROCKET
				&&state!=ROCKET_RUN&&state!=ROCKET_OVER&&state!=DRAGON_RUN;
	}
	public boolean isPlaying() {
		return state!=MENU;		
	}
	public boolean isRocket() {
		return state==ROCKET||state==ROCKET_RUN||state==ROCKET_OVER;		
	}
	public boolean isReady() {
		return state==NORMAL||state==FLY_UP||state==FLY_DOWN;		
	}
	public boolean isBullet() {
		return state == MOVE_DOWN;
	}
	public boolean isWolf() {
		return state == WOLF || state == WOLF_ATTACK ;
	}	
	public boolean isDead() {
		return state == DYING || state == DEAD || state == MENU;
	}
	/**
	 * True within 5 px of the ceiling, for example y of at least 365 for a 60 px sprite.
	 */
	public boolean isCeil() {
		return getY() >= 430 - getHeight() - 5;
	}
	public boolean isBird() {
		return state == BIRD;
	}
	public boolean isBoatBullet() {
		return state == KITE&&RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.boat].isEquiped;
	}
	public void pauseFlag(boolean _flag) {
		pauseFlag = _flag;
	}

	/**
	 * Runs only after the death actions finish. Rank values above 20 count as unranked, and such
	 * an entry joins the table if it beats the last score, by scanning from the top. A new
	 * distance rank opens input menu 0, a better existing one opens input menu 1, and otherwise
	 * the end menu shows. The money rank never changes which menu appears.
	 */
	public void showRecord() {
		if (getActions().size == 0) {
			state = MENU;
			stage.getProcessManager().pause();
			final int dis = stage.getProcessManager().getBackendManager().getDistance();
			final int rank = PreferenceData.getRank();
			final int moneyRank = PreferenceData.getMoneyRank();
			final int money = PreferenceData.getGold();
			if (money>PreferenceData.getMaxMoney()) {
				PreferenceData.putMaxMoney(money);
			}
			// Example with moneyScores 500, 300 and 100: unranked money 320 fails 500, passes 300
			// and gets rank 2.
			if (moneyRank > 20 && money >= RzbTextDataManager.moneyScores[RzbTextDataManager.moneyScores.length - 1]) {
				for (int i = 0; i < RzbTextDataManager.moneyScores.length; i++) {
					if (money >= RzbTextDataManager.moneyScores[i]) {
						PreferenceData.putMoneyRank(i+1);
						break;
					}
				}
			}else {
				// Rank 1 is skipped, since it cannot improve and index rank - 2 would be -1.
				// Otherwise the value must beat the entry one place higher to move up. Example:
				// with scores 500, 300, 100, rank 3 and money 350 give rank 2.
				if (moneyRank!=1&&moneyRank<=RzbTextDataManager.moneyScores.length&&money >= RzbTextDataManager.moneyScores[moneyRank - 2]) {
					for (int i = 0; i < moneyRank; i++) {
						if (money >= RzbTextDataManager.moneyScores[i]) {
							PreferenceData.putMoneyRank(i+1);
							break;
						}
					}
				}
			}
			if (rank > 20 && dis >= RzbTextDataManager.scores[RzbTextDataManager.scores.length - 1]) {
				for (int i = 0; i < RzbTextDataManager.scores.length; i++) {
					if (dis >= RzbTextDataManager.scores[i]) {
						PreferenceData.putRank(i+1);
						break;
					}
				}
				stage.getProcessManager().getMenuManager().showInputMenu(0);
			} else if(rank!=1&&rank<=RzbTextDataManager.scores.length&&dis >= RzbTextDataManager.scores[rank-2]){
				for (int i = 0; i < rank; i++) {
					if (dis >= RzbTextDataManager.scores[i]) {
						PreferenceData.putRank(i+1);						
						break;
					}
				}
			stage.getProcessManager().getMenuManager().showInputMenu(1);
			}else {
				stage.getProcessManager().getMenuManager().showEndMenu();
			}
		}
	}
	/**
	 * Saves the best distance, the scoreboard and the missions, then shows the award menu if
	 * PreferenceData.once is positive, the mission menu if any mission is active, and the record
	 * check otherwise.
	 */
	public void showMenu() {
		if (getActions().size == 0) {
			state = MENU;
			stage.getProcessManager().getMenuManager().getEndMenu().bestDistance=PreferenceData.getDistance();
			stage.getProcessManager().getBackendManager().getMarkBoard().saveData();
			stage.getProcessManager().getMissionManager().saveData();
			if (PreferenceData.once>0) {
				stage.getProcessManager().getMenuManager().showAwardMenu();
			}else if(stage.getProcessManager().getMissionManager().getActiveMission().size > 0){
				state = MENU;  		   
				stage.getProcessManager().getMenuManager().showMissionFinishMenu();
			}else {
				showRecord();
			}		
		}
	}

	public void showRebornMenu() {
		stage.getProcessManager().pauseForLead();
		stage.getProcessManager().getMenuManager().showRebornMenu();
	}	

	/**
	 * Greys the scene and starts dots at the sprite centre. _flag 0 picks the frog, car or wolf
	 * tag, 1 the blackbird or bird tag, and 2 the boat, dragon or kite tag, in the same priority
	 * order as the matching shape method.
	 */
	public void skillPauseTag(int _flag) {
		stage.getProcessManager().getBackendManager().setGrayVisible(true);
		stage.getProcessManager().getBackendManager().getDots().start(
				getX() + getWidth() / 2, getY() + getHeight() / 2);
		if (PreferenceData.getMusic()) {
			stage.getAsset().audio.preshape.loop(2);
			stage.getAsset().audio.preshape.play();
		}
		if(_flag==0){
			if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped) {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.FROG);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}else if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.car].isEquiped) {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.CAR);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}else {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.WOLF);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}
		}else if (_flag==1) {
			if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.blackbird].isEquiped) {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.BLACKBIRD);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}else {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.BIRD);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}
		}else if (_flag==2) {
			if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.boat].isEquiped) {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.BOAT);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}else if (RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.dragon].isEquiped) {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.DRAGON);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}else {
				stage.getProcessManager().getBackendManager().getSkillTag().setFlag(BackendManager.SkillTag.KITE);
				stage.getProcessManager().getBackendManager().getSkillTag().show();
			}
		}
	}
	/**
	 * Stops the looping sounds started by the car wolf and the bird, since those would keep
	 * playing after the state ends.
	 */
	public void stopSomeAudio() {
		if (state==WOLF&&RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.car].isEquiped) {
			asset.audio.caring.stop();
		}
		if (state==BIRD) {
			asset.audio.wing.stop();
		}		
	}
	/**
	 * Animation with a per-layer draw offset, plus a size and centre origin taken from the first
	 * frame. The overrides only pass through to Animation.
	 */
	protected class MyAnimation extends Animation {
		public float x = 0;
		public float y = 0;
		public float width, height, originX, originY;

		public MyAnimation(float frameDuration, TextureRegion... keyFrames) {
			super(frameDuration, keyFrames);
			// keyFrames must not be empty, since the size is read from index 0.
			width = keyFrames[0].getRegionWidth();
			height = keyFrames[0].getRegionHeight();
			originX = width / 2;
			originY = height / 2;
		}

		@Override
		public TextureRegion getKeyFrame(float stateTime, boolean looping) {
			return super.getKeyFrame(stateTime, looping);
		}

		@Override
		public boolean isAnimationFinished(float stateTime) {
			return super.isAnimationFinished(stateTime);
		}

		@Override
		public void setPlayMode(int playMode) {
			super.setPlayMode(playMode);
		}

	}
}
