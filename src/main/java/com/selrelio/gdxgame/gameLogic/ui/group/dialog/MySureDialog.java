/*
 * Builds a purchase confirmation keyed by the static lbid, which indexes the parallel payIndex,
 * price and names tables and must be set before init. init adds the mask, calls the overridable
 * initContent and installs the listener. sureBuy calls toPay and sureCancel calls toRank; either
 * then calls close. Subclasses change the content and actions by overriding these hooks.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;

/**
 * 购买确认：lbid 0..4 = 超值礼包、豪华礼包、钻石X20、X65、X180，确认发送对应支付，取消关闭。
 * 子类换掉initContent的内容和toPay/toRank/close，遮罩和"sureBuy"/"sureCancel"两个按钮的处理不变
 */
public class MySureDialog extends MyGroup {

	/**
	 * Ranges over 0 to 4, one per table entry.
	 */
	public static int lbid;

	private static int[] payIndex = { GMessage.PP_CZLB, GMessage.PP_HHLB, GMessage.PP_DIAMOND1, GMessage.PP_DIAMOND2,
			GMessage.PP_DIAMOND3 };
	private static int[] price = { 25, 30, 2, 6, 15 };
	private static String[] names = { "超值礼包", "豪华礼包", "钻石X20", "钻石X65", "钻石X180" };

	@Override
	public void init() {
		// 遮罩挡住下面的商品
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);
		initContent();
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer starts a touch.
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				String index = event.getTarget().getName();
				// Unnamed actors are ignored.
				if (index == null)
					return;
				if (index.equals("sureBuy")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					toPay();
				} else if (index.equals("sureCancel")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					toRank();
				} else
					return;
				close();
			}
		});
	}

	/** 确认框和两个按钮，整体缩放弹出 **/
	protected void initContent() {
		addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_XIAOMI4), 424, 240, 4));
		Label label = new Label("确定花费" + price[lbid] + "元购买" + names[lbid] + "?", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label.setPosition(424 - label.getWidth() / 2, 190);
		addActor(label);
		addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON60), 320, 320, "sureBuy", 4));
		addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON61), 528, 320, "sureCancel", 4));
		// Pops in from scale 0 around 424, 240 over 0.2 s.
		setOrigin(424, 240);
		setScale(0);
		addAction(Actions.scaleTo(1, 1, 0.2f));
	}

	public void toPay() {
		// The dialog closes right after sending; it does not wait for a payment result.
		GMessage.send(payIndex[lbid]);
	}

	/**
	 * Empty here, so cancelling only closes.
	 */
	public void toRank() {
	}

	protected void close() {
		free();
	}

	@Override
	public void exit() {
	}
}
