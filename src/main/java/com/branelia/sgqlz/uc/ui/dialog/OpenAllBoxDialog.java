/*
 * Confirmation dialog for opening a whole stack of boxes at once. The constructor keeps the
 * ItemInstance and its template. show wires the OK and close buttons, loads every PropBox from the
 * cache and builds a cost and yield line through buildDepleteText. That method also leaves on the
 * OK button's tag either the number of opens possible or null. show and OpenAllOkListener both
 * read the tag, to pick the description text and the count sent to the server.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.PropBox;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public final class OpenAllBoxDialog extends ConfirmDialog {
	/**
	 * Filled in show from the PropBox cache; buildDepleteText searches it by item id.
	 */
	private List boxes;
	private SkillProperty item;
	ItemInstance box;
	private TextView depleteView;
	private TextView descView;
	Button okButton;
	private Button closeButton;

	public OpenAllBoxDialog(ItemInstance item) {
		super("" + item.getTemplate().getActionName().replaceAll(" ", ""));
		this.boxes = new ArrayList();
		this.box = item;
		this.item = box.getTemplate();
	}

	@Override
	protected final View createContentView() {
		return viewInflater.getViewAt(R.layout.alert_openallbox);
	}

	@Override
	public final void show() {
		super.show();
		depleteView = (TextView) contentView.findViewById(R.id.deplete);
		descView = (TextView) contentView.findViewById(R.id.desc);

		okButton = (Button) contentView.findViewById(R.id.okBtn);
		okButton.setOnClickListener(new OpenAllOkListener(this));

		closeButton = (Button) contentView.findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(new CloseDialogListener(this));

		boxes.addAll(CacheManager.propBoxSource.getAll());
		// Must run before the tag is read below, because buildDepleteText is what sets or clears
		// that tag.
		String deplete = buildDepleteText(item);
		// the ok button's tag holds how many boxes can be opened at once
		Object openCount = okButton.getTag();

		if (deplete != null && !deplete.equals("")) {
			ViewUtil.setRichTextByName(depleteView, deplete);
		} else {
			ViewUtil.hide(depleteView);
		}
		// A positive tag shows the openable count and zero or less falls back to the item label.
		// With no tag the full stack amount is shown, which matches what OpenAllOkListener sends
		// in each case.
		if (openCount != null) {
			int oc = (Integer) openCount;
			if (0 < oc) {
				ViewUtil.setRichTextByName(
						descView,
						""
								+ box.getTemplate().getActionName()
								+ ""
								+ TextUtil.colorByRes("" + oc, R.color.color19) + ""
								+ TextUtil.colorByRes(box.getTemplate().getLabel(),
										R.color.color19) + "");
			} else {
				ViewUtil.setRichTextByName(descView, "" + item.getLabel()
						+ "");
			}
		} else {
			ViewUtil.setRichTextByName(descView, ""
					+ box.getTemplate().getActionName()
					+ ""
					+ TextUtil.colorByRes("" + box.getAmount(), R.color.color19) + ""
					+ TextUtil.colorByRes(box.getTemplate().getLabel(), R.color.color19)
					+ "");
		}

	}

	/**
	 * Uses the PropBox whose id equals the item id, or an empty PropBox if none matches. It
	 * returns an empty string unless sell price, price or type is positive. Each positive price is
	 * multiplied by the stack amount, so a price of 20 with 5 boxes shows 100.
	 */
	private String buildDepleteText(SkillProperty item) {
		PropBox propBox = new PropBox();
		for (Object object : this.boxes) {
			PropBox p = (PropBox) object;
			if (item.getId() == p.getId()) {
				propBox = p;
				break;
			}
		}
		String open = "";
		if (propBox.getSellPrice() > 0 || propBox.getPrice() > 0
				|| propBox.getType() > 0) {
			StringBuffer sbBuffer = new StringBuffer();
			sbBuffer.append("");
			if (propBox.getSellPrice() > 0) {
				sbBuffer.append("").append(
						TextUtil.colorByHex(
								String.valueOf(propBox.getSellPrice()
										* box.getAmount()), ""));
			}
			if (propBox.getPrice() > 0) {
				sbBuffer.append("").append(
						TextUtil.colorByHex(String.valueOf(propBox.getPrice()
								* box.getAmount()), ""));
			}
			if (propBox.getType() > 0) {
				// Looks for the template whose id equals the box type among
				// SessionData.itemSet.getItemList(1); if none is found, a blank SkillProperty
				// supplies the label.
				List items = SessionData.itemSet.getItemList(1);
				SkillProperty item1 = new SkillProperty();
				for (Object it : items) {
					ItemInstance it1 = (ItemInstance) it;
					if (propBox.getType() == it1.getTemplate().getId()) {
						item1 = it1.getTemplate();
						break;
					}
				}
				sbBuffer.append(TextUtil.colorByHex(item1.getLabel() + "", ""));

				// When the box's type equals its own id, each open uses quality + 1 boxes, so 10
				// boxes of quality 2 allow 10 / 3 = 3 opens, and integer division drops the
				// remainder. Otherwise the tag is cleared and the yield shown is quality times
				// amount.
				if (propBox.getId() == propBox.getType()) {
					int i = box.getAmount() / (propBox.getQuality() + 1);
					okButton.setTag(new Integer(i));
					if (i > 0) {
						sbBuffer.append(TextUtil.colorByHex(String.valueOf(i), ""));
					}
				} else {
					okButton.setTag(null);
					sbBuffer.append(TextUtil.colorByHex(
							String.valueOf(propBox.getQuality()
									* box.getAmount()), ""));
				}
			}
			open = sbBuffer.toString();
		}
		return open;
	}
}
