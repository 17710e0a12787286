/*
 * Collects network statistics in two ways: per-type request counts and byte totals built by
 * recordTraffic and shown by toString, and debug log records buffered by logRecord and sent in
 * batches by a LogUploader thread. Callers reach it through the shared instance.
 */
package com.branelia.sgqlz.uc.net;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class NetStat {
	
	private static NetStat instance = new NetStat();
	/**
	 * Maps each traffic type, boxed to Integer, to its NetStatEntry, created on first use.
	 */
	private Map statsByType;
	private List buffer;
	private List pendingBatch;
	
	public NetStat(){
		this.statsByType = new HashMap();
		this.buffer = new LinkedList();
	}

	public static NetStat getInstance() {
		return instance;
	}

	/**
	 * Records are only built when debug logging is on; each is a comma-separated line of
	 * timestamp, type, sTime, uSize and dSize ending in a newline.
	 */
	public final void logRecord(int type, long sTime, long uSize, long dSize) {
		if (DebugConfig.enabled) {
			StringBuilder sb = new StringBuilder();
			sb.append(DateUtil.compactDateFormat.format(new Date()))
					.append(",").append(type).append(",").append(sTime)
					.append(",").append(uSize).append(",").append(dSize)
					.append("\n");
			this.buffer.add(sb.toString());
			// Hand a full buffer to a background uploader and start a new one
			if (this.buffer.size() >= DebugConfig.maxBatchSize) {
				// E.g. with maxBatchSize 50, the 50th record moves all 50 lines to the uploader
				// and the next record starts an empty buffer.
				this.pendingBatch = this.buffer;
				this.buffer = new LinkedList();
				new Thread(new LogUploader(this, this.pendingBatch)).start();
			}
		}
	}

	/**
	 * Each call counts one request and adds size to received when isDown, otherwise to sent.
	 */
	public final void recordTraffic(int type, boolean isDown, int size) {
		if (!this.statsByType.containsKey(type))
			this.statsByType.put(type, new NetStatEntry(this, type));
		((NetStatEntry) this.statsByType.get(type)).requests += 1;
		if (isDown)
			((NetStatEntry) this.statsByType.get(type)).received += size;
		else
			((NetStatEntry) this.statsByType.get(type)).sent += size;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// Sorted biggest total first by NetStatEntry.compareTo; the summed totals are then
		// prepended as a header line.
		ArrayList entries = new ArrayList(this.statsByType.values());
		Collections.sort(entries);
		int rt = 0;
		int st = 0;
		for (Object item : entries) {
			NetStatEntry entry = (NetStatEntry) item;
			sb.append("[").append(entry.type)
					.append("*" + entry.requests + "]").append(",")
					.append(GameContext.getContext().getString(R.string.NetStat_toString_2)).append(entry.received)
					.append("B,").append(GameContext.getContext().getString(R.string.NetStat_toString_1))
					.append(entry.sent).append("B<br/>");
			rt += entry.received;
			st += entry.sent;
		}
		String head = "total:" + (rt + st) + "B,"
				+ GameContext.getContext().getString(R.string.NetStat_toString_2) + rt + "B,"
				+ GameContext.getContext().getString(R.string.NetStat_toString_1) + st + "B<br/>";
		sb.insert(0, head);
		return sb.toString();
	}

}
