package com.selrelio.gdxgame.gameLogic.pay;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.gameLogic.pay.GiftTest.gd;
import static com.selrelio.gdxgame.gameLogic.pay.GiftTest.plus;
import static com.selrelio.gdxgame.gameLogic.pay.GiftTest.saved;
import static com.selrelio.gdxgame.gameLogic.pay.GiftTest.sleep;
import static com.selrelio.gdxgame.gameLogic.pay.GiftTest.tapReady;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The ad-supported FreeGift (base reward on close, double by video) and the start dial MyZP with
 * its one-time follow-up MySureDialog1.
 */
public class FreeGiftAndDialTest {

	/** Opens a FreeGift on GLayer.most as MyIndiana/MyRevive do; calls counts getLibao [0] and libaoX [1]. */
	static FreeGift openFree(FreeGift.GiftType type, int[] calls) {
		FreeGift g = callGL(() -> {
			FreeGift f = new FreeGift(type) {
				@Override
				public void getLibao() {
					calls[0]++;
				}

				@Override
				public void libaoX() {
					calls[1]++;
				}
			};
			GStage.addToLayer(GLayer.most, f);
			return f;
		});
		assertTrue(waitFor(() -> GameHarness.moving(g) == null, 60000));
		return g;
	}

	@Before
	@After
	public void resetSwitches() {
		GiftTest.desktopSwitches();
	}

	@Test
	public void freeGiftGivesBaseOnCloseAndDoubleByVideo() {
		GiftTest.newPlayer(null);
		int[] calls = new int[2];
		int[] now = gd();
		FreeGift g = openFree(FreeGift.GiftType.mflb, calls);
		tapAt(686, 54); // X
		assertTrue(waitFor(() -> !g.hasParent(), 60000));
		now = plus(now, 20, 888, 0, 1, 0, 0, 1);
		assertArrayEquals(now, gd());
		assertNotNull(findText("获得钻石X20,金币X888"));
		// The desktop reports the video watched: double.
		FreeGift g2 = openFree(FreeGift.GiftType.mflb, calls);
		tapAt(555, 420); // video button
		assertTrue(waitFor(() -> !g2.hasParent(), 60000));
		now = plus(now, 40, 1776, 0, 2, 0, 0, 2);
		assertArrayEquals(now, gd());
		assertNotNull(findText("获得钻石X40,金币X1776"));
		assertArrayEquals(new int[] { 1, 1 }, calls);
		// Saved with the relay (addItemRelays): diamonds, gold and relay of both rewards.
		MyGameData s = saved();
		assertArrayEquals(new int[] { 60, 2664, 3 }, new int[] { s.getDiamond(), s.getGold(), s.getItemRelay() });
		// A video that is cancelled leaves the pop-up open and grants nothing.
		GiftTest.newPlayer(new TestPay(false, 0) {
			@Override
			public void showViodelAd(ShowAdCallBack cb, int index) {
				Gdx.app.postRunnable(cb::cancel);
			}
		});
		int[] before = gd();
		FreeGift g3 = openFree(FreeGift.GiftType.xylb, calls);
		tapAt(555, 420);
		sleep(300);
		assertTrue(callGL(() -> g3.hasParent()));
		assertArrayEquals(before, gd());
		assertArrayEquals(new int[] { 1, 1 }, calls);
	}

	/** The dial spins into the super pack; declining it offers MySureDialog1 once, whose buy sends 14/15. */
	@Test
	public void dialLeadsToPackAndOneTimeBiddingOffer() {
		TestPay pay = new TestPay(false, 1);
		GiftTest.newPlayer(pay);
		for (int round = 0; round < 2; round++) {
			onGL(() -> {
				MyZP.ishaveZP = true;
				new MyZP();
			});
			tapAt(424, 282); // the dial's button
			tapReady("giftCancel");
			if (round == 0) {
				tapReady("sureBuy");
				assertTrue(saved().isCRJJ());
				GiftTest.gone("sureBuy");
				assertEquals(Arrays.asList(13 + GameSpecial.giftType), pay.sent);
			} else {
				GiftTest.gone("giftCancel");
				sleep(300);
				assertNull(findActor("sureBuy"));
			}
		}
	}

	/** With -Dgdxgame.dial=true (as the launcher sets it) in case 2: the dial shows on the first start, spins, then the pack follows. */
	@Test
	public void dialShowsOnTheFirstStartAndSpins() {
		TestPay pay = TestPay.inCase(2);
		try {
			MyZP.ishaveZP = true;
			GameHarness.newPlayerAt(() -> {
				MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
				return new MyCoverScreen();
			}, pay);
			Group dial = callGL(() -> (Group) GStage.getLayer(GLayer.most).getChildren().peek());
			tapAt(424, 282); // the dial's button
			assertTrue("spins", waitFor(() -> dial.getChildren().size > 4 && dial.getChildren().get(4).getRotation() > 360, 60000));
			assertTrue(waitFor(() -> findActor("giftBuyczlb") != null, 60000));
		} finally {
			TestPay.caseZero();
		}
	}
}
