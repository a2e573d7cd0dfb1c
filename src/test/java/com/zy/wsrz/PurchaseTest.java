/*
 * Checks purchases through GameInterface, whose static paid flag decides whether a purchase
 * succeeds. With it off, buying the first-charge pack grants nothing. With it on, a city bought
 * from the prop list and the complete-all mission purchase each grant their reward and redraw only
 * their own row. atHub() reaches the hub after dismissing the exit prompt that BACK raises on the
 * title.
 */
package com.zy.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;

/** SMS purchases: SmsDX.sendSmsGold -> SmsPayFactory.pay -> the billing stand-in -> the listener. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@After
	public void unpaid() {
		// setPaid is static, so a paid flag left on by one test would carry into the next; it is
		// reset after every test.
		GameInterface.setPaid(false);
	}

	/** From the title to the hub: the exit prompt that BACK opens is cancelled, then the title's start. */
	private static GameHost atHub() throws Exception {
		GameHost host = GameHost.started();
		host.back();
		// The negative answer dismisses the exit prompt so the activity keeps running.
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		host.tap(400, 160);
		return host;
	}

	@Test
	public void anUnpaidPurchaseGrantsNothing() throws Exception {
		GameHost host = atHub();
		host.tap(610, 90); // start: the first-charge pack (020) is offered first
		host.tap(400, 172); // buy
		// Nothing is granted unpaid: no rocket, no city, and the first gift stays unbought.
		assertEquals(0, PreferenceData.getRocketBuy());
		assertEquals(0, PreferenceData.getCityBuy());
		assertFalse(PreferenceData.getFirstGift());
	}

	@Test
	public void paidPurchasesGrantAndRefreshTheirOwnRows() throws Exception {
		GameHost host = atHub();
		// Set before the tap so that this purchase succeeds.
		GameInterface.setPaid(true);
		host.tap(425, 70); // the hub's prop list: buy on the city row (014)
		assertEquals(1, PreferenceData.getCityBuy());
		String shown = host.describe();
		// The city row's text now shows its name with a count of 1, so the row was rebuilt after
		// the grant.
		assertTrue(shown, shown.contains(RzbTextDataManager.Prop.strProp[RzbTextDataManager.Prop.city] + " 数量:1"));

		int gold = PreferenceData.getGold();
		host.tap(765, 373); // missions
		host.tap(403, 370); // complete all (019)
		// Complete-all adds 100000 gold and marks every mission finished.
		assertEquals(gold + 100000, PreferenceData.getGold());
		assertTrue(PreferenceData.getMissionAllFinish());
		// imgFinish is private, so it is read by reflection; its drawable now holds ui.finished,
		// which shows the button was redrawn.
		Image button = ReflectionHelpers.getField(host.stage().getProcessManager().getMenuManager().getMissionMenu()
				.getAllMissionItem(), "imgFinish");
		assertSame(host.stage().getAsset().ui.finished, ((TextureRegionDrawable) button.getDrawable()).getRegion());
	}
}
