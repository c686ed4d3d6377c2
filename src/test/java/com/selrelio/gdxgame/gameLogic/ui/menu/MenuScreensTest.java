package com.selrelio.gdxgame.gameLogic.ui.menu;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.key;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The menu-bar screens as a player uses them: pets, treasure, shop, VIP cards, roles, mounts and
 * tasks, each entered from the main menu (history [MyCover]).
 */
public class MenuScreensTest {

	/** A new player, arrange run on the new data, on screen entered from the main menu. */
	private static <T extends GScreen> T open(Runnable arrange, Supplier<T> screen, PayInterface pay) {
		T s = GameHarness.newPlayerAt(() -> {
			MyUITools.list_screen.clear();
			MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
			// Rewarded videos on, as the desktop billing stand-in sets at the start.
			GameSpecial.bestirAd = true;
			if (arrange != null)
				arrange.run();
			return screen.get();
		}, pay);
		settle();
		return s;
	}

	/** Lets the slide-in and pop-up animations (0.2-0.3 s) end. */
	private static void settle() {
		GameHarness.waitStill();
	}

	/** The back button tapped twice while the screen fades leaves it once, for the main menu. */
	private static void backTwiceToCover() {
		tap("back");
		tap("back");
		waitForScreen(MyCoverScreen.class, 60000);
		assertEquals(Arrays.asList(MyUITools.ScreenID.MyCover), callGL(() -> MyUITools.list_screen));
	}

	private static <T extends GScreen> void enter(Class<T> type) {
		waitForScreen(type, 60000);
		settle();
	}

	private static MyGameData gd() {
		return MyData.gameData;
	}

	private static MyGameData saved() {
		MyGameData d = new MyGameData();
		assertTrue(GRecord.readRecord(0, d));
		return d;
	}

	private static List<String> texts(Group g) {
		List<String> l = new ArrayList<String>();
		for (Actor a : g.getChildren()) {
			if (a instanceof Label)
				l.add(((Label) a).getText().toString());
			if (a instanceof Group)
				l.addAll(texts((Group) a));
		}
		return l;
	}

	private static int count(String text) {
		return Collections.frequency(callGL(() -> texts(GStage.getStage().getRoot())), text);
	}

	@Test
	public void petsHatchedChosenAndRefused() {
		open(() -> gd().addGold(6000), MyPetScreen::new, null);
		// The tutorial leaves only the gold egg open.
		tap("goldPet");
		assertEquals(3000, gd().getGold());
		assertNotNull(findText("每日限制抽取次数：1/10"));
		assertNotNull(findText("恭喜获得新宠物"));
		assertEquals(Arrays.asList(0), saved().getPetHave());
		assertTrue(waitFor(() -> findActor("sure") != null, 60000));
		tap("sure");
		// Then the hole is over the new pet's card: choosing it makes it the pet to run with.
		tapAt(350, 250);
		assertEquals(0, gd().getPetSelectId());
		// With videos on that ends the pet tutorial. The tasks count the pet; back returns.
		tap("mission");
		enter(MyTaskScreen.class);
		assertEquals(1, count("今日获得宠物：1"));
		assertEquals(1, count("获得宠物数：1"));
		MyTeachGroup teach = new MyTeachGroup(false, false, false, false, false, false, false, false);
		GRecord.readRecord(3, teach);
		assertTrue(teach.isMainQuest() && teach.isPlayFisrtRank());
		tap("back");
		enter(MyPetScreen.class);

		// A pet for a video: the first unowned of 30-34, then a cooldown.
		tap("diam");
		assertTrue(waitFor(() -> gd().getPetHave().size() == 2, 60000));
		assertEquals(Arrays.asList(0, 30), saved().getPetHave());
		assertEquals(10800, MyData.petADtime, 1);
		assertTrue(waitFor(() -> findActor("sure") != null, 60000));
		tap("sure");
		onGL(() -> gd().addDiamond(50));
		tap("diamondPet");
		assertEquals(0, gd().getDiamond());
		assertEquals(Arrays.asList(0, 30, 27), saved().getPetHave());
		assertTrue(waitFor(() -> findActor("sure") != null, 60000));
		tap("sure");

		// Past 10 draws a day, or short of gold: a hint and nothing charged.
		onGL(() -> gd().setLuckDrawTimes(10));
		tap("goldPet");
		assertNotNull(findText("每日抽取次数已满"));
		onGL(() -> {
			gd().setLuckDrawTimes(2);
			gd().addGold(-1);
		});
		tap("goldPet");
		assertNotNull(findText("金币不足"));
		assertEquals(2999, gd().getGold());
		assertEquals(3, gd().getPetHave().size());
		key(Input.Keys.ESCAPE);
		waitForScreen(MyCoverScreen.class, 60000);
		// The back button tapped twice while the screen fades leaves it once.
		settle();
		tap("pet");
		enter(MyPetScreen.class);
		backTwiceToCover();
	}

	private static final List<String> KINDS = Arrays.asList("金币", "钻石", "开局冲刺", "终极冲刺", "护盾", "生命接力", "精魄");

	private static int[] stats(MyGameData d) {
		return new int[] { d.getGold(), d.getDiamond(), d.getItemOpenFly(), d.getItemDeathFly(), d.getItemShield(),
				d.getItemRelay(), d.getRoleFrag() };
	}

	private static Group display() {
		return display(GStage.getStage().getRoot());
	}

	private static Group display(Group g) {
		for (Actor a : g.getChildren()) {
			Group found = a instanceof MyTreausureDisplay ? (Group) a : a instanceof Group ? display((Group) a) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Taps button, checks that the prizes shown were granted and saved, closes the display. */
	private static void draw(String button, int cost, int count) {
		int[] expected = callGL(() -> stats(gd()));
		expected[1] -= cost;
		tap(button);
		List<String> prizes = callGL(() -> texts(display()));
		assertEquals(count, prizes.size());
		for (String p : prizes) {
			int x = p.lastIndexOf('X');
			int k = KINDS.indexOf(p.substring(0, x));
			if (k >= 0)
				expected[k] += Integer.parseInt(p.substring(x + 1));
			else
				assertTrue(p, gd().getMagicHave().contains(Integer.parseInt(p.substring(2, x)) - 1));
		}
		assertArrayEquals(expected, callGL(() -> stats(gd())));
		MyGameData saved = saved();
		assertArrayEquals(expected, stats(saved));
		assertEquals(gd().getMagicHave(), saved.getMagicHave());
		settle();
		tap("treasureSure");
		assertTrue(waitFor(() -> display() == null, 60000));
	}

	@Test
	public void treasureDrawsGrantAndSaveTheirPrizes() {
		open(null, MyTreasureScreen::new, null);
		// The tutorial's draw is free and ends the tutorial.
		draw("treasure", 0, 1);
		MyTeachGroup teach = new MyTeachGroup(false, false, false, false, false, false, false, false);
		GRecord.readRecord(3, teach);
		assertTrue(teach.isRoleUp());
		onGL(() -> gd().addDiamond(40 - gd().getDiamond()));
		draw("treasure", 30, 1);
		onGL(() -> gd().addDiamond(280 - gd().getDiamond()));
		draw("rareTreasure", 270, 10);

		// Too few diamonds: a hint, the pack offer, nothing charged.
		onGL(() -> gd().addDiamond(269 - gd().getDiamond()));
		tap("rareTreasure");
		assertNull(callGL(() -> display()));
		assertNotNull(findText("钻石不足"));
		settle();
		tap(findActor("giftCancel") != null ? "giftCancel" : "giftX");
		assertTrue(waitFor(() -> findActor("giftCancel") == null && findActor("giftX") == null, 60000));
		onGL(() -> gd().addDiamond(29 - gd().getDiamond()));
		tap("treasure");
		assertNull(callGL(() -> display()));
		assertEquals(29, gd().getDiamond());
		key(Input.Keys.ESCAPE);
		waitForScreen(MyCoverScreen.class, 60000);

		// The back button tapped twice while the screen fades leaves it once.
		settle();
		tap("treasure");
		enter(MyTreasureScreen.class);
		backTwiceToCover();
		// So does a menu-bar screen's.
		settle();
		tap("mission");
		enter(MyTaskScreen.class);
		backTwiceToCover();
	}

	private static float stageX(String name) {
		return callGL(() -> {
			Actor a = findActor(name);
			return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, 0)).x;
		});
	}

	@Test
	public void shopTradesDiamondsForGoldAndPower() {
		open(() -> {
			MyData.teach.setPlayFisrtRank(true);
			gd().addDiamond(345);
		}, MyPetScreen::new, null);
		// The menu bar's gold opens the shop on the diamond packs, beside the video panel.
		tap("gold");
		enter(MyShopScreen.class);
		assertEquals(330, stageX("4"), 1);
		tap("left");
		tap("left");
		assertEquals(333, stageX("2"), 1);
		tap("2");
		tap("3");
		assertEquals(200, gd().getDiamond());
		assertEquals(55000, gd().getGold());
		assertNotNull(findText("成功获得金币X50000"));
		// In the shop the menu bar's power moves to the power items.
		tap("power");
		assertEquals(332, stageX("7"), 1);
		tap("7");
		tap("8");
		tap("8");
		assertNotNull(findText("钻石不足"));
		assertArrayEquals(new int[] { 0, 55000, 120 }, new int[] { gd().getDiamond(), gd().getGold(), gd().getPower() });
		MyGameData saved = saved();
		assertArrayEquals(new int[] { 0, 55000, 120 }, new int[] { saved.getDiamond(), saved.getGold(), saved.getPower() });
		// The video reward, then its cooldown.
		tapAt(152, 410);
		assertTrue(waitFor(() -> gd().getGold() == 55888, 60000));
		tapAt(152, 410);
		settle();
		assertArrayEquals(new int[] { 10, 55888, 130 }, new int[] { gd().getDiamond(), gd().getGold(), gd().getPower() });
		tap("back");
		waitForScreen(MyPetScreen.class, 60000);
	}

	@Test
	public void moneyItemsAreConfirmedAndSentToBilling() {
		open(() -> MyShopDialog.positionID = 1, MyShopScreen::new, null);
		tap("4");
		assertNotNull(findText("确定花费2元购买钻石X20?"));
		settle();
		tap("sureCancel");
		assertTrue(waitFor(() -> findActor("sureBuy") == null, 60000));
		// Unpaid on the desktop stand-in: nothing granted.
		tap("4");
		settle();
		tap("sureBuy");
		settle();
		assertNull(findActor("sureBuy"));
		assertEquals(0, gd().getDiamond());

		TestPay pay = new TestPay(true, 0);
		onGL(() -> GMain.payInter = pay);
		for (String item : new String[] { "4", "5", "6" }) {
			tap(item);
			settle();
			tap("sureBuy");
		}
		assertTrue(waitFor(() -> gd().getDiamond() == 265, 60000));
		settle();
		assertEquals(Arrays.asList(0, 1, 2), pay.sent);
		assertEquals(265, gd().getDiamond());
		assertEquals(265, saved().getDiamond());
	}

	@Test
	public void vipCardsBoughtAndClaimedOnceADay() {
		TestPay pay = new TestPay(true, 0);
		open(null, MyCornucopiaScreen::new, pay);
		assertEquals(1, count("限时15天"));
		assertEquals(1, count("限时30天"));
		tap("buyVIPSilver");
		assertTrue(waitFor(() -> findActor("getVIPSilver") != null, 60000));
		assertEquals(1, count("剩余15天"));
		tap("getVIPSilver");
		tap("getVIPSilver");
		assertNotNull(findText("今日已领取"));
		assertArrayEquals(new int[] { 588, 58, 2 }, new int[] { gd().getGold(), gd().getDiamond(), gd().getRoleFrag() });
		tap("buyVIPGold");
		assertTrue(waitFor(() -> findActor("getVIPGold") != null, 60000));
		assertEquals(1, count("剩余30天"));
		tap("getVIPGold");
		tap("getVIPGold");
		MyGameData saved = saved();
		assertArrayEquals(new int[] { 2476, 158, 7 }, new int[] { saved.getGold(), saved.getDiamond(), saved.getRoleFrag() });
		assertEquals(Arrays.asList(11, 12), pay.sent);

		// A card paid for while the screen is not shown.
		tap("back");
		waitForScreen(MyCoverScreen.class, 60000);
		onGL(() -> GMessage.send(GMessage.PP_VIPSILVER));
		assertTrue(waitFor(() -> gd().getSpendRMB() == 50, 60000));
	}

	@Test
	public void roleMountAndTaskScreensShowTheirContentAndGoBack() {
		open(() -> {
			gd().getRolePurchased()[3] = true;
			MySettlementScreen.buyRoleID = 2;
		}, MyRoleScreen::new, null);
		onGL(() -> MySettlementScreen.buyRoleID = -1);
		assertEquals(2, count("已拥有"));
		assertEquals(3, count("未拥有"));
		assertNotNull(findActor("status2"));
		// An unowned role is only shown; an owned one is chosen.
		tap("role1");
		assertNotNull(findActor("status1"));
		assertEquals(0, gd().getRoleSelectId());
		tap("role3");
		assertNotNull(findActor("status3"));
		assertEquals(3, saved().getRoleSelectId());
		tap("mission");
		enter(MyTaskScreen.class);
		assertEquals(1, count("今日通关普通关卡：0"));
		assertEquals(1, count("单局最高分：0"));
		tap("back");
		enter(MyRoleScreen.class);
		tap("back");
		waitForScreen(MyCoverScreen.class, 60000);

		onGL(() -> {
			gd().getMountPurchased()[2] = true;
			GameHarness.currentScreen().setScreen(new MyMountScreen());
		});
		enter(MyMountScreen.class);
		assertEquals(2, count("已拥有"));
		assertEquals(1, count("未拥有"));
		key(Input.Keys.ESCAPE);
		waitForScreen(MyCoverScreen.class, 60000);
	}

	@Test
	public void rolesAreBoughtWithGold() {
		open(() -> gd().addGold(8887), MyRoleScreen::new, null);
		tap("role1");
		tap("buyRole");
		assertNotNull(findText("金币不足"));
		assertEquals(8887, gd().getGold());
		assertFalse(gd().getRolePurchased()[1]);
		onGL(() -> gd().addGold(1));
		tap("buyRole");
		assertNotNull(findText("恭喜获得新角色"));
		assertEquals(2, count("已拥有"));
		assertNotNull(findActor("levelUp"));
		MyGameData saved = saved();
		assertTrue(saved.getRolePurchased()[1]);
		assertEquals(1, saved.getRoleSelectId());
		assertEquals(0, saved.getGold());
	}

	/** Hearts on the status panel (its other children: background, title, name, level). */
	private static int hearts() {
		return callGL(() -> ((Group) findActor("status0")).getChildren().size - 4);
	}

	@Test
	public void roleLevelsRiseWithFragsAndAreKept() {
		open(() -> gd().addRoleFrag(10), MyRoleScreen::new, null);
		assertNotNull(findText("等级： 1级"));
		tap("levelUp");
		tap("levelUp");
		assertNotNull(findText("等级： 3级"));
		tap("levelUp");
		assertEquals(2, (int) hearts());
		// level 5 is the first hpLevAdd step: one more heart
		tap("levelUp");
		assertNotNull(findText("等级： 5级"));
		assertEquals(3, (int) hearts());
		assertEquals(0, gd().getRoleFrag());
		tap("levelUp");
		assertNotNull(findText("精魄不足"));
		onGL(() -> {
			gd().getRoleLev()[0] = 30;
			gd().addRoleFrag(100);
		});
		tap("levelUp");
		assertNotNull(findText("已满级"));
		assertEquals(100, gd().getRoleFrag());

		// a restart reads the level saved at 5
		tap("back");
		enter(MyCoverScreen.class);
		onGL(MyData::load);
		tap("character");
		enter(MyRoleScreen.class);
		assertEquals(5, (int) callGL(() -> MyCharacter.roleData.get(0).getLev()));
		assertNotNull(findText("等级： 5级"));
	}
}
