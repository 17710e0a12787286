/*
 * Reloads the scroll text's items from the map manager's messages, then advances the text to its
 * next item.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.config.SessionData;

final class ScrollTextRefresher implements Runnable {
    final ScrollText text;

    private ScrollTextRefresher(ScrollText text) {
        this.text = text;
    }

    ScrollTextRefresher(ScrollText text, byte tag) {
        this(text);
    }

    @Override
    public final void run() {
        // Clearing and refilling under the list's lock means other code synchronized on items
        // never sees a half-filled list; a null message list leaves it empty.
        synchronized (text.items) {
            text.items.clear();
            if (SessionData.mapManager
                    .getMessages() != null) {
                text.items.addAll(SessionData.mapManager
                        .getMessages());
            }
        }
        // showNext is called after the lock is released.
        text.showNext();
    }
}
