package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;

/**
 * 跑动中的道具效果. 冲刺: 速度加倍, 穿过障碍.
 */
public class MyGameItem {

	/** 冲刺剩余秒数, MyRankMap 每帧减少 **/
	float rushTime;

	/** 冲刺 time 秒 **/
	public void eatItem_rush(int time) {
		rushTime = time;
		GSound.playSound(PAK_ASSETS.SOUND_I_RUSH);
	}
}
