package com.branelia.sgqlz.uc.battle.anim;

/**
 * Holds two independent flags: finish() sets finished and deactivate() clears active. Neither flag
 * is ever reset. An active action holds its group in AnimSequence until it ends; a deactivated one
 * lets the group move on at once.
 */
public abstract class Action {
	private boolean finished = false;
	private boolean active = true;

	protected abstract void start();

	protected abstract void stop();

	protected abstract void onFinish();

	protected abstract boolean isRunning();

	/**
	 * Stops the action before its group finishes it.
	 */
	protected void reset() {
		stop();
	}

	/**
	 * TimedAnim answers from its own flag; other actions always take part in their group's end.
	 */
	public boolean isReady() {
		return true;
	}

	/**
	 * TimedAnim answers from its own flag; other actions are done once finished.
	 */
	public boolean isDone() {
		return finished;
	}

	public final void finish() {
		this.finished = true;
	}

	public final boolean isFinished() {
		return this.finished;
	}

	public final void deactivate() {
		this.active = false;
	}

	public final boolean isActive() {
		return this.active;
	}

}
