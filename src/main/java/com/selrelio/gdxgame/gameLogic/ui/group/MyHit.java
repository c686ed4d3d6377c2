/*
 * Shows a temporary hint on the hint layer. It is a notice image with a coloured label centred on
 * x=424 at the given y, plus a particle burst. One action sequence on the group waits 3 s, fades
 * the group out in 11 steps about 0.04 s apart, then removes the group and frees its particle
 * group.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * 游戏提示
 * 
 */
public class MyHit {
	/**
	 * 字体显示
	 * 
	 * @param hintContent
	 *            提示内容
	 * @param color
	 *            颜色
	 * @param y
	 */
	public static void hint(String hintContent,Color color,float y) {
		final GGroupEx hintGroup = new GGroupEx();
		// This hint's own alpha: each fade step lowers it.
		final float[] alpha = { 1 };
		Label hintString = new Label(hintContent,
				new Label.LabelStyle(MyAssets.font, color));
		MyImage base = new MyImage(PAK_ASSETS.IMG_NOTICE2, 424, y, 4);
		// Subtracting half the label's width and height centres the text on the point (424, y).
		hintString
				.setPosition(424 - hintString.getWidth() / 2, y - hintString.getHeight() / 2);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);

		final GEffectGroup gEffectGroup = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_CHENGJIU_JIESSUO).create(424, y, gEffectGroup);

		GStage.addToLayer(GLayer.hint, hintGroup);
		GStage.addToLayer(GLayer.hint, gEffectGroup);

		Action hold = Actions.delay(3);
		Action fadeStep = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (alpha[0] >= 1) {
					alpha[0] = 1;
				}
				hintGroup.setColor(1, 1, 1, alpha[0]);
				alpha[0] -= 0.1;
				return true;
			}
		});
		Action stepPause = Actions.delay(0.04f);
		// Eleven repeats set alpha to 1, 0.9, … down to about 0, so the text has vanished before
		// cleanup. The whole hint lasts roughly 3 + 11 × 0.04 = 3.44 s plus frame time.
		Action fade = Actions.repeat(11, Actions.sequence(fadeStep, stepPause));
		Action cleanup = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				hintGroup.remove();
				gEffectGroup.free();
				hintGroup.clear(); 
				return true;
			}
		});

		hintGroup.addAction(Actions.sequence(hold, fade,cleanup));
	}
}
