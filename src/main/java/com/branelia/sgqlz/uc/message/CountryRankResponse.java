/*
 * Collects the ranking entries of a QuadInfoList reply into a list created empty by the
 * constructor.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.QuadInfo;
import com.branelia.sgqlz.uc.message2.QuadInfoList;

import java.util.ArrayList;
import java.util.List;

public final class CountryRankResponse extends Response {
	private List<QuadInfo> rankings;

	public CountryRankResponse() {
		rankings = new ArrayList<QuadInfo>();
	}

	public final List<QuadInfo> getRankings() {
		return rankings;
	}

	@Override
	protected final void parse(byte[] data) {
		QuadInfoList rq = new QuadInfoList();
		r.a(data, rq, rq);
		// addAll appends, so calling parse twice keeps the first call's entries too.
		rankings.addAll(rq.getQuads());
	}
}
