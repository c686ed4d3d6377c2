package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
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

	public static boolean isTeachFinished = true;
	// 超过这个距离算拖动，不算点击
	public static int dragFlag = 10;

	// 角色spine：renwu01..renwu10
	public static String[] roleInset = { "renwu01qiwa", "renwu03jingangwa", "renwu05hudie", "renwu07shejing", "renwu05xiezi",
			"renwu02qiwaPF", "renwu04jingangwaPF", "renwu06hudiePF", "renwu08shejingPF", "renwu10xieziPF" };
	public static String[] mountInset = { "ZQhulu", "ZQqilin", "ZQxiongmao" };
	// 宠物：穿山甲、蜜蜂、刺猬、猫头鹰、九色鹿、九尾狐
	public static int[] petInset = { 467, 468, 469, 470, 471, 472 };
	public static String[] petNames = { "穿山甲", "蜜蜂", "刺猬", "猫头鹰", "九色鹿", "九尾狐" };
	public static int[] petName = { 457, 458, 459, 460, 461, 462 };
	public static int[] petLevel = { 463, 464, 465, 466 };
	public static int[] headRoleID = { 147, 151, 152, 153, 162, 166, 173, 178 };
	public static int[] roleLev = { 92, 93, 94, 95, 96 };
	public static int[] roleName = { 97, 99, 100, 101, 102 };
	public static int[] magicLev = { 254, 255, 256, 257, 258 };
	public static int[] roleBelong = { 147, 151, 152, 153, 162 };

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
	public static String downloadName = System.getProperty("gdxgame.downloadName", "qr.png");

	/**
	 * 回到历史中的界面to
	 */
	public static void goBack(GScreen from, ScreenID to) {
		GScreen next;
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
		from.setScreen(next);
	}

	/**
	 * 插屏广告模式：弹插屏代替礼包
	 */
	public static boolean isNoAandAD() {
		return GMain.payInter.isPopAd();
	}

	/**
	 * 激励视频开启
	 */
	public static boolean isNoAandBestirAd() {
		return GameSpecial.bestirAd;
	}

	public static void showInterstitialAd(ShowAdCallBack callBack) {
		GMain.payInter.showInterstitialAd(callBack);
	}

	public static void showViodelAd(ShowAdCallBack callBack, int index) {
		GMain.payInter.showViodelAd(callBack, index);
	}

	/**
	 * 钻石或金币不足：弹出超值礼包
	 */
	public static void lockOfDG() {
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
		return Math.max(1, 99999 - sum / 10);
	}

	static String[] name1 = { "快乐", "勇敢", "飞翔", "无敌", "可爱", "神秘", "闪电", "彩虹" };
	static String[] name2 = { "小七", "金刚", "蝴蝶", "小蛇", "蝎子", "穿山甲", "小蜜蜂", "九尾狐" };

	/**
	 * 随机昵称
	 */
	public static String getMyName() {
		return name1[(int) (Math.random() * name1.length)] + name2[(int) (Math.random() * name2.length)];
	}
}
