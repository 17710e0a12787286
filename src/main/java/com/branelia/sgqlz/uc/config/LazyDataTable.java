package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.HashMap;

// Loads its CSV on first access; a failed load can be reported through GameContext.
public abstract class LazyDataTable extends CsvCache {
	private boolean loaded;

	public LazyDataTable() {
		this.loaded = false;
	}

	/**
	 * loaded becomes true only after a successful load, so a failure is retried on the next call.
	 * showError false drops the error silently.
	 */
	public final void loadIfNeeded(boolean showError) {
		if (!this.loaded) {
			try {
				super.load();
				this.loaded = true;
			} catch (GameException e) {
				if (showError) {
					final String message = e.getMessage();
					GameContext.getInstance().post(new ErrorLogTask(this, message));
				}
			}
		}
	}

	@Override
	public final Object get(Object key) throws GameException {
		loadIfNeeded(true);
		return super.get(key);
	}

	@Override
	public final synchronized void load() {
		this.entries = new HashMap();
	}

	public final void ensureLoaded() {
		loadIfNeeded(true);
	}

	// Loads the CSV without checking the loaded flag; failures are only printed.
	protected void loadOnce() {
		try {
			super.load();
			this.loaded = true;
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	// Loads the CSV if needed and exposes the raw row map to subclasses.
	protected final HashMap getData() {
		loadIfNeeded(true);
		return this.entries;
	}

}
