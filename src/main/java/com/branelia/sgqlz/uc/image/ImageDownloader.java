/*
 * Downloads an image into the game's storage synchronously on the caller's thread. The download is
 * skipped when compareVersion(url, "raw") is positive or storage already holds the name under
 * IMAGE_DIR. Unlike ImageLoader, it reports failure by returning false instead of throwing.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.net.HttpClient2;
import com.branelia.sgqlz.uc.storage.Storage;

import java.io.IOException;

/**
 * 同步下载图片文件并存入本地存储的工具类<br>
 */
public final class ImageDownloader {

    private static final ImageDownloader INSTANCE = new ImageDownloader();

    Storage cache = GameContext.getGame().getStorage();

    private ImageDownloader() {
    }

    public static ImageDownloader getInstance() {
        return INSTANCE == null ? new ImageDownloader() : INSTANCE;
    }

    /**
     * Fetches baseUrl + name up to three times; a null or empty body, or an IOException, counts as
     * a failed try, and the bytes are saved under the bare name.
     */
    private boolean fetchAndStore(String name, String baseUrl) {
        boolean result = false;
        for (int i = 0; i < 3; i++) {
            try {
                byte[] data = HttpClient2.getInstance().fetchBytes(baseUrl + name);
                if (data != null && data.length != 0) {
                    cache.save(data, name);
                    result = true;
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final boolean ensureAvailable(String url) {
        if (GameContext.getGame().compareVersion(url, "raw") > 0
                || cache.lookup(url, Storage.IMAGE_DIR) != null) {
            return true;
        }
        return fetchAndStore(url, GameContext.IMAGE_BASE_URL);
    }

}
