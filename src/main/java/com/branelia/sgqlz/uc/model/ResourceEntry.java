/*
 * Builds display entries pairing a numeric type code with a text value read from session state.
 * create switches on codes 1 to 10, formatting money, food and currency through NumFormatter and
 * writing the other counts as plain decimal strings; any other code leaves the value null.
 * createDefaults returns four entries in order: codes 1 and 2 through create, then codes 5 and 4
 * built by hand as count/total strings instead of the single counts create gives.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.NumFormatter;

import java.util.ArrayList;
import java.util.List;

public final class ResourceEntry {
	private String value;
	private int type;

	public static ResourceEntry create(int t) {
		ResourceEntry r = new ResourceEntry();
		r.type = t;

		switch (t) {
		case 1:
			r.value = NumFormatter.formatTenThousandInt(SessionData.user
					.getMoney());
			break;
		case 2:
			r.setValueInt(SessionData.user.getLevel());
			break;

		case 3:
			r.value = NumFormatter.formatTenThousandInt(SessionData.user
					.getFood());
			break;

		case 4:
			r.setValueInt(SessionData.fiefList.getFiefCount());
			break;
		case 5:
			// Shows the smaller of count and total, so count 1200 against total 1000 shows 1000.
			int cm = SessionData.cityInfo.getArmTotal();
			int cmc = SessionData.cityInfo.getArmCount();
			r.setValueInt(cmc > cm ? cm : cmc);
			break;
		case 6:
			r.value = NumFormatter.formatTenThousandInt(SessionData.user
					.getCurrency());
			break;
		case 7:
			r.setValueInt(SessionData.user.getPoints());
			break;
		case 8:
			// Hero count capped at the user's task limit: 12 heroes with a limit of 10 show 10.
			int tasks = SessionData.heroes.getHeroCount();
			int tasksCanBlooming = SessionData.user
					.getTaskLimit();
			r.setValueInt(tasks > tasksCanBlooming ? tasksCanBlooming : tasks);
			break;
		case 9:
			r.setValueInt(SessionData.user.getScore());
			break;
		case 10:
			r.setValueInt(SessionData.user.getHonor());
			break;
		}

		return r;
	}

	public static List createDefaults() {
		List ret = new ArrayList();
		ret.add(create(1));
		ret.add(create(2));

		// Both sides go through NumFormatter, and the count is not capped against the total here,
		// unlike create(5).
		ResourceEntry cE = new ResourceEntry();
		cE.type = 5;
		cE.value = NumFormatter.formatTenThousandInt(SessionData.cityInfo
				.getArmCount())
				+ "/"
				+ NumFormatter.formatTenThousandInt(SessionData.cityInfo
						.getArmTotal());
		ret.add(cE);

		ResourceEntry fE = new ResourceEntry();
		fE.type = 4;
		fE.value = NumFormatter.formatTenThousandInt(SessionData.fiefList
				.getFiefCount())
				+ "/"
				+ NumFormatter
						.formatTenThousandInt(SessionData.cityInfo.getSiteTotal());
		ret.add(fE);
		
		return ret;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(String v) {
		this.value = v;
	}

	public String getValue() {
		return this.value;
	}

	public void setValueInt(int i) {
		this.value = String.valueOf(i);
	}
}
