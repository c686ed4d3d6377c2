/*
 * Builds a pop-up notice and lets the player page through a list of notice images. init picks the
 * static noticeIDs list from the pay interface and the XiaoMi flag. It then calls getGroup, which
 * builds a screen-wide dimming rectangle and a centered group holding the background, title, text
 * image, cancel and sure buttons, and grows that group in from zero scale. An inner listener reads
 * the name of the touched actor: a drag on the text or a tap on sure advances noticeID, cancel
 * shrinks and frees the dialog, and refresh creates a FileClient. noticeID indexes the static
 * noticeIDs, so init must assign the list before getGroup reads it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.DownloadTools;
import com.selrelio.gdxgame.gameLogic.ui.utils.FileClient;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Pop-up notice showing one image from noticeIDs at a time. Swiping the text or tapping "sure"
 * steps to the next entry and wraps to the first after the last. An entry equal to DOWNLOADID
 * shows IMG_NOTICE7 with the refresh button and the downloaded image.
 */
public class MyNoticeDialog extends MyGroup implements MyDialog {
	private Group group;
	/**
	 * Starts at 0 and stays within 0..noticeIDs.length-1, because both places that increment it
	 * wrap to 0 past the end.
	 */
	private int noticeID;// 文本索引值
	/**
	 * Static, so every instance shares it. init assigns it only when getAB() is nonzero, and
	 * getGroup indexes noticeIDs[0], so a list must be set before getGroup runs.
	 */
	static int[] noticeIDs;

	// 代表下载图片的ID
	public static final int DOWNLOADID = -1;
	static int[] noticeIDs1 = { PAK_ASSETS.IMG_NOTICE3 };

	static int[] noticeIDs2 = { PAK_ASSETS.IMG_NOTICE5, PAK_ASSETS.IMG_NOTICE6 };
	
	static int[] noticeIDs3 = { PAK_ASSETS.IMG_NOTICE5, PAK_ASSETS.IMG_NOTICE6 };
	
	static int[] noticeIDs4 = { PAK_ASSETS.IMG_XIAOMI6,PAK_ASSETS.IMG_NOTICE5,PAK_ASSETS.IMG_NOTICE6};
	
	MyImgButton button_refresh;
	private MyImage image_2vma;
	MyImage image_text;

	@Override
	public void init() {
		group = new Group();
		// When getAB() returns 0 nothing is built or added, so the dialog stays empty and gets no
		// listener.
		if (GMain.payInter.getAB() != 0) {
			if (GameSpecial.isXiaoMiDuJia) {
				noticeIDs = noticeIDs4;
			} else {
				noticeIDs = noticeIDs2;
			}
			addActor(getGroup());
			addListener(new MyInputListener());
			// Scale 0 with origin 424,240, the middle of the 848x480 area, makes the 0.3 s
			// swingOut scale to 1 grow the dialog out of the screen center.
			group.setScale(0);
			group.setOrigin(424, 240);
			group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		}
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		// The dimming rectangle is added to the dialog itself, not to group, so the scale
		// animations leave it full size.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE1), 424, 95,
				4);
		// Only the first entry decides whether the refresh button and downloaded image are
		// created. If a later entry is DOWNLOADID they stay null, and the listener's null checks
		// skip them.
		if (MyNoticeDialog.noticeIDs[0] == DOWNLOADID) {
			image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7), 424, 220,
					"text", 4, Touchable.enabled);
		} else {
			image_text = new MyImage(MyAssetsTools.getRegion(noticeIDs[noticeID]),
					424, 220, "text", 4, Touchable.enabled);
		}

		MyImage button_sure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 424,
				350, "sure", 4, Touchable.enabled);
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel", 4);
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(image_text);
		if (MyNoticeDialog.noticeIDs[0] == DOWNLOADID) {
			button_refresh = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE8), 580,
					290, "refresh", 4);
			group.addActor(button_refresh);
			DownloadTools downloadTools = new DownloadTools();
			image_2vma = downloadTools.getImage();
			if (image_2vma != null) {
				group.addActor(image_2vma);
			}
		}
		group.addActor(button_sure);
		return group;
	}

	class MyInputListener extends InputListener {

		float x1;
		float y1;
		float x0;
		float y0;
		boolean isDragged;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Cleared on every press, so only a drag during the current press counts as a swipe.
			// Returning true makes scene2d deliver the matching drag and up events to this
			// listener.
			isDragged = false;
			x0 = x;
			y0 = y;
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			x1 = x;
			y1 = y;
			isDragged = true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			final Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());
				if (index.equals("text")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// A plain tap on the text only plays the sound; a swipe advances. With three
					// entries, noticeID 2 becomes 3, which exceeds length-1 = 2, so it wraps to 0.
					if (isDragged) {
						System.out.println(noticeID + "===" + (noticeIDs.length - 1));
						noticeID++;
						if (noticeID > noticeIDs.length - 1)
							noticeID = 0;
						MyImage image = group.findActor("text");
						// The refresh button and downloaded image are made visible only on the
						// DOWNLOADID entry and hidden on every other entry.
						if (noticeIDs[noticeID] == DOWNLOADID) {
							image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7));
							if (image_2vma != null) {
								image_2vma.setVisible(true);
							}
							if (button_refresh != null) {
								button_refresh.setVisible(true);
							}
						} else {
							image.setTextureRegion(MyAssetsTools
									.getRegion(noticeIDs[noticeID]));
							if (image_2vma != null) {
								image_2vma.setVisible(false);
							}
							if (button_refresh != null) {
								button_refresh.setVisible(false);
							}
						}
					}
				} else if (index.equals("sure")) {
					// With a single entry, sure closes the dialog by shrinking and then freeing
					// it. It still falls through and advances noticeID, which for one entry goes 0
					// to 1 and wraps back to 0.
					if (noticeIDs.length <= 1) {
						Action scaleAction = Actions.scaleTo(0, 0, 0.3f,
								Interpolation.swingIn);
						GSimpleAction hideAction = new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								MyNoticeDialog.this.free();
								return true;
							}
						};
						// The sequence delays free() until the 0.3 s shrink has finished.
						group.addAction(Actions.sequence(scaleAction,
								hideAction));
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					}

					noticeID++;
					if (noticeID > noticeIDs.length - 1)
						noticeID = 0;

					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyImage image = group.findActor("text");
					if (noticeIDs[noticeID] == DOWNLOADID) {
						image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7));
						if (image_2vma != null) {
							image_2vma.setVisible(true);
						}
						if (button_refresh != null) {
							button_refresh.setVisible(true);
						}
					} else {
						image.setTextureRegion(MyAssetsTools
								.getRegion(noticeIDs[noticeID]));
						if (image_2vma != null) {
							image_2vma.setVisible(false);
						}
						if (button_refresh != null) {
							button_refresh.setVisible(false);
						}
					}

				} else if (index.equals("cancel")) {
					// Cancel closes regardless of list length, using the same shrink-then-free
					// sequence.
					Action scaleAction = Actions.scaleTo(0, 0, 0.3f,
							Interpolation.swingIn);
					GSimpleAction hideAction = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							MyNoticeDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleAction, hideAction));
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

				} else if (index.equals("refresh")) {
					// The FileClient instance is not kept, and this dialog does not re-read the
					// downloaded image afterwards.
					new FileClient(MyUITools.downloadUrl,
							MyUITools.downloadName);
				}
			}
		}
	}
}
