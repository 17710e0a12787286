/*
 * Resolves every location in a GeocodeBatch to a display string in the background, then writes the
 * batch prefix followed by each result into the batch's view as rich text. It gives no loading or
 * fail text and leaves errors and progress hooks empty.
 */
package com.branelia.sgqlz.uc.image;

import android.location.Address;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class BatchGeocodeTask extends AsyncInvoker {
	final GeocodeBatch batch;
	String[] results;

	public BatchGeocodeTask(GeocodeBatch geocodeBatch) {
		batch = geocodeBatch;
		// One slot per location, filled by index in loadInBackground and read back in the same
		// order in onSuccess.
		results = new String[batch.locations.length];
	}

	@Override
	protected final String getLoadingText() { return null; }

	@Override
	protected final void handleError(GameException e) {}

	@Override
	protected final String getFailText() { return null; }

	@Override
	protected final void loadInBackground() {
		for (int i = 0; i < batch.locations.length; i++) {
			Address a = CacheManager.hCache.getCached(batch.locations[i]);
			results[i] = AddressLoader.formatAddress(a, (byte) 2);
		}
	}

	@Override
	protected final void onSuccess() {
		// The view's Long tag must still equal the batch token, so a view that has moved on to a
		// newer batch is not overwritten.
		if (((Long) batch.view.getTag()).longValue() == batch.token) {
			StringBuilder sb = new StringBuilder(batch.prefix);
			for (int i = 0; i < batch.locations.length; i++) {batch.appendLocation(sb, results[i]);}
			ViewUtil.setRichTextByName(batch.view, sb.toString());
		}
	}
	@Override
	protected final void showProgress() {}

	@Override
	protected final void hideProgress() {}
}
