/*
 * Click handler on an exchange row's icon that shows a HeroInfoDialog. The dialog is built from
 * the preview hero and the name that HeroExchangeAdapter passed in when it bound the row.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.HeroInfoBase;
import com.branelia.sgqlz.uc.ui.dialog.HeroInfoDialog;

final class ExchangeItemClickListener implements View.OnClickListener {

	public HeroInfoBase item;
	public String heroName;
	public ExchangeItemClickListener(HeroInfoBase i,String heroName) {
		item = i;
		this.heroName = heroName;
	}

	@Override
	public void onClick(View v) {
		HeroInfoDialog rht = new HeroInfoDialog(item, heroName);
		rht.show();
	}

}
