/*
 * Caches the outgoing and incoming containers and their frames for one chat row; ChatAdapter
 * stores it as the row's tag and reuses it for recycled rows.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

final class ChatViewHolder {

	ViewGroup toContainer;
	ViewGroup fromContainer;
	View toFrame;
	View fromFrame;
	final ChatAdapter adapter;

	private ChatViewHolder(ChatAdapter chatadapter) {
		adapter = chatadapter;
	}

	ChatViewHolder(ChatAdapter chatadapter, byte byte0) {
		this(chatadapter);
	}
}
