/*
 * Loads and holds the game's images, sounds, music and font, and hands them out through public
 * group fields. The constructor queues five texture atlases and 38 audio files on a libGDX
 * AssetManager. Nothing is decoded until update() has been polled to true, and only then may
 * init() run. init() takes the finished atlases from the manager and builds the lead, prop, scene,
 * ui and city groups by region name. It then loads the font straight from disk and builds audio
 * from the manager's sounds and music. The groups are non-static inner classes that read the outer
 * atlas fields and manager, so they exist only after init(), and isLoaded records that.
 */
package com.zy.wsrz.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Each instance owns its own AssetManager, so every construction queues the whole asset list again
 * on a new manager.
 */
public class RzbAssetManager {

	/**
	 * Keyed by the exact path strings used in load(); init() and Audio.init() call get with the
	 * same strings, so a renamed file has to change in both places or get throws because that
	 * asset is not loaded.
	 */
	protected AssetManager manager;
	
	/**
	 * Loaded by loadFont() rather than through manager, so getProgress() does not count it, and it
	 * stays null until init() runs.
	 */
	public BitmapFont msyhFont;
	/**
	 * The group fields from lead down to audio are null from construction until init() assigns
	 * them.
	 */
	public AssetLead lead;
	public AssetProp prop;
	public AssetScene scene;
	public AssetUI ui;
	public AssetCity city;
	public Audio audio;
	/**
	 * Set only inside init() from the finished manager. Every image group's init() dereferences
	 * these, so they must be non-null before any group is created.
	 */
	protected TextureAtlas spriteAtlas;
	protected TextureAtlas uiAtlas;
	protected TextureAtlas cityAtlas;
	protected TextureAtlas actorAtlas;
	protected TextureAtlas addsAtlas;
	/**
	 * True only between a completed init() and the next load(). It tracks whether the groups were
	 * built, not whether the manager has finished, which update() reports.
	 */
	protected boolean isLoaded;
	
	/**
	 * Creates the manager and queues every asset at once. No file is read here, so construction
	 * returns quickly and leaves every group field null.
	 */
	public RzbAssetManager(){
		manager = new AssetManager();
		load();
	}
	
	/**
	 * Only queues work; the manager loads the files across later update() calls, in the order of
	 * the calls below, atlases first.
	 */
	public void load(){
	    manager.load("img/sprite.atlas", TextureAtlas.class);
	    manager.load("img/ui.atlas", TextureAtlas.class);
	    manager.load("img/city.atlas", TextureAtlas.class);
		manager.load("img/actor.atlas", TextureAtlas.class);
		manager.load("img/adds.atlas", TextureAtlas.class);
	    manager.load("audio/click.mp3", Sound.class);
	    manager.load("audio/enemydead.mp3", Sound.class);
	    manager.load("audio/equip.mp3", Sound.class);
	    // main and play are queued as Music, which libGDX streams, while every other entry is a
	    // Sound held fully in memory. Audio.init() must ask for each path with the same type,
	    // since get looks assets up by path and type together.
	    manager.load("audio/main.mp3", Music.class);
	    manager.load("audio/normalattack.mp3", Sound.class);
	    manager.load("audio/once.mp3", Sound.class);
	    manager.load("audio/play.mp3", Music.class);
	    manager.load("audio/rocketalarm.mp3", Sound.class);
	    manager.load("audio/rotate.mp3", Sound.class);
	    manager.load("audio/shift.mp3", Sound.class);
	    manager.load("audio/sljattack.mp3", Sound.class);
	    manager.load("audio/spine.mp3", Sound.class);
	    manager.load("audio/swordattack.mp3", Sound.class);
		manager.load("audio/award.mp3", Sound.class);
		manager.load("audio/awardfinish.mp3", Sound.class);
		manager.load("audio/awardnull.mp3", Sound.class);
		manager.load("audio/birddown.mp3", Sound.class);
		manager.load("audio/birdhave.mp3", Sound.class);
		manager.load("audio/boatfire.mp3", Sound.class);
		manager.load("audio/boathave.mp3", Sound.class);
		manager.load("audio/carhave.mp3", Sound.class);
		manager.load("audio/caring.mp3", Sound.class);
		manager.load("audio/dead.mp3", Sound.class);
		manager.load("audio/dogattack.mp3", Sound.class);
		manager.load("audio/dragonhave.mp3", Sound.class);
		manager.load("audio/froghave.mp3", Sound.class);
		manager.load("audio/frogjumpattack.mp3", Sound.class);
		manager.load("audio/kitedown.mp3", Sound.class);
		manager.load("audio/kitehave.mp3", Sound.class);
		manager.load("audio/missionfinish.mp3", Sound.class);
		manager.load("audio/phoenixhave.mp3", Sound.class);
		manager.load("audio/wolfhave.mp3", Sound.class);
		manager.load("audio/wolfjump.mp3", Sound.class);
		manager.load("audio/blackbirdhave.mp3", Sound.class);
		manager.load("audio/dead3.mp3", Sound.class);
		manager.load("audio/wing.mp3", Sound.class);
		manager.load("audio/gold.mp3", Sound.class);
		manager.load("audio/preshape.mp3", Sound.class);
		// Resets the flag, so the next init() runs its body again and rebuilds every group even if
		// one was built before.
		isLoaded = false;
	}
	
	/**
	 * Reports the flag, not manager state: before init() this is false even after update() has
	 * already returned true.
	 */
	public boolean isLoaded(){
		return isLoaded;
	}
	
	public boolean updateCity(){
		return false;
	}
 	
	public boolean updateNormalCity(){
		return false;
	}
	
	/**
	 * Passes through the manager's completion fraction, 0 before any queued asset is done and 1
	 * once all 43 are loaded; the font is not part of it.
	 */
	public float getProgress() {
		return manager.getProgress();
	}
	
	/**
	 * Each call advances loading by one step and returns true once the queue is empty. init()
	 * depends on this having returned true, because manager.get throws for an asset that is not
	 * loaded yet.
	 */
	public boolean update(){
		return manager.update();
	}
	
	/**
	 * Builds all groups once per load(): while isLoaded is true, further calls return without
	 * doing anything.
	 */
	public void init(){
		if(isLoaded == false){
			// The atlas fields must be set before any group is constructed. Each inner class
			// constructor reads spriteAtlas to addsAtlas directly, and a null atlas there throws
			// NullPointerException.
			spriteAtlas = manager.get("img/sprite.atlas", TextureAtlas.class);
			uiAtlas = manager.get("img/ui.atlas", TextureAtlas.class);
			cityAtlas = manager.get("img/city.atlas", TextureAtlas.class);
			actorAtlas = manager.get("img/actor.atlas", TextureAtlas.class);
			addsAtlas = manager.get("img/adds.atlas", TextureAtlas.class);
			// None of the groups reads another group's fields, so only the atlas assignments above
			// have to come first; the order among the groups themselves carries no dependency.
			lead = new AssetLead();
			prop = new AssetProp();
			scene = new AssetScene();
			ui = new AssetUI();
			city = new AssetCity();
			// The font does not depend on the manager; here it loads after the image groups and
			// before audio.
			loadFont();
			// Audio reads from manager directly rather than from the atlas fields, so it needs
			// only the finished queue.
			audio = new Audio();
			// Set last, so if any group constructor throws, isLoaded stays false and a later
			// init() starts over from the atlas lookups.
			isLoaded = true;
		}
	}
	
	/**
	 * Public and unguarded: each call replaces msyhFont with a freshly loaded font from the
	 * internal font/font.fnt file, read synchronously on the calling thread.
	 */
	public void loadFont(){
		// The false argument leaves the font unflipped, which suits a y-up coordinate system.
		msyhFont = new BitmapFont(Gdx.files.internal("font/font.fnt"),false);
		// Halves the drawn size of every glyph; a glyph 32 pixels tall in the font file is drawn
		// 16 pixels tall.
		msyhFont.setScale(0.5f);
	}

	/**
	 * Item, enemy, pickup and reward art, taken mostly from spriteAtlas and actorAtlas. It is a
	 * non-static inner class and can only be built after the outer init() has assigned the atlases.
	 */
	public class AssetProp {
		public TextureRegion[] props;
		public TextureRegion[] cloths;
		public TextureRegion[] skills;
		public TextureRegion[] enemyRedDeads;
		public TextureRegion[] enemyReds;
		public TextureRegion enemyRedAlarm;
		public TextureRegion[] enemyBlues;
		public TextureRegion[] enemyBlueDeads;
		public TextureRegion enemyBlueAlarm;
		public TextureRegion[] books;
		public TextureRegion bookdying;
		public TextureRegion kite;
		public TextureRegion[] golds;
		public TextureRegion[] goldflashs;
		public TextureRegion[] balks;
		public TextureRegion spine;
		public TextureRegion[] wolfs;
		public TextureRegion[] birds;
		public TextureRegion[] rocketalarms;
		public TextureRegion[] rockets;
		public TextureRegion blade;
		public TextureRegion boom;
		public TextureRegion[] boomattacks;
		public TextureRegion awardbtn2;
		public TextureRegion awardbtn1;
		public TextureRegion awardtitle;
		public TextureRegion awardbooma;
		public TextureRegion awardboomn;
		public TextureRegion awardgolda;
		public TextureRegion awardgoldn;
		public TextureRegion awardgoldsa;
		public TextureRegion awardgoldsn;
		public TextureRegion awardoncea;
		public TextureRegion awardoncen;
		public TextureRegion awardlifea;
		public TextureRegion awardlifen;
		public TextureRegion awardnulla;
		public TextureRegion awardnulln;
		public TextureRegion awardrocketa;
		public TextureRegion awardrocketn;
		public TextureRegion awardlawa;
		public TextureRegion awardlawn;
		public TextureRegion awardlucka;
		public TextureRegion awardluckn;
		public TextureRegion awardcitya;
		public TextureRegion awardcityn;
		public TextureRegion menuback;
		public TextureRegion[] onces;
		public TextureRegion[] oncemore;

		/**
		 * Runs init() at once, so creating this group immediately reads spriteAtlas, actorAtlas
		 * and addsAtlas from the outer instance.
		 */
		public AssetProp(){
			init();
		}
		/**
		 * Public, so calling it again re-reads every region from the current atlases and replaces
		 * each array with a newly allocated one.
		 */
		public void init(){
			enemyReds = new TextureRegion[4];
			// TextureAtlas.findRegion returns null for a name the atlas does not contain, so a
			// misspelt name leaves a null entry that fails only when drawn. This holds for every
			// lookup in these groups.
			enemyReds[0] = spriteAtlas.findRegion("enemyred1");
			enemyReds[1] = spriteAtlas.findRegion("enemyred2");
			enemyReds[2] = spriteAtlas.findRegion("enemyred3");
			enemyReds[3] = spriteAtlas.findRegion("enemyred4");
			
			enemyRedDeads = new TextureRegion[4];
			enemyRedDeads[0] = spriteAtlas.findRegion("enemyreddead1");
			enemyRedDeads[1] = spriteAtlas.findRegion("enemyreddead2");
			enemyRedDeads[2] = spriteAtlas.findRegion("enemyreddead3");
			enemyRedDeads[3] = spriteAtlas.findRegion("enemyreddead4");
			
			enemyRedAlarm = spriteAtlas.findRegion("enemyredalarm");
			
			enemyBlues = new TextureRegion[4];
			enemyBlues[0] = spriteAtlas.findRegion("enemyblue1");
			enemyBlues[1] = spriteAtlas.findRegion("enemyblue2");
			enemyBlues[2] = spriteAtlas.findRegion("enemyblue3");
			enemyBlues[3] = spriteAtlas.findRegion("enemyblue4");
			
			enemyBlueDeads = new TextureRegion[4];
			enemyBlueDeads[0] = spriteAtlas.findRegion("enemybluedead1");
			enemyBlueDeads[1] = spriteAtlas.findRegion("enemybluedead2");
			enemyBlueDeads[2] = spriteAtlas.findRegion("enemybluedead3");
			enemyBlueDeads[3] = spriteAtlas.findRegion("enemybluedead4");
			
			enemyBlueAlarm = spriteAtlas.findRegion("enemybluealarm");
			
			// Five slots over two images: indices 0, 1, 3 and 4 use book1 and only index 2 uses
			// book2, so stepping from 0 to 4 shows book2 once, in the middle.
			books = new TextureRegion[5];
			books[0] = spriteAtlas.findRegion("book1");
			books[1] = spriteAtlas.findRegion("book1");
			books[2] = spriteAtlas.findRegion("book2");
			books[3] = spriteAtlas.findRegion("book1");
			books[4] = spriteAtlas.findRegion("book1");
			
			// Looks up the same book2 region that books[2] holds.
			bookdying = spriteAtlas.findRegion("book2");
			
			kite = spriteAtlas.findRegion("kite");
			
			golds = new TextureRegion[4];
			golds[0] = spriteAtlas.findRegion("gold1");
			golds[1] = spriteAtlas.findRegion("gold2");
			golds[2] = spriteAtlas.findRegion("gold3");
			golds[3] = spriteAtlas.findRegion("gold4");
			
			goldflashs = new TextureRegion[4];
			goldflashs[0] = spriteAtlas.findRegion("goldc1");
			goldflashs[1] = spriteAtlas.findRegion("goldc2");
			goldflashs[2] = spriteAtlas.findRegion("goldc3");
			goldflashs[3] = spriteAtlas.findRegion("goldc4");
			
			balks = new TextureRegion[3];
			balks[0] = spriteAtlas.findRegion("balk1");
			balks[1] = spriteAtlas.findRegion("balk2");
			balks[2] = spriteAtlas.findRegion("balk3");
			
			birds = new TextureRegion[6];
			birds[0] = spriteAtlas.findRegion("bird1");
			birds[1] = spriteAtlas.findRegion("bird2");
			birds[2] = spriteAtlas.findRegion("bird3");
			birds[3] = spriteAtlas.findRegion("bird4");
			birds[4] = spriteAtlas.findRegion("bird5");
			birds[5] = spriteAtlas.findRegion("bird6");
			
			wolfs = new TextureRegion[5];
			wolfs[0] = spriteAtlas.findRegion("wolf1");
			wolfs[1] = spriteAtlas.findRegion("wolf2");
			wolfs[2] = spriteAtlas.findRegion("wolf3");
			wolfs[3] = spriteAtlas.findRegion("wolf4");
			wolfs[4] = spriteAtlas.findRegion("wolf5");
			
			spine = spriteAtlas.findRegion("spine");
			
			rocketalarms = new TextureRegion[5];
			rocketalarms[0] = spriteAtlas.findRegion("rocketalarm1");
			rocketalarms[1] = spriteAtlas.findRegion("rocketalarm2");
			rocketalarms[2] = spriteAtlas.findRegion("rocketalarm3");
			rocketalarms[3] = spriteAtlas.findRegion("rocketalarm4");
			rocketalarms[4] = spriteAtlas.findRegion("rocketalarm5");
			
			rockets = new TextureRegion[4];
			rockets[0] = spriteAtlas.findRegion("rocket1");
			rockets[1] = spriteAtlas.findRegion("rocket2");
			rockets[2] = spriteAtlas.findRegion("rocket3");
			rockets[3] = spriteAtlas.findRegion("rocket4");

			blade = spriteAtlas.findRegion("blade");
			
			// Each award item is a pair: the field ending in a takes the region ending in 2 and
			// the field ending in n takes the one ending in 1. For example awardgolda is
			// awardgold2 and awardgoldn is awardgold1. The button and title regions use plain
			// names.
			awardbtn1 = actorAtlas.findRegion("awardbtn1");
			awardbtn2 = actorAtlas.findRegion("awardbtn2");
			awardtitle = actorAtlas.findRegion("awardtitle");
			awardbooma = actorAtlas.findRegion("awardboom2");
			awardboomn = actorAtlas.findRegion("awardboom1");
			awardgolda = actorAtlas.findRegion("awardgold2");
			awardgoldn = actorAtlas.findRegion("awardgold1");
			awardgoldsa = actorAtlas.findRegion("awardgolds2");
			awardgoldsn = actorAtlas.findRegion("awardgolds1");
			awardoncea = actorAtlas.findRegion("awardonce2");
			awardoncen = actorAtlas.findRegion("awardonce1");
			awardlifea = actorAtlas.findRegion("awardlife2");
			awardlifen = actorAtlas.findRegion("awardlife1");
			awardnulla = actorAtlas.findRegion("awardnull2");
			awardnulln = actorAtlas.findRegion("awardnull1");
			awardrocketa = actorAtlas.findRegion("awardrocket2");
			awardrocketn = actorAtlas.findRegion("awardrocket1");
			awardlawa = actorAtlas.findRegion("awardlaw2");
			awardlawn = actorAtlas.findRegion("awardlaw1");
			awardlucka = actorAtlas.findRegion("awardluck2");
			awardluckn = actorAtlas.findRegion("awardluck1");
			awardcitya = actorAtlas.findRegion("awardcity2");
			awardcityn = actorAtlas.findRegion("awardcity1");
			
			// Filled from the buy1 to buy4 regions of actorAtlas, not from regions named after the
			// field.
			oncemore = new TextureRegion[4];
			oncemore[0] = actorAtlas.findRegion("buy1");
			oncemore[1] = actorAtlas.findRegion("buy2");
			oncemore[2] = actorAtlas.findRegion("buy3");
			oncemore[3] = actorAtlas.findRegion("buy4");
			
			// Same five-slot pattern as books: once2 only at index 2, once1 at the other four.
			onces = new TextureRegion[5];
			onces[0] = spriteAtlas.findRegion("once1");
			onces[1] = spriteAtlas.findRegion("once1");
			onces[2] = spriteAtlas.findRegion("once2");
			onces[3] = spriteAtlas.findRegion("once1");
			onces[4] = spriteAtlas.findRegion("once1");
			
			// Menu icons from actorAtlas in a fixed order: index 0 dog, 1 bat, 2 ox. cloths,
			// skills and props have lengths 3, 5 and 4, so any index past those throws
			// ArrayIndexOutOfBoundsException.
			cloths = new TextureRegion[3];
			cloths[0] = actorAtlas.findRegion("dogmenu");
			cloths[1] = actorAtlas.findRegion("batmenu");
			cloths[2] = actorAtlas.findRegion("oxmenu");
			
			// Index 0 holds frogmenu and index 4 blackbirdmenu, in the order listed.
			skills = new TextureRegion[5];
			skills[0] = actorAtlas.findRegion("frogmenu");
			skills[1] = actorAtlas.findRegion("carmenu");
			skills[2] = actorAtlas.findRegion("boatmenu");
			skills[3] = actorAtlas.findRegion("dragonmenu");
			skills[4] = actorAtlas.findRegion("blackbirdmenu");
			
			props = new TextureRegion[4];
			props[0] = actorAtlas.findRegion("xinmenu");
			props[1] = actorAtlas.findRegion("rocketmenu");
			props[2] = actorAtlas.findRegion("boommenu");
			props[3] = actorAtlas.findRegion("citymenu");
			
			// Five attack frames, boomattack1 to boomattack5 at indices 0 to 4, separate from the
			// single boom region below.
			boomattacks = new TextureRegion[5];
			boomattacks[0] = spriteAtlas.findRegion("boomattack1");
			boomattacks[1] = spriteAtlas.findRegion("boomattack2");
			boomattacks[2] = spriteAtlas.findRegion("boomattack3");
			boomattacks[3] = spriteAtlas.findRegion("boomattack4");
			boomattacks[4] = spriteAtlas.findRegion("boomattack5");
			
			boom = spriteAtlas.findRegion("boom");
			
			// From addsAtlas, unlike the rest of this group.
			menuback = addsAtlas.findRegion("menuback");
		}
	}

	/**
	 * Backgrounds, in-run HUD digits and main-menu art, built from spriteAtlas, uiAtlas,
	 * actorAtlas and addsAtlas. It has the same construction rule as AssetProp.
	 */
	public class AssetScene {
		public TextureRegion[] bgs;
		public TextureRegion moon;
		public TextureRegion moonNight;
		public TextureRegion house;
		public TextureRegion eave;
		public TextureRegion floor;
		public TextureRegion[] golds;
		public TextureRegion gold;
		public TextureRegion[] meters;
		public TextureRegion meter;
		public TextureRegion missionfinishback;
		public TextureRegion missionfinishtitle;
		public TextureRegion missionfinishbutton;
		public TextureRegion pause;
		public TextureRegion[] recordMeters;
		public TextureRegion[] starttexts;
		public TextureRegion[] intexts;
		public TextureRegion grayBack;
		public TextureRegion rank;
		public TextureRegion rankbtn;
		public TextureRegion high;
		public TextureRegion maxDis;
		public TextureRegion missionBtn;
		public TextureRegion missionBtnd;
		public TextureRegion propBtn;
		public TextureRegion propBtnd;
		public TextureRegion[] dls;
		public TextureRegion title;
		public TextureRegion skillBtn;
		public TextureRegion skillBtnd;
		public TextureRegion actorBtn;
		public TextureRegion actorBtnd;
		public TextureRegion tree;
		
		/**
		 * Runs init() at once, so all four atlases it uses must already be set.
		 */
		public AssetScene(){
			init();
		}
		
		/**
		 * Several region names here, such as g0 to g9 and k0 to k9, also exist in uiAtlas; the
		 * atlas named on each line decides which image comes back.
		 */
		public void init(){
			// Index i holds bg(i+1), so bgs[0] is bg1 and bgs[3] is bg4.
			bgs = new TextureRegion[4];
			bgs[0] = spriteAtlas.findRegion("bg1");
			bgs[1] = spriteAtlas.findRegion("bg2");
			bgs[2] = spriteAtlas.findRegion("bg3");
			bgs[3] = spriteAtlas.findRegion("bg4");
			
			moon = spriteAtlas.findRegion("moonnew");
			
			// From addsAtlas, while moon above comes from spriteAtlas.
			moonNight = addsAtlas.findRegion("moonnight");
			
			house = spriteAtlas.findRegion("house");
			
			eave = spriteAtlas.findRegion("eave");
			
			floor = spriteAtlas.findRegion("floor");
			
			// Two regions where the index equals the name's suffix: dls[0] is dl0 and dls[1] is
			// dl1.
			dls = new TextureRegion[2];
			dls[0] = actorAtlas.findRegion("dl0");
			dls[1] = actorAtlas.findRegion("dl1");
			
			title = actorAtlas.findRegion("title");
			
			tree = spriteAtlas.findRegion("treebg");
			
			// Index i holds region gi from spriteAtlas, so digit d of a number can be drawn with
			// golds[d]; for 307 that means golds[3], golds[0] and golds[7].
			golds = new TextureRegion[10];
			golds[0] = spriteAtlas.findRegion("g0");
			golds[1] = spriteAtlas.findRegion("g1");
			golds[2] = spriteAtlas.findRegion("g2");
			golds[3] = spriteAtlas.findRegion("g3");
			golds[4] = spriteAtlas.findRegion("g4");
			golds[5] = spriteAtlas.findRegion("g5");
			golds[6] = spriteAtlas.findRegion("g6");
			golds[7] = spriteAtlas.findRegion("g7");
			golds[8] = spriteAtlas.findRegion("g8");
			golds[9] = spriteAtlas.findRegion("g9");
			
			gold = spriteAtlas.findRegion("gl");
			
			// Same digit layout from the k0 to k9 regions, with the separate km region kept in
			// meter.
			meters = new TextureRegion[10];
			meters[0] = spriteAtlas.findRegion("k0");
			meters[1] = spriteAtlas.findRegion("k1");
			meters[2] = spriteAtlas.findRegion("k2");
			meters[3] = spriteAtlas.findRegion("k3");
			meters[4] = spriteAtlas.findRegion("k4");
			meters[5] = spriteAtlas.findRegion("k5");
			meters[6] = spriteAtlas.findRegion("k6");
			meters[7] = spriteAtlas.findRegion("k7");
			meters[8] = spriteAtlas.findRegion("k8");
			meters[9] = spriteAtlas.findRegion("k9");
			
			meter = spriteAtlas.findRegion("km");
			
			// The same uiAtlas region as ui.listitem.
			missionfinishback = uiAtlas.findRegion("listitem");
			missionfinishtitle = actorAtlas.findRegion("missionfinishtitle");
			missionfinishbutton = actorAtlas.findRegion("missionaward");
			pause = spriteAtlas.findRegion("pause");
			
			// A third digit set, moon0 to moon9, again indexed by digit value.
			recordMeters = new TextureRegion[10];
			recordMeters[0] = spriteAtlas.findRegion("moon0");
			recordMeters[1] = spriteAtlas.findRegion("moon1");
			recordMeters[2] = spriteAtlas.findRegion("moon2");
			recordMeters[3] = spriteAtlas.findRegion("moon3");
			recordMeters[4] = spriteAtlas.findRegion("moon4");
			recordMeters[5] = spriteAtlas.findRegion("moon5");
			recordMeters[6] = spriteAtlas.findRegion("moon6");
			recordMeters[7] = spriteAtlas.findRegion("moon7");
			recordMeters[8] = spriteAtlas.findRegion("moon8");
			recordMeters[9] = spriteAtlas.findRegion("moon9");
			
			// starttexts and intexts are both five long and offset by one from their names: index
			// 0 holds starttext1 and in1, and index 4 holds starttext5 and in5.
			starttexts = new TextureRegion[5];
			starttexts[0] = actorAtlas.findRegion("starttext1");
			starttexts[1] = actorAtlas.findRegion("starttext2");
			starttexts[2] = actorAtlas.findRegion("starttext3");
			starttexts[3] = actorAtlas.findRegion("starttext4");
			starttexts[4] = actorAtlas.findRegion("starttext5");
			
			intexts = new TextureRegion[5];
			intexts[0] = actorAtlas.findRegion("in1");
			intexts[1] = actorAtlas.findRegion("in2");
			intexts[2] = actorAtlas.findRegion("in3");
			intexts[3] = actorAtlas.findRegion("in4");
			intexts[4] = actorAtlas.findRegion("in5");
			
			grayBack = spriteAtlas.findRegion("grayback");
			rank = actorAtlas.findRegion("ranktitle");
			rankbtn = actorAtlas.findRegion("ranktitlebtn");
			high = actorAtlas.findRegion("high");
			maxDis = actorAtlas.findRegion("maxdis");
			// Each button below comes in two regions, one whose name ends in d; that one goes into
			// the field with the same d suffix, for example missionBtnd from missionbtnd.
			missionBtn = actorAtlas.findRegion("missionbtn");
			missionBtnd = actorAtlas.findRegion("missionbtnd");
			propBtn = actorAtlas.findRegion("propbtn");
			propBtnd = actorAtlas.findRegion("propbtnd");
			skillBtn = actorAtlas.findRegion("skillbtn");
			skillBtnd = actorAtlas.findRegion("skillbtnd");
			actorBtn = actorAtlas.findRegion("actorbtn");
			actorBtnd = actorAtlas.findRegion("actorbtnd");
		}
	}

	/**
	 * Menu, shop, dialog and toast art, taken from uiAtlas and actorAtlas. It has the same
	 * construction rule as the other groups.
	 */
	public class AssetUI {
		public TextureRegion close;

		public TextureRegion listitem;

		public TextureRegion listitemcheck;
		public TextureRegion scrollback;
		public TextureRegion scrolldot;
		public TextureRegion[] missions;
		public TextureRegion[] shops;

		public TextureRegion mainmenu;
		public TextureRegion restart;
		public TextureRegion lantern;
		public TextureRegion lanterncheck;
		public TextureRegion buy;
		public TextureRegion buyed;
		public TextureRegion equip;
		public TextureRegion equiped;
		public TextureRegion unfinish;
		public TextureRegion finished;
		public TextureRegion goldban1;
		public TextureRegion goldban2;
		public TextureRegion[] golds;
		public TextureRegion kban;
		public TextureRegion[] meters;
		public TextureRegion textprop;
		public TextureRegion textpropcheck;
		public TextureRegion textskill;
		public TextureRegion textskillcheck;
		public TextureRegion textfashion;
		public TextureRegion textfashioncheck;
		public TextureRegion textmiss;
		public TextureRegion textmisscheck;
		public TextureRegion musicon;
		public TextureRegion musicoff;
		public TextureRegion soundon;
		public TextureRegion soundoff;
		public TextureRegion systemback;
		public TextureRegion aboutbutton;
		public TextureRegion helpbutton;
		public TextureRegion exitbutton;
		public TextureRegion ok;
		public TextureRegion no;
		public TextureRegion yes;
		public TextureRegion[] days;
		public TextureRegion dayget;
		public TextureRegion daytitle;
		public TextureRegion actorback;
		public TextureRegion actorselect;
		public TextureRegion actortitle;
		public TextureRegion qb50000;
		public TextureRegion rmb4;
		public TextureRegion rmb5;
		public TextureRegion toastEnemy;
		public TextureRegion toastSpine;
		public TextureRegion toastGold;
		public TextureRegion toastSkill;
		public TextureRegion toastKite;
		public TextureRegion toastWolf;
		public TextureRegion toastBird;
		public TextureRegion aboutContent;
		public TextureRegion btnMoreGame;
		public TextureRegion supergift;
		public TextureRegion daygift;
		public TextureRegion helpContent;
		public TextureRegion firstgifttitle;
		public TextureRegion xin;
		public TextureRegion xinback;
		public TextureRegion btnmoneyrank;
		public TextureRegion btnmoneytitle;
		public TextureRegion btnmissionall;

		/**
		 * Runs init() at once; it reads uiAtlas and actorAtlas only.
		 */
		public AssetUI(){
			init();
		}

		/**
		 * Most controls come from uiAtlas, while the daily, character-select, gift and ranking art
		 * comes from actorAtlas; a region looked up in the wrong atlas comes back null.
		 */
		public void init(){
			close = uiAtlas.findRegion("close");

			listitem = uiAtlas.findRegion("listitem");

			listitemcheck = uiAtlas.findRegion("listitemcheck");
			
			scrollback = uiAtlas.findRegion("scrollback");
			scrolldot = uiAtlas.findRegion("scrolldot");
			// mission1 to mission4 and shop1 to shop4 sit at indices 0 to 3 of their arrays.
			missions = new TextureRegion[4];
			missions[0] = uiAtlas.findRegion("mission1");
			missions[1] = uiAtlas.findRegion("mission2");
			missions[2] = uiAtlas.findRegion("mission3");
			missions[3] = uiAtlas.findRegion("mission4");
			
			shops = new TextureRegion[4];
			shops[0] = uiAtlas.findRegion("shop1");
			shops[1] = uiAtlas.findRegion("shop2");
			shops[2] = uiAtlas.findRegion("shop3");
			shops[3] = uiAtlas.findRegion("shop4");
			
			mainmenu = uiAtlas.findRegion("mainmenu");
			restart = uiAtlas.findRegion("restart");
			lantern = uiAtlas.findRegion("lantern");
			lanterncheck = uiAtlas.findRegion("lanterncheck");
			buy = uiAtlas.findRegion("buy");
			buyed = uiAtlas.findRegion("buyed");
			equip = uiAtlas.findRegion("equip");
			equiped = uiAtlas.findRegion("equiped");
			unfinish = uiAtlas.findRegion("unfinish");
			finished = uiAtlas.findRegion("finished");
			// Two separate regions, goldban1 and goldban2, kept in fields of matching names.
			goldban1 = uiAtlas.findRegion("goldban1");
			goldban2 = uiAtlas.findRegion("goldban2");
			
			// Same region names as scene.golds and scene.meters but read from uiAtlas, so they are
			// separate images. Index i again holds digit i.
			golds = new TextureRegion[10];
			golds[0] = uiAtlas.findRegion("g0");
			golds[1] = uiAtlas.findRegion("g1");
			golds[2] = uiAtlas.findRegion("g2");
			golds[3] = uiAtlas.findRegion("g3");
			golds[4] = uiAtlas.findRegion("g4");
			golds[5] = uiAtlas.findRegion("g5");
			golds[6] = uiAtlas.findRegion("g6");
			golds[7] = uiAtlas.findRegion("g7");
			golds[8] = uiAtlas.findRegion("g8");
			golds[9] = uiAtlas.findRegion("g9");
			
			kban = uiAtlas.findRegion("kban");
			
			meters = new TextureRegion[10];
			meters[0] = uiAtlas.findRegion("k0");
			meters[1] = uiAtlas.findRegion("k1");
			meters[2] = uiAtlas.findRegion("k2");
			meters[3] = uiAtlas.findRegion("k3");
			meters[4] = uiAtlas.findRegion("k4");
			meters[5] = uiAtlas.findRegion("k5");
			meters[6] = uiAtlas.findRegion("k6");
			meters[7] = uiAtlas.findRegion("k7");
			meters[8] = uiAtlas.findRegion("k8");
			meters[9] = uiAtlas.findRegion("k9");
			
			textprop = uiAtlas.findRegion("textprop");
			textpropcheck = uiAtlas.findRegion("textpropcheck");
			textskill = uiAtlas.findRegion("textskill");
			textskillcheck = uiAtlas.findRegion("textskillcheck");
			textfashion = uiAtlas.findRegion("textfashion");
			textfashioncheck = uiAtlas.findRegion("textfashioncheck");
			textmiss = uiAtlas.findRegion("textmiss");
			textmisscheck = uiAtlas.findRegion("textmisscheck");
			musicon = uiAtlas.findRegion("musicon");
			musicoff = uiAtlas.findRegion("musicoff");
			soundon = uiAtlas.findRegion("soundon");
			soundoff = uiAtlas.findRegion("soundoff");
			systemback = uiAtlas.findRegion("systemback");
			aboutbutton = uiAtlas.findRegion("aboutbutton");
			helpbutton = uiAtlas.findRegion("helpbutton");
			exitbutton = uiAtlas.findRegion("exitbutton");
			no = uiAtlas.findRegion("no");
			yes = uiAtlas.findRegion("yes");
			ok = uiAtlas.findRegion("ok");

			// Seven entries with days[i] taken from day(i+1), so days[6] is day7 and index 7 is
			// out of range.
			days = new TextureRegion[7];
			days[0] = actorAtlas.findRegion("day1");
			days[1] = actorAtlas.findRegion("day2");
			days[2] = actorAtlas.findRegion("day3");
			days[3] = actorAtlas.findRegion("day4");
			days[4] = actorAtlas.findRegion("day5");
			days[5] = actorAtlas.findRegion("day6");
			days[6] = actorAtlas.findRegion("day7");
			dayget = actorAtlas.findRegion("dayget");
			daytitle = actorAtlas.findRegion("daytitle");
			
			actorback = actorAtlas.findRegion("actorback");
			actorselect = actorAtlas.findRegion("actorselect");
			actortitle = actorAtlas.findRegion("actortitle");
			
			qb50000 = actorAtlas.findRegion("qb50000");
			rmb4 = actorAtlas.findRegion("rmb4");
			rmb5 = actorAtlas.findRegion("rmb5");

			// Looked up by the bare names 1 to 7 in uiAtlas, one name per field in the order
			// assigned here.
			toastEnemy = uiAtlas.findRegion("1");
			toastSpine = uiAtlas.findRegion("2");
			toastGold = uiAtlas.findRegion("3");
			toastSkill = uiAtlas.findRegion("4");
			toastKite = uiAtlas.findRegion("5");
			toastWolf = uiAtlas.findRegion("6");
			toastBird = uiAtlas.findRegion("7");

			btnMoreGame = uiAtlas.findRegion("moregame");

			// These gift, xin and title regions all come from actorAtlas, not uiAtlas.
			supergift = actorAtlas.findRegion("supergift");
			daygift = actorAtlas.findRegion("daygift");
			xin = actorAtlas.findRegion("xin");
			xinback = actorAtlas.findRegion("xinback");
			firstgifttitle = actorAtlas.findRegion("firstgifttitle");

			// Field and region names differ here: btnmoneyrank is moneyrankbutton, btnmoneytitle
			// is moneytitle and btnmissionall is missionallbutton.
			btnmoneyrank = actorAtlas.findRegion("moneyrankbutton");
			btnmoneytitle = actorAtlas.findRegion("moneytitle");
			btnmissionall = actorAtlas.findRegion("missionallbutton");
		}
	}

	/**
	 * Art for the city scene, all from cityAtlas.
	 */
	public class AssetCity {
		public TextureRegion[] bgs;
		public TextureRegion eave;
		public TextureRegion floor;
		public TextureRegion bg0;
		public TextureRegion door;
		public TextureRegion citytitle;

		/**
		 * Runs init() at once; cityAtlas is the only atlas it needs.
		 */
		public AssetCity() {
			init();
		}

		public void init(){

			// A one-element array: bgs[0] is citybg1, while citybg0 is kept apart in bg0.
			bgs = new TextureRegion[1];
			bgs[0] = cityAtlas.findRegion("citybg1");
			
			eave = cityAtlas.findRegion("cityeave");
			
			floor = cityAtlas.findRegion("cityfloor");
			
			bg0 = cityAtlas.findRegion("citybg0");
			
			door = cityAtlas.findRegion("citydoor");
			
			citytitle = cityAtlas.findRegion("citytitle");

		}
	}

	/**
	 * Sound and music handles fetched from the manager by the same path strings and types that
	 * load() queued; unlike the image groups it never touches the atlas fields.
	 */
	public class Audio {
		public Sound click;
		public Sound enemydead;
		public Sound equip;
		public Music main;
		public Sound normalattack;
		public Sound once;
		public Music play;
		public Sound rocketalarm;
		public Sound rotate;
		public Sound shift;
		public Sound sljattack;
		public Sound spine;
		public Sound swordattack;
		public Sound award;
		public Sound awardfinish;
		public Sound awardnull;
		public Sound birddown;
		public Sound birdhave;
		public Sound boatfire;
		public Sound boathave;
		public Sound carhave;
		public Sound caring;
		public Sound dead;
		public Sound dogattack;
		public Sound dragonhave;
		public Sound froghave;
		public Sound frogjumpattack;
		public Sound kitedown;
		public Sound kitehave;
		public Sound missionfinish;
		public Sound phoenixhave;
		public Sound wolfhave;
		public Sound wolfjump;
		public Sound blackbirdhave;
		public Sound dead3;
		public Sound wing;
		public Sound gold;
		public Sound preshape;
		
		/**
		 * Built last by the outer init(); every get here throws if its file has not finished
		 * loading.
		 */
		public Audio(){
			init();
		}
		
		/**
		 * Public, so calling it again re-fetches the handles the manager already holds for these
		 * paths.
		 */
		public void init(){
			click = manager.get("audio/click.mp3", Sound.class);
			enemydead = manager.get("audio/enemydead.mp3", Sound.class);
			equip = manager.get("audio/equip.mp3",  Sound.class);
			// Fetched as Music to match load(); asking for this path as Sound.class would fail,
			// since the manager stores it under the Music type.
			main = manager.get("audio/main.mp3", Music.class);
			normalattack = manager.get("audio/normalattack.mp3", Sound.class);
			once = manager.get("audio/once.mp3", Sound.class);
			// The second of the two Music entries; every other field in this group is a Sound.
			play = manager.get("audio/play.mp3", Music.class);
			rocketalarm = manager.get("audio/rocketalarm.mp3", Sound.class);
			rotate = manager.get("audio/rotate.mp3", Sound.class);
			shift = manager.get("audio/shift.mp3", Sound.class);
			sljattack = manager.get("audio/sljattack.mp3", Sound.class);
			spine = manager.get("audio/spine.mp3", Sound.class);
			swordattack = manager.get("audio/swordattack.mp3", Sound.class);
			award = manager.get("audio/award.mp3", Sound.class);
			awardfinish = manager.get("audio/awardfinish.mp3", Sound.class);
			awardnull = manager.get("audio/awardnull.mp3", Sound.class);
			birddown = manager.get("audio/birddown.mp3", Sound.class);
			birdhave = manager.get("audio/birdhave.mp3", Sound.class);
			boatfire = manager.get("audio/boatfire.mp3", Sound.class);
			boathave = manager.get("audio/boathave.mp3", Sound.class);
			carhave = manager.get("audio/carhave.mp3", Sound.class);
			caring = manager.get("audio/caring.mp3", Sound.class);
			dead = manager.get("audio/dead.mp3", Sound.class);
			dogattack = manager.get("audio/dogattack.mp3", Sound.class);
			dragonhave = manager.get("audio/dragonhave.mp3", Sound.class);
			froghave = manager.get("audio/froghave.mp3", Sound.class);
			frogjumpattack = manager.get("audio/frogjumpattack.mp3", Sound.class);
			kitedown = manager.get("audio/kitedown.mp3", Sound.class);
			kitehave = manager.get("audio/kitehave.mp3", Sound.class);
			missionfinish = manager.get("audio/missionfinish.mp3", Sound.class);
			phoenixhave = manager.get("audio/phoenixhave.mp3", Sound.class);
			wolfhave = manager.get("audio/wolfhave.mp3", Sound.class);
			wolfjump = manager.get("audio/wolfjump.mp3", Sound.class);
			blackbirdhave = manager.get("audio/blackbirdhave.mp3", Sound.class);
			dead3 = manager.get("audio/dead3.mp3", Sound.class);
			wing = manager.get("audio/wing.mp3", Sound.class);
			gold = manager.get("audio/gold.mp3", Sound.class);
			preshape = manager.get("audio/preshape.mp3", Sound.class);
		}
	}
	
	/**
	 * Player-character frames for every form, ride and skill, all from spriteAtlas. Its init() is
	 * protected, unlike the other groups.
	 */
	public class AssetLead {
		public TextureRegion[] normals;
		public TextureRegion[] normalAttacks;
		public TextureRegion[] shifts;
		public TextureRegion[] dyings;
		public TextureRegion[] deads;
		public TextureRegion flyup;
		public TextureRegion flydown;
		public TextureRegion[] bats;
		public TextureRegion[] batattacks;
		public TextureRegion[] batros;
		public TextureRegion[] dogs;
		public TextureRegion dogfly;
		public TextureRegion batfly;
		public TextureRegion oxfly;
		public TextureRegion[] dogattacks;
		public TextureRegion[] dogros;
		public TextureRegion[] rotations;
		public TextureRegion[] oxs;
		public TextureRegion[] oxattacks;
		public TextureRegion[] oxros;
		public TextureRegion rocket;
		public TextureRegion[] rocketfires;
		public TextureRegion[] leadwolftrans;
		public TextureRegion dogwolftrans;
		public TextureRegion batwolftrans;
		public TextureRegion oxwolftrans;
		public TextureRegion[] frogs;
		public TextureRegion[] frogattacks;
		public TextureRegion[] cars;
		public TextureRegion[] boats;
		public TextureRegion[] boatattacks;
		public TextureRegion[] boatfires;
		public TextureRegion[] sails;
		public TextureRegion[] sides;
		public TextureRegion dragon;
		public TextureRegion[] phoenixs;
		public TextureRegion[] blackbirds;
		public TextureRegion[] blacksides;
		public TextureRegion[] bullets;
		public TextureRegion froggold;
		public TextureRegion[] skilllights;
		public TextureRegion skillback;
		public TextureRegion skillblackbird;
		public TextureRegion skillboat;
		public TextureRegion skillcar;
		public TextureRegion skilldragon;
		public TextureRegion skillforg;
		public TextureRegion skillphoinex;
		public TextureRegion skillbird;
		public TextureRegion skillwolf;
		public TextureRegion skillkite;
		public TextureRegion skillline;
		
		/**
		 * Runs init() at once; spriteAtlas is the only atlas it reads.
		 */
		public AssetLead(){
			init();
		}
		
		/**
		 * Protected, so only this package and subclasses can run it again after construction.
		 */
		protected void init(){
			// Most arrays here take frames in name order, index i holding the region whose name
			// ends in i+1, as in normals[0] being lead1; blacksides and bats below are the
			// exceptions.
			normals = new TextureRegion[4];
			normals[0] = spriteAtlas.findRegion("lead1");
			normals[1] = spriteAtlas.findRegion("lead2");
			normals[2] = spriteAtlas.findRegion("lead3");
			normals[3] = spriteAtlas.findRegion("lead4");
			
			normalAttacks = new TextureRegion[4];
			normalAttacks[0] = spriteAtlas.findRegion("leadattack1");
			normalAttacks[1] = spriteAtlas.findRegion("leadattack2");
			normalAttacks[2] = spriteAtlas.findRegion("leadattack3");
			normalAttacks[3] = spriteAtlas.findRegion("leadattack4");
			
			shifts = new TextureRegion[4];
			shifts[0] = spriteAtlas.findRegion("shift1");
			shifts[1] = spriteAtlas.findRegion("shift2");
			shifts[2] = spriteAtlas.findRegion("shift3");
			shifts[3] = spriteAtlas.findRegion("shift4");
			
			dyings = new TextureRegion[4];
			dyings[0] = spriteAtlas.findRegion("dying1");
			dyings[1] = spriteAtlas.findRegion("dying2");
			dyings[2] = spriteAtlas.findRegion("dying3");
			dyings[3] = spriteAtlas.findRegion("dying4");
			
			deads = new TextureRegion[4];
			deads[0] = spriteAtlas.findRegion("dead1");
			deads[1] = spriteAtlas.findRegion("dead2");
			deads[2] = spriteAtlas.findRegion("dead3");
			deads[3] = spriteAtlas.findRegion("dead4");
			
			// Single poses rather than arrays. dogfly, batfly and oxfly reuse the dog1, bat1 and
			// ox1 regions that also appear in dogs, bats and oxs.
			flyup = spriteAtlas.findRegion("leadflyup");
			flydown = spriteAtlas.findRegion("leadflydown");
			dogfly = spriteAtlas.findRegion("dog1");
			batfly = spriteAtlas.findRegion("bat1");
			oxfly = spriteAtlas.findRegion("ox1");
			
			rotations = new TextureRegion[3];
			rotations[0] = spriteAtlas.findRegion("leadro1");
			rotations[1] = spriteAtlas.findRegion("leadro2");
			rotations[2] = spriteAtlas.findRegion("leadro3");
			
			// A one-element array for the lead, while the dog, bat and ox versions further down
			// are single regions.
			leadwolftrans = new TextureRegion[1];
			leadwolftrans[0] = spriteAtlas.findRegion("leadwolftrans1");
			
			frogs = new TextureRegion[5];
			frogs[0] = spriteAtlas.findRegion("frog1");
			frogs[1] = spriteAtlas.findRegion("frog2");
			frogs[2] = spriteAtlas.findRegion("frog4");
			frogs[3] = spriteAtlas.findRegion("frog4");
			frogs[4] = spriteAtlas.findRegion("frog5");
			
			frogattacks = new TextureRegion[3];
			frogattacks[0] = spriteAtlas.findRegion("frogattack1");
			frogattacks[1] = spriteAtlas.findRegion("frogattack2");
			frogattacks[2] = spriteAtlas.findRegion("frogattack3");
			
			froggold = spriteAtlas.findRegion("froggold");
			
			cars = new TextureRegion[5];
			cars[0] = spriteAtlas.findRegion("car1");
			cars[1] = spriteAtlas.findRegion("car2");
			cars[2] = spriteAtlas.findRegion("car3");
			cars[3] = spriteAtlas.findRegion("car4");
			cars[4] = spriteAtlas.findRegion("car5");
			
			boats = new TextureRegion[2];
			boats[0] = spriteAtlas.findRegion("boat1");
			boats[1] = spriteAtlas.findRegion("boat2");
			
			boatattacks = new TextureRegion[6];
			boatattacks[0] = spriteAtlas.findRegion("boatattack1");
			boatattacks[1] = spriteAtlas.findRegion("boatattack2");
			boatattacks[2] = spriteAtlas.findRegion("boatattack3");
			boatattacks[3] = spriteAtlas.findRegion("boatattack4");
			boatattacks[4] = spriteAtlas.findRegion("boatattack5");
			boatattacks[5] = spriteAtlas.findRegion("boatattack6");
			
			boatfires = new TextureRegion[2];
			boatfires[0] = spriteAtlas.findRegion("boatfire1");
			boatfires[1] = spriteAtlas.findRegion("boatfire2");
			
			sails = new TextureRegion[2];
			sails[0] = spriteAtlas.findRegion("sail1");
			sails[1] = spriteAtlas.findRegion("sail2");
			
			sides = new TextureRegion[2];
			sides[0] = spriteAtlas.findRegion("side1");
			sides[1] = spriteAtlas.findRegion("side2");
			
			dragon = spriteAtlas.findRegion("dragon");
			
			phoenixs = new TextureRegion[5];
			phoenixs[0] = spriteAtlas.findRegion("phoenix1");
			phoenixs[1] = spriteAtlas.findRegion("phoenix2");
			phoenixs[2] = spriteAtlas.findRegion("phoenix3");
			phoenixs[3] = spriteAtlas.findRegion("phoenix4");
			phoenixs[4] = spriteAtlas.findRegion("phoenix5");
			
			blackbirds = new TextureRegion[5];
			blackbirds[0] = spriteAtlas.findRegion("blackbird1");
			blackbirds[1] = spriteAtlas.findRegion("blackbird2");
			blackbirds[2] = spriteAtlas.findRegion("blackbird3");
			blackbirds[3] = spriteAtlas.findRegion("blackbird4");
			blackbirds[4] = spriteAtlas.findRegion("blackbird5");
			
			// Frames 0, 1 and 4 use blackside1, frame 2 blackside3 and frame 3 blackside4.
			blacksides = new TextureRegion[5];
			blacksides[0] = spriteAtlas.findRegion("blackside1");
			blacksides[1] = spriteAtlas.findRegion("blackside1");
			blacksides[2] = spriteAtlas.findRegion("blackside3");
			blacksides[3] = spriteAtlas.findRegion("blackside4");
			blacksides[4] = spriteAtlas.findRegion("blackside1");
			
			dogs = new TextureRegion[3];
			dogs[0] = spriteAtlas.findRegion("dog1");
			dogs[1] = spriteAtlas.findRegion("dog2");
			dogs[2] = spriteAtlas.findRegion("dog3");
			
			dogros = new TextureRegion[4];
			dogros[0] = spriteAtlas.findRegion("dogro1");
			dogros[1] = spriteAtlas.findRegion("dogro2");
			dogros[2] = spriteAtlas.findRegion("dogro3");
			dogros[3] = spriteAtlas.findRegion("dogro4");
			
			dogattacks = new TextureRegion[2];
			dogattacks[0] = spriteAtlas.findRegion("dogattack1");
			dogattacks[1] = spriteAtlas.findRegion("dogattack2");

			// Filled from the batbullet1 and batbullet2 regions.
			bullets = new TextureRegion[2];
			bullets[0] = spriteAtlas.findRegion("batbullet1");
			bullets[1] = spriteAtlas.findRegion("batbullet2");
			
			// Stored in the order bat4, bat3, bat1, bat2, so the index does not follow the name;
			// batfly above is the bat1 region, the one at bats[2].
			bats = new TextureRegion[4];
			bats[0] = spriteAtlas.findRegion("bat4");
			bats[1] = spriteAtlas.findRegion("bat3");
			bats[2] = spriteAtlas.findRegion("bat1");
			bats[3] = spriteAtlas.findRegion("bat2");
			
			batattacks = new TextureRegion[2];
			batattacks[0] = spriteAtlas.findRegion("batattack1");
			batattacks[1] = spriteAtlas.findRegion("batattack2");

			batros = new TextureRegion[4];
			batros[0] = spriteAtlas.findRegion("batro1");
			batros[1] = spriteAtlas.findRegion("batro2");
			batros[2] = spriteAtlas.findRegion("batro3");
			batros[3] = spriteAtlas.findRegion("batro4");
			
			oxs = new TextureRegion[4];
			oxs[0] = spriteAtlas.findRegion("ox1");
			oxs[1] = spriteAtlas.findRegion("ox2");
			oxs[2] = spriteAtlas.findRegion("ox3");
			oxs[3] = spriteAtlas.findRegion("ox4");
			
			oxattacks = new TextureRegion[3];
			oxattacks[0] = spriteAtlas.findRegion("oxattack1");
			oxattacks[1] = spriteAtlas.findRegion("oxattack2");
			oxattacks[2] = spriteAtlas.findRegion("oxattack3");
			
			oxros = new TextureRegion[4];
			oxros[0] = spriteAtlas.findRegion("oxro1");
			oxros[1] = spriteAtlas.findRegion("oxro2");
			oxros[2] = spriteAtlas.findRegion("oxro3");
			oxros[3] = spriteAtlas.findRegion("oxro4");
			
			rocket = spriteAtlas.findRegion("rocket");
			
			rocketfires = new TextureRegion[3];
			rocketfires[0] = spriteAtlas.findRegion("rocketfire1");
			rocketfires[1] = spriteAtlas.findRegion("rocketfire2");
			rocketfires[2] = spriteAtlas.findRegion("rocketfire3");
			
			// Single regions named dogwolf, batwolf and oxwolf, without the trans suffix of the
			// fields.
			dogwolftrans = spriteAtlas.findRegion("dogwolf");
			batwolftrans = spriteAtlas.findRegion("batwolf");
			oxwolftrans = spriteAtlas.findRegion("oxwolf");
			
			// Eight frames, skilllight1 to skilllight8 at indices 0 to 7.
			skilllights = new TextureRegion[8];
			skilllights[0] = spriteAtlas.findRegion("skilllight1");
			skilllights[1] = spriteAtlas.findRegion("skilllight2");
			skilllights[2] = spriteAtlas.findRegion("skilllight3");
			skilllights[3] = spriteAtlas.findRegion("skilllight4");
			skilllights[4] = spriteAtlas.findRegion("skilllight5");
			skilllights[5] = spriteAtlas.findRegion("skilllight6");
			skilllights[6] = spriteAtlas.findRegion("skilllight7");
			skilllights[7] = spriteAtlas.findRegion("skilllight8");
			
			// Field and region names match for these skill images, skillforg and skillphoinex
			// included.
			skillback = spriteAtlas.findRegion("skillback");
			skillblackbird = spriteAtlas.findRegion("skillblackbird");
			skillboat = spriteAtlas.findRegion("skillboat");
			skillcar = spriteAtlas.findRegion("skillcar");
			skilldragon = spriteAtlas.findRegion("skilldragon");
			skillforg = spriteAtlas.findRegion("skillforg");
			skillphoinex = spriteAtlas.findRegion("skillphoinex");
			skillbird = spriteAtlas.findRegion("skillbird");
			skillwolf = spriteAtlas.findRegion("skillwolf");
			skillkite = spriteAtlas.findRegion("skillkite");
			// Takes the region named speedline, not one named after the field.
			skillline = spriteAtlas.findRegion("speedline");
		}
	}

}
