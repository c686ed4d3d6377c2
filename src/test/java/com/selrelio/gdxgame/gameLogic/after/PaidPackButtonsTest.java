package com.selrelio.gdxgame.gameLogic.after;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.reload;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/** On the main menu a paid pack changes the button it was bought from. */
public class PaidPackButtonsTest {

	/**
	 * The main menu with the monthly pack (and without the free pack over it), once its bars have
	 * slid in, for a player who has seen the tutorials.
	 */
	static void menu(TestPay pay) {
		GameHarness.newPlayerAt(() -> {
			GameSpecial.isShowBaoYue = true;
			GameSpecial.bestirAd = false;
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true);
			MyData.teach.setPlayFisrtRank(true);
			return new MyCoverScreen();
		}, pay);
		assertTrue(waitFor(() -> findActor("startgame").getActions().size == 0, 60000));
	}

	/** Buys the pack behind button once its pop-up has grown in. */
	static void buy(String button, String pack) throws Exception {
		tap(button);
		assertTrue(waitFor(() -> findActor("giftBuy" + pack) != null, 60000));
		GameHarness.waitStill("giftBuy" + pack);
		tap("giftBuy" + pack);
	}

	@After
	public void switchesBack() {
		onGL(() -> {
			GameSpecial.isShowBaoYue = false;
			GameSpecial.bestirAd = true;
			MyZhongGaoScreen.jifeiSuccess = false;
		});
	}

	@Test
	public void paidPacksChangeTheirButtons() throws Exception {
		TestPay pay = new TestPay(true, 1);
		menu(pay);
		// the trial pack: its button goes, also after a restart of the program
		buy("tiyanlb", "tylb");
		assertTrue(waitFor(() -> findActor("tiyanlb") == null, 60000));
		reload();
		assertTrue(callGL(() -> MyData.gameData.isGetTYLB()));
		final MyCoverScreen cover = new MyCoverScreen();
		onGL(() -> GScreen.getCurrentScreen().setScreen(cover));
		assertTrue(waitFor(() -> GScreen.getCurrentScreen() == cover && findActor("startgame") != null, 60000));
		assertNull(findActor("tiyanlb"));
		// the monthly pack: its button becomes "getlb"
		menu(pay);
		buy("huangjinlb", "huangjinlb");
		assertTrue(waitFor(() -> findActor("getlb") != null && findActor("huangjinlb") == null, 60000));
	}
}
