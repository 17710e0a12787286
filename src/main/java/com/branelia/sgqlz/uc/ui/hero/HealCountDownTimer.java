/*
 * Countdown for the hospital's rest period. Each tick disables the heal button and writes the
 * remaining time into the given view. At the end the panel is reset, and the view gets a prompt
 * that depends on the wounded troops and the current selection.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.os.CountDownTimer;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.BuildingEffectTable;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HealCountDownTimer extends CountDownTimer {
	
	final HospitalPanel owner;
	private View view;
	
	public HealCountDownTimer(final HospitalPanel owner, View v,
			long millisInFuture) {
		// Ticks once per 1000 ms; onTick divides the remaining milliseconds by 1000, so 65500 is
		// shown as 65 seconds.
		super(millisInFuture, 1000);
		this.owner = owner;
		this.view = v;
	}

	@Override
	public final void onFinish() {
		owner.resetPanel();
		int limit;
		if (ListUtil.isEmpty(SessionData.fiefList.getWoundedTroops())) {
			ViewUtil.setTextValue(view, (Object) "目前没有受伤的士兵");
		} else if (owner.getSelectedCount() <= 0) {
			ViewUtil.setTextValue(view, (Object) "请选择要救治的士兵");
		} else {
			// The heal button becomes clickable again only when there are wounded troops and at
			// least one is selected. The first effect value is shown as the selection limit.
			int[] limits = BuildingEffectTable.getEffects(
					owner.hero, owner.buildingLevel);
			limit = limits[0];
			ViewUtil.setTextValue(view, (Object) ("已选择 " + owner.getSelectedCount()
					+ " 人（最多选择 " + limit + "人）"));
			owner.updateSelectionInfo();
			owner.healButton.setClickable(true);
		}
		owner.removeFooter();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		owner.healButton.setClickable(false);
		// If view is null, the tick only keeps the button disabled.
		if (view != null)
			ViewUtil.setRichTextByName(view , "医馆休息：" + TextUtil.colorText(
					DateUtil.formatDurationSmart((int) (millisUntilFinished / 1000)),
					R.color.color24) + "后可再次救治");
	}
}
