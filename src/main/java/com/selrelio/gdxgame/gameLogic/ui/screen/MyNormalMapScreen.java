/*
 * Normal level map. `initDialog` lays `MyGameData.RANK_NUM` tiles along a zigzag in `group_map`
 * and scrolls it so the last open level is centred. A drag listener on the full-screen root group
 * moves the map sideways within bounds. `touch` ignores taps that ended a drag or come while
 * `isCanMove` is false. Otherwise it opens the inferno map, starts endless mode after spending
 * power, or sets the level and task and opens `MyPropScreen`. All of these call `setScreen`
 * directly, since there is no content group to slide.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankTask;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 普通关卡地图: RANK_NUM 个关卡排成一条可左右拖动的路, 开放的关卡可点 ("rank"+id), 下方是得到的星.
 * 另有炼狱 ("inferno") 和无尽 ("endless") 两个入口. isCanMove 为 false 时 (礼包弹出中) 不响应拖动和点击.
 * 没有滑动的内容组, 离开时立即换界面
 */
public class MyNormalMapScreen extends MyMenuBarScreen {

	/**
	 * Static so it can be switched from outside this screen; `init` resets it to true.
	 */
	public static boolean isCanMove = true;

	/**
	 * Horizontal spacing between tile centres.
	 */
	private static final int RANK_GAP = 140;

	private Group group_map;
	/**
	 * Set once a drag passes the threshold and cleared on each touch down, so the release after a
	 * drag is not taken as a tap.
	 */
	private boolean isDrag;

	public MyNormalMapScreen() {
		super(MyUITools.ScreenID.MyNoramlMap);
	}

	@Override
	public void init() {
		// 换界面时礼包随层一起清掉了，新的地图上没有礼包
		isCanMove = true;
		super.init();
		// Added after the base listener, so one touch reaches both drag and tap handling.
		group.addListener(new MyDragListener());
		// 整个界面大小: 按在关卡之间的空地上也由 group 接住, 可以拖动
		group.setSize(848, 480);
		// 菜单栏盖在关卡路之上
		group.findActor("menuBar").toFront();
	}

	/** 关卡路和两个入口; 地图先移到最后开放的关卡 **/
	@Override
	public void initDialog() {
		group_map = new Group();
		int last = 0;
		for (int i = 0; i < MyGameData.RANK_NUM; i++) {
			// Even indexes sit at y 190 and odd ones at y 290, giving the zigzag path.
			float x = 100 + i * RANK_GAP, y = i % 2 == 0 ? 190 : 290;
			if (MyData.gameData.getRankOpen()[i] == 1) {
				// After the loop this holds the highest index whose level is open.
				last = i;
				group_map.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL00), x, y, "rank" + (i + 1), 4));
			} else {
				group_map.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), x, y, 4));
			}
			GNumSprite num = new GNumSprite(PAK_ASSETS.IMG_NUMBER5, i + 1, -2, 4);
			num.setPosition(x, y);
			group_map.addActor(num);
			for (int j = 0; j < 3; j++) {
				// Three star slots at x − 30, x, x + 30; the first `getRankStar()[i]` of them use
				// the filled image.
				group_map.addActor(new MyImage(MyAssetsTools.getRegion(j < MyData.gameData.getRankStar()[i] ? PAK_ASSETS.IMG_NORMAL03 : PAK_ASSETS.IMG_NORMAL04), x + (j - 1) * 30, y + 65, 4));
			}
		}
		// Puts the last open tile at screen centre 424 and clamps to [`minX`, 0]. For example,
		// `last = 0` gives 324 and is clamped to 0; `last = 10` gives 424 − 1500 = −1076, kept if
		// `minX` is lower.
		group_map.setX(MathUtils.clamp(424 - (100 + last * RANK_GAP), minX(), 0));
		group.addActor(group_map);
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON39), 90, 430, "inferno", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON4), 758, 430, "endless", 4));
	}

	private float minX() {
		// The last tile centre is 100 + (RANK_NUM − 1) × 140, and the extra 100 is the right
		// margin; at this x the map's right edge meets the screen width 848.
		return 848 - (200 + (MyGameData.RANK_NUM - 1) * RANK_GAP);
	}

	/** 拖动过或礼包弹出中不响应点击 **/
	@Override
	protected void touch(String index) {
		if (isDrag || !isCanMove)
			return;
		if (index.equals("inferno")) {
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			// The inferno map costs nothing to open; power is spent there per level.
			setScreen(new MyInfernoMapScreen());
		} else if (index.equals("endless")) {
			// Endless mode spends one power here and goes straight to loading.
			if (!MyloadingScreen.costPower())
				return;
			GSound.playSound(PAK_ASSETS.SOUND_GUANKAKAISHI);
			MyGamePlayData.modeType = MyConstant.ModeType.endLess;
			MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
			setScreen(new MyloadingScreen());
		} else if (index.startsWith("rank")) {
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			// `substring(4)` drops "rank", e.g. "rank3" gives 3. No power is spent on this path
			// before `MyPropScreen` opens.
			MyGamePlayData.generalModeRankID = Integer.parseInt(index.substring(4));
			MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
			MyRank.generalModeTask = MyRankTask.get(MyGamePlayData.generalModeRankID);
			setScreen(new MyPropScreen());
		} else {
			super.touch(index);
		}
	}

	/** 左右拖动关卡路 **/
	class MyDragListener extends InputListener {
		private float startX, mapX;

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Stage coordinates stay fixed while the map moves, so `dx` is measured from where the
			// finger went down.
			startX = event.getStageX();
			mapX = group_map.getX();
			isDrag = false;
			return pointer == 0;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			float dx = event.getStageX() - startX;
			// Moves smaller than `MyUITools.dragThreshold` are ignored until a drag starts, so a
			// slightly moving tap still counts as a tap.
			if (!isCanMove || (!isDrag && Math.abs(dx) < MyUITools.dragThreshold))
				return;
			isDrag = true;
			// The map follows the finger from its position at touch down, clamped so neither end
			// leaves the screen.
			group_map.setX(MathUtils.clamp(mapX + dx, minX(), 0));
		}
	}
}
