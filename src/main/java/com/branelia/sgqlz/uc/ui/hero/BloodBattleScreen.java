package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.task.BloodBattleLoader;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * The blood battle under way: each challenge fights the level, and a won battle opens the next.
 */
public final class BloodBattleScreen extends BasePage implements View.OnClickListener {
	/** The level the next challenge fights. */
	private int level = 1;

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("无尽血战");
		setContentLayout(R.layout.gradient_msg);
		addButton("挑战", this);
	}

	@Override
	public final void refresh() {
		super.refresh();
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "第" + level + "关");
	}

	@Override
	public final void onClick(View v) {
		new BloodBattleLoader(level) {
			@Override
			protected void onSuccess() {
				super.onSuccess();
				// the battle's reply tells whether it was won: a won level opens the next
				if (Integer.valueOf(1).equals(bloodLog.getData().getStatus()))
					level++;
			}
		}.start2();
	}
}
