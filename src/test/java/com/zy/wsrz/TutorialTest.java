/*
 * Plays the first run from start to finish. It takes the daily gift, stores one rocket, opens the
 * hub and dismisses the first-charge offer to begin running. It then runs frames until the reward
 * message shows, closing every prompt on the way and checking that pause and BACK are held off
 * while a prompt is up.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.MenuManager;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	/**
	 * The first run shows the enemy, spine, gold and book prompts, each closed by a tap, and past
	 * 200 m pays 8888 gold on top of the coins picked up on the way; a stored rocket is kept.
	 */
	@Test
	public void firstRunPromptsThenPays8888OnTopOfTheCoinsPickedUp() throws Exception {
		GameHost host = GameHost.started();
		ProcessManager game = host.stage().getProcessManager();
		MenuManager menus = game.getMenuManager();
		host.tap(400, 53); // the daily gift: 200 gold
		// Stored before the run so the test can check afterwards that the first-run payout leaves
		// the rocket count at 1.
		PreferenceData.addRocket(1);
		host.run(8); // the gift panel closes itself
		host.tap(400, 160); // the title's start text opens the hub
		host.tap(580, 70); // the hub's start offers the first-charge pack
		host.tap(697, 47); // closing it starts the run
		int prompts = 0;
		// 1800 frames bounds the run. The text menu showing is the sign that the reward has been
		// paid.
		for (int i = 0; i < 1800 && !menus.getTextMenu().isShow(); i++) {
			host.frame();
			if (menus.getFirstMenu().isShow()) {
				prompts++;
				host.tap(25, 455); // the pause button is ignored over a prompt, and so is BACK
				host.back();
				assertFalse(menus.getPauseMenu().isShow());
				host.tap(400, 100);
				assertFalse(menus.getFirstMenu().isShow());
			}
		}
		assertTrue(menus.getTextMenu().isShow());
		assertTrue(prompts >= 4);
		assertNotNull(game.getEnemyManager().getFirstEnemy());
		assertNotNull(game.getPropManager().getFirstSpine());
		assertNotNull(game.getPropManager().getFirstGold());
		assertNotNull(game.getPropManager().getFirstBook());
		int coins = game.getBackendManager().getCurGold();
		assertTrue(coins > 0);
		// The gift's 200, plus the coins the backend counted, plus 8888. For example, 37 coins
		// gives 200 + 37 + 8888 = 9125, and the stored total and the in-memory total must agree.
		assertEquals(200 + coins + 8888, PreferenceData.getGold());
		assertEquals(200 + coins + 8888, game.getBackendManager().getGold());
		assertFalse(PreferenceData.isFirst());
		assertEquals(1, PreferenceData.getRocketBuy());
		// The reward message pauses the run, and closing it below must put the state back to
		// START.
		assertTrue(game.isPause());

		host.run(0.5f);
		host.tap(300, 240); // the message closes and the run goes on
		assertFalse(menus.getTextMenu().isShow());
		assertEquals(ProcessManager.START, game.getState());
	}
}
