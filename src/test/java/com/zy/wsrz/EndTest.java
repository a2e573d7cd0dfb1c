/*
 * Robolectric tests that play whole runs and check the menus that follow a death. startRun
 * relaunches with a returning player's save, seeds MathUtils with 1 and taps through the title and
 * the hub. endRun frames until the lead is DEAD, taps "no" on the revive and frames until the lead
 * reaches MENU. Assertions read the scene as text from GameHost.describe, find labels by their
 * text, and compare the stored totals in PreferenceData.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.DialogInterface;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.manager.BackendManager;
import com.zy.wsrz.manager.MenuManager;

/**
 * What a run's end leads to: the mission rewards, the lottery, the record prompt and ranking, and
 * the end screen. Each run is played from the hub until the lead hits its first obstacle and the
 * revive is declined.
 */
@RunWith(RobolectricTestRunner.class)
public class EndTest {
	/**
	 * The inner class name in the form describe prints it, after the last dot; its presence means
	 * the end board is on screen.
	 */
	private static final String END_BOARD = "EndMenu$EndBoard";

	@Test
	public void theEndScreenShowsAndSavesTheRunAndOpensTheGiftPacks() throws Exception {
		GameHost.returning().putInt("gold", 300).putInt("distance", 10).commit();
		GameHost host = startRun();
		BackendManager backend = host.stage().getProcessManager().getBackendManager();
		endRun(host);

		assertTrue(host.describe().contains(END_BOARD));
		int run = backend.getDistance();
		// Starting from a stored best of 10, the run's distance becomes the new stored best, and
		// the run's collected gold is added to the stored 300.
		assertEquals(run, PreferenceData.getDistance());
		assertEquals(300 + backend.getCurGold(), PreferenceData.getGold());
		// The board shows how far the run fell short of 1200 m: a 300 m run would read 还差900米.
		assertTrue(host.describe().contains("还差" + (1200 - run) + "米"));

		host.back(); // ignored here: no exit prompt, the board stays
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(host.describe().contains(END_BOARD));

		host.tap(298, 190); // day gift
		assertTrue(host.describe().contains("每日礼包"));
		host.tap(697, 47); // gift close
		host.tap(398, 190); // super gift
		assertTrue(host.describe().contains("超级大礼包"));
		host.tap(697, 47);
		assertTrue(host.describe().contains(END_BOARD));

		host.tap(400, 118); // OK: back to the hub
		assertFalse(host.describe().contains(END_BOARD));
		assertTrue(host.stage().getProcessManager().getMenuManager().getIntegrateMenu().isShow());
	}

	@Test
	public void aFinishedMissionIsPaidOnceAndMarkedInTheMissionMenu() throws Exception {
		// finishes "累计使用100次忍术" (1000 gold); a bought bomb blasts the body on first
		GameHost.returning().putInt("totalnumskill", 100).putInt("boombuy", 1).commit();
		GameHost host = startRun();
		BackendManager backend = host.stage().getProcessManager().getBackendManager();
		endRun(host);

		assertEquals(0, PreferenceData.getBoomBuy());
		assertTrue(host.describe().contains("累计使用100次忍术"));
		int run = backend.getCurGold();
		host.tap(535, 360); // finish menu: get
		assertTrue(host.describe().contains(END_BOARD));
		assertEquals(run + 1000, PreferenceData.getGold());
		// Mission 24 is flagged finished in the store, and the second run below checks that it is
		// not paid again.
		assertTrue(PreferenceData.getMissionFinish(24));

		host.tap(400, 118); // OK: hub
		host.tap(765, 373); // mission tab
		Image mark = null;
		// The mission's row is the parent group of its label, and the last Image in that row is
		// its status mark, compared by region with the asset's finished region.
		for (Actor actor : find(host.stage().getRoot(), "累计使用100次忍术").getParent().getChildren()) {
			if (actor instanceof Image) {
				mark = (Image) actor;
			}
		}
		assertSame(host.stage().getAsset().ui.finished, ((TextureRegionDrawable) mark.getDrawable()).getRegion());

		int gold = PreferenceData.getGold();
		host.tap(610, 90); // hub: start a second run
		endRun(host);
		assertTrue(host.describe().contains(END_BOARD));
		// The second run adds only its own gold, without the 1000 of the mission already paid.
		assertEquals(gold + backend.getCurGold(), PreferenceData.getGold());
	}

	@Test
	public void aDrawPaysTheToastedPrizeAndAWonDrawSpinsAgain() throws Exception {
		GameHost host = startRun();
		BackendManager backend = host.stage().getProcessManager().getBackendManager();
		PreferenceData.addOnce(1); // a lottery ticket picked up on the way, as Once does
		endRun(host);
		assertTrue(host.describe().contains("\"1次\""));

		MathUtils.random.setSeed(6); // the wheel stops on cell 8
		host.tap(405, 252); // wheel button
		// Spinning spends the ticket at once, and a won draw adds one back only when its toast is
		// taken.
		assertEquals(0, PreferenceData.once);
		host.run(7.5f);
		assertTrue(host.describe().contains("获得1次抽奖机会"));
		host.tap(535, 380); // toast: get
		assertEquals(1, PreferenceData.once);
		assertFalse(host.describe().contains(END_BOARD));

		int run = backend.getCurGold();
		MathUtils.random.setSeed(10); // cell 11
		host.tap(405, 252);
		host.run(7.5f);
		assertTrue(host.describe().contains("获得100金币"));
		host.tap(535, 380);
		assertTrue(host.describe().contains(END_BOARD)); // no draw left
		// The run's gold plus the 100-gold prize; with no draw left, the end board returns.
		assertEquals(run + 100, PreferenceData.getGold());
	}

	@Test
	public void recordRunsAreNamedAndRankedAndTheRankingsCloseBackToWhereTheyOpened() throws Exception {
		GameHost.returning().putInt("gold", 20000).commit();
		GameHost host = startRun();
		MenuManager menus = host.stage().getProcessManager().getMenuManager();
		recordRun(host, 1250);
		assertEquals(20, PreferenceData.getRank());
		host.type("Ninja");
		host.frame(); // the answer reaches the game on the next frame
		assertEquals("Ninja", PreferenceData.getName());
		assertTrue(row(host, 20, "Ninja", PreferenceData.getDistance()));
		host.tap(697, 47); // ranking close
		assertTrue(host.describe().contains(END_BOARD));

		host.tap(400, 118); // OK: hub
		host.tap(747, 28); // money ranking
		assertEquals(15, PreferenceData.getMoneyRank());
		assertTrue(row(host, 15, "Ninja", PreferenceData.getMaxMoney()));
		host.tap(697, 47); // close: hub
		assertTrue(menus.getIntegrateMenu().isShow());

		host.tap(610, 90); // hub: start, a run past rank 19's 1828 m
		recordRun(host, 1850);
		assertEquals(19, PreferenceData.getRank());
		assertTrue(host.describe().contains(RzbTextDataManager.upRecord));
		host.tap(526, 380); // OK
		assertTrue(host.describe().contains(END_BOARD));

		host.tap(400, 118); // OK: hub
		host.tap(747, 450); // ranking
		assertTrue(row(host, 19, "Ninja", PreferenceData.getDistance()));
		host.back(); // closes the menus and asks to exit
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		// After BACK and a declined exit prompt, the ranking row is no longer visible and the hub
		// is hidden as well.
		assertFalse(row(host, 19, "Ninja", PreferenceData.getDistance()));
		assertFalse(menus.getIntegrateMenu().isShow());
	}

	/**
	 * Every run starts from a fresh returning save, with the MathUtils seed set after launch, so
	 * its random draws repeat from test to test.
	 */
	private static GameHost startRun() throws Exception {
		GameHost.returning().commit();
		GameHost host = GameHost.started();
		MathUtils.random.setSeed(1);
		host.tap(400, 160); // title: start
		host.tap(610, 90); // hub: start
		return host;
	}

	private static void endRun(GameHost host) throws Exception {
		die(host);
		decline(host);
	}

	/** Runs until the lead has died and is offered a revive. */
	private static void die(GameHost host) throws Exception {
		PlayLead lead = host.stage().getProcessManager().getLeadManager().getLead();
		// 3600 frames are 60 s of game time at GameHost's 1/60 s per frame. The loop stops as soon
		// as the lead is DEAD, and the extra half second lets the revive offer appear.
		for (int i = 0; i < 3600 && lead.getState() != PlayLead.DEAD; i++) {
			host.frame();
		}
		host.run(0.5f);
	}

	/** Declines the revive and waits for the menus that end the run. */
	private static void decline(GameHost host) throws Exception {
		PlayLead lead = host.stage().getProcessManager().getLeadManager().getLead();
		host.tap(296, 380); // revive: no
		// Allows at most 30 s of game time for the lead to reach MENU after the revive is
		// declined.
		for (int i = 0; i < 1800 && lead.getState() != PlayLead.MENU; i++) {
			host.frame();
		}
		host.run(0.5f);
	}

	/** Ends a run that reached about the given distance, taking the missions it finished. */
	private static void recordRun(GameHost host, int distance) throws Exception {
		die(host);
		// Writing the distance after death and before the decline means the end menus see it in
		// place of what the run actually reached.
		host.stage().getProcessManager().getBackendManager().getMarkBoard().distance = distance;
		decline(host);
		// Each tap takes one finished-mission reward. Up to 10 are taken, stopping once the name
		// prompt for a record shows.
		for (int i = 0; i < 10 && !host.stage().getProcessManager().getMenuManager().getInputMenu().isShow(); i++) {
			host.tap(535, 360); // mission finished: get
			host.run(0.5f);
		}
	}

	/**
	 * Depth-first search through hidden as well as visible actors; returns the first Label whose
	 * text contains the string, or null.
	 */
	private static Label find(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label && ((Label) actor).getText().toString().contains(text)) {
				return (Label) actor;
			}
			Label found = actor instanceof Group ? find((Group) actor, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Whether a visible ranking row reads rank, name and record. */
	private static boolean row(GameHost host, int rank, String name, int record) {
		// Matches three lines in a row from describe: a label reading "rank.", then a line ending
		// in the quoted name, then one ending in the quoted record. (?s) lets .* span lines, and
		// since only visible actors are listed, a hidden ranking never matches.
		return host.describe().matches("(?s).*\"" + rank + "\\.\"\n[^\n]*\"" + name + "\"\n[^\n]*\"" + record + "\".*");
	}
}
