/*
 * Shows two VIP cards, index 0 silver and 1 gold, whose figures sit in parallel arrays indexed the
 * same way. The static me is set in init and cleared in dispose. While it is set, the static
 * callbacks redraw cards or refresh the day labels; otherwise they do nothing. initCard builds a
 * card from gameData's bought flags, and touch routes button names to payment, the daily claim or
 * the parent screen. getReward allows one claim per card per calendar day.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import java.time.LocalDate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 聚宝盆界面：白银(周卡)和黄金(月卡)两张VIP卡，购买后每日领取一次
 */
public class MyCornucopiaScreen extends MyMenuBarScreen {

	private static MyCornucopiaScreen me;

	/**
	 * Price in yuan, offered days, and the daily diamond, gold and frag amounts, by card index.
	 */
	private static int[] price = { 10, 30 };
	private static int[] days = { 15, 30 };
	private static int[] diamond = { 58, 100 };
	private static int[] gold = { 588, 1888 };
	private static int[] frag = { 2, 5 };

	private Group[] group_card = new Group[2];
	private Label[] label_days = new Label[2];

	public MyCornucopiaScreen() {
		super(MyUITools.ScreenID.MyCornucopia);
	}

	/** 支付成功后刷新白银卡(显示领取按钮)，界面未显示时什么也不做 **/
	public static void buyVIPSilver() {
		if (me != null)
			me.initCard(0);
	}

	public static void buyVIPGold() {
		if (me != null)
			me.initCard(1);
	}

	/** 刷新两张卡的剩余天数 **/
	public static void refreshLabel() {
		if (me != null) {
			// Relies on both labels having been built by initCard.
			me.label_days[0].setText(me.getDaysText(0));
			me.label_days[1].setText(me.getDaysText(1));
		}
	}

	@Override
	public void init() {
		super.init();
		me = this;
	}

	@Override
	public void initDialog() {
		// Both cards must be in group_content before addContent.
		group_content = new Group();
		group_content.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4));
		initCard(0);
		initCard(1);
		addContent(group_content);
	}

	private boolean isBuy(int i) {
		return i == 0 ? MyData.gameData.isBuyWeek() : MyData.gameData.isBuyMonth();
	}

	private String getDaysText(int i) {
		// Bought cards show the remaining days from gameData; unbought ones show the offer, such
		// as 限时15天 for silver.
		return isBuy(i) ? "剩余" + (i == 0 ? MyData.gameData.getWeekTime() : MyData.gameData.getMonthTime()) + "天" : "限时" + days[i] + "天";
	}

	private void initCard(int i) {
		// Removes the old card first, so a rebuild after purchase does not stack two cards.
		if (group_card[i] != null)
			group_card[i].remove();
		group_card[i] = new Group();
		// Cards are centred at x 270 and 578.
		int x = 270 + i * 308;
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.WHITE);
		Label title = new Label((i == 0 ? "白银VIP " : "黄金VIP ") + price[i] + "元", style);
		Label info = new Label("每日领取钻石X" + diamond[i] + ",金币X" + gold[i] + ",精魄X" + frag[i], style);
		info.setFontScale(0.6f);
		label_days[i] = new Label(getDaysText(i), style);
		title.setPosition(x - title.getWidth() / 2, 160);
		// Centred on the preferred width, which reflects the 0.6 font scale.
		info.setPosition(x - info.getPrefWidth() / 2, 230);
		label_days[i].setPosition(x - 60, 280);
		MyImgButton button;
		// 买了卡显示领取按钮，否则是购买按钮
		if (isBuy(i))
			button = i == 0 ? new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8), x, 360, "getVIPSilver", 4)
					: new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9), x, 360, "getVIPGold", 4);
		else
			button = i == 0 ? new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON63), x, 360, "buyVIPSilver", 4)
					: new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON7), x, 360, "buyVIPGold", 4);
		group_card[i].addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO8), x, 270, 4));
		group_card[i].addActor(title);
		group_card[i].addActor(info);
		group_card[i].addActor(label_days[i]);
		group_card[i].addActor(button);
		group_content.addActor(group_card[i]);
	}

	/** 每日领取，一天一次 **/
	private void getReward(int i) {
		// An epoch day number in the system default time zone; equal to the stored day means the
		// card was already claimed today.
		long today = LocalDate.now().toEpochDay();
		if ((i == 0 ? MyData.gameData.getWeekGetDay() : MyData.gameData.getMonthGetDay()) == today) {
			MyHit.hint("今日已领取", Color.WHITE, 75);
			return;
		}
		// The claim day is stored before granting and saved in the same writeRecord.
		if (i == 0)
			MyData.gameData.setWeekGetDay(today);
		else
			MyData.gameData.setMonthGetDay(today);
		MyData.gameData.addDiamond(diamond[i]);
		MyData.gameData.addGold(gold[i]);
		MyData.gameData.addRoleFrag(frag[i]);
		GRecord.writeRecord(0, MyData.gameData);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("获得钻石X" + diamond[i] + ",金币X" + gold[i] + ",精魄X" + frag[i], Color.WHITE, 75);
	}

	@Override
	public void dispose() {
		// Cleared so the static callbacks no longer reach a disposed screen.
		me = null;
		super.dispose();
	}

	@Override
	protected void touch(String index) {
		if (index.equals("buyVIPSilver")) {
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			GMessage.send(GMessage.PP_VIPSILVER);
		} else if (index.equals("buyVIPGold")) {
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			GMessage.send(GMessage.PP_VIPGOLD);
		} else if (index.equals("getVIPSilver")) {
			getReward(0);
		} else if (index.equals("getVIPGold")) {
			getReward(1);
		} else {
			// Other names go to the parent screen.
			super.touch(index);
		}
	}
}
