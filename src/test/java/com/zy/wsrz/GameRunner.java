/*
 * Runs a scripted session as one JUnit test. The steps system property, "wait 5" by default, is
 * split on semicolons. Each step's first word picks a GameHost action and the rest of the step is
 * its argument. An unknown word fails the test.
 */
package com.zy.wsrz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.DialogInterface;

/**
 * Starts the game as a user does, waits past the splash, and carries out -Dsteps="wait 5; tap 400 240; back; ...":
 * wait S, tap X Y (stage coordinates, y up), back, type TEXT, ok, cancel. After each step it
 * prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {

	@Test
	public void run() throws Exception {
		GameHost host = GameHost.started();
		for (String step : System.getProperty("steps", "wait 5").split(";")) {
			// Splitting into at most two parts keeps the spaces inside a typed text.
			String[] words = step.trim().split(" +", 2);
			switch (words[0]) {
			case "wait":
				host.run(Float.parseFloat(words[1]));
				break;
			case "tap":
				String[] xy = words[1].split(" +");
				host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "back":
				host.back();
				break;
			case "type":
				host.type(words[1]);
				break;
			case "ok":
				host.answer(DialogInterface.BUTTON_POSITIVE);
				break;
			case "cancel":
				host.answer(DialogInterface.BUTTON_NEGATIVE);
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println("> " + step.trim() + "\n" + host.describe());
		}
	}
}
