/*
 * Keeps the player's progress in a libGDX Preferences store named "rzb" and mirrors some of it in
 * static fields. init() opens the store, loads gold, distance, hearts and the six consumable
 * counts into memory, and sets the audio flags. Each setter writes one key and flushes. Consumable
 * add/dec methods update the field and then persist it through the matching save method. Gold,
 * distance and the revive count change only in memory until saveGold or saveDistance writes them
 * out. The daily-mission methods roll random targets, store them, and keep per-day counters under
 * separate keys.
 */
package com.zy.wsrz.data;

import welteVan.billingDemo.SmsPayFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.zy.wsrz.MainActivity;

/**
 * Static store for the player's saved data. Every method that reads or writes storage goes through
 * prefer/editor, so init() must run first or such a call throws a NullPointerException.
 */
public class PreferenceData {
	/**
	 * Handle to the "rzb" preferences file. It is assigned in init() and used by every storage
	 * read and most flushes.
	 */
	public static Preferences prefer;
	/**
	 * Points to the same Preferences object as prefer. Writes through editor are therefore visible
	 * to reads through prefer, and a flush on either one saves both.
	 */
	public static Preferences editor;
	
	/**
	 * In-memory gold total loaded by init(). addGold and decGold change only this value; saveGold
	 * is what writes it to storage.
	 */
	public static int gold;   // 金币
	public static int distance;  // 当前累计飞行公里数
	
	/**
	 * Never stored under any key. init() resets it to 0, so revive coins last only for the current
	 * process.
	 */
	public static int once;  // 复活币
	
	/**
	 * This count and the five below it are loaded by init(). Every add/dec method writes the new
	 * value straight back under its "...buy" key.
	 */
	public static int rocket;  // 火箭升空个数
	public static int boom;   // 爆炸个数
	public static int life;     // 重生
	public static int law;    //  天道
	public static int luck;  // 幸运
	public static int city;  // 金身  
	   
	/**
	 * Audio flags live only in memory. Nothing here reads them from storage or writes them to it.
	 */
	public static boolean isMusic;   // 背景声音
	public static boolean isSound;   // 声音音效
	
	/**
	 * Kept in the range 0..6 by setXin.
	 */
	public static int xin;    // 心数
	public static long xinTime;   // 上次得到心的时间:换算成毫秒
	
	public static int day;  // 累计礼包天数
	
	/**
	 * Activity reference held statically for other code to reach through getContext(). Nothing in
	 * this class uses it.
	 */
	public static MainActivity context;
	
	/**
	 * Must run before any other storage call, because it assigns prefer and editor. The field
	 * loads read the stored values, or the getter defaults when a key is missing.
	 */
	public static void init(){
		prefer = Gdx.app.getPreferences("rzb");
		editor = PreferenceData.prefer;
		
		PreferenceData.gold = getGold();
		PreferenceData.distance = getDistance();
		
		// The revive count has no stored value and starts from zero on every init.
		PreferenceData.once = 0;
		PreferenceData.rocket = getRocketBuy();
		PreferenceData.boom = getBoomBuy();
		PreferenceData.life = getLifeBuy();
		PreferenceData.law = getLawBuy();
		PreferenceData.luck = getLuckBuy();
		PreferenceData.city = getCityBuy();
		
		PreferenceData.xin = getXin();
		PreferenceData.xinTime = getXinTime();
		
		// The true assignments are immediately overwritten. Both flags end up equal to whatever
		// SmsPayFactory's isMusicEnabled() returns.
		isMusic = true;
		isSound = true;
		setSound(SmsPayFactory.getInstance().isMusicEnabled());
		setMusic(SmsPayFactory.getInstance().isMusicEnabled());
	}
	
	public static void setContext(MainActivity _context){
		PreferenceData.context = _context;
	}
	
	public static MainActivity getContext(){
		return PreferenceData.context;
	}
	
	// 得到第一次买玩法的信息
	public static void setFirstGift(boolean _flag){
		editor.putBoolean("firstgift", _flag);
		prefer.flush();
	}
	public static boolean getFirstGift(){
		return prefer.getBoolean("firstgift", false);
	}
	
	/**
	 * Returns 6 when nothing is stored, so a fresh install starts with the maximum heart count.
	 */
	public static int getXin(){
		return prefer.getInteger("xin", 6);
	}
	/**
	 * Clamps before storing, e.g. -2 becomes 0 and 9 becomes 6. It then updates the field and the
	 * "xin" key together, so both stay in agreement.
	 */
	public static void setXin(int _xin){
		if(_xin < 0){
			_xin = 0;
		}else if(_xin > 6){
			_xin = 6;
		}
		PreferenceData.xin = _xin;
		editor.putInteger("xin", _xin);
		prefer.flush();
	}
	
	public static long getXinTime(){
		return prefer.getLong("xintime", 0);
	}
	/**
	 * The time is stored as given; any unit conversion must happen in the caller.
	 */
	public static void setXinTime(long _time){
		PreferenceData.xinTime = _time;
		editor.putLong("xintime", _time);
		prefer.flush();
	}
	
	public static int getDay(){
		return prefer.getInteger("day", 0);
	}
	
	public static void setDay(int _day){
		editor.putInteger("day", _day);
		prefer.flush();
	}
	
	public static void setNumDay(long _day){
		editor.putLong("numday", _day);
		prefer.flush();
	}
	
	/**
	 * Reads through editor rather than prefer. The two point to the same object, so the result is
	 * the same.
	 */
	public static long getNumDay(){
		return editor.getLong("numday", 0);
	}
	
	public static void setMissionDay(int _day){
		editor.putInteger("missionday", _day);
		prefer.flush();
	}
	
	public static int getMissionDay(){
		return prefer.getInteger("missionday", 0);
	}
	
	/**
	 * Defaults to true, so the flag reads as "first time" until setFirst(false) is stored. The
	 * kite, wolf and bird flags below follow the same pattern.
	 */
	public static boolean isFirst(){
		return prefer.getBoolean("isfirst", true);
	}
	
	public static void setFirst(boolean _first){
		editor.putBoolean("isfirst", _first);
		prefer.flush();
	}
	
	public static boolean isKiteFirst(){
		return prefer.getBoolean("iskitefirst", true);
	}
	
	public static void setKiteFirst(boolean _first){
		editor.putBoolean("iskitefirst", _first);
		prefer.flush();
	}
	
	public static boolean isWolfFirst(){
		return prefer.getBoolean("iswolffirst", true);
	}
	
	public static void setWolfFirst(boolean _first){
		editor.putBoolean("iswolffirst", _first);
		prefer.flush();
	}
	
	public static boolean isBirdFirst(){
		return prefer.getBoolean("isbirdfirst", true);
	}
	
	public static void setBirdFirst(boolean _first){
		editor.putBoolean("isbirdfirst", _first);
		prefer.flush();
	}
	
	
	
	// 保存当前累计公里数
	public static void saveDistance(int _distance){
		editor.putInteger("distance", _distance);
		prefer.flush();
		PreferenceData.distance = _distance;
	}
	// 得到当前累计公里数
	public static int getDistance(){
		// A missing key yields 100, not 0, so a new player's distance starts at 100.
		return prefer.getInteger("distance", 100);
	}
	
	
	
	// 保存当前累计金币
	public static void saveGold(int _gold){
		editor.putInteger("gold", _gold);
		prefer.flush();
		PreferenceData.gold = _gold;
	}
	// 得到当前累计金币
	public static int getGold(){
		return prefer.getInteger("gold", 0);
	}
	
	
	
	// 狗道具点击购买或默认：true,否则：false
	public static void saveDogBuy(boolean _dog){
		editor.putBoolean("dogbuy", _dog);
		prefer.flush();
	}
	// 狗道具装备与否：true:已经装备
	public static void saveDogEquip(boolean _dog){
		editor.putBoolean("dogequip", _dog);
		prefer.flush();
	}
	// 得到狗是否被点击购买
	public static boolean getDogBuy(){
		return prefer.getBoolean("dogbuy", false);
	}
	// 得到狗是否被装备：true:已经装备
	public static boolean getDogEquip(){
		return prefer.getBoolean("dogequip", false);
	}
	
	
	
	// 蝙蝠道具点击购买或默认：true,否则：false
	public static void saveBatBuy(boolean _bat){
		editor.putBoolean("batbuy", _bat);
		prefer.flush();
	}
	// 蝙蝠道具装备与否：true:已经装备
	public static void saveBatEquip(boolean _bat){
		editor.putBoolean("batequip", _bat);
		prefer.flush();
	}
	// 得到蝙蝠是否被点击购买
	public static boolean getBatBuy(){
		return prefer.getBoolean("batbuy", false);
	}
	// 得到蝙蝠是否被装备：true:已经装备
	public static boolean getBatEquip(){
		return prefer.getBoolean("batequip", false);
	}
	
	
	
	
	// 摇头牛道具点击购买或默认：true,否则：false
	public static void saveOxBuy(boolean _ox){
		editor.putBoolean("oxbuy", _ox);
		prefer.flush();
	}
	// 摇头牛道具装备与否：true:已经装备
	public static void saveOxEquip(boolean _ox){
		editor.putBoolean("oxequip", _ox);
		prefer.flush();
	}
	// 得到摇头牛是否被点击购买
	public static boolean getOxBuy(){
		return prefer.getBoolean("oxbuy", false);
	}
	// 得到摇头牛是否被装备：true:已经装备
	public static boolean getOxEquip(){
		return prefer.getBoolean("oxequip", false);
	}
	
	
	
	// 保存火箭个数
	public static void saveRocketBuy(int _rocket){
		editor.putInteger("rocketbuy", _rocket);
		prefer.flush();
	}
	// 得到火箭个数
	public static int getRocketBuy(){
		return prefer.getInteger("rocketbuy", 0);
	}
	
	
	// 保存爆炸个数
	public static void saveBoomBuy(int _boom){
		editor.putInteger("boombuy", _boom);
		prefer.flush();
	}
	// 得到爆炸个数
	public static int getBoomBuy(){
		return prefer.getInteger("boombuy", 0);
	}
	
	
	// 保存重生个数
	public static void saveLifeBuy(int _life){
		editor.putInteger("lifebuy", _life);
		prefer.flush();
	}
	// 得到重生个数
	public static int getLifeBuy(){
		return prefer.getInteger("lifebuy", 0);
	}
	
	
	// 保存天道个数
	public static void saveLawBuy(int _law){
		editor.putInteger("lawbuy", _law);
		prefer.flush();
	}
	// 得到天道个数
	public static int getLawBuy(){
		return prefer.getInteger("lawbuy", 0);
	}
	
	
	// 保存幸运个数
	public static void saveLuckBuy(int _luck){
		editor.putInteger("luckbuy", _luck);
		prefer.flush();
	}
	// 得到幸运个数
	public static int getLuckBuy(){
		return prefer.getInteger("luckbuy", 0);
	}
	
	// 保存金身个数
	public static void saveCityBuy(int _city){
		editor.putInteger("citybuy", _city);
		prefer.flush();
	}
	// 得到金身个数
	public static int getCityBuy(){
		return prefer.getInteger("citybuy", 0);
	}
	
	// 保存青蛙购买信息：负数按0保存
	public static void saveFrogBuy(int _frog){
		int temp = _frog;
		if(temp < 0){
			temp = 0;
		}
		editor.putInteger("frogbuy", temp);
		prefer.flush();
	}
	// 得到青蛙购买信息
	public static int getFrogBuy(){
		return prefer.getInteger("frogbuy", 0);
	}
	
	
	// 保存小汽车类型
	public static void saveCarBuy(int _car){
		int temp = _car;
		if(temp < 0){
			temp = 0;
		}
		editor.putInteger("carbuy", temp);
		prefer.flush();
	}
	// 得到 小汽车类型
	public static int getCarBuy(){
		return prefer.getInteger("carbuy", 0);
	}
	
	
	// 保存小火箭类型
	public static void saveBoatBuy(int _boat){
		int temp = _boat;
		if(temp < 0){
			temp = 0;
		}
		editor.putInteger("boatbuy", temp);
		prefer.flush();
	}
	// 得到 小火箭类型
	public static int getBoatBuy(){
		return prefer.getInteger("boatbuy", 0);
	}
	
	
	// 保存龙类型
	public static void saveDragonBuy(int _dragon){
		int temp = _dragon;
		if(temp < 0){
			temp = 0;
		}
		editor.putInteger("dragonbuy", temp);
		prefer.flush();
	}
	// 得到 龙类型
	public static int getDragonBuy(){
		return prefer.getInteger("dragonbuy", 0);
	}
	
	
	// 保存黑鸟类型
	public static void saveBlackbirdBuy(int _blackbird){
		int temp = _blackbird;
		if(temp < 0){
			temp = 0;
		}
		editor.putInteger("blackbirdbuy", temp);
		prefer.flush();
	}
	// 得到 黑鸟类型
	public static int getBlackbirdBuy(){
		return prefer.getInteger("blackbirdbuy", 0);
	}
	
	
	
	
	
	// 累计金币
	public static void addGold(int _gold){
		// Changes the in-memory total only; nothing is flushed.
		PreferenceData.gold += _gold;
	}
	
	
	// 累计飞行距离
	public static void addDistance(int _distance){
		// Like setDistance below, this touches only the field. saveDistance is needed to make the
		// change persist.
		PreferenceData.distance += _distance;
	}
	// 设置当前距离
	public static void setDistance(int _distance){
		PreferenceData.distance = _distance;
	}
	
	
	// 累计复活币
	public static void addOnce(int _once){
		PreferenceData.once += _once;
	}
	
	
	// 累计火箭升空
	public static void addRocket(int _rocket){
		// Adds to the field and persists the new total at once, e.g. 2 + 3 stores 5 under
		// "rocketbuy".
		PreferenceData.rocket += _rocket;
		saveRocketBuy(PreferenceData.rocket);
	}
	
	// 累计爆炸抹杀
	public static void addBoom(int _boom){
		PreferenceData.boom += _boom;
		saveBoomBuy(PreferenceData.boom);
	}
	
	// 累计重生
	public static void addReborn(int _life){
		PreferenceData.life += _life;
		saveLifeBuy(PreferenceData.life);
	}
	
	// 累计天道
	public static void addLaw(int _law){
		PreferenceData.law += _law;
		saveLawBuy(PreferenceData.law);
	}
	
	// 累计幸运
	public static void addLuck(int _luck){
		PreferenceData.luck += _luck;
		saveLuckBuy(PreferenceData.luck);
	}
	// 累计金身  
	public static void addCity(int _city){
		PreferenceData.city += _city;
		saveCityBuy(PreferenceData.city);
	}
	
	// 花费金币
	public static boolean decGold(int _gold){
		// Succeeds only when the balance covers the amount; an equal amount leaves 0. The
		// deduction is made in memory only.
		if(PreferenceData.gold < _gold){
			return false;
		}else{
			PreferenceData.gold -= _gold;
			return true;
		}
	}
	
	// 花费复活币
	public static boolean decOnce(int _once){
		if(PreferenceData.once < _once){
			return false;
		}else{
			PreferenceData.once -= _once;
			return true;
		}
	}
	
	// 使用 火箭升空: 返回:true:成功： false:失败
	public static boolean decRocket(int _rocket){
		// On success the reduced count is saved right away, e.g. 3 rockets and decRocket(3) stores
		// 0. On failure nothing changes. The other dec methods below behave the same way for their
		// own keys.
		if(PreferenceData.rocket < _rocket){
			return false;
		}else{
			PreferenceData.rocket -= _rocket;
			saveRocketBuy(PreferenceData.rocket);
			return true;
		}
	}
	
	// 使用 新炸弹: 返回:true:成功；false:失败
	public static boolean decBoom(int _boom){
		if(PreferenceData.boom < _boom){
			return false;
		}else{
			PreferenceData.boom -= _boom;
			saveBoomBuy(PreferenceData.boom);
			return true;
		}
	}
	
	
	// 使用 重生: 返回:true:成功;false:失败
	public static boolean decReborn(int _life){
		if(PreferenceData.life < _life){
			return false;
		}else{
			PreferenceData.life -= _life;
			saveLifeBuy(PreferenceData.life);
			return true;
		}
	}
	
	
	// 使用 天道: 返回:true:成功;false:失败
	public static boolean decLaw(int _law){
		if(PreferenceData.law < _law){
			return false;
		}else{
			PreferenceData.law -= _law;
			saveLawBuy(PreferenceData.law);
			return true;
		}
	}
	
	
	// 使用 幸运: 返回:true:成功; false:失败
	public static boolean decLuck(int _luck){
		if(PreferenceData.luck < _luck){
			return false;
		}else{
			PreferenceData.luck -= _luck;
			saveLuckBuy(PreferenceData.luck);
			return true;
		}
	}
	
	// 使用 金身: 返回:true:成功;false:失败
	public static boolean decCity(int _city){
		if(PreferenceData.city < _city){
			return false;
		}else{
			PreferenceData.city -= _city;
			saveCityBuy(PreferenceData.city);
			return true;
		}
	}
	
	// 设置背景声音
	public static void setMusic(boolean _music){
		isMusic = _music;
	}
	// 得到背景声音
	public static boolean getMusic(){
		return isMusic;
	}
	
	// 设置音效
	public static void setSound(boolean _sound){
		isSound = _sound;
	}
	// 获取音效
	public static boolean getSound(){
		return isSound;
	}
	
	// 任务设为完成
	public static void setMissionFinish(int i, boolean isFinish){
		// The key is built from the index, e.g. i = 3 uses "mission3", so each mission has its own
		// completion flag.
		editor.putBoolean("mission" + i, isFinish);
		prefer.flush();
	}
	// 获取是否任务完成
	public static boolean getMissionFinish(int i){
		return prefer.getBoolean("mission" + i, false);
	}
	
	// 设置累计使用技能个数
	public static void setTotalNumSkill(int _total){
		editor.putInteger("totalnumskill", _total);
		prefer.flush();
	}
	// 获取累计使用技能个数
	public static int getTotalNumSkill(){
		return prefer.getInteger("totalnumskill", 0);
	}
	
	
	// 累计击落敌机数目
	public static void setTotalEnemyDead(int _total){
		editor.putInteger("totalnumenemydead", _total);
		prefer.flush();
	}
	// 获取累计击落敌机数目
	public static int getTotalEnemyDead(){
		return prefer.getInteger("totalnumenemydead", 0);
	}
	
	// 累加登天次数
	public static void setTotalSky(int _total){
		editor.putInteger("totalsky", _total);
		prefer.flush();
	}
	// 获取累加登天次数
	public static int getTotalSky(){
		return prefer.getInteger("totalsky", 0);
	}
	
	// 累加登月楼层
	public static void setTotalFloor(int _total){
		editor.putInteger("totalfloor", _total);
		prefer.flush();
	}
	// 获取累加登月楼层
	public static int getTotalFloor(){
		return prefer.getInteger("totalfloor", 0);
	}
	
	//================= 包月相关的设置与获取 ================

	public static void setFee(boolean _fee){
		editor.putBoolean("isfee", _fee);
		prefer.flush();
	}
	public static boolean isFee(){
		return prefer.getBoolean("isfee", false);
	}
	
	public static void setSecond(boolean _second){
		editor.putBoolean("issecond", _second);
		prefer.flush();
	}
	public static boolean isSecond(){
		return prefer.getBoolean("issecond", false);
	}
	
	public static void setMonthTime(long _time){
		// Flushes through editor instead of prefer. This is the same object, so the write is saved
		// the same way.
		editor.putLong("monthtime", _time);
		editor.flush();
	}
	public static long getMonthTime(){
		return prefer.getLong("monthtime", 0);
	}
	
	public static void setStartTime(long _time){
		editor.putLong("starttime", _time);
		editor.flush();
	}
	public static long getStartTime(){
		return prefer.getLong("starttime", 0);
	}
	
	
	//==========================================================================
	
	public static void putName(String _name){
		editor.putString("name", _name);
		prefer.flush();
	}
	
	public static String getName(){
		// Supplies a default display name when no "name" key has been stored.
		return prefer.getString("name", "我是忍者");
	}
	
	public static void putRank(int _rank){
		editor.putInteger("rank", _rank);
		prefer.flush();
	}
	
	public static int getRank(){
		// A missing rank reads as 100; the money rank below uses the same default.
		return prefer.getInteger("rank", 100);
	}
	
	public static void putMoneyName(String _name){
		editor.putString("moneyname", _name);
		prefer.flush();
	}
	
	public static String getMoneyName(){
		return prefer.getString("moneyname", "");
	}
	
	public static void putMoneyRank(int _rank){
		editor.putInteger("rankmoney", _rank);
		prefer.flush();
	}
	
	public static int getMoneyRank(){
		return prefer.getInteger("rankmoney", 100);
	}
	
	public static int getMaxMoney(){
		return prefer.getInteger("maxmoney", 0);
	}
	
	public static void putMaxMoney(int _money){
		editor.putInteger("maxmoney", _money);
	}
	
	// 每日礼包的设置与获取
	// 每日任务是否全部完成
	public static void setMissonAllFinish(boolean _flag){
		editor.putBoolean("missionallfinish", _flag);
		prefer.flush();
	}
	public static boolean getMissionAllFinish(){
		return prefer.getBoolean("missionallfinish", false);
	}
	
	// 每日是否完成个数
	public static void setMissionDayFinish(int _index, boolean _flag){
		// Keys are "day0", "day1" and so on. They are distinct from the plain "day" key used by
		// setDay and getDay.
		editor.putBoolean("day" + _index, _flag);
		prefer.flush();
	}
	public static boolean getMissionDayFinish(int _index){
		return prefer.getBoolean("day" + _index, false);
	}
	
	
	//================================1、击落敌机==========================================
	
	// 设置每日累计敌机的最大值
	public static int getMissionEnemyDayAll(boolean _flag){
		// With _flag true it rolls a new target and stores it. With _flag false it only returns
		// the stored target, or 50 if none was ever rolled.
		int _temp;
		if(_flag){
			// MathUtils.random(int, int) includes both ends. The integer division then truncates
			// to a multiple of 10, e.g. 137 becomes 130, so the target lies between 50 and 150.
			_temp = MathUtils.random(50, 150); 
			_temp = _temp / 10 * 10;
			editor.putInteger("dayenemyall", _temp);
			prefer.flush();
			// Reads back the value just written, so the caller gets the stored target.
			_temp = prefer.getInteger("dayenemyall", 50);
		}else{
			_temp = prefer.getInteger("dayenemyall", 50);
		}
		return _temp;
	}
	
	// 设置累计敌机数目
	public static void setTotalEnemyDay(int _total){
		editor.putInteger("totalnumenemyday", _total);
		prefer.flush();
	}
	public static int getTotalEnemyDay(){
		return prefer.getInteger("totalnumenemyday", 0);
	}
	
	// 每日击落敌机数
	public static void setMissionEnemyDay(int _num){
		editor.putInteger("dayenemy", _num);
		prefer.flush();
	}
	public static int getMissionEnemyDay(){
		return prefer.getInteger("dayenemy", 0);
	}
	
	
	//================================2、飞行距离==========================================
	
	
	// 设置每日累计飞行距离的最大值
	public static int getMissionDistanceDayAll(boolean _flag){
		int _temp;
		if(_flag){
			// Rounds down to a multiple of 100, e.g. 12345 becomes 12300, so the target lies
			// between 7000 and 15000.
			_temp = MathUtils.random(7000, 15000);
			_temp = _temp / 100 * 100;
			editor.putInteger("daydistanceall", _temp);
			prefer.flush();
			_temp = prefer.getInteger("daydistanceall", 7000);
		}else{
			_temp = prefer.getInteger("daydistanceall", 7000);
		}
		return _temp;
	}
	
	// 设置累计飞行距离
	public static void setTotalDistanceDay(int _total){
		editor.putInteger("totalnumdistanceday", _total);
		prefer.flush();
	}
	public static int getTotalDistanceDay(){
		return prefer.getInteger("totalnumdistanceday", 0);
	}
	
	// 设置每日飞行距离
	public static void setMissionDistanceDay(int _num){
		editor.putInteger("daydistance", _num);
		prefer.flush();
	}
	public static int getMissionDistanceDay(){
		return prefer.getInteger("daydistance", 0);
	}
	
	
	//================================3、飞行时间==========================================
	
	// 设置每日累计飞行时间的最大值
	public static int getMissionFlyDayAll(boolean _flag){
		int _temp;
		if(_flag){
			// Rounds down to a multiple of 100, e.g. 4567 becomes 4500, so the target lies between
			// 3500 and 7000.
			_temp = MathUtils.random(3500, 7000); 
			_temp = _temp / 100 * 100;
			editor.putInteger("dayflyall", _temp);
			prefer.flush();
			_temp = prefer.getInteger("dayflyall", 3500);
		}else{
			_temp = prefer.getInteger("dayflyall", 3500);
		}
		return _temp;
	}
	
	// 设置累计飞行时间
	public static void setTotalFlyDay(int _total){
		editor.putInteger("totalnumflyday", _total);
		prefer.flush();
	}
	public static int getTotalFlyDay(){
		return prefer.getInteger("totalnumflyday", 0);
	}
	
	// 设置每日飞行时间
	public static void setMissionFlyDay(int _num){
		editor.putInteger("dayfly", _num);
		prefer.flush();
	}
	public static int getMissionFlyDay(){
		return prefer.getInteger("dayfly", 0);
	}
	
	
	//================================4、使用技能==========================================
	// 设置每日累计使用技能的最大值
	public static int getMissionSkillDayAll(boolean _flag){
		int _temp;
		if(_flag){
			// Not rounded, unlike the other mission targets, so any whole number from 10 to 30 can
			// be stored.
			_temp = MathUtils.random(10, 30); 
			editor.putInteger("dayskillall", _temp);
			prefer.flush();
			_temp = prefer.getInteger("dayskillall", 10);
		}else{
			_temp = prefer.getInteger("dayskillall", 10);
		}
		return _temp;
	}
	
	// 设置累计使用技能个数
	public static void setTotalSkillDay(int _total){
		editor.putInteger("totalnumskillday", _total);
		prefer.flush();
	}
	public static int getTotalSkillDay(){
		return prefer.getInteger("totalnumskillday", 0);
	}
	
	// 每日使用技能个数
	public static void setMissionSkillDay(int _num){
		editor.putInteger("dayskill", _num);
		prefer.flush();
	}
	public static int getMissionSkillDay(){
		return prefer.getInteger("dayskill", 0);
	}
	
	
	//==========================================================================
	
	
	// 当前每日任务序号
	public static void setMissionIndex(int _index){
		// Stores which daily mission is current; a missing key reads as index 0.
		editor.putInteger("missiondayindex", _index);
		prefer.flush();
	
	}
	public static int getMissionIndex(){
		return prefer.getInteger("missiondayindex", 0);
	}
	
	
	
	

}
