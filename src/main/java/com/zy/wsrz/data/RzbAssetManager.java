package com.zy.wsrz.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds every texture region, sound and music track the game draws or plays. Loading is split in
 * two steps. load() only queues files on the libGDX AssetManager. init() pulls the finished assets
 * into the public groups (lead, prop, scene, ui, city, audio) and the font. Reading any group
 * before init() has run gives null.
 */
public class RzbAssetManager {

	/**
	 * Owns every queued atlas, sound and music track. Disposing or clearing it frees the textures
	 * behind all regions held by the groups below, even though those fields still point at them.
	 */
	protected AssetManager manager;
	
	public BitmapFont msyhFont;
	public AssetLead lead;
	public AssetProp prop;
	public AssetScene scene;
	public AssetUI ui;
	public AssetCity city;
	public Audio audio;
	protected TextureAtlas atlas1;
	protected TextureAtlas atlas2;
	protected TextureAtlas atlas3;
	protected TextureAtlas atlas4;
	protected TextureAtlas atlas5;
	/**
	 * Becomes true only in init(), not when the manager finishes loading. A finished manager with
	 * this still false means the groups have not been built yet.
	 */
	protected boolean isLoaded;
	
	/**
	 * Only queues the assets; nothing is ready on return. The caller must call update() until it
	 * returns true, then init(), before touching any group.
	 */
	public RzbAssetManager(){
		manager = new AssetManager();
		load();
	}
	
	/**
	 * Every path queued here must match a manager.get call in init() or Audio.init(), with the
	 * same path and the same class. libGDX get throws if the asset was never queued, is still
	 * loading, or is asked for under a different type.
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
	    // Queued as Music rather than Sound, so Audio.init() must fetch it with Music.class.
	    // libGDX streams Music from the file instead of holding it fully decoded like a Sound.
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
		// Resets the flag so a later init() builds every group and the font again from the
		// manager.
		isLoaded = false;
	}
	
	/**
	 * Reports whether init() has built the groups, not whether loading has finished.
	 */
	public boolean isLoaded(){
		return isLoaded;
	}
	
	/**
	 * Returns false unconditionally and loads nothing.
	 */
	public boolean updateCity(){
		return false;
	}
 	
	/**
	 * Returns false unconditionally and loads nothing.
	 */
	public boolean updateNormalCity(){
		return false;
	}
	
	/**
	 * Fraction of queued work the manager has finished, from 0 to 1, for a loading bar. The font
	 * is read directly in loadFont(), so it never counts here.
	 */
	public float getProgress() {
		return manager.getProgress();
	}
	
	/**
	 * Loads a slice of the queue per call and returns true once everything queued is loaded. Call
	 * it every frame until then. A file that cannot load makes this call throw, unless an error
	 * listener is set on the manager.
	 */
	public boolean update(){
		return manager.update();
	}
	
	/**
	 * Needs every queued asset loaded, because each manager.get here and in Audio.init() throws
	 * otherwise. The isLoaded guard makes repeat calls no-ops, so the groups are built only once
	 * per load().
	 */
	public void init(){
		if(isLoaded == false){
			// The atlas fields must be set before any group is constructed. Each inner class
			// constructor reads atlas1 to atlas5 directly, and a null atlas there throws
			// NullPointerException.
			atlas1 = manager.get("img/sprite.atlas", TextureAtlas.class);
			atlas2 = manager.get("img/ui.atlas", TextureAtlas.class);
			atlas3 = manager.get("img/city.atlas", TextureAtlas.class);
			atlas4 = manager.get("img/actor.atlas", TextureAtlas.class);
			atlas5 = manager.get("img/adds.atlas", TextureAtlas.class);
			lead = new AssetLead();
			prop = new AssetProp();
			scene = new AssetScene();
			ui = new AssetUI();
			city = new AssetCity();
			loadFont();
			audio = new Audio();
			isLoaded = true;
		}
	}
	
	/**
	 * Reads the font straight from the internal file on the calling thread, outside the manager.
	 * It is therefore not tracked by getProgress() and is not freed when the manager is disposed.
	 */
	public void loadFont(){
		msyhFont = new BitmapFont(Gdx.files.internal("font/font.fnt"),false);
		// Halves drawn glyph size: a glyph 32 px high in the font file draws 16 px high. The false
		// passed above keeps libGDX's y-up glyph orientation.
		msyhFont.setScale(0.5f);
	}

	/**
	 * Item, enemy, pickup and reward art, taken mostly from the sprite atlas (atlas1) and the
	 * actor atlas (atlas4). It is a non-static inner class and can only be built after the outer
	 * init() has assigned the atlases.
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

		public AssetProp(){
			init();
		}
		public void init(){
			enemyReds = new TextureRegion[4];
			// libGDX findRegion returns null for a name the atlas does not contain. A renamed or
			// missing region is stored silently as null here and only fails when something draws
			// it.
			enemyReds[0] = atlas1.findRegion("enemyred1");
			enemyReds[1] = atlas1.findRegion("enemyred2");
			enemyReds[2] = atlas1.findRegion("enemyred3");
			enemyReds[3] = atlas1.findRegion("enemyred4");
			
			enemyRedDeads = new TextureRegion[4];
			enemyRedDeads[0] = atlas1.findRegion("enemyreddead1");
			enemyRedDeads[1] = atlas1.findRegion("enemyreddead2");
			enemyRedDeads[2] = atlas1.findRegion("enemyreddead3");
			enemyRedDeads[3] = atlas1.findRegion("enemyreddead4");
			
			enemyRedAlarm = atlas1.findRegion("enemyredalarm");
			
			enemyBlues = new TextureRegion[4];
			enemyBlues[0] = atlas1.findRegion("enemyblue1");
			enemyBlues[1] = atlas1.findRegion("enemyblue2");
			enemyBlues[2] = atlas1.findRegion("enemyblue3");
			enemyBlues[3] = atlas1.findRegion("enemyblue4");
			
			enemyBlueDeads = new TextureRegion[4];
			enemyBlueDeads[0] = atlas1.findRegion("enemybluedead1");
			enemyBlueDeads[1] = atlas1.findRegion("enemybluedead2");
			enemyBlueDeads[2] = atlas1.findRegion("enemybluedead3");
			enemyBlueDeads[3] = atlas1.findRegion("enemybluedead4");
			
			enemyBlueAlarm = atlas1.findRegion("enemybluealarm");
			
			// Five frames but only two distinct regions: index 2 is book2 and the rest are book1.
			// Code that steps through this array sees book2 once per cycle.
			books = new TextureRegion[5];
			books[0] = atlas1.findRegion("book1");
			books[1] = atlas1.findRegion("book1");
			books[2] = atlas1.findRegion("book2");
			books[3] = atlas1.findRegion("book1");
			books[4] = atlas1.findRegion("book1");
			
			// The same region name as books[2].
			bookdying = atlas1.findRegion("book2");
			
			kite = atlas1.findRegion("kite");
			
			golds = new TextureRegion[4];
			golds[0] = atlas1.findRegion("gold1");
			golds[1] = atlas1.findRegion("gold2");
			golds[2] = atlas1.findRegion("gold3");
			golds[3] = atlas1.findRegion("gold4");
			
			goldflashs = new TextureRegion[4];
			goldflashs[0] = atlas1.findRegion("goldc1");
			goldflashs[1] = atlas1.findRegion("goldc2");
			goldflashs[2] = atlas1.findRegion("goldc3");
			goldflashs[3] = atlas1.findRegion("goldc4");
			
			balks = new TextureRegion[3];
			balks[0] = atlas1.findRegion("balk1");
			balks[1] = atlas1.findRegion("balk2");
			balks[2] = atlas1.findRegion("balk3");
			
			birds = new TextureRegion[6];
			birds[0] = atlas1.findRegion("bird1");
			birds[1] = atlas1.findRegion("bird2");
			birds[2] = atlas1.findRegion("bird3");
			birds[3] = atlas1.findRegion("bird4");
			birds[4] = atlas1.findRegion("bird5");
			birds[5] = atlas1.findRegion("bird6");
			
			wolfs = new TextureRegion[5];
			wolfs[0] = atlas1.findRegion("wolf1");
			wolfs[1] = atlas1.findRegion("wolf2");
			wolfs[2] = atlas1.findRegion("wolf3");
			wolfs[3] = atlas1.findRegion("wolf4");
			wolfs[4] = atlas1.findRegion("wolf5");
			
			spine = atlas1.findRegion("spine");
			
			rocketalarms = new TextureRegion[5];
			rocketalarms[0] = atlas1.findRegion("rocketalarm1");
			rocketalarms[1] = atlas1.findRegion("rocketalarm2");
			rocketalarms[2] = atlas1.findRegion("rocketalarm3");
			rocketalarms[3] = atlas1.findRegion("rocketalarm4");
			rocketalarms[4] = atlas1.findRegion("rocketalarm5");
			
			rockets = new TextureRegion[4];
			rockets[0] = atlas1.findRegion("rocket1");
			rockets[1] = atlas1.findRegion("rocket2");
			rockets[2] = atlas1.findRegion("rocket3");
			rockets[3] = atlas1.findRegion("rocket4");

			blade = atlas1.findRegion("blade");
			
			awardbtn1 = atlas4.findRegion("awardbtn1");
			awardbtn2 = atlas4.findRegion("awardbtn2");
			awardtitle = atlas4.findRegion("awardtitle");
			// Each "a" field takes the region ending in 2 and each "n" field takes the one ending
			// in 1, for every award pair below.
			awardbooma = atlas4.findRegion("awardboom2");
			awardboomn = atlas4.findRegion("awardboom1");
			awardgolda = atlas4.findRegion("awardgold2");
			awardgoldn = atlas4.findRegion("awardgold1");
			awardgoldsa = atlas4.findRegion("awardgolds2");
			awardgoldsn = atlas4.findRegion("awardgolds1");
			awardoncea = atlas4.findRegion("awardonce2");
			awardoncen = atlas4.findRegion("awardonce1");
			awardlifea = atlas4.findRegion("awardlife2");
			awardlifen = atlas4.findRegion("awardlife1");
			awardnulla = atlas4.findRegion("awardnull2");
			awardnulln = atlas4.findRegion("awardnull1");
			awardrocketa = atlas4.findRegion("awardrocket2");
			awardrocketn = atlas4.findRegion("awardrocket1");
			awardlawa = atlas4.findRegion("awardlaw2");
			awardlawn = atlas4.findRegion("awardlaw1");
			awardlucka = atlas4.findRegion("awardluck2");
			awardluckn = atlas4.findRegion("awardluck1");
			awardcitya = atlas4.findRegion("awardcity2");
			awardcityn = atlas4.findRegion("awardcity1");
			
			// Filled from the buy1 to buy4 regions of atlas4, not from regions named after the
			// field.
			oncemore = new TextureRegion[4];
			oncemore[0] = atlas4.findRegion("buy1");
			oncemore[1] = atlas4.findRegion("buy2");
			oncemore[2] = atlas4.findRegion("buy3");
			oncemore[3] = atlas4.findRegion("buy4");
			
			// The same pattern as books: five slots where only index 2 is once2 and the others are
			// once1.
			onces = new TextureRegion[5];
			onces[0] = atlas1.findRegion("once1");
			onces[1] = atlas1.findRegion("once1");
			onces[2] = atlas1.findRegion("once2");
			onces[3] = atlas1.findRegion("once1");
			onces[4] = atlas1.findRegion("once1");
			
			cloths = new TextureRegion[3];
			cloths[0] = atlas4.findRegion("dogmenu");
			cloths[1] = atlas4.findRegion("batmenu");
			cloths[2] = atlas4.findRegion("oxmenu");
			
			skills = new TextureRegion[5];
			skills[0] = atlas4.findRegion("frogmenu");
			skills[1] = atlas4.findRegion("carmenu");
			skills[2] = atlas4.findRegion("boatmenu");
			skills[3] = atlas4.findRegion("dragonmenu");
			skills[4] = atlas4.findRegion("blackbirdmenu");
			
			props = new TextureRegion[4];
			props[0] = atlas4.findRegion("xinmenu");
			props[1] = atlas4.findRegion("rocketmenu");
			props[2] = atlas4.findRegion("boommenu");
			props[3] = atlas4.findRegion("citymenu");
			
			boomattacks = new TextureRegion[5];
			boomattacks[0] = atlas1.findRegion("boomattack1");
			boomattacks[1] = atlas1.findRegion("boomattack2");
			boomattacks[2] = atlas1.findRegion("boomattack3");
			boomattacks[3] = atlas1.findRegion("boomattack4");
			boomattacks[4] = atlas1.findRegion("boomattack5");
			
			boom = atlas1.findRegion("boom");
			
			// From the adds atlas (atlas5), unlike the rest of this group.
			menuback = atlas5.findRegion("menuback");
		}
	}

	/**
	 * Backgrounds, in-run HUD digits and main-menu art, built from atlas1, atlas2, atlas4 and
	 * atlas5. It has the same construction rule as AssetProp.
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
		
		public AssetScene(){
			init();
		}
		
		public void init(){
			bgs = new TextureRegion[4];
			bgs[0] = atlas1.findRegion("bg1");
			bgs[1] = atlas1.findRegion("bg2");
			bgs[2] = atlas1.findRegion("bg3");
			bgs[3] = atlas1.findRegion("bg4");
			
			moon = atlas1.findRegion("moonnew");
			
			// From atlas5, while moon above comes from atlas1.
			moonNight = atlas5.findRegion("moonnight");
			
			house = atlas1.findRegion("house");
			
			eave = atlas1.findRegion("eave");
			
			floor = atlas1.findRegion("floor");
			
			// Region names here start at 0 (dl0, dl1), so index i holds "dl" + i. Most other
			// arrays in this file are 1-based by name.
			dls = new TextureRegion[2];
			dls[0] = atlas4.findRegion("dl0");
			dls[1] = atlas4.findRegion("dl1");
			
			title = atlas4.findRegion("title");
			
			tree = atlas1.findRegion("treebg");
			
			// Index i holds region "g" + i, so a single digit 0 to 9 indexes it directly. The
			// value 47 would draw golds[4] then golds[7]. meters below follows the same rule with
			// "k" + i.
			golds = new TextureRegion[10];
			golds[0] = atlas1.findRegion("g0");
			golds[1] = atlas1.findRegion("g1");
			golds[2] = atlas1.findRegion("g2");
			golds[3] = atlas1.findRegion("g3");
			golds[4] = atlas1.findRegion("g4");
			golds[5] = atlas1.findRegion("g5");
			golds[6] = atlas1.findRegion("g6");
			golds[7] = atlas1.findRegion("g7");
			golds[8] = atlas1.findRegion("g8");
			golds[9] = atlas1.findRegion("g9");
			
			gold = atlas1.findRegion("gl");
			
			meters = new TextureRegion[10];
			meters[0] = atlas1.findRegion("k0");
			meters[1] = atlas1.findRegion("k1");
			meters[2] = atlas1.findRegion("k2");
			meters[3] = atlas1.findRegion("k3");
			meters[4] = atlas1.findRegion("k4");
			meters[5] = atlas1.findRegion("k5");
			meters[6] = atlas1.findRegion("k6");
			meters[7] = atlas1.findRegion("k7");
			meters[8] = atlas1.findRegion("k8");
			meters[9] = atlas1.findRegion("k9");
			
			meter = atlas1.findRegion("km");
			
			// The same atlas2 region as ui.listitem.
			missionfinishback = atlas2.findRegion("listitem");
			missionfinishtitle = atlas4.findRegion("missionfinishtitle");
			missionfinishbutton = atlas4.findRegion("missionaward");
			pause = atlas1.findRegion("pause");
			
			// Digit table with the same layout as golds, built from regions "moon0" to "moon9".
			recordMeters = new TextureRegion[10];
			recordMeters[0] = atlas1.findRegion("moon0");
			recordMeters[1] = atlas1.findRegion("moon1");
			recordMeters[2] = atlas1.findRegion("moon2");
			recordMeters[3] = atlas1.findRegion("moon3");
			recordMeters[4] = atlas1.findRegion("moon4");
			recordMeters[5] = atlas1.findRegion("moon5");
			recordMeters[6] = atlas1.findRegion("moon6");
			recordMeters[7] = atlas1.findRegion("moon7");
			recordMeters[8] = atlas1.findRegion("moon8");
			recordMeters[9] = atlas1.findRegion("moon9");
			
			starttexts = new TextureRegion[5];
			starttexts[0] = atlas4.findRegion("starttext1");
			starttexts[1] = atlas4.findRegion("starttext2");
			starttexts[2] = atlas4.findRegion("starttext3");
			starttexts[3] = atlas4.findRegion("starttext4");
			starttexts[4] = atlas4.findRegion("starttext5");
			
			intexts = new TextureRegion[5];
			intexts[0] = atlas4.findRegion("in1");
			intexts[1] = atlas4.findRegion("in2");
			intexts[2] = atlas4.findRegion("in3");
			intexts[3] = atlas4.findRegion("in4");
			intexts[4] = atlas4.findRegion("in5");
			
			grayBack = atlas1.findRegion("grayback");
			rank = atlas4.findRegion("ranktitle");
			rankbtn = atlas4.findRegion("ranktitlebtn");
			high = atlas4.findRegion("high");
			maxDis = atlas4.findRegion("maxdis");
			missionBtn = atlas4.findRegion("missionbtn");
			missionBtnd = atlas4.findRegion("missionbtnd");
			propBtn = atlas4.findRegion("propbtn");
			propBtnd = atlas4.findRegion("propbtnd");
			skillBtn = atlas4.findRegion("skillbtn");
			skillBtnd = atlas4.findRegion("skillbtnd");
			actorBtn = atlas4.findRegion("actorbtn");
			actorBtnd = atlas4.findRegion("actorbtnd");
		}
	}

	/**
	 * Menu, shop, dialog and toast art, taken from the UI atlas (atlas2) and the actor atlas
	 * (atlas4). It has the same construction rule as the other groups.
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

		public AssetUI(){
			init();
		}

		public void init(){
			close = atlas2.findRegion("close");

			listitem = atlas2.findRegion("listitem");

			listitemcheck = atlas2.findRegion("listitemcheck");
			
			scrollback = atlas2.findRegion("scrollback");
			scrolldot = atlas2.findRegion("scrolldot");
			missions = new TextureRegion[4];
			missions[0] = atlas2.findRegion("mission1");
			missions[1] = atlas2.findRegion("mission2");
			missions[2] = atlas2.findRegion("mission3");
			missions[3] = atlas2.findRegion("mission4");
			
			shops = new TextureRegion[4];
			shops[0] = atlas2.findRegion("shop1");
			shops[1] = atlas2.findRegion("shop2");
			shops[2] = atlas2.findRegion("shop3");
			shops[3] = atlas2.findRegion("shop4");
			
			mainmenu = atlas2.findRegion("mainmenu");
			restart = atlas2.findRegion("restart");
			lantern = atlas2.findRegion("lantern");
			lanterncheck = atlas2.findRegion("lanterncheck");
			buy = atlas2.findRegion("buy");
			buyed = atlas2.findRegion("buyed");
			equip = atlas2.findRegion("equip");
			equiped = atlas2.findRegion("equiped");
			unfinish = atlas2.findRegion("unfinish");
			finished = atlas2.findRegion("finished");
			goldban1 = atlas2.findRegion("goldban1");
			goldban2 = atlas2.findRegion("goldban2");
			
			// Same region names as scene.golds and scene.meters but read from atlas2, so they are
			// separate images. Index i again holds digit i.
			golds = new TextureRegion[10];
			golds[0] = atlas2.findRegion("g0");
			golds[1] = atlas2.findRegion("g1");
			golds[2] = atlas2.findRegion("g2");
			golds[3] = atlas2.findRegion("g3");
			golds[4] = atlas2.findRegion("g4");
			golds[5] = atlas2.findRegion("g5");
			golds[6] = atlas2.findRegion("g6");
			golds[7] = atlas2.findRegion("g7");
			golds[8] = atlas2.findRegion("g8");
			golds[9] = atlas2.findRegion("g9");
			
			kban = atlas2.findRegion("kban");
			
			meters = new TextureRegion[10];
			meters[0] = atlas2.findRegion("k0");
			meters[1] = atlas2.findRegion("k1");
			meters[2] = atlas2.findRegion("k2");
			meters[3] = atlas2.findRegion("k3");
			meters[4] = atlas2.findRegion("k4");
			meters[5] = atlas2.findRegion("k5");
			meters[6] = atlas2.findRegion("k6");
			meters[7] = atlas2.findRegion("k7");
			meters[8] = atlas2.findRegion("k8");
			meters[9] = atlas2.findRegion("k9");
			
			textprop = atlas2.findRegion("textprop");
			textpropcheck = atlas2.findRegion("textpropcheck");
			textskill = atlas2.findRegion("textskill");
			textskillcheck = atlas2.findRegion("textskillcheck");
			textfashion = atlas2.findRegion("textfashion");
			textfashioncheck = atlas2.findRegion("textfashioncheck");
			textmiss = atlas2.findRegion("textmiss");
			textmisscheck = atlas2.findRegion("textmisscheck");
			musicon = atlas2.findRegion("musicon");
			musicoff = atlas2.findRegion("musicoff");
			soundon = atlas2.findRegion("soundon");
			soundoff = atlas2.findRegion("soundoff");
			systemback = atlas2.findRegion("systemback");
			aboutbutton = atlas2.findRegion("aboutbutton");
			helpbutton = atlas2.findRegion("helpbutton");
			exitbutton = atlas2.findRegion("exitbutton");
			no = atlas2.findRegion("no");
			yes = atlas2.findRegion("yes");
			ok = atlas2.findRegion("ok");

			// Index 0 holds "day1", so index d holds "day" + (d + 1).
			days = new TextureRegion[7];
			days[0] = atlas4.findRegion("day1");
			days[1] = atlas4.findRegion("day2");
			days[2] = atlas4.findRegion("day3");
			days[3] = atlas4.findRegion("day4");
			days[4] = atlas4.findRegion("day5");
			days[5] = atlas4.findRegion("day6");
			days[6] = atlas4.findRegion("day7");
			dayget = atlas4.findRegion("dayget");
			daytitle = atlas4.findRegion("daytitle");
			
			actorback = atlas4.findRegion("actorback");
			actorselect = atlas4.findRegion("actorselect");
			actortitle = atlas4.findRegion("actortitle");
			
			qb50000 = atlas4.findRegion("qb50000");
			rmb4 = atlas4.findRegion("rmb4");
			rmb5 = atlas4.findRegion("rmb5");

			// These region names are plain digit strings. Renaming them in the atlas gives null
			// fields here without any error.
			toastEnemy = atlas2.findRegion("1");
			toastSpine = atlas2.findRegion("2");
			toastGold = atlas2.findRegion("3");
			toastSkill = atlas2.findRegion("4");
			toastKite = atlas2.findRegion("5");
			toastWolf = atlas2.findRegion("6");
			toastBird = atlas2.findRegion("7");

			btnMoreGame = atlas2.findRegion("moregame");

			supergift = atlas4.findRegion("supergift");
			daygift = atlas4.findRegion("daygift");
			xin = atlas4.findRegion("xin");
			xinback = atlas4.findRegion("xinback");
			firstgifttitle = atlas4.findRegion("firstgifttitle");

			btnmoneyrank = atlas4.findRegion("moneyrankbutton");
			btnmoneytitle = atlas4.findRegion("moneytitle");
			btnmissionall = atlas4.findRegion("missionallbutton");
		}
	}

	/**
	 * Art for the city scene, all from the city atlas (atlas3).
	 */
	public class AssetCity {
		public TextureRegion[] bgs;
		public TextureRegion eave;
		public TextureRegion floor;
		public TextureRegion bg0;
		public TextureRegion door;
		public TextureRegion citytitle;

		public AssetCity() {
			init();
		}

		public void init(){

			// A single-slot array. Any index above 0 throws ArrayIndexOutOfBoundsException.
			bgs = new TextureRegion[1];
			bgs[0] = atlas3.findRegion("citybg1");
			
			eave = atlas3.findRegion("cityeave");
			
			floor = atlas3.findRegion("cityfloor");
			
			bg0 = atlas3.findRegion("citybg0");
			
			door = atlas3.findRegion("citydoor");
			
			citytitle = atlas3.findRegion("citytitle");

		}
	}

	/**
	 * Sound and music handles fetched from the manager, which still owns them. It may only be
	 * constructed once the manager reports every audio file loaded.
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
		
		public Audio(){
			init();
		}
		
		/**
		 * Each path and class must match its load() entry exactly. A path missing from load()
		 * throws here instead of returning null.
		 */
		public void init(){
			click = manager.get("audio/click.mp3", Sound.class);
			enemydead = manager.get("audio/enemydead.mp3", Sound.class);
			equip = manager.get("audio/equip.mp3",  Sound.class);
			main = manager.get("audio/main.mp3", Music.class);
			normalattack = manager.get("audio/normalattack.mp3", Sound.class);
			once = manager.get("audio/once.mp3", Sound.class);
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
	 * Player-character frames for every form, ride and skill, all from atlas1. Its init() is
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
		
		public AssetLead(){
			init();
		}
		
		protected void init(){
			normals = new TextureRegion[4];
			normals[0] = atlas1.findRegion("lead1");
			normals[1] = atlas1.findRegion("lead2");
			normals[2] = atlas1.findRegion("lead3");
			normals[3] = atlas1.findRegion("lead4");
			
			normalAttacks = new TextureRegion[4];
			normalAttacks[0] = atlas1.findRegion("leadattack1");
			normalAttacks[1] = atlas1.findRegion("leadattack2");
			normalAttacks[2] = atlas1.findRegion("leadattack3");
			normalAttacks[3] = atlas1.findRegion("leadattack4");
			
			shifts = new TextureRegion[4];
			shifts[0] = atlas1.findRegion("shift1");
			shifts[1] = atlas1.findRegion("shift2");
			shifts[2] = atlas1.findRegion("shift3");
			shifts[3] = atlas1.findRegion("shift4");
			
			dyings = new TextureRegion[4];
			dyings[0] = atlas1.findRegion("dying1");
			dyings[1] = atlas1.findRegion("dying2");
			dyings[2] = atlas1.findRegion("dying3");
			dyings[3] = atlas1.findRegion("dying4");
			
			deads = new TextureRegion[4];
			deads[0] = atlas1.findRegion("dead1");
			deads[1] = atlas1.findRegion("dead2");
			deads[2] = atlas1.findRegion("dead3");
			deads[3] = atlas1.findRegion("dead4");
			
			flyup = atlas1.findRegion("leadflyup");
			flydown = atlas1.findRegion("leadflydown");
			// These single frames reuse the first walking region of each form ("dog1", "bat1",
			// "ox1"), which also appear in dogs, bats and oxs.
			dogfly = atlas1.findRegion("dog1");
			batfly = atlas1.findRegion("bat1");
			oxfly = atlas1.findRegion("ox1");
			
			rotations = new TextureRegion[3];
			rotations[0] = atlas1.findRegion("leadro1");
			rotations[1] = atlas1.findRegion("leadro2");
			rotations[2] = atlas1.findRegion("leadro3");
			
			leadwolftrans = new TextureRegion[1];
			leadwolftrans[0] = atlas1.findRegion("leadwolftrans1");
			
			frogs = new TextureRegion[5];
			frogs[0] = atlas1.findRegion("frog1");
			frogs[1] = atlas1.findRegion("frog2");
			frogs[2] = atlas1.findRegion("frog4");
			frogs[3] = atlas1.findRegion("frog4");
			frogs[4] = atlas1.findRegion("frog5");
			
			frogattacks = new TextureRegion[3];
			frogattacks[0] = atlas1.findRegion("frogattack1");
			frogattacks[1] = atlas1.findRegion("frogattack2");
			frogattacks[2] = atlas1.findRegion("frogattack3");
			
			froggold = atlas1.findRegion("froggold");
			
			cars = new TextureRegion[5];
			cars[0] = atlas1.findRegion("car1");
			cars[1] = atlas1.findRegion("car2");
			cars[2] = atlas1.findRegion("car3");
			cars[3] = atlas1.findRegion("car4");
			cars[4] = atlas1.findRegion("car5");
			
			boats = new TextureRegion[2];
			boats[0] = atlas1.findRegion("boat1");
			boats[1] = atlas1.findRegion("boat2");
			
			boatattacks = new TextureRegion[6];
			boatattacks[0] = atlas1.findRegion("boatattack1");
			boatattacks[1] = atlas1.findRegion("boatattack2");
			boatattacks[2] = atlas1.findRegion("boatattack3");
			boatattacks[3] = atlas1.findRegion("boatattack4");
			boatattacks[4] = atlas1.findRegion("boatattack5");
			boatattacks[5] = atlas1.findRegion("boatattack6");
			
			boatfires = new TextureRegion[2];
			boatfires[0] = atlas1.findRegion("boatfire1");
			boatfires[1] = atlas1.findRegion("boatfire2");
			
			sails = new TextureRegion[2];
			sails[0] = atlas1.findRegion("sail1");
			sails[1] = atlas1.findRegion("sail2");
			
			sides = new TextureRegion[2];
			sides[0] = atlas1.findRegion("side1");
			sides[1] = atlas1.findRegion("side2");
			
			dragon = atlas1.findRegion("dragon");
			
			phoenixs = new TextureRegion[5];
			phoenixs[0] = atlas1.findRegion("phoenix1");
			phoenixs[1] = atlas1.findRegion("phoenix2");
			phoenixs[2] = atlas1.findRegion("phoenix3");
			phoenixs[3] = atlas1.findRegion("phoenix4");
			phoenixs[4] = atlas1.findRegion("phoenix5");
			
			blackbirds = new TextureRegion[5];
			blackbirds[0] = atlas1.findRegion("blackbird1");
			blackbirds[1] = atlas1.findRegion("blackbird2");
			blackbirds[2] = atlas1.findRegion("blackbird3");
			blackbirds[3] = atlas1.findRegion("blackbird4");
			blackbirds[4] = atlas1.findRegion("blackbird5");
			
			blacksides = new TextureRegion[5];
			blacksides[0] = atlas1.findRegion("blackside1");
			blacksides[1] = atlas1.findRegion("blackside1");
			blacksides[2] = atlas1.findRegion("blackside3");
			blacksides[3] = atlas1.findRegion("blackside4");
			blacksides[4] = atlas1.findRegion("blackside1");
			
			dogs = new TextureRegion[3];
			dogs[0] = atlas1.findRegion("dog1");
			dogs[1] = atlas1.findRegion("dog2");
			dogs[2] = atlas1.findRegion("dog3");
			
			dogros = new TextureRegion[4];
			dogros[0] = atlas1.findRegion("dogro1");
			dogros[1] = atlas1.findRegion("dogro2");
			dogros[2] = atlas1.findRegion("dogro3");
			dogros[3] = atlas1.findRegion("dogro4");
			
			dogattacks = new TextureRegion[2];
			dogattacks[0] = atlas1.findRegion("dogattack1");
			dogattacks[1] = atlas1.findRegion("dogattack2");

			bullets = new TextureRegion[2];
			bullets[0] = atlas1.findRegion("batbullet1");
			bullets[1] = atlas1.findRegion("batbullet2");
			
			// Stored out of name order: index 0 is bat4, 1 is bat3, 2 is bat1, 3 is bat2. Code
			// that steps through the array plays them in this index order.
			bats = new TextureRegion[4];
			bats[0] = atlas1.findRegion("bat4");
			bats[1] = atlas1.findRegion("bat3");
			bats[2] = atlas1.findRegion("bat1");
			bats[3] = atlas1.findRegion("bat2");
			
			batattacks = new TextureRegion[2];
			batattacks[0] = atlas1.findRegion("batattack1");
			batattacks[1] = atlas1.findRegion("batattack2");

			batros = new TextureRegion[4];
			batros[0] = atlas1.findRegion("batro1");
			batros[1] = atlas1.findRegion("batro2");
			batros[2] = atlas1.findRegion("batro3");
			batros[3] = atlas1.findRegion("batro4");
			
			oxs = new TextureRegion[4];
			oxs[0] = atlas1.findRegion("ox1");
			oxs[1] = atlas1.findRegion("ox2");
			oxs[2] = atlas1.findRegion("ox3");
			oxs[3] = atlas1.findRegion("ox4");
			
			oxattacks = new TextureRegion[3];
			oxattacks[0] = atlas1.findRegion("oxattack1");
			oxattacks[1] = atlas1.findRegion("oxattack2");
			oxattacks[2] = atlas1.findRegion("oxattack3");
			
			oxros = new TextureRegion[4];
			oxros[0] = atlas1.findRegion("oxro1");
			oxros[1] = atlas1.findRegion("oxro2");
			oxros[2] = atlas1.findRegion("oxro3");
			oxros[3] = atlas1.findRegion("oxro4");
			
			rocket = atlas1.findRegion("rocket");
			
			rocketfires = new TextureRegion[3];
			rocketfires[0] = atlas1.findRegion("rocketfire1");
			rocketfires[1] = atlas1.findRegion("rocketfire2");
			rocketfires[2] = atlas1.findRegion("rocketfire3");
			
			// Single regions, while leadwolftrans above is a one-slot array.
			dogwolftrans = atlas1.findRegion("dogwolf");
			batwolftrans = atlas1.findRegion("batwolf");
			oxwolftrans = atlas1.findRegion("oxwolf");
			
			skilllights = new TextureRegion[8];
			skilllights[0] = atlas1.findRegion("skilllight1");
			skilllights[1] = atlas1.findRegion("skilllight2");
			skilllights[2] = atlas1.findRegion("skilllight3");
			skilllights[3] = atlas1.findRegion("skilllight4");
			skilllights[4] = atlas1.findRegion("skilllight5");
			skilllights[5] = atlas1.findRegion("skilllight6");
			skilllights[6] = atlas1.findRegion("skilllight7");
			skilllights[7] = atlas1.findRegion("skilllight8");
			
			skillback = atlas1.findRegion("skillback");
			skillblackbird = atlas1.findRegion("skillblackbird");
			skillboat = atlas1.findRegion("skillboat");
			skillcar = atlas1.findRegion("skillcar");
			skilldragon = atlas1.findRegion("skilldragon");
			skillforg = atlas1.findRegion("skillforg");
			skillphoinex = atlas1.findRegion("skillphoinex");
			skillbird = atlas1.findRegion("skillbird");
			skillwolf = atlas1.findRegion("skillwolf");
			skillkite = atlas1.findRegion("skillkite");
			// Read from the region "speedline", not a name matching the field.
			skillline = atlas1.findRegion("speedline");
		}
	}

}
