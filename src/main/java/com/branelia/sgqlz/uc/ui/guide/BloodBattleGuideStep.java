/*
 * Masks the RoleListPage row at the default role index, and on enter clicks it only when the
 * user's role is valid. Whether a mask was built decides the chain: getPrevious returns a
 * BloodHintGuideStep only when onStart built one. Otherwise it returns null and guideWindow is
 * shown.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.RoleListPage;

public final class BloodBattleGuideStep extends GuideOverlay {

	private View anchorView;
	private View target;

	@Override
	protected void onStart() {
		BasePanel panel = host.getCurrentPanel();
		if (panel instanceof RoleListPage) {
			ListView lv = ((RoleListPage) panel).getListView();
			int defaultRoleIndex = RoleListPage.findDefaultRoleIndex();
			// findDefaultRoleIndex gives -1 when there is no default, and the index must also fall
			// inside the laid-out children. With 3 children, an index of 3 or higher leaves target
			// and anchorView null.
			if (defaultRoleIndex != -1 && lv != null) {
				if (lv.getChildCount() > 0 && defaultRoleIndex < lv.getChildCount()) {
					target = lv.getChildAt(defaultRoleIndex);
					if (target.getVisibility() == View.GONE) {
						target.setVisibility(View.VISIBLE);
					}
					anchorView = createViewMask(target);
					postMask(anchorView, 7);
					setTipText("\u65e0\u5c3d\u8840\u6218");
				}
			}
		}
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		if (target != null) {
			// The click happens only while the user has a valid role.
			if (SessionData.user.isValidRole()) {
				target.performClick();
			}
		}
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof RoleListPage;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return anchorView == null ? null : new BloodHintGuideStep();
	}

}
