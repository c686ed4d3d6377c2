/*
 * Drives three panels opened from the main menu by tapping named buttons and fixed screen points,
 * then checks the game data and hint texts they leave behind. Each test starts with Cover.open(),
 * arranges statics or game data inside onGL so the change runs on the GL thread, and reads results
 * through Cover.gd(). Every test ends by closing its panel and waiting for the top layer to empty,
 * so later tests start with no dialog left on top.
 */
package com.selrelio.gdxgame.gameLogic.ui.cover;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.ChongZhi;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;

/** The rebate panel, the character trade and the wheel, opened from the main menu. */
public class CoverEventTest {

	/**
	 * Polls for up to 60 s until the top layer has no children; the tests use it to confirm that
	 * closing a panel really removed it.
	 */
	private static boolean topEmpty() {
		return waitFor(() -> GStage.getLayer(GLayer.top).getChildren().size == 0, 60000);
	}

	/** A tier is refused below its spending, granted above it, and only once. */
	@Test
	public void rebateTiersFollowSpending() {
		Cover.open();
		onGL(() -> {
			// Runs before the panel opens, because the fixed tap points below depend on where the
			// rows are laid out.
			ChongZhi.chongzhiY = 0;
			// A spending of 40 is enough for tier 0, which grants 5000 gold, but not for tier 1,
			// which is refused with a hint.
			MyData.gameData.addSpendRMBs(40);
		});
		MyGameData gd = Cover.gd();
		// Snapshots taken before any tap, so each grant is checked as a difference.
		int gold = gd.getGold(), dia = gd.getDiamond();
		tap("chongzhi");
		// This row maps to flag index 1, which must stay false after the refusal.
		tapAt(585, 220);
		assertNotNull(findText("还没达到要求"));
		assertFalse(gd.getFanliGet()[1]);
		tapAt(585, 150);
		assertEquals(gold + 5000, gd.getGold());
		assertEquals(dia, gd.getDiamond());
		assertTrue(gd.getFanliGet()[0]);
		// A second tap on the claimed row must leave the gold at +5000, not +10000, and show the
		// claimed hint.
		tapAt(585, 150);
		assertEquals("claimed once", gold + 5000, gd.getGold());
		assertNotNull(findText("已领取"));
		tap("close");
		assertTrue(topEmpty());
	}

	/** A row with its characters collected trades them for diamonds; a row without them is refused. */
	@Test
	public void charactersTradeForDiamonds() {
		Cover.open();
		onGL(() -> {
			ShuJiaFont.shujiafontY = 0;
			// Only characters 0 and 1 are marked as collected, so one row can be traded and
			// another cannot.
			MyData.gameData.getFontShujia()[0] = 1;
			MyData.gameData.getFontShujia()[1] = 1;
		});
		MyGameData gd = Cover.gd();
		int dia = gd.getDiamond();
		tap("shujia");
		tapAt(585, 290);
		assertNotNull(findText("还没收集到这个字"));
		assertEquals(dia, gd.getDiamond());
		// Trading this row adds 30 diamonds, sets entry 0 back to 0 and leaves entry 1 at 1, so
		// the row uses only character 0.
		tapAt(585, 150);
		assertEquals(dia + 30, gd.getDiamond());
		assertNotNull(findText("恭喜：获得30钻石!"));
		// Only the first four entries are compared, so the array may be longer.
		assertArrayEquals(new int[] { 0, 1, 0, 0 }, java.util.Arrays.copyOf(gd.getFontShujia(), 4));
		assertEquals(30, gd.getFontReward());
		tap("close");
		assertTrue(topEmpty());
	}

	/** The free spin grants the prize of the sector it stops on; then a spin needs a purchased chance. */
	@Test
	public void wheelSpinGrantsItsPrize() {
		Cover.open();
		MyGameData gd = Cover.gd();
		tap("turntable");
		// Waits until the wheel's animation stops, otherwise the fixed tap points could miss.
		GameHarness.waitStill("redPacket");
		tapAt(140, 90);
		assertNotNull(findText("消费一次即可获得填写机会"));
		int gold = gd.getGold(), dia = gd.getDiamond(), relay = gd.getItemRelay();
		tapAt(424, 282);
		assertTrue(waitFor(() -> MyData.gameData.getMoonFreeTurntable() == 1, 60000));
		String hint = findText("恭喜获得");
		assertNotNull(hint);
		// The prize is not known in advance, so the gains are taken as differences and matched to
		// the prize named in the hint.
		int[] gained = { gd.getGold() - gold, gd.getDiamond() - dia, gd.getItemRelay() - relay };
		if (hint.contains("1000金币"))
			assertArrayEquals(new int[] { 1000, 0, 0 }, gained);
		else if (hint.contains("20钻石"))
			assertArrayEquals(new int[] { 0, 20, 0 }, gained);
		else
			assertArrayEquals(hint, new int[] { 0, 0, 10 }, gained);
		assertEquals("the free spin uses no chance", 0, gd.getMoonTurntable());

		// The free spin is used up and no chance is held, so this tap only shows a hint; the pause
		// below gives a spin time to start if it wrongly did.
		tapAt(424, 282);
		assertNotNull(findText("消费任意一次即可获得一次抽奖机会"));
		Cover.pause(300);
		assertEquals(1, gd.getMoonFreeTurntable());
		// Granting one chance lets the next spin run; that spin also raises the free counter to 2
		// and uses the chance, bringing it back to 0.
		onGL(() -> MyData.gameData.setMoonTurntable(1));
		tapAt(424, 282);
		assertTrue(waitFor(() -> MyData.gameData.getMoonFreeTurntable() == 2, 60000));
		assertEquals(0, gd.getMoonTurntable());
		tap("cancel");
		assertTrue(topEmpty());
	}

	/** In the special mode every opening gives a free spin that stops on sector 7; then the wheel closes and the super pack opens. */
	@Test
	public void specialWheelStopsOnSevenAndOpensTheSuperPack() {
		Cover.open();
		onGL(() -> {
			GameSpecial.isFShowTurntable = true;
			// The counter starts at 3, so the free spin in the special mode does not depend on the
			// usual first-free-spin state.
			MyData.gameData.setMoonFreeTurntable(3);
		});
		try {
			// Only the first opening waits for the full stop; the second checks only that the
			// pointer starts turning, and the finally block clears what is still spinning.
			for (int opening = 0; opening < 2; opening++) {
				tap("turntable");
				GameHarness.waitStill("redPacket");
				assertNull("no cancel in the special mode", findActor("cancel"));
				// The wheel is taken as the last child added to the top layer.
				Object wheel = callGL(() -> GStage.getLayer(GLayer.top).getChildren().peek());
				Actor pointer = (Actor) Cover.field(wheel, "image_pointer");
				// Taken just before the tap, so the elapsed time below covers the whole spin.
				long start = System.currentTimeMillis();
				tapAt(424, 282);
				assertNull("the spin is free", findText("消费任意一次"));
				if (opening == 1) {
					assertTrue("spinning", waitFor(() -> pointer.getRotation() != 0, 60000));
					break;
				}
				assertTrue(waitFor(() -> findActor("giftBuyczlb") != null, 60000));
				assertTrue("the 15-s stop", System.currentTimeMillis() - start > 15000);
				assertEquals(7, Cover.field(wheel, "getAwardID"));
				// Sector 7 gives 7 * 45 + 1080 + 23 = 315 + 1080 + 23 = 1418 degrees of final
				// rotation.
				assertEquals(7 * 45 + 1080 + 23, pointer.getRotation(), 0.01f);
				assertEquals(1, Cover.gd().getMoonFreeTurntable());
				assertEquals(0, Cover.gd().getMoonTurntable());
				assertTrue("the wheel closed", topEmpty());
				GameHarness.waitStill("giftCancel");
				tap("giftCancel");
				Cover.waitShown("giftCancel", false);
			}
		} finally {
			// Restores the static switch and empties the top layer even when an assertion fails,
			// so other tests are not run in special mode.
			onGL(() -> {
				GameSpecial.isFShowTurntable = false;
				GStage.getLayer(GLayer.top).clearChildren();
			});
		}
	}
}
