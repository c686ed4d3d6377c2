/*
 * Builds a pet screen: a clipped, draggable strip of owned pet cards where one pet can be
 * selected, and two buttons that give the next unowned pet for 3000 gold or 50 diamonds, up to 10
 * draws as counted in game data. init calls getGroup, which lays out the screen and calls initPet
 * to fill list_pet and the cards; getPetID reads that list, so initPet must run before any draw.
 * One MyInputListener on the dialog handles taps by the name of the actor that was tapped. A draw
 * or an ad reward saves the new pet, shakes an egg, then scales in a reveal panel. Its "sure"
 * button removes the panel and the mask and calls initPet again.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPetComparator;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPetDialog extends MyGroup implements MyDialog {

	/**
	 * Root container; every other actor goes into it, including the reveal panel and mask, and the
	 * findActor lookups by name search it.
	 */
	private Group group;
	/**
	 * Draw counter label; touchUp rewrites it after each paid draw as the count over 10.
	 */
	private Label times;
	/**
	 * Reveal panel for the latest pet, replaced by a new Group on each draw or ad reward and
	 * removed by the "sure" tap.
	 */
	private Group group_petBuy;
	/**
	 * Parent passed to the particle create calls; it is added to group after the buttons, so its
	 * particles draw above them.
	 */
	private GEffectGroup effect;
	/**
	 * Scrollable strip of pet cards inside clip_pet; initPet clears and refills it.
	 */
	private Group group_pet;
	/**
	 * Selection ring and marker; they live in group_pet's coordinates, so they scroll with the
	 * cards.
	 */
	private MyImage image_circle, image_select;
	/**
	 * Pet ID read from game data in initPet; -1 means no pet is selected.
	 */
	private int selectID;
	/**
	 * Set true by the last step of the egg animation; the reveal panel's polling action waits for
	 * it before scaling in.
	 */
	private boolean isShowCg;
	/**
	 * Owned pets in sorted order, rebuilt by initPet; getPetID checks ownership against it, so it
	 * gains a new pet only when initPet runs again.
	 */
	private List<MyPet> list_pet;
	/**
	 * Created only under the payInter and is360 condition in initPet, so both may stay null.
	 */
	private MyImgButton button_bag, button_shop;
	/**
	 * Clips group_pet to the rectangle set in initPet; created only on the first initPet call.
	 */
	private GClipGroup clip_pet;

	/**
	 * Pet IDs the gold button draws from; getPetID returns the first ID not yet owned, so the
	 * array order is the order in which pets are obtained.
	 */
	public final int[] oneToThree = { 0, 5, 11, 7, 22, 17, 20, 4, 21, 19, 2,
			6, 15, 9, 16, 12, 1, 10, 8, 14, 13, 18, 3, 23 };
	/**
	 * Pet IDs for the diamond button, used the same way.
	 */
	public final int[] threeToFour = { 27, 33, 26, 29, 24, 31, 30, 25, 32, 28,
			35, 34, };

	/**
	 * Builds the content, then attaches the tap listener to the dialog itself, so taps on any
	 * child reach it with that child as the event target, and starts the slide-in.
	 */
	@Override
	public void init() {
		group = new Group();
		effect = new GEffectGroup();
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());

		// The dialog sits 480 down (the stage's y axis points down) and its group slides up by
		// 480, so the content ends at net y 0 after 0.3 s.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		// This must follow getGroup, because isHaveADpet reads list_pet, which initPet fills.
		if (MyUITools.isNoAandBestirAd()&&!isHaveADpet()) {
			addADdiam();
			refreshADdiam();
		}
	}

	/**
	 * Ad reward panel; it is created only when init's ad condition holds, otherwise it stays null.
	 */
	private GGroupEx adDiam;

	public void addADdiam() {
		adDiam = new GGroupEx();
		group.addActor(adDiam);
	}

	/**
	 * Rebuilds the ad panel from MyData.petADtime. While the time is above 0, it shows a countdown
	 * with its background; otherwise it shows the ad button and its two images. Each call creates
	 * all the actors but adds only one set.
	 */
	private void refreshADdiam() {
		if (adDiam != null)
			adDiam.clearChildren();
		MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO18), 146, 380,
				4);
		MyImage image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO16), 215, 283,
				2);
		MyImage image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO15), 94, 450,
				4);
		final GNumSprite numSprite = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20), "0", ":", 0, 4);
		numSprite.setPosition(190, 450);
		// A repeat count of -1 runs the action forever, so the text updates every frame. t counts
		// down its own copy of MyData.petADtime, and the stored value is not changed here.
		// Example: t of 3725.4 is cast to 3725 and shows 1:2:5.
		numSprite.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			double t = MyData.petADtime;

			@Override
			public void run() {
				t -= GStage.getDelta();
				numSprite.setNum(secondToTime((long) t));
			}
		})));
		MyImgButton diam = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO19), 142,
				446, "diam", 5);
		// Overrides both touch methods: touchDown claims every pointer so that touchUp arrives,
		// and touchUp starts a video ad.
		diam.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

				MyUITools.showViodelAd(new ShowAdCallBack() {
					// On success the pet is granted first. Then the timer is set to 3 * 3600 =
					// 10800 seconds, so the refresh shows the countdown instead of the button.
					@Override
					public void success() {
						FreeGift.freeAdCancel();
						getAdPet();
						MyData.petADtime = 3 * 3600;
						refreshADdiam();
					}

					@Override
					public void fail() {
					}

					@Override
					public void cancel() {

					}
				}, 0);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		if (MyData.petADtime > 0) {
			adDiam.addActor(image2);
			adDiam.addActor(numSprite);
		} else {
			adDiam.addActor(diam);
			adDiam.addActor(image);
			adDiam.addActor(image1);
		}
	}

	/**
	 * Returns true only when every ID in the list is already in list_pet, because getPetID gives
	 * -1 only in that case.
	 */
	private boolean isHaveADpet() {
		return getPetID(new int[] { 30, 31, 32, 33, 34 }) == -1;
	}

	/**
	 * Grants the first unowned ID from the same list that isHaveADpet checks and runs the same
	 * reveal as a paid draw, with no cost and no change to the draw count. The pet and achievement
	 * records are saved at once; list_pet catches up when "sure" is tapped.
	 */
	public void getAdPet() {
		final int petID = getPetID(new int[] { 30, 31, 32, 33, 34 });
		// Stays false, so the egg below uses region IMG_PET33.
		boolean isGoldPet = false;
		MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
		MyData.dailyData.addNewPetNum(1);
		MyData.achieventData
				.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
		// 写入成就数据
		GRecord.writeRecord(1, MyData.achieventData);
		group_petBuy = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers the full 848 by 480 area and is named so that the "sure" tap can find
		// and remove it.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setName("mengban");
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);
		// 产生一个宠物
		final MyImage image_egg = new MyImage(
				MyAssetsTools.getRegion(isGoldPet ? PAK_ASSETS.IMG_PET32 : PAK_ASSETS.IMG_PET33), 424, 240,
				4);
		group.addActor(image_egg);
		image_egg.setOrigin(image_egg.getWidth() / 2, image_egg.getHeight() / 2);
		isShowCg = false;
		// The shake rotates +10, then swings -20 and +20 five times, then rotates -10, each step
		// taking 0.05 s. The egg ends at its start angle after 0.6 s, and the final step raises
		// isShowCg and removes the egg.
		image_egg.addAction(Actions.sequence(
				Actions.rotateBy(10, 0.05f),
				Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f),
						Actions.rotateBy(20, 0.05f))),
				Actions.rotateBy(-10, 0.05f), new GSimpleAction() {

					@Override
					public boolean act(float delta) {
						isShowCg = true;
						image_egg.remove();
						image_egg.clear();
						return true;
					}
				}));

		// The pet is added to petHave and saved right away, while the animation is still running.
		MyPet pet = MyPet.petData.get(petID);
		MyData.gameData.getPetHave().add(pet.getId());
		MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
		// 写入宠物数据
		GRecord.writeRecord(0, MyData.gameData);
		// Index into the MyUITools pet arrays; see getPetNum.
		int petNum = getPetNum(pet.getName());

		MyImage image_pet = new MyImage(
				MyAssetsTools.getRegion(MyUITools.petInset[petNum]), 455, 240,
				4);
		Label label_pet = new Label(MyUITools.petNames[petNum], new Label.LabelStyle(
				MyAssets.font, Color.WHITE));
		label_pet.setFontScale(1.5f);
		// The label is centred on x 424 and placed 120 * 1.5 = 180 above the pet image's centre.
		label_pet.setPosition(424 - label_pet.getWidth() / 2,
				image_pet.getY() - 120 * 1.5f);

		final MyImgButton button_select = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 440, 385, "sure", 4);
		button_select.setVisible(false);

		GParticleSprite particleMount = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(
				image_pet.getX(), image_pet.getY(), effect);
		group_petBuy.addActor(particleMount);
		group_petBuy.addActor(image_pet);
		group_petBuy.addActor(label_pet);
		group_petBuy.addActor(button_select);

		// pet star
		int num = pet.getStar();
		// Stars are spaced one region width apart around the label's centre plus 10. With 3 stars
		// of width 20 the offsets are -10, +10 and +30.
		for (int i = 0; i < num; i++) {
			MyImage image_star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
					label_pet.getX() + label_pet.getWidth() / 2 + 10
							- (num - 1) * 0.5f
							* MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() + i
							* MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth(),
					125, 4);
			group_petBuy.addActor(image_star);
		}

		// Scale starts at 0 around 424, 240. The polling action returns false each frame until
		// isShowCg is set, then queues a 0.5 s scaleBy of 1 to full size and finishes. After that
		// the button appears, a sound plays, and a tutorial pointer is shown while
		// teach.isPlayFisrtRank() is false.
		group_petBuy.setOrigin(424, 240);
		group_petBuy.setScale(0);
		group_petBuy.addAction(new GSimpleAction() {

			@Override
			public boolean act(float delta) {
				boolean b = false;
				if (isShowCg) {
					b = true;
					group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1,
							1, 0.5f), new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							button_select.setVisible(true);
							GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
							if (!MyData.teach.isPlayFisrtRank()) {
								MyData.teach.teach(440, 387);
							}
							return true;
						}
					}));
				}
				return b;
			}
		});

		group.addActor(group_petBuy);
	}

	/**
	 * Splits whole seconds into hours, minutes and seconds with no zero padding: 3725 gives 1:2:5,
	 * and 59 gives 0:0:59.
	 */
	private String secondToTime(long second) {
		long hours = second / (60 * 60);
		long minutes = (second % (60 * 60)) / 60;
		long seconds = second % 60;
		return hours + ":" + minutes + ":" + seconds;
	}

	@Override
	public void exit() {

	}

	/**
	 * Adds the fixed layout to the shared group and returns it; each call adds another set of
	 * actors. initPet runs between the title and the rope, so the card strip draws above the
	 * background and title but below the rope, egg and buttons added later.
	 */
	@Override
	public Group getGroup() {
		// 主背景
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05),
				424, 260, 4);
		// 标题
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET0), 424, 75,
				4);
		// 绳子
		MyImage image_rope = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805,
				110, 4);
		// 宠物蛋
		MyImage image_egg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET1), 145, 285,
				4);
		// 金币抽取宠物蛋
		MyImgButton button_gold = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON25), 145, 255, "goldPet", 4);
		// 钻石抽取宠物蛋
		MyImgButton button_diamond = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON26), 145, 415, "diamondPet",
				4);

		group.addActor(image_background);
		group.addActor(image_title);
		initPet();
		group.addActor(image_rope);
		group.addActor(image_egg);
		group.addActor(button_gold);
		group.addActor(button_diamond);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN01).create(button_gold.getX(),
				button_gold.getY(), effect);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN02).create(button_diamond.getX(),
				button_diamond.getY() - 150, effect);

		// Shows the draws used so far over the limit of 10 that touchUp checks.
		times = new Label("每日限制抽取次数：" + MyData.gameData.getLuckDrawTimes() + "/"
				+ 10, new Label.LabelStyle(MyAssets.font, new Color(
				Color.BLACK)));
		times.setPosition(53, 100);
		times.setFontScale(0.8f);
		// effect goes after the buttons so its particles draw over them, and times comes last so
		// it stays on top.
		group.addActor(effect);
		group.addActor(times);

		return group;
	}

	/**
	 * Maps a pet name to an index from 0 to 5 into MyUITools.petInset, petNames and petName. Any
	 * other name gives 0, and a null name throws NullPointerException from the string switch.
	 */
	public static int getPetNum(String petName) {
		int num = 0;
		switch (petName) {
		case "chuanshanjia":
			num = 0;
			break;
		case "mifeng":
			num = 1;
			break;
		case "ciwei":
			num = 2;
			break;
		case "maotouying":
			num = 3;
			break;
		case "jiuselu":
			num = 4;
			break;
		case "jiuweihu":
			num = 5;
			break;
		}
		return num;
	}

	/**
	 * One region per stat row in initPet, indexed by the switch value z from 0 to 6.
	 */
	private static int[] images = { PAK_ASSETS.IMG_PET8, PAK_ASSETS.IMG_PET9, PAK_ASSETS.IMG_PET10,
			PAK_ASSETS.IMG_PET11, PAK_ASSETS.IMG_PET12, PAK_ASSETS.IMG_PET13, PAK_ASSETS.IMG_PET14 };

	/**
	 * Rebuilds the card strip from game data. The first call creates clip_pet and group_pet; later
	 * calls detach group_pet and clear its children, actions and listeners, then reuse both
	 * groups, so the move listener is attached fresh each time.
	 */
	private void initPet() {
		if (clip_pet == null) {
			clip_pet = new GClipGroup();
			group_pet = new Group();
		} else {
			group_pet.remove();
			group_pet.clear();
		}
		// The bag and shop buttons are removed here and may be added again below, so a rebuild
		// does not stack duplicates.
		if (button_bag != null) {
			group.removeActor(button_bag);
			group.removeActor(button_shop);
		}

		selectID = MyData.gameData.getPetSelectId();
		// Each owned ID is looked up in MyPet.petData, and the list is sorted before layout, so
		// card order follows MyPetComparator rather than purchase order.
		list_pet = new ArrayList<MyPet>();
		int petNum = MyData.gameData.getPetHave().size();
		System.out.println(petNum);
		for (int i = 0; i < petNum; i++) {
			list_pet.add(MyPet.petData.get(MyData.gameData.getPetHave().get(i)));
		}

		// sort
		Collections.sort(list_pet, new MyPetComparator());

		for (int i = 0; i < list_pet.size(); i++) {
			MyPet pet = list_pet.get(i);

			// Cards are 180 apart starting at x 350, so the first three sit at 350, 530 and 710.
			// The card's name is the 11-character prefix petPosition plus the pet ID, which
			// touchUp parses back.
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4), i * 180
					+ 350, 290, 4);
			image.setName("petPosition" + pet.getId());
			System.out.println(image.getName());
			image.setTouchable(Touchable.enabled);
			// pet name
			MyImage image_petName = new MyImage(MyAssetsTools.getRegion(
					MyUITools.petName[getPetNum(pet.getName())]), i * 180 + 350,
					140, 4);
			// pet image
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(
					MyUITools.petInset[getPetNum(pet.getName())]),
					i * 180 + 350, 250, 4);
			group_pet.addActor(image);
			group_pet.addActor(image_petName);
			// Level 0 shows no badge; level n uses petLevel[n - 1].
			if (pet.getLv() != 0) {
				MyImage image_level = new MyImage(MyAssetsTools.getRegion(
						MyUITools.petLevel[pet.getLv() - 1]),
						image_petName.getX() + 55, 142, 4);
				group_pet.addActor(image_level);
			}

			// pet star
			int num = pet.getStar();
			// Stars are centred on the name image's x and spaced one region width apart. For 2
			// stars of width 20 the offsets are -10 and +10.
			for (int z = 0; z < num; z++) {
				MyImage image_star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
						image_petName.getX()
								- (num - 1)
								* 0.5f
								* MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5)
										.getRegionWidth() + z
								* MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth(),
						162, 4);
				group_pet.addActor(image_star);
			}

			// Counts only the stats that are shown, so visible rows stack without gaps at y 357,
			// 374 and so on.
			int skillRow = 0;
			// 技能属性
			for (int z = 0; z < 7; z++) {
				String data = "";
				switch (z) {
				case 0: // 磁铁持续时间
					data = pet.getMagnetTime() + "";
					break;
				case 1: // 飞行连击加成
					// The multiplier is scaled by 100 for display.
					data = pet.getFlyCionMultiple()*100+"";
					break;
				case 2: // 无敌铠甲持续时间
					data = pet.getPowerTime() + "";
					break;
				case 3: // 扶梯持续时间
					data = pet.getEscalatorTime() + "";
					break;
				case 4: // 音速小子持续时间
					data = pet.getRushTime() + "";
					break;
				case 5: // 分数加成 百分比
					// Percentages are cast to int, dropping any fraction.
					data = (int) pet.getScorePercent() + "";
					break;
				case 6: // 金币加成 百分比
					data = (int) pet.getCoinPercent() + "";
					break;
				}
				// 格式化数据
				String[] temp = data.split("\\.");
				if (temp.length == 2 && temp[1].equals("0")) {
					data = temp[0];
				}

				if (!(data.equals("0"))) {
					skillRow++;
					MyImage image_text = new MyImage(
							MyAssetsTools.getRegion(images[z]),
							i * 180 + 350, skillRow * 17 + 340, 4);
					GNumSprite num_text = new GNumSprite(
							MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER8), data,
							".", -2, 4);
					// The number sits 25 to the right of its stat image on the same row.
					num_text.setPosition(i * 180 + 375, skillRow * 17 + 340);
					group_pet.addActor(image_text);
					group_pet.addActor(num_text);
				}
			}
			// Added after the stats so that the pet image draws over the card.
			group_pet.addActor(image_pet);

			// Region IMG_PET34 marks the selected card and IMG_PET4 a normal one. The selection ring
			// sits 65 left of the card.
			if (pet.getId() == selectID) {
				selectX = image.getX() - 65;
				image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
			}
		}

		image_circle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET6), selectX, 145,
				4);
		image_select = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET7), selectX, 145,
				4);
		// With no pet selected (-1) the ring and marker stay hidden until a pet is tapped.
		image_circle.setVisible(selectID != -1);
		image_select.setVisible(selectID != -1);
		group_pet.addActor(image_circle);
		group_pet.addActor(image_select);
		// Only the 548 by 340 window starting at 250, 110 is drawn.
		clip_pet.setClip(250, 110, 548, 340);
		// The second argument grows by 180 per owned pet, matching the card spacing, so the drag
		// range widens as pets are added.
		group_pet.addListener(MyUItools.getMoveListener(group_pet, 15
				+ (petNum * 180), 550, 5, true));
		clip_pet.addActor(group_pet);

		group.addActor(clip_pet);

		// The bag and shop buttons exist only when getAB is non-zero and is360 is set.
		if (GMain.payInter.getAB() != 0 && GameSpecial.is360) {
			button_bag = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 815,
					145, "treasure", 4);

			group.addActor(button_bag);
			button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 815,
					230, "shop", 4);

			group.addActor(button_shop);
		}
	}

	/**
	 * x of the selection ring: the selected card's x minus 65, set while that card is laid out.
	 */
	private float selectX;

	private void initGroup() {
	}

	/**
	 * touchDown and touchDragged decide whether a gesture was a drag, and touchUp acts on the name
	 * of the actor under the finger, so actors are told apart only by their names.
	 */
	class MyInputListener extends InputListener {
		float x1, y1;
		float x0, y0;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			boolean b = false;
			// Only the first pointer starts a gesture; returning false for the others means this
			// listener gets no touchUp for them.
			if (pointer == 0) {
				isDragged = false;
				x0 = x;
				y0 = y;
				b = true;
			}
			return b;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			super.touchDragged(event, x, y, pointer);
			x1 = x;
			y1 = y;

			// Movement beyond dragThreshold on either axis turns the gesture into a drag, so releasing
			// it will not select a pet.
			if (Math.abs(x1 - x0) > MyUITools.dragThreshold
					|| Math.abs(y1 - y0) > MyUITools.dragThreshold) {
				isDragged = true;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// findActor below searches nested groups, so it finds cards inside clip_pet and
			// group_pet by name.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Targets without a name are ignored.
			if (index != null && pointer <= 1) {
				if (index.contains("petPosition")) {
					if (!isDragged) {
						// Tapping the card that is already selected clears the selection: the ring
						// is hidden, the frame goes back to IMG_PET4 and the stored ID becomes -1.
						if (index.substring(11, index.length()).equals(
								"" + MyData.gameData.getPetSelectId())) {
							image_circle.setVisible(false);
							image_select.setVisible(false);
							MyImage rightFrame = (MyImage) group
									.findActor("petPosition"
											+ MyData.gameData.getPetSelectId());
							rightFrame
									.setTextureRegion(MyAssetsTools
											.getRegion(PAK_ASSETS.IMG_PET4));
							MyData.gameData.setPetSelectId(-1);

							GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
							return;
						}

						// Otherwise the previous card, if any, gets its normal frame back; with no
						// selection the lookup is for petPosition-1 and finds nothing.
						MyImage lastFrame = (MyImage) group
								.findActor("petPosition"
										+ MyData.gameData.getPetSelectId());
						if (lastFrame != null) {
							lastFrame.setTextureRegion(MyAssetsTools
									.getRegion(PAK_ASSETS.IMG_PET4));
						}
						MyImage rightFrame = (MyImage) tempActor;
						rightFrame
								.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
						image_circle.setVisible(true);
						image_select.setVisible(true);
						// The ring and the card share group_pet, so the card's x minus 65 is
						// already in the ring's coordinates; the card at 530 puts the ring at 465.
						image_circle.setPosition(tempActor.getX() - 65, 145);
						image_select.setPosition(tempActor.getX() - 65, 145);
						// substring(11) skips petPosition, so petPosition30 stores 30.
						MyData.gameData.setPetSelectId(Integer.parseInt(index
								.substring(11, index.length())));

						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						// Until the main quest flag is set, selecting a pet does one of two
						// things, depending on isNoAandBestirAd: it ends the tutorial and saves
						// the teach record to slot 3, or it points the tutorial at 801, 29.
						if (!MyData.teach.isMainQuest()) {
							if (MyUITools.isNoAandBestirAd()) {
								MyData.teach.removeTeach();
								MyData.teach.setMainQuest(true);
								GRecord.writeRecord(3,
										MyData.teach);
							} else {
								MyData.teach.teach(801, 29);
							}
						}
					}
				}

				// Both draw buttons share this path and differ only in ID list, price and egg
				// image.
				if (index.equals("goldPet") || index.equals("diamondPet")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyData.teach.removeTeach();
					// The limit is checked before any cost, using the count stored in game data.
					if (MyData.gameData.getLuckDrawTimes() >= 10) {
						MyHit.hint("每日抽取次数已满", new Color(Color.WHITE), 75);
						return;
					}

					int petID = -1;
					boolean isGoldPet = false;
					if (index.equals("goldPet")) {
						petID = getPetID(oneToThree);
						isGoldPet = true;
						// Currency is checked before ownership, so a player short of gold sees the
						// shortage hint even when every pet in the list is owned. Money is taken
						// only after both checks pass.
						if (!(MyData.gameData.getGold() >= 3000)) {
							MyHit.hint("金币不足", new Color(Color.WHITE), 75);
							MyUITools.lackOfDG();
							return;
						}
						if (petID == -1) {
							MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE),
									75);
							return;
						}
						MyData.gameData.addGolds(-3000);
					} else {
						petID = getPetID(threeToFour);
						isGoldPet = false;
						if (!(MyData.gameData.getDiamond() >= 50)) {
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
							MyUITools.lackOfDG();
							return;
						}
						if (petID == -1) {
							MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE),
									75);
							return;
						}
						MyData.gameData.addDiamonds(-50);
					}
					// From here the draw is committed: the count, label, daily data, achievement
					// record and pet record are all updated before the animation plays.
					MyData.gameData.setLuckDrawTimes(MyData.gameData
							.getLuckDrawTimes() + 1);
					times.setText("每日限制抽取次数：" + MyData.gameData.getLuckDrawTimes()
							+ "/" + 10);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
					MyData.dailyData.addNewPetNum(1);
					// 保存成就
					MyData.achieventData.saveAchievementData(
							MyAchieventData.AchievementType.GetPet, 1);
					// 写入成就数据
					GRecord.writeRecord(1,
							MyData.achieventData);
					group_petBuy = new Group();
					GShapeSprite mengban = new GShapeSprite();
					mengban.createRectangle(true, 0, 0, 848, 480);
					mengban.setName("mengban");
					mengban.setColor(MyGamePlayData.mengBanColor);
					group.addActor(mengban);
					// 产生一个宠物
					final MyImage image_egg = new MyImage(MyAssetsTools
							.getRegion(isGoldPet ? PAK_ASSETS.IMG_PET32 : PAK_ASSETS.IMG_PET33), 424, 240,
							4);
					group.addActor(image_egg);
					image_egg.setOrigin(image_egg.getWidth() / 2,
							image_egg.getHeight() / 2);
					isShowCg = false;
					image_egg.addAction(Actions.sequence(Actions.rotateBy(10,
							0.05f), Actions.repeat(5,
							Actions.sequence(Actions.rotateBy(-20, 0.05f),
									Actions.rotateBy(20, 0.05f))), Actions
							.rotateBy(-10, 0.05f), new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							isShowCg = true;
							image_egg.remove();
							image_egg.clear();
							return true;
						}
					}));

					// The ID comes from getPetID above and is never -1 here, because both branches
					// return early on -1.
					MyPet pet = MyPet.petData.get(petID);
					MyData.gameData.getPetHave().add(pet.getId());
					MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
					// 写入宠物数据
					GRecord.writeRecord(0, MyData.gameData);
					int petNum = MyPetDialog.getPetNum(pet.getName());

					MyImage image_pet = new MyImage(MyAssetsTools
							.getRegion(MyUITools.petInset[petNum]), 455, 240,
							4);
					Label label_pet = new Label(MyUITools.petNames[petNum],
							new Label.LabelStyle(MyAssets.font, Color.WHITE));
					label_pet.setFontScale(1.5f);
					label_pet.setPosition(424 - label_pet.getWidth() / 2,
							image_pet.getY() - 120 * 1.5f);

					final MyImgButton button_select = new MyImgButton(
							MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 440, 385, "sure",
							4);
					button_select.setVisible(false);

					GParticleSprite particleMount = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG)
							.create(image_pet.getX(), image_pet.getY(), effect);
					group_petBuy.addActor(particleMount);

					group_petBuy.addActor(image_pet);
					group_petBuy.addActor(label_pet);
					group_petBuy.addActor(button_select);

					// pet star
					int num = pet.getStar();
					for (int z = 0; z < num; z++) {
						MyImage image_star = new MyImage(MyAssetsTools
								.getRegion(PAK_ASSETS.IMG_PET5),
								label_pet.getX()
										+ label_pet.getWidth()
										/ 2
										+ 10
										- (num - 1)
										* 0.5f
										* MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5)
												.getRegionWidth()
										+ z
										* MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5)
												.getRegionWidth(), 125,
								4);
						group_petBuy.addActor(image_star);
					}

					// The same scale-in as in getAdPet; here the tutorial pointer goes to 438,
					// 383.
					group_petBuy.setOrigin(424, 240);
					group_petBuy.setScale(0);
					group_petBuy.addAction(new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							boolean b = false;
							if (isShowCg) {
								b = true;
								group_petBuy.addAction(Actions.sequence(
										Actions.scaleBy(1, 1, 0.5f),
										new GSimpleAction() {

											@Override
											public boolean act(float delta) {
												button_select.setVisible(true);
												GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
												if (!MyData.teach
														.isPlayFisrtRank()) {
													MyData.teach.teach(438,
															383);
												}
												return true;
											}
										}));
							}
							return b;
						}
					});

					group.addActor(group_petBuy);
				}

				// Closes the reveal: the panel and mask are removed, and initPet rebuilds the
				// strip so the new pet appears and getPetID sees it. On the first such close the
				// tutorial moves on and its flag is saved to record slot 3.
				if (index.equals("sure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group_petBuy.remove();
					group_petBuy.clear();
					group.findActor("mengban").remove();
					initPet();

					if (!MyData.teach.isPlayFisrtRank()) {
						MyData.teach.teach(350, 250);
						MyData.teach.setPlayFisrtRank(true);
						GRecord.writeRecord(3, MyData.teach);
					}
				}
				// Reset here only for named targets on pointer 0 or 1; touchDown also resets it
				// for pointer 0.
				isDragged = false;
			}
		}
	}

	/**
	 * Static, so it is shared by every instance and by the ad button's listener subclass.
	 */
	static boolean isDragged = false;

	/**
	 * Returns the first ID in petIDs that matches no pet in list_pet, or -1 when all of them
	 * match. Example: owning 0 and 5 makes oneToThree give 11. Each ID checked costs one scan of
	 * list_pet.
	 */
	public int getPetID(int[] petIDs) {

		int num = -1;

		boolean owned;

		for (int z = 0; z < petIDs.length; z++) {
			owned = false;
			int id = petIDs[z];
			for (int i = 0; i < list_pet.size(); i++) {
				if (id == list_pet.get(i).getId()) {
					owned = true;
					break;
				}
			}

			if (!owned) {
				num = id;
				break;
			}
		}

		return num;
	}

}
