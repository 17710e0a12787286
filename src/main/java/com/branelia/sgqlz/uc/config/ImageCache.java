/*
 * Holds bitmaps under a name behind one lock; get gives null for a name never put or already
 * removed.
 */
package com.branelia.sgqlz.uc.config;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Decoded images by name. Removing an image also recycles its bitmap.
 */
public final class ImageCache {
    private final HashMap images = new HashMap();

    public final synchronized Bitmap get(String name) {
        return (Bitmap) images.get(name);
    }

    public final synchronized void put(String name, Bitmap bitmap) {
        images.put(name, bitmap);
    }

    public final synchronized void remove(String name) {
        Bitmap bitmap = (Bitmap) images.remove(name);
        // The isRecycled check keeps an already recycled bitmap from being recycled a second time.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
