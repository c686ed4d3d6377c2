package com.selrelio.gdxgame.gameLogic.after;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.GameHarness.waitForScreen;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.reload;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class InfernoTest {

	/** Whether the loading screen or the run after it is on. */
	static boolean running() {
		GScreen s = GScreen.getCurrentScreen();
		return s instanceof MyloadingScreen || s instanceof MyRank;
	}

	@Test
	public void storyThenTheLevelInInfernoMode() throws Exception {
		show(new MyInfernoMapScreen(), null, null);
		assertNull(findActor("inferno2"));
		tap("inferno1");
		assertTrue(waitFor(() -> findText("炼狱的大门开了") != null, 2000));
		tapAt(424, 240);
		assertTrue(waitFor(() -> findText("跟紧我") != null, 2000));
		tapAt(424, 240);
		assertTrue(waitFor(InfernoTest::running, 2000));
		assertEquals(MyConstant.ModeType.inferno, callGL(() -> MyGamePlayData.modeType));
		assertEquals(1, (int) callGL(() -> MyGamePlayData.infernoRankID));

		// a cleared level is played again without the story; back leaves for the screen before
		show(new MyInfernoMapScreen(), null, () -> MyData.gameData.getInfernoOpen()[1] = 1);
		assertNotNull(findActor("inferno2"));
		Thread.sleep(400); // the menu bar slides in
		tap("back");
		waitForScreen(MyNormalMapScreen.class, 2000);
		show(new MyInfernoMapScreen(), null, () -> MyData.gameData.getInfernoOpen()[1] = 1);
		tap("inferno1");
		assertTrue(waitFor(InfernoTest::running, 2000));
	}

	/** The settlement of inferno level 1 after a run that did not clear it with one task done. */
	static void settle(final int diamonds) {
		show(new MyInfernoSettlementScreen(), null, () -> {
			MyUITools.list_screen.add(MyUITools.ScreenID.MyInferno);
			MyData.gameData.addDiamond(diamonds);
			MyGamePlayData.modeType = MyConstant.ModeType.inferno;
			MyGamePlayData.infernoRankID = 1;
			MyGamePlayData.isRankOver = false;
			MyGamePlayData.distance = 600;
			MyGamePlayData.finishNum = 1;
			MySettlementData.reset();
			MySettlementData.addScore(5000);
			MySettlementData.addGold(200);
		});
	}

	@Test
	public void aStarBoughtWithDiamonds() {
		// the second star costs 188 diamonds
		settle(100);
		tap("settlePass");
		assertNotNull(findText("钻石不足"));
		assertNull(findActor("settlePass"));
		tap("stronger");
		waitForScreen(MyRoleScreen.class, 2000);
		reload();
		assertEquals(100, (int) callGL(() -> MyData.gameData.getDiamond()));
		assertEquals(0, (int) callGL(() -> MyData.gameData.getInfernoOpen()[1]));

		settle(200);
		tap("settlePass");
		assertNull(findActor("settlePass"));
		assertEquals(12, (int) callGL(() -> MyData.gameData.getDiamond()));
		tap("continue");
		waitForScreen(MyInfernoMapScreen.class, 2000);
		// level 1 counts as cleared: two stars, level 2 open, one of level 1's two rewards
		reload();
		assertEquals(2, (int) callGL(() -> MyData.gameData.getInfernoStar()[0]));
		assertEquals(1, (int) callGL(() -> MyData.gameData.getInfernoOpen()[1]));
		assertTrue(callGL(() -> MyData.gameData.getGold() == 1200 || MyData.gameData.getItemDeathFly() == 1));
		assertNotNull(findActor("inferno2"));
	}
}
