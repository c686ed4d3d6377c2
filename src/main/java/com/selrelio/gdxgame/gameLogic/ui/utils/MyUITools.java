/*
 * Static home of UI-wide state and helpers: the current, last and past screen ids, resource id
 * tables for roles, pets, mounts and levels, text colours, fixed strings and the QR download
 * paths. Its methods rebuild a screen from a ScreenID, forward ad checks and ad display to
 * GMain.payInter and GameSpecial, pop the value pack when diamonds or gold run short, and derive a
 * rank from saved scores and a random nickname. Every member is static, so all screens read and
 * write the same values.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;

/**
 * 界面工具：界面导航、广告开关、资源表和文字
 */
public class MyUITools {

	public enum ScreenID {
		MyZhongGao, MyCover, MyNoramlMap, MyInferno, MyProp, MyPet, MyTreasure, MyRole, MyMount, MyShop, MyTask, MyCornucopia
	}

	public static ScreenID screenCurrentID;
	public static ScreenID screenLastID;
	// 界面历史，MyCoverScreen重置为[MyCover]
	public static List<ScreenID> list_screen = new ArrayList<ScreenID>();

	/**
	 * Defaults to true; nothing in this class changes it.
	 */
	public static boolean isTeachFinished = true;
	// 超过这个距离算拖动，不算点击
	public static int dragThreshold = 10;

	// 角色spine：renwu01..renwu10
	public static String[] roleInset = { "renwu01qiwa", "renwu03jingangwa", "renwu05hudie", "renwu07shejing", "renwu05xiezi",
			"renwu02qiwaPF", "renwu04jingangwaPF", "renwu06hudiePF", "renwu08shejingPF", "renwu10xieziPF" };
	public static String[] mountInset = { "ZQhulu", "ZQqilin", "ZQxiongmao" };
	// 宠物：穿山甲、蜜蜂、刺猬、猫头鹰、九色鹿、九尾狐
	public static int[] petInset = { PAK_ASSETS.IMG_PET20, PAK_ASSETS.IMG_PET21, PAK_ASSETS.IMG_PET22, PAK_ASSETS.IMG_PET23,
			PAK_ASSETS.IMG_PET24, PAK_ASSETS.IMG_PET25 };
	/**
	 * Same order as petInset and petName, so one index picks the same pet in all three arrays.
	 */
	public static String[] petNames = { "穿山甲", "蜜蜂", "刺猬", "猫头鹰", "九色鹿", "九尾狐" };
	public static int[] petName = { PAK_ASSETS.IMG_PET10, PAK_ASSETS.IMG_PET11, PAK_ASSETS.IMG_PET12, PAK_ASSETS.IMG_PET13,
			PAK_ASSETS.IMG_PET14, PAK_ASSETS.IMG_PET15 };
	/**
	 * Four entries, unlike the six-entry pet tables.
	 */
	public static int[] petLevel = { PAK_ASSETS.IMG_PET16, PAK_ASSETS.IMG_PET17, PAK_ASSETS.IMG_PET18, PAK_ASSETS.IMG_PET19 };
	public static int[] headRoleID = { PAK_ASSETS.IMG_CHARACTER1A, PAK_ASSETS.IMG_CHARACTER2A, PAK_ASSETS.IMG_CHARACTER3A,
			PAK_ASSETS.IMG_CHARACTER4A, PAK_ASSETS.IMG_CHARACTER5A, PAK_ASSETS.IMG_CHARACTER6A, PAK_ASSETS.IMG_CHARACTER7A,
			PAK_ASSETS.IMG_CHARACTER8A };
	public static int[] roleLev = { PAK_ASSETS.IMG_CHARACTER103, PAK_ASSETS.IMG_CHARACTER104, PAK_ASSETS.IMG_CHARACTER105,
			PAK_ASSETS.IMG_CHARACTER107, PAK_ASSETS.IMG_CHARACTER108 };
	public static int[] roleName = { PAK_ASSETS.IMG_CHARACTER109, PAK_ASSETS.IMG_CHARACTER110, PAK_ASSETS.IMG_CHARACTER111,
			PAK_ASSETS.IMG_CHARACTER112, PAK_ASSETS.IMG_CHARACTER113 };
	public static int[] magicLev = { PAK_ASSETS.IMG_FABAO16, PAK_ASSETS.IMG_FABAO18, PAK_ASSETS.IMG_FABAO19,
			PAK_ASSETS.IMG_FABAO20, PAK_ASSETS.IMG_FABAO21 };
	/**
	 * Repeats the first five entries of headRoleID.
	 */
	public static int[] roleBelong = { PAK_ASSETS.IMG_CHARACTER1A, PAK_ASSETS.IMG_CHARACTER2A, PAK_ASSETS.IMG_CHARACTER3A,
			PAK_ASSETS.IMG_CHARACTER4A, PAK_ASSETS.IMG_CHARACTER5A };

	/**
	 * Components are red, green, blue and alpha in 0..1; this one is opaque white.
	 */
	public static Color color_text = new Color(1, 1, 1, 1);
	public static Color color_text4 = new Color(1, 0.85f, 0.2f, 1);
	public static Color color_price = new Color(1, 0.9f, 0.3f, 1);

	public static String gameHelp = "点击跳跃键跳过障碍，\n按住下蹲键从障碍下方通过，\n收集金币，到达终点即可过关。";
	public static String gameName = "游戏名称：跑酷冒险";
	public static String gameType = "游戏类型：跑酷";
	public static String gameProducer = "开发商：本游戏开发组";
	public static String contactNums = "客服电话：0000-0000000";
	public static String gameReturnMain = "是否返回主菜单?";

	// 二维码下载地址，运行和测试时用系统属性指向本机
	public static String downloadUrl = System.getProperty("gdxgame.downloadUrl", "http://127.0.0.1:8089/qr.png");
	/**
	 * DownloadTools opens this path with new File, so a relative value resolves against the
	 * working directory; both values are read once when the class loads.
	 */
	public static String downloadName = System.getProperty("gdxgame.downloadName", "qr.png");

	/**
	 * 回到历史中的界面to
	 */
	public static void goBack(GScreen from, ScreenID to) {
		GScreen next;
		// Each case builds a fresh screen; MyZhongGao and MyCover have no case and fall to
		// default, as would any id without a case.
		switch (to) {
		case MyNoramlMap:
			next = new MyNormalMapScreen();
			break;
		case MyInferno:
			next = new MyInfernoMapScreen();
			break;
		case MyProp:
			next = new MyPropScreen();
			break;
		case MyPet:
			next = new MyPetScreen();
			break;
		case MyTreasure:
			next = new MyTreasureScreen();
			break;
		case MyRole:
			next = new MyRoleScreen();
			break;
		case MyMount:
			next = new MyMountScreen();
			break;
		case MyShop:
			next = new MyShopScreen();
			break;
		case MyTask:
			next = new MyTaskScreen();
			break;
		case MyCornucopia:
			next = new MyCornucopiaScreen();
			break;
		default:
			next = new MyCoverScreen();
			break;
		}
		// The history in list_screen is not changed here.
		from.setScreen(next);
	}

	/**
	 * 插屏广告模式：弹插屏代替礼包
	 */
	public static boolean isNoAandAD() {
		// GMain.payInter must be set before this is called.
		return GMain.payInter.isPopAd();
	}

	/**
	 * 激励视频开启
	 */
	public static boolean isNoAandBestirAd() {
		// Reads the flag at call time, so later changes to GameSpecial.bestirAd take effect.
		return GameSpecial.bestirAd;
	}

	public static void showInterstitialAd(ShowAdCallBack callBack) {
		GMain.payInter.showInterstitialAd(callBack);
	}

	public static void showViodelAd(ShowAdCallBack callBack, int index) {
		// Forwards callBack and index to the billing interface unchanged.
		GMain.payInter.showViodelAd(callBack, index);
	}

	/**
	 * 钻石或金币不足：弹出超值礼包
	 */
	public static void lackOfDG() {
		// Sets GameSpecial.isCZorHH to 1 before getGift builds the pack, so code run while
		// building it already sees that value.
		GameSpecial.isCZorHH = 1;
		GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.czlb));
	}

	/**
	 * 普通模式排名：总分越高排名越小
	 */
	public static int getGeneralRanking() {
		int sum = 0;
		for (int score : MyData.gameData.getRankScore())
			sum += score;
		// Integer division drops the last digit of the sum: scores 3000 and 2000 give 99999 - 500
		// = 99499; a sum of 999980 or more clamps to 1.
		return Math.max(1, 99999 - sum / 10);
	}

	static String[] nameAdjectives = { "快乐", "勇敢", "飞翔", "无敌", "可爱", "神秘", "闪电", "彩虹" };
	static String[] nameNouns = { "小七", "金刚", "蝴蝶", "小蛇", "蝎子", "穿山甲", "小蜜蜂", "九尾狐" };

	/**
	 * 随机昵称
	 */
	public static String getMyName() {
		// Each part is chosen independently; Math.random is below 1, so indexes stay in 0..7,
		// giving 64 possible names.
		return nameAdjectives[(int) (Math.random() * nameAdjectives.length)] + nameNouns[(int) (Math.random() * nameNouns.length)];
	}
}
