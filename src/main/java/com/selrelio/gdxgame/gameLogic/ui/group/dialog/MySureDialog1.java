package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 竞价确认：放弃礼包后再问一次。购买→toPay()，取消→toRank()，然后关闭
 */
public abstract class MySureDialog1 extends MyGroup implements MyDialog {
	private Group group;

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(488), 424, 210, 4);
		Label label = new Label("超值礼包仅此一次机会，是否购买？", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label.setPosition(424 - label.getWidth() / 2, 180 - label.getHeight() / 2);
		MyImgButton button_pay = new MyImgButton(MyAssetsTools.getRegion(76), 344, 290, "sureBuy", 4);
		MyImgButton button_rank = new MyImgButton(MyAssetsTools.getRegion(79), 504, 290, "sureCancel", 4);
		group.addActor(image_background);
		group.addActor(label);
		group.addActor(button_pay);
		group.addActor(button_rank);
		return group;
	}

	public void toRank() {
	}

	public void toPay() {
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String index = event.getTarget().getName();
			if (index == null)
				return;
			if (index.equals("sureBuy")) {
				GSound.playSound(84);
				toPay();
			} else if (index.equals("sureCancel")) {
				GSound.playSound(85);
				toRank();
			} else
				return;
			// 关闭：缩小后free()，其间不再接受点击
			setTouchable(Touchable.disabled);
			group.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn), new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MySureDialog1.this.free();
					return true;
				}
			}));
		}
	}
}
