/*
 * An abstract overlay that plays a tap-through dialogue from PlotData. It lays a half-opacity
 * black mask over 848×480, then shows one element at a time: a Spine role or scaled pet image on
 * the left or right, a dialogue base, a name and wrapped text. A full-screen invisible actor
 * counts taps. act advances the shown element, and after the last one the overlay removes itself
 * and calls the subclass's change.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyInfernoPlot extends GGroupEx {

	private byte index;// 当前所有索引
	private byte playIndex;// 当前播放索引
	private boolean isPlay;// 是否播放

	private MyData.PlotData plotData;
	private GGroupEx groupEx;

	/**
	 * 
	 * @param plotData
	 *            配置数据
	 */
	public MyInfernoPlot(MyData.PlotData plotData) {
		this.plotData = plotData;

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		addActor(mengban);

		groupEx = new GGroupEx();
		addActor(groupEx);

		index = 0;
		// playIndex starts one behind index, so the first act moves it to 0 and shows the first
		// element.
		playIndex = -1;
	}

	private void runplot() {
	
		if (isPlay) {
			
			isPlay = false;
			// After the last element, remove detaches the overlay, so act and runplot stop running
			// and change fires once.
			if (playIndex >= plotData.plotElement.length) {
				this.remove();
				this.clear();
				change();
				
			} else {
				groupEx.clear();
				byte imgtype = plotData.plotElement[playIndex].imgtype;
				String imgname = plotData.plotElement[playIndex].imgname;
				byte weizhi = plotData.plotElement[playIndex].weizhi;
				String name = plotData.plotElement[playIndex].name;
				String font = plotData.plotElement[playIndex].font;

				// imgtype 0 picks a Spine role from roleInset, anything else a pet image from
				// petInset. imgname must parse as an integer index. weizhi 0 places the figure on
				// the left, anything else on the right.
				if (imgtype == 0) {
					SpineActor rolePlayer = new SpineActor(
							MyUITools.roleInset[Integer.parseInt(imgname)]);

					if (weizhi == 0) {
						rolePlayer.setPosition(250, 270);
					} else {
						rolePlayer.setPosition(630, 270);
					}
					groupEx.addActor(rolePlayer);
				} else {
					MyImage pet = new MyImage(
							MyUITools.petInset[Integer.parseInt(imgname)], 0, 0,
							0);
					pet.setScale(1.5f);

					if (weizhi == 0) {
						pet.setPosition(80, 200);
					} else {
						pet.setPosition(600, 200);
					}
					groupEx.addActor(pet);
				}

				MyImage base = new MyImage(PAK_ASSETS.IMG_JIAOXUE006,  424,  400, 4);
						
				groupEx.addActor(base);
				Label nameLabel = new Label(name, new Label.LabelStyle(
						MyAssets.font, new Color(0xFF6600FF)));
				nameLabel.setPosition(72, 356);

				Label fonLabel = new Label(font, new Label.LabelStyle(MyAssets.font,
						new Color(0x0C2E5BFF)));
				fonLabel.setPosition(72, 383);
				fonLabel.setWrap(true);
				fonLabel.setAlignment(Align.topLeft);
				fonLabel.setWidth(690);
				groupEx.addActor(nameLabel);
				groupEx.addActor(fonLabel);
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				groupEx.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Accepting only pointer 0 means only the first finger receives touchUp,
						// so one tap advances one element.
						return pointer == 0;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						index++;
					}

				});

			}

		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// playIndex catches up by one per frame. For example, a tap makes index 1, and the next
		// frame sets playIndex to 1 and rebuilds groupEx for that element.
		if (playIndex != index) {
			isPlay = true;
			playIndex++;
		}
		runplot();
	}

	public abstract void change();
}
