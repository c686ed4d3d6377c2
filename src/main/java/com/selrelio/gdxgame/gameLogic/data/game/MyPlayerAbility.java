package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * Player stats derived from the selected role and pet.
 */
public class MyPlayerAbility {

	/**
	 * Treasure-bar drain of a perfect claw hit: 40, plus 2 per role level above 1, plus 2 per star
	 * of the selected pet.
	 */
	public float getSnatchPercent() {
		float percent = 40;
		MyGameData data = MyData.gameData;
		percent += 2 * (MyCharacter.roleData.get(data.getRoleSelectId()).getLev() - 1);
		if (data.getPetSelectId() >= 0) {
			percent += 2 * MyPet.petData.get(data.getPetSelectId()).getStar();
		}
		return percent;
	}
}
