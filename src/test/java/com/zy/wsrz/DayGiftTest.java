/*
 * Robolectric tests of the daily login gift. start writes a streak length and the day the gift was
 * last taken into the stored "rzb" preferences, then relaunches, and a tap at 400,53 takes the
 * gift. The tests check several rules: the streak grows only when the last claim was yesterday,
 * and day 3 pays 450 gold. Days 6 and 7 give a rocket and a bomb instead of gold, and day 1,
 * whether after day 7 or after a gap, pays 200. BACK and the close button leave the gift for a
 * later launch.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.DialogInterface;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.menu.DayMenu;

@RunWith(RobolectricTestRunner.class)
public class DayGiftTest {

	/** Starts MainActivity with a streak of streak days, the last one taken daysAgo days ago, and 1000 gold. */
	private static GameHost start(int streak, int daysAgo) throws Exception {
		// numday counts days since the epoch, so subtracting daysAgo dates the last claim: 1
		// continues the streak and 2 breaks it. The rocket and bomb counts start at 0, so an item
		// given by the gift shows as 1.
		GameHost.returning().putInt("day", streak).putLong("numday", System.currentTimeMillis() / 86400000L - daysAgo)
				.putInt("gold", 1000).putInt("rocketbuy", 0).putInt("boombuy", 0).commit();
		return GameHost.started();
	}

	private static DayMenu dayMenu(GameHost host) {
		return host.stage().getProcessManager().getMenuManager().getDayMenu();
	}

	@Test
	public void thirdDayInARowPaysOnceAndTheGiftWaitsForTomorrow() throws Exception {
		GameHost host = start(2, 1);
		assertTrue(dayMenu(host).isShow());

		host.tap(400, 53); // get
		assertEquals(3, PreferenceData.getDay());
		assertEquals(1450, PreferenceData.getGold());
		host.tap(400, 53); // a second claim the same day gives nothing
		assertEquals(3, PreferenceData.getDay());
		assertEquals(1450, PreferenceData.getGold());
		host.run(6.5f); // the gift closes by itself 7 s after it is taken
		assertTrue(dayMenu(host).isShow());
		host.run(1);
		assertFalse(dayMenu(host).isShow());

		host = GameHost.started(); // later the same day
		assertFalse(dayMenu(host).isShow());
		assertEquals(3, PreferenceData.getDay());
	}

	@Test
	public void sixthAndSeventhDayGiveItemsThenTheStreakStartsOver() throws Exception {
		GameHost host = start(5, 1);
		host.tap(400, 53);
		assertEquals(6, PreferenceData.getDay());
		assertEquals(1, PreferenceData.getRocketBuy());
		assertEquals(1000, PreferenceData.getGold());

		host = start(6, 1);
		host.tap(400, 53);
		assertEquals(7, PreferenceData.getDay());
		assertEquals(1, PreferenceData.getBoomBuy());

		host = start(7, 1); // after the seventh day
		host.tap(400, 53);
		assertEquals(1, PreferenceData.getDay());
		assertEquals(1200, PreferenceData.getGold());

		host = start(4, 2); // a day was skipped
		assertTrue(dayMenu(host).isShow());
		// A gap resets the stored streak to 0 as soon as the menu shows, before any claim.
		assertEquals(0, PreferenceData.getDay());
		host.back(); // BACK leaves the gift untaken and asks to exit
		assertFalse(dayMenu(host).isShow());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1000, PreferenceData.getGold());
		host = GameHost.started();
		host.tap(697, 47); // the close button also leaves it untaken
		assertFalse(dayMenu(host).isShow());
		assertEquals(0, PreferenceData.getDay());
		host = GameHost.started();
		host.tap(400, 53);
		assertEquals(1, PreferenceData.getDay());
		assertEquals(1200, PreferenceData.getGold());
	}
}
