/*
 * Runnable base whose run calls execute only while the owning TipsPanel is showing, so work posted
 * after the panel closes is skipped.
 */
package com.branelia.ui;

abstract class GuardedTask implements Runnable {
	final TipsPanel owner;
	private GuardedTask(TipsPanel tipsPanel) {
		this.owner = tipsPanel;
	}
	GuardedTask(TipsPanel tipsPanel, byte unused) {
		this(tipsPanel);
	}
	public abstract void execute();
	public void run(){
		if(owner.isShowing()){
			execute();
		}
	}
}
