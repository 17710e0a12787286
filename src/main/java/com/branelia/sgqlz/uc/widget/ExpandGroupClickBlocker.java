/*
 * Group-click listener that always returns true, which marks the click as handled so
 * ExpandableListView never expands or collapses a group on tap.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;
import android.widget.ExpandableListView;

final class ExpandGroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final GroupedListPage owner;

    ExpandGroupClickBlocker(GroupedListPage parent) {
        super();
        this.owner = parent;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
