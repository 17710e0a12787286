package com.branelia.sgqlz.uc.battle.anim;

/**
 * Holds two independent flags: finish() sets finished and deactivate() clears active. Neither flag
 * is ever reset.
 */
public abstract class Action {
	private boolean finished = false;
	private boolean active = true;

	protected abstract void onPrepare();

	protected abstract void onUpdate();

	protected abstract void onFinish();

	protected abstract boolean isDone();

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
