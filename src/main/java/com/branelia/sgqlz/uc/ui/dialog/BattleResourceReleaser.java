/*
 * Callback that clears a battle animation view's animations, then removes four named battle-result
 * images from the shared image cache and asks for a garbage collection.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.graphics.Bitmap;

import com.branelia.sgqlz.uc.config.ImageCache;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.ui.Callback;

import java.util.ArrayList;
import java.util.List;

final class BattleResourceReleaser implements Callback {
    final BattleAnimView owner;

    BattleResourceReleaser(BattleAnimView owner) {
        this.owner = owner;
    }

    @Override
    public final void call() {
        // Animations are reset before any cache entry is removed, so the owner view is cleared
        // first.
        this.owner.resetAnims();
        List<String> imageNames = new ArrayList<String>();
        imageNames.add("battle_over_bg");
        imageNames.add("effect_light");
        imageNames.add("battle_win");
        imageNames.add("battle_lose");

        ImageCache imageCache = GameContext.getInstance().getImageCache();
        for (String name : imageNames) {
            Bitmap image = imageCache.get(name);
            // Only entries that are present and not yet recycled are removed; missing or already
            // recycled names are skipped.
            if (image != null && !image.isRecycled()) {
                imageCache.remove(name);
            }
        }
        System.gc();
    }
}
