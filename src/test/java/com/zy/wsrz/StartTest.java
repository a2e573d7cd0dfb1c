/*
 * Boots the game to the title screen with the game not yet started and the daily gift panel
 * showing, then checks that one tap on the gift's button records day 1 in the stored preferences.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.MenuManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsPastTheSplashToTheTitleScreenWhereTapsReachTheStage() throws Exception {
		GameHost host = GameHost.started();
		assertTrue(host.game.getScreen() instanceof PlayScreen);
		assertFalse(host.stage().getProcessManager().isStart());
		MenuManager menus = host.stage().getProcessManager().getMenuManager();
		assertTrue(menus.getDayMenu().isShow());

		host.tap(400, 53); // the daily gift's get button
		assertEquals(1, PreferenceData.getDay());
	}
}
