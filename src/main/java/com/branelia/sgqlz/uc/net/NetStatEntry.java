/*
 * Per-type traffic counters for NetStat, fed by recordTraffic.
 */
package com.branelia.sgqlz.uc.net;

final class NetStatEntry implements Comparable{
	int requests;
	int received;
	int sent;
	int type;
	
	final NetStat owner;

	public NetStatEntry(NetStat netStat,int type) {
		this.owner = netStat;
		this.requests = 0;
		this.received = 0;
		this.sent = 0;
		this.type = type;
	}

	// Orders entries by total traffic, largest first
	@Override
	public final int compareTo(Object obj) {
		NetStatEntry o = (NetStatEntry) obj;
		// E.g. this total 100 against 300 gives 200, positive, so this sorts after the larger one.
		return o.received + o.sent - (this.received + this.sent);
	}

}
