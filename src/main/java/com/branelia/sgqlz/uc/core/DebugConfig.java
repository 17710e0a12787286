/*
 * Static switches for images, sound and the map, plus network-statistics settings. load restores
 * the saved map setting at start-up.
 */
package com.branelia.sgqlz.uc.core;

import android.content.Context;

/**
 * 调试与显示开关。图片、音乐、音效和地图开关的取值为 "OPEN" 或 "CLOSE"。
 */
public final class DebugConfig {
	public static String imageSwitch = "OPEN";
	public static String musicSwitch = "OPEN";
	public static String soundSwitch = "OPEN";
	/** 地图显示设置，保存在 MAPSETTING */
	public static String mapSetting = "OPEN";
	/** 0：尚未询问过地图设置 */
	public static int mapSettingState = 0;
	/** 网络统计是否记录 */
	public static boolean enabled = false;
	/** 网络统计每批上传的条数 */
	public static int maxBatchSize = 50;

	private DebugConfig() {
	}

	public static boolean isMapSettingEnabled() {
		// Only the exact string "OPEN" counts as on.
		return "OPEN".equals(mapSetting);
	}

	/**
	 * 读取保存的地图设置；已保存过则不再询问。
	 */
	public static void load(Context context) {
		String saved = context.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", 0)
				.getString("MAPSETTING", null);
		// Without a saved value both fields keep their defaults, so the state stays 0.
		if (saved != null) {
			mapSetting = saved;
			mapSettingState = 1;
		}
	}
}
