/*
 * LinkedHashMap in access order, set by the third constructor argument, so gets move entries to
 * the end and the eldest is the least recently used.
 */
package com.branelia.sgqlz.uc.config;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
	final LruCache owner;

	LruMap(LruCache lruCache, int initialCapacity) {
		super(initialCapacity, 0.75f, true);
		this.owner = lruCache;
	}

	@Override
	protected final boolean removeEldestEntry(Map.Entry entry) {
		// This runs after each insertion and reads the owner's capacity at that moment.
		return size() > this.owner.capacity;
	}
}
