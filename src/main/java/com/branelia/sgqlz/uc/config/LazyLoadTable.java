/*
 * getRange and getList call ensureLoaded before delegating to CsvTable. ensureLoaded runs the
 * parent's load and sets the flag only on success, so a failed load is tried again on the next
 * access and posts a new ErrorMessageTask each time.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.HashMap;
import java.util.List;

// Loads its CSV on first access; a failed load is reported through GameContext.
public abstract class LazyLoadTable extends CsvTable {
	private boolean loaded;

	public LazyLoadTable() {
		this.loaded = false;
	}

	@Override
	public Object getRange(long start, long end) {
		ensureLoaded();
		return super.getRange(start, end);
	}

	@Override
	public final List getList(long key) {
		ensureLoaded();
		return super.getList(key);
	}

	public final void ensureLoaded() {
		if (!this.loaded) {
			try {
				super.load();
				this.loaded = true;
			} catch (GameException e) {
				final String message = e.getMessage();
				GameContext.getInstance().post(new ErrorMessageTask(this, message));
			}
		}
	}

	@Override
	public final synchronized void load() {
		this.entries = new HashMap();
	}

}
