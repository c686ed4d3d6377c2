package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 炼狱关卡地图：关卡 "inferno1".."inferno15"，开放的可点；未通关的关卡先放剧情，再进入炼狱模式的奔跑
 */
public class MyInfernoMapScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		initMenuBar();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyInferno;
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}

	@Override
	public void initBackGround() {
		group.addActor(new MyImage(PAK_ASSETS.imageNameStr[647], 0, 0, 0));
	}

	/** 5列3行的关卡，下标i为关卡i+1；开放的是按钮，锁住的盖锁，下方显示最好星数 **/
	@Override
	public void initDialog() {
		for (int i = 0; i < MyGameData.INFERNO_NUM; i++) {
			float x = 154 + i % 5 * 135;
			float y = 145 + i / 5 * 110;
			if (MyData.gameData.getInfernoOpen()[i] == 1) {
				group.addActor(new MyImgButton(MyAssetsTools.getRegion(370), x, y, "inferno" + (i + 1), 4));
			} else {
				group.addActor(new MyImage(MyAssetsTools.getRegion(370), x, y, 4));
				group.addActor(new MyImage(MyAssetsTools.getRegion(371), x, y, 4));
			}
			GNumSprite num_level = new GNumSprite(MyAssetsTools.getRegion(443), i + 1, "", -2, 4);
			num_level.setPosition(x, y);
			group.addActor(num_level);
			for (int j = 0; j < MyData.gameData.getInfernoStar()[i]; j++) {
				group.addActor(new MyImage(MyAssetsTools.getRegion(372), x - 30 + j * 30, y + 45, 4));
			}
		}
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {
		if (backNum < 1) {
			if (isBack)
				backNum++;
		} else {
			if (isBack)
				return;
		}
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		MyUITools.goBack(this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
	}

	/** 炼狱模式的第id关 (任务由MyRank按关卡定)，经加载界面开跑 **/
	private void startRank(int id) {
		MyGamePlayData.modeType = MyConstant.ModeType.inferno;
		MyGamePlayData.infernoRankID = id;
		// 还没通关的关卡先讲剧情，剧情结束后开跑
		if (MyData.gameData.getInfernoOpen()[id] == 0) {
			GStage.addToLayer(GLayer.top, new MyInfernoPlot(MyData.plotData.get(id - 1)) {
				@Override
				public void change() {
					setScreen(new MyloadingScreen());
				}
			});
		} else {
			setScreen(new MyloadingScreen());
		}
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index == null || pointer > 1) {
				return;
			}
			if (index.equals("back")) {
				exitAction(false);
			} else if (index.equals("power") || index.equals("gold") || index.equals("diamond")) {
				MyShopDialog.positionID = index.equals("power") ? 3 : index.equals("gold") ? 1 : 2;
				setScreen(new MyShopScreen());
			} else if (index.equals("mission")) {
				setScreen(new MyTaskScreen());
			} else if (index.startsWith("inferno")) {
				GSound.playSound(84);
				startRank(Integer.parseInt(index.substring(7)));
			}
		}
	}
}
