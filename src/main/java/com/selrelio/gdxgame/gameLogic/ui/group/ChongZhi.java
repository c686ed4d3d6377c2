/*
 * Builds a top-layer overlay listing four spending reward tiers of 30, 50, 80 and 120, each with
 * its reward icons and a claim button whose image depends on whether MyData.gameData.getSpendRMB()
 * reaches the tier and whether getFanliGet() marks it as claimed. The tier rows sit in a clipped,
 * draggable group whose y offset is kept in the static chongzhiY. Any tap on a claim button
 * removes the overlay and adds a fresh ChongZhi to the top layer, so the buttons reflect the
 * updated flags while chongzhiY keeps the scroll position. addReward grants a tier's items and
 * sets its claimed flag.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class ChongZhi extends MyGroup {

    /**
     * The scrolled content; its y is saved into chongzhiY before the overlay is rebuilt.
     */
    Group group2;
    /**
     * Static so the scroll offset survives the rebuild; it starts at 0.
     */
    public static float chongzhiY;
    /**
     * Kept as a field so the close and claim listeners can remove it.
     */
    GShapeSprite mengban;

    @Override
    public void init() {
        mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        // Made touchable so it takes touches across the whole 848x480 area.
        mengban.setTouchable(Touchable.enabled);
        addActor(mengban);

        MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 100, "close", 4);
        close.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // clear drops actions and listeners (and, for this group, its children) before
                // each is detached.
                mengban.clear();
                mengban.remove();
                ChongZhi.this.clear();
                ChongZhi.this.remove();
            }
        });
        MyImage black = new MyImage(PAK_ASSETS.IMG_GONGGAO001, 424, 210, 4);//背景
        MyImage top = new MyImage(PAK_ASSETS.IMG_YUANDAN07, 424, 95, 4);//顶部图片
        MyImage cracker = new MyImage(PAK_ASSETS.IMG_JIZI02, 424, 140, 4);//宝箱

        Group groupEx = new Group();
        groupEx.addActor(black);
        groupEx.addActor(top);

        GClipGroup group = new GClipGroup();
        group.setClip(134, 118, 560, 267);
        group2 = new Group();
        group2.setPosition(0, chongzhiY);
        group.addActor(group2);
        // An invisible 848x848 touchable actor gives group2 a hit area everywhere, so drags that
        // start between rows still reach group2's move listener.
        Actor actor = new Actor();
        actor.setTouchable(Touchable.enabled);
        actor.setBounds(0, 0, 848, 848);
        group2.addActor(actor);

        // Each call passes a row index and its spend threshold; row y is step*70 plus an offset,
        // e.g. step 3 places the logo at 326 and the button at 360.
        addbar(0, 30, group2);
        addbar(1, 50, group2);
        addbar(2, 80, group2);
        addbar(3, 120, group2);

        group2.addListener(MyUItools.getMoveListener(group2, 380, 377, 5, false));

        // Adding order puts the background under the list and the chest image and close button on
        // top.
        addActor(groupEx);
        addActor(group);
        addActor(cracker);
        addActor(close);

    }

    /**
     * Adds one tier row to group: logo, threshold number, reward icons and a claim button whose
     * state is decided once, when the row is built.
     */
    private void addbar(final int step, final int num, Group group) {
        MyImage jiangli = new MyImage(PAK_ASSETS.IMG_YUANDAN08, 193, (step * 70) + 116, 0);//奖励logo
        jiangli.setTouchable(Touchable.enabled);
        GNumSprite num1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_YUANDAN01), num, "", -2, 4);//数字
        num1.setTouchable(Touchable.enabled);
        num1.setPosition(275, (step * 70) + 147);

        group.addActor(jiangli);
        group.addActor(num1);

        // Steps 0 to 3 show 1, 2, 4 and 1 reward icons at x 320, 380, 435 and 490; any other step
        // adds none.
        switch (step) {
            case 0:
                MyImage jl4 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, (step * 70) + 120, 0);//奖励图片
                group.addActor(jl4);
                jl4.setTouchable(Touchable.enabled);
                break;
            case 1:
                MyImage jl3 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, (step * 70) + 120, 0);//奖励图片
                MyImage jl5 = new MyImage(PAK_ASSETS.IMG_YUANDAN10, 380, (step * 70) + 120, 0);//奖励图片
                group.addActor(jl3);
                group.addActor(jl5);
                jl3.setTouchable(Touchable.enabled);
                jl5.setTouchable(Touchable.enabled);
                break;
            case 2:
                MyImage jl2 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, (step * 70) + 120, 0);//奖励图片
                MyImage jl6 = new MyImage(PAK_ASSETS.IMG_YUANDAN11, 380, (step * 70) + 120, 0);//奖励图片
                MyImage jl7 = new MyImage(PAK_ASSETS.IMG_YUANDAN12, 435, (step * 70) + 120, 0);//奖励图片
                MyImage jl8 = new MyImage(PAK_ASSETS.IMG_YUANDAN13, 490, (step * 70) + 120, 0);//奖励图片

                group.addActor(jl2);
                group.addActor(jl6);
                group.addActor(jl7);
                group.addActor(jl8);

                jl2.setTouchable(Touchable.enabled);
                jl6.setTouchable(Touchable.enabled);
                jl7.setTouchable(Touchable.enabled);
                jl8.setTouchable(Touchable.enabled);
                break;
            case 3:
                MyImage jl1 = new MyImage(PAK_ASSETS.IMG_YUANDAN14, 320, (step * 70) + 120, 0);//奖励图片
                group.addActor(jl1);
                jl1.setTouchable(Touchable.enabled);
                break;
        }

        // For example, with 60 spent, tiers 30 and 50 can be claimed while 80 and 120 cannot; the
        // listener reuses this captured value, which the rebuild after each tap refreshes.
        final boolean canGet = MyData.gameData.getSpendRMB() >= num;

        MyImgButton get;
        if (canGet) {
            // getFanliGet() is indexed by step, so it needs an entry for each of the four rows.
            if (MyData.gameData.getFanliGet()[step]) {
                get = new MyImgButton(PAK_ASSETS.IMG_JIZI10, 585, (step * 70) + 150, "", 4);// 领取过了
            } else {
                get = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, (step * 70) + 150, "", 4);// 可以领取
            }
        } else {
            get = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, (step * 70) + 150, "", 4);// 不能领取
        }
        // Sets the pivot to the button's centre for any scale or rotation.
        get.setOrigin(get.getWidth() / 2, get.getHeight() / 2);

        get.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The same checks that picked the button image decide whether the tap shows a hint
                // or grants the reward.
                if (canGet) {
                    if (MyData.gameData.getFanliGet()[step]) {
                        MyHit.hint("已领取", new Color(Color.WHITE), 25);
                    } else {
                        addReward(step);
                    }
                } else {
                    MyHit.hint("还没达到要求哦~~", new Color(Color.WHITE), 25);
                }
                // The scroll offset is saved before this overlay is removed, so the new one opens
                // at the same position.
                chongzhiY = group2.getY();
                mengban.remove();
                ChongZhi.this.remove();
                // A new ChongZhi replaces this one, so its buttons are built from the flags
                // addReward just changed.
                GStage.addToLayer(GLayer.top, new ChongZhi());
            }
        });
        group.addActor(get);
    }

    /**
     * Grants the items for tier id and sets its claimed flag in the same branch; ids outside 0 to
     * 3 grant nothing.
     */
    private void addReward(int id) {
        switch (id) {
            case 0:
                MyData.gameData.addGold(5000);
                MyData.gameData.getFanliGet()[0] = true;
                MyHit.hint("获得5000金币~~", new Color(Color.WHITE), 25);
                break;
            case 1:
                MyData.gameData.addGold(5000);
                MyData.gameData.addDiamond(100);
                MyData.gameData.getFanliGet()[1] = true;
                MyHit.hint("获得5000金币、100钻石~~", new Color(Color.WHITE), 25);
                break;
            case 2:
                MyData.gameData.addGold(5000);
                MyData.gameData.addDiamond(200);
                MyData.gameData.addItemShield(5);
                MyData.gameData.addItemDeathFly(5);
                MyData.gameData.getFanliGet()[2] = true;
                MyHit.hint("获得5000金币、200钻石、5个护盾、5个终极冲刺~~", new Color(Color.WHITE), 25);
                break;
            case 3:
                // If role 2 is already owned, 400 diamonds are given instead, and tier 3 is marked
                // claimed either way.
                if (MyData.gameData.getRolePurchased()[2]) {
                    MyData.gameData.addDiamond(400);
                    MyHit.hint("已有金蛇夫人~~获得400钻石~~", new Color(Color.WHITE), 25);
                } else {
                    MyData.gameData.getRolePurchased()[2] = true;
                    MyHit.hint("获得金蛇夫人~~", new Color(Color.WHITE), 25);
                }
                MyData.gameData.getFanliGet()[3] = true;
                break;
        }
    }

    @Override
    public void exit() {
    }
}
