/*
 * Checks pausing during a run. The pause button and BACK each toggle between PAUSE and START, and
 * the pause bar's buttons switch music and sound, restart the run and return to the title.
 * startRun() commits saved state, goes through the hub and waits until the run's pause button
 * shows. Each later tap on the bar waits half a second first so the bar has opened.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbAssetManager;
import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.menu.PauseMenu;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	/** Starts MainActivity past the daily gift, the first gift and the tutorial, and starts a run from the hub. */
	private static GameHost startRun() throws Exception {
		GameHost.returning().commit();
		GameHost host = GameHost.started();
		host.tap(400, 160); // hub
		host.tap(610, 90); // start
		// Without this wait the pause tap at (25, 455) would land before the pause button appears.
		host.run(2.5f); // the scene slides in and the pause button shows
		return host;
	}

	@Test
	public void pauseButtonStopsTheRunAndResumesIt() throws Exception {
		GameHost host = startRun();
		ProcessManager process = host.stage().getProcessManager();
		PauseMenu pause = process.getMenuManager().getPauseMenu();

		host.tap(25, 455); // pause
		assertTrue(pause.isShow());
		assertEquals(ProcessManager.PAUSE, process.getState());
		int distance = process.getBackendManager().getDistance();
		host.run(1);
		// Distance unchanged over a full second shows the pause really freezes the run, not only
		// that it shows the menu.
		assertEquals(distance, process.getBackendManager().getDistance());

		// The same button toggles back to START, and the distance then grows again.
		host.tap(25, 455); // again: resume
		assertFalse(pause.isShow());
		assertEquals(ProcessManager.START, process.getState());
		host.run(1);
		assertTrue(process.getBackendManager().getDistance() > distance);
	}

	@Test
	public void backAndTheBarsButtonsMusicSoundRestartAndMainMenu() throws Exception {
		GameHost host = startRun();
		ProcessManager process = host.stage().getProcessManager();
		PauseMenu pause = process.getMenuManager().getPauseMenu();
		RzbAssetManager.Audio audio = host.stage().getAsset().audio;

		// BACK works as the pause toggle too, first pausing and then resuming.
		host.back();
		assertTrue(pause.isShow());
		assertEquals(ProcessManager.PAUSE, process.getState());
		host.back();
		assertFalse(pause.isShow());
		assertEquals(ProcessManager.START, process.getState());

		host.tap(25, 455);
		host.run(0.5f); // the bar opens
		// A tap outside the bar also resumes, with the same result as the button.
		host.tap(760, 300); // beside the bar: resume
		assertFalse(pause.isShow());
		assertEquals(ProcessManager.START, process.getState());

		host.tap(25, 455);
		host.run(0.5f);
		host.tap(356, 240); // music off
		assertFalse(PreferenceData.getMusic());
		assertFalse(audio.play.isPlaying());
		// Music back on plays audio.play, the run's track, not the title's.
		host.tap(356, 240); // music on: the run's track
		assertTrue(PreferenceData.getMusic());
		assertTrue(audio.play.isPlaying());
		host.tap(443, 240); // sound off
		assertFalse(PreferenceData.getSound());
		host.tap(443, 240);
		assertTrue(PreferenceData.getSound());
		assertTrue(pause.isShow());

		// Restart resets the distance to 0 and spends no xin: the count stays at 5, its value
		// after the one paid start.
		host.tap(530, 240); // restart: a new run, no xin spent
		assertFalse(pause.isShow());
		assertEquals(ProcessManager.START, process.getState());
		assertEquals(0, process.getBackendManager().getDistance());
		assertEquals(5, PreferenceData.xin);

		// The restarted run slides in again, so the pause button needs the same 2.5 s before it
		// can be tapped.
		host.run(2.5f);
		host.tap(25, 455);
		host.run(0.5f);
		// Main menu leaves the run, stops audio.play and starts audio.main.
		host.tap(270, 240); // main menu: back to the title
		assertFalse(process.isStart());
		assertFalse(audio.play.isPlaying());
		assertTrue(audio.main.isPlaying());
	}
}
