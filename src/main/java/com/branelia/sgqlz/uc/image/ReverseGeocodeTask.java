/*
 * Fetches one address for an AddressLoader in the background and, on success, hands it with the
 * loader's view to AddressLoader.displayAddress. It gives no loading or fail text, ignores errors
 * and does nothing in the progress hooks.
 */
package com.branelia.sgqlz.uc.image;

import android.location.Address;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class ReverseGeocodeTask extends AsyncInvoker {
	final AddressLoader loader;
	Address address = null;

	private ReverseGeocodeTask(AddressLoader addressLoader) {
		loader = addressLoader;
	}

	/**
	 * The byte flag is unused and only exposes the private constructor to the package.
	 */
	ReverseGeocodeTask(AddressLoader addressLoader, byte flag) {
		this(addressLoader);
	}

	@Override
	protected final String getLoadingText() {
		return null;
	}

	@Override
	protected final void handleError(GameException e) {}

	@Override
	protected final String getFailText() {
		return null;
	}

	@Override
	protected final void loadInBackground() {
		address = AddressLoader.fetchAddress(loader);
	}

	@Override
	protected final void onSuccess() {		
		AddressLoader.displayAddress(loader, address, loader.view);
	}

	@Override
	protected final void showProgress() {}

	@Override
	protected final void hideProgress() {}

}
