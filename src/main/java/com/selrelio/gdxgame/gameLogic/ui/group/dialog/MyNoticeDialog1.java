/*
 * Builds a download notice popup. init fixes the static noticeIDs to the one-entry noticeIDs3
 * list. getGroup then builds a dimming rectangle plus a group with the background, title, text
 * image, cancel button and refresh button, and the downloaded image too when DownloadTools already
 * has one; the group then scales in from the screen center. The inner listener dispatches on the
 * touched actor's name: cancel shrinks the group and frees the dialog, and refresh creates a
 * FileClient and polls FileClient.state each frame until DownloadTools yields an image to add. The
 * downloadTools field is kept so that poll can reuse it.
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
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.DownloadTools;
import com.selrelio.gdxgame.gameLogic.ui.utils.FileClient;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Notice popup whose only entry is DOWNLOADID. It always shows IMG_NOTICE7 with the refresh button
 * and the downloaded image, and "refresh" starts the download again.
 */
public class MyNoticeDialog1 extends MyGroup implements MyDialog {
	/**
	 * Target of the scale animations and of the findActor lookups; the dimming rectangle sits
	 * outside it.
	 */
	private Group group;
	private int noticeID;// 文本索引值
	static int[] noticeIDs;

	// 代表下载图片的ID
	public static final int DOWNLOADID = -1;
	/**
	 * With this as the list, noticeIDs[0] is DOWNLOADID, so getGroup always takes the refresh
	 * branch.
	 */
	static int[] noticeIDs3 = { DOWNLOADID };

	MyImgButton button_refresh;
	private MyImage image_2vma;
	MyImage image_text;
	DownloadTools downloadTools;

	@Override
	public void init() {
		group = new Group();
		
		// Must be assigned before getGroup, which reads noticeIDs[0].
		noticeIDs = noticeIDs3;

		addActor(getGroup());
		addListener(new MyInputListener());
		// Origin 424,240 is the middle of the 848x480 area, so the 0.3 s swingOut grows the group
		// from the center.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG01),
				424, 230, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE1), 424, 68,
				4);
		image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE7), 424, 260,
				"text", 4, Touchable.enabled);

		// created but never added to the group
		MyImage button_sure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24), 424,
				350, "sure", 4, Touchable.enabled);
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 765, 65, "cancel", 4);
		
		// The dimming rectangle goes on the dialog, not on group, so it is never scaled.
		addActor(mengban);
		
		group.addActor(image_background);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(image_text);
		if (MyNoticeDialog1.noticeIDs[0] == DOWNLOADID) {
			button_refresh = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE8), 660,
					370, "refresh", 4);
			group.addActor(button_refresh);
			
			// getImage can return null. In that case no image is added here, and the refresh poll
			// supplies one once the download succeeds.
			downloadTools = new DownloadTools();
			image_2vma = downloadTools.getImage();
			if (image_2vma != null) {
				group.addActor(image_2vma);
			}
		}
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

			// Cleared on each press so only a drag during this press counts as a swipe. Returning
			// true lets this listener receive the drag and up events.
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
					// With one entry, noticeID goes from 0 to 1, exceeds length-1 = 0 and wraps to
					// 0. A swipe therefore re-selects the same DOWNLOADID entry and keeps the
					// refresh button and image visible.
					if (isDragged) {
						System.out.println(noticeID + "==="
								+ (noticeIDs.length - 1));
						noticeID++;
						if (noticeID > noticeIDs.length - 1)
							noticeID = 0;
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
							System.out.println(noticeID+"===========");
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
						System.out.println(noticeID+"===========");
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
					// The sequence frees the dialog only once the 0.3 s shrink completes.
					Action scaleAction = Actions.scaleTo(0, 0, 0.3f,
							Interpolation.swingIn);
					GSimpleAction hideAction = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							MyNoticeDialog1.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleAction, hideAction));
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

				} else if (index.equals("refresh")) {
					System.out.println("=========");
					new FileClient(MyUITools.downloadUrl,
							MyUITools.downloadName);
					// poll each frame until the download succeeds, then show the image
					addAction(Actions.sequence(new GSimpleAction() {
					
						@Override
						public boolean act(float delta) {
							// Returning true ends the action only when the state is success and
							// getImage gives a non-null image; if the image is still null it keeps
							// polling. Each refresh tap adds a separate poll.
							if (FileClient.state==FileClient.LoadState.success) {
								// Overwrites the field, so later swipes toggle the visibility of
								// the newest image.
								image_2vma =downloadTools.getImage();
								if (image_2vma != null) {
									group.addActor(image_2vma);
									return true;
								}
							}
							return false;
						}
					}));

				}
			}
		}
	}
}
