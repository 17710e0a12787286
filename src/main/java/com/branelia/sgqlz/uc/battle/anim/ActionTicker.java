/*
 * When the listener fires while its group is the sequence's current one, this either finishes only
 * the target or finishes the whole group and advances the sequence.
 */
package com.branelia.sgqlz.uc.battle.anim;

import java.util.Iterator;
import java.util.List;

final class ActionTicker implements Listener {
	final AnimSequence pool;
	private int index;
	private DrawableAnim target;

	public ActionTicker(AnimSequence pool, DrawableAnim target, int index) {
		this.pool = pool;
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onHidden() {
		// A ticker whose group is no longer current, or whose index is past the groups list, does
		// nothing.
		if (index == this.pool.groupIndex && this.pool.groups != null
				&& this.pool.groups.size() > index) {

			List list = (List) this.pool.groups.get(index);
			if (null != list && list.size() > 0) {
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					Action action = (Action) iter.next();
					// Another running, ready action means the group is not done, so only the
					// target is finished and the sequence stays put.
					if (action != target) {
						if (action.isRunning()) {
							if (action.isReady()) {
								target.reset();
								target.onFinish();
								target.finish();
								return;
							}
						}
					}
				}

				// This is reached only when no other action is running and ready, so each
				// unfinished ready action, the target included, is finished.
				for (Action action : (List<Action>) list) {
					if (null != action && !action.isDone()
							&& action.isReady()) {
						action.reset();
						action.onFinish();
						action.finish();
					}
				}
				pool.next();
			}
		}
	}
}
