/*
 * Robolectric test that drives the real game through GameHost and relaunches it after changing the
 * mission state stored in PreferenceData. The first launch records today as the mission day, and a
 * stored index then picks which daily mission the manager builds. The stored progress and kill
 * total must survive a save, and the finished mission's gold must reach the backend through the
 * finish menu.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.MissionManager;
import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.mission.Mission;
import com.zy.wsrz.mission.MissionEnemyDay;
import com.zy.wsrz.mission.MissionSkyDay;

/** The daily mission and the stored mission totals across launches of the activity. */
@RunWith(RobolectricTestRunner.class)
public class DailyMissionTest {

	/**
	 * libGDX Array.peek returns the last element, so the daily mission is the last entry in the
	 * manager's list.
	 */
	private static Mission daily(GameHost host) {
		return host.stage().getProcessManager().getMissionManager().getArrayAllMission().peek();
	}

	@Test
	public void theDailyMissionLastsTheDayKeepsItsProgressAndPaysItsGold() throws Exception {
		GameHost.started();
		// The mission day is stored as whole days since the epoch, so this launch must have
		// written today's value.
		assertEquals(System.currentTimeMillis() / 86400000L, PreferenceData.getMissionDay());
		PreferenceData.setMissionIndex(-4); // the flying mission
		assertTrue(daily(GameHost.started()) instanceof MissionSkyDay);

		// Earlier runs today reached the enemy mission's target; earlier runs in all killed 120.
		PreferenceData.setMissionIndex(-1);
		PreferenceData.setMissionEnemyDay(PreferenceData.getMissionEnemyDayAll(false));
		PreferenceData.setTotalEnemyDead(120);
		GameHost host = GameHost.started();
		ProcessManager process = host.stage().getProcessManager();
		MissionManager missions = process.getMissionManager();
		Mission daily = daily(host);
		assertTrue(daily instanceof MissionEnemyDay);
		missions.saveData(); // as a run's end saves before its next start reloads
		// Saving from a launch that has killed nothing yet must leave the stored total of 120 as
		// it was.
		assertEquals(120, PreferenceData.getTotalEnemyDead());

		assertTrue(missions.getActiveMission().contains(daily, true));
		int gold = process.getBackendManager().getGold();
		process.getMenuManager().showMissionFinishMenu();
		host.run(0.5f);
		host.tap(535, 360); // take the reward
		assertTrue(daily.getWinGold() > 0);
		assertEquals(gold + daily.getWinGold(), process.getBackendManager().getGold());
	}
}
