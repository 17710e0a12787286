package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.CityGeoInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// loaded data model: CityGeoInfo
public final class HolyFiefTable extends LazyDataTable {

	@Override
	public final Object getKey(Object data) {
		// The key is boxed to Long, which is the type hasFief passes to containsKey.
		return Long.valueOf(((CityGeoInfo) data).getKey());
	}

	@Override
	public final Object parseRow(String text) {
		return CityGeoInfo.parse2(text);
	}

	@Override
	public final String getFileName()
	{
		return "holy_fief.csv";
	}

	/**
	 * Returns an empty string when the fief is absent or the lookup throws. A fief of type 1 gets
	 * a fixed prefix before its name.
	 */
	public final String getFiefName(long fiefId)
	{
		if(!hasFief(fiefId)) return "";
		String name = "";
		try {
			CityGeoInfo geo = (CityGeoInfo)CacheManager.holyFiefTable.get(fiefId);
			if (1 == geo.getType()) {
				name = "圣都 " + geo.getName();
			} else {
				name = geo.getName();
			}
		} catch (GameException e) {
			return "";
		}
		return name;
	}

	/**
	 * Keeps fiefs whose weight equals type and skips any already in the result. The contains check
	 * compares with equals and scans the list, so each check costs time proportional to the result
	 * size.
	 */
	public final List loadFile(int type)
	{
		List result = new ArrayList();
		List fiefs = getAll();
		for(Iterator iterator = fiefs.iterator(); iterator.hasNext();){
			CityGeoInfo geo =(CityGeoInfo)iterator.next();
			if(geo.getWeight() == type && !result.contains(geo)){
				// types 1 to 4 are listed for every country, other types only for the user's own
				if(type == 4 ||
						type == 1 ||
						type == 2 ||
						type == 3) {
					result.add(geo);
				} else {
					// For types other than 1 to 4, a fief is kept only when its area rank equals
					// the session user's country.
					if(geo.getArea().getRank() == SessionData.user.getCountry().intValue())
						result.add(geo);
				}

			}
		}
		return result;
	}

	public final boolean hasFief(Long fiefId)
	{
		if(getData().containsKey(fiefId)) return true;

		return false;
	}

	/**
	 * Returns the fief's type, or -1 when the fief is absent, the lookup throws or it returns
	 * null.
	 */
	public final int getFiefLevel(long fiefId)
	{
		if(!hasFief(fiefId)) return -1;
		int type = -1;
		CityGeoInfo geo = null;
		try {
			geo = (CityGeoInfo)CacheManager.holyFiefTable.get(fiefId);
			if(geo != null) {
				type = geo.getType();
			}
		}catch(GameException e){
			return -1;
		}
		return type;
	}
}
