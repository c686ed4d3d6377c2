package com.selrelio.gdxgame.gameLogic.play;

import static com.selrelio.gdxgame.GameHarness.*;
import static com.selrelio.gdxgame.gameLogic.play.RunOverlayTest.*;
import static com.selrelio.gdxgame.gameLogic.play.RunTest.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;

/** Inside a run: a revive pack bought at the revive overlay; the first claw round's tutorial. */
public class RunPackAndClawTeachTest {

	/** The revive packs by reviveNum 0, 1, 2 (getAB 0), their hints and grants as packItems deltas. */
	private static final String[] PACKS = { "scfhlb", "ydfhlb", "jglb" };
	private static final String[] HINTS = { "获得护盾X1,终极冲刺X1,立即复活", "获得终极冲刺X1,生命接力X1,钻石X10,立即复活",
			"获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活" };
	private static final int[][] GRANTS = { { 1, 1, 0, 0, 1, 1 }, { 0, 1, 1, 10, 1, 2 }, { 2, 1, 1, 50, 1, 8 } };

	/**
	 * Free revive used, no video offer: "revive" offers the pack for the revives bought so far
	 * (pay 7, 8, 9). Paid, it grants its items once, reviveNum+1, saves and the run goes on;
	 * unpaid, the countdown resumes into the settlement and nothing is granted.
	 */
	@Test
	public void revivePackBoughtDuringTheRun() {
		start();
		boolean bestirAd = GameSpecial.bestirAd;
		try {
			for (int n = 0; n < PACKS.length; n++) {
				TestPay pay = new TestPay(true, 0);
				int[] before = dieAndBuy(pay, n);
				waitTrue("revived", () -> !MyFail.isPause, 60000);
				assertEquals(Arrays.asList(7 + n), pay.sent);
				assertNotNull(findText(HINTS[n]));
				int[] expected = before.clone();
				for (int i = 0; i < expected.length; i++)
					expected[i] += GRANTS[n][i];
				assertArrayEquals(PACKS[n], expected, packItems(MyData.gameData));
				assertArrayEquals("saved", expected, packItems(savedGameData()));
				assertEquals(2, hearts());
				assertSame(MyRank.class, currentScreen().getClass());
				assertRunning();
			}

			int[] before = dieAndBuy(null, 0);
			waitTrue("countdown resumes", () -> MyRevive.isStop, 60000);
			waitForScreen(MySettlementScreen.class, 60000);
			assertArrayEquals("nothing granted", before, packItems(MyData.gameData));
		} finally {
			onGL(() -> GameSpecial.bestirAd = bestirAd);
		}
	}

	/** A level-1 run with the free revive used, n revives bought, no video gift, to the death; "revive", then buy the pack. */
	private static int[] dieAndBuy(TestPay pay, int n) {
		run(1, pay, () -> {
			MyData.gameData.setGetFreebirth(true);
			for (int i = 0; i < n; i++)
				MyData.gameData.addReviveNum();
			GameSpecial.bestirAd = false;
		});
		waitTrue("dead", () -> MyRank.revive != null && MyRank.revive.getStage() != null, 60000);
		int[] before = packItems(MyData.gameData);
		tap("revive");
		assertFalse("countdown paused", callGL(() -> MyRevive.isStop));
		waitStill("giftBuy" + PACKS[n]);
		tap("giftBuy" + PACKS[n]);
		return before;
	}

	/** shield, deathfly, relay, diamonds, reviveNum, spendRMB */
	static int[] packItems(MyGameData d) {
		return new int[] { d.getItemShield(), d.getItemDeathFly(), d.getItemRelay(), d.getDiamond(), d.getReviveNum(),
				d.getSpendRMB() };
	}

	/**
	 * The first claw round: the claw follows its fixed path and stops in the great zone (prompt 642),
	 * then in the perfect zone (640), each time with the timer stopped until a tap; the perfect tap
	 * shows the drag hint 644. The round then plays on; when it ends indianaTeach is set and saved.
	 */
	@Test
	public void firstClawRoundTeachesTheGreatAndPerfectDrops() {
		run(2, null, () -> {
		});
		onGL(() -> MyData.gameData.setIndianaTeach(false));
		waitTrue("box reached", () -> MyIndiana.isIndiana, 60000);
		assertNotNull("waiting prompt", callGL(() -> image(643)));

		waitTrue("great zone lesson", () -> image(642) != null, 60000);
		Actor hand = callGL(RunOverlayTest::hand);
		// the path's third leg (653,360)->(433,63) crosses the great zone at x 494..530
		assertHeld(hand, 490, 145, 45, 143);
		assertNull(callGL(() -> image(643)));
		tapAt(424, 240);
		waitTrue("great lesson over", () -> image(642) == null, 60000);
		assertNotNull(callGL(() -> image(643)));
		String t = timer();
		waitTrue("timer runs again", () -> !timer().equals(t), 60000);

		waitTrue("perfect zone lesson", () -> image(640) != null, 60000);
		assertHeld(hand, 360, 170, 110, 100);
		tapAt(424, 240);
		waitTrue("drag hint", () -> image(644) != null, 60000);
		waitTrue("perfect lesson over", () -> image(640) == null, 60000);
		assertFalse(MyData.gameData.isIndianaTeach());

		missUntilRoundEnds();
		assertTrue(MyData.gameData.isIndianaTeach());
		waitTrue("saved", () -> savedGameData().isIndianaTeach(), 60000);
		assertRunning();
	}

	/**
	 * Automatic gifts on and an ad instead of the gift (so none shows): five misses end the round at
	 * once, and the lost round pays no prize.
	 */
	@Test
	public void clawRoundLostWithTheGiftSkippedPaysNothing() {
		start();
		boolean bestirAd = GameSpecial.bestirAd, autoPop = GameSpecial.autoPop;
		try {
			run(2, new TestPay(false, 0) {
				@Override
				public boolean isPopAd() {
					return true;
				}
			}, () -> {
				GameSpecial.bestirAd = false;
				GameSpecial.autoPop = true;
			});
			waitTrue("box reached", () -> MyIndiana.isIndiana, 60000);
			int[] before = items(MyData.gameData);
			missUntilRoundEnds();
			assertArrayEquals("no prize", before, items(MyData.gameData));
			assertRunning();
		} finally {
			onGL(() -> {
				GameSpecial.bestirAd = bestirAd;
				GameSpecial.autoPop = autoPop;
			});
		}
	}

	/** The claw stands still inside x, y, w, h and the timer does not run. */
	private static void assertHeld(Actor hand, float x, float y, float w, float h) {
		float[] p = callGL(() -> new float[] { hand.getX(), hand.getY(), hand.getActions().size });
		assertTrue("claw at " + p[0] + "," + p[1], p[0] >= x && p[0] <= x + w && p[1] >= y && p[1] <= y + h);
		assertEquals("claw stopped", 0, p[2], 0);
		String t = timer();
		RunTest.pause(300);
		assertEquals("timer paused", t, timer());
		assertEquals(p[0], callGL(hand::getX), 0);
	}

	private static MyIndiana round() {
		for (Actor a : GStage.getLayer(GLayer.ui).getChildren())
			if (a instanceof MyIndiana)
				return (MyIndiana) a;
		return null;
	}

	/** The shown time of the round. */
	private static String timer() {
		return callGL(() -> {
			for (Actor a : round().getChildren())
				if (a instanceof GNumSprite)
					return (String) field(GNumSprite.class, "text").get(a);
			return null;
		});
	}

	/** A visible image of picture index in the round, or null. */
	static MyImage image(int index) {
		MyIndiana round = round();
		return round == null ? null : image(round, MyAssetsTools.getRegion(index));
	}

	private static MyImage image(Group group, Object region) {
		for (Actor a : group.getChildren()) {
			if (!a.isVisible())
				continue;
			try {
				if (a instanceof MyImage && field(MyImage.class, "region").get(a) == region)
					return (MyImage) a;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
			if (a instanceof Group) {
				MyImage found = image((Group) a, region);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static Field field(Class<?> type, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			throw new AssertionError(e);
		}
	}
}
