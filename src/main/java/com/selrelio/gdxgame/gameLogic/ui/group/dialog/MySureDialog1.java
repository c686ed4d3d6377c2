/*
 * Keeps MySureDialog's mask and sureBuy/sureCancel listener but swaps in its own content group,
 * which swings in and swings out before the dialog is freed. toPay is emptied, so buying sends
 * nothing unless a subclass overrides it. Being abstract, it exists only through subclasses.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 竞价确认：放弃礼包后再问一次。购买→toPay()，取消→toRank()，然后关闭
 */
public abstract class MySureDialog1 extends MySureDialog implements MyDialog {
	private Group group;

	@Override
	protected void initContent() {
		// Must exist before getGroup, which fills this group rather than creating one.
		group = new Group();
		addActor(getGroup());
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		Label label = new Label("超值礼包仅此一次机会，是否购买？", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label.setPosition(424 - label.getWidth() / 2, 180 - label.getHeight() / 2);
		MyImgButton button_pay = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON52), 344, 290, "sureBuy", 4);
		MyImgButton button_rank = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 504, 290, "sureCancel", 4);
		group.addActor(image_background);
		group.addActor(label);
		group.addActor(button_pay);
		group.addActor(button_rank);
		return group;
	}

	@Override
	public void toPay() {
	}

	/** 关闭：缩小后free()，其间不再接受点击 **/
	@Override
	protected void close() {
		// Blocks further taps during the 0.3 s shrink, so close cannot run twice.
		setTouchable(Touchable.disabled);
		group.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn), new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				// Frees the dialog once the shrink finishes; returning true ends the action.
				MySureDialog1.this.free();
				return true;
			}
		}));
	}
}
