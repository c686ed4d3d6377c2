/*
 * Checks the main menu's buttons by tapping them and asserting on the screen reached, the pop-ups
 * shown, the payment requests recorded by TestPay and the game data. Several tests change static
 * GameSpecial switches before Cover.open() or on the GL thread. The @After method resets those
 * switches, because static state would otherwise carry into the next test in the same JVM. Changes
 * that must appear in the layout are followed by setting a new MyCoverScreen, so the menu is
 * rebuilt from the changed data. Tests that check persistence call MyData.load and then compare
 * the reloaded data with what was granted.
 */
package com.selrelio.gdxgame.gameLogic.ui.cover;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.currentScreen;
import static com.selrelio.gdxgame.GameHarness.key;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.GameHarness.waitForScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/** The main menu's function bar and menu bar. */
public class CoverMenuTest {

	/**
	 * Runs after each test, including a failed one, and puts the switches back to the values the
	 * other tests expect.
	 */
	@After
	public void switchesOff() {
		GameSpecial.isAddLB = false;
		GameSpecial.isShowBaoYue = false;
		GameSpecial.baoyueType = 1;
		GameSpecial.bestirAd = false;
		GameSpecial.isExit = false;
	}

	/** Back on the menu: with the exit pop-up switch the super pack comes first, and back again while it shows leaves. */
	@Test
	public void backShowsTheExitPackFirst() {
		// Set before the menu opens, so the back key on the menu takes this path.
		GameSpecial.isExit = true;
		Cover.open();
		key(Input.Keys.ESCAPE);
		Cover.waitShown("giftBuyczlb", true);
		// Both flags are true while the pack is shown; cancelling must clear both, or the next
		// back press would take a different path.
		assertTrue(callGL(() -> MyCoverScreen.isCanback && MyCoverScreen.isShowCZLB));
		GameHarness.waitStill("giftCancel");
		tap("giftCancel");
		assertFalse(callGL(() -> MyCoverScreen.isCanback || MyCoverScreen.isShowCZLB));
		Cover.waitShown("giftBuyczlb", false);
		assertTrue(currentScreen() instanceof MyCoverScreen);
	}

	/** Back on the menu leaves the game (the billing bridge's exit). */
	@Test
	public void backLeavesTheGame() {
		TestPay pay = new TestPay(false, 0);
		Cover.open(pay);
		key(Input.Keys.ESCAPE);
		// One back press on the menu must reach the billing bridge's exit exactly once.
		assertEquals(1, pay.exits);
	}

	/** With getAB() 3: the pet screen's offer, left open by back, leaves neither the menu's back nor the map's levels locked. */
	@Test
	public void petOfferLeftByBackLocksNothing() {
		TestPay pay = new TestPay(false, 3);
		Cover.open(pay);
		tap("pet");
		// Waits for both the pet screen and its offer, so the back press below acts on the open
		// offer.
		assertTrue(waitFor(() -> currentScreen() instanceof MyPetScreen && findActor("giftBuyczlb") != null, 60000));
		key(Input.Keys.ESCAPE);
		// Waiting until the start button has no actions left makes sure the menu's entrance
		// animation has finished before back is pressed again.
		assertTrue(waitFor(() -> currentScreen() instanceof MyCoverScreen && findActor("startgame").getActions().size == 0, 60000));
		// A second exit shows that back on the menu is not left locked by the offer.
		key(Input.Keys.ESCAPE);
		assertEquals(1, pay.exits);
		tap("startgame");
		waitForScreen(MyNormalMapScreen.class, 60000);
		// Reaching the prop screen from the first level shows that the map's levels are not locked
		// either.
		tap("rank1");
		waitForScreen(MyPropScreen.class, 60000);
	}

	/** Each button leads to its screen; back from there returns to the menu. */
	@Test
	public void buttonsLeadWhereTheirNamesSayAndBackReturns() {
		// Each route is a button name and the screen it must open, plus, for the shop, the
		// positionID the dialog must be set to.
		Object[][] routes = { { "character", MyRoleScreen.class }, { "pet", MyPetScreen.class },
				{ "mount", MyMountScreen.class }, { "treasure", MyTreasureScreen.class },
				{ "cornucopia", MyCornucopiaScreen.class }, { "power", MyShopScreen.class, 3 },
				{ "gold", MyShopScreen.class, 1 }, { "diamond", MyShopScreen.class, 2 },
				{ "mission", MyTaskScreen.class }, { "startgame", MyNormalMapScreen.class } };
		for (Object[] route : routes) {
			Cover.open();
			// Before every tap the screen history must hold only the menu, so each route starts
			// from the same state.
			assertEquals(Arrays.asList(MyUITools.ScreenID.MyCover), callGL(() -> MyUITools.list_screen));
			tap((String) route[0]);
			@SuppressWarnings("unchecked")
			Class<? extends GScreen> target = (Class<? extends GScreen>) route[1];
			waitForScreen(target, 60000);
			if (route.length > 2)
				assertEquals((String) route[0], route[2], callGL(() -> MyShopDialog.positionID));
			// The back button must be visible and still before the tap, otherwise the tap could
			// miss it while it slides in.
			Cover.waitShown("back", true);
			GameHarness.waitStill("back");
			tap("back");
			waitForScreen(MyCoverScreen.class, 60000);
		}
	}

	/** The pack buttons open the packs they are named after. */
	@Test
	public void packButtonsOpenTheirPacks() {
		// Each pair is the menu button's name and the suffix of the buy button in the pack it
		// opens, for example "tiyanlb" opens "giftBuytylb".
		String[][] packs = { { "chaozhilb", "czlb" }, { "haohualb", "hhlb" }, { "xiangyaolb", "xylb" },
				{ "tiyanlb", "tylb" }, { "huolilb", "huolilb" }, { "changwanlb", "changwanlb" },
				{ "zhizunlb", "zhizunlb" }, { "huangjinlb", "huangjinlb" } };
		for (String[] pack : packs) {
			// Set again in each round, before a fresh TestPay and menu are created.
			GameSpecial.isAddLB = true;
			GameSpecial.isShowBaoYue = true;
			GameSpecial.baoyueType = 1;
			GameSpecial.bestirAd = false;
			TestPay pay = new TestPay(false, 1);
			Cover.open(pay);
			tap(pack[0]);
			Cover.waitShown("giftBuy" + pack[1], true);
			GameHarness.waitStill("giftBuy" + pack[1]);
			tap("giftBuy" + pack[1]);
			// A new TestPay in each round, so exactly one payment request means this pack's buy
			// button sent it.
			assertTrue(pack[0], waitFor(() -> pay.sent.size() == 1, 60000));
		}
	}

	/** With monthly pack type 0, the button of a bought pack slides in on the left and stays on screen. */
	@Test
	public void boughtMonthlyPackButtonShows() {
		GameSpecial.isShowBaoYue = true;
		GameSpecial.baoyueType = 0;
		Cover.open();
		onGL(() -> {
			MyData.gameData.setBaoYueLBType(0);
			// The menu is rebuilt so it reads the pack type that was just set.
			GScreen.getCurrentScreen().setScreen(new MyCoverScreen());
		});
		GameHarness.waitStill("getlb");
		Actor button = findActor("getlb");
		// The whole button must lie between x 0 and 848 once its slide has stopped.
		assertTrue(callGL(() -> button.getX() >= 0 && button.getX() + button.getWidth() <= 848));
	}

	/** The free pack gives its base reward once; afterwards its button is gone, also after a restart. */
	@Test
	public void freePackIsGivenOnce() {
		GameSpecial.bestirAd = false;
		Cover.open();
		assertNull("no free pack without rewarded videos", findActor("freelilb"));
		onGL(() -> GameSpecial.bestirAd = true);
		// Rebuilding the menu after turning the switch on makes the free pack's button appear.
		onGL(() -> GScreen.getCurrentScreen().setScreen(new MyCoverScreen()));
		GameHarness.waitStill("startgame");
		int gold = Cover.gd().getGold();
		tap("freelilb");
		// Waits until the reward pop-up is on the most layer and has stopped moving before tapping
		// the fixed point.
		assertTrue(waitFor(() -> GStage.getLayer(GLayer.most).hasChildren() && GameHarness.moving(GStage.getLayer(GLayer.most)) == null, 60000));
		tapAt(686, 54);
		assertTrue(waitFor(() -> MyData.gameData.getGold() == gold + 888, 60000));
		Cover.waitShown("freelilb", false);
		// A short pause before MyData.load, so the reload reads the data saved after the claim.
		Cover.pause(100);
		onGL(MyData::load);
		assertTrue(Cover.gd().isGetFreeLB());
		assertEquals(gold + 888, Cover.gd().getGold());
		onGL(() -> GScreen.getCurrentScreen().setScreen(new MyCoverScreen()));
		Cover.pause(300);
		assertNull(findActor("freelilb"));
	}

	/** The counters follow gd; below 10 power the timer shows runTime as 0M:SS, at 10 the max image instead. */
	@Test
	public void menuBarFollowsTheData() {
		Cover.open();
		Actor bar = findActor("menuBar");
		int gold = Cover.gd().getGold(), dia = Cover.gd().getDiamond();
		// 125.9 s is shown as "02:05" (2 minutes 5 seconds) and 75.9 s as "01:15", so the fraction
		// is dropped.
		float[] runTime = { 125.9f, 75.9f };
		String[] timer = { "02:05", "01:15" };
		for (int i = 0; i < 2; i++) {
			float t = runTime[i];
			onGL(() -> {
				MyData.gameData.addGolds(617);
				MyData.gameData.addDiamonds(28);
				// Adding (3 - current) sets the power to exactly 3, whatever it was before.
				MyData.gameData.addPowers(3 - MyData.gameData.getPower());
				MyData.runTime = t;
			});
			Cover.pause(100);
			// The gold and diamonds add up over the rounds, so round i expects gold + 617 * (i +
			// 1), for example 1234 more in the second round.
			assertArrayEquals(new Object[] { "3", "" + (gold + 617 * (i + 1)), "" + (dia + 28 * (i + 1)), timer[i], true, false },
					callGL(() -> shown(bar)));
		}
		// From 3, adding 7 brings the power to 10, where the timer is hidden and the max image is
		// shown.
		onGL(() -> MyData.gameData.addPowers(7));
		Cover.pause(100);
		assertEquals("10", callGL(() -> shown(bar))[0]);
		assertArrayEquals(new Object[] { false, true }, Arrays.copyOfRange(callGL(() -> shown(bar)), 4, 6));
	}

	/** Power, gold, diamonds, timer text, timer shown, max shown. */
	private static Object[] shown(Actor bar) {
		// Reads the text field of each of the four label fields and the visibility of the timer
		// and the max image, in the order of the expected arrays.
		Object[] s = new Object[6];
		String[] names = { "num_power", "num_gold", "num_diamond", "time" };
		for (int i = 0; i < 4; i++)
			s[i] = Cover.field(Cover.field(bar, names[i]), "text");
		s[4] = ((Actor) Cover.field(bar, "time")).isVisible();
		s[5] = ((Actor) Cover.field(bar, "max")).isVisible();
		return s;
	}

	/** The trial pack (pay index 5) bought paid grants its items, is saved, its button goes for good; a quiet period follows. */
	@Test
	public void trialPackBoughtRemovesItsButton() {
		Cover.open(new TestPay(true, 1));
		// Cleared first, so seeing it true later proves that the purchase set it.
		onGL(() -> MyZhongGaoScreen.jifeiSuccess = false);
		MyGameData gd = Cover.gd();
		int[] before = { gd.getItemShield(), gd.getDiamond(), gd.getGold() };
		// Captured before the purchase, so its removal from its parent can be checked afterwards.
		Actor spine = MyFunctionBar.button_tiyanlb;
		assertTrue(callGL(() -> spine.hasParent()));
		tap("tiyanlb");
		Cover.waitShown("giftBuytylb", true);
		GameHarness.waitStill("giftBuytylb");
		tap("giftBuytylb");
		assertTrue(waitFor(() -> MyData.gameData.isGetTYLB(), 60000));
		// The pack grants 1 shield, 15 diamonds and 1500 gold.
		int[] after = { before[0] + 1, before[1] + 15, before[2] + 1500 };
		assertArrayEquals(after, new int[] { gd.getItemShield(), gd.getDiamond(), gd.getGold() });
		assertNotNull(findText("获得护盾X1,钻石X15,金币X1500"));
		assertNull(findActor("tiyanlb"));
		assertFalse(callGL(() -> spine.hasParent()));
		assertTrue("quiet period", callGL(() -> MyZhongGaoScreen.jifeiSuccess));
		// Shortening giftTime lets the wait below see the quiet period end within the timeout.
		onGL(() -> MyZhongGaoScreen.giftTime = 0.1f);
		assertTrue("quiet period ends", waitFor(() -> !MyZhongGaoScreen.jifeiSuccess, 60000));

		// Reloading checks that the flag and the grants were saved, not only held in memory.
		onGL(MyData::load);
		MyGameData saved = Cover.gd();
		assertTrue(saved.isGetTYLB());
		assertArrayEquals(after, new int[] { saved.getItemShield(), saved.getDiamond(), saved.getGold() });
		// The rebuilt menu must still leave out the trial pack's button.
		onGL(() -> GScreen.getCurrentScreen().setScreen(new MyCoverScreen()));
		Cover.pause(300);
		assertNull(findActor("tiyanlb"));
	}
}
