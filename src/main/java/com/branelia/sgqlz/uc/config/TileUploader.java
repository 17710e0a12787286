/*
 * Each upload call starts a separate thread running TileUploadTask with the given lines, and
 * returns without waiting.
 */
package com.branelia.sgqlz.uc.config;

import java.util.List;

/**
 * Sends tile lines to the server's "tiles" endpoint on a new thread.
 */
public final class TileUploader {

    public final void upload(List tileLines) {
        new Thread(new TileUploadTask(this, tileLines)).start();
    }
}
