/*
 * Caches Hero rows keyed by type and level packed into one integer, and loadFile lists the rows of
 * one type.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Hero;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StrongerPropTable extends CsvCache{
	// Entries whose key (type * 10000 + level) belongs to the given type, ordered by level.
	public final List loadFile(int type){
		List list=new ArrayList();
		for(Map.Entry entry:(Set<Map.Entry>)entries.entrySet()){
			// Example: type 3 at level 12 has key 30012, and 30012 / 10000 is 3, so the row
			// matches loadFile(3); this holds only while levels stay between 0 and 9999.
			if(((Integer)entry.getKey()).intValue()/10000==type)
				list.add(((Hero)entry.getValue()).loadHandler());
		}
		if(list.size()>0)
			Collections.sort(list, new StrongerPropComparator(this));
		return list;
	}

	@Override
	public final Object getKey(Object obj){
		// Returns an int boxed as an Integer, which the cast in loadFile relies on.
		return ((Hero)obj).getType()*10000+((Hero)obj).getLevel();
	}

	@Override
	public final Object parseRow(String row){
		Hero obj=new Hero();
		StringBuilder sb=new StringBuilder(row);
		obj.setType(TextUtil.readInt(sb));
		obj.setLevel(TextUtil.readInt(sb));
		obj.setTitle(TextUtil.readString(sb));
		obj.setDesc(TextUtil.readString(sb));
		obj.setCount(TextUtil.readInt(sb));
		obj.setId(TextUtil.readInt(sb));
		obj.setTag(TextUtil.readString(sb));
		return obj;
	}

	@Override
	public final String getFileName(){
		return "prop_stronger.csv";
	}
}
