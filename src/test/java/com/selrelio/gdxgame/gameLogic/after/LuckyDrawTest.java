package com.selrelio.gdxgame.gameLogic.after;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.GameHarness.waitForScreen;
import static com.selrelio.gdxgame.GameHarness.waitStill;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.reload;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.show;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.total;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRankingScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

public class LuckyDrawTest {

	/** The lucky draw, left by backID, for a player last ranked ranking, with score points on level 1. */
	static void draw(final int backID, final int ranking, final int score, TestPay pay) {
		show(new MyLuckyDrawScreen(), pay, () -> {
			MyLuckyDrawScreen.backID = backID;
			MyGamePlayData.generalRanking = ranking;
			MyData.gameData.getRankScore()[0] = score;
		});
	}

	/** Flips card once the dialog has slid in (0.3 s), waits for the buttons. */
	static void flip(String card) {
		waitStill(card);
		tap(card);
		assertTrue(waitFor(() -> findActor("buyAll") != null && findActor("undo") != null, 60000));
	}

	@Test
	public void oneFlipGrantsOnePrize() throws Exception {
		draw(1, 1, 0, null);
		int before = total();
		flip("3");
		int after = total();
		assertTrue(after > before);
		assertNotNull(findText("恭喜您获得"));
		// the other cards are locked now
		tap("5");
		Thread.sleep(500);
		assertEquals(after, total());
		tap("undo");
		waitForScreen(MyNormalMapScreen.class, 60000);
		reload();
		assertEquals(after, total());
	}

	/** A second card tapped before the first has turned (0.3 s) draws nothing more. */
	@Test
	public void twoQuickTapsDrawOnce() {
		draw(1, 1, 0, null);
		final List<MyLuck> table = MyLuck.luckData;
		final MyLuck gold200 = table.get(0);
		onGL(() -> MyLuck.luckData = Arrays.asList(gold200));
		try {
			waitStill("3");
			int gold = callGL(() -> MyData.gameData.getGold());
			tap("3");
			tap("5");
			assertTrue(waitFor(() -> findActor("undo") != null && findActor("5").getActions().size == 0, 60000));
			assertEquals(gold + 200, (int) callGL(() -> MyData.gameData.getGold()));
		} finally {
			onGL(() -> MyLuck.luckData = table);
		}
	}

	@Test
	public void levelClearPackGoesToBilling() {
		TestPay pay = new TestPay(true, 0);
		draw(1, 1, 0, pay);
		flip("0");
		final int[] before = callGL(() -> items(MyData.gameData));
		tap("buyAll");
		assertNotNull(findText("获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10"));
		assertEquals(Arrays.asList(10), pay.sent);
		int[] after = callGL(() -> items(MyData.gameData));
		for (int i = 0; i < after.length; i++)
			after[i] -= before[i];
		// diamonds, gold, shield, deathfly, openfly
		assertEquals("[200, 5000, 5, 5, 10]", Arrays.toString(after));
		waitForScreen(MyNormalMapScreen.class, 60000);

		// unpaid: nothing granted, the draw is left all the same
		pay = new TestPay(false, 0);
		draw(3, 1, 0, pay);
		flip("0");
		int granted = total();
		tap("buyAll");
		waitForScreen(MyRoleScreen.class, 60000);
		assertEquals(Arrays.asList(10), pay.sent);
		assertEquals(granted, total());
	}

	static int[] items(MyGameData d) {
		return new int[] { d.getDiamond(), d.getGold(), d.getItemShield(), d.getItemDeathFly(), d.getItemOpenFly() };
	}

	@Test
	public void improvedRankingIsShownOnTheWay() {
		// 8000 points on level 1 lift the ranking from 99999 to 99199
		draw(1, 99999, 8000, null);
		flip("1");
		tap("undo");
		waitForScreen(MyRankingScreen.class, 60000);
		assertEquals(99999, MyRankingScreen.rankingUpOld - 200);
		assertEquals(99199, MyRankingScreen.rankingUpNew);
		assertEquals(99199, (int) callGL(() -> MyGamePlayData.generalRanking));
		assertTrue(waitFor(() -> findActor("sure").getColor().a == 1, 60000));
		// ranks follow scores: the row below, with fewer points, ranks just after the player
		int[] up = nums((Group) findActor("groupUp")), down = nums((Group) findActor("groupDown"));
		assertTrue(up[0] > down[0]);
		assertEquals("[99199, 99200]", Arrays.toString(new int[] { up[1], down[1] }));
		tap("sure");
		waitForScreen(MyNormalMapScreen.class, 60000);

		// no better than before: straight to where backID leads
		draw(3, 99199, 8000, null);
		flip("1");
		tap("undo");
		waitForScreen(MyRoleScreen.class, 60000);
	}

	/** The numbers of a ranking row in order: score, ranking. */
	static int[] nums(final Group row) {
		return callGL(() -> {
			int[] r = new int[2];
			int i = 0;
			for (Actor a : row.getChildren())
				if (a instanceof GNumSprite)
					r[i++] = ((GNumSprite) a).getNum();
			return r;
		});
	}

	@Test
	public void superPackOfferedInsteadOfThePrize() throws Exception {
		// getAB() 3: the card shows the super-value pack, whose purchase leaves the draw
		TestPay pay = new TestPay(true, 3);
		draw(1, 1, 0, pay);
		flip("4");
		assertTrue(waitFor(() -> findText("超值礼包") != null && findActor("giftBuyczlb") != null, 60000));
		waitStill("giftBuyczlb"); // the pack grows for 0.3 s
		tap("giftBuyczlb");
		waitForScreen(MyNormalMapScreen.class, 60000);
		assertEquals(1, pay.sent.size());
		assertTrue(MySettlementScreen.isLuckGiftSuccess);
		onGL(() -> {
			MyZhongGaoScreen.jifeiSuccess = false;
			MySettlementScreen.isLuckGiftSuccess = false;
		});
	}
}
