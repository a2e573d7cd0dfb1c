/*
 * Checks that the hub's shops sell only what the gold covers. Starting from 6300 gold, the outfit
 * shop sells the dog and the prop shop sells a rocket and a bomb, which uses up the gold. The
 * skill shop then refuses the frog and shows the no-gold text. Closing with BACK and declining the
 * exit prompt leaves the hub closed.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.DialogInterface;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.manager.MenuManager;

/** The hub's gold shops: outfits, props and skills. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void theShopsSellForGoldOnlyWhatTheGoldCovers() throws Exception {
		// Chosen so the purchases come out to exactly 0: 6300 - 5000 = 1300, then 1300 - 800 - 500
		// = 0.
		GameHost.returning().putInt("gold", 6300).commit();
		GameHost host = GameHost.started();
		MenuManager menus = host.stage().getProcessManager().getMenuManager();
		host.tap(400, 160); // title: start, the hub opens on the prop shop

		host.tap(555, 373); // outfits
		host.tap(343, 137); // dog: bought for 5000
		assertTrue(PreferenceData.getDogBuy());
		// Buying only owns the dog; a second tap is needed to wear it.
		assertFalse(PreferenceData.getDogEquip());
		assertEquals(1300, PreferenceData.getGold());
		host.tap(343, 137); // dog again: worn
		assertTrue(PreferenceData.getDogEquip());
		host.tap(697, 47); // outfits close: hub
		assertTrue(menus.getIntegrateMenu().isShow());

		host.tap(425, 270); // rocket: 800
		assertEquals(1, PreferenceData.getRocketBuy());
		host.tap(425, 170); // boom: 500
		assertEquals(1, PreferenceData.getBoomBuy());
		assertEquals(0, PreferenceData.getGold());
		// The bomb row's text now shows price 500 and a count of 1.
		assertTrue(host.describe().contains("价格500金币 数量:1"));

		host.tap(695, 373); // skill shop
		host.tap(428, 374); // frog: 800, too dear now
		// The frog costs 800 with 0 gold, so nothing is bought or spent.
		assertEquals(0, PreferenceData.getFrogBuy());
		assertEquals(0, PreferenceData.getGold());
		assertTrue(host.describe().contains(RzbTextDataManager.noGold));

		host.back(); // closes the shop and asks to exit
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		// The skill shop's frog row is no longer shown once the shop is closed.
		assertFalse(host.describe().contains("价格800金币 数量:0"));
		assertFalse(menus.getIntegrateMenu().isShow());
	}
}
