/*
 * Button handler for the "already registered" prompt in ValidateCodeTask; it switches the task's
 * LoginDialog into its login flow.
 */
package com.branovex.webfee.task;

import android.content.DialogInterface;

final class LoginClickListener implements android.content.DialogInterface.OnClickListener {

    LoginClickListener(ValidateCodeTask parent1)
    {
        task = parent1;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        task.dialog.login();
    }

    final ValidateCodeTask task;
}
