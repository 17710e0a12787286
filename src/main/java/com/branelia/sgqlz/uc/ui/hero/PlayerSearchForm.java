/*
 * Search form for finding players by nickname, user id and a three-way gender choice. Clicking one
 * of the three gender rows updates selectedGender and moves the single visible check mark. The
 * search button's listener calls buildQuery, which packs the current field values into an
 * AttributeSet2. reset clears every input and returns to the default choice.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.AttributeSet2;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

// 查询表单
public final class PlayerSearchForm extends BasePage implements View.OnClickListener {
	// 默认布局
	private ViewGroup defaultLayoutGroup;
	// 性别选择男按钮
	private ViewGroup maleGroup;
	// 性别选择女按钮
	private ViewGroup femaleGroup;

	// 用户选择的性别
	private int selectedGender = 0;

	/**
	 * Builds a new query on every call, so later edits to the form do not change a query already
	 * handed out.
	 */
	final AttributeSet2 buildQuery() {
		AttributeSet2 query = new AttributeSet2();
		// The gender code (0 default, 2 male, 1 female, as set in onClick) is stored through
		// setAgility.
		query.setAgility(selectedGender);

		// 昵称
		query.setNick(ViewUtil.getTextOf(content, R.id.name));
		// 用户ID
		if (!TextUtil.isEmpty(ViewUtil.getTextOf(content, R.id.userID))) {
			// 解析失败时使用此默认值
			int searchUserId = 2147483646;
			// Non-numeric or out-of-range text such as "12a" makes Integer.valueOf throw, and the
			// exception is swallowed, so the 2147483646 default is sent instead.
			try {
				searchUserId = Integer.valueOf(ViewUtil.getTextOf(content,
						R.id.userID));
			} catch (Exception e) {
			}
			query.setStrength(searchUserId);
		} else {
			// An empty user id field sends 0.
			query.setStrength(0);
		}

		return query;
	}

	/** 只显示默认选项的选中标志 */
	private void refreshChecks() {
		ViewUtil.showChild(defaultLayoutGroup, R.id.checked);
		ViewUtil.hideChild(maleGroup, R.id.checked);
		ViewUtil.hideChild(femaleGroup, R.id.checked);
	}

	@Override
	protected void initView() {
		super.setTitle("");
		setContentLayout(R.layout.search);

		defaultLayoutGroup = (ViewGroup) content.findViewById(R.id.defaultLayout);
		defaultLayoutGroup.setOnClickListener(this);

		maleGroup = (ViewGroup) content.findViewById(R.id.maleLayout);
		maleGroup.setOnClickListener(this);

		femaleGroup = (ViewGroup) content.findViewById(R.id.femaleLayout);
		femaleGroup.setOnClickListener(this);

		addButton("", new SearchButtonListener(this));
	}

	/**
	 * Opens the page, then clears both text fields and the gender choice, so the form starts blank
	 * each time it is shown.
	 */
	public final void reset() {
		open();
		ViewUtil.setTextOfChild(content, R.id.userID, "");
		ViewUtil.setTextOfChild(content, R.id.name, "");
		selectedGender = 0;
		refreshChecks();
	}

	/**
	 * Each branch acts only when the choice changes, so clicking the row that is already selected
	 * does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v == defaultLayoutGroup) {
			if (selectedGender != 0) {
				selectedGender = 0;
				refreshChecks();
			}
		} else if (v == maleGroup) {
			if (selectedGender != 2) {
				selectedGender = 2;
				ViewUtil.hideChild(defaultLayoutGroup, R.id.checked);
				ViewUtil.showChild(maleGroup, R.id.checked);
				ViewUtil.hideChild(femaleGroup, R.id.checked);
			}
		} else if (v == femaleGroup) {
			if (selectedGender != 1) {
				selectedGender = 1;
				ViewUtil.hideChild(defaultLayoutGroup, R.id.checked);
				ViewUtil.hideChild(maleGroup, R.id.checked);
				ViewUtil.showChild(femaleGroup, R.id.checked);
			}
		}

	}
}
