/*
 * Loads hero_type.csv into HeroType rows grouped by species and ordered by a combined
 * position-and-quality key. findType picks one row from a species group by exact quality and
 * position.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HeroType;

import java.util.Iterator;
import java.util.List;

// loaded data model: HeroType
public final class HeroTypeTable extends CsvTable {

	@Override
	public final Object parseRow(String text) {
		return HeroType.parse(text);
	}

	@Override
	public final String getFileName()
	{
		return "hero_type.csv";
	}
	
	/**
	 * Returns the first row in the species group whose quality and position both match, or null if
	 * none does.
	 */
	public final HeroType findType(int species, int quality, int pos) {
		HeroType result = null;
		List group = getList(species);
		for (Iterator it = group.iterator(); it.hasNext();) {
			HeroType heroType = (HeroType)it.next();
			if (heroType.getQuality() == quality && heroType.getPosition() == pos) {
				result = heroType;
				break;
			}
		}
		return result;
	}
	
	@Override
	public final long getGroupKey(Object data)
	{
		return ((HeroType) data).getSpecies();
	}

	@Override
	public final long getSortKey(Object data)
	{
		// Position is weighted by 10000, so it orders first while quality stays below 10000. For
		// example, quality 3 and position 2 give 20003.
		return (((HeroType) data).getQuality()) + ((HeroType) data).getPosition()*10000;
	}
}
