/*
 * Loading screen shown before a run. `init` builds a background, a progress label and a random tip
 * on the map layer. `run` advances the asset manager each frame and shows the lower of real
 * progress and elapsed-time progress. It switches to `MyRank` once `LOAD_TIME` has passed and
 * loading is finished. The static `costPower` is the shared power check the map screens call
 * before starting a run.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;

/**
 * 开局前的加载界面: 加载进度和一条小提示, 至少显示 LOAD_TIME 秒, 然后开始跑.
 */
public class MyloadingScreen extends GScreen {

	/**
	 * Minimum seconds on screen, even when assets are already loaded.
	 */
	private static final float LOAD_TIME = 0.6f;

	private static String[] tips = { "点击跳跃键跳过矮的障碍", "按住下蹲键从高的障碍下方通过", "在空中再点一次跳跃键可以二段跳",
			"收集金币可以提高分数", "到达终点即可过关", "完成关卡的三个任务可以获得三颗星", "撞到障碍会失去一颗生命",
			"冲刺时可以穿过所有障碍", "碰到宝箱可以参加夺宝", "升级角色可以增加生命" };

	/** 随机一条提示, 放在屏幕下方 **/
	public static Actor tips() {
		// `Math.random()` is in [0, 1), so the index always lies between 0 and `tips.length − 1`.
		Label label = new Label("小提示: " + tips[(int) (Math.random() * tips.length)],
				new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label.setPosition(424 - label.getWidth() / 2, 430);
		return label;
	}

	/** 从地图开跑花1体力 (结算的重新开始自己扣); 体力不足时提示, 不开跑 **/
	public static boolean costPower() {
		if (MyData.gameData.getPower() < 1) {
			MyHit.hint("体力不足", Color.WHITE, 25.0F);
			return false;
		}
		// One power is spent only after the check passes.
		MyData.gameData.addPowers(-1);
		return true;
	}

	private Group group;
	private Label label_progress;
	private float time;

	@Override
	public void init() {
		// Each visit allows one back action again.
		backNum = 0;
		group = new Group();
		group.addActor(new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BG], 0, 0, 0));
		label_progress = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_progress.setPosition(20, 440);
		group.addActor(label_progress);
		group.addActor(tips());
		GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void run() {
		GAssetsManager.update();
		time += GStage.getDelta();
		// The lower of the two values is shown; for example, at 0.3 s the time part is 50, so 50%
		// appears even if assets report more.
		int progress = (int) Math.min(GAssetsManager.getProgress(), 100 * time / LOAD_TIME);
		label_progress.setText("加载中" + progress + "%");
		// Both the minimum time and finished loading are required.
		if (time >= LOAD_TIME && GAssetsManager.isFinished())
			setScreen(new MyRank());
	}

	@Override
	public void dispose() {
		// Removes the group and clears every layer, so nothing from this screen stays under
		// `MyRank`.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
}
