/*
 * Builds the shop dialog: a clipped, sideways-scrolling row of seven gift cards (gift indexes 2 to
 * 8), left and right arrow buttons and, when MyUITools.isNoAandBestirAd() is true, a
 * rewarded-video panel with a cooldown timer and an optional first-visit guide overlay. init
 * creates the containers, getGroup fills them in draw order, and one MyInputListener on the dialog
 * dispatches each tap by the target actor's name. Arrow taps step gift_index, which sets
 * group_shop's x offset. Price buttons, named by gift index, either trade diamonds for gold or
 * power through MyData.gameData or hand off to MySureDialog or a GMessage payment. The static
 * price, propNum and gift_image tables are shared by every instance and are rewritten in place
 * when GameSpecial.isNoSdk is set.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyShopDialog extends MyGroup implements MyDialog {
	/**
	 * Picked by backgroud_id in initGift; every gift index above 1 uses entry 2.
	 */
	private static int[] gift_backgroud_image = { PAK_ASSETS.IMG_SHOP21, PAK_ASSETS.IMG_SHOP22, PAK_ASSETS.IMG_SHOP20 };
	/**
	 * Picked by title_id: gifts 2 to 6 get entry 0 and gifts 7 and 8 get entry 2.
	 */
	private static int[] gift_title_image = { PAK_ASSETS.IMG_SHOP7, PAK_ASSETS.IMG_SHOP8, PAK_ASSETS.IMG_SHOP9 };
	/**
	 * This table, diamondsNum, price and propNum are parallel arrays indexed by gift index 0 to 8,
	 * the same number used as the price button's name; indexes 0 and 1 have no gift image.
	 */
	private static int[] gift_image = { 0, 0, PAK_ASSETS.IMG_SHOP14, PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP17,
			PAK_ASSETS.IMG_SHOP18, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP16, PAK_ASSETS.IMG_SHOP15 };
	private static int[] diamondsNum = { 0, 40, 40, 0, 0, 0, 0, 0, 0 };
	/**
	 * Being static, entries 4 to 6 here and in propNum stay rewritten for later dialogs once
	 * initGift has run under isNoSdk.
	 */
	private static int[] price = { 25, 30, 15, 130, 2, 6, 15, 20, 180 };
	private static int[] propNum = { 80, 80, 5000, 50000, 20, 65, 180, 10, 100 };
	/**
	 * The guide overlay; stays null unless addADTeach ran, and the video button checks it before
	 * clearing the guide.
	 */
	private GGroupEx gGroupEx;

	private Group group;
	private Group group_shop;
	private GClipGroup clip_shop;
	/**
	 * Arrow step count, clamped to 0..5; each step moves group_shop by 186 pixels.
	 */
	private int gift_index;

	float touchDownX, draggedX, moveX;
	/**
	 * Read by the no-argument constructor to choose the starting scroll preset.
	 */
	public static int positionID;
	/**
	 * Rebuilt as a whole by each addLookVideo call, never patched in place.
	 */
	private GGroupEx videoEx;
	private boolean isAD;// 是否显示AD部分
	private boolean videoOrInters = false;

	public MyShopDialog() {
		// For presets 0 to 3 group_shop must already exist; any other value leaves position and
		// gift_index unchanged.
		scrollToPosition(positionID);// 初始化
	}

	public MyShopDialog(int i) {
		scrollToPosition(i);// 初始化
	}

	@Override
	public void init() {
		// Must run before getGroup, which fills group, group_shop and clip_shop.
		initGroup();
		addActor(getGroup());
		// Sits on the whole dialog so taps on the arrows and price buttons bubble up to it.
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {
	}

	/**
	 * Takes a scroll preset number, not coordinates.
	 */
	public void setPosition(int i) {
		scrollToPosition(i);
	}

	private void initGroup() {
		group = new Group();
		group_shop = new Group();
		clip_shop = new GClipGroup();
	}

	@Override
	public Group getGroup() {
		// 是否显示AD部分
		isAD = MyUITools.isNoAandBestirAd();

		// isAD is set just above and before the initGift loop, because initGift reads it for the
		// drag range.
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP2), 424, 75, 4);
		// 裁剪区域
		clip_shop.setClip(isAD ? 238 : 50, 110, isAD ? 557 : 740, 340);

		// Cards sit 183 apart: with the video panel the first card is at x 333 and the seventh at
		// 333 + 6 * 183 = 1431; without it they start at 150.
		for (int i = 2; i < 9; i++) {
			initGift((isAD ? 333 : 150) + (i - 2) * 183, 286, i, group_shop);
		}

		clip_shop.addActor(group_shop);

		// Add order is draw order: background, title, video panel, clipped cards, then arrows on
		// top.
		group.addActor(image_background);
		group.addActor(image_title);
		/********** 添加AD部分 start ******************/
		if (isAD) {
			addLookVideo();
		}
		/********** 添加AD部分 end ******************/
		group.addActor(clip_shop);
		addButtons();
		if (isAD) {
			// The guide appears only while teach.isXslb() holds and isIsgoshop() is false; tapping
			// the video button sets isgoshop, so it shows until then.
			if (MyData.teach.isXslb() && !MyData.teach.isIsgoshop()) {
				addADTeach();
			}
		}
		return group;
	}

	/**
	 * 看视频得奖励
	 */
	private void addLookVideo() {

		// Removing and clearing the old panel also drops its countdown action, so only one timer
		// ticks at a time.
		if (videoEx != null) {
			videoEx.remove();
			videoEx.clear();
		}
		videoEx = new GGroupEx();
		group.addActor(videoEx);

		MyImage base = new MyImage(PAK_ASSETS.IMG_GUANGGAO8, 148, 286, 4);
		videoEx.addActor(base);

		MyImgButton kan = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO3), 152, 410, "", 4);
		videoEx.addActor(kan);

		MyImage shuaxin = new MyImage(PAK_ASSETS.IMG_GUANGGAO15, 80, 458, 4);
		GNumSprite time = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20), "0", ":", 0, 4);
		time.setPosition(183, 458);

		time.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.run(new Runnable() {
			// t copies MyData.shopADtime when the panel is built and counts down locally by frame
			// delta; the shared field is only read here.
			double t = MyData.shopADtime;

			@Override
			public void run() {
				t -= GStage.getDelta();
				time.setNum(secondToTime((long) t));
				// Once the local countdown passes zero the panel is rebuilt, which rereads
				// MyData.shopADtime to decide whether the button is enabled.
				if (t < 0) {
					addLookVideo();
				}
			}
		})));
		kan.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Tapping through the guide removes it and saves teach to record slot 3 with
				// isgoshop set, so getGroup skips the guide on later opens.
				if (gGroupEx != null) {
					gGroupEx.remove();
					gGroupEx.clear();
					MyData.teach.setIsgoshop(true);
					GRecord.writeRecord(3, MyData.teach);
				}
				MyUITools.showViodelAd(new ShowAdCallBack() {

					@Override
					public void success() {
						// On a completed video: grant 10 diamonds, 10 power and 888 gold, then
						// start a 3600-second cooldown and rebuild so the button greys out at
						// once.
						FreeGift.freeAdCancel();
						MyData.gameData.addDiamond(10);
						MyData.gameData.addPower(10);
						MyData.gameData.addGold(888);
						MyHit.hint("获得金币X888,钻石X10,体力X10", Color.WHITE, 25);
						// 3600 seconds displays as 01:00:00 through secondToTime.
						MyData.shopADtime = 3600;
						addLookVideo();
					}

					@Override
					public void fail() {
					}

					@Override
					public void cancel() {
					}
				}, 1);
			}
		});

		// While the cooldown is positive the timer and refresh label are shown and the button is
		// dimmed and untouchable; the timer only ticks in this case, since only then is it
		// attached.
		if (MyData.shopADtime > 0) {
			videoEx.addActor(time);
			videoEx.addActor(shuaxin);
			kan.setColor(0.8f, 0.8f, 0.8f, 1);
			kan.setTouchable(Touchable.disabled);
		}
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(152, 410, videoEx);
	}

	/**
	 * 广告按钮引导
	 */
	public void addADTeach() {
		gGroupEx = new GGroupEx();

		// The blocker actors have no listeners, so taps on them bubble here; touchDown returns
		// true so touchUp is delivered and the guide is dismissed.
		gGroupEx.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				gGroupEx.remove();
			}
		});

		float x = 152;
		float y = 410;
		MyImage image_black = new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BLACK], x, y, 4);
		image_black.setTouchable(Touchable.disabled);

		// 遮挡按钮周围区域的四块触摸层
		Actor actor1 = new Actor();
		Actor actor2 = new Actor();
		Actor actor3 = new Actor();
		Actor actor4 = new Actor();

		// Leaves a 60 by 60 hole around the button at (152, 410): actor1 spans y 0 to 380, actor2
		// x 0 to 122, actor3 x 182 to 848, and actor4 y 440 to 480, so taps in the hole reach the
		// video button beneath.
		actor1.setBounds(0, 0, 848, y - 30);
		actor2.setBounds(0, y - 30, x - 30, 60);
		actor3.setBounds(x + 30, y - 30, 848 - (x + 30), 60);
		actor4.setBounds(0, y + 30, 848, 480 - (y + 30));

		gGroupEx.addActor(image_black);
		gGroupEx.addActor(actor1);
		gGroupEx.addActor(actor2);
		gGroupEx.addActor(actor3);
		gGroupEx.addActor(actor4);

		SpineActor rolePlayer = new SpineActor(MyUITools.roleInset[2]);
		rolePlayer.setPosition(630, 150);
		gGroupEx.addActor(rolePlayer);

		MyImage base = new MyImage(PAK_ASSETS.IMG_JIAOXUE006, 754, 280, 4);
		gGroupEx.addActor(base);
		base.setScaleX(0.5f);

		Label nameLabel = new Label("点击广告得好礼，每天可领取3次", new Label.LabelStyle(MyAssets.font, new Color(0xFF6600FF)));
		nameLabel.setPosition(400, 260);
		gGroupEx.addActor(nameLabel);

		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(152, 410, gGroupEx);

		// Added last so it draws and hit-tests above every other shop actor.
		group.addActor(gGroupEx);
	}

	/**
	 * 秒转换时制
	 *
	 * @param second
	 *            秒数
	 * @return
	 */
	private String secondToTime(long second) {
		// Example: 3725 gives 1 hour, 125 left, 2 minutes, 5 seconds, shown as 01:02:05.
		long hours = second / 3600;
		long secondsOfHour = second % 3600;
		long minutes = secondsOfHour / 60;
		long seconds = secondsOfHour % 60;

		String hS = "";
		String mS = "";
		String sS = "";

		// Each part gets a leading zero below 10; 100 hours or more prints three hour digits.
		if (hours < 10)
			hS = "0";

		if (minutes < 10)
			mS = "0";

		if (seconds < 10)
			sS = "0";

		return hS + hours + ":" + mS + minutes + ":" + sS + seconds;
	}

	/**
	 * 左右切换按钮添加
	 */
	public void addButtons() {
		// 左右箭头
		MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0), 35, 280, "left", 4);
		// The names "left" and "right" are what MyInputListener dispatches on.
		MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1), 810, 280, "right", 4);
		// 添加
		group.addActor(button_left);
		group.addActor(button_right);
	}

	/**
	 * 初始化图组
	 */
	public Group initGift(int X, int Y, int index, Group group) {
		// The group parameter shadows the field, so everything here lands in the passed group
		// (group_shop from getGroup).
		int backgroud_id = index;
		int title_id = 0;
		// Every index above 1 maps to background entry 2; for example, gift 5 gets background 2
		// and title 0.
		if (index > 1) {
			backgroud_id = 2;
		}
		if (index > 1 && index < 4) {
			title_id = GameSpecial.isNoSdk ? 0 : 0;
		} else if (index > 3 && index < 7) {
			title_id = GameSpecial.isNoSdk ? 0 : 0;
		} else if (index > 6) {
			title_id = 2;
		}
		// Rewrites the static tables so gifts 4 to 6 show 25, 45 and 65 diamonds for 10000, 20000
		// and 30000 gold, matching the isNoSdk branches in MyInputListener.
		if(GameSpecial.isNoSdk){
			gift_image[4] = PAK_ASSETS.IMG_SHOP14;
			gift_image[5] = PAK_ASSETS.IMG_SHOP13;
			gift_image[6] = PAK_ASSETS.IMG_SHOP13;
			
			price[4] = 25;
			price[5] = 45;
			price[6] = 65;
			
			propNum[4] = 10000;
			propNum[5] = 20000;
			propNum[6] = 30000;
		}
		MyImage image_gift_backgroud = new MyImage(MyAssetsTools.getRegion(gift_backgroud_image[backgroud_id]), X, Y, 4);

		image_gift_backgroud.setTouchable(Touchable.enabled);
		MyImage image_gift_title = new MyImage(MyAssetsTools.getRegion(gift_title_image[title_id]), X, Y - 135, 4);
		MyImage image_gift_diamonds = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP11), X, Y - 110, 4);
		// The diamond count is only added for gift index 1.
		GNumSprite diamondsNumber = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), diamondsNum[index], "", 0, 4);
		diamondsNumber.setPosition(X + 30, Y - 110);
		MyImage image_gift = new MyImage(MyAssetsTools.getRegion(gift_image[index]), X, Y - 20, 4);
		// 项目数量
		GNumSprite prop_Num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "X" + propNum[index], "X", -2, 4);
		prop_Num.setPosition(X + 4, Y + 78);

		// The button's name is the gift index as text, which MyInputListener compares against "0"
		// to "8".
		MyImgButton button_price = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP4), X, Y + 121, index + "", 4);

		GNumSprite gift_price = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11), price[index], "", -4, 4);
		gift_price.setPosition(X - 12, Y + 119);
		MyImage image_yuan;
		// Gifts 2, 3, 7 and 8 always show the diamond icon; 4 to 6 show it only under isNoSdk,
		// otherwise the other icon at X + 18.
		if (index == 2 || index == 3 || index == 7 || index == 8) {
			image_yuan = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), X + 30, Y + 119, 4);// 钻石
		} else {
			if(GameSpecial.isNoSdk){
				image_yuan = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), X + 30, Y + 119, 4);
			}else{
				image_yuan = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP5), X + 18, Y + 119, 4);// 元
			}
			
		}

		group.addActor(image_gift_backgroud);
		// Index 1 shows a diamond count instead of a title, gift image and quantity.
		if (index > 1) {
			group.addActor(image_gift_title);
		}
		if (index == 1) {
			group.addActor(image_gift_diamonds);
			group.addActor(diamondsNumber);
		}

		if (index > 1) {
			group.addActor(image_gift);
			group.addActor(prop_Num);
		}

		group.addActor(button_price);

		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(button_price.getX(), button_price.getY(), group);
		group.addActor(gift_price);
		group.addActor(image_yuan);

		// Attached on each call to the passed group, with 8 * 184 = 1472 as the second argument
		// when the video panel is shown and 7 * 184 = 1288 otherwise.
		group.addListener(MyUItools.getMoveListener(group, (isAD ? 8 : 7) * 184, 740, 5, true));

		return group;
	}

	/***
	 * 根据位置ID设置初始滚动位置
	 * 
	 * @param i
	 */
	public void scrollToPosition(int i) {
		// Each preset pairs an offset with a gift_index so arrow taps continue near that spot;
		// preset 3 sits at -916, and one left tap then moves to 4 * 186 = -744.
		switch (i) {
		case 0:
			gift_index = 0;
			group_shop.setPosition(0, 0);
			break;
		case 1:
			gift_index = 2;
			group_shop.setPosition(-369, 0);
			break;
		case 2:
			gift_index = 4;
			group_shop.setPosition(-734, 0);
			break;
		case 3:
			gift_index = 5;
			group_shop.setPosition(-916, 0);
			break;
		default:
			break;
		}

	}

	/**
	 * 点击左右切换更新界面
	 * 
	 * @param i
	 */
	public void leftAndRightPosition(int i) {
		// Example: gift_index 3 gives x = -558.
		group_shop.setPosition(0 - i * 186, 0);
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted, so touchUp runs for single-finger taps.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float tempX, float tempY, int pointer, int button) {
			Actor tempActor = event.getTarget();
			// Actors without a name, such as backgrounds and particles, are ignored.
			String index = tempActor.getName();
			if (index == null || pointer > 1)
				return;
			if (index.equals("left")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				gift_index--;
				// Stepping left from 0 stays at 0.
				gift_index = Math.max(gift_index, 0);
				leftAndRightPosition(gift_index);
			} else if (index.equals("right")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				gift_index++;
				// Capped at 5, the farthest offset, 5 * 186 = -930.
				gift_index = Math.min(5, gift_index);
				leftAndRightPosition(gift_index);
			} else if (index.equals("0")) {
				// 打开弹窗
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// When getAB() returns 0 a confirmation dialog opens with lbid naming the package;
				// otherwise the payment request goes straight out through GMessage.
				if (GMain.payInter.getAB() == 0) {
					MySureDialog.lbid = 0;
					group.addActor(new MySureDialog());
				} else {
					GMessage.send(GMessage.PP_CZLB);
				}
			} else if (index.equals("1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (GMain.payInter.getAB() == 0) {
					MySureDialog.lbid = 1;
					group.addActor(new MySureDialog());
				} else {
					GMessage.send(GMessage.PP_HHLB);
				}
			} else if (index.equals("2")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Trades 15 diamonds for 5000 gold; with too few diamonds only a hint shows and
				// nothing changes.
				if (MyData.gameData.getDiamond() >= 15) {
					MyData.gameData.addDiamonds(-15);
					MyData.gameData.addGolds(5000);
					// Saves gameData to record slot 0 after the exchange.
					GRecord.writeRecord(0, MyData.gameData);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得金币X5000", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				}

			} else if (index.equals("3")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (MyData.gameData.getDiamond() >= 130) {
					MyData.gameData.addDiamonds(-130);
					MyData.gameData.addGolds(50000);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得金币X50000", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				}

			} else if (index.equals("4")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Under isNoSdk gifts 4 to 6 are diamond-for-gold trades using the rewritten table
				// values; otherwise they go through the payment path with lbid 2, 3 and 4.
				if (GameSpecial.isNoSdk) {
					if (MyData.gameData.getDiamond() >= 25) {
						MyData.gameData.addDiamonds(-25);
						MyData.gameData.addGolds(10000);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X10000", Color.WHITE, 75);
					} else {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					}

				} else {
					if (GMain.payInter.getAB() == 0) {
						MySureDialog.lbid = 2;
						group.addActor(new MySureDialog());
					} else {
						GMessage.send(GMessage.PP_DIAMOND1);
					}
				}
			} else if (index.equals("5")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (GameSpecial.isNoSdk) {
					if (MyData.gameData.getDiamond() >= 45) {
						MyData.gameData.addDiamonds(-45);
						MyData.gameData.addGolds(20000);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X20000", Color.WHITE, 75);
					} else {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					}

				} else {
					if (GMain.payInter.getAB() == 0) {
						MySureDialog.lbid = 3;
						group.addActor(new MySureDialog());
					} else {
						GMessage.send(GMessage.PP_DIAMOND2);
					}
				}
			} else if (index.equals("6")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (GameSpecial.isNoSdk) {
					if (MyData.gameData.getDiamond() >= 65) {
						MyData.gameData.addDiamonds(-65);
						MyData.gameData.addGolds(30000);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("成功获得金币X30000", Color.WHITE, 75);
					} else {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
					}

				} else {
					if (GMain.payInter.getAB() == 0) {
						MySureDialog.lbid = 4;
						group.addActor(new MySureDialog());
					} else {
						GMessage.send(GMessage.PP_DIAMOND3);
					}
				}
			} else if (index.equals("7")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Gifts 7 and 8 trade diamonds for power: 20 for 10 and 180 for 100.
				if (MyData.gameData.getDiamond() >= 20) {
					MyData.gameData.addDiamonds(-20);
					MyData.gameData.addPowers(10);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得体力X10", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				}

			} else if (index.equals("8")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if (MyData.gameData.getDiamond() >= 180) {
					MyData.gameData.addDiamonds(-180);
					MyData.gameData.addPowers(100);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得体力X100", Color.WHITE, 75);
				} else {
					MyHit.hint("钻石不足", Color.WHITE, 75);
				}
			}
		}
	}
}
