/*
 * Alert dialog listing task rewards. setTasks stores the ShowItem list and then shows the content,
 * which getContentView builds into one award block with two columns.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public class TaskAwardDialog extends AlertDialogBase {
	private List tasks;

	public TaskAwardDialog() {
		super(true);
	}

	public final void setTasks(List tasks) {
		this.tasks = tasks;
		super.showContent();
	}

	@Override
	protected final View getContentView() {
		View view = this.viewInflater.inflateView(R.layout.result_task, this.rewardLayout, false);

		ViewGroup items = (ViewGroup) view.findViewById(R.id.items);
		// With no tasks, the title is hidden and no award block is added.
		if (this.tasks != null && !this.tasks.isEmpty()) {
			ViewGroup awardItem = (ViewGroup) this.viewInflater.inflateView(R.layout.task_award_item, items, false);
			ViewUtil.setChildText(view, R.id.title, (Object) "你获得了以下奖励");
			ViewGroup content1 = (ViewGroup) awardItem.findViewById(R.id.content);
			ViewGroup content2 = (ViewGroup) awardItem.findViewById(R.id.content1);

			for (int i = 0; i < this.tasks.size(); i++) {
				// Items whose total is zero or less are skipped, but the column still follows the
				// list index. So totals 5, 0, 3, 2 put indexes 0 and 2 in the first column and
				// index 3 in the second.
				if (((ShowItem) this.tasks.get(i)).getTotal() > 0) {
					// odd positions go to the second column
					if ((i + 1) % 2 == 0) {
						content2.addView(ViewUtil.createItemLineWithLabels((ShowItem) this.tasks.get(i),
								R.color.color7, false, false));
					} else {
						content1.addView(ViewUtil.createItemLineWithLabels((ShowItem) this.tasks.get(i),
								R.color.color7, false, false));
					}
				}
			}
			items.addView(awardItem);
		}
		else {
			ViewUtil.hideChild(view, R.id.title);
		}
		return view;
	}

	@Override
	protected int getTitleResId() {
		return R.drawable.txt_rwwc;
	}
}
