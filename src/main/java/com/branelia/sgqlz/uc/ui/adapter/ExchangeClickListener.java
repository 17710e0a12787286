/*
 * Click handler for an exchange button that builds a new ExchangeRecruitTask for the captured
 * RecruitExchange on each click and starts it.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.RecruitExchange;

final class ExchangeClickListener implements View.OnClickListener {

	private RecruitExchange exchangeItem;
	
	public ExchangeClickListener(RecruitExchange exchangeItem){
		this.exchangeItem = exchangeItem;
	}
	@Override
	public void onClick(View v) {
		ExchangeRecruitTask exchange = new ExchangeRecruitTask(
				exchangeItem);
		exchange.start2();
	}
}
