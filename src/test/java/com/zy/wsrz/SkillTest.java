/*
 * Checks the lead's forms. With no skill bought, a Book turns the lead into a wolf, kite or bird,
 * shows a one-time prompt for that form, and a hit only ends the form. With skills stored, a Book
 * opens the skill menu instead, which pauses the run and spends the skill tapped. run() clears the
 * three first-time flags before each test's own setup runs, so a test can turn them back on.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zy.wsrz.actor.Balk;
import com.zy.wsrz.actor.Book;
import com.zy.wsrz.actor.Enemy;
import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager.Skill;
import com.zy.wsrz.manager.MenuManager;
import com.zy.wsrz.manager.ProcessManager;

@RunWith(RobolectricTestRunner.class)
public class SkillTest {

	/**
	 * With no skill bought a book turns the lead into a wolf, kite or bird, with a one-time prompt;
	 * a hit only ends the form.
	 */
	@Test
	public void aBookGivesWolfKiteOrBirdAndAHitOnlyEndsTheForm() throws Exception {
		GameHost host = run(() -> {
			// Set true after run() has cleared them, so the prompt for whichever form comes up is
			// shown.
			PreferenceData.setWolfFirst(true);
			PreferenceData.setKiteFirst(true);
			PreferenceData.setBirdFirst(true);
		});
		ProcessManager game = host.stage().getProcessManager();
		MenuManager menus = game.getMenuManager();
		PlayLead lead = game.getLeadManager().getLead();
		host.put(new Book(host.stage()), lead.getX(), lead.getY());
		// Up to 300 frames for the first-time prompt to appear after the Book is touched.
		for (int i = 0; i < 300 && !menus.getFirstMenu().isShow(); i++) {
			host.frame();
		}
		int form = lead.getState();
		assertTrue(form == PlayLead.WOLF || form == PlayLead.KITE || form == PlayLead.BIRD);
		assertEquals(480, game.getSpeed(), 0); // 280 and 200 for the form
		host.tap(400, 100);
		assertFalse(menus.getFirstMenu().isShow());
		// Only the flag of the form that came up is cleared; the other two stay true.
		assertEquals(form != PlayLead.WOLF, PreferenceData.isWolfFirst());
		assertEquals(form != PlayLead.KITE, PreferenceData.isKiteFirst());
		assertEquals(form != PlayLead.BIRD, PreferenceData.isBirdFirst());

		// A Balk while in a form does not kill: the lead is left in MOVE_DOWN and the speed falls
		// back to 280.
		host.put(new Balk(host.stage()), lead.getX(), lead.getY());
		host.run(2);
		assertFalse(lead.isDead());
		assertEquals(PlayLead.MOVE_DOWN, lead.getState());
		assertEquals(280, game.getSpeed(), 0);
	}

	/**
	 * The skill menu lists the stocked skills only; a tap spends and equips the one tapped. Under
	 * the blackbird no enemy comes on.
	 */
	@Test
	public void theSkillMenuSpendsTheSkillTappedAndNoEnemyComesOnUnderTheBlackbird() throws Exception {
		GameHost host = run(() -> {
			// One boat and two blackbirds, so the menu lists two skills and the count that changes
			// shows which one was tapped.
			PreferenceData.saveBoatBuy(1);
			PreferenceData.saveBlackbirdBuy(2);
		});
		ProcessManager game = host.stage().getProcessManager();
		MenuManager menus = game.getMenuManager();
		PlayLead lead = game.getLeadManager().getLead();
		host.put(new Book(host.stage()), lead.getX(), lead.getY());
		host.run(0.5f);
		assertTrue(menus.getUseSkillMenu().isShow());
		// The skill menu pauses the run while it is up.
		assertTrue(game.isPause());
		host.tap(25, 455); // the pause button is ignored over the skill menu
		assertFalse(menus.getPauseMenu().isShow());
		host.tap(452, 252); // the second of the two: boat, blackbird
		assertFalse(menus.getUseSkillMenu().isShow());
		// The boat stays at 1 and the blackbird drops from 2 to 1, and only the blackbird is
		// equipped.
		assertEquals(1, PreferenceData.getBoatBuy());
		assertEquals(1, PreferenceData.getBlackbirdBuy());
		assertTrue(Skill.skills[Skill.blackbird].isEquiped);
		assertFalse(Skill.skills[Skill.boat].isEquiped);
		host.run(2);
		assertEquals(PlayLead.BIRD, lead.getState());

		Enemy enemy = host.enemy(500);
		host.run(4);
		// An enemy placed at x 500 is still at 500 or beyond after 4 s.
		assertTrue(enemy.getX() >= 500); // it comes no nearer
	}

	/** The frog snaps up an enemy ahead of it and pays 5 gold for it. */
	@Test
	public void theFrogEatsEnemiesForFiveGold() throws Exception {
		GameHost host = run(() -> PreferenceData.saveFrogBuy(1));
		ProcessManager game = host.stage().getProcessManager();
		PlayLead lead = game.getLeadManager().getLead();
		host.put(new Book(host.stage()), lead.getX(), lead.getY());
		host.run(0.5f);
		host.tap(407, 252); // the only skill: frog
		host.run(2);
		assertEquals(PlayLead.WOLF, lead.getState());
		// The frog was the only skill, so tapping it spends the last one: 1 becomes 0.
		assertEquals(0, PreferenceData.getFrogBuy());

		// The enemy is 60 px ahead of the lead and inside the frog's reach.
		Enemy enemy = host.enemy(lead.getX() + 60);
		int gold = 0;
		for (int i = 0; i < 30 && enemy.isCollision(); i++) {
			// Gold is read before each frame, so when the loop stops it holds the count just
			// before the eating frame, and the assert can check exactly +5.
			gold = game.getBackendManager().getCurGold();
			host.frame();
		}
		assertFalse(enemy.isCollision());
		assertEquals(gold + 5, game.getBackendManager().getCurGold());
	}

	/**
	 * The dragon flies 10 s at full speed past obstacles, then turns back into a kite at the speed
	 * it had.
	 */
	@Test
	public void theDragonFliesUntouchableThenRestoresTheSpeed() throws Exception {
		GameHost host = run(() -> PreferenceData.saveDragonBuy(1));
		ProcessManager game = host.stage().getProcessManager();
		PlayLead lead = game.getLeadManager().getLead();
		host.put(new Book(host.stage()), lead.getX(), lead.getY());
		host.run(0.5f);
		// Speed is read before the dragon is chosen, to compare it with the speed once the kite
		// returns.
		float speed = game.getSpeed();
		host.tap(407, 252); // the only skill: dragon
		host.run(2);
		assertEquals(PlayLead.DRAGON_RUN, lead.getState());
		assertEquals(800, game.getSpeed(), 0);
		host.put(new Balk(host.stage()), lead.getX(), lead.getY());
		host.run(1);
		// A Balk placed on the lead during the dragon leaves the state unchanged.
		assertEquals(PlayLead.DRAGON_RUN, lead.getState());
		host.run(9);
		assertEquals(PlayLead.KITE, lead.getState());
		assertEquals(speed, game.getSpeed(), 0);
	}

	/** A later run, landed, the form prompts already seen. */
	private static GameHost run(Runnable setup) throws Exception {
		// The setup runs after the three flags are cleared, so its own values win.
		GameHost host = GameHost.startRun(5, () -> {
			PreferenceData.setWolfFirst(false);
			PreferenceData.setKiteFirst(false);
			PreferenceData.setBirdFirst(false);
			setup.run();
		});
		host.land();
		return host;
	}
}
