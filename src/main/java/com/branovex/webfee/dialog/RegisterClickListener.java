/*
 * Positive-button listener for CommonUserDialog that opens a new LoginDialog on the stored
 * activity. AlertDialog closes the clicked dialog itself.
 */
package com.branovex.webfee.dialog;

import android.content.DialogInterface;

import com.branovex.webfee.ui.EgameSdkWebFeeActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener
{
	final EgameSdkWebFeeActivity activity;

	RegisterClickListener(EgameSdkWebFeeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new LoginDialog(activity).show();
	}
}
