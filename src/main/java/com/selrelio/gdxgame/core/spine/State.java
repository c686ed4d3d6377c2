package com.selrelio.gdxgame.core.spine;

/**
 * Animation names shared by the spine files.
 */
public enum State {
	animation
}
