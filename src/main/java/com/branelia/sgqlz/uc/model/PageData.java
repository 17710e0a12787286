/*
 * Tracks paging state across repeated loads. A caller sets the result, calls updateState to mark a
 * short page as the last, moves start on with updateIndex, and asks isComplete before loading
 * more. clearData empties the rows for a reload. Total and status are stored from the reply, and
 * of the two only total affects the outcome.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list: where it starts, how many rows a page holds, the rows loaded, the
 * total the server reports and whether the last page has come.
 */
public final class PageData {
	private int start;
	private int pageSize = 10;
	private int total;
	private int status;
	private boolean complete;
	private List result = new ArrayList();

	public final int getStart() {
		return start;
	}

	public final void setStart(int start) {
		this.start = start;
	}

	public final int getPageSize() {
		return pageSize;
	}

	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public final int getTotal() {
		return total;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The rows of the page; never null.
	 */
	public final List getResult() {
		return result;
	}

	public final void setResult(List result) {
		this.result = result == null ? new ArrayList() : result;
	}

	/**
	 * Drops the rows of the page shown; the start stays where the caller put it.
	 */
	public final void clearData() {
		this.result = new ArrayList();
		this.complete = false;
	}

	/**
	 * Moves the start past the rows just shown.
	 */
	public final void updateIndex(int shown) {
		this.start += shown;
	}

	/**
	 * A page shorter than the page size is the last one.
	 */
	public final void updateState() {
		// With the default page size of 10, a page of 10 rows leaves complete false and a page of
		// 7 sets it true; an empty page also counts as the last.
		this.complete = result.size() < pageSize;
	}

	/**
	 * Complete after a short page, or once the start has reached a total the page set.
	 */
	public final boolean isComplete() {
		// A total of 0 turns off the second test, so without a total only a short page ends the
		// list.
		return complete || (total > 0 && start >= total);
	}
}
