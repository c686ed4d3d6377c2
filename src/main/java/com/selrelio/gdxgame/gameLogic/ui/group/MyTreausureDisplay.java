/*
 * Grants random rewards and shows them. init draws one or ten MyLuck entries from the common or
 * rare id table, chosen by static flags set beforehand. It adds each reward through MyReward at
 * once and lays out a frame, icon and label for it. The panel scales in over 0.3 s, and its
 * confirm button only closes it, since everything is already granted.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;

/**
 * 开宝藏：显示并发放调用者已付费的奖励（普通一次，稀有十次），确定后关闭
 */
public class MyTreausureDisplay extends MyGroup {

	/** 稀有宝藏 **/
	public static boolean isRare;
	/** true 抽一次, false 抽十次 **/
	public static boolean isOneOrTen;

	/** 普通宝藏：金币、钻石、道具、少量精魄 (MyLuck id) **/
	private static int[] commonLuck = { 0, 1, 2, 3, 5, 6, 10, 11, 13, 14, 16, 17, 19, 20, 88 };
	/** 稀有宝藏：大份奖励、精魄和30个秘宝 **/
	private static int[] rareLuck = { 3, 4, 8, 9, 12, 15, 18, 21, 89, 90, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31,
			32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51 };

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);

		int num = isOneOrTen ? 1 : 10;
		for (int i = 0; i < num; i++) {
			MyLuck luck = MyLuck.getLuck(isRare ? rareLuck : commonLuck);
			MyReward.addReward(luck.getType(), luck.getNum());
			// 一个奖励在中间，十个分两行
			float x = num == 1 ? 424 : 164 + i % 5 * 130;
			// Ten rewards form a 5 × 2 grid: i = 7 sits at x 164 + 2 × 130 = 424, y 130 + 150 =
			// 280.
			float y = num == 1 ? 200 : 130 + i / 5 * 150;
			MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), x, y, 4);
			image_icon.setOrigin(image_icon.getWidth() / 2, image_icon.getHeight() / 2);
			// Fits the icon into 75 × 75: a 150 × 100 icon gets min(0.5, 0.75) = 0.5.
			image_icon.setScale(Math.min(75 / image_icon.getWidth(), 75 / image_icon.getHeight()));
			Label label = new Label(luck.getInfo() + "X" + luck.getNum(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
			label.setPosition(x - label.getWidth() / 2, y + 55);
			// Disabled, so it never becomes the event target.
			label.setTouchable(Touchable.disabled);
			addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), x, y, 4));
			addActor(image_icon);
			addActor(label);
		}
		addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON62), 424, 430, "treasureSure", 4));
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Claiming only the first pointer's touchDown means only that pointer receives
				// touchUp.
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if ("treasureSure".equals(event.getTarget().getName())) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					free();
				}
			}
		});
		GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
		// Scales around 424, 240, the centre of the 848 × 480 mask.
		setOrigin(424, 240);
		setScale(0);
		addAction(Actions.scaleTo(1, 1, 0.3f));
	}

	@Override
	public void exit() {
	}
}
