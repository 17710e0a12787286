/*
 * Loads hero_quality.csv into HeroQuality rows keyed by id. It resolves a quality number to its
 * display name.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HeroQuality;

// loaded data model: HeroQuality
//武将品质表
public final class HeroQualityTable extends CsvCache {

	@Override
	public final Object getKey(Object data) {
		return ((HeroQuality) data).getId();
	}

	@Override
	public final Object parseRow(String text) {
		return HeroQuality.parse(text);
	}
	
	@Override
	public final String getFileName()
	{
		return "hero_quality.csv";
	}
	
	public final String getQualityName(int q)
	{
		// The lookup key is a Byte, so q is cast to byte first. If anything in the lookup throws,
		// the method returns q followed by the fixed suffix instead of a name.
		try {
			return ((HeroQuality)get(Byte.valueOf((byte)q))).getName();
		}catch(Exception e) {
			return q + "转";
		}
		
	}

}
