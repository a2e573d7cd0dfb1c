/*
 * Checks that progress survives a restart. With 7000 gold, the test buys a rocket, a bomb and the
 * dog and wears the dog. It flies a rocket run that finishes the sky mission, then leaves through
 * the pause bar. A second GameHost.started() then must read back the same gold, best distance,
 * items, outfit and mission state.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {

	@Test
	public void goldBestDistanceItemsOutfitAndMissionOutliveARestart() throws Exception {
		// 7000 gold and 15000 m flown so far (the sky mission's goal); past the daily gift and the tutorial.
		GameHost.returning().putInt("gold", 7000).putInt("totalsky", 15000).commit();
		GameHost host = GameHost.started();
		host.tap(400, 160); // hub, on the item shop
		host.tap(425, 270); // a rocket, 800
		host.tap(425, 170); // a boom, 500
		host.tap(555, 373); // outfits
		host.tap(330, 135); // the dog, 5000
		host.tap(330, 135); // worn
		host.tap(697, 47); // back to the hub
		host.tap(610, 90); // start: the rocket flies the run through the air
		// Twelve seconds covers the rocket's flight and lets the run pass 100 m.
		host.run(12);
		// Mission 8 is finished because the run brings the stored 15000 m up to the sky goal.
		assertTrue(host.stage().getProcessManager().getMissionManager().getArrayAllMission().get(8).isFinish());
		host.tap(25, 455); // pausing saves the score board
		host.run(0.5f);
		host.tap(270, 240); // main menu
		int best = PreferenceData.distance;
		assertTrue(best > 100);

		host = GameHost.started();
		ProcessManager process = host.stage().getProcessManager();
		// 7000 - 800 - 500 - 5000 = 700, the gold left after the three purchases.
		assertEquals(700, PreferenceData.gold);
		assertEquals(700, process.getBackendManager().getGold());
		assertEquals(best, PreferenceData.distance);
		// The rocket was spent by the run, while the bomb was never used and stays at 1.
		assertEquals(0, PreferenceData.rocket); // spent on the run
		assertEquals(1, PreferenceData.boom);
		assertTrue(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isBuyed);
		assertTrue(RzbTextDataManager.Cloth.cloths[RzbTextDataManager.Cloth.dog].isEquiped);
		assertTrue(process.getMissionManager().getArrayAllMission().get(8).isFinish());
	}
}
