/*
 * Drives MainActivity from the title into the hub and checks three things: a run started there
 * costs one xin, and an empty xin count opens the xin menu instead of a run; a first gift not yet
 * bought is offered before the run and starts it once closed; and xin refill by elapsed time, up
 * to 6. Each test commits saved values through GameHost.returning() before GameHost.started(), so
 * the activity reads them when it starts. Both PreferenceData.xin and getXin() are asserted, so
 * the field and the getter must agree.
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
import com.zy.wsrz.manager.MenuManager;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

	/**
	 * Whole minutes since the epoch, the unit that xintime is compared in; checks against it allow
	 * one minute either way because a minute boundary can pass between two reads.
	 */
	private static long minute() {
		return System.currentTimeMillis() / 60000L;
	}

	/** Starts MainActivity past the daily gift and the tutorial, with xin hearts and the first gift bought or not. */
	private static GameHost start(int xin, boolean firstGift) throws Exception {
		// Committed before started() because the values are read when the activity starts; putting
		// them afterwards would not change this run.
		GameHost.returning().putBoolean("firstgift", firstGift).putInt("xin", xin).commit();
		GameHost host = GameHost.started();
		host.tap(400, 160); // the title's start text opens the hub
		return host;
	}

	@Test
	public void startingARunFromTheHubCostsOneXin() throws Exception {
		GameHost.returning().putInt("gold", 1234567).commit(); // past six digits: the banner and the board still draw
		GameHost host = start(6, true);
		ProcessManager process = host.stage().getProcessManager();
		assertTrue(process.getMenuManager().getIntegrateMenu().isShow());

		host.tap(610, 90); // start
		assertFalse(process.getMenuManager().getIntegrateMenu().isShow());
		assertEquals(ProcessManager.START, process.getState());
		// 6 becomes 5: the start tap spends exactly one xin, and both the field and the getter
		// show it at once.
		assertEquals(5, PreferenceData.xin);
		assertEquals(5, PreferenceData.getXin());
		// Distance above 0 after three seconds shows that the run actually moves, not only that
		// the state switched to START.
		host.run(3);
		assertTrue(process.getBackendManager().getDistance() > 0);
	}

	@Test
	public void noXinAsksForHeartsAndTheUnboughtFirstGiftComesFirst() throws Exception {
		GameHost host = start(0, true);
		ProcessManager process = host.stage().getProcessManager();
		MenuManager menus = process.getMenuManager();
		host.tap(610, 90);
		// With 0 xin the start tap opens the xin menu, starts nothing and spends nothing.
		assertTrue(menus.getXinMenu().isShow());
		assertFalse(process.isStart());
		assertEquals(0, PreferenceData.xin);
		// Waits half a second before tapping ok on the xin menu.
		host.run(0.5f);
		host.tap(535, 380); // ok
		assertFalse(menus.getXinMenu().isShow());
		assertTrue(menus.getIntegrateMenu().isShow());
		host.back(); // BACK on the hub closes it and asks to exit
		assertFalse(menus.getIntegrateMenu().isShow());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		host.answer(DialogInterface.BUTTON_NEGATIVE);

		// A fresh host with 6 xin and firstgift false, so the first gift pack is offered before
		// the run.
		host = start(6, false);
		process = host.stage().getProcessManager();
		host.tap(610, 90); // the first gift pack shows instead of a run
		assertFalse(process.isStart());
		// The xin is not spent while the gift pack is up: still 6 here, and 5 only after closing
		// it starts the run.
		assertEquals(6, PreferenceData.xin);
		host.tap(697, 47); // closing it starts the run
		assertEquals(ProcessManager.START, process.getState());
		assertEquals(5, PreferenceData.getXin());
	}

	@Test
	public void xinComeBackOneForEachTenMinutesAwayOrPlaying() throws Exception {
		// Worked case: 2 xin and 37 minutes away gives 37 / 10 = 3 whole intervals, so 2 + 3 = 5;
		// xintime is then reset to now, which drops the leftover 7 minutes.
		GameHost.returning().putInt("xin", 2).putLong("xintime", minute() - 37).commit();
		GameHost host = GameHost.started();
		assertEquals(5, PreferenceData.xin); // 37 minutes away: 3 back, the other 7 minutes lost
		assertTrue(Math.abs(PreferenceData.getXinTime() - minute()) <= 1);

		// Moving xintime ten minutes back and running one frame shows that refill also happens
		// during play: 5 becomes 6.
		PreferenceData.setXinTime(minute() - 10); // ten minutes of play
		host.frame();
		assertEquals(6, PreferenceData.getXin());
		assertTrue(Math.abs(PreferenceData.getXinTime() - minute()) <= 1);
		PreferenceData.setXinTime(minute() - 10);
		host.frame();
		// A further ten minutes at 6 still leaves 6, so the cap holds even when an interval has
		// passed.
		assertEquals(6, PreferenceData.getXin()); // never more than 6
	}
}
