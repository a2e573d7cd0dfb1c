/*
 * Checks items stored before a run. A rocket is spent at the start, carries the lead at speed 800
 * past everything and then drops back to 260. One bomb a run fires after a death with no revive.
 * Each test seeds counts through the setup passed to GameHost.startRun. It then steps frames with
 * until(), which polls a condition and fails if it does not hold within a time bound.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zy.wsrz.actor.Balk;
import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class ItemTest {

	/**
	 * A stored rocket is spent at the start: 9.2 s at full speed with nothing in the way, then back
	 * to 260.
	 */
	@Test
	public void aRocketCarriesTheLeadAtFullSpeedFromTheStart() throws Exception {
		// The setup stores one rocket before the run begins.
		GameHost host = GameHost.startRun(6, () -> PreferenceData.saveRocketBuy(1));
		ProcessManager game = host.stage().getProcessManager();
		PlayLead lead = game.getLeadManager().getLead();
		until(host, () -> lead.getState() == PlayLead.ROCKET_RUN, 5);
		// The count falls from 1 to 0 once the lead is in ROCKET_RUN, so the rocket is spent when
		// it is used, not when the run ends.
		assertEquals(0, PreferenceData.getRocketBuy());
		host.run(1);
		assertEquals(800, game.getSpeed(), 0);
		until(host, () -> !lead.isRocket(), 10);
		// The prop array is empty when the rocket ends, which is the "nothing in the way" part of
		// the claim.
		assertEquals(0, game.getPropManager().getArrayProp().size);
		assertTrue(game.getBackendManager().getDistance() > 280);
		assertEquals(260, game.getSpeed(), 0);
		until(host, () -> lead.getState() == PlayLead.MOVE_DOWN, 3);
	}

	/** After a death with no revive, one bomb a run blasts the body on before the run ends. */
	@Test
	public void oneBombARunBlastsTheBodyOnAfterDeath() throws Exception {
		GameHost host = GameHost.startRun(6, () -> PreferenceData.saveBoomBuy(2));
		ProcessManager game = host.stage().getProcessManager();
		PlayLead lead = game.getLeadManager().getLead();
		until(host, () -> lead.getState() == PlayLead.MOVE_DOWN, 5);
		// A Balk placed right on the lead kills it, which brings up the revive prompt tapped next.
		host.put(new Balk(host.stage()), lead.getX(), lead.getY());
		host.run(1);
		host.tap(296, 380); // "no" on the revive prompt
		until(host, () -> lead.getState() == PlayLead.BOOM, 10);
		assertEquals(1, PreferenceData.getBoomBuy());
		until(host, () -> lead.getY() > 200, 3); // blown up
		// Speed while blasted is about 600, within 50 either side.
		assertEquals(600, game.getSpeed(), 50);
		until(host, () -> lead.getState() == PlayLead.MENU, 12);
		assertEquals(1, PreferenceData.getBoomBuy());
	}

	/**
	 * A condition polled once per frame by until(); the tests pass it as a lambda.
	 */
	private interface Check {
		boolean done();
	}

	/** Runs frames until the check holds, failing after the given seconds. */
	private static void until(GameHost host, Check check, float seconds) throws Exception {
		for (int i = Math.round(seconds * 60); !check.done(); i--) {
			assertTrue(i > 0);
			host.frame();
		}
	}
}
