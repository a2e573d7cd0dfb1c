/*
 * Showing the input menu with 1, the way a beaten record is shown, pays a 1000 gold award. The
 * award appears both in saved preferences and in the backend's gold count.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class RecordAwardTest {

	@Test
	public void theRecordAwardIsPaidAndSaved() throws Exception {
		GameHost host = GameHost.started();
		ProcessManager process = host.stage().getProcessManager();
		int gold = PreferenceData.getGold();
		process.getMenuManager().showInputMenu(1); // as PlayLead.showRecord shows a beaten record
		assertEquals(gold + 1000, PreferenceData.getGold());
		// The backend's gold must match the saved gold, so the award reaches both places at once.
		assertEquals(gold + 1000, process.getBackendManager().getGold());
	}
}
