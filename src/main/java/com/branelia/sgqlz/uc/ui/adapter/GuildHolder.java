package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.model.GuildNotice;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;

public final class GuildHolder {
	ViewGroup iconLayout;
	TextView name;
	TextView memberCount;
	TextView leader;
	Button applyBtn;
	/** The guild of the row, and the join request shown for it. */
	public WorldObjectInfo guildInfo;
	public GuildNotice joinInfo;
}
