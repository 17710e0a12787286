/*
 * Caches rank rows from a CSV file keyed by rank, and offers a lookup by rank and a list sorted by
 * rank.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RankRow;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RankTable extends CsvCache {
	public final RankRow loadFile(int rank) {
		
		// Scans every cached row and returns the first whose rank matches, or null when none does.
		RankRow row = null;
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
			row = (RankRow) entry.getValue();
			if (row.getRank() == rank) {
				return row;
			}
		}
		return null;
	}

	@Override
	public final Object getKey(Object obj) {
		return ((RankRow) obj).getRank();
	}

	@Override
	public final Object parseRow(String row) {
		StringBuilder sb = new StringBuilder(row);
		RankRow rankRow = new RankRow();
		rankRow.setId(TextUtil.readInt(sb));
		// The rank is read as text from the second column, after the numeric id.
		rankRow.setRank(TextUtil.readString(sb));
		rankRow.setName(TextUtil.readString(sb));
		rankRow.setIcon(TextUtil.readString(sb));
		rankRow.setDesc(TextUtil.readString(sb));
		return rankRow;
	}

	@Override
	public final String getFileName() {
		return "prop_rank.csv";
	}

	public final List listSorted() {
		// Copies all cached rows and sorts the copy by ascending rank, so the cache itself is not
		// reordered.
		List ranks = new ArrayList();
		RankRow rank = null;
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
			rank = (RankRow) entry.getValue();
			ranks.add(rank);
		}
		Collections.sort(ranks, new RankComparator2(this));
		return ranks;
	}
}
