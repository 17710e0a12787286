/*
 * Caches one suffix row's TextView, stored as that row's view tag.
 */
package com.branelia.sgqlz.uc.util;

import android.widget.TextView;

final class SuffixHolder {
	final MailSuffixAdapter adapter;
	public TextView suffixView;

	SuffixHolder(MailSuffixAdapter a) {
		adapter = a;
	}
}
