/*
 * Orders recruit-exchange entries by ascending order value. HeroRecruitExchangeTable.listByType
 * uses it to sort its result.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RecruitExchangeEntry;

import java.util.Comparator;

final class ExchangeOrderComparator implements Comparator {

	final HeroRecruitExchangeTable table;

	ExchangeOrderComparator(HeroRecruitExchangeTable table) {
		this.table = table;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		RecruitExchangeEntry r1 = (RecruitExchangeEntry) o1;
		RecruitExchangeEntry r2 = (RecruitExchangeEntry) o2;
		// Subtracting the values gives ascending order: an entry with order 2 comes before one
		// with order 5, because 2 - 5 is negative.
		return r1.getExchange().getOrder() - r2.getExchange().getOrder();
	}

}
