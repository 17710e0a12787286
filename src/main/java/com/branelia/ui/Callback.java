/*
 * Declares a single no-argument call() hook for running an action.
 */
package com.branelia.ui;

public interface Callback {
	public void call();
}
