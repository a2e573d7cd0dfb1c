/*
 * Drives the title screen on a Robolectric device. Each test stores today's gift as taken, starts
 * the activity on a chosen SIM operator, and runs frames until the splash gives way to PlayScreen.
 * It then taps screen points and reads the latest AlertDialog to check the exit, about, help and
 * more-games paths. Whether a more-games button exists depends on that operator.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.menu.SystemMenu;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	/** Starts MainActivity on a SIM of the given operator, with today's daily gift already taken. */
	private static GameHost start(String simOperator) throws Exception {
		GameHost.returning().commit();
		GameHost host = new GameHost();
		// Set before the first frame runs, so the operator is in place when the game starts up;
		// the second half of the more-games test relies on 46001 to leave that spot empty.
		shadowOf((TelephonyManager) host.activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		int frames = 0;
		// The 1200-frame cap turns a splash that never ends into a failed assertion instead of an
		// endless loop. The 180-frame floor is the 3 s named in the message, at 60 frames a
		// second.
		while (!(host.game.getScreen() instanceof PlayScreen) && frames < 1200) {
			host.frame();
			frames++;
		}
		assertTrue("the splash shows at least 3 s, was " + frames + " frames", frames >= 180);
		host.run(2); // the title flies in, then the game is ready
		return host;
	}

	private static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null when no dialog was made or the latest one is no longer showing, so assertNull
		// proves that a tap or BACK left no dialog up.
		return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
	}

	@Test
	public void splashGivesWayToTheTitleWhoseExitButtonAsksFirst() throws Exception {
		GameHost host = start("46000");
		ProcessManager process = host.stage().getProcessManager();
		assertEquals(ProcessManager.READY, process.getState());

		host.tap(400, 20); // exit
		assertEquals("Exit the game?", dialog());
		// The negative button runs onCancelExit, so the game must stay on the title without
		// starting a run.
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		assertNull(dialog());
		assertTrue(host.game.getScreen() instanceof PlayScreen);
		assertFalse(process.isStart());
	}

	@Test
	public void aboutHelpBackAndMoreGamesOnTheTitle() throws Exception {
		GameHost host = start("46000"); // China Mobile
		SystemMenu system = host.stage().getProcessManager().getMenuManager().getSystemMenu();

		host.tap(400, 110); // about
		assertTrue(system.isShow());
		host.back(); // closes the page, asks nothing
		assertFalse(system.isShow());
		assertNull(dialog());

		host.tap(400, 67); // help
		assertTrue(system.isShow());
		host.tap(760, 470); // beside the page
		assertFalse(system.isShow());

		host.tap(74, 391); // more games, on China Mobile only
		assertEquals("The more games page is not available here.", dialog());
		host.answer(DialogInterface.BUTTON_POSITIVE);

		host.back(); // BACK on the bare title asks to exit
		assertEquals("Exit the game?", dialog());
		host.answer(DialogInterface.BUTTON_NEGATIVE);

		// A fresh host starts again from the stored data, and the same point now hits no button,
		// so no dialog appears.
		host = start("46001"); // China Unicom: no more-games button
		host.tap(74, 391);
		assertNull(dialog());
	}
}
