/*
 * Background loop for ImageLoader. It peeks at the head request and downloads its url outside the
 * queue lock. Back under the lock, it removes every queued request equal to the head and posts
 * each one a DrawablePoster or a CallbackPoster through the loader's handler. Because the lock is
 * held only for the peek and the drain, load can keep queueing during a download.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.Iterator;

final class LoaderWorker implements Runnable {

    final ImageLoader loader;

    LoaderWorker(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // 循环取队首请求处理，队列为空时阻塞等待
        while (true) {
            ImageRequest request = null;

            synchronized (loader.queue) {
                if (loader.queue.size() != 0) {
                    // getFirst leaves the head in place, and the drain below removes it together
                    // with its equals; for example, three queued requests for one url need one
                    // download and get three posts.
                    request = (ImageRequest) loader.queue.getFirst();
                } else {
                    try {
                        // Whether woken by notifyAll or interrupted, request stays null and the
                        // loop checks the queue again.
                        loader.queue.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (request == null) {
                continue;
            }

            // 同一URL的请求只下载一次，完成后对所有相同的请求统一回调
            boolean finish = false;
            try {
                loader.download(request.getUrl(), request.getDefaultPath());
                finish = true;
            } catch (GameException e) {
            }

            Drawable drawable = GameContext.getGame().loadDrawable(request.getUrl());

            synchronized (loader.queue) {
                for (Iterator iterator = loader.queue.iterator(); iterator.hasNext();) {
                    ImageRequest candidate = (ImageRequest) iterator.next();
                    if (!candidate.equals(request)) {
                        continue;
                    }
                    iterator.remove();
                    if ((!finish) || (drawable == null)) {
                        // 下载失败或没有图片时只通知回调
                        if (candidate.getCallback() != null) {
                            loader.handler.post(new CallbackPoster(loader, candidate.getCallback()));
                        }
                    } else {
                        // 下载成功，交付图片
                        loader.handler.post(new DrawablePoster(loader, drawable, candidate));
                    }
                }
            }
        }
    }

}
