/*
 * Checks the core run. Taps flip the lead between the floor and the ceiling, and coins count.
 * Deaths first spend the worn cloth's spare life, then stored lives, then open the revive prompt
 * once. Obstacles kill only in their dangerous phase, and a bought city turns the run into the
 * gold city. run() starts a later run through GameHost.startRun with a setup for saved values and
 * waits for the lead to land. Most checks place actors next to the lead with host.put and step
 * frames.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.badlogic.gdx.math.MathUtils;
import com.zy.wsrz.actor.Balk;
import com.zy.wsrz.actor.Blade;
import com.zy.wsrz.actor.Enemy;
import com.zy.wsrz.actor.Gold;
import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.actor.Rocket;
import com.zy.wsrz.actor.Spine;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

	/**
	 * Taps flip gravity, coins count, enemies fall to the lead, BACK pauses; a death ends the run
	 * with the best saved.
	 */
	@Test
	public void aRunFlipsGravityScoresAndSavesTheBestDistanceWhenItEnds() throws Exception {
		// A stored best of 10 m, so any run that covers more than 10 m must overwrite it.
		GameHost host = run(() -> PreferenceData.saveDistance(10)); // a best of 10 m so far
		ProcessManager game = host.stage().getProcessManager();
		PlayLead lead = game.getLeadManager().getLead();
		assertEquals(44.5f, lead.getY(), 0);
		assertEquals(280, game.getSpeed(), 0); // 200, and 80 more on landing
		host.tap(400, 240);
		host.run(0.6f);
		assertEquals(PlayLead.MOVE_UP, lead.getState());
		// On the ceiling the lead's y is 430 minus its height, so its top edge touches y 430.
		assertEquals(430 - lead.getHeight(), lead.getY(), 0);
		host.tap(400, 240);
		host.run(0.6f);
		assertEquals(PlayLead.MOVE_DOWN, lead.getState());

		int coins = game.getBackendManager().getCurGold();
		host.put(new Gold(host.stage()), lead.getX(), lead.getY());
		Enemy enemy = host.enemy(lead.getX() + 20);
		host.run(0.1f);
		// A coin placed on the lead is collected within 0.1 s, adding exactly 1 to the run's coin
		// count.
		assertEquals(coins + 1, game.getBackendManager().getCurGold());
		assertFalse(enemy.isCollision());

		host.back();
		int distance = game.getBackendManager().getDistance();
		host.run(1);
		assertTrue(game.isPause());
		assertEquals(distance, game.getBackendManager().getDistance());
		// BACK during a run pauses it without the exit dialog that BACK raises on the title.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		host.back();
		assertEquals(ProcessManager.START, game.getState());

		host.put(new Balk(host.stage()), lead.getX(), lead.getY());
		host.run(1);
		// A Balk on the lead kills it within a second and brings up the revive prompt.
		assertEquals(PlayLead.DEAD, lead.getState());
		float x = lead.getX();
		host.tap(296, 380); // "no" on the revive prompt
		host.run(1);
		// After "no" the body keeps moving more than 50 px in a second rather than stopping at
		// once.
		assertTrue(lead.getX() > x + 50); // the body tumbles on
		// Up to 900 frames for the run to reach MENU; the loop stops as soon as it does.
		for (int i = 0; i < 900 && lead.getState() != PlayLead.MENU; i++) {
			host.frame();
		}
		assertEquals(PlayLead.MENU, lead.getState());
		assertTrue(game.getBackendManager().getDistance() > 10);
		// The saved best equals this run's distance, which is above the old 10.
		assertEquals(game.getBackendManager().getDistance(), PreferenceData.getDistance());
		// Saved gold is 200 plus the run's coins, so the coins are added to the total when the run
		// ends.
		assertEquals(200 + game.getBackendManager().getCurGold(), PreferenceData.getGold());
	}

	/**
	 * Deaths spend the spare life of the cloth put on in the hub, then stored lives; with none left
	 * the revive prompt opens once and "no" ends the run.
	 */
	@Test
	public void revivesSpendTheClothLifeThenStoredLivesThenAskOnce() throws Exception {
		// Dog already bought and one stored life; the dog is worn through the outfit menu below.
		GameHost.returning().putBoolean("dogbuy", true).putInt("lifebuy", 1).commit();
		GameHost host = GameHost.started();
		// A fixed seed makes the random spawns repeat, so the placed Balks meet the same run every
		// time.
		MathUtils.random.setSeed(4);
		host.tap(400, 160); // the title's start text
		host.tap(555, 373); // outfits
		host.tap(343, 137); // the dog, bought before: worn
		host.tap(697, 47); // close: the hub
		host.tap(580, 70); // start
		host.land();
		PlayLead lead = host.stage().getProcessManager().getLeadManager().getLead();
		host.put(new Balk(host.stage()), lead.getX(), lead.getY());
		host.run(2);
		assertEquals(PlayLead.MOVE_DOWN, lead.getState());
		// The first death is absorbed by the dog's spare life, so the stored life is still 1.
		assertEquals(1, PreferenceData.getLifeBuy());
		host.put(new Balk(host.stage()), lead.getX(), lead.getY());
		host.run(2);
		assertEquals(PlayLead.MOVE_DOWN, lead.getState());
		// The second death spends the stored life: 1 becomes 0.
		assertEquals(0, PreferenceData.getLifeBuy());
		host.put(new Balk(host.stage()), lead.getX(), lead.getY());
		host.run(1);
		// A third death with nothing left ends in DEAD and opens the revive prompt.
		assertEquals(PlayLead.DEAD, lead.getState());
		assertTrue(asksToRevive(host));
		assertTrue(host.stage().getProcessManager().getMenuManager().getRebornMenu().isShow());
		host.tap(296, 380); // "no"
		for (int i = 0; i < 900 && lead.getState() != PlayLead.MENU; i++) {
			host.frame();
			// After "no" the prompt never comes back while the run winds down.
			assertFalse(asksToRevive(host));
		}
		assertEquals(PlayLead.MENU, lead.getState());
	}

	/**
	 * A spine not rising does no harm, a rocket only aims while it warns and kills once launched, a
	 * blade across the lead kills.
	 */
	@Test
	public void obstaclesKillOnlyInTheirDangerousPhase() throws Exception {
		GameHost host = run(() -> PreferenceData.saveLifeBuy(2));
		ProcessManager game = host.stage().getProcessManager();
		PlayLead lead = game.getLeadManager().getLead();
		// Clears the props and marks the stretch as after a revive, so only the actors placed
		// below can touch the lead.
		game.getPropManager().cancle(); // a clear stretch, as after a revive
		game.getPropManager().setReborn();
		// The spine sits at floor height under the lead.
		host.put(new Spine(host.stage()), lead.getX(), 44.5f);
		host.put(new Rocket(host.stage()), lead.getX(), lead.getY());
		host.run(2.5f);
		// After 2.5 s no life has been spent, so neither the spine nor the rocket still warning
		// has hurt the lead.
		assertEquals(2, PreferenceData.getLifeBuy());
		host.run(1); // launched, it hits; a stored life revives the lead
		assertEquals(1, PreferenceData.getLifeBuy());
		host.run(1);
		assertEquals(PlayLead.MOVE_DOWN, lead.getState());
		// The blade is placed 50 px behind the lead and 10 px up, across its body, and it spends
		// the last stored life.
		host.put(new Blade(host.stage()), lead.getX() - 50, lead.getY() + 10);
		host.run(1);
		assertEquals(0, PreferenceData.getLifeBuy());
	}

	/** A bought city makes the next run the gold city and is used up by it. */
	@Test
	public void aBoughtCityIsSpentOnTheNextRun() throws Exception {
		GameHost host = run(() -> PreferenceData.saveCityBuy(1));
		// The bought city makes this run the gold city and is used up: 1 becomes 0.
		assertTrue(host.stage().getProcessManager().getBackendManager().isCity());
		assertEquals(0, PreferenceData.getCityBuy());
	}

	/** A later run, landed. */
	private static GameHost run(Runnable setup) throws Exception {
		// Saved setup is applied by startRun before the run starts; land() then waits for the lead
		// to reach the floor.
		GameHost host = GameHost.startRun(4, setup);
		host.land();
		return host;
	}

	private static boolean asksToRevive(GameHost host) {
		// Detects the revive prompt by its text in the stage's description.
		return host.describe().contains("是否需要原地复活");
	}
}
