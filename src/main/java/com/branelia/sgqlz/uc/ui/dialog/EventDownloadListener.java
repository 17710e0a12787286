/*
 * Opens each download link of the event page with a view intent started on the owner's host
 * activity; only the URL is used.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the event page is handed to the system, which picks the app that opens it.
 */
final class EventDownloadListener implements DownloadListener {
    final EventDialog owner;

    private EventDownloadListener(EventDialog owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is not read; this constructor only makes the private one reachable within
     * the package.
     */
    EventDownloadListener(EventDialog owner, byte b) {
        this(owner);
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        owner.game.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
