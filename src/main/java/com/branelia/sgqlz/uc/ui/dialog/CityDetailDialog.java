/*
 * Lists the names of a resource type's items under the type's label, in a scrolling text with only
 * a close button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.BaseConfig;
import com.branelia.sgqlz.uc.model.ResourceType;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

/**
 * The high-level resource points of one kind, one per line.
 */
public final class CityDetailDialog extends ConfirmDialog {

	public CityDetailDialog(ResourceType type) {
		super(type.getLabel(), 0);
		StringBuilder text = new StringBuilder();
		List items = type.getItems();
		// An empty or missing list shows a none-yet text rather than a blank dialog.
		if (ListUtil.isEmpty(items)) {
			text.append("暂无");
		} else {
			for (BaseConfig item : (List<BaseConfig>) items) {
				// A break goes only before the second and later names: A and B give A<br/>B.
				if (text.length() > 0)
					text.append("<br/>");
				text.append(item.getName());
			}
		}
		ViewUtil.setRichTextById(contentView, R.id.desc, text.toString());
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}
}
