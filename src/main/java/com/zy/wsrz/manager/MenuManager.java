/*
 * Owns one instance of each game menu, all built against the same PlayStage, and switches between
 * them. showMenu hides everything through hideAllMenu, then shows the chosen menu plus the shared
 * backdrop and banner where that menu uses them, and records the menu id in state. hideMenu later
 * hides only the menu matching that id. The show and hide helpers near the end bypass state, so
 * they layer a menu over whatever is already open. step forwards the frame delta to the menus that
 * animate, and init resets state and calls init on the menus.
 */
package com.zy.wsrz.manager;

import com.zy.wsrz.menu.ActorMenu;
import com.zy.wsrz.menu.AwardMenu;
import com.zy.wsrz.menu.ClothMenu;
import com.zy.wsrz.menu.DayMenu;
import com.zy.wsrz.menu.EndMenu;
import com.zy.wsrz.menu.FirstMenu;
import com.zy.wsrz.menu.GiftMenu;
import com.zy.wsrz.menu.InputMenu;
import com.zy.wsrz.menu.IntegrateMenu;
import com.zy.wsrz.menu.MenuBanner;
import com.zy.wsrz.menu.MessageMenu;
import com.zy.wsrz.menu.MissionDayMenu;
import com.zy.wsrz.menu.MissionFinishMenu;
import com.zy.wsrz.menu.MissionMenu;
import com.zy.wsrz.menu.MoneyMenu;
import com.zy.wsrz.menu.PauseMenu;
import com.zy.wsrz.menu.PropMenu;
import com.zy.wsrz.menu.QuestMenu;
import com.zy.wsrz.menu.RankMenu;
import com.zy.wsrz.menu.RebornMenu;
import com.zy.wsrz.menu.SkillMenu;
import com.zy.wsrz.menu.SystemMenu;
import com.zy.wsrz.menu.TextMenu;
import com.zy.wsrz.menu.ToastMenu;
import com.zy.wsrz.menu.UseSkillMenu;
import com.zy.wsrz.menu.XinMenu;
import com.zy.wsrz.scene.PlayStage;

/**管理各菜单的创建、显示与隐藏
 */
public class MenuManager {
	/**
	 * Menu ids used by showMenu, hideMenu and state. They cover 0 to 23 with no gaps. Because they
	 * are switch labels, any two equal values would fail to compile.
	 */
	public static final int CLOTH_MENU = 1;
	public static final int PROP_MENU = 0;
	public static final int SKILL_MENU = 2;
	public static final int MISSION_MENU = 3;
	public static final int AWARD_MENU = 5;
	public static final int MISSION_FINISH_MENU = 6;
	public static final int END_MENU = 4;
	public static final int PAUSE_MENU = 7;
	public static final int TOAST_MENU = 8;
	public static final int SYSTEM_MENU = 9;
	public static final int RANK_MENU = 11;
	public static final int INPUT_MENU = 12;
	public static final int REBORN_MENU = 13;
	public static final int USESKILL_MENU = 14;
	public static final int DAY_MENU = 15;
	public static final int INTEGRATE_MENU = 16;
	public static final int ACTOR_MENU = 17;
	public static final int MISSION_DAY_MENU = 18;
	public static final int QUEST_MENU = 19;
	public static final int XIN_MENU = 20;
	public static final int GIFT_MENU = 21;
	public static final int TEXT_MENU = 22;
	public static final int MESSAGE_MENU = 10;
	public static final int MONEY_MENU = 23;
	protected AwardMenu awardMenu;
	protected EndMenu endMenu;
	protected ClothMenu clothMenu;
	protected MissionMenu missionMenu;
	protected SkillMenu skillMenu;
	protected PropMenu propMenu;
	protected MissionFinishMenu missionFinishMenu;
	/**
	 * Backdrop shared by many menus. A helper that hides it, such as hideEndMenu, removes it for
	 * any other menu showing at the same time.
	 */
	protected MenuBack menuBack;
	protected PauseMenu pauseMenu;
	protected ToastMenu toastMenu;
	protected SystemMenu systemMenu;
	protected MessageMenu messageMenu;
	/**
	 * Header strip shown only for the prop, skill and mission menus, each with the matching
	 * MenuBanner kind.
	 */
	protected MenuBanner banner;
	protected FirstMenu firstMenu;
	protected RankMenu rankMenu;
	protected InputMenu inputMenu;
	protected RebornMenu rebornMenu;
	protected UseSkillMenu useskillMenu;
	protected DayMenu dayMenu;
	protected IntegrateMenu integrateMenu;
	protected ActorMenu actorMenu;
	protected MissionDayMenu missionDayMenu;
	protected QuestMenu questMenu;
	protected XinMenu xinMenu;
	protected TextMenu textMenu;
	protected GiftMenu giftMenu;
	protected MoneyMenu moneyMenu;
	protected PlayStage stage;
	protected int state;//当前菜单,取值为上面的 *_MENU 常量
	
	/**
	 * Builds every menu up front, so the getters and show helpers never see a null field once
	 * construction succeeds.
	 */
	public MenuManager(PlayStage _stage) {
		stage=_stage;
		// Starts at CLOTH_MENU, not PROP_MENU.
		state=CLOTH_MENU;
		menuBack=new MenuBack(stage);
		missionMenu=new MissionMenu(stage);
		clothMenu=new ClothMenu(stage);
		propMenu=new PropMenu(stage);
		skillMenu=new SkillMenu(stage);
		awardMenu=new AwardMenu(stage);
		endMenu=new EndMenu(stage);
		banner=new MenuBanner(stage);
		missionFinishMenu=new MissionFinishMenu(stage);
		pauseMenu=new PauseMenu(stage);
		toastMenu=new ToastMenu(stage);
		systemMenu=new SystemMenu(stage);
		messageMenu=new MessageMenu(stage);
		firstMenu=new FirstMenu(stage);
		rankMenu=new RankMenu(stage);
		inputMenu=new InputMenu(stage);
		rebornMenu=new RebornMenu(stage);
		useskillMenu=new UseSkillMenu(stage);
		dayMenu=new DayMenu(stage);
		integrateMenu=new IntegrateMenu(stage);
		actorMenu=new ActorMenu(stage);
		missionDayMenu=new MissionDayMenu(stage);
		questMenu=new QuestMenu(stage);
		xinMenu=new XinMenu(stage);
		textMenu=new TextMenu(stage);
		giftMenu=new GiftMenu(stage);
		moneyMenu=new MoneyMenu(stage);
	}
	/**
	 * Resets state to CLOTH_MENU without showing anything, then calls init on the menus. firstMenu
	 * and rankMenu are not re-initialised here.
	 */
	public void init(){
		state=CLOTH_MENU;
		menuBack.init();
		missionMenu.init();
		clothMenu.init();
		propMenu.init();
		skillMenu.init();
		awardMenu.init();
		endMenu.init();
		missionFinishMenu.init();
		pauseMenu.init();
		toastMenu.init();
		systemMenu.init();
		messageMenu.init();
		inputMenu.init();
		rebornMenu.init();
		useskillMenu.init();
		dayMenu.init();
		integrateMenu.init();
		actorMenu.init();
		missionDayMenu.init();
		questMenu.init();
		xinMenu.init();
		giftMenu.init();
		textMenu.init();
		moneyMenu.init();
		banner.init();
	}

	/**
	 * Called with the elapsed time. Only the listed menus are advanced, each only while isShow()
	 * is true, so hidden ones receive no delta. The cloth, prop, skill, mission and other
	 * switch-driven menus are never stepped here.
	 */
	public void step(float _delta){
		if(awardMenu.isShow()){
			awardMenu.step(_delta);
			}
			if(missionFinishMenu.isShow()){
				missionFinishMenu.step(_delta);
			}
			if(missionDayMenu.isShow()){
				missionDayMenu.step(_delta);
			}
			if(pauseMenu.isShow()){
				pauseMenu.step(_delta);
			}
			if(toastMenu.isShow()){
				toastMenu.step(_delta);
			}
			if(systemMenu.isShow()){
				systemMenu.step(_delta);
			}
			if(messageMenu.isShow()){
				messageMenu.step(_delta);
			}
			if(firstMenu.isShow()){
				firstMenu.step(_delta);
			}
			if(integrateMenu.isShow()){
				integrateMenu.step(_delta);
			}
			if(questMenu.isShow()){
				questMenu.step(_delta);
			}
			if(dayMenu.isShow()){
				dayMenu.step(_delta);
			}
			if(xinMenu.isShow()){
				xinMenu.step(_delta);
			}
			if(textMenu.isShow()){
				textMenu.step(_delta);
			}
			// endMenu is stepped whatever its visibility.
			endMenu.step(_delta);
	}
	
	/**
	 * Getters return the shared instances themselves, so changes made through them are seen by
	 * this manager.
	 */
	public MenuBack getMenuBack() {
		return menuBack;
	}
	
	public ClothMenu getClothMenu() {
		return clothMenu;
	}
	
	public MissionMenu getMissionMenu() {
		return missionMenu;
	}

	
	public SkillMenu getSkillMenu() {
		return skillMenu;
	}

	
	public PropMenu getPropMenu() {
		return propMenu;
	}

	
	public MissionFinishMenu getMissionFinishMenu() {
		return missionFinishMenu;
	}
	
	public PauseMenu getPauseMenu() {
		return pauseMenu;
	}
	
	public ToastMenu getToastMenu() {
		return toastMenu;
	}
	
	public EndMenu getEndMenu() {
		return endMenu;
	}
	
	public SystemMenu getSystemMenu() {
		return systemMenu;
	}
	
	public MessageMenu getMessageMenu() {
		return messageMenu;
	}
	
	public MenuBanner getMenuBanner() {
		return banner;
	}
	
	public FirstMenu getFirstMenu() {
		return firstMenu;
	}
	
	public RankMenu getRankMenu() {
		return rankMenu;
	}
	
	public InputMenu getInputMenu() {
		return inputMenu;
	}
	
	public RebornMenu getRebornMenu() {
		return rebornMenu;
	}
	
	public UseSkillMenu getUseSkillMenu() {
		return useskillMenu;
	}
	
	public DayMenu getDayMenu() {
		return dayMenu;
	}
	
	public IntegrateMenu getIntegrateMenu() {
		return integrateMenu;
	}
	
	public ActorMenu getActorMenu() {
		return actorMenu;
	}
	
	public MissionDayMenu getMissionDayMenu() {
		return missionDayMenu;
	}
	
	public QuestMenu getQuestMenu() {
		return questMenu;
	}
	
	public XinMenu getXinMenu() {
		return xinMenu;
	}
	
	public GiftMenu getGiftMenu() {
		return giftMenu;
	}
	
	public TextMenu getTextMenu() {
		return textMenu;
	}
	
	public MoneyMenu getMoneyMenu() {
		return moneyMenu;
	}

	/**
	 * Example: showMenu(PROP_MENU) hides everything, shows menuBack, propMenu and the PROP banner,
	 * and sets state to 0. MESSAGE_MENU and any unknown id show nothing, yet they still overwrite
	 * state.
	 */
	public void showMenu(int _state){
		hideAllMenu();
		switch (_state) {
		case CLOTH_MENU:
			menuBack.show();
			clothMenu.show();	
			break;
		case PROP_MENU:
			menuBack.show();
			propMenu.show();
			banner.show(MenuBanner.PROP);
			break;
		case SKILL_MENU:
			menuBack.show();
			skillMenu.show();
			banner.show(MenuBanner.SKILL);
			break;
		case MISSION_MENU:
			menuBack.show();
			missionMenu.show();
			banner.show(MenuBanner.MISSION);
			break;
		case AWARD_MENU:
			menuBack.show();
			awardMenu.show();
			break;
		case MISSION_FINISH_MENU:
			menuBack.show();
			missionFinishMenu.showFinish();
			break;
		case PAUSE_MENU:
			menuBack.show();
			pauseMenu.show();
			break;
		case TOAST_MENU:
			menuBack.show();
			toastMenu.show();
			break;
		case SYSTEM_MENU:
			systemMenu.show();
			break;
		case MESSAGE_MENU:
			break;
		case RANK_MENU:
			menuBack.show();
			rankMenu.show();
			break;
		case INPUT_MENU:
			menuBack.show();
			inputMenu.show();
			break;
		case REBORN_MENU:
			rebornMenu.show();
			break;
		case TEXT_MENU:
			// Opens the text menu with empty text.
			textMenu.show("");
			break;
		case USESKILL_MENU:
			useskillMenu.show();
			break;
		case DAY_MENU:
			dayMenu.show();
			break;
		case INTEGRATE_MENU:
			integrateMenu.show();
			break;
		case ACTOR_MENU:
			menuBack.show();
			actorMenu.show();
			break;
		case MISSION_DAY_MENU:
			missionDayMenu.show();
			break;
		case QUEST_MENU:
			questMenu.show();
			break;
		case XIN_MENU:
			xinMenu.show();
			break;
		case GIFT_MENU:
			// Opens gift kind 0. Unlike showGiftMenu(0), this path does not show menuBack.
			giftMenu.show(0);
			break;
		case MONEY_MENU:
			menuBack.show();
			moneyMenu.show();
			break;
		default:
			break;
		}
		// Set after the switch so hideMenu knows which menu is open.
		state=_state;
	}
	
	public int getState() {
		return state;
	}
	
	/**
	 * Hides the backdrop, the banner and every menu object except messageMenu, which keeps
	 * whatever visibility it had. state is not changed.
	 */
	public void hideAllMenu(){
		menuBack.hide();
		missionMenu.hide();
		clothMenu.hide();
		propMenu.hide();
		skillMenu.hide();
		awardMenu.hide();
		banner.hide();
		endMenu.hide();
		missionFinishMenu.hide();
		pauseMenu.hide();
		toastMenu.hide();
		systemMenu.hide();
		firstMenu.hide();
		rankMenu.hide();
		inputMenu.hide();
		rebornMenu.hide();
		useskillMenu.hide();
		dayMenu.hide();
		integrateMenu.hide();
		actorMenu.hide();
		missionDayMenu.hide();
		questMenu.hide();
		xinMenu.hide();
		giftMenu.hide();
		textMenu.hide();
		moneyMenu.hide();
	}
	
	/**
	 * Hides only the menu matching state. menuBack and banner stay up, and state still names the
	 * closed menu, so a second call repeats the same hide.
	 */
	public void hideMenu(){
		switch (state) {
		case CLOTH_MENU:
			clothMenu.hide();	
			break;
		case PROP_MENU:
			propMenu.hide();
			break;
		case SKILL_MENU:
			skillMenu.hide();
			break;
		case MISSION_MENU:
			missionMenu.hide();
			break;
		case AWARD_MENU:
			awardMenu.hide();
			break;
		case MISSION_FINISH_MENU:
			missionFinishMenu.hide();
			break;
		case PAUSE_MENU:
			pauseMenu.hide();
			break;
		case TOAST_MENU:
			toastMenu.hide();
			break;
		case SYSTEM_MENU:
			systemMenu.hide();
			break;
		case MESSAGE_MENU:
			break;
		case RANK_MENU:
			rankMenu.hide();
			break;
		case INPUT_MENU:
			inputMenu.hide();
			break;
		case REBORN_MENU:
			rebornMenu.hide();
			break;
		case TEXT_MENU:
			textMenu.hide();
			break;
		case USESKILL_MENU:
			useskillMenu.hide();
			break;
		case DAY_MENU:
			dayMenu.hide();
			break;
		case INTEGRATE_MENU:
			integrateMenu.hide();
			break;
		case ACTOR_MENU:
			actorMenu.hide();
			break;
		case MISSION_DAY_MENU:
			missionDayMenu.hide();
			break;
		case QUEST_MENU:
			questMenu.hide();
			break;
		case XIN_MENU:
			xinMenu.hide();
			break;
		case GIFT_MENU:
			giftMenu.hide();
			break;
		case MONEY_MENU:
			moneyMenu.hide();
			break;
		default:
			break;
		}
	}

	/**
	 * These helpers pair a menu with menuBack where that menu uses it and never change state, so
	 * hideMenu will not find a menu opened this way.
	 */
	public void showEndMenu() {
		menuBack.show();
		endMenu.show();
	}

	public void hideEndMenu() {
		menuBack.hide();
		endMenu.hide();
	}
	
	public void showAwardMenu() {
		menuBack.show();
		awardMenu.show();
	}

	public void hideAwardMenu() {
		menuBack.hide();
		awardMenu.hide();
	}
	
	public void showMissionFinishMenu(){
		menuBack.show();
		missionFinishMenu.showFinish();
	}
	
	/**
	 * Uses hideFinish, whereas hideMenu and hideAllMenu call hide on the same menu.
	 */
	public void hideMissionFinishMenu(){
		menuBack.hide();
		missionFinishMenu.hideFinish();
	}
	
	/**
	 * Unlike showMenu(PAUSE_MENU), no backdrop is shown.
	 */
	public void showPauseMenu(){
		pauseMenu.show();
	}
	
	public void hidePauseMenu(){
		pauseMenu.hide();
	}
	
	/**
	 * Passes the text through showFinish, while showMenu(TOAST_MENU) calls show() with no text.
	 */
	public void showToastMenu(String _text){
		toastMenu.showFinish(_text);
	}
	
	public void hideToastMenu(){
		toastMenu.hide();
	}
	
	public void showSystemMenu(){
		systemMenu.show();
	}
	
	public void hideSystemMenu(){
		systemMenu.hide();
	}
	
	public void showFirstMenu(int _type){
		firstMenu.show(_type);
	}
	
	public void hideFirstMenu(){
		firstMenu.hide();
	}
	
	public void showRankMenu(){
		menuBack.show();
		rankMenu.show();
	}
	
	/**
	 * Hides the backdrop as well, even if another open menu is using it.
	 */
	public void hideRankMenu(){
		menuBack.hide();
		rankMenu.hide();
	}
	
	/**
	 * Goes through showFinish with the flag, while showMenu(INPUT_MENU) calls plain show().
	 */
	public void showInputMenu(int _flag){
		menuBack.show();
		inputMenu.showFinish(_flag);
	}
	
	public void hideInputMenu(){
		menuBack.hide();
		inputMenu.hide();
	}
	
	public void showRebornMenu(){
		rebornMenu.show();
	}

	public void hideRebornMenu(){
		rebornMenu.hide();
	}
	
	public void showUseskillMenu(){
		useskillMenu.show();
	}

	public void hideUseskillMenu(){
		useskillMenu.hide();
	}
	
	public void showDayMenu(){
		dayMenu.show();
	}

	public void hideDayMenu(){
		dayMenu.hide();
	}
	
	/**
	 * Lets a caller drop the shared backdrop while leaving the current menu showing.
	 */
	public void hideMenuBack(){
		menuBack.hide();
	}
	
	/**
	 * Removes only the header strip. The prop, skill or mission menu under it stays shown.
	 */
	public void hideMenuBanner(){
		banner.hide();
	}
	
	public void showXinMenu(){
		xinMenu.show();
	}

	public void hideXinMenu(){
		xinMenu.hide();
	}
	
	/**
	 * Only kind 0 gets the backdrop: showGiftMenu(0) shows menuBack and then the gift menu, and
	 * any other kind shows the gift menu alone.
	 */
	public void showGiftMenu(int _type){
		if(_type==0){
			menuBack.show();
			}
		giftMenu.show(_type);
	}
	
	/**
	 * Hides only the gift menu. A backdrop shown by showGiftMenu(0) stays until hideMenuBack or
	 * hideAllMenu runs.
	 */
	public void hideGiftMenu(){
		giftMenu.hide();
	}
}
