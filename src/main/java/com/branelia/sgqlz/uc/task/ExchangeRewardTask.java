/*
 * Makes sure the image for each GambleData entry is downloaded into the game's image directory,
 * then runs the callback. An entry that has a prize uses the prize's getRmbText value as the image
 * key. An entry with no prize looks up an Attribute in CacheManager.propWeightTable by its ref id
 * and uses that attribute's label.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.ImageLoader;
import com.branelia.sgqlz.uc.model.Attribute;
import com.branelia.sgqlz.uc.model.GambleData;

import java.util.Iterator;
import java.util.List;

public final class ExchangeRewardTask extends AsyncInvoker {
	private Callback callback;
	/**
	 * Expected to hold GambleData objects; each element is cast to that type.
	 */
	private List items;

	public ExchangeRewardTask(List items, Callback callback2) {
		this.items = items;
		callback = callback2;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			GambleData temp = (GambleData) iterator.next();
			if (temp.getPrize() != null) {
				ImageLoader.getInstance().ensureDownloaded(
						temp.getPrize().getRmbText(),
						GameContext.imageDir);
			} else {
				// The table lookup boxes the int ref id, so it uses the same Integer keys the
				// table is read with here.
				Attribute temp2 = (Attribute) CacheManager.propWeightTable
						.get(Integer.valueOf(temp
								.getRefId()));
				ImageLoader.getInstance().ensureDownloaded(
						temp2.getLabel(), GameContext.imageDir);
			}
		}
	}

	@Override
	protected final void onSuccess() {
		if (callback != null) {
			callback.onComplete();
		}
	}
}
