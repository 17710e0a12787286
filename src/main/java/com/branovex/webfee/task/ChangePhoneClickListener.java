/*
 * Dialog button listener that reaches the LoginDialog held by the owning ValidateCodeTask and
 * clears its phone and code fields for re-entry.
 */
package com.branovex.webfee.task;

import android.content.DialogInterface;

final class ChangePhoneClickListener implements android.content.DialogInterface.OnClickListener {

    ChangePhoneClickListener(ValidateCodeTask parent1)
    {
        task = parent1;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        task.dialog.changePhone();
    }

    final ValidateCodeTask task;
}
