/*
 * Constructing one queues a download of the url through register; every drawable delivered, the
 * placeholder included, is ignored.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;

/**
 * 只触发加载，不处理加载结果
 */
public final class SimpleImageRequest extends ImageRequest {

    public SimpleImageRequest(String url) {
        register(url);
    }

    @Override
    public final void onDrawableReady(Drawable drawable) {
    }

}
