/*
 * Shows a modal panel of seven reward rows that exchange collected glyph counters for diamonds.
 * init() builds a full-screen input-blocking mask, a close button and a clipped, draggable column
 * of rows, each built by addbar(). judgeCanGet() decides from the counters returned by
 * getFontShujia() whether a row's button claims, and removeFont() spends those counters. After any
 * row tap the panel stores its scroll offset in the static shujiafontY, removes itself and adds a
 * fresh instance, so every row is rebuilt from the updated counters at the same scroll position.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class ShuJiaFont extends MyGroup {

	GShapeSprite mengban;
	/**
	 * Scroll offset of group2 carried from one instance to the next so the rebuilt panel opens
	 * where the old one was; it starts at 0 and exit() puts it back to 0.
	 */
	public static float shujiafontY;
	Group group2;

	@Override
	public void init() {
		mengban = new GShapeSprite();
		// Covers the whole 848x480 screen and is made touchable so taps on anything beneath the
		// panel are swallowed while it is open.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 100, "close", 4);
		close.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.remove();
				mengban.clear();
				// The mask is removed separately because it is a direct child that must leave the
				// stage along with this group.
				remove();
				clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);// 界面关闭按钮声音
				return true;
			}
		});

		MyImage black = new MyImage(PAK_ASSETS.IMG_GONGGAO001, 424, 210, 4);
		MyImage top = new MyImage(PAK_ASSETS.IMG_YUANDAN00, 424, 95, 4);
		MyImage cracker = new MyImage(PAK_ASSETS.IMG_JIZI02, 424, 140, 4);

		Group group = new Group();
		group.addActor(black);
		group.addActor(top);
		GClipGroup group1 = new GClipGroup();
		// Only the part of the row column inside this 560x267 window is drawn, so rows scrolled
		// outside it are hidden.
		group1.setClip(134, 118, 560, 267);
		group2 = new Group();
		group1.addActor(group2);
		// An invisible 848x848 touchable actor gives group2 a large hit area, so dragging works on
		// the gaps between rows as well as on the rows.
		Actor actor = new Actor();
		actor.setTouchable(Touchable.enabled);
		actor.setBounds(0, 0, 848, 848);
		group2.addActor(actor);
		// Restores the previous scroll offset; it is 0 on a first open or after exit().
		group2.setPosition(0, shujiafontY);
		// The reward passed here must equal the amount removeFont() adds for the same step, since
		// one list is shown and the other is recorded; the step also picks the judgeCanGet() rule
		// and the row's height.
		addbar(30, new int[] { PAK_ASSETS.IMG_YUANDAN03 }, 0, group2);
		addbar(30, new int[] { PAK_ASSETS.IMG_YUANDAN04 }, 1, group2);
		addbar(50, new int[] { PAK_ASSETS.IMG_YUANDAN05 }, 2, group2);
		addbar(50, new int[] { PAK_ASSETS.IMG_YUANDAN06 }, 3, group2);
		addbar(80, new int[] { PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04 }, 4, group2);
		addbar(120, new int[] { PAK_ASSETS.IMG_YUANDAN05, PAK_ASSETS.IMG_YUANDAN06 }, 5, group2);
		addbar(300, new int[] { PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04, PAK_ASSETS.IMG_YUANDAN05, PAK_ASSETS.IMG_YUANDAN06 }, 6, group2);
		group2.addListener(MyUItools.getMoveListener(group2, 654, 435, 5, false));

		addActor(group);
		addActor(group1);
		addActor(cracker);
		addActor(close);
	}

	/**
	 * Each row sits 70 px below the previous one, with its y computed as step * 70 plus an offset.
	 * For step 6 the background is at y 536 and the four glyphs at x 202, 247, 292 and 337.
	 */
	private void addbar(final int rewardNum, final int[] font, final int step, Group group) {
		MyImage jiangli = new MyImage(PAK_ASSETS.IMG_YUANDAN02, 193, (step * 70 + 116), 0);
		jiangli.setTouchable(Touchable.enabled);
		group.addActor(jiangli);
		for (int i = 0; i < font.length; i++) {
			MyImage shu = new MyImage(font[i], 45 * i + 202, step * 70 + 127, 0);
			group.addActor(shu);
		}

		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIZI11), "X" + rewardNum, "X", 0, 4);
		num.setPosition(512, step * 70 + 150);
		// The result is captured once when the row is built, so the button's image and behaviour
		// stay fixed until the panel is rebuilt after a tap.
		final boolean canGet = judgeCanGet(step);
		MyImgButton get;
		if (canGet) {
			get = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, step * 70 + 150, "", 4);
		} else {
			get = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, step * 70 + 150, "", 4);
		}
		get.setOrigin(get.getWidth() / 2, get.getHeight() / 2);
		get.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (canGet) {
					MyData.gameData.addDiamond(rewardNum);
					removeFont(step);
					MyHit.hint("恭喜：获得" + rewardNum + "钻石!", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("还没收集到这个字哦~~", new Color(Color.WHITE), 25);
				}
				// Saved before this group is removed, so the replacement instance built just below
				// reads the current drag position in init().
				shujiafontY = group2.getY();
				mengban.remove();
				remove();
				// The panel is rebuilt on every tap, claimed or not, because each row's canGet and
				// button image were computed when it was built and would otherwise go stale.
				GStage.addToLayer(GLayer.top, new ShuJiaFont());
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// 按钮声音
				return true;
			}
		});
		group.addActor(num);
		group.addActor(get);
	}

	/**
	 * Row ids 0 to 3 need counter 0 to 3 above zero, id 4 needs counters 0 and 1, id 5 needs
	 * counters 2 and 3, and id 6 needs all four; any other id returns false.
	 */
	private boolean judgeCanGet(int id) {
		int[] fontNum = MyData.gameData.getFontShujia();
		switch (id) {
		case 0:
			if (fontNum[0] > 0)
				return true;
			break;
		case 1:
			if (fontNum[1] > 0)
				return true;
			break;
		case 2:
			if (fontNum[2] > 0)
				return true;
			break;
		case 3:
			if (fontNum[3] > 0)
				return true;
			break;
		case 4:
			if (fontNum[0] > 0 && fontNum[1] > 0)
				return true;
			break;
		case 5:
			if (fontNum[2] > 0 && fontNum[3] > 0)
				return true;
			break;
		case 6:
			if (fontNum[0] > 0 && fontNum[1] > 0 && fontNum[2] > 0 && fontNum[3] > 0)
				return true;
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Mirrors judgeCanGet(): it decrements each counter that the row required and adds that row's
	 * diamond amount (30, 30, 50, 50, 80, 120 or 300) to the fontReward total, and does nothing
	 * for other ids.
	 */
	private void removeFont(int id) {
		switch (id) {
		case 0:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 30);
			break;
		case 1:
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 30);
			break;
		case 2:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 50);
			break;
		case 3:
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 50);
			break;
		case 4:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 80);
			break;
		case 5:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 120);
			break;
		case 6:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 300);
			break;
		default:
			break;
		}
	}

	@Override
	public void exit() {
		// Resetting the static offset makes the next panel built after exit() start scrolled to
		// the top.
		shujiafontY = 0;
	}
}
