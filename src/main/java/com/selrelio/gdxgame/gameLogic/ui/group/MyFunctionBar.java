/*
 * Builds the main menu's function bar and plays its entrance and exit animations. initButtons
 * creates a left column of image buttons that slide in from the left edge and grow from zero
 * scale. It also creates a right column of looping Spine gift-pack animations, each paired with an
 * invisible named rectangle, plus optional extra pack buttons and a start button that bounces up
 * from below. GameSpecial flags and saved MyData state decide which of these are staged. Each
 * frame, act moves three particle effects onto their buttons. exitAction plays the same motions in
 * reverse with matching delays.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

// 功能栏
public class MyFunctionBar extends MyGroup {

	/**
	 * These are static so changeButton and other classes can reach them without an instance. Each
	 * initButtons run overwrites button_tiyanlb and actor_tiyanlb, but it reassigns button_lb only
	 * when a pack case creates one.
	 */
	public static Actor actor_tiyanlb;
	public static SpineActor button_tiyanlb;
	public static MyImgButton button_lb;
	/**
	 * Entries are kept in stagger order, because a button's index in its list sets its animation
	 * duration in both initButtons and exitAction.
	 */
	private ArrayList<MyImgButton> list_leftButton;
	private ArrayList<MyImgButton> list_addLibao;
	private ArrayList<SpineActor> list_rightButton;
	/**
	 * Created in initButtons at the buttons' starting coordinates; act then keeps them on their
	 * buttons.
	 */
	private GParticleSprite particle_cornucopia;
	private GParticleSprite particle_magic;
	private GParticleSprite particle_start;

	@Override
	public void init() {
		initButtons();
	}

	@Override
	public void exit() {
	}

	@Override
	public void act(float delta) {
		// Each frame copies the named child's position and X scale onto its particle, so the
		// effect follows the button through the slide and scale animations.
		if (particle_cornucopia != null) {
			particle_cornucopia.setPosition(findActor("cornucopia").getX(),
					findActor("cornucopia").getY());
			particle_cornucopia
					.setScale(findActor("cornucopia").getScaleX());
		}

		if (particle_magic != null) {
			particle_magic.setPosition(findActor("treasure").getX(),
					findActor("treasure").getY());
			particle_magic.setScale(findActor("treasure").getScaleX());
		}

		if (particle_start != null) {
			particle_start.setPosition(findActor("startgame").getX(),
					findActor("startgame").getY());
			particle_start.setScale(findActor("startgame").getScaleX());
		}
		super.act(delta);
	}

	// 初始化按钮
	private void initButtons() {
		list_leftButton = new ArrayList<MyImgButton>();
		list_addLibao = new ArrayList<MyImgButton>();
		list_rightButton = new ArrayList<SpineActor>();

		MyImgButton button_character = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI005), -45, 107, "character",
				4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI006),
				-45, 190, "pet", 4);
		MyImgButton button_mount = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI007), -45, 270, "mount", 4);
		MyImgButton button_treasure = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI008), -45, 350, "treasure", 4);

		// A single effect group holds all three particles. It is added last, so it draws above
		// every button.
		GEffectGroup effect = new GEffectGroup();
		particle_magic = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_MIBAO).create(
				button_treasure.getX(), button_treasure.getY(), effect);

		MyImgButton button_cornucopia = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI009), -45, 430, "cornucopia",
				4);
		particle_cornucopia = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_JUBAOPEN).create(
				button_cornucopia.getX(), button_cornucopia.getY(), effect);

		// Each case adds button_lb to list_leftButton before the other left buttons, so it gets
		// the shortest entrance delay. Case 0 adds it only when getBaoYueLBType() is not -1. Cases
		// 1 and 2 always add one, showing the "getlb" image IMG_GIFT53 once a type is set.
		if (GameSpecial.isShowBaoYue) {// 加特殊礼包开关
			switch (GameSpecial.baoyueType) {
			case 0:
				if (MyData.gameData.getBaoYueLBType() != -1) {
					button_lb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT53),
							35, 280, "getlb", 4);
					list_leftButton.add(button_lb);
					addActor(button_lb);
				}
				break;
			case 1:
				if (MyData.gameData.getBaoYueLBType() != -1) {
					button_lb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT53),
							35, 107, "getlb", 4);
				} else {
					button_lb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT48),
							35, 107, "huangjinlb", 4);
				}
				list_leftButton.add(button_lb);
				addActor(button_lb);
				break;
			case 2:
				if (MyData.gameData.getBaoYueLBType() != -1) {
					button_lb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT53),
							35, 107, "getlb", 4);
				} else {
					button_lb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT49),
							35, 107, "zuanshilb", 4);
				}
				list_leftButton.add(button_lb);
				addActor(button_lb);
				break;
			}
		}
		list_leftButton.add(button_character);
		list_leftButton.add(button_pet);
		list_leftButton.add(button_mount);
		list_leftButton.add(button_treasure);
		list_leftButton.add(button_cornucopia);

		// Durations grow by 0.1 s per index. When button_lb is present it is index 0 (0.2 s),
		// character is index 1 (0.3 s) and cornucopia is index 5 (0.7 s). Each button slides from
		// x=-45 to x=55 while scaling from 0 to 1 about its centre.
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
			button.setScale(0);
			Action action = Actions.moveBy(100, 0, 0.2f + i * 0.1f,
					Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1, 1, 0.2f + i * 0.1f,
					Interpolation.swingOut);
			button.addAction(Actions.parallel(action, action1));
		}

		SpineActor button_chaozhilb = new SpineActor("CZLB");
		button_chaozhilb.setPosition(900, 121);
		button_chaozhilb.setAnimation(0, "animation", true);

		// A plain Actor draws nothing, so this is just a named 93×82 rectangle beside its Spine
		// animation, reachable by the name "chaozhilb"; the next three pairs follow the same
		// pattern.
		Actor actor_chaozhilb = new Actor();
		actor_chaozhilb.setBounds(755, 70, 93, 82);
		actor_chaozhilb.setName("chaozhilb");

		SpineActor button_haohualb = new SpineActor("HHLB");
		button_haohualb.setPosition(900, 218);
		button_haohualb.setAnimation(0, "animation", true);

		Actor actor_haohualb = new Actor();
		actor_haohualb.setBounds(755, 158, 93, 82);
		actor_haohualb.setName("haohualb");

		SpineActor button_xiangyaolb = new SpineActor("XYLB");
		button_xiangyaolb.setPosition(900, 316);
		button_xiangyaolb.setAnimation(0, "animation", true);

		Actor actor_xiangyaolb = new Actor();
		actor_xiangyaolb.setBounds(755, 257, 93, 82);
		actor_xiangyaolb.setName("xiangyaolb");

		button_tiyanlb = new SpineActor("TYLB");
		button_tiyanlb.setPosition(900, 414);
		button_tiyanlb.setAnimation(0, "animation", true);

		actor_tiyanlb = new Actor();
		actor_tiyanlb.setBounds(755, 354, 93, 82);
		actor_tiyanlb.setName("tiyanlb");

		list_rightButton.add(button_chaozhilb);
		list_rightButton.add(button_haohualb);
		list_rightButton.add(button_xiangyaolb);
		list_rightButton.add(button_tiyanlb);

		// Each animation moves from x=900 to x=800 while scaling up; durations run from 0.3 s to
		// 0.6 s for the four entries.
		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			button.setScale(0);
			Action action = Actions.moveBy(-100, 0, 0.3f + i * 0.1f,
					Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1, 1, 0.3f + i * 0.1f,
					Interpolation.swingOut);
			button.addAction(Actions.parallel(action, action1));
		}

		MyImgButton button_huolilb = new MyImgButton(MyAssetsTools
				.getRegion(PAK_ASSETS.IMG_GIFT37), 900, 208, "huolilb", 4);

		MyImgButton button_changwanlb = new MyImgButton(MyAssetsTools
				.getRegion(PAK_ASSETS.IMG_GIFT39), 900, 302, "changwanlb", 4);

		MyImgButton button_zhizunlb = new MyImgButton(MyAssetsTools
				.getRegion(PAK_ASSETS.IMG_GIFT38), 900, 402, "zhizunlb", 4);

		// These buttons get animated whenever isAddLB is true, but they are only put on stage when
		// the SDK is also present.
		if (GameSpecial.isAddLB) {
			list_addLibao.add(button_huolilb);
			list_addLibao.add(button_changwanlb);
			list_addLibao.add(button_zhizunlb);
		}

		MyImgButton freelb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO5), 185,
				122, "freelilb", 4);
		freelb.standOut(1.3f);

		// No scale reset here, so these appear at full size and slide from x=900 to x=715.
		for (int i = 0; i < list_addLibao.size(); i++) {
			MyImgButton button = list_addLibao.get(i);
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			Action action = Actions.moveBy(-185, 0, 0.3f + i * 0.1f,
					Interpolation.swingOut);
			button.addAction(action);
		}

		if (GameSpecial.isAddLB && !GameSpecial.isNoSdk) {
			addActor(button_huolilb);
			addActor(button_changwanlb);
			addActor(button_zhizunlb);
		}

		// Starts below the screen at y=-46 and bounces up by 480 to y=434 over 0.6 s.
		MyImgButton button_startgame = new MyImgButton(MyAssetsTools
				.getRegion(PAK_ASSETS.IMG_BUTTON12), 422, -46, "startgame", 4);
		button_startgame.setOrigin(button_startgame.getWidth() / 2,
				button_startgame.getWidth() / 2);
		button_startgame.addAction(Actions.moveBy(0, 480, 0.6f,
				Interpolation.bounceOut));

		addActor(button_character);
		addActor(button_pet);
		addActor(button_mount);
		addActor(button_treasure);
		addActor(button_cornucopia);
		if (!MyData.gameData.isGetFreeLB() && MyUITools.isNoAandBestirAd()) {
			addActor(freelb);
		}
		// Without the SDK, the right-hand packs are never staged, and the cornucopia button and
		// its particle are hidden instead. act still repositions that particle.
		if (!GameSpecial.isNoSdk) {
			addActor(button_chaozhilb);
			addActor(actor_chaozhilb);
			addActor(button_haohualb);
			addActor(actor_haohualb);
			addActor(button_xiangyaolb);
			addActor(actor_xiangyaolb);
			// Once the trial pack has been collected its pair is left off stage, though the static
			// fields still refer to the new objects.
			if (!MyData.gameData.isGetTYLB()) {
				addActor(button_tiyanlb);
				addActor(actor_tiyanlb);
			}
		} else {
			button_cornucopia.setVisible(false);
			particle_cornucopia.setVisible(false);
		}
		addActor(button_startgame);
		particle_start = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(
				button_startgame.getX(), button_startgame.getY(), effect);
		addActor(effect);
	}

	/**
	 * Mirrors the entrance, using the same index-based durations with swingIn easing. The move and
	 * scale are added as separate actions, and both run at once on the actor.
	 */
	public void exitAction() {
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			button.addAction(Actions.moveBy(-100, 0, 0.2f + i * 0.1f,
					Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0, 0, 0.2f + i * 0.1f,
					Interpolation.swingIn));
		}

		for (int i = 0; i < list_addLibao.size(); i++) {
			MyImgButton button = list_addLibao.get(i);
			button.addAction(Actions.moveBy(185, 0, 0.3f + i * 0.1f,
					Interpolation.swingIn));
		}

		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			button.addAction(Actions.moveBy(100, 0, 0.3f + i * 0.1f,
					Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0, 0, 0.3f + i * 0.1f,
					Interpolation.swingIn));
		}
		// Drops the start button back the 480 units it rose on entry.
		findActor("startgame").addAction(
				Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));

	}

	/**
	 * Gives button_lb the "getlb" name and the IMG_GIFT53 image, the same look initButtons uses
	 * once a pack type is set. Does nothing when no pack button was created.
	 */
	public static void changeButton() {
		System.out.println("换图标");
		if (button_lb!=null) {
			button_lb.setName("getlb");
			button_lb.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT53));
		}
	}
}
