/*
 * Loading screen. init shows a black backdrop, a centred image, a progress percentage, a text
 * label and tips on the top layer, then starts asset loading. Each run call advances
 * GAssetsManager. Once progress reaches 100 and loading is finished, run frees the group, fetches
 * the map atlas, sets up particles and cloud data, and switches to MyCoverScreen. init also
 * converts MyZP.loadTime to seconds and registers a "giftPop" update service that counts giftTime
 * down while jifeiSuccess is set.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZhongGaoScreen extends GScreen{

	private GGroupEx group_zhonggao;
	
	/** 是否完成缴费 */
	public static boolean jifeiSuccess = false;
	
	/**
	 * giftTime is the running countdown, and giftTimeDelta is the value it is reset to.
	 */
	public static float giftTime = 0;
	public static float giftTimeDelta = 0;

	private Label label_load;
	
	private GClipGroup clip_progress;

	/**
	 * 进度条
	 */
	private float progressNum = 0;
	
	/**
	 * 进度条宽度
	 */
	private int progressWidth = 1;
	
	/**
	 * 加载显示 
	 */
	private Label label_progressNum;
	
	private float loadTime;
	
	/**
	 * 延迟结束后置为 true
	 */
	private boolean canturn ;
	
	@Override
	public void init() {
		// Must come before the next line, which overwrites MyZP.loadTime with seconds. For
		// example, loadTime 5000 gives giftTime = giftTimeDelta = 5+10 = 15, and then
		// MyZP.loadTime = 5 + 10 = 15.
		giftTime = giftTimeDelta = MyZP.loadTime/1000+ 10;
		MyZP.loadTime=MyZP.loadTime/1000+MyZP.loadMinTime;
		loadTime=MyZP.loadTime;
		 group_zhonggao=new GGroupEx();
		MyImage image_zhonggao=new MyImage("zhonggao.png",424,240,4);
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(Color.BLACK));
		
		Action action_delay=Actions.delay(3);
		Action action_trun=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canturn = true;
				return true;
			}
		});
		// After a 3 s delay, canturn becomes true; the action runs once attached to the group
		// below.
		Action action=Actions.sequence(action_delay,action_trun);
		//进度条
		label_load = new Label("", new Label.LabelStyle(
				MyAssets.font, Color.WHITE));
		// Centres the label horizontally on x = 424, the same x as the image.
		label_load.setPosition(424-label_load.getWidth()/2, 420);
		//加载百分比
		label_progressNum = new Label(""+progressNum,
				new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_progressNum.setPosition(20, 440);
		//将进度条装进剪切盒
		clip_progress = new GClipGroup();
		// The clip starts 1 px wide; run resets its width to progressWidth every frame.
		clip_progress.setClip(label_load.getX(),
				label_load.getY(), 1, label_load.getHeight() + 20);
		clip_progress.addActor(label_load);
		
		int i=(int)(Math.random()*10);
		Label label = new Label("出版服务单位：示例出版单位    著作权人：示例网游工作室  \r\n批准文号：新广出审[2016]4929号            出版物号：ISBN 978-7-7979-3469-5", new Label.LabelStyle(
				MyAssets.font, Color.WHITE));
		label.setFontScale(0.7f);
		label.setPosition(175, 370);
		
		group_zhonggao.addAction(action);
		group_zhonggao.addActor(mengban);
		group_zhonggao.addActor(image_zhonggao);
		group_zhonggao.addActor(label_progressNum);
		group_zhonggao.addActor(label);
		group_zhonggao.addActor(MyloadingScreen.tips());
		GStage.addToLayer(GLayer.top, group_zhonggao);
		
		// Queues the loads; GAssetsManager.update in run advances them frame by frame.
		loadAssets();
		MyUITools.screenCurrentID=MyUITools.ScreenID.MyZhongGao;
		MyUITools.screenLastID=MyUITools.ScreenID.MyZhongGao;
		
		updateGift();
	}
	
	private void loadAssets() {
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		MyAssets.loadGameData();
		MyAssets.loadGameAssets();
		
		// When GameSpecial.isSouGou is set, the TYLB flag in game data is set at load time.
		if(GameSpecial.isSouGou){
			MyData.gameData.setGetTYLB(true);
		}
		
	}
	
	@Override
	public void run() {
		GAssetsManager.update();
		progressNum = GAssetsManager.getProgress();
		// A negative progress value counts as complete: -1 becomes 100 and the label shows 100%.
		if (progressNum < 0)
			progressNum = 100;
		label_progressNum.setText("加载中" + (int) progressNum + "%");
		
		if(progressWidth>label_load.getWidth()){
			progressWidth=1;
		}
		
		// MyZP.loadTime is in seconds by now, so each frame subtracts its delta.
		MyZP.loadTime-=GStage.getDelta();
		
		clip_progress.setClip(label_load.getX(), 
					label_load.getY(), progressWidth, 30);
		
		
		// Needs both conditions, so a forced 100 still waits for isFinished.
		if (progressNum >= 100 && GAssetsManager.isFinished()) {
			// The mapObjects atlas is read only here, after loading has finished.
			group_zhonggao.free();
			MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
			MyParticleTools.initUIparticle();
			MyParticleTools.initGAMEparticle();
			GameSpecial.initCloudNew();
			setScreen(new MyCoverScreen());
		}
	}

	@Override
	public void dispose() {
		group_zhonggao.remove();
		group_zhonggao.clear();
		GStage.clearAllLayers();
	}
	
	@Override
	public boolean gLongPress(float x, float y) {
		// A long press inside x 400–460, y 50–150 replaces MyData.teach with a MyTeachGroup built
		// from eight true arguments.
		if(x>400&&x<460&&y>50&&y<150){
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true);
		}
		return super.gLongPress(x, y);
	}
	
	/**
	 * 整合所有方法，监听用
	 */
	@Override
	public void exitAction(boolean isBack) {
		// Only counts back presses and navigates nowhere: the first back sets backNum to 1, and
		// later backs are ignored.
		if (backNum<1||!isBack){
			
			if(isBack) backNum++;
		}
	}
	
	static private void updateGift() {
		// Registered under the key "giftPop". While jifeiSuccess is true, giftTime falls by each
		// delta. At zero or below, the flag is cleared and giftTime is reloaded, e.g. to 15.
		// MyZP.init only builds its overlay while this flag is false.
		GStage.registerUpdateService("giftPop", new GStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				if(jifeiSuccess){
					giftTime-=delta;
					if(giftTime <= 0){
						jifeiSuccess = false;
						giftTime = giftTimeDelta;
					}
				}
				return false;
			}
		});
	}
}
