package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.TextUtil;

public class TimedAnim extends Action {
	
	protected View view;
	protected Animation animation;
	protected boolean clearOnEnd;
	protected String soundFile;
	protected boolean running = false;
	private boolean ready = false;
	private boolean cancelled = false;
	private boolean done = false;
	private long startTime;
	private int delay = 0;

	public TimedAnim(View view, Animation animation,boolean clearOnEnd) {
		this.view = view;
		this.animation = animation;
		this.clearOnEnd = clearOnEnd;
	}

	@Override
	protected void start() {
		// A started animation takes part in its group's end handling.
		markReady();
		// startTime is stamped before the delay check, so with a delay it marks when start() was
		// called, not when the animation became visible.
		startTime = System.currentTimeMillis();
		if(delay==0){
			onStart();
			if (animation != null) {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animation);
			}
		}else{
			// With the 200 ms delay from enableDelay(), onStart and the view animation run later
			// on the game handler instead of inside this call.
			GameContext.getInstance().getHandler().postDelayed(new DelayedStart(this),delay);
		}
	}

	/**
	 * Plays only a sound that setSoundFile accepted; with no accepted sound this does nothing.
	 */
	protected void playSound(){
		if(!TextUtil.isEmpty(soundFile))
			SoundEffects.playByName(soundFile);
	}
	
	protected void onStart(){
		
	}
	
	@Override
	protected void onFinish(){
		
	}
	
	/**
	 * Assumes animation is non-null; unlike start and stop, this method has no null check.
	 */
	@Override
	protected final boolean isRunning(){
		return !this.animation.hasEnded();
	}
	
	protected final void setAnimationListener(Animation.AnimationListener listener){
		if (animation != null)
			this.animation.setAnimationListener(listener);
	}
	
	/**
	 * Keeps the sound only if it is non-empty and prepareByName succeeds; otherwise any earlier
	 * sound file stays as it was.
	 */
	public final void setSoundFile(String sound){
		if(!TextUtil.isEmpty(sound)){
			if(SoundEffects.prepareByName(sound)){
				this.soundFile = sound;
			}
		}
	}
	
	@Override
	protected void stop() {
		if (animation != null)
			this.animation.setAnimationListener(null);
		if (clearOnEnd) {
			view.clearAnimation();
			view.setVisibility(View.INVISIBLE);
		}
	}
	
	public final boolean isCancelled() {
		return cancelled;
	}

	public final void cancel() {
		cancelled = true;
	}
	
	public final void markReady(){
		ready = true;
	}
	
	public final boolean isReady(){
		return ready;
	}
	
	public final void markDone(){
		done = true;
	}
	
	public final boolean isDone(){
		// An animation its group has already finished counts as done too.
		return done || isFinished();
	}

	/**
	 * An animation marked ready before it starts waits for the frame animation of its group and
	 * starts on its trigger frame.
	 */
	public final boolean isDue(){
		return ready && !done && startTime == 0;
	}

	/**
	 * A done animation that has not started, such as a hit text, starts shortly after that frame.
	 */
	public final boolean isRepeatDue(){
		return done && startTime == 0;
	}
	
	/**
	 * Turns on a 200 ms start delay; there is no way to turn it back off.
	 */
	public final void enableDelay(){
		delay = 200;
	}
}
