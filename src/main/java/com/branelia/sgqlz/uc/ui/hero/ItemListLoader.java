/*
 * Runs as an AsyncInvoker task in the background. It prunes the stored messages for the chat
 * window's friend, keeping only records whose name is empty, and then saves the cache. The loading
 * and failure texts are null, and the progress and success hooks are empty.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Iterator;
import java.util.List;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class ItemListLoader extends AsyncInvoker {
    final PrivateChatWindow page;

    private ItemListLoader(PrivateChatWindow chatWindow) {
        this.page = chatWindow;
    }

    /**
     * The byte argument is ignored.
     */
    ItemListLoader(PrivateChatWindow chatWindow, byte b) {
        this(chatWindow);
    }

    @Override
    protected final String getFailText() {
        return null;
    }

    @Override
    protected final String getLoadingText() {
        return null;
    }

    @Override
    protected final void hideProgress() {
    }

    @Override
    protected final void loadInBackground() {
        // Nothing happens when no item cache exists.
        if (SessionData.itemCache != null) {
            List itemsById = SessionData.itemCache.getMessages(this.page.friend.getId().intValue());
            Iterator it = itemsById.iterator();
            // Records are removed through the iterator, so the list can change while the loop
            // walks it.
            while (it.hasNext()) {
                BuildingRecord buildingRecord = (BuildingRecord) it.next();
                if (!TextUtil.isEmpty(buildingRecord.getName())) {
                    it.remove();
                }
            }
            SessionData.itemCache.save(false);
        }
    }

    @Override
    protected final void onSuccess() {
    }

    @Override
    protected final void showProgress() {
    }
}
