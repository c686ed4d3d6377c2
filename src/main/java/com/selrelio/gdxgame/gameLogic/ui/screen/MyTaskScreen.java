/*
 * Task screen. It shows four daily counters in the left column and four achievement values in the
 * right, read from `MyData` once when the screen is built. Arriving here completes the main-quest
 * tutorial step and saves it.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 任务界面：每日任务计数和成就
 */
public class MyTaskScreen extends MyMenuBarScreen {

	public MyTaskScreen() {
		super(MyUITools.ScreenID.MyTask);
	}

	@Override
	public void init() {
		super.init();
		// 宠物界面的引导指向任务按钮，到了这里这一步就完成
		if (!MyData.teach.isMainQuest()) {
			// The guide is removed, the step is marked done and the tutorial data is saved to
			// record slot 3, so this runs only on the first visit.
			MyData.teach.removeTeach();
			MyData.teach.setMainQuest(true);
			GRecord.writeRecord(3, MyData.teach);
		}
	}

	@Override
	public void initDialog() {
		Group group_task = new Group();
		group_task.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4));
		// The heading and counters are one array: entries 0–3 are the daily part and 4–7 the
		// achievements.
		String[] texts = { "每日任务", "今日通关普通关卡：" + MyData.dailyData.getNormalNum(),
				"今日通关炼狱关卡：" + MyData.dailyData.getInfernoNum(), "今日获得宠物：" + MyData.dailyData.getNewPetNum(),
				"成就", "累计奔跑距离：" + MyData.achieventData.getAchievementData(AchievementType.RunLength),
				"单局最高分：" + MyData.achieventData.getAchievementData(AchievementType.SingleScore),
				"获得宠物数：" + MyData.achieventData.getAchievementData(AchievementType.GetPet) };
		for (int i = 0; i < texts.length; i++) {
			Label label = new Label(texts[i], new Label.LabelStyle(MyAssets.font, Color.WHITE));
			// `i % 4` picks the row; for example `i = 5` gives x 470, y 140 + 60 = 200.
			label.setPosition(i < 4 ? 130 : 470, 140 + i % 4 * 60);
			group_task.addActor(label);
		}
		addContent(group_task);
	}

	/** 已在任务界面，任务按钮不响应 **/
	@Override
	protected void touch(String index) {
		// All other names go to the base, including back and the shop buttons.
		if (!index.equals("mission"))
			super.touch(index);
	}
}
