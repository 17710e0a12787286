/*
 * Shows a page with an empty title whose scrolling description is UI text 2802, loaded from
 * CacheManager's propUiTextTable each time the view is built.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Tutorial page: shows the description text 2802 that its guide step explains.
 */
public final class GuidePanel2802 extends BasePage {

	@Override
	protected final void initView() {
		super.setTitle("");
		setContentLayout(R.layout.alert_scroll_desc);
		ViewUtil.setRichTextByName(pageView.findViewById(R.id.desc), CacheManager.propUiTextTable.loadFile(2802));
	}
}
