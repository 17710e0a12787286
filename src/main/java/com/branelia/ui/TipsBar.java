/*
 * Shows the tip stored under the given page status on the page's tips bar, or hides the bar when
 * no tip is stored.
 */
package com.branelia.ui;

import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * 页面上方的提示条，按当前页面显示对应的提示。
 */
public final class TipsBar extends UiPanel {
	/**
	 * @param status 页面编号，也是提示的编号，如领地地图为 205
	 */
	public final void setPageStatus(int status) {
		String tip = CacheManager.tipTable.loadFile(status);
		TextView bar = (TextView) view.findViewById(R.id.tipsBar);
		// An empty or missing tip hides the bar instead of showing blank text.
		if (TextUtil.isEmpty(tip)) {
			ViewUtil.hide(bar);
		} else {
			ViewUtil.show(bar);
			ViewUtil.setRichTextByName(bar, tip);
		}
	}
}
