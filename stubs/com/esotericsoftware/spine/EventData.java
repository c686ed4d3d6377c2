/*
 * Stand-in for com.esotericsoftware.spine.EventData of the old Spine runtime (int-track listener
 * API), which the game was written against. Only what the game and the spine stand-in use.
 */
package com.esotericsoftware.spine;

public class EventData {
	private final String name;

	public EventData(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
