/*
 * TimedAnim that refreshes one battle slot when it starts. The constructor fixes the rich text and
 * anchor point; bind copies HP, maximum HP and count from a SlotTimer and the name from an
 * ItemTemplate; onStart places the view, fills the labels, marks a zero-count slot dead and sets
 * the HP bar. bind must run before onStart, which dereferences nameText, countText, statText,
 * stats and panel.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.SlotTimer;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HpBarAnim extends TimedAnim {

	private int posX, posY;
	private String animName;
	private int slot;

	private boolean upSide;
	private TextView nameText;
	private TextView countText;
	private TextView statText;
	private LinearLayout panel;

	private long hpCurrent;
	private long hpMax;
	private long count;
	private String name;
	private boolean isHero;
	private Army stats;
	private ViewGroup container;
	private SlotTimer info;

	public HpBarAnim(View view, Animation anim, String name, int posX,
			int posY, int slot) {
		super(view, anim, true);
		this.posX = posX;
		this.posY = posY;
		this.animName = name;
		this.slot = slot;
	}

	public void bind(boolean upSide, TextView countText, TextView nameText,
			TextView statText, LinearLayout panel, ViewGroup container,
			SlotTimer info, ItemTemplate role, Army stats) {
		this.upSide = upSide;
		this.countText = countText;
		this.statText = statText;
		this.panel = panel;
		// With a null info the HP and count fields keep their earlier values, zero on a fresh
		// instance, so a zero hpMax skips the HP bar.
		if (info != null) {
			hpCurrent = info.getRemaining();
			hpMax = info.getDuration();
			count = info.getPeriod();
		}
		if (role != null) {
			name = role.getName();
			isHero = role.isPremium();
		}
		this.stats = stats;
		this.container = container;
		this.info = info;
		this.nameText = nameText;
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		if (view instanceof TextView) {
			((TextView) view).setText("");
		}
	}

	@Override
	protected void onStart() {
		// Puts the view's right edge at posX and its vertical centre 10 dp above posY. Example:
		// posX 300, width 80, posY 200, height 40, density 2 gives left 220 and top 200 - 20 - 20
		// = 160.
		int width = view.getWidth();
		int height = view.getHeight();
		ViewUtil.setLeftMarginBottomLeft(view, posX - width);
		ViewUtil.setTopMarginTopLeft(view,
				(int) (posY - height / 2 - GameContext.density * 10));
		// Margins apply on later layout passes; layout also moves the view now, with the same
		// left, top, right and bottom.
		view.layout(posX - width,
				(int) (posY - height / 2 - GameContext.density * 10), posX,
				(int) (posY - height / 2 - GameContext.density * 10) + height);
		if (view instanceof TextView) {
			ViewUtil.setRichText(view, animName, false);
		}
		nameText.setText(name);
		countText.setText("(" + count + ")");
		statText.setText(stats.getCount(upSide) + "(" + stats.getTotal(upSide) + ")");
		if (panel.getVisibility() != View.VISIBLE) {
			panel.setVisibility(View.VISIBLE);
		}
		if (container != null) {
			ViewUtil.setTextOfChild(container, R.id.cnt, NumFormatter
					.formatTenThousandFixed(count));
			// Zero count marks the slot dead: selection background hidden, state shown, role drawn
			// with btl_die and the container tagged -1.
			if (0L == count) {
				ViewUtil.setInvisibleChild(container, R.id.selBg);
				ViewUtil.show(container.findViewById(R.id.state));
				ViewUtil.setBackgroundById(container, R.id.role,
						Integer.valueOf(R.drawable.btl_die));
				container.setTag(Integer.valueOf(-1));
			}
		}
		// A zero hpMax skips the bar, avoiding division by zero; upSide selects downAmyHP,
		// otherwise upAmyHP.
		if (hpMax != 0L) {
			ProgressBar hpBar = (ProgressBar) (upSide ? panel
					.findViewById(R.id.downAmyHP) : panel
					.findViewById(R.id.upAmyHP));
			if (hpCurrent < 0L)
				hpCurrent = 0L;
			// Long arithmetic after negative HP is clamped to 0: hpCurrent 750 of hpMax 1000 gives
			// 75.
			int hpPercent = (int) (100L * hpCurrent / hpMax);
			hpBar.set(hpPercent);
		}
	}

	@Override
	protected void playSound() {
		super.playSound();
	}

}
