/*
 * Keeps a list of effect ids and resolves it through EquipmentInsertItemEffectTable on every call,
 * then takes the name, icon and text from the resulting EquipDetail rows. Nothing is cached, so
 * each getter resolves the whole list again.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.EquipmentInsertItemEffectTable;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The stones inserted in an equipment, as the ids of their effects
 * (equipment_insert_item_effect rows).
 */
public class AttrSet {
	private List values = new ArrayList();

	public static AttrSet fromList(List codes) {
		AttrSet set = new AttrSet();
		// Copies the codes, so later changes to the caller's list do not reach this set.
		if (codes != null)
			set.values = new ArrayList(codes);
		return set;
	}

	public final List getValues() {
		return values;
	}

	/**
	 * getValues and getRawValues both return the live list, so a change made through either edits
	 * this set.
	 */
	public final List getRawValues() {
		return values;
	}

	public final void setRawValues(List values) {
		// Null becomes an empty list; any other list is copied.
		this.values = values == null ? new ArrayList() : new ArrayList(values);
	}

	/**
	 * The effect rows of the inserted stones; unknown ids are skipped.
	 */
	public final List getEffects() {
		return EquipmentInsertItemEffectTable.resolveItems(values);
	}

	public final boolean isEnough() {
		// True once at least one id is held, whether or not that id resolves.
		return !values.isEmpty();
	}

	// The first inserted stone's effect, or null.
	private EquipDetail first() {
		List effects = getEffects();
		// Unknown ids are dropped before this, so the first effect may come from a later id than
		// values.get(0).
		return effects.isEmpty() ? null : (EquipDetail) effects.get(0);
	}

	public final String getName() {
		EquipDetail d = first();
		return d != null ? d.getName() : "";
	}

	public final String getIconUrl() {
		EquipDetail d = first();
		return d != null ? d.getIcon() : null;
	}

	/**
	 * The stones' effects, one per line.
	 */
	public final String getDesc() {
		StringBuilder sb = new StringBuilder();
		for (Object obj : getEffects()) {
			// The separator is added only between entries, so there is no trailing newline, and no
			// effects give an empty string.
			if (sb.length() > 0)
				sb.append("\n");
			sb.append(((EquipDetail) obj).getDisplayName());
		}
		return sb.toString();
	}

	public final String getEffectText(int color) {
		return TextUtil.colorText(getDesc(), color);
	}
}
