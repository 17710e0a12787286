/*
 * Plays groups of Action objects one group after another. start resets to group 0. playGroup gives
 * each action in a group a listener object that receives this sequence and the group index, then
 * starts the actions. next advances groupIndex and plays the following group. A group whose
 * actions are all inactive right after starting calls next at once, so several non-blocking groups
 * chain within one call. The sequence counts as finished once groupIndex passes the last group or
 * reaches an empty group.
 */
package com.branelia.sgqlz.uc.battle.anim;

import java.util.ArrayList;
import java.util.List;

import com.branelia.sgqlz.uc.util.ListUtil;

public class AnimSequence
{
  /**
   * Each inner list is one group; groups play in list order, and all actions of a group are
   * started together.
   */
  protected List<List<Action>> groups = new ArrayList();

  protected int groupIndex = 0;
  private int itemIndex = 0;
  private final int timeoutMs;

  /**
   * An index past the last group returns quietly, which is how next() stops after the final group.
   */
  private void playGroup(int index)
  {
    if (index >= this.groups.size())
    {
      return;
    }
    List actions = (List)this.groups.get(index);

    // hasDrawable turns true as soon as one TimedAnim in the group reports isReady(). That branch
    // starts a TimedAnim only when it is neither ready nor done. Every other action is cast to
    // DrawableAnim and given an extra callback with its loop count.
    boolean hasDrawable = false;
    for (int i = 0; i < actions.size(); i++) {
      Action a = (Action)actions.get(i);
      if ((a instanceof TimedAnim)) {
        TimedAnim tAnim = (TimedAnim)a;
        if (tAnim.isReady()) {
          hasDrawable = true;
          break;
        }
      }
    }
    if (hasDrawable) {
      if (!ListUtil.isEmpty(actions)) {
        for (int k = 0; k < actions.size(); k++) {
          Action a = (Action)actions.get(k);
          if ((a instanceof TimedAnim)) {
            TimedAnim tAnim = (TimedAnim)a;
            tAnim.setAnimationListener(new SequenceEndListener(this, tAnim, index));

            if ((!tAnim.isReady()) && (!tAnim.isDone())) {
              tAnim.start();
            }
          } else {
            DrawableAnim dAnim = (DrawableAnim)a;
            dAnim.setListener(new ActionTicker(this, (DrawableAnim)a, index));
            dAnim.start();
            int loops = dAnim.getLoopCount();
            dAnim.setCallback(new AnimationTicker(this, index), loops);
          }
        }
      }
    }
    else
    {
      // Listeners are attached before start() is called, so they are in place when each action
      // begins.
      if (!ListUtil.isEmpty(actions)) {
        for (int i = 0; i < actions.size(); i++) {
          if ((actions.get(i) instanceof TimedAnim)) {
            ((TimedAnim)actions.get(i)).setAnimationListener(new SequenceEndListener(this, (TimedAnim)actions.get(i), index));
          }
          else
          {
            ((DrawableAnim)actions.get(i)).setListener(new ActionTicker(this, (DrawableAnim)actions.get(i), index));
          }

          ((Action)actions.get(i)).start();
        }

        // when no action in the group blocks, move straight on to the next group
        boolean isBlock = false;
        // There is no break on the first active action, but the result is the same: true if any
        // action in the group is still active.
        for (Action a : (List<Action>) actions) {
          if (a.isActive()) {
            isBlock = true;
          }
        }
        // Example: a group of two actions that both report inactive right after start calls next()
        // here, which plays group index+1 recursively.
        if (!isBlock)
          next();
      }
    }
  }

  /**
   * Returns null for an index past the last group or for an empty group. Otherwise it returns the
   * element at itemIndex, which keeps its initial 0 in this class, so it reads the group's first
   * action.
   */
  private Action getAction(int groupIndex)
  {
    if (groupIndex >= this.groups.size()) {
      return null;
    }
    if (ListUtil.isEmpty((List)this.groups.get(groupIndex))) {
      return null;
    }
    return (Action)((List)this.groups.get(groupIndex)).get(this.itemIndex);
  }

  /**
   * With no groups nothing plays; otherwise playback restarts from group 0 even if an earlier run
   * stopped midway.
   */
  public void start()
  {
    if (this.groups.size() > 0) {
      this.groupIndex = 0;
      playGroup(this.groupIndex);
    }
  }

  /**
   * Does nothing when the current group is past the end or empty, so extra calls after the last
   * group have no effect.
   */
  protected void next() {
    if (getAction(this.groupIndex) != null) {
      this.groupIndex += 1;
      playGroup(this.groupIndex);
    }
  }

  /**
   * final, so subclasses share the same end test: true exactly when getAction yields null.
   */
  protected final boolean isFinished() {
    return getAction(this.groupIndex) == null;
  }

  public AnimSequence()
  {
    this.timeoutMs = 4000;
  }
}
