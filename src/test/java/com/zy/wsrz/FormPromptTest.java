/*
 * Robolectric test that forces the lead's private isBirdFirstNext flag on during a run, then
 * pauses and restarts. It checks that the first touch of the new run leaves
 * PreferenceData.isBirdFirst true. BACK, answered with the negative button, comes before the title
 * tap.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.content.DialogInterface;

import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class FormPromptTest {

	@Test
	public void aBirdPromptOpenWhenARunEndsLeavesTheNextRunsFirstTouchAlone() throws Exception {
		GameHost host = GameHost.started();
		ProcessManager process = host.stage().getProcessManager();
		process.setFirst(false); // no tutorial
		PreferenceData.setFirstGift(true); // no first-charge offer
		host.back();
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		host.tap(400, 160); // title -> hub
		host.tap(610, 90); // start a run
		host.run(4);
		// The bird prompt is open (as PlayLead.step opens it) when the player pauses and restarts.
		ReflectionHelpers.setField(process.getLeadManager().getLead(), "isBirdFirstNext", true);
		host.tap(25, 455); // pause
		host.run(1);
		host.tap(530, 240); // restart
		host.run(4);
		host.tap(400, 300); // the new run's first touch
		assertTrue(PreferenceData.isBirdFirst());
	}
}
