package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class GuildHolder {
	ViewGroup iconLayout;
	TextView name;
	TextView memberCount;
	TextView leader;
	Button applyBtn;
}
