package com.selrelio.gdxgame.core.util;

/**
 * The stage layers, drawn in this order (bottom first, hint last). A screen change clears all but
 * hint, so a hint shown in the tap that changes screen still fades on the next one.
 */
public enum GLayer {
	bottom, map, sprite, ui, top, most, hint
}
