/*
 * On each frame while its group is the current one, this starts and then cancels each TimedAnim in
 * the group that is due, or due to repeat, and is not cancelled.
 */
package com.branelia.sgqlz.uc.battle.anim;

import java.util.List;

public final class AnimationTicker implements FrameCallback {
	final AnimSequence pool;
	private int index;

	public AnimationTicker(AnimSequence pool, int index) {
		this.pool = pool;
		this.index = index;
	}

	@Override
	public final void onFrame() {
		if (index == this.pool.groupIndex && this.pool.groups != null
				&& this.pool.groups.size() > index) {

			List list = (List) this.pool.groups.get(index);
			if (null != list && list.size() > 0) {
				for (Action iter : (List<Action>) list) {
					if (iter instanceof TimedAnim) {
						TimedAnim action = (TimedAnim) iter;
						// TimedAnim连续执行一下
						if (action.isDue() && !action.isCancelled()) {
							action.start();
							action.cancel();
						}

						// This runs after the first block, so the state left by that start and
						// cancel decides whether the repeat also fires.
						if (action.isRepeatDue() && !action.isCancelled()) {
							// Only the repeat path enables the delay before starting.
							action.enableDelay();
							action.start();
							action.cancel();
						}

					}
				}
			}
		}
	}
}
