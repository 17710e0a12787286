/*
 * Builds one rich-text string from the notices and shows it in the scrolling layout under the
 * given title. A non-empty intro comes first. Each notice adds its highlighted title, a break, its
 * text and a blank line. With no notices, only the intro remains.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Notice;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.Iterator;
import java.util.List;

/**
 * The official notices: an introduction, then each notice's title and text, in one scrolling
 * text.
 */
public final class NoticeDialog extends ConfirmDialog {

	public NoticeDialog(String intro, String title, List notices) {
		super(title, 0);
		StringBuilder sb = new StringBuilder();
		if (!TextUtil.isEmpty(intro))
			sb.append(intro).append("<br/><br/>");
		// The raw list is walked with an iterator and each entry is cast, so every element must be
		// a Notice or the constructor throws.
		for (Iterator it = notices.iterator(); it.hasNext();) {
			Notice notice = (Notice) it.next();
			sb.append(TextUtil.colorText(notice.getTitle(), R.color.k7_color5)).append("<br/>")
					.append(notice.getText()).append("<br/><br/>");
		}
		ViewUtil.setRichTextById(contentView, R.id.desc, sb.toString());
		setButton(0, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}
}
