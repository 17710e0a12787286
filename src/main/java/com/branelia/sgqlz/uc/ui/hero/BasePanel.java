/*
 * Panel base with an open, show, hide and close life cycle. open() builds views through initViews
 * and then shows. show() stamps GameContext.lastActiveTime and starts an AutoHideTask when
 * getAutoHideDelay() is positive. Only on the first show does it push the panel onto view, make
 * the content visible and resume music that is not playing. close() hides the panel, recycles
 * loader resources, calls onRelease and clears active, so a panel hidden by onHide alone stays
 * active.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.sound.MusicPlayer;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.ui.BackgroundRecycler;
import com.branelia.ui.UiPanel;

public abstract class BasePanel extends UiPanel{
    protected boolean shown = false;
    private boolean active = false;
    protected BackgroundRecycler loader = new BackgroundRecycler();
    /** 定时刷新任务，getAutoHideDelay() > 0 时启动 */
    Runnable autoHideTask = null;

    public final boolean isShown() {
        return shown;
    }

    public final boolean isActive() {
        return active;
    }

    protected abstract View getContentView();

    public void playOpenSound(){
        SoundEffects.playRaw(R.raw.sfx_window_open);
    }

    public final View findView(int id) {
        return getContentView().findViewById(id);
    }

    public void show() {
        // 改变显示时间
        GameContext.lastActiveTime = System.currentTimeMillis();

        // Only one task is posted at a time: while autoHideTask is non-null, no second one is
        // queued. That includes the show() calls the task itself makes through reshow.
        if (getAutoHideDelay() > 0 && autoHideTask == null) {
            autoHideTask = new AutoHideTask(this);
            getContentView().postDelayed(autoHideTask, getAutoHideDelay());
        }
        if (!shown) {
            shown = true;
            view.pushPanel(this);
            getContentView().setVisibility(View.VISIBLE);
            MusicPlayer music = MusicPlayer.getInstance();
            // 暂停中的音乐恢复播放
            if (music.isNotPlaying())
                music.resume();
        }
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 定时刷新的间隔（毫秒），大于 0 时启用
     */
    protected int getAutoHideDelay() {
        return 0;
    }

    /**
     * 关闭时需要回收的页面资源
     */
    protected abstract void onRelease();

    /**
     * The posted AutoHideTask is not removed here. When it next fires it sees shown false and
     * nulls autoHideTask, unless show() ran in between, in which case the same task keeps going.
     */
    public void onHide() {
        GameContext.lastActiveTime = System.currentTimeMillis();
        shown = false;
        getContentView().setVisibility(View.GONE);
    }

    public boolean isCloseable() {
        return false;
    }

    protected void reshow() {
        show();
    }

    /**
     * 关闭界面并播放音效
     */
    public void closeWithSound(){
        close();
        SoundEffects.playRaw(R.raw.sfx_button_default);
    }

    /**
     * 新开一个页面时调用
     */
    public void open(){
        // initViews runs before show(), so overriding show() methods can rely on the views built
        // there.
        initViews();
        active = true;
        show();
        playOpenSound();
    }

    /**
     * 关闭页面时调用<br>
     * 1、回收系统默认资源 <br>
     * 2、回收开发者自定义资源 <br>
     * 3、请求系统gc
     */
    public final void close(){
        // 隐藏
        onHide();
        // 系统资源回收
        loader.recycleAll();
        // 页面资源
        onRelease();
        active = false;
        System.gc();
    }
}
