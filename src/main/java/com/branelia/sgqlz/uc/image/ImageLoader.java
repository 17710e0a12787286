/*
 * Singleton that resolves ImageRequests. A drawable the game can already load is handed over at
 * once on the caller's thread. Otherwise the request joins a shared queue that one LoaderWorker
 * thread, started by the constructor, drains. Every queue access holds the queue's monitor, and
 * notifyAll on it wakes the worker.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.net.HttpClient2;
import com.branelia.sgqlz.uc.storage.Storage;

import java.io.IOException;
import java.util.LinkedList;

public final class ImageLoader {

    // 每次向队列插入一个请求并唤醒Worker
    private static final ImageLoader INSTANCE = new ImageLoader();

    Storage cache = GameContext.getGame().getStorage();

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the singleton, and
     * the worker's deliveries run there.
     */
    Handler handler = new Handler();

    LinkedList queue = new LinkedList();

    private ImageLoader() {
        Thread worker = new Thread(new LoaderWorker(this), "loadImage");
        worker.start();
    }

    public static ImageLoader getInstance() {
        return INSTANCE == null ? new ImageLoader() : INSTANCE;
    }

    /**
     * url is appended to directory for the fetch and is used alone as the storage key; a null or
     * empty body counts as a failed try, the same as an IOException.
     */
    final void download(String url, String directory) throws GameException {
        boolean success = false;
        // 最多尝试三次，全部失败则抛异常
        for (int i = 0; i < 3; i++) {
            try {
                byte[] data = HttpClient2.getInstance().fetchBytes(directory + url);
                if (data != null && data.length != 0) {
                    cache.save(data, url);
                    success = true;
                    break;
                }
            } catch (IOException e) {
            }
        }
        if (!success) {
            throw new GameException("can not download img:" + url);
        }
    }

    public final void load(ImageRequest request) {
        Drawable drawable = GameContext.getGame().loadDrawable(request.getUrl());
        if (drawable != null) {
            request.onDrawableReady(drawable);
        } else {
            // Without a callback, the placeholder is shown at once; with one, the requester waits
            // for either the drawable or the callback's onComplete.
            if (request.getCallback() == null) {
                request.onDrawableReady(request.getPlaceholder());
            }
            synchronized (queue) {
                queue.addLast(request);
                queue.notifyAll();
            }
        }
    }

    public final void ensureDownloaded(String name, String directory) throws GameException {
        if (GameContext.getGame().loadDrawable(name) == null) {
            download(name, directory);
        }
    }

    public final void loadHighPriority(ImageRequest request) {
        // Same as load except that the lookup goes through loadDrawableFrame with 2; the request
        // still joins the end of the queue.
        Drawable drawable = GameContext.getGame().loadDrawableFrame(request.getUrl(), 2);
        if (drawable != null) {
            request.onDrawableReady(drawable);
        } else {
            if (request.getCallback() == null) {
                request.onDrawableReady(request.getPlaceholder());
            }
            synchronized (queue) {
                queue.addLast(request);
                queue.notifyAll();
            }
        }
    }

}
