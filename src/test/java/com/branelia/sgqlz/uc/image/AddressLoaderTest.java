/*
 * Checks AddressLoader.formatAddress on built Address values in its three modes. The cases cover a
 * region that equals its city, a feature that names its own district, a bracketed suffix, a name
 * cut for length and a null address.
 */
package com.branelia.sgqlz.uc.image;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import com.branelia.sgqlz.uc.start.GameRun;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place names of map tiles: the full name (mode 0), the province and city only (mode 1) and
 * the short feature name (mode 2), with a special administrative region's suffix dropped, a
 * feature that only repeats its district shown as "near", long names cut, and an unknown place.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressLoaderTest {

	/**
	 * Only the admin area, locality, sub-locality and feature name are set; every other Address
	 * field stays unset.
	 */
	private static Address address(String admin, String locality, String subLocality, String feature) {
		Address a = new Address(Locale.CHINA);
		a.setAdminArea(admin);
		a.setLocality(locality);
		a.setSubLocality(subLocality);
		a.setFeatureName(feature);
		return a;
	}

	@Test
	public void namesThePlaces() throws Exception {
		GameRun.login();
		Address temple = address("河南省", "洛阳市", "老城区", "白马寺");
		// Mode 0 leaves the sub-locality 老城区 out.
		assertEquals("河南省洛阳市白马寺", AddressLoader.formatAddress(temple, (byte) 0));
		assertEquals("河南省洛阳市", AddressLoader.formatAddress(temple, (byte) 1));
		assertEquals("白马寺", AddressLoader.formatAddress(temple, (byte) 2));

		// the region and the city are one: only the city, without the region's suffix
		Address harbour = address("香港特别行政区", "香港特别行政区", "九龙", "九龙");
		assertEquals("香港", AddressLoader.formatAddress(harbour, (byte) 1));
		// The feature 九龙 equals the sub-locality, so 附近 is appended to it.
		assertEquals("九龙附近", AddressLoader.formatAddress(harbour, (byte) 2));

		// The bracketed part, (东门), is dropped.
		assertEquals("中山公园", AddressLoader.formatAddress(
				address("广东省", "广州市", "越秀区", "中山公园(东门)"), (byte) 2));
		// 内蒙古自治区呼和浩特市 has 11 characters and is cut to its first 6 plus "..". The six-character
		// 河南省洛阳市 above passes whole.
		assertEquals("内蒙古自治区..", AddressLoader.formatAddress(
				address("内蒙古自治区", "呼和浩特市", "新城区", "大召寺"), (byte) 1));

		assertEquals("未知地点", AddressLoader.formatAddress(null, (byte) 2));
		// With no address, mode 2 names an unknown place, while mode 1 yields an empty string.
		assertEquals("", AddressLoader.formatAddress(null, (byte) 1));
	}
}
