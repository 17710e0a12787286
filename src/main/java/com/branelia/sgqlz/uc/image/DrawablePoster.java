/*
 * Runnable that the image worker posts to the loader's Handler to hand a downloaded drawable to
 * its request, so onDrawableReady runs on the handler's thread rather than the worker's.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;

final class DrawablePoster implements Runnable {

    final ImageLoader loader;

    Drawable drawable;

    ImageRequest request;

    public DrawablePoster(ImageLoader loader, Drawable drawable, ImageRequest request) {
        this.loader = loader;
        this.drawable = drawable;
        this.request = request;
    }

    @Override
    public final void run() {
        request.onDrawableReady(drawable);
    }

}
