/*
 * List adapter for the log menu that fills each row from parallel arrays held by the menu: icon,
 * title, description text id and click listener. Each array is indexed by row position, so every
 * array must cover every row the list shows.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class LogItemAdapter extends BaseListAdapter {
    final LogMenu menu;

    private LogItemAdapter(LogMenu menu) {
        this.menu = menu;
    }

    LogItemAdapter(LogMenu menu, byte b) {
        this(menu);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.log_item;
    }

    @Override
    public final void bindView(View view, Object obj, int i) {
        new CachedIconLoader(this.menu.icons[i], view.findViewById(R.id.logIcon));
        ViewUtil.setBoldValue(view.findViewById(R.id.name), this.menu.titles[i]);
        // The description text is loaded from the prop UI text table by its numeric id and
        // converted to full width before it is rendered.
        ViewUtil.setRichTextByName(view.findViewById(R.id.desc), ViewUtil.toFullWidth(CacheManager.propUiTextTable.loadFile(this.menu.descIds[i].intValue())));
        // Each row gets its own listener from the menu, which decides which log panel opens.
        view.setOnClickListener(this.menu.listeners[i]);
    }
}
