/*
 * Shows one fief and its actions. open stores the fief and starts LoadCityInfoTask, which loads
 * queueProp before the page shows. initView lays out the text view and five buttons, and each
 * listener is given this page. refresh builds a rich text with the terrain first, then adds the
 * building, city and garrison lines only when each one is present.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Page of one of the player's fiefs: what stands on it, and the actions to build there, see its
 * troops, withdraw or send home its garrison, or give it up.
 */
public final class FiefPage extends BasePage {
	/**
	 * Set by open before the task starts; refresh reads it without a null check.
	 */
	WorldObject fief;
	/** Queue prop of the fief's city, loaded before the page shows. */
	BuildingProp queueProp;
	private TextView infoView;

	/**
	 * Loads the fief's city prop first; the page shows once that is done.
	 */
	public final void open(WorldObject fief) {
		this.fief = fief;
		new LoadCityInfoTask(this).start2();
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("领地");
		setContentLayout(R.layout.gradient_msg);
		infoView = (TextView) pageView.findViewById(R.id.gradientMsg);
		addButton("建造", new BuildClickListener(this));
		addButton("部队", new DetailClickListener(this));
		addButton("撤军", new RetreatClickListener(this));
		addButton("回城", new ReturnClickListener(this));
		addButton("放弃", new AbandonClickListener(this));
	}

	@Override
	public final void refresh() {
		super.refresh();
		StringBuilder info = new StringBuilder();
		// Each later line starts with <br>, so a missing part leaves no blank line; with only a
		// building present, the text has two lines.
		info.append("地形：").append(fief.getOwner().getTitle());
		if (fief.getBuildingInfo() != null) {
			info.append("<br>建筑：").append(fief.getBuildingInfo().getProp().getName()).append(" ")
					.append(fief.getBuildingInfo().getProp().getLevel()).append("级");
		}
		if (queueProp != null) {
			info.append("<br>城池：").append(queueProp.getName());
		}
		// The garrison count is the number of items in the fief's entry, and is read only when
		// fiefManager holds a bag for the fief's object id.
		if (SessionData.fiefManager.hasBag(fief.getObjectId())) {
			info.append("<br>驻军：").append(SessionData.fiefManager.getEntry(fief.getObjectId()).getItems().size());
		}
		ViewUtil.setRichTextByName(infoView, info.toString());
	}
}
