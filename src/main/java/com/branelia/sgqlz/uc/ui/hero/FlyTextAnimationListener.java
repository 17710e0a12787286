/*
 * Cleans up a floating enhance icon. When its animation ends, the view is hidden at once and a
 * RemoveViewTask is posted on the page's handler to detach it one second later.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class FlyTextAnimationListener implements Animation.AnimationListener{
    View view;
    final StrengthenPage page;
    
    public FlyTextAnimationListener(StrengthenPage page, View view){
        this.page = page;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewUtil.hide(view);
        page.viewInflater.getHandler().postDelayed(new RemoveViewTask(this), 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

}
