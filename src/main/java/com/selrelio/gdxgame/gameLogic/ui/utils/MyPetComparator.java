/*
 * Sorts by star descending, then id ascending: star 5 precedes star 3, and equal stars put id 2
 * before 7.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.util.Comparator;

import com.selrelio.gdxgame.gameLogic.data.game.MyPet;

/**
 * 宠物排序：星级高的在前，同星级按id
 */
public class MyPetComparator implements Comparator<MyPet> {

	@Override
	public int compare(MyPet a, MyPet b) {
		if (a.getStar() != b.getStar())
			return b.getStar() - a.getStar();
		return a.getId() - b.getId();
	}
}
