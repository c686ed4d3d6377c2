/*
 * Runs in-game purchases and applies their outcome. send stores the product index in payIndex and
 * passes it to GMain.payInter; sendSuccess and sendFail both branch on payIndex, so they depend on
 * send having run for the same product. sendSuccess grants the product's contents, adds a spend
 * amount, updates screen flags, saves record slot 0, shows a hint and clears the purchase flags.
 * sendTiem grants contents without hints, screen updates or saving. sendFail can retry once, then
 * undoes the screen state a purchase had set up. All state is static and shared with GameSpecial
 * and several screens.
 */
package com.selrelio.gdxgame.core.charging;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

public class GMessage {
	/**
	 * sendFail sets this to 1 before its single retry and back to 0 on the next failure;
	 * sendSuccess always resets it to 0.
	 */
	public static int buyFirst;// 0没有买 1第一次买过并且没买成功
	/**
	 * Product indices 0 to 17, passed to send and matched by every switch below.
	 */
	public static final byte PP_DIAMOND1 = 0;
	public static final byte PP_DIAMOND2 = 1;
	public static final byte PP_DIAMOND3 = 2;
	public static final byte PP_CZLB = 3;
	public static final byte PP_HHLB = 4;
	public static final byte PP_TYLB = 5;
	public static final byte PP_XYLB = 6;
	public static final byte PP_SCFHLB = 7;
	public static final byte PP_YDFHLB = 8;
	public static final byte PP_JGLB = 9;
	public static final byte PP_GGLB = 10;
	public static final byte PP_VIPSILVER = 11;
	public static final byte PP_VIPGOLD = 12;
	public static final byte PP_HUOLILB = 13;
	public static final byte PP_CHANGWANLB = 14;// 常玩
	public static final byte PP_ZHIZUNLB = 15;
	public static final byte PP_HUANGJINLB = 16;
	public static final byte PP_ZUANSHILB = 17;
	

	/**
	 * Last product sent. Each send overwrites it, so a result handler always acts on the most
	 * recent request.
	 */
	public static int payIndex;

	public static boolean isGiftRandom = true;// 礼包顺序随机的

	/**
	 * Entry i corresponds to product index i; for example PP_GGLB (10) gives "011" and
	 * PP_ZUANSHILB (17) gives "018".
	 */
	public String[] pP_jd = new String[] { "001", "002", "003", "004",
			"005", "006", "007", "008", "009", "010", "011", "012", "013",
			"014", "015", "016", "017", "018" };

	public static void send(int index) {
		payIndex = index;
		 GMain.payInter.send(index);
		// When getValue() returns 4, sendTiem credits the product's contents right after the
		// request goes out.
		if (GMain.payInter.getValue() == 4)
			sendTiem();
	}

	/**
	 * The spend amounts here match those in sendTiem; for example PP_DIAMOND2 adds 6 and PP_GGLB
	 * adds 20.
	 */
	public static void sendSuccess() {
		String hintText = null;

		if (GMain.payInter.getAB() != 0) {
			MyZhongGaoScreen.jifeiSuccess = true;
		}

		// Passed as the third argument of MyHit.hint.
		float y = 25;
		// An index with no case leaves hintText null and still runs the common steps after the
		// switch.
		switch (payIndex) {
		case PP_DIAMOND1:
			hintText = "获得钻石X20";
			MyGift.addDiamond20();
			MyData.gameData.addSpendRMBs(2);
			break;
		case PP_DIAMOND2:
			hintText = "获得钻石X65";
			MyGift.addDiamond65();
			MyData.gameData.addSpendRMBs(6);
			break;
		case PP_DIAMOND3:
			hintText = "获得钻石X180";
			MyGift.addDiamond180();
			MyData.gameData.addSpendRMBs(15);
			break;

		case PP_CZLB:
			MyGift.addCZLB();
			// Read after addCZLB, so whatever that call stores is the text that gets shown.
			hintText = MyGift.hintText;
			MyData.gameData.addSpendRMBs(25);
			// isStartLB is cleared before MyGift.ss runs, and only when isNotNew is also set.
			if (MyIndiana.isIndiana || MyPropScreen.isStartLB) {
				if (MyGift.isNotNew) {
					MyPropScreen.isStartLB = false;
					MyGift.ss();
				}
			}
			MyCoverScreen.isCanback = false;
			MyCoverScreen.isShowCZLB = false;

			break;
		case PP_HHLB:
			MyGift.addHHLB();
			hintText = MyGift.hintText;
			MyData.gameData.addSpendRMBs(30);
			break;
		case PP_TYLB:
			hintText = "获得护盾X1,钻石X15,金币X1500";
			MyData.gameData.addSpendRMBs(1);
			MyGift.addTYLB();

			// Removes the function bar's actor and button for this pack and marks it as taken. The
			// record is saved here and again after the switch.
			MyFunctionBar.actor_tiyanlb.remove();
			MyFunctionBar.button_tiyanlb.remove();
			MyData.gameData.setGetTYLB(true);
			GRecord.writeRecord(0, MyData.gameData);
			break;
		case PP_XYLB:
			MyData.gameData.addSpendRMBs(15);
			MyGift.addXYLB();
			hintText = MyGift.hintText;
			break;
		case PP_SCFHLB:
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addReviveNum();
			hintText = "获得护盾X1,终极冲刺X1,立即复活";
			MyGift.addSCFHLB();
			// Each revive pack frees MyRank.revive and then calls MyRevive.revive.
			MyRank.revive.free();
			MyRevive.revive();
			break;
		case PP_YDFHLB:
			MyData.gameData.addSpendRMBs(2);
			MyData.gameData.addReviveNum();
			hintText = "获得终极冲刺X1,生命接力X1,钻石X10,立即复活";
			MyRank.revive.free();
			MyGift.addYDFHLB();
			MyRevive.revive();
			break;
		case PP_JGLB:
			MyData.gameData.addSpendRMBs(8);
			MyData.gameData.addReviveNum();
			hintText = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
			MyRank.revive.free();
			MyGift.addJGLB();
			MyRevive.revive();
			break;
		case PP_GGLB:
			MyData.gameData.addSpendRMBs(20);
			hintText = "获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10";
			MyGift.addGGLB();
			MyLuckyDrawScreen.buyGGLB();
			break;
		case PP_VIPSILVER:
			MyData.gameData.addSpendRMBs(10);
			hintText = "限时15天,每日领取钻石X58,金币X588,精魄X2";
			MyGift.addVIPSilver();
			MyCornucopiaScreen.buyVIPSilver();
			MyCornucopiaScreen.refreshLabel();
			break;
		case PP_VIPGOLD:
			MyData.gameData.addSpendRMBs(30);
			hintText = "限时30天,每日领取钻石X100,金币X1888,精魄X5";
			MyGift.addVIPGold();
			MyCornucopiaScreen.buyVIPGold();
			MyCornucopiaScreen.refreshLabel();
			break;
		// This case and the next two share one follow-up. GameSpecial.isCZorHH selects whether to
		// repeat the PP_CZLB screen steps or call buyGGLB.
		case PP_HUOLILB: {
			hintText = "获得150钻石,2888金币,生命接力x2,终极冲刺x5";
			MyData.gameData.addSpendRMBs(14);
			MyGift.addHUOLILB();
			GRecord.writeRecord(0, MyData.gameData);
			switch (GameSpecial.isCZorHH) {
			case GameSpecial.CZLB:
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB) {
					if (MyGift.isNotNew) {
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case GameSpecial.GGLB:
				MyLuckyDrawScreen.buyGGLB();
				break;

			default:
				break;
			}

			// Sets giftType to 2 only when it is negative and isCRJJ is false, so a value that is
			// already set stays.
			if (!GameSpecial.isCRJJ) {
				if (GameSpecial.giftType < 0) {
					GameSpecial.giftType = 2;
				}
			}
			break;
		}

		case PP_CHANGWANLB: {
			hintText = "获得250钻石,5888金币,开局冲刺x10,护盾x5,终极冲刺x5";
			MyData.gameData.addSpendRMBs(21);
			MyGift.addCHANGWANLB();
			GRecord.writeRecord(0, MyData.gameData);
			switch (GameSpecial.isCZorHH) {
			case GameSpecial.CZLB:
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB) {
					if (MyGift.isNotNew) {
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case GameSpecial.GGLB:
				MyLuckyDrawScreen.buyGGLB();
				break;

			default:
				break;
			}

			if (!GameSpecial.isCRJJ) {
				if (GameSpecial.giftType < 0) {
					GameSpecial.giftType = 2;
				}
			}
			break;
		}
		case PP_ZHIZUNLB:

		{
			hintText = "获得400钻石,8888金币,体力x10,终极冲刺x10,护盾x10,生命接力x10";
			MyData.gameData.addSpendRMBs(28);
			MyGift.addZHIZUNLB();
			GRecord.writeRecord(0, MyData.gameData);

			switch (GameSpecial.isCZorHH) {
			case GameSpecial.CZLB:
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB) {
					if (MyGift.isNotNew) {
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case GameSpecial.GGLB:
				MyLuckyDrawScreen.buyGGLB();
				break;

			default:
				break;
			}

			if (!GameSpecial.isCRJJ) {
				if (GameSpecial.giftType < 0) {
					GameSpecial.giftType = 2;
				}
			}
			break;
		}
		// The two subscription-type packs add no spend amount. They set BaoYueLBType to 0 here and
		// to 1 in the next case, then refresh the function bar button.
		case PP_HUANGJINLB:
			hintText = "获得钻石X80,金币X1888,体力X10,终极冲刺X5,护盾X5,生命接力X2";
			MyGift.addHUANGJINLB();
			MyData.gameData.setBaoYueLBType(0);
			MyFunctionBar.changeButton();
			MyData.gameData.setGetGoldOrDiamond(true);
			break;
		case PP_ZUANSHILB:
			hintText = "获得钻石X20,金币X1888,体力X10,终极冲刺X2,护盾X2,生命接力X2";
			MyGift.addZUANSHILB();
			MyData.gameData.setBaoYueLBType(1);
			MyFunctionBar.changeButton();
			MyData.gameData.setGetGoldOrDiamond(true);
			break;
		}

		// Common steps for every index: moon turntable +1, save slot 0, hint, sound, then clear
		// buyFirst and the GameSpecial purchase flags.
		MyData.gameData.addMoonTurntable(1);
		GRecord.writeRecord(0, MyData.gameData);
		MyHit.hint(hintText, Color.WHITE, y);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		GMessage.buyFirst = 0;
		GameSpecial.isShowNewLB = false;
		GameSpecial.isCZorHH = 0;
		GameSpecial.isCRJJ = false;

		// Both gift flags set MySettlementScreen.isLuckGiftSuccess. Each source flag is cleared
		// once it has been handled.
		if (MyLuckyDrawScreen.isLuckGift) {
			MyLuckyDrawScreen.isLuckGift = false;
			MyLuckyDrawScreen.isLuckGiftBuySuccess = true;
			MySettlementScreen.isLuckGiftSuccess = true;
		}

		if (MyLuckyDrawScreen.isGuoGuanGift) {
			MyLuckyDrawScreen.isGuoGuanGift = false;
			MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
			MySettlementScreen.isLuckGiftSuccess = true;
		}

	}

	/**
	 * Adds no moon turntable count, saves no record, shows no hint and changes no screen. PP_CZLB,
	 * PP_HHLB, PP_TYLB and PP_XYLB credit gameData directly here instead of going through MyGift.
	 */
	public static void sendTiem() {
		switch (payIndex) {
		case PP_DIAMOND1:
			MyGift.addDiamond20();
			MyData.gameData.addSpendRMBs(2);
			break;

		case PP_DIAMOND2:
			MyGift.addDiamond65();
			MyData.gameData.addSpendRMBs(6);
			break;

		case PP_DIAMOND3:
			MyGift.addDiamond180();
			MyData.gameData.addSpendRMBs(15);
			break;
		case PP_CZLB:

			MyData.gameData.addDiamond(200);
			MyData.gameData.addGold(8888);

			MyData.gameData.addItemShield(10);// 护盾
			MyData.gameData.addPower(10);// 体力
			MyData.gameData.addItemDeathFly(10);// 终极冲刺
			MyData.gameData.addItemRelay(5);// 生命接力
			// Unlocks the first unpurchased role among indices 0 to 4. If all five are owned, none
			// is added. For example, with [true, false, …], index 1 is set.
			for (int i = 0; i < 5; i++) {
				if (!MyData.gameData.getRolePurchased()[i]) {
					MyData.gameData.getRolePurchased()[i] = true;
					break;
				}
			}
			MyData.gameData.addSpendRMBs(25);
			break;
		case PP_HHLB:
			MyData.gameData.addDiamond(400);
			MyData.gameData.addRoleFrag(100);
			// Checks only mount indices 1 and 2, so index 0 is never unlocked here.
			for (int i = 1; i < 3; i++) {
				if (!MyData.gameData.getMountPurchased()[i]) {
					MyData.gameData.getMountPurchased()[i] = true;
					break;
				}
			}
			MyData.gameData.addSpendRMBs(30);
			break;

		case PP_TYLB:
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addItemShield(1);
			MyData.gameData.addDiamond(15);
			MyData.gameData.addGold(1500);
			MyData.gameData.setGetTYLB(true);
			break;

		case PP_XYLB:
			MyData.gameData.addSpendRMBs(15);
			MyData.gameData.addDiamond(150);
			MyData.gameData.addGold(6888);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.addItemRelay(2);
			// Adds the lowest magic id from 0 to 29 that is not yet held and raises the magic size
			// by one. If all 30 are held, nothing changes.
			for (int i = 0; i < 30; i++) {
				if (!MyData.gameData.getMagicHave().contains(i)) {
					MyData.gameData.getMagicHave().add(i);
					MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
					break;
				}
			}
			break;
		case PP_SCFHLB:
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addReviveNum();
			MyGift.addSCFHLB();
			break;
		case PP_YDFHLB:
			MyData.gameData.addSpendRMBs(2);
			MyData.gameData.addReviveNum();
			MyGift.addYDFHLB();
			break;
		case PP_JGLB:
			MyData.gameData.addSpendRMBs(8);
			MyData.gameData.addReviveNum();
			MyGift.addJGLB();
			break;
		case PP_GGLB:
			MyData.gameData.addSpendRMBs(20);
			MyGift.addGGLB();
			break;
		case PP_VIPSILVER:
			MyData.gameData.addSpendRMBs(10);
			MyGift.addVIPSilver();
			break;
		case PP_VIPGOLD:
			MyData.gameData.addSpendRMBs(30);
			MyGift.addVIPGold();
			break;
		case PP_HUOLILB:
			MyData.gameData.addSpendRMBs(14);
			MyGift.addHUOLILB();
			break;
		case PP_CHANGWANLB:
			MyData.gameData.addSpendRMBs(21);
			MyGift.addCHANGWANLB();
			break;
		case PP_ZHIZUNLB:
			MyData.gameData.addSpendRMBs(28);
			MyGift.addZHIZUNLB();
			break;
		// Like sendSuccess, these two cases add no spend amount.
		case PP_HUANGJINLB:
			MyGift.addHUANGJINLB();
			MyData.gameData.setBaoYueLBType(0);
			MyData.gameData.setGetGoldOrDiamond(true);
			break;
		case PP_ZUANSHILB:
			MyGift.addZUANSHILB();
			MyData.gameData.setBaoYueLBType(1);
			MyData.gameData.setGetGoldOrDiamond(true);

			break;
		}
	}

	/**
	 * A retry returns early, so none of the failure handling below runs until the second failure
	 * in a row.
	 */
	public static void sendFail() {
		System.out.println(GameSpecial.continuousPop + "====axiba" + GameSpecial.isSimId);
		// 连续弹出时, 第一次失败后重新调一遍支付
		if (GameSpecial.continuousPop && GameSpecial.isSimId == 0) {
			// This allows at most one automatic retry per purchase: 0 becomes 1 and the request is
			// resent, then 1 becomes 0 and failure handling goes ahead.
			if (GMessage.buyFirst == 0) {
				GMessage.buyFirst = 1;
				GMain.payInter.send(payIndex); // 重新调用支付
				return;
			} else {
				GMessage.buyFirst = 0;
			}
		}

		switch (payIndex) {
		// Same guards as the success path, but MyGift.sf is called instead of MyGift.ss.
		case PP_CZLB:
			if (MyIndiana.isIndiana || MyPropScreen.isStartLB) {
				if (MyGift.isNotNew) {
					MyPropScreen.isStartLB = false;
					MyGift.sf();
				}
			}
			MyCoverScreen.isCanback = false;
			MyCoverScreen.isShowCZLB = false;
			break;

		case PP_SCFHLB:
			// Each of the three revive packs sets MyRevive.isStop on failure.
			MyRevive.isStop = true;
			break;
		case PP_YDFHLB:

			MyRevive.isStop = true;
			break;
		case PP_JGLB:

			MyRevive.isStop = true;
			break;

		case PP_GGLB:
			// PP_GGLB calls buyGGLB on failure as well as on success.
			MyLuckyDrawScreen.buyGGLB();
			break;

		// Same isCZorHH dispatch and giftType default as on success, with sf in place of ss.
		case PP_HUOLILB:
		case PP_CHANGWANLB:
		case PP_ZHIZUNLB:
			switch (GameSpecial.isCZorHH) {
			case GameSpecial.CZLB:
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB) {
					if (MyGift.isNotNew) {
						MyPropScreen.isStartLB = false;
						MyGift.sf();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case GameSpecial.GGLB:
				MyLuckyDrawScreen.buyGGLB();
				break;

			default:
				break;
			}

			if (!GameSpecial.isCRJJ) {
				if (GameSpecial.giftType < 0) {
					GameSpecial.giftType = 2;
				}
			}
			break;
		}

		// Clears the same GameSpecial flags as sendSuccess. Of the lucky-draw flags, only
		// isGuoGuanGift is handled here.
		GameSpecial.isShowNewLB = false;
		GameSpecial.isCZorHH = 0;
		GameSpecial.isCRJJ = false;

		if (MyLuckyDrawScreen.isGuoGuanGift) {
			MyLuckyDrawScreen.isGuoGuanGift = false;
			MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
		}
	}
}
