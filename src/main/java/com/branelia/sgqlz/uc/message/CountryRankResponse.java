package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.protocol.CountryRankMessage;
import com.branelia.sgqlz.uc.protocol.DetailRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Rankings are appended in server order, so a reused instance would grow.
 */
public final class CountryRankResponse extends Response {
	private List<DetailRecord> rankings;

	public CountryRankResponse() {
		rankings = new ArrayList<DetailRecord>();
	}

	public final List<DetailRecord> getRankings() {
		return rankings;
	}

	@Override
	protected final void parse(byte[] data) {
		CountryRankMessage rq = new CountryRankMessage();
		r.a(data, rq, rq);
		rankings.addAll(rq.getRankings());
	}
}
