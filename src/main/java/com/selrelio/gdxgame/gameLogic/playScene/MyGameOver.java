/*
 * End-of-run bookkeeping. For the finished mode, it updates the best distance, best score, gold,
 * unlocks, level scores and stars in MyData.gameData, then saves that data to record slot 0. After
 * saving, it sums the level scores into rankAllSocre and resets the per-run fields of
 * MyGamePlayData. The reset must come after the mode updates and the save, because those read
 * distance, role_playId, finishNum and isRankOver.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;

// GameOver(结算时数据处理集合)

public class MyGameOver {

    public static void gameOverRecord() {

        // Other modes skip the record updates but are still saved and reset.
        switch (MyGamePlayData.modeType) {
            case endLess:
                //非重新开始时清除愿望
                if (!MyGamePlayData.isReBegin) {
                    MyGamePlayData.endLessWishId = -1;
                }
                //最大距离
                if (MyData.gameData.getMaxDistance() < MyGamePlayData.distance) {
                    MyData.gameData.setMaxDistance(MyGamePlayData.distance);
                    //最远距离角色id
                    MyData.gameData.setHistoryDistanceRoleId(MyGamePlayData.role_playId);
                }
                //最大分数
                if (MyData.gameData.getMaxScore() < MySettlementData.getScore()) {
                    MyData.gameData.setMaxScore(MySettlementData.getScore());
                }
                //试炼结算获得金币
                MyData.gameData.addGold(MySettlementData.getGold());
                break;
            case GourdLegend:
                //重新开放 以及 最大分数等数据
                openGourdRank();
                //设置金币
                if (MyGamePlayData.isRankOver) {
                    MyData.gameData.addGold(MySettlementData.getGold());

                }

                switch (MyGamePlayData.playMode) {
                    default:
                        break;
                }
                break;
            case inferno:

                openInfernoRank();
                break;


        }
        // The save happens before the reset below, so it stores this run's results.
        GRecord.writeRecord(0, MyData.gameData);

        //重新开始时保留当前玩法模式
        if (!MyGamePlayData.isReBegin) {
            MyGamePlayData.playMode = null;
        }

        int score = 0;
        // The sum stops at the first zero score. Example: scores [120, 80, 0, 50] give 200, and
        // the 50 is skipped.
        for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
            if (MyData.gameData.getRankScore()[i] != 0) {
                score += MyData.gameData.getRankScore()[i];
            } else break;
        }
        MyGamePlayData.wish = null;

        MyGamePlayData.rankAllSocre = score;

        MyGamePlayData.isBossBeKill = false;
        MyGamePlayData.changObjectType = false;
        MyGamePlayData.propsTalentNum = 0;
        MyGamePlayData.isRankOver = false;
        MyGamePlayData.isDeathFlyTime = false;
        MyGamePlayData.baoXiangNum = 0;
        MyGamePlayData.indexRankRun = 0;
        MyGamePlayData.distance = 0;
        MyGamePlayData.power = 0;
        MyGamePlayData.score = 0;
        MyGamePlayData.lastDistance = 0;
        MyGamePlayData.isMoveScreen = false;
        MyGamePlayData.isUseCharacter_deathFly = false;
        MyGamePlayData.isUseCharacter_Realy = false;
        MyGamePlayData.finishNum = 0;
        MyRank.judgeTask = null;
        // -1 marks no selected role, mount, pet or relay role for the next run.
        MyGamePlayData.role_playId = -1;
        MyGamePlayData.mount_playId = -1;
        MyGamePlayData.role_playLv = -1;
        MyGamePlayData.mount_playLv = -1;
        MyGamePlayData.pet_playId = -1;//去掉宠物
        MyGamePlayData.relayTemp_role_Id = -1;

        MyGamePlayData.isInfernoCostPass = false;
        MyGamePlayData.isAddIndiana = false;
        MyGamePlayData.isIndianaOver = false;


        MyGamePlayData.shujiaoFontNum1 = 0;
        MyGamePlayData.shujiaoFontNum2 = 0;
        MyGamePlayData.shujiaoFontNum3 = 0;
        MyGamePlayData.shujiaoFontNum4 = 0;
        MyRevive.isADfuHuo = false;

    }

    /**
     * Runs only when the level was cleared. It marks index generalModeRankID as open and keeps
     * score and stars at index generalModeRankID − 1. Example: ID 3 opens rankOpen[3] and updates
     * rankScore[2] and rankStar[2]. An ID of 0 would index −1 and throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void openGourdRank() {
        if (MyGamePlayData.isRankOver) {//完成通关才会解锁
            // isRankJustOpen is set only on the first unlock, not when the slot was already open.
            if (MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] == 0) {
                MyGamePlayData.isRankJustOpen = true;
            }
            MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] = 1;

            if (MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] < MySettlementData.getScore()) {
                MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] = MySettlementData.getScore();
            }
            //关卡得到的星数据
            MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = Math.max(MyGamePlayData.finishNum, MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1]);
        }
    }

    /**
     * Uses the same indexing as openGourdRank, applied to the inferno arrays with infernoRankID.
     */
    private static void openInfernoRank() {
        if (MyGamePlayData.isRankOver) {//完成通关才会解锁
            if (MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] == 0) {
                MyGamePlayData.isRankJustOpen = true;
            }
            MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] = 1;

            if (MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] < MySettlementData.getScore()) {
                MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] = MySettlementData.getScore();
            }
            //关卡得到的星数据
            MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = Math.max(MyGamePlayData.finishNum, MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1]);
        }
    }

}
