package com.selrelio.gdxgame.core.util;

/**
 * The six stage layers, drawn in this order (bottom first, most last).
 */
public enum GLayer {
	bottom, map, sprite, ui, top, most
}
