/*
 * Renders a one-to-one chat list. Each row holds an outgoing and an incoming layout, and getView
 * shows one and hides the other by checking whether the record's count equals the logged-in role
 * id. Outgoing rows use the session user's data; incoming rows use the single ArmyInfo given to
 * the constructor, so one adapter serves a conversation with one other player. Message text goes
 * through linkify, which wraps coordinate strings in LinkSpan objects. Long presses open a
 * clipboard dialog, and outgoing records with a name get a resend link handled by
 * ResendClickListener.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.ui.dialog.ClipboardDialog;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.Date;
import java.util.List;

public final class ChatAdapter extends BaseListAdapter implements
		View.OnLongClickListener {
	/**
	 * The other participant: it drives the incoming rows' icon, name and styling, and
	 * IconClickListener and ResendClickListener read it.
	 */
	ArmyInfo player;
	/**
	 * Handed to ResendTask by ResendClickListener; it stays null until setListView is called.
	 */
	ListView listView;

	public ChatAdapter(ArmyInfo info) {
		this.player = info;
	}

	/**
	 * Each link string is searched again from the end of its previous hit, so every occurrence
	 * gets its own span; for example, a text holding "12,34" twice yields two spans for that
	 * string.
	 */
	private void linkify(TextView tv, String text) {
		tv.setClickable(true);
		SpannableString s = new SpannableString(text);
		List<String> list = TextUtil.findLinks(text);
		if (!list.isEmpty()) {
			for (String str : list) {
				int fromInex = 0;
				while (text.indexOf(str, fromInex) != -1) {
					int start = text.indexOf(str, fromInex);
					int end = start + str.length();
					fromInex = end;
					CoordinateClickListener l = new CoordinateClickListener(
							this, str);
					s.setSpan(new LinkSpan(this, l), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		tv.setText(s);
		// LinkMovementMethod is what dispatches taps to the ClickableSpans; without it the links
		// would be drawn but would ignore clicks.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public int getLayoutId() {
		return R.layout.chat_content;
	}

	/**
	 * Left empty because getView is overridden and does all the binding itself.
	 */
	@Override
	public void bindView(View v, Object obj, int index) {

	}
	
	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ChatViewHolder holder;
		// The layout is inflated once per recycled view, and the holder caches the four child
		// lookups in the view's tag.
		if (v == null) {
			v = GameContext.get().getViewAt(R.layout.chat_content);
			holder = new ChatViewHolder(this, (byte) 0);
			holder.toContainer = (ViewGroup) v.findViewById(R.id.chatTo);
			holder.fromContainer = (ViewGroup) v.findViewById(R.id.chatFrom);
			holder.toFrame = v.findViewById(R.id.chatToFrame);
			holder.fromFrame = v.findViewById(R.id.chatFromFrame);
			v.setTag(holder);
		} else {
			holder = (ChatViewHolder) v.getTag();
		}
		BuildingRecord r = (BuildingRecord) getItem(position);
		// A record whose count equals the user's role id is treated as sent by this user.
		if (r.getCount() == SessionData.user.getRoleId()) { // 自己的消息
			ViewUtil.show(holder.toContainer);
			TextView tv = (TextView) holder.toContainer.findViewById(R.id.content);
			if (SessionData.getPlayerStats() != null) {
				int v_level = SessionData.getPlayerStats().getLevel();
				// Levels at or above the threshold from dictTable get the VIP bubble, separator
				// and colors; lower levels, or no player stats, get the plain bubble.
				if (v_level >= CacheManager.dictTable.getInt(
						1409, 33)) {
					ViewUtil.setBackgroundValue(holder.toFrame,
							R.drawable.vip_chat_to);
					ViewUtil.setBackgroundById(holder.toFrame,
							R.id.chat_seprator, R.drawable.separate_line3_to);
					ViewUtil.setColorById(holder.toFrame, R.id.name,
							R.color.color19);
					ViewUtil.setColorById(holder.toFrame, R.id.time,
							R.color.color6);
					ViewUtil.setTextColorRes(tv, R.color.color6);
				} else {
					ViewUtil.setBackgroundValue(holder.toFrame, R.drawable.chatto_bg);
					ViewUtil.setTextColorRes(tv, R.color.color14);
				}
			} else {
				ViewUtil.setBackgroundValue(holder.toFrame, R.drawable.chatto_bg);
				ViewUtil.setTextColorRes(tv, R.color.color14);
			}

			ViewUtil.hide(holder.fromContainer);
			holder.toContainer.setTag(r);
			ViewGroup iconLayout = (ViewGroup) holder.toContainer.findViewById(
					R.id.iconLayout);
			// The user's own icon gets no tap action.
			iconLayout.setOnClickListener(null);
			if (SessionData.user.toProto().isVip()) {
				EquipViewUtil.showIcon(iconLayout, SessionData.user.toProto(),
						"VIP" + SessionData.user.toProto().getVip().getLevel());
			} else {
				EquipViewUtil.showIcon(iconLayout, SessionData.user.toProto());
			}
			ViewUtil.setTextOfChild(holder.toContainer, R.id.name,
					(Object) ("我"));
			// getRank holds seconds; the cast to long comes before the multiplication so that a
			// value such as 1,700,000,000 times 1000 does not overflow int before becoming Date
			// milliseconds.
			ViewUtil.setTextOfChild(
					holder.toContainer,
					R.id.time,
					DateUtil.dayMonthFormat.format(new Date((long) r.getRank() * 1000)));
			tv.setTag(r);
			linkify(tv, r.getText());
			tv.setOnLongClickListener(this);
			// A non-null name marks the record as resendable: the name is shown underlined, and
			// tapping it runs ResendClickListener.
			if (r.getName() == null) {
				ViewUtil.hide(holder.toContainer.findViewById(
						R.id.reSend));
			} else {
				TextView reSendTv = (TextView) holder.toContainer.findViewById(
						R.id.reSend);
				ViewUtil.setRichTextByName(reSendTv, "<u>" + r.getName()
						+ "</u>");
				ViewUtil.show(reSendTv);
				reSendTv.setOnClickListener(new ResendClickListener(this, r));
			}
			holder.toContainer.setOnLongClickListener(this);
		} else { // 别人的消息
			ViewUtil.hide(holder.toContainer);
			ViewUtil.show(holder.fromContainer);
			TextView tv = (TextView) holder.fromContainer.findViewById(R.id.content);
			if (player.getVip() != null) {
				int v_level = player.getVip().getLevel();
				if (v_level >= CacheManager.dictTable.getInt(
						1409, 33)) {
					ViewUtil.setBackgroundValue(holder.fromFrame,
							R.drawable.vip_chat_from);
					ViewUtil.setBackgroundById(holder.fromFrame,
							R.id.chat_seprator,
							R.drawable.separate_line3_from);
					ViewUtil.setColorById(holder.fromFrame, R.id.name,
							R.color.color19);
					ViewUtil.setColorById(holder.fromFrame, R.id.time,
							R.color.color6);
					ViewUtil.setTextColorRes(tv,R.color.color6);
				} else {
					ViewUtil.setBackgroundValue(holder.fromFrame,
							R.drawable.chatfrom_bg);
					ViewUtil.setTextColorRes(tv, R.color.color14);
				}
			} else {
				ViewUtil.setBackgroundValue(holder.fromFrame, R.drawable.chatfrom_bg);
				ViewUtil.setTextColorRes(tv, R.color.color14);
			}
			holder.fromContainer.setTag(r);
			ViewGroup iconLayout = (ViewGroup) holder.fromContainer.findViewById(R.id.iconLayout);
			// Tapping the other player's icon opens their army info.
			iconLayout.setOnClickListener(new IconClickListener(this));
			if (player.isVip()) {
				EquipViewUtil.showIcon(iconLayout, player, "VIP"
						+ player.getVip().getLevel());
			} else {
				EquipViewUtil.showIcon(iconLayout, player);
			}
			ViewUtil.setTextOfChild(holder.fromContainer, R.id.name, (Object) player.getName());
			ViewUtil.setTextOfChild(
					holder.fromContainer,
					R.id.time,
					DateUtil.dayMonthFormat.format(new Date((long) r.getRank() * 1000)));
			tv.setTag(r);
			linkify(tv, r.getText());
			tv.setOnLongClickListener(this);
			
			holder.fromContainer.setOnLongClickListener(this);
		}
		return v;
	}
	
	@Override
	public boolean onLongClick(View v) {
		ClipboardDialog pop = new ClipboardDialog(v);
		pop.onLayout();
		// The long click is reported as not consumed.
		return false;
	}
}
