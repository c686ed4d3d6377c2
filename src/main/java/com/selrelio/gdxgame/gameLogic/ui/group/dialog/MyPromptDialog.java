/*
 * Builds a modal yes/no prompt around the static text, which must be set before init. One listener
 * dispatches on the touched actor's name. "yes" calls MyUItools.setALLRun,
 * MyGameOver.gameOverRecord and MyRank.toCover in that order, without freeing this dialog; "no"
 * only frees it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 是/否提示框, 显示构造前设好的 text. "是": 结算这一局并回主菜单; "否": 关闭.
 */
public class MyPromptDialog extends MyGroup {

	public static String text;

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		Label label = new Label(text, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		// Centred on 424 using the label's own width.
		label.setPosition(424 - label.getWidth() / 2, 195);
		addActor(mengban);
		addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4));
		addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 95, 4));
		addActor(label);
		addActor(new MyImgButton(PAK_ASSETS.IMG_BUTTON35, 325, 330, "no", 4));
		addActor(new MyImgButton(PAK_ASSETS.IMG_BUTTON34, 540, 330, "yes", 4));
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer starts a touch, so only it reaches touchUp.
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Unnamed actors give null; the constant-first equals calls handle that.
				String index = event.getTarget().getName();
				if ("yes".equals(index)) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyUItools.setALLRun();
					MyGameOver.gameOverRecord();
					MyRank.toCover();
				} else if ("no".equals(index)) {
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					free();
				}
			}
		});
	}

	@Override
	public void exit() {
	}
}
