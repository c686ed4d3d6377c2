/*
 * Each reward constant carries a numeric id, a display name and an image name, and addReward turns
 * a constant plus a count into a change to the player's data. Magic and pet constants have no case
 * of their own. They fall to the default branch, which turns the constant's id back into a magic
 * or pet id by subtraction. Every call saves record 0 at once, so granting several rewards writes
 * the file once per call.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

/**
 * Grants rewards into MyData.gameData. Reward ids: 0-1 gold and diamond, 2-5 the four items,
 * 10-39 the 30 magics (id-10 = magic id), 100-135 the 36 pets (id-100 = pet id), 150 精魄.
 */
public class MyReward {

	/**
	 * addReward depends on these id ranges: any constant not named in its switch and outside
	 * 10..39 is treated as a pet with id - 100, so a new kind needs its own case.
	 */
	public enum reward {
		Gold(0, "金币", "shop13"),
		Diamond(1, "钻石", "shop19"),
		ItemOpenFly(2, "开局冲刺", "equipment40"),
		ItemDeathFly(3, "终极冲刺", "equipment41"),
		ItemShield(4, "护盾", "equipment42"),
		ItemRelay(5, "生命接力", "equipment43"),
		Magic0(10, "秘宝1", "treasureIcon0"), Magic1(11, "秘宝2", "treasureIcon1"), Magic2(12, "秘宝3", "treasureIcon2"),
		Magic3(13, "秘宝4", "treasureIcon3"), Magic4(14, "秘宝5", "treasureIcon4"), Magic5(15, "秘宝6", "treasureIcon5"),
		Magic6(16, "秘宝7", "treasureIcon6"), Magic7(17, "秘宝8", "treasureIcon7"), Magic8(18, "秘宝9", "treasureIcon8"),
		Magic9(19, "秘宝10", "treasureIcon9"), Magic10(20, "秘宝11", "treasureIcon10"), Magic11(21, "秘宝12", "treasureIcon11"),
		Magic12(22, "秘宝13", "treasureIcon12"), Magic13(23, "秘宝14", "treasureIcon13"), Magic14(24, "秘宝15", "treasureIcon14"),
		Magic15(25, "秘宝16", "treasureIcon15"), Magic16(26, "秘宝17", "treasureIcon16"), Magic17(27, "秘宝18", "treasureIcon17"),
		Magic18(28, "秘宝19", "treasureIcon18"), Magic19(29, "秘宝20", "treasureIcon19"), Magic20(30, "秘宝21", "treasureIcon20"),
		Magic21(31, "秘宝22", "treasureIcon21"), Magic22(32, "秘宝23", "treasureIcon22"), Magic23(33, "秘宝24", "treasureIcon23"),
		Magic24(34, "秘宝25", "treasureIcon24"), Magic25(35, "秘宝26", "treasureIcon25"), Magic26(36, "秘宝27", "treasureIcon26"),
		Magic27(37, "秘宝28", "treasureIcon27"), Magic28(38, "秘宝29", "treasureIcon28"), Magic29(39, "秘宝30", "treasureIcon29"),
		/**
		 * Pet images cycle through six pictures, pet20 to pet25, so pets 0, 6, 12, 18, 24 and 30
		 * share one image.
		 */
		Pet0(100, "宠物1", "pet20"), Pet1(101, "宠物2", "pet21"), Pet2(102, "宠物3", "pet22"),
		Pet3(103, "宠物4", "pet23"), Pet4(104, "宠物5", "pet24"), Pet5(105, "宠物6", "pet25"),
		Pet6(106, "宠物7", "pet20"), Pet7(107, "宠物8", "pet21"), Pet8(108, "宠物9", "pet22"),
		Pet9(109, "宠物10", "pet23"), Pet10(110, "宠物11", "pet24"), Pet11(111, "宠物12", "pet25"),
		Pet12(112, "宠物13", "pet20"), Pet13(113, "宠物14", "pet21"), Pet14(114, "宠物15", "pet22"),
		Pet15(115, "宠物16", "pet23"), Pet16(116, "宠物17", "pet24"), Pet17(117, "宠物18", "pet25"),
		Pet18(118, "宠物19", "pet20"), Pet19(119, "宠物20", "pet21"), Pet20(120, "宠物21", "pet22"),
		Pet21(121, "宠物22", "pet23"), Pet22(122, "宠物23", "pet24"), Pet23(123, "宠物24", "pet25"),
		Pet24(124, "宠物25", "pet20"), Pet25(125, "宠物26", "pet21"), Pet26(126, "宠物27", "pet22"),
		Pet27(127, "宠物28", "pet23"), Pet28(128, "宠物29", "pet24"), Pet29(129, "宠物30", "pet25"),
		Pet30(130, "宠物31", "pet20"), Pet31(131, "宠物32", "pet21"), Pet32(132, "宠物33", "pet22"),
		Pet33(133, "宠物34", "pet23"), Pet34(134, "宠物35", "pet24"), Pet35(135, "宠物36", "pet25"),
		RoleFrag(150, "精魄", "shop23");

		private final int id;
		private final String name;
		private final String imageName;

		reward(int id, String name, String imageName) {
			this.id = id;
			this.name = name;
			this.imageName = imageName;
		}

		public int getID() {
			return id;
		}

		public String getName() {
			return name;
		}

		/** 图片名, 不带".png" **/
		public String getImageName() {
			return imageName;
		}

		/**
		 * Returns the display name, so string joining shows the display name, not the constant
		 * name.
		 */
		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * Adds num of the kind to the player's data and saves record 0. A magic or pet already owned
	 * is not added twice.
	 */
	public static void addReward(reward type, int num) {
		MyGameData data = MyData.gameData;
		switch (type) {
		case Gold:
			data.addGold(num);
			break;
		case Diamond:
			data.addDiamond(num);
			break;
		case ItemOpenFly:
			data.addItemOpenFly(num);
			break;
		case ItemDeathFly:
			data.addItemDeathFly(num);
			break;
		case ItemShield:
			data.addItemShield(num);
			break;
		case ItemRelay:
			data.addItemRelay(num);
			break;
		case RoleFrag:
			data.addRoleFrag(num);
			break;
		default:
			// For example, Magic5 has id 15 and gives magic id 5. The size counter grows only when
			// the id is new, so a duplicate grant changes nothing except that record 0 is written
			// again.
			if (type.getID() >= 10 && type.getID() < 40) {
				int magicId = type.getID() - 10;
				if (!data.getMagicHave().contains(magicId)) {
					data.getMagicHave().add(magicId);
					data.setMagicSize(data.getMagicSize() + 1);
				}
			} else {
				// For example, Pet7 has id 107 and gives pet id 7.
				int petId = type.getID() - 100;
				if (!data.getPetHave().contains(petId)) {
					data.getPetHave().add(petId);
					data.setPetSize(data.getPetSize() + 1);
				}
			}
			break;
		}
		// GRecord prints write errors and does not throw them, so a failed save leaves the grant
		// in memory and the caller is not told.
		GRecord.writeRecord(0, data);
	}
}
