package com.selrelio.gdxgame.core.actor;

/**
 * A container of particle sprites; free() returns their effects to the pools and removes it.
 */
public class GEffectGroup extends GGroupEx {
}
