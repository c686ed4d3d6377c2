package com.selrelio.gdxgame.gameLogic.ui.cover;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.currentScreen;
import static com.selrelio.gdxgame.GameHarness.key;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.GameHarness.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Input;

import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/** The main menu's function bar and menu bar (J6-J10, J12). */
public class CoverMenuTest {

	@After
	public void switchesOff() {
		GameSpecial.isAddLB = false;
		GameSpecial.isShowBaoYue = false;
		GameSpecial.bestirAd = false;
		GameSpecial.isExit = false;
	}

	/** Back on the menu: with the exit pop-up switch the super pack comes first, and back again while it shows leaves. */
	@Test
	public void backShowsTheExitPackFirst() {
		GameSpecial.isExit = true;
		Cover.open();
		key(Input.Keys.ESCAPE);
		Cover.waitShown("giftBuyczlb", true);
		assertTrue(callGL(() -> MyCoverScreen.isCanback && MyCoverScreen.isShowCZLB));
		Cover.pause(400);
		tap("giftCancel");
		assertFalse(callGL(() -> MyCoverScreen.isCanback || MyCoverScreen.isShowCZLB));
		Cover.waitShown("giftBuyczlb", false);
		assertTrue(currentScreen() instanceof MyCoverScreen);
	}

	/** J6, J7, J12: each button leads to its screen; back from there returns to the menu. */
	@Test
	public void buttonsLeadWhereTheirNamesSayAndBackReturns() {
		Object[][] routes = { { "character", MyRoleScreen.class }, { "pet", MyPetScreen.class },
				{ "mount", MyMountScreen.class }, { "treasure", MyTreasureScreen.class },
				{ "cornucopia", MyCornucopiaScreen.class }, { "power", MyShopScreen.class, 3 },
				{ "gold", MyShopScreen.class, 1 }, { "diamond", MyShopScreen.class, 2 },
				{ "mission", MyTaskScreen.class }, { "startgame", MyNormalMapScreen.class } };
		for (Object[] route : routes) {
			Cover.open();
			assertEquals(Arrays.asList(MyUITools.ScreenID.MyCover), callGL(() -> MyUITools.list_screen));
			tap((String) route[0]);
			@SuppressWarnings("unchecked")
			Class<? extends GScreen> target = (Class<? extends GScreen>) route[1];
			waitForScreen(target, 3000);
			if (route.length > 2)
				assertEquals((String) route[0], route[2], callGL(() -> MyShopDialog.positionID));
			Cover.pause(700);
			Cover.waitShown("back", true);
			tap("back");
			waitForScreen(MyCoverScreen.class, 3000);
		}
	}

	/** J8, J9: the pack buttons open the packs they are named after. */
	@Test
	public void packButtonsOpenTheirPacks() {
		String[][] packs = { { "chaozhilb", "czlb" }, { "haohualb", "hhlb" }, { "xiangyaolb", "xylb" },
				{ "tiyanlb", "tylb" }, { "huolilb", "huolilb" }, { "changwanlb", "changwanlb" },
				{ "zhizunlb", "zhizunlb" }, { "huangjinlb", "huangjinlb" } };
		for (String[] pack : packs) {
			GameSpecial.isAddLB = true;
			GameSpecial.isShowBaoYue = true;
			GameSpecial.baoyueType = 1;
			GameSpecial.bestirAd = false;
			TestPay pay = new TestPay(false, 1);
			Cover.open(pay);
			tap(pack[0]);
			Cover.waitShown("giftBuy" + pack[1], true);
			Cover.pause(400);
			tap("giftBuy" + pack[1]);
			assertTrue(pack[0], waitFor(() -> pay.sent.size() == 1, 2000));
		}
	}

	/** J10: the free pack gives its base reward once; afterwards its button is gone, also after a restart. */
	@Test
	public void freePackIsGivenOnce() {
		GameSpecial.bestirAd = false;
		Cover.open();
		assertNull("no free pack without rewarded videos", findActor("freelilb"));
		onGL(() -> GameSpecial.bestirAd = true);
		onGL(() -> GScreen.getCurrentScreen().setScreen(new MyCoverScreen()));
		Cover.pause(800);
		int gold = Cover.gd().getGold();
		tap("freelilb");
		Cover.pause(1500);
		tapAt(686, 54);
		assertTrue(waitFor(() -> MyData.gameData.getGold() == gold + 888, 2000));
		Cover.waitShown("freelilb", false);
		Cover.pause(100);
		onGL(MyData::load);
		assertTrue(Cover.gd().isGetFreeLB());
		assertEquals(gold + 888, Cover.gd().getGold());
		onGL(() -> GScreen.getCurrentScreen().setScreen(new MyCoverScreen()));
		Cover.pause(300);
		assertNull(findActor("freelilb"));
	}
}
