/*
 * Moves the role vertically each frame. act refreshes the squat timer from
 * MyRankUI.squatPressedIndex, integrates height under gravity and counts down hurtTime. It shows
 * these through the image's y scale, transparency and the group's y. MyRankMap reads h,
 * getBodyHeight, hurtTime and isShield for collisions and changes hearts and hurtTime on hits;
 * toJump starts airborne motion.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;

/**
 * 奔跑的角色: 跳跃(空中还可再跳一次), 下蹲(按住时, 松开后还蹲 SQUAT_TIME 秒), 生命.
 * 位置是脚下中点, 地面 y = GROUND_Y; h 是离地高度.
 */
public class MyRole extends Group {

	public static final float ROLE_X = 160, GROUND_Y = 400;
	static final float WIDTH = 60, HEIGHT = 90;
	static final float JUMP_SPEED = 900, GRAVITY = 2400, SQUAT_TIME = 0.7f, HURT_TIME = 1;

	float h, vy;
	private int jumps;
	private float squatTime;
	int hearts, maxHearts;
	/** 受伤后的无敌时间 **/
	float hurtTime;
	/** 护盾: 下一次撞到障碍不减生命 **/
	boolean isShield;
	private MyImage image;

	/** 生命 = getHpMin + 达到的等级门槛数 **/
	public MyRole(int roleId) {
		// hpMin 3 with thresholds {5, 10, 20} at level 12 gives 5 hearts.
		MyCharacter character = MyCharacter.roleData.get(roleId);
		maxHearts = character.getHpMin();
		for (int lev : character.getHpLevAdd()) {
			if (character.getLev() >= lev)
				maxHearts++;
		}
		hearts = maxHearts;
		image = new MyImage(MyAssets.mapObjectsAtlas.findRegion("role"), 0, 0, 5);
		image.setOrigin(image.getWidth() / 2, image.getHeight());
		addActor(image);
		setPosition(ROLE_X, GROUND_Y);
	}

	public void toJump() {
		// A third press before landing does nothing. Each jump replaces vy, so a second jump while
		// falling climbs again at 720.
		if (jumps < 2) {
			GSound.playSound(jumps == 0 ? PAK_ASSETS.SOUND_R_JUMP : PAK_ASSETS.SOUND_R_SECOND_JUMP_BOY);
			// 第二跳弱一些, 免得跳出屏幕
			vy = jumps == 0 ? JUMP_SPEED : JUMP_SPEED * 0.8f;
			jumps++;
		}
	}

	boolean isSquat() {
		// Squatting counts only on the ground, so holding squat in the air keeps the full body
		// height.
		return squatTime > 0 && h == 0;
	}

	/** 身体高度 **/
	float getBodyHeight() {
		return isSquat() ? HEIGHT / 2 : HEIGHT;
	}

	/** 复活: 满生命, 回到地面 **/
	void reset() {
		hearts = maxHearts;
		h = vy = 0;
		jumps = 0;
		// Revival grants HURT_TIME of invulnerability.
		hurtTime = HURT_TIME;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// While the key is held the timer stays full; after release the squat lasts 0.7 s more.
		if (MyRankUI.squatPressedIndex == 1)
			squatTime = SQUAT_TIME;
		else
			squatTime -= delta;
		// The first jump peaks near 900² / (2 × 2400) ≈ 169 pixels after about 0.375 s.
		if (jumps > 0) {
			h += vy * delta;
			vy -= GRAVITY * delta;
			if (h <= 0) {
				h = vy = 0;
				jumps = 0;
				GSound.playSound(PAK_ASSETS.SOUND_R_LANDING);
			}
		}
		hurtTime -= delta;
		image.setScaleY(isSquat() ? 0.5f : 1);
		image.getColor().a = hurtTime > 0 ? 0.5f : 1;
		// A higher h moves the role up the screen.
		setY(GROUND_Y - h);
	}
}
