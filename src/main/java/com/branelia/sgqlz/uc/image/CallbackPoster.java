/*
 * Runnable that the image worker posts through the loader's Handler when a queued image could not
 * be delivered; it calls the request's callback onComplete, and does nothing for a null callback.
 */
package com.branelia.sgqlz.uc.image;

/**
 * 通过Handler投递的回调
 * */
final class CallbackPoster implements Runnable {

    final ImageLoader loader;

    Callback callback;

    public CallbackPoster(ImageLoader loader, Callback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.onComplete();
        }
    }

}
