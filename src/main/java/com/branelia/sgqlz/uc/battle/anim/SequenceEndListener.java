/*
 * This listener follows one TimedAnim's view animation inside an AnimSequence group: the start
 * plays the card's sound, and the end finishes either just this card or the whole group before
 * advancing.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Animation;

import java.util.Iterator;
import java.util.List;

final class SequenceEndListener implements Animation.AnimationListener {
	final AnimSequence pool;
	private int index;
	private TimedAnim card;

	public SequenceEndListener(AnimSequence pool, TimedAnim card, int index) {
		this.pool = pool;
		this.index = index;
		this.card = card;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Ends that arrive after the sequence has moved past this group, or whose index is out of
		// range, are ignored.
		if (index == this.pool.groupIndex && this.pool.groups != null
				&& this.pool.groups.size() > index) {

			List list = (List) this.pool.groups.get(index);
			if (null != list) {
				// An empty group also takes this branch; both loops are skipped and the sequence
				// just advances.
				if (list.size() != 1) {

					// If any other action is still running and ready, only this card is finished
					// and the sequence waits for the rest.
					for (Iterator iter = list.iterator(); iter.hasNext();) {
						Action action = (Action) iter.next();
						if (action != card) {
							if (action.isRunning()) {
								if (action.isReady()) {
									if (null != card) {
										card.reset();
										card.onFinish();
										card.finish();
									}
									return;
								}
							}
						}
					}

					// Otherwise every unfinished ready action, this card included, is finished
					// before moving on.
					for (Action action : (List<Action>) list) {
						if (null != action && !action.isDone()
								&& action.isReady()) {
							action.reset();
							action.onFinish();
							action.finish();
						}
					}

					pool.next();
				} else {
					// A lone card is reset and given onFinish but not finish, and the sequence
					// advances even if the card was already done.
					if (null != card && !card.isDone() && card.isReady()) {
						card.reset();
						card.onFinish();
					}
					pool.next();
				}
			}
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (null != card) {
			card.playSound();
		}
	}
}
