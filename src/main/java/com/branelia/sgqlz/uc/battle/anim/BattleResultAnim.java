/*
 * Plays a battle's steps one after another, then shows how it ended. start pulls steps from the
 * BattleAnimator, skips empty ones and plays the first non-empty step through the inherited
 * groups. next calls start again each time the sequence reports finished, unless cancel was
 * called. Once the animator is finished, showResult takes over.
 */
package com.branelia.sgqlz.uc.battle.anim;

import java.util.ArrayList;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.BattleAnimView;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.ListUtil;

public final class BattleResultAnim extends AnimSequence{
	private BattleAnimator source;
	private Callback resultCallback;
	private Callback doneCallback;
	private boolean cancelled = false;

	public BattleResultAnim(BattleAnimator source,Callback resultCallback,Callback dismiss){
		this.source = source;
		this.resultCallback = resultCallback;
		this.doneCallback = dismiss;
	}
	
	@Override
	public final void start(){
		ArrayList list;
		do{
			list = source.nextStep();
			if(source.isFinished()){
				showResult();
				// When showResult takes its else branch, doneCallback already runs there, so it
				// is only called here for a finished battle.
				if (source.getBattle().isFinished())
					doneCallback.onComplete();
				return ;
			}else{
				
				if(ListUtil.isEmpty(list)){
					continue;
				}
				// The fetched step replaces whatever groups held before AnimSequence.start plays
				// it.
				groups.clear();
				groups.addAll(list);
				super.start();
				break;
			}
		}while(true);
	}
	

	@Override
	protected final void next(){
		super.next();
		if (isFinished() && !cancelled)
			start();
		else if (cancelled) {
			groups.clear();
		}
	}

	public final void showResult(){
		// A finished battle gets the win or lose view and its sound; an unfinished one runs
		// doneCallback and closes the battle.
		if(source.getBattle().isFinished()){
			(new BattleAnimView(source.getBattle().isWin())).show();
			if(source.getBattle().isWin()){
				SoundEffects.playByName("battle_win.ogg");
			}else{
				SoundEffects.playByName("battle_lose.ogg");
			}
		}else{
			if (doneCallback != null)
				doneCallback.onComplete();
			GameContext.getInstance().closeBattle();
		}
	}
	
	public final void cancel() {
		cancelled = true;
	}
}
