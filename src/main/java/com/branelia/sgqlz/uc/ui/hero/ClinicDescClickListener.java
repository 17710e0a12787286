/*
 * Click handler from the hospital panel that shows a new ClinicDescDialog on every click.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.dialog.ClinicDescDialog;

final class ClinicDescClickListener implements View.OnClickListener {
	final HospitalPanel hospital;

	ClinicDescClickListener(HospitalPanel hospital) {
		this.hospital = hospital;
	}

	@Override
	public void onClick(View v) {
		new ClinicDescDialog().show();
	}
}
