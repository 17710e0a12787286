/*
 * Frees the battle-result page's panel background when its layout recycles resources. It detaches
 * the drawable from the panel view, drops the 'jianbian_bg' bitmap from the shared image cache if
 * that bitmap is still live, then requests a garbage collection.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.graphics.Bitmap;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.ImageCache;
import com.branelia.ui.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final    class BackgroundRecycler implements Callback {
    final BattleResultView owner;

    BackgroundRecycler(BattleResultView page) {
        this.owner = page;
    }

    @Override
    public final void call()
    {
        // battlePanel stays null until initView assigns it, so the view is cleared only when it
        // exists; the panel's reference goes before the cache entry does.
        if (owner.battlePanel != null) {
            owner.battlePanel.setBackgroundDrawable(null);
        }

        List names = new ArrayList();
        names.add("jianbian_bg");

        ImageCache cache = GameContext.getInstance().getImageCache();
        Iterator localIterator = names.iterator();
        String name;
        while (localIterator.hasNext())
        {
            name = (String)localIterator.next();
            Bitmap bm = cache.get(name);
            if ((bm != null) && (!bm.isRecycled())) {
                cache.remove(name);
            }
        }
        System.gc();
    }
}
