/*
 * Resolves a packed map coordinate to an Address and writes a formatted place name into a View.
 * start tags the view with a timestamp and tries lookup(true). On a hit it shows the result at
 * once; on a miss it shows a loading string and hands the loader to ReverseGeocodeTask, which uses
 * fetchAddress and displayAddress. lookup falls back to nearby tiles when an address lacks a
 * region or a distinct feature name, and formatAddress renders it in the style chosen by mode.
 */
package com.branelia.sgqlz.uc.image;

import android.location.Address;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class AddressLoader {
	
	private String prefix = "";
	private String suffix = "";
	private byte mode = 0;
	/**
	 * Packed tile coordinate: the high 32 bits are x and the low 32 bits are y, and zero means
	 * there is no location.
	 */
	private long location;
	/**
	 * Timestamp this loader wrote into the view's tag. A result is shown only while the tag still
	 * holds it, so a view taken over by a newer loader ignores stale replies.
	 */
	private long tagTime;
	private byte lookupState = 1;
	View view;

	public AddressLoader(View view, Long coord, byte mode) {
		this.mode = mode;
		this.lookupState = 0;
		start(view, coord);
	}

	public AddressLoader(View view, Long coord, String prefix, String suffix) {
		this.mode = 2;
		this.prefix = prefix;
		this.suffix = suffix;
		this.lookupState = 0;
		start(view, coord);
	}

	// Used by the background geocoding task
	static Address fetchAddress(AddressLoader loader) {
		return loader.lookup(false);
	}

	/**
	 * isFirst picks the cache read (getCached) used from start, against the fetch used by the
	 * background task. If the tile has no admin area and no locality, or its feature name only
	 * repeats its sub-locality, tiles half a tile away are probed. With tileSize 100 and location
	 * (500, 300) it tries (450, 250), (450, 300) and (500, 250), and skips (500, 300) itself. Each
	 * non-empty neighbour replaces addr, so the last one found wins. A neighbour with a distinct
	 * feature name ends the inner y loop, and the outer loop moves on to the next x.
	 */
	private Address lookup(boolean isFirst) {
		// 先查询当前tile，若无结果，则依次向外扩散，直到该方向地址有效或徘徊一圈
		Address addr;
		if (isFirst) {
			addr = CacheManager.hCache.getCached(location);
		} else {
			addr = CacheManager.hCache.fetch(location);
		}
		if (lookupState == 0
				&& (isEmptyAddress(addr) || isFeatureRedundant(addr))) {
			int x = (int) (location >> 32) - GameContext.tileSize / 2;
			int y = (int) location - GameContext.tileSize / 2;
			// 此处有一定运算开销
			for (int i = x; i < x + GameContext.tileSize; i += GameContext.tileSize / 2) {
				for (int j = y; j < y + GameContext.tileSize; j += GameContext.tileSize / 2) {
					Address curAddr;
					long h = MapTileUtil.packTile(i, j);
					if (h == location) {
						continue;
					}
					if (isFirst) {
						curAddr = CacheManager.hCache.getCached(h);
					} else {
						curAddr = CacheManager.hCache.fetch(h);
					}
					if (!isEmptyAddress(curAddr)) {
						addr = curAddr;
					}
					if (!isFeatureRedundant(curAddr)) {
						break;
					}
				}
			}
		}
		return addr;
	}

	/**
	 * Admin area with the 特别行政区 text removed. It is empty when it equals the cleaned locality, so
	 * a place whose region and city share a name is not printed twice.
	 */
	private static String cleanAdminArea(Address addr) {
		String sa = TextUtil.nonNull(addr.getAdminArea());
		if (sa.endsWith("特别行政区")) {
			sa = sa.replace("特别行政区", "");
		}
		if (sa.equals(cleanLocality(addr))) {
			return "";
		} else {
			return sa;
		}
	}

	public static String formatAddress(Address addr, byte mode) {
		if (addr == null) {
			return mode == 1 ? "" : GameContext.getHost().getString(
					R.string.AddrLoader_set);
		}
		String address;
		switch (mode) {
		case 0:
			address = cleanAdminArea(addr) + cleanLocality(addr)
					+ TextUtil.nonNull(addr.getFeatureName());
			if (TextUtil.isEmpty(address)) {
				address = GameContext.getHost().getString(R.string.AddrLoader_set);
			}
			break;
		case 2:
			String tmpAddress;
			if (TextUtil.isEmpty(addr.getFeatureName())) {
				tmpAddress = GameContext.getHost().getString(R.string.AddrLoader_set);
			} else if (isFeatureRedundant(addr)) {
				tmpAddress = TextUtil.format(GameContext.getHost().getString(
						R.string.AddrLoader_toDesc), new String[] { addr
						.getFeatureName() });
			} else {
				tmpAddress = addr.getFeatureName();
				if (tmpAddress == null) {
					return "";
				}
				int p1 = tmpAddress.indexOf('(');
				if (p1 != -1) {
					tmpAddress = tmpAddress.substring(0, p1);
				}
			}
			address = ellipsize(tmpAddress, 7);
			break;
		case 1:
			address = ellipsize(cleanAdminArea(addr) + cleanLocality(addr), 6);
			break;
		default:
			address = addr.toString();
		}
		return address;
	}

	/**
	 * Keeps the first max characters and appends two dots when the string is longer.
	 * ellipsize("abcdefghij", 7) gives "abcdefg..", nine characters, and strings of max or fewer
	 * characters come back unchanged.
	 */
	private static String ellipsize(String str, int max) {
		if (str.length() > max) {
			return str.substring(0, max) + "..";
		} else {
			return str;
		}
	}

	private void showAddress(Address addr, View v) {
		long curTag = ((Long) v.getTag()).longValue();
		if (curTag == tagTime) {
			String address = formatAddress(addr, mode);
			if (TextUtil.isEmpty(prefix) && TextUtil.isEmpty(suffix)) {
				ViewUtil.setTextValue(view, (Object) address);
			} else {
				ViewUtil.setRichText(view, prefix + address + suffix);
			}
		}
	}

	/**
	 * The tag must be written before any result can arrive, because showAddress reads it back. A
	 * zero coordinate shows AddrLoader_set and does no lookup.
	 */
	private void start(View v, Long coord) {
		view = v;
		location = coord.longValue();
		tagTime = System.currentTimeMillis();
		view.setTag(Long.valueOf(tagTime));
		if (location == 0) {
			ViewUtil.setTextValue(view, (Object) GameContext.getHost().getString(R.string.AddrLoader_set));
			return;
		}
		Address addr = lookup(true);
		if (addr != null) {
			showAddress(addr, view);
		} else {
			ViewUtil.setTextValue(view, (Object) GameContext.getHost().getString(R.string.loading));
			new ReverseGeocodeTask(this, (byte) 0).start2();
		}
	}

	// Used by the background geocoding task
	static void displayAddress(AddressLoader loader, Address addr, View v) {
		loader.showAddress(addr, v);
	}

	private static String cleanLocality(Address addr) {
		String sa = TextUtil.nonNull(addr.getLocality());
		if (sa.endsWith("特别行政区")) {
			sa = sa.replace("特别行政区", "");
		}
		return sa;
	}

	private static boolean isEmptyAddress(Address a) {
		return a == null
				|| (TextUtil.isEmpty(a.getAdminArea()) && TextUtil.isEmpty(a
						.getLocality()));
	}

	private static boolean isFeatureRedundant(Address a) {
		return a == null || TextUtil.nonNull(a.getSubLocality()).equals(TextUtil.nonNull(a.getFeatureName()));
	}
}
