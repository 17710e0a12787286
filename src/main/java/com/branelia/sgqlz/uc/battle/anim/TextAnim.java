/*
 * TimedAnim that shows a rich text and, when it finishes, refreshes one side's unit labels.
 * onStart reads the StringBuilder at that moment, so edits made to it before start are shown.
 * onFinish writes "count(total)" from Army for this side, sets the container's cnt label to the
 * formatted count and marks the slot dead when count is 0. bind must run before the animation
 * finishes, since onFinish dereferences countText and stats.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class TextAnim extends TimedAnim {

	private boolean upSide;
	private StringBuilder text;
	private TextView textView;
	private TextView hintText;
	private TextView countText;
	private Army stats;
	private int count;
	private ViewGroup parent;
	private ViewGroup container;

	public TextAnim(boolean upSide, ViewGroup parent, TextView textView,
			Animation anim, StringBuilder text, TextView hintText, int count) {
		super(textView, anim, true);
		this.textView = textView;
		this.text = text;
		this.hintText = hintText;
		this.count = count;
		this.parent = parent;
		this.upSide = upSide;
	}

	public void bind(TextView countText, ViewGroup container, Army stats) {
		this.countText = countText;
		this.stats = stats;
		this.container = container;
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		countText.setText(stats.getCount(upSide) + "(" + stats.getTotal(upSide) + ")");
		if (container != null) {
			ViewUtil.setTextOfChild(container, R.id.cnt, NumFormatter
					.formatTenThousandFixed(count));
			// Dead-slot marking: selBg hidden, state shown, btl_die role background and container
			// tag -1.
			if (count == 0) {
				ViewUtil.setInvisibleChild(container, R.id.selBg);
				ViewUtil.show(container.findViewById(R.id.state));
				ViewUtil.setBackgroundById(container, R.id.role,
						Integer.valueOf(R.drawable.btl_die));
				container.setTag(Integer.valueOf(-1));
			}
		}
	}

	@Override
	protected void onStart() {
		ViewUtil.setRichTextByName(view, text.toString());
	}

	@Override
	protected void playSound() {
		super.playSound();
	}

}
