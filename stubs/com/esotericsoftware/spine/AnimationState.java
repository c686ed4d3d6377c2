/*
 * Stand-in for com.esotericsoftware.spine.AnimationState of the old Spine runtime (int-track
 * listener API: end(int), complete(int, int), event(int, Event)), which the game was written
 * against; the spine-libgdx versions served today have another API. It keeps the track timing
 * only: animations are a name, a duration and event keys (see the spine stand-in format in
 * core.spine.SpineActor); nothing is posed.
 */
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.HashMap;

public class AnimationState {

	/** Listener with empty defaults. */
	public static class AnimationStateAdapter {
		/** A track entry ended: a non-looping animation finished, or the entry was replaced. */
		public void end(int trackIndex) {
		}

		/** A track entry completed its animation (each loop, for a looping one). */
		public void complete(int trackIndex, int loopCount) {
		}

		/** A key of the current animation was passed. */
		public void event(int trackIndex, Event event) {
		}
	}

	/** An animation: duration and event keys. */
	public static class Animation {
		final String name;
		final float duration;
		final ArrayList<Event> events = new ArrayList<Event>();

		public Animation(String name, float duration) {
			this.name = name;
			this.duration = duration;
		}

		public void addEvent(String name, float time) {
			events.add(new Event(time, new EventData(name)));
		}

		public String getName() {
			return name;
		}

		public float getDuration() {
			return duration;
		}
	}

	private static class TrackEntry {
		Animation animation;
		boolean loop;
		float delay;
		float time, lastTime = -1;
		TrackEntry next;
	}

	private final HashMap<String, Animation> animations;
	private final ArrayList<TrackEntry> tracks = new ArrayList<TrackEntry>();
	private final ArrayList<AnimationStateAdapter> listeners = new ArrayList<AnimationStateAdapter>();
	private float timeScale = 1;
	private float defaultMix;

	public AnimationState(HashMap<String, Animation> animations) {
		this.animations = animations;
	}

	public void addListener(AnimationStateAdapter listener) {
		listeners.add(listener);
	}

	public void setTimeScale(float timeScale) {
		this.timeScale = timeScale;
	}

	public float getTimeScale() {
		return timeScale;
	}

	/** Kept for the API; the stand-in does not blend. */
	public void setDefaultMix(float defaultMix) {
		this.defaultMix = defaultMix;
	}

	public float getDefaultMix() {
		return defaultMix;
	}

	private Animation find(String name) {
		Animation animation = animations.get(name);
		if (animation == null)
			throw new IllegalArgumentException("Animation not found: " + name);
		return animation;
	}

	private TrackEntry current(int trackIndex) {
		return trackIndex < tracks.size() ? tracks.get(trackIndex) : null;
	}

	private void setCurrent(int trackIndex, TrackEntry entry) {
		while (tracks.size() <= trackIndex)
			tracks.add(null);
		TrackEntry old = tracks.get(trackIndex);
		tracks.set(trackIndex, entry);
		if (old != null)
			for (AnimationStateAdapter l : new ArrayList<AnimationStateAdapter>(listeners))
				l.end(trackIndex);
	}

	/** Plays the animation on the track now; the current entry (and its queue) ends. */
	public void setAnimation(int trackIndex, String animationName, boolean loop) {
		TrackEntry entry = new TrackEntry();
		entry.animation = find(animationName);
		entry.loop = loop;
		setCurrent(trackIndex, entry);
	}

	/**
	 * Queues the animation after the last entry of the track. delay is counted from the start of
	 * that entry; delay &lt;= 0 means after its duration (plus delay). An empty track plays it now.
	 */
	public void addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
		TrackEntry entry = new TrackEntry();
		entry.animation = find(animationName);
		entry.loop = loop;
		TrackEntry last = current(trackIndex);
		if (last == null) {
			setCurrent(trackIndex, entry);
			return;
		}
		while (last.next != null)
			last = last.next;
		if (delay <= 0)
			delay += last.animation.duration;
		entry.delay = delay;
		last.next = entry;
	}

	public void clearTracks() {
		for (int i = 0; i < tracks.size(); i++)
			clearTrack(i);
	}

	public void clearTrack(int trackIndex) {
		if (current(trackIndex) != null)
			setCurrent(trackIndex, null);
	}

	/** Advances every track by delta (times the time scale), firing the listeners. */
	public void update(float delta) {
		delta *= timeScale;
		for (int i = 0; i < tracks.size(); i++) {
			TrackEntry entry = tracks.get(i);
			if (entry == null)
				continue;
			float last = entry.lastTime;
			float time = entry.time + delta;
			entry.time = time;
			entry.lastTime = time;
			float duration = entry.animation.duration;
			ArrayList<AnimationStateAdapter> ls = new ArrayList<AnimationStateAdapter>(listeners);

			// event keys passed in (last, time]
			for (Event e : entry.animation.events) {
				if (!entry.loop || duration <= 0) {
					if (e.getTime() > last && e.getTime() <= time)
						for (AnimationStateAdapter l : ls)
							l.event(i, e);
				} else {
					for (int k = (int) Math.floor(Math.max(last, 0) / duration); k <= (int) (time / duration); k++) {
						float t = k * duration + e.getTime();
						if (t > last && t <= time)
							for (AnimationStateAdapter l : ls)
								l.event(i, e);
					}
				}
			}
			if (tracks.get(i) != entry)
				continue;

			// completion of the animation or of a loop
			if (duration <= 0 || (entry.loop ? (int) (Math.max(last, 0) / duration) < (int) (time / duration) : last < duration && time >= duration)) {
				int count = duration <= 0 ? 1 : (int) (time / duration);
				for (AnimationStateAdapter l : ls)
					l.complete(i, count);
				if (tracks.get(i) != entry)
					continue;
			}

			if (entry.next != null) {
				if (time >= entry.next.delay) {
					TrackEntry next = entry.next;
					next.time = time - next.delay;
					setCurrent(i, next);
				}
			} else if (!entry.loop && time >= duration) {
				setCurrent(i, null);
			}
		}
	}
}
