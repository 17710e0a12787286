/*
 * Base for actions that play a FrameAnimDrawable on a view. start runs the onStart hook, where a
 * subclass may install the drawable. It then shows the view and starts the drawable at once, or
 * posts a DelayedShow to the game handler once setStartDelay was called. Either path attaches
 * animListener, which on the last frame stops and drops the drawable, so isRunning then reports
 * false.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.TextUtil;

public abstract class DrawableAnim extends Action {

	protected View view;
	private int startDelay = 0;
	protected FrameAnimDrawable drawable;
	protected boolean hideOnEnd;
	protected String soundFile;
	protected boolean running = false;
	private boolean hidden = false;
	private int loopCount = 1;
	long startTime;
	EndCallback animListener = new DrawableFinishCallback(this);
	Listener listener;

	/**
	 * The constructor is chosen by static type: a ViewGroup argument keeps the view visible after
	 * the animation ends, while the View overload hides it.
	 */
	public DrawableAnim(ViewGroup view){
		this.view = view;
		this.drawable = null;
		this.hideOnEnd=false;
	}

	public DrawableAnim(View view) {
		this.view = view;
		this.drawable = null;
		this.hideOnEnd = true;
	}

	@Override
	public void start() {
		onStart();
		// With no drawable, only onStart runs and the view is not shown.
		if (drawable != null) {
			if(startDelay!=0){
				GameContext.getInstance().getHandler().postAtTime(new DelayedShow(this),startDelay);
			}else{
				view.setVisibility(View.VISIBLE);
				this.drawable.setEndCallback(animListener);
				this.drawable.start();
				this.startTime = System.currentTimeMillis();
			}
			
		}
	}

	protected void onStart() {
	}

	@Override
	protected final void stop() {
		onFinish();
	}

	public final void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public abstract void onFinish();

	/**
	 * The drawable must be set first; it keeps one callback and one trigger frame.
	 */
	public final void setCallback(FrameCallback callback, int frame) {
		this.drawable.setCallback(callback, frame);
	}
	
	
	protected final void setDrawable(FrameAnimDrawable drawable) {
		this.drawable  = drawable; 
	}


	public final void setSoundFile(String sound) {
		if (!TextUtil.isEmpty(sound)) {
			if (SoundEffects.prepareByName(sound)) {
				this.soundFile = sound;
			}
		}
	}

	@Override
	public final boolean isRunning() {
		return drawable != null ? drawable.isRunning() : false;
	}

	public FrameAnimDrawable getDrawable() {
		return drawable;
	}

	public final int getLoopCount() {
		return loopCount;
	}
	
	protected final void setStartDelay(){
		this.startDelay = 80;
	}
}
