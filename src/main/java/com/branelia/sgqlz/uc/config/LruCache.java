/*
 * Bounded cache whose synchronized get, put and remove delegate to an access-ordered LruMap, which
 * evicts the least recently used entry once the size passes capacity.
 */
package com.branelia.sgqlz.uc.config;

import java.util.LinkedHashMap;

public final class LruCache {
	int capacity;
	private LinkedHashMap map;

	public LruCache(int maxEntries) {
		this.capacity = maxEntries;
		// The initial capacity is ceil(max / 0.75) + 1, so for 100 entries it is 135, which avoids
		// rehashing before eviction starts.
		this.map = new LruMap(this, ((int) Math.ceil(maxEntries / 0.75f)) + 1);
	}

	public final synchronized Object get(Object key) {
		return this.map.get(key);
	}

	public final synchronized void put(Object key, Object value) {
		this.map.put(key, value);
	}

	public final synchronized void remove(Object key) {
		this.map.remove(key);
	}
}
