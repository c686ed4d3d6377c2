/*
 * Inferno level map: a fixed 5×3 grid of `MyGameData.INFERNO_NUM` tiles, built from the saved open
 * flags and best stars, with the menu bar drawn on top. A tap on "infernoN" spends one power, sets
 * inferno mode and the level ID in `MyGamePlayData`, and goes to `MyloadingScreen`. If the open
 * flag read for that level is 0, a `MyInfernoPlot` story is shown first. Other names fall through
 * to the menu bar handling.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 炼狱关卡地图：关卡 "inferno1".."inferno15"，开放的可点；未通关的关卡先放剧情，再进入炼狱模式的奔跑。
 * 没有滑动的内容组，离开时立即换界面
 */
public class MyInfernoMapScreen extends MyMenuBarScreen {

	public MyInfernoMapScreen() {
		super(MyUITools.ScreenID.MyInferno);
	}

	@Override
	public void init() {
		// `initDialog` runs after `initMenuBar`, so the tiles are added over the bar; the next
		// step puts the bar back in front.
		super.init();
		// 菜单栏盖在关卡之上
		group.findActor("menuBar").toFront();
	}

	@Override
	public void initBackGround() {
		group.addActor(new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_INFERNO00], 0, 0, 0));
	}

	/** 5列3行的关卡，下标i为关卡i+1；开放的是按钮，锁住的盖锁，下方显示最好星数 **/
	@Override
	public void initDialog() {
		for (int i = 0; i < MyGameData.INFERNO_NUM; i++) {
			// Column is `i % 5` and row is `i / 5`; for example `i = 7` gives column 2, row 1, so
			// x = 154 + 270 = 424 and y = 145 + 110 = 255.
			float x = 154 + i % 5 * 135;
			float y = 145 + i / 5 * 110;
			// A flag of 1 makes a tappable button; anything else shows the tile with a lock image
			// drawn over it.
			if (MyData.gameData.getInfernoOpen()[i] == 1) {
				group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO05), x, y, "inferno" + (i + 1), 4));
			} else {
				group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO05), x, y, 4));
				group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO06), x, y, 4));
			}
			GNumSprite num_level = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), i + 1, "", -2, 4);
			num_level.setPosition(x, y);
			group.addActor(num_level);
			// Stars sit 30 apart starting at x − 30, so three stars are centred on the tile at x −
			// 30, x and x + 30.
			for (int j = 0; j < MyData.gameData.getInfernoStar()[i]; j++) {
				group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO07), x - 30 + j * 30, y + 45, 4));
			}
		}
	}

	/** 炼狱模式的第id关 (任务由MyRank按关卡定)，经加载界面开跑 **/
	private void startRank(int id) {
		// Power is spent before anything else; when it is short, `costPower` shows the hint and
		// nothing changes.
		if (!MyloadingScreen.costPower())
			return;
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyGamePlayData.infernoRankID = id;
		// 还没通关的关卡先讲剧情，剧情结束后开跑
		if (MyData.gameData.getInfernoOpen()[id] == 0) {
			GStage.addToLayer(GLayer.top, new MyInfernoPlot(MyData.plotData.get(id - 1)) {
				@Override
				public void change() {
					// Called when the story ends, so loading starts only after it.
					setScreen(new MyloadingScreen());
				}
			});
		} else {
			setScreen(new MyloadingScreen());
		}
	}

	@Override
	protected void touch(String index) {
		if (index.startsWith("inferno")) {
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			// `substring(7)` drops the seven letters of "inferno", e.g. "inferno12" gives 12.
			startRank(Integer.parseInt(index.substring(7)));
		} else {
			super.touch(index);
		}
	}
}
