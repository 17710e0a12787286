/*
 * Base for anything that wants a drawable for a url. Subclasses call register or unregister to set
 * the url and hand themselves to ImageLoader, then receive results in onDrawableReady. Requests
 * compare equal by url alone, which lets LoaderWorker serve every queued request for one url from
 * a single download.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;

import com.branelia.sgqlz.uc.core.GameContext;

public abstract class ImageRequest {

    protected String url;

    protected String placeholder = "stub.png";

    private Callback callback;

    /**
     * Directory prefix that LoaderWorker passes to download; subclasses may override it to fetch
     * from elsewhere.
     */
    public String getDefaultPath() {
        return GameContext.defaultPath;
    }

    public abstract void onDrawableReady(Drawable drawable);

    public final void setCallback2(Callback callback) {
        this.callback = callback;
    }

    protected final void register(String url) {
        this.url = url;
        ImageLoader.getInstance().load(this);
    }

    public Drawable getPlaceholder() {
        return GameContext.getGame().loadDrawable(placeholder);
    }

    protected final void unregister(String url) {
        this.url = url;
        ImageLoader.getInstance().loadHighPriority(this);
    }

    public final Callback getCallback() {
        return callback;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageRequest))
            return false;
        // A null url never matches, not even when compared with the same object.
        if ((o != null) && (this.url != null)
                && (((ImageRequest) o).url != null))
            return ((ImageRequest) o).url.equals(this.url);
        return false;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

}
