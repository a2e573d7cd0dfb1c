/*
 * Routes in-game purchases and exit prompts to two billing front ends, and applies a purchase's
 * reward to the game when it succeeds. sendSmsGold records the requested item code in propIndex.
 * It then maps that code on the Android UI thread to an SmsPayItems entry and starts a payment
 * through SmsPayFactory. The success listener and the GameInterface result callback built in the
 * constructor both branch on that same propIndex to grant props, clothes, gold, mission completion
 * or revives. Rewards are written to PreferenceData and the in-memory RzbTextDataManager tables,
 * then the matching PlayStage menus are refreshed. end and alertExit each show an exit
 * confirmation and quit only when the player confirms.
 */
package com.zy.wsrz.sms;

import com.zy.wsrz.manager.ProcessManager;
import welteVan.billingDemo.SmsPayFactory;
import welteVan.billingDemo.SmsPayItems;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.MainActivity;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.mission.Mission;
import com.zy.wsrz.scene.PlayStage;

/** ===========================================
 * 
 * 短信计费
 *
 *===========================================*/
public class SmsDX
{

	/**
	 * Result handler for GameInterface payments; it is built in the constructor and acts only on
	 * resultCode 1, using whatever item code propIndex holds at the moment it runs.
	 */
	private GameInterface.IPayCallback billingCallback;
	private MainActivity context;
	private PlayStage stage;
	/**
	 * Item code of the purchase in progress, written by sendSmsGold and read later by both success
	 * handlers. sendSmsGold must run before any result is delivered, and a second call before the
	 * first result arrives changes which reward gets applied.
	 */
	private String propIndex;

	/**
	 * Keeps the activity for UI-thread posting and exit prompts, and the stage whose managers and
	 * assets every reward branch updates; no payment starts here.
	 */
	public SmsDX(MainActivity _context,PlayStage _stage)
	{
		context=_context;
		stage=_stage;


		// 计费回调函数，返回支付结果(根据resultCode判断是否支付成功)
		billingCallback = new GameInterface.IPayCallback()
			{

				// Called by GameInterface with the payment outcome; billingIndex and obj are not
				// consulted, the reward is chosen only from propIndex.
				public void onResult(int resultCode, String billingIndex, Object obj)
				{

					// Any code other than 1 reaches default and leaves both game state and saved
					// state untouched.
					switch (resultCode)
					{
						// Each branch below grants the reward for one item code; a code that
						// matches none falls through to the break and grants nothing.
						case 1:

							// Adds one city prop and marks the fourth prop bought. It then
							// rebuilds the running level in a fixed order: the backend is cleared,
							// the lead actor is detached from the stage root, the process returns
							// to PREPARE, and lead and backend are re-initialised. The music is
							// restarted only after that.
							if (propIndex.equals("014"))
							{
								PreferenceData.addCity(1);
								RzbTextDataManager.Prop.props[3].isBuyed = true;
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(2);
								stage.getProcessManager().getBackendManager().clear();
								stage.getRoot().removeActor(stage.getProcessManager().getLeadManager().getLead());
								stage.getProcessManager().setState(ProcessManager.PREPARE);
								stage.getProcessManager().getLeadManager().init();
								stage.getProcessManager().getBackendManager().init();
								// With music enabled, both branches stop the play and main tracks
								// if they are running and then start main looping. With music
								// disabled no track is touched, so whatever was playing keeps
								// playing.
								if (stage.getProcessManager().getBackendManager().isCity()&&PreferenceData.getMusic())
								{
									if(stage.getAsset().audio.play.isPlaying()){
										stage.getAsset().audio.play.stop();
									}
									if(stage.getAsset().audio.play.isPlaying()){
										stage.getAsset().audio.play.stop();
									}
									if(stage.getAsset().audio.main.isPlaying()){
										stage.getAsset().audio.main.stop();
									}
									if(stage.getAsset().audio.main.isPlaying()){
										stage.getAsset().audio.main.stop();
									}
									stage.getAsset().audio.main.setLooping(true);
									stage.getAsset().audio.main.play();
								}else if(PreferenceData.getMusic()){
									if(stage.getAsset().audio.play.isPlaying()){
										stage.getAsset().audio.play.stop();
									}
									if(stage.getAsset().audio.main.isPlaying()){
										stage.getAsset().audio.main.stop();
									}
									stage.getAsset().audio.main.setLooping(true);
									stage.getAsset().audio.main.play();
								}
							}
							else if (propIndex.equals("015"))
							{
								// If the bat outfit is already owned, the payment only switches
								// equipment: bat on, dog and ox off, both in the Cloth table and
								// in saved preferences, so only one of the three stays equipped.
								if (PreferenceData.getBatBuy())
								{
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = true;
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = false;
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = false;
									PreferenceData.saveBatEquip(true);
									PreferenceData.saveDogEquip(false);
									PreferenceData.saveOxEquip(false);
								}
								else
								{
									// Buying checks gold with a strict comparison. A cost of 300
									// against 300 gold proceeds. Against 299 gold it shows the
									// noGold message, and the break leaves the switch, skipping
									// setButtonDraw.
									if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].cost > stage.getProcessManager().getBackendManager().getGold())
									{
										stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
										stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
										break;
									}
									else
									{
										// decGold reports whether gold was taken, and only then is
										// the outfit marked bought in memory and in preferences;
										// this path records ownership but does not equip the
										// outfit.
										boolean isSucceed = stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].cost);

										if (isSucceed)
										{
											stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
											RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isBuyed = true;
											PreferenceData.saveBatBuy(true);
										}
										else
										{
											break;
										}
									}
								}
								// Reached only after an equip or a successful buy, so the actor
								// menu's buttons are redrawn to match the new ownership or
								// equipment.
								stage.getProcessManager().getMenuManager().getActorMenu().setButtonDraw();
							}
							else if (propIndex.equals("016"))
							{
								// Same buy-or-equip flow as the bat branch, with ox equipped and
								// bat and dog cleared, and ox cost and ownership used throughout.
								if (PreferenceData.getOxBuy())
								{
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = true;
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = false;
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = false;
									PreferenceData.saveBatEquip(false);
									PreferenceData.saveDogEquip(false);
									PreferenceData.saveOxEquip(true);
								}
								else
								{
									if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].cost > stage.getProcessManager().getBackendManager().getGold())
									{
										stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
										stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
										break;
									}
									else
									{
										boolean isSucceed = stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].cost);

										if (isSucceed)
										{
											stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
											RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isBuyed = true;
											PreferenceData.saveOxBuy(true);
										}
										else
										{
											break;
										}
									}
								}
								stage.getProcessManager().getMenuManager().getActorMenu().setButtonDraw();
							}
							else if (propIndex.equals("018"))
							{
								
								stage.getProcessManager().getMenuManager().getRebornMenu().btnOk();
								// Whole days since the epoch, by integer division of milliseconds
								// by 86400000: a clock of 172800000 ms gives 2. That day count is
								// what setMonthTime stores.
								long month=TimeUtils.millis()/86400000L;
								PreferenceData.setMonthTime(month);
								
							}

							else if (propIndex.equals("019"))
							{
								// Flags all missions finished, then completes and saves each
								// mission in turn so every one is persisted, not just the flag.
								PreferenceData.setMissonAllFinish(true);
								Array<Mission> m=stage.getProcessManager().getMissionManager().getArrayAllMission();
								for(int i=0;i<m.size;i++){
									m.get(i).finish();
									m.get(i).writeSave();
								}
								stage.getProcessManager().getMenuManager().getMissionMenu().getMissionMenuItem().get(0).setAllBuyDrawable();
								// Gold is read and rewritten through PreferenceData, so 250 saved
								// gold becomes 100250; the banner and mission menu are refreshed
								// afterwards so they show the new values.
								PreferenceData.saveGold(PreferenceData.getGold() + 100000);
								stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
								stage.getProcessManager().getMenuManager().getMissionMenu().updateMission();
							}
							else if (propIndex.equals("017"))
							{
								// Only confirms the revive menu, without the day stamp that the
								// 018 branch also saves.
								stage.getProcessManager().getMenuManager().getRebornMenu().btnOk();
							}
							else if (propIndex.equals("023"))
							{
								// Sets the xin value to 6 outright rather than adding to it, and
								// marks the first prop as bought.
								PreferenceData.setXin(6);
								RzbTextDataManager.Prop.props[0].isBuyed = true;
							}
							
							else if (propIndex.equals("020"))
							{
								// Adds 20 to every prop and skill count, refreshing each menu item
								// right after its own count is saved; a rocket count of 4 becomes
								// 24.
								PreferenceData.addRocket(20);
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(0);
								PreferenceData.addBoom(20);
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(1);
								PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy() + 20);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(0);
								PreferenceData.saveCarBuy(PreferenceData.getCarBuy() + 20);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(1);
								PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy() + 20);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(2);
								PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy() + 20);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(4);
								PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy() + 20);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(3);
								// Grants three city props and rebuilds the level exactly as the
								// 014 branch does, including the same music handling.
								PreferenceData.addCity(3);
								RzbTextDataManager.Prop.props[3].isBuyed = true;
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(2);
								stage.getProcessManager().getBackendManager().clear();
								stage.getRoot().removeActor(stage.getProcessManager().getLeadManager().getLead());
								stage.getProcessManager().setState(ProcessManager.PREPARE);
								stage.getProcessManager().getLeadManager().init();
								stage.getProcessManager().getBackendManager().init();
								if (stage.getProcessManager().getBackendManager().isCity()&&PreferenceData.getMusic())
								{
									if(stage.getAsset().audio.play.isPlaying()){
										stage.getAsset().audio.play.stop();
									}
									if(stage.getAsset().audio.play.isPlaying()){
										stage.getAsset().audio.play.stop();
									}
									if(stage.getAsset().audio.main.isPlaying()){
										stage.getAsset().audio.main.stop();
									}
									if(stage.getAsset().audio.main.isPlaying()){
										stage.getAsset().audio.main.stop();
									}
									stage.getAsset().audio.main.setLooping(true);
									stage.getAsset().audio.main.play();
								}else if(PreferenceData.getMusic()){
									if(stage.getAsset().audio.play.isPlaying()){
										stage.getAsset().audio.play.stop();
									}
									if(stage.getAsset().audio.main.isPlaying()){
										stage.getAsset().audio.main.stop();
									}
									stage.getAsset().audio.main.setLooping(true);
									stage.getAsset().audio.main.play();
								}
								// Equips the dog outfit so that bat and ox are cleared, marks dog
								// bought in memory and preferences, and finally sets the
								// first-gift flag.
								RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = false;
								RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = true;
								RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = false;
								PreferenceData.saveBatEquip(false);
								PreferenceData.saveDogEquip(true);
								PreferenceData.saveOxEquip(false);
								RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isBuyed = true;
								PreferenceData.saveDogBuy(true);
								PreferenceData.setFirstGift(true);
							}
							else if (propIndex.equals("022"))
							{
								// Same stock grant as 020 but with 2 of each, and without the city
								// props, level rebuild or outfit; a frog count of 5 becomes 7.
								PreferenceData.addRocket(2);
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(0);
								PreferenceData.addBoom(2);
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(1);
								PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy() + 2);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(0);
								PreferenceData.saveCarBuy(PreferenceData.getCarBuy() + 2);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(1);
								PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy() + 2);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(2);
								PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy() + 2);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(4);
								PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy() + 2);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(3);
							}
							else if (propIndex.equals("021"))
							{
								// As 022 but adds 10 of each; a frog count of 5 becomes 15.
								PreferenceData.addRocket(10);
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(0);
								PreferenceData.addBoom(10);
								stage.getProcessManager().getMenuManager().getPropMenu().setItemText(1);
								PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy() + 10);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(0);
								PreferenceData.saveCarBuy(PreferenceData.getCarBuy() + 10);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(1);
								PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy() + 10);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(2);
								PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy() + 10);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(4);
								PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy() + 10);
								stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(3);
							}

							break;
						default:
							break;

					}

				}
			};


	}

	public void result()
	{
	}


	/**
	 * Shows the GameInterface exit prompt with the activity. Confirming ends the libGDX
	 * application through Gdx.app.exit, while cancelling leaves the game running unchanged.
	 */
	public void end()
	{
		GameInterface.exit(context, new GameInterface.GameExitCallback()
			{

				@Override
				public void onConfirmExit()
				{
					Gdx.app.exit();
				}

				@Override
				public void onCancelExit()
				{
				}
			});
	}

	/**
	 * Starts a purchase for an item code. propIndex is set on the calling thread before the
	 * payment is posted, so it is already in place when the UI thread and later the success
	 * listener read it.
	 */
	public void sendSmsGold(final String _index)
	{
		propIndex = _index;
		// The payment dialog is started on the Android UI thread rather than the calling thread,
		// as Android requires for showing UI.
		context.runOnUiThread(new Runnable(){

				@Override
				public void run()
				{

					SmsPayItems coin;
					// Maps codes 014 to 023 in order onto Coin_1 to Coin_10, so 018 selects
					// Coin_5; the comparisons put the constant first so a null code does not throw
					// here.
					if ("014".equals(propIndex))
					{
						coin = SmsPayItems.Coin_1;
					}
					else if ("015".equals(propIndex))
					{
						coin = SmsPayItems.Coin_2;
					}
					else if ("016".equals(propIndex))
					{
						coin = SmsPayItems.Coin_3;
					}
					else if ("017".equals(propIndex))
					{
						coin = SmsPayItems.Coin_4;
					}
					else if ("018".equals(propIndex))
					{
						coin = SmsPayItems.Coin_5;
					}
					else if ("019".equals(propIndex))
					{
						coin = SmsPayItems.Coin_6;
					}
					else if ("020".equals(propIndex))
					{
						coin = SmsPayItems.Coin_7;
					}
					else if ("021".equals(propIndex))
					{
						coin = SmsPayItems.Coin_8;
					}
					else if ("022".equals(propIndex))
					{
						coin = SmsPayItems.Coin_9;
					}
					else if ("023".equals(propIndex))
					{
						coin = SmsPayItems.Coin_10;
					}
					else
					{
						// Any other code, null included, is charged as Coin_1. The success
						// listener then grants nothing for it, because no reward branch matches.
						coin = SmsPayItems.Coin_1;
					}
					
					// Only onPurchaseSucceed changes game state; the info, failure and cancel
					// callbacks do nothing, so the player's stock stays as it was.
					SmsPayFactory.getInstance().pay(PreferenceData.getContext(), coin, new SmsPayFactory.SmsPurchaseListener(){

							@Override
							public void onPurchaseSucceed()
							{
								// Mirrors the onResult branches and applies the reward for
								// propIndex as read when the success arrives.
								if (propIndex.equals("014"))
								{
									PreferenceData.addCity(1);
									RzbTextDataManager.Prop.props[3].isBuyed = true;
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(3);
									stage.getProcessManager().getBackendManager().clear();
									stage.getRoot().removeActor(stage.getProcessManager().getLeadManager().getLead());
									// As in onResult, the backend is cleared and the lead detached
									// before the state goes to PREPARE and the managers are
									// re-initialised.
									stage.getProcessManager().setState(ProcessManager.PREPARE);
									stage.getProcessManager().getLeadManager().init();
									stage.getProcessManager().getBackendManager().init();
									if (stage.getProcessManager().getBackendManager().isCity()&&PreferenceData.getMusic())
									{
										if(stage.getAsset().audio.play.isPlaying()){
											stage.getAsset().audio.play.stop();
										}
										if(stage.getAsset().audio.play.isPlaying()){
											stage.getAsset().audio.play.stop();
										}
										if(stage.getAsset().audio.main.isPlaying()){
											stage.getAsset().audio.main.stop();
										}
										if(stage.getAsset().audio.main.isPlaying()){
											stage.getAsset().audio.main.stop();
										}
										stage.getAsset().audio.main.setLooping(true);
										stage.getAsset().audio.main.play();
									}else if(PreferenceData.getMusic()){
										if(stage.getAsset().audio.play.isPlaying()){
											stage.getAsset().audio.play.stop();
										}
										if(stage.getAsset().audio.main.isPlaying()){
											stage.getAsset().audio.main.stop();
										}
										stage.getAsset().audio.main.setLooping(true);
										stage.getAsset().audio.main.play();
									}
								}
								else if (propIndex.equals("015"))
								{
									// Inside the listener the early exits are return statements. A
									// gold shortfall or a failed decGold therefore still skips
									// setButtonDraw, just as the breaks do in onResult.
									if (PreferenceData.getBatBuy())
									{
										RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = true;
										RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = false;
										RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = false;
										PreferenceData.saveBatEquip(true);
										PreferenceData.saveDogEquip(false);
										PreferenceData.saveOxEquip(false);
									}
									else
									{
										if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].cost > stage.getProcessManager().getBackendManager().getGold())
										{
											stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
											stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
											return;
										}
										else
										{
											boolean isSucceed = stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].cost);

											if (isSucceed)
											{
												stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
												RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isBuyed = true;
												PreferenceData.saveBatBuy(true);
											}
											else
											{
												return;
											}
										}
									}
									stage.getProcessManager().getMenuManager().getActorMenu().setButtonDraw();
								}
								else if (propIndex.equals("016"))
								{
									// Ox buy-or-equip flow, identical to bat's, with ox equipped
									// and bat and dog cleared.
									if (PreferenceData.getOxBuy())
									{
										RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = true;
										RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = false;
										RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = false;
										PreferenceData.saveBatEquip(false);
										PreferenceData.saveDogEquip(false);
										PreferenceData.saveOxEquip(true);
									}
									else
									{
										if (RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].cost > stage.getProcessManager().getBackendManager().getGold())
										{
											stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
											stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
											return;
										}
										else
										{
											boolean isSucceed = stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].cost);

											if (isSucceed)
											{
												stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
												RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isBuyed = true;
												PreferenceData.saveOxBuy(true);
											}
											else
											{
												return;
											}
										}
									}
									stage.getProcessManager().getMenuManager().getActorMenu().setButtonDraw();
								}
								else if (propIndex.equals("018"))
								{
									
									stage.getProcessManager().getMenuManager().getRebornMenu().btnOk();
									// Same day count as in onResult: milliseconds divided by
									// 86400000, so 259200000 ms gives 3.
									long month=TimeUtils.millis()/86400000L;
									PreferenceData.setMonthTime(month);
									
								}

								else if (propIndex.equals("019"))
								{
									// Completes and saves every mission, then marks the bought
									// look through the mission menu's getAllMissionItem.
									PreferenceData.setMissonAllFinish(true);
									Array<Mission> m=stage.getProcessManager().getMissionManager().getArrayAllMission();
									for(int i=0;i<m.size;i++){
										m.get(i).finish();
										m.get(i).writeSave();
									}
									stage.getProcessManager().getMenuManager().getMissionMenu().getAllMissionItem().setAllBuyDrawable();
									// Adds 100000 to the saved gold, so a saved 0 becomes 100000;
									// the banner and mission menu are refreshed afterwards.
									PreferenceData.saveGold(PreferenceData.getGold() + 100000);
									stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
									stage.getProcessManager().getMenuManager().getMissionMenu().updateMission();
								}
								else if (propIndex.equals("017"))
								{
									stage.getProcessManager().getMenuManager().getRebornMenu().btnOk();
								}
								else if (propIndex.equals("023"))
								{
									PreferenceData.setXin(6);
									RzbTextDataManager.Prop.props[0].isBuyed = true;
								}
								
								else if (propIndex.equals("020"))
								{
									// Grants 20 of every prop and skill plus three city props,
									// then rebuilds the level and equips the dog outfit as in
									// onResult.
									PreferenceData.addRocket(20);
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(1);
									PreferenceData.addBoom(20);
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(2);
									PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy() + 20);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(0);
									PreferenceData.saveCarBuy(PreferenceData.getCarBuy() + 20);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(1);
									PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy() + 20);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(2);
									PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy() + 20);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(4);
									PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy() + 20);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(3);
									PreferenceData.addCity(3);
									RzbTextDataManager.Prop.props[3].isBuyed = true;
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(3);
									stage.getProcessManager().getBackendManager().clear();
									stage.getRoot().removeActor(stage.getProcessManager().getLeadManager().getLead());
									stage.getProcessManager().setState(ProcessManager.PREPARE);
									stage.getProcessManager().getLeadManager().init();
									stage.getProcessManager().getBackendManager().init();
									if (stage.getProcessManager().getBackendManager().isCity()&&PreferenceData.getMusic())
									{
										if(stage.getAsset().audio.play.isPlaying()){
											stage.getAsset().audio.play.stop();
										}
										if(stage.getAsset().audio.play.isPlaying()){
											stage.getAsset().audio.play.stop();
										}
										if(stage.getAsset().audio.main.isPlaying()){
											stage.getAsset().audio.main.stop();
										}
										if(stage.getAsset().audio.main.isPlaying()){
											stage.getAsset().audio.main.stop();
										}
										stage.getAsset().audio.main.setLooping(true);
										stage.getAsset().audio.main.play();
									}else if(PreferenceData.getMusic()){
										if(stage.getAsset().audio.play.isPlaying()){
											stage.getAsset().audio.play.stop();
										}
										if(stage.getAsset().audio.main.isPlaying()){
											stage.getAsset().audio.main.stop();
										}
										stage.getAsset().audio.main.setLooping(true);
										stage.getAsset().audio.main.play();
									}
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.bat].isEquiped = false;
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped = true;
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.ox].isEquiped = false;
									PreferenceData.saveBatEquip(false);
									PreferenceData.saveDogEquip(true);
									PreferenceData.saveOxEquip(false);
									RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isBuyed = true;
									PreferenceData.saveDogBuy(true);
									// Additionally shows the actor on the integrate menu, before
									// the first-gift flag is saved.
									stage.getProcessManager().getMenuManager().getIntegrateMenu().setActorShow();
									PreferenceData.setFirstGift(true);
									
								
								}
								else if (propIndex.equals("022"))
								{
									// Adds 2 of each prop and skill count, refreshing each menu
									// item right after its own count is saved.
									PreferenceData.addRocket(2);
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(1);
									PreferenceData.addBoom(2);
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(2);
									PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy() + 2);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(0);
									PreferenceData.saveCarBuy(PreferenceData.getCarBuy() + 2);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(1);
									PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy() + 2);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(2);
									PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy() + 2);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(4);
									PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy() + 2);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(3);
								}
								else if (propIndex.equals("021"))
								{
									// Grants 10 of each prop and skill count; a dragon count of 3
									// becomes 13.
									PreferenceData.addRocket(10);
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(1);
									PreferenceData.addBoom(10);
									stage.getProcessManager().getMenuManager().getPropMenu().setItemText(2);
									PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy() + 10);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(0);
									PreferenceData.saveCarBuy(PreferenceData.getCarBuy() + 10);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(1);
									PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy() + 10);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(2);
									PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy() + 10);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(4);
									PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy() + 10);
									stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(3);
								}
							}

							@Override
							public void onPurchaseInfo(String msg)
							{
							}

							@Override
							public void onPurchaseFailed(String msg)
							{
							}

							@Override
							public void onPurchaseCanceld()
							{
							}
						}, true);
				}
				
			});
	}
	/**
	 * Opens the more-games view from the UI thread, passing the static PreferenceData.context
	 * rather than the activity held here.
	 */
	public void sendSmsMore(){
		context.runOnUiThread(new Runnable(){

				@Override
				public void run()
				{
					SmsPayFactory.getInstance().viewMoreGames(PreferenceData.context);
				}
			});		
	}
	/**
	 * Shows the SmsPayFactory exit prompt from the UI thread; cancelling does nothing and the game
	 * keeps running.
	 */
	public void alertExit(){
		context.runOnUiThread(new Runnable(){

				@Override
				public void run()
				{
					SmsPayFactory.getInstance().exitGame(PreferenceData.context, new SmsPayFactory.SmsExitGameListener(){

							@Override
							public void onExitGameCancelExit()
							{
							}

							@Override
							public void onExitGameConfirmExit()
							{
								// Confirming ends the process at once with status 0, rather than
								// asking libGDX to exit as end does.
								System.exit(0);
							}
						});
				}
			});		
	}
}
