/*
 * Stand-in for com.esotericsoftware.spine.Event of the old Spine runtime (int-track listener
 * API), which the game was written against. Only what the game and the spine stand-in use.
 */
package com.esotericsoftware.spine;

public class Event {
	private final EventData data;
	private final float time;

	public Event(float time, EventData data) {
		this.time = time;
		this.data = data;
	}

	public EventData getData() {
		return data;
	}

	/** Time of the key within its animation, in seconds. */
	public float getTime() {
		return time;
	}

	@Override
	public String toString() {
		return data.getName();
	}
}
