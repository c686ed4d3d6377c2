package com.selrelio.gdxgame.gameLogic.pay;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * The gift pop-up MyGift as a new player meets it: paid packs unpaid (desktop billing) and paid
 * (TestPay), free packs, closing, tap-anywhere and the price line.
 */
public class GiftTest {

	/** A fresh empty screen; the pop-ups go on GLayer.most as the code puts them. */
	static GScreen blank() {
		return new GScreen() {
			@Override
			public void init() {
			}

			@Override
			public void run() {
			}

			@Override
			public void dispose() {
				GStage.clearAllLayers();
			}
		};
	}

	static void newPlayer(PayInterface pay) {
		GameHarness.newPlayerAt(GiftTest::blank, pay);
	}

	/** Opens a pop-up on GLayer.most the way the code does and waits until it has grown in. */
	static void open(Supplier<Group> gift) {
		onGL(() -> GStage.addToLayer(GLayer.most, gift.get()));
		assertTrue(waitFor(() -> GameHarness.moving(GStage.getLayer(GLayer.most)) == null, 60000));
	}

	/** Taps an actor once it and its parents have their full size. */
	static void tapReady(String name) {
		assertTrue("no " + name, waitFor(() -> {
			Actor a = findActor(name);
			if (a == null)
				return false;
			for (; a != null; a = a.getParent())
				if (a.getScaleX() != 1 || a.getScaleY() != 1)
					return false;
			return true;
		}, 60000));
		Vector2 p = callGL(() -> {
			Actor a = findActor(name);
			return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		});
		tapAt(p.x, p.y);
	}

	static void gone(String name) {
		assertTrue(name + " still open", waitFor(() -> findActor(name) == null, 60000));
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** diamond, gold, power, shield, deathfly, openfly, relay, frag, spendRMB, moonTurntable */
	static int[] vals(MyGameData g) {
		return new int[] { g.getDiamond(), g.getGold(), g.getPower(), g.getItemShield(), g.getItemDeathFly(), g.getItemOpenFly(),
				g.getItemRelay(), g.getRoleFrag(), g.getSpendRMB(), g.getMoonTurntable() };
	}

	static int[] gd() {
		return callGL(() -> vals(MyData.gameData));
	}

	static MyGameData saved() {
		MyGameData g = new MyGameData();
		GRecord.readRecord(0, g);
		return g;
	}

	static int[] plus(int[] a, int... d) {
		int[] r = a.clone();
		for (int i = 0; i < d.length; i++)
			r[i] += d[i];
		return r;
	}

	/**
	 * The switches as the desktop start leaves them (GameSpecial.initCloudNew with the desktop
	 * billing); set before and after each test, since other tests change them.
	 */
	@Before
	@After
	public void resetSwitches() {
		desktopSwitches();
	}

	static void desktopSwitches() {
		GameHarness.start();
		onGL(() -> {
			GameSpecial.isAddLB = true;
			GameSpecial.bestirAd = true;
			GameSpecial.price = 0;
			GameSpecial.priceBlur = 0;
			GameSpecial.button = 0;
			GameSpecial.isBuyALL = false;
			GameSpecial.addgetRightTop = false;
			GameSpecial.continuousPop = false;
			GameSpecial.delay = false;
			GameSpecial.hand = false;
			GameSpecial.isShowNewLB = false;
			MyPropScreen.isStartLB = false;
			MyIndiana.isIndiana = false;
			MyZP.ishaveZP = false;
			MyZhongGaoScreen.jifeiSuccess = false;
		});
	}

	/** Short of diamonds on the treasure screen: the super pack pops; buying it unpaid changes nothing. */
	@Test
	public void lackOfDiamondsOffersSuperPackThatStaysUnpaid() {
		GameHarness.newPlayerAt(() -> {
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true);
			return new MyTreasureScreen();
		});
		int[] before = gd();
		tapReady("rareTreasure");
		assertNotNull(findText("钻石不足"));
		tapReady("giftBuyczlb");
		gone("giftBuyczlb");
		assertEquals(3, GMessage.payIndex);
		assertArrayEquals(before, gd());
	}

	/** Every paid pack, bought unpaid on the desktop: money unchanged, the pack's failure path runs. */
	@Test
	public void unpaidPacksChangeNothingAndRunTheirFailurePath() {
		newPlayer(null);
		int[] before = gd();
		Object[][] packs = { { MyGift.gift.czlb, 3 }, { MyGift.gift.hhlb, 4 }, { MyGift.gift.tylb, 5 }, { MyGift.gift.xylb, 6 },
				{ MyGift.gift.scfhlb, 7 }, { MyGift.gift.ydfhlb, 8 }, { MyGift.gift.jglb, 9 }, { MyGift.gift.huolilb, 13 },
				{ MyGift.gift.changwanlb, 14 }, { MyGift.gift.zhizunlb, 15 }, { MyGift.gift.huangjinlb, 16 },
				{ MyGift.gift.zuanshilb, 17 } };
		for (Object[] p : packs) {
			MyGift.gift type = (MyGift.gift) p[0];
			onGL(() -> MyRevive.isStop = false);
			open(() -> MyGift.getInstance().getGift(type));
			tapReady("giftBuy" + type);
			gone("giftBuy" + type);
			assertEquals(type.name(), p[1], GMessage.payIndex);
			assertArrayEquals(type.name(), before, gd());
			assertEquals(type.name(), (int) p[1] >= 7 && (int) p[1] <= 9, callGL(() -> MyRevive.isStop));
		}
		// Opened by the level preparation: a failed super pack lets its flow go on through sf().
		int[] fails = new int[1];
		onGL(() -> MyPropScreen.isStartLB = true);
		open(() -> new MyGift() {
			@Override
			public void sendFail() {
				fails[0]++;
			}
		}.getGift(MyGift.gift.czlb));
		tapReady("giftBuyczlb");
		gone("giftBuyczlb");
		assertEquals(1, fails[0]);
		assertFalse(MyPropScreen.isStartLB);
		// New-pack mode: the luxury pack shows and sends pack 13/14/15 by giftType.
		onGL(() -> GameSpecial.isShowNewLB = true);
		open(() -> MyGift.getInstance().getGift(MyGift.gift.hhlb));
		tapReady("giftBuyhhlb");
		gone("giftBuyhhlb");
		assertEquals(13 + GameSpecial.giftType, GMessage.payIndex);
		assertFalse(GameSpecial.isShowNewLB);
		assertArrayEquals(before, gd());
	}

	/** With continuousPop the first failure re-sends once, silently; the second ends the purchase. */
	@Test
	public void continuousPopRetriesAFailedPurchaseOnce() {
		TestPay pay = new TestPay(false, 0);
		newPlayer(pay);
		onGL(() -> {
			GameSpecial.continuousPop = true;
			MyRevive.isStop = false;
		});
		open(() -> MyGift.getInstance().getGift(MyGift.gift.jglb));
		tapReady("giftBuyjglb");
		assertTrue(waitFor(() -> MyRevive.isStop, 60000));
		sleep(200);
		assertEquals(Arrays.asList(9, 9), pay.sent);
		assertEquals(0, GMessage.buyFirst);
	}

	/** Paid: each pack grants what GMessage.sendSuccess lists, once, with its hint, and saves it. */
	@Test
	public void paidPacksGrantOnceAndSave() {
		TestPay pay = new TestPay(true, 0);
		newPlayer(pay);
		// pack, index, hint, diamond, gold, power, shield, deathfly, openfly, relay, frag, spendRMB
		Object[][] packs = { { MyGift.gift.czlb, 3, "获得钻石X200,金币X8888", new int[] { 200, 8888, 10, 10, 10, 0, 5, 0, 25 } },
				{ MyGift.gift.hhlb, 4, "获得钻石X400,精魄X100", new int[] { 400, 0, 0, 0, 0, 0, 0, 100, 30 } },
				{ MyGift.gift.xylb, 6, "获得钻石X150,金币X6888", new int[] { 150, 6888, 0, 5, 5, 0, 2, 0, 15 } },
				{ MyGift.gift.huolilb, 13, "获得150钻石", new int[] { 150, 2888, 0, 0, 5, 0, 2, 0, 14 } },
				{ MyGift.gift.changwanlb, 14, "获得250钻石", new int[] { 250, 5888, 0, 5, 5, 10, 0, 0, 21 } },
				{ MyGift.gift.zhizunlb, 15, "获得400钻石", new int[] { 400, 8888, 10, 10, 10, 0, 10, 0, 28 } },
				{ MyGift.gift.huangjinlb, 16, "获得钻石X80", new int[] { 80, 1888, 10, 5, 5, 0, 2, 0, 0 } },
				{ MyGift.gift.zuanshilb, 17, "获得钻石X20,金币X1888", new int[] { 20, 1888, 10, 2, 2, 0, 2, 0, 0 } } };
		int[] expected = gd();
		for (Object[] p : packs) {
			MyGift.gift type = (MyGift.gift) p[0];
			pay.sent.clear();
			open(() -> MyGift.getInstance().getGift(type));
			tapReady("giftBuy" + type);
			expected = plus(plus(expected, (int[]) p[3]), 0, 0, 0, 0, 0, 0, 0, 0, 0, 1);
			assertEquals(type.name(), Arrays.asList(p[1]), pay.sent);
			assertArrayEquals(type.name(), expected, gd());
			assertArrayEquals(type.name(), expected, vals(saved()));
			assertNotNull(type.name(), findText((String) p[2]));
			gone("giftBuy" + type);
		}
		sleep(500);
		assertArrayEquals(expected, gd());
		MyGameData s = saved();
		assertEquals("role, mount and magic saved", "[true, true, true]",
				Arrays.toString(new boolean[] { s.getRolePurchased()[1], s.getMountPurchased()[1], s.getMagicHave().contains(0) }));
	}

	/** Instant-grant billing (getValue()==4): the pack is granted at send time, without a turntable chance. */
	@Test
	public void instantBillingGrantsAtSend() {
		TestPay pay = new TestPay(false, 0) {
			@Override
			public void send(int index) {
				sent.add(index);
			}

			@Override
			public int getValue() {
				return 4;
			}
		};
		newPlayer(pay);
		int[] before = gd();
		open(() -> MyGift.getInstance().getGift(MyGift.gift.czlb));
		tapReady("giftBuyczlb");
		gone("giftBuyczlb");
		assertEquals(Arrays.asList(3), pay.sent);
		assertArrayEquals(plus(before, 200, 8888, 10, 10, 10, 0, 5, 0, 25, 0), gd());
		assertTrue(callGL(() -> MyData.gameData.getRolePurchased()[1]));
	}

	/** The free packs grant exactly their amounts, once, and close. */
	@Test
	public void freePacksGrantTheirAmountsOnce() {
		newPlayer(null);
		int[] start = gd();
		int[] hooks = new int[1];
		open(() -> new MyGift() {
			@Override
			public void sendSuccess() {
				hooks[0]++;
			}
		}.getGift(MyGift.gift.fslb));
		tapReady("giftBuyfslb");
		gone("giftBuyfslb");
		int[] now = plus(start, 0, 100, 0, 1, 0, 0, 0, 1);
		assertArrayEquals(now, gd());
		assertEquals(1, hooks[0]);
		open(() -> MyGift.getInstance().getGift(MyGift.gift.xmdjlb));
		tapReady("giftBuyxmdjlb");
		gone("giftBuyxmdjlb");
		now = plus(now, 0, 1000, 0, 3, 3, 0, 3);
		assertArrayEquals(now, gd());
		// Activity pack without videos: its buy button grants the base reward.
		onGL(() -> GameSpecial.bestirAd = false);
		open(() -> MyGift.getInstance().getGift(MyGift.gift.hdlb));
		tapReady("giftBuyhdlb");
		tapAt(424, 355); // a second tap while it shrinks grants nothing more
		gone("giftBuyhdlb");
		now = plus(now, 50, 1000, 0, 1);
		assertArrayEquals(now, gd());
		// With videos (the desktop's setting): the video button (IMG_GUANGGAO1 at 555,420) doubles it.
		onGL(() -> GameSpecial.bestirAd = true);
		open(() -> MyGift.getInstance().getGift(MyGift.gift.hdlb));
		tapAt(555, 420);
		assertTrue(waitFor(() -> MyData.gameData.getDiamond() > 50, 60000));
		now = plus(now, 100, 2000, 0, 2);
		assertArrayEquals(now, gd());
		assertNotNull(findText("钻石X100"));
		// closed after the video, or by its X (IMG_GIFT14 at 670,44) with the base reward: the map moves again
		assertTrue(waitFor(() -> GStage.getLayer(GLayer.most).getChildren().size == 0, 60000));
		assertTrue(callGL(() -> MyNormalMapScreen.isCanMove));
		open(() -> MyGift.getInstance().getGift(MyGift.gift.hdlb));
		tapAt(670, 44);
		assertTrue(waitFor(() -> GStage.getLayer(GLayer.most).getChildren().size == 0, 60000));
		assertArrayEquals(plus(now, 50, 1000, 0, 1), gd());
		assertTrue(callGL(() -> MyNormalMapScreen.isCanMove));
	}

	/** Closing a pack: sound, shrink, flags reset, the revive countdown resumes; nothing is sent. */
	@Test
	public void closingAPackResetsItsFlags() {
		newPlayer(null);
		onGL(() -> {
			MyRevive.isStop = false;
			GameSpecial.isShowNewLB = true;
			GameSpecial.isCZorHH = 1;
			GMessage.payIndex = -1;
		});
		open(() -> MyGift.getInstance().getGift(MyGift.gift.jglb));
		tapReady("giftCancel");
		gone("giftBuyjglb");
		assertTrue(callGL(() -> MyRevive.isStop && !GameSpecial.isShowNewLB && GameSpecial.isCZorHH == 0));
		assertEquals(-1, GMessage.payIndex);
	}

	/** isBuyALL: a tap anywhere on the pop-up buys; the extra corner button (307) buys too. */
	@Test
	public void tapAnywhereBuys() {
		newPlayer(null);
		onGL(() -> {
			GameSpecial.isBuyALL = true;
			GameSpecial.addgetRightTop = true;
			GMessage.payIndex = -1;
		});
		open(() -> MyGift.getInstance().getGift(MyGift.gift.xylb));
		tapAt(30, 450);
		gone("giftBuyxylb");
		assertEquals(6, GMessage.payIndex);
		onGL(() -> GameSpecial.isBuyALL = false);
		open(() -> MyGift.getInstance().getGift(MyGift.gift.tylb));
		tapAt(660, 90);
		gone("giftBuytylb");
		assertEquals(5, GMessage.payIndex);
	}

	/** price==2: every pack with a price shows "点击领取立即支付<price>，客服电话…" instead of its picture. */
	@Test
	public void priceLineShowsEachPacksPrice() {
		newPlayer(null);
		onGL(() -> GameSpecial.price = 2);
		String[] prices = { null, "25元", null, "30元", "15元", "8元", "0.1元", "0.1元", null, "2元", null, "14元", "21元", "28元",
				"8元/月", "15元" };
		for (MyGift.gift type : MyGift.gift.values()) {
			onGL(() -> GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(type)));
			String line = findText("立即支付");
			String price = prices[type.ordinal()];
			assertEquals(type.name(), price == null ? null : "点击领取立即支付" + price + "，客服电话：4000000000", line);
			onGL(() -> MyGift.free());
			assertTrue(waitFor(() -> GStage.getLayer(GLayer.most).getChildren().size == 0, 60000));
		}
	}
}
