/*
 * Turns a ListHolder message into a reward bundle, then renders it as one summary string and as
 * ShowItem rows. fromData sorts each ItemReward by its index into four lists of built objects plus
 * a set of hero ids, which it resolves into Army2 through SessionData.heroes after the loop. The
 * holder's cost pairs stay inside the holder and reach the parent class through getAttrList.
 * describe reads both the parent's scalar values and the lists. collectEntries, getVisibleEntries
 * and filterPositive build rows from the costs and the lists, and addEntry adds costs and items
 * one at a time after construction.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.message2.IntegerPair;
import com.branelia.sgqlz.uc.message2.ItemReward;
import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Reward2 extends AttributeSet3 {
	private String title;
	private StatBlock owner;
	
	/**
	 * ItemInstance objects from reward index 2 or addEntry index 2; describe skips bound ones, and
	 * collectEntries skips them when bounded is false.
	 */
	private List attributes = new ArrayList();
	/**
	 * Building objects from reward index 3; only describe reads them.
	 */
	private List heroes = new ArrayList();
	private List goods = new ArrayList();
	/**
	 * Army2 objects, filled only by fromData once the index-4 hero ids have been resolved.
	 */
	private List equipments = new ArrayList();
	/**
	 * EquipmentInfo objects from reward index 7 or addEntry index 7.
	 */
	private List generals = new ArrayList();
	
	/**
	 * Its cost list feeds getAttrList, isZero, collectEntries and addEntry index 1; fromData
	 * replaces this holder with the one it is given.
	 */
	private ListHolder data = new ListHolder();
	
	public Reward2(){
		// A new holder gets an empty cost list so that addEntry index 1 and collectEntries can use
		// getCosts straight away.
		data.setCosts(new ArrayList());
	}
	
	/**
	 * Adds to getExp the exp of getLevel() userTable entries, keyed downward from the session
	 * user's level. Example: getLevel 2 and user level 10 give getExp plus the entries for 9 and
	 * 8. A GameException stops the loop and returns the sum built so far.
	 */
	private int calcTotalExp() {
		int sum;
		
		if (getLevel() == 0) {
			sum = getExp();
		} else {
			sum = getExp();
			try {
				for (int lv = 1; lv <= getLevel(); lv++) {
					sum += ((Skill)CacheManager.userTable.get(Integer.valueOf(SessionData.user.getLevel() - lv))).getExp();
				}
			} catch (GameException e) {
			}
		}
		
		return sum;
	}
	
	/**
	 * Runs with doTip true, so the session removal step happens whenever the holder code matches
	 * the user's role id.
	 */
	public static Reward2 fromData(ListHolder holder) throws GameException {
		return fromData(holder , true);
	}
	
	/**
	 * Returns null for a null holder. Index 2 maps amount to uid, level to the item table key,
	 * count to amount and slot to bound. Index 3 uses level, index 5 uses level and count, and
	 * index 7 needs a positive slot. Any other index is ignored.
	 */
	public static Reward2 fromData(ListHolder holder , boolean doTip) throws GameException {
		if(holder == null)
			return null;
		
		Reward2 reward = new Reward2();
		// The reward keeps the holder it was given, not the one the constructor built.
		reward.data = holder;
		
		
		// Hero ids from index-4 rewards that have a positive count; they are resolved after the
		// loop so that at most one refresh is needed.
		List equipments = new ArrayList();
		if(holder.hasRewards())
			for(ItemReward ir : (List<ItemReward>) holder.getRewards()) {
				switch(ir.getIndex()) {
					case 2: {
						ItemInstance item = new ItemInstance();
						item.setUid(ir.getAmount());
						item.setPosition(ir.getLevel());
						item.setAmount(ir.getCount());
						item.setTemplate((SkillProperty)CacheManager.propItemTable.get(Integer.valueOf(item.getPosition())));
						item.setBound(ir.getSlot());
						addToList(reward.attributes, item);
						break;
					}
					case 3: {
						Building exploit = new Building(ir.getLevel());
						addToList(reward.heroes, exploit);
						break;
					}
					case 4: {
						if (ir.getCount() > 0)
							equipments.add(ir.getAmount());
						break;
					}
					case 5: {
						LimitEntry g = new LimitEntry(ir.getLevel(), ir.getCount());
						addToList(reward.goods, g);
						break;
					}
					case 7: {
						int eq = ir.getSlot();
						if (eq > 0) {
							EquipmentInfo it = new EquipmentInfo(eq);
							addToList(reward.generals, it);
						}

						break;
					}
				}
			}
		
		// The first pass calls refreshHeroFromConfig at most once, on the first unknown id. The
		// second pass adds each id found after that and skips those still unknown.
		if (equipments.size() > 0) {
			for (Iterator it = equipments.iterator(); it.hasNext();) {
				if (SessionData.heroes.findHeroById(((Long) it.next()).longValue()) == null) {
					// reload once when any rewarded equipment is not known yet
					SessionData.heroes.refreshHeroFromConfig();
					break;
				}
			}
			
			for (Iterator it = equipments.iterator(); it.hasNext();) {
				Army2 army = SessionData.heroes.findHeroById(((Long) it.next()).longValue());
				if (army != null) {
					addToList(reward.equipments, army);
				}
			}
		}
		
		// The pending rewards are reloaded only when at least one EquipmentInfo was created.
		if(reward.generals != null && !reward.generals.isEmpty())
			SessionData.pendingRewards.load();
		
		// Calling with doTip false, or passing a holder whose code differs from the role id, skips
		// applyRemoval.
		if(holder.getCode() == SessionData.user.getRoleId() && doTip) {
			SessionData.applyRemoval(reward);
		}
		
		return reward;
	}
	
	private static void addToList(List list, Object o) {
		if(list == null)
			list = new ArrayList();
		
		list.add(o);
	}
	
	/**
	 * Maps an attribute type value to a display suffix, with the empty string for unlisted values.
	 * collectEntries uses the result as the row name and drops cost rows where it is empty.
	 */
	public static String getUnitSuffix(int i){
		String suffix = "";
		
		switch(i) {
			case 2:
				suffix = "";
				break;
			case 3:
				suffix = "";
				break;
			case 6:
				suffix = "";
				break;
			case 7:
				suffix = "";
				break;
			case 20:
				suffix = "";
				break;
			case 21:
				suffix = "";
				break;
			case 22:
				suffix = "";
				break;
			case 23:
				suffix = "";
				break;
			case 24:
				suffix = "";
				break;
			case 100:
				suffix = "";
				break;
			case 101:
				suffix = "";
				break;
		}
		
		return suffix;
	}
	
	/**
	 * Gives the icon tag that collectEntries sets on cost rows. Value 101 has a suffix case but no
	 * tag case here, so it falls to the default.
	 */
	public static String getUnitTag(int i){
		String tag = "";
		
		switch(i){
			case 2:
				tag = "";
				break;
			case 3:
				tag = "";
				break;
			case 6:
				tag = "";
				break;
			case 7:
				tag = "";
				break;
			case 20:
				tag = "";
				break;
			case 21:
				tag = "";
				break;
			case 22:
				tag = "";
				break;
			case 23:
				tag = "";
				break;
			case 24:
				tag = "";
				break;
			case 100:
				tag = "";
				break;
		}
		
		return tag;
	}
	
	/**
	 * Drawable id for an attribute type value, or 0 for any value not listed, 101 included.
	 */
	public static int getIconRes(int i){
		int res = 0;
		
		switch(i){
			case 2:
				res = R.drawable.exp;
				break;
			case 3:
				res = R.drawable.exploit;
				break;
			case 6:
				res = R.drawable.lv;
				break;
			case 7:
				res = R.drawable.rmb;
				break;
			case 20:
				res = R.drawable.money;
				break;
			case 21:
				res = R.drawable.fief_food;
				break;
			case 22:
				res = R.drawable.mu;
				break;
			case 23:
				res = R.drawable.tie;
				break;
			case 24:
				res = R.drawable.pi;
				break;
			case 100:
				res = R.drawable.hero_exp;
				break;
		}
		
		return res;
	}
	
	public final String getTitle() {
		return title;
	}
	
	/**
	 * This is the same holder code that fromData compares with the user's role id.
	 */
	public final int getId() {
		return data.getCode();
	}
	
	/**
	 * Parts are appended in a fixed order: title, then level, exp and the other scalar values,
	 * then item and hero labels, goods, equipment, and finally general names. Money and currency
	 * appear only when positive; the other scalar values appear whenever they are nonzero,
	 * negatives included.
	 */
	public final String describe() {
		StringBuilder sb = new StringBuilder();
		StringBuilder hero = new StringBuilder();
		StringBuilder negative = new StringBuilder();
		StringBuilder generalplat = new StringBuilder();
		StringBuilder troop = new StringBuilder();
		StringBuilder material = new StringBuilder();

		if(!TextUtil.isEmpty(title))
			sb.append(new StringBuilder().append("").append(title).append("").toString());
		
		if(getLevel() != 0) //没升级时不要显示
			sb.append(new StringBuilder().append(getLevel()).append(getUnitSuffix(AttrType.ATTR_TYPE_LEVEL.value)).append("").toString());
		
		// Each call to calcTotalExp repeats its table lookups.
		if(calcTotalExp() != 0)
			sb.append(new StringBuilder().append(calcTotalExp()).append(getUnitSuffix(AttrType.ATTR_TYPE_EXP.value)).append("").toString());
		
		if(getMoney() > 0) 
			sb.append(new StringBuilder().append(getMoney()).append(getUnitSuffix(AttrType.ATTR_TYPE_MONEY.value)).append("").toString());
		
		if(getCurrency() > 0) 
			sb.append(new StringBuilder().append(getCurrency()).append(getUnitSuffix(AttrType.ATTR_TYPE_CURRENCY.value)).append("").toString());
		
		if(getExploit() != 0)
			sb.append(new StringBuilder().append(getExploit()).append(getUnitSuffix(AttrType.ATTR_TYPE_EXPLOIT.value)).append("").toString());
		
		if(getWood() != 0)
			sb.append(new StringBuilder().append(getWood()).append(getUnitSuffix(AttrType.ATTR_TYPE_WOOD.value)).append("").toString());
		
		if(getFood() != 0)
			sb.append(new StringBuilder().append(getFood()).append(getUnitSuffix(AttrType.ATTR_TYPE_FOOD.value)).append("").toString());
		
		if(getHeroExp() != 0)
			sb.append(new StringBuilder().append(getHeroExp()).append(getUnitSuffix(AttrType.ATTR_TYPE_HERO_EXP.value)).append("").toString());
		
		if(getHeroStamina() != 0)
			sb.append(new StringBuilder().append(getHeroStamina()).append("").append(getUnitSuffix(AttrType.ATTR_TYPE_HERO_STAMINA.value)).append("").toString());
		
		if(getMaterial0() != 0)
			sb.append(new StringBuilder().append(getMaterial0()).append(getUnitSuffix(AttrType.ATTR_TYPE_MATERIAL_0.value)).append("").toString());
		
		if(getMaterial1() != 0)
			sb.append(new StringBuilder().append(getMaterial1()).append(getUnitSuffix(AttrType.ATTR_TYPE_MATERIAL_1.value)).append("").toString());
		
		if (attributes != null && !attributes.isEmpty()) 
			for (Iterator it = attributes.iterator(); it.hasNext();) {
				ItemInstance item = (ItemInstance)it.next();
				if(item.getBound() == 0){ //绑定的不显示
					// Items with a zero amount add nothing. Negative amounts go into their own
					// builder, not the hero one.
					if (item.getAmount() > 0)
						hero.append(new StringBuilder().append(item.getAmount()).append("").append(item.getTemplate().getLabel()).append("").toString());
					else if (item.getAmount() < 0)
						negative.append(new StringBuilder().append(item.getAmount()).append("").append(item.getTemplate().getLabel()).append("").toString());
				}
			}
		
		if(heroes != null && !heroes.isEmpty())
			for (Iterator it = heroes.iterator(); it.hasNext();) {
				// Building names share the hero builder with the positive items, so they follow
				// them in the text.
				hero.append(new StringBuilder().append("" + ((Building)it.next()).getProp().getName()).append("").toString());
			}
		
		if(goods != null && !goods.isEmpty())
			for (Iterator it = goods.iterator(); it.hasNext();) {
				LimitEntry g = (LimitEntry)it.next();
				try{
					// A goods id that returns null, or whose lookup throws, leaves that goods
					// entry out of the text.
					ItemTemplate gt = (ItemTemplate)CacheManager.propTroopTable.get(g.getId());
					if(gt != null)
						material.append(new StringBuilder().append(g.getCount()).append("").append(gt.getName()).append("").toString());
				}catch (GameException e) {}
					
			}
		
		if(equipments != null && !equipments.isEmpty())
			for (Iterator it = equipments.iterator(); it.hasNext();) {
				Army2 army = (Army2)it.next();
				// Equipment without a hero prop adds no text.
				if(army.getHeroProp() != null)
					troop.append(new StringBuilder().append("" + army.getHeroProp().getName()).append("").toString());
			}
		
		if(generals != null && !generals.isEmpty())
			for (Iterator it = generals.iterator(); it.hasNext();) {
				EquipmentInfo eq = (EquipmentInfo)it.next();
				generalplat.append(new StringBuilder().append("" + eq.getDisplayName()).toString());
			}

		
		if(hero.length() > 0)
			sb.append(hero);
		
		if(material.length() > 0)
			sb.append(material);
		
		if(troop.length() > 0)
			sb.append(troop);
		
		if(generalplat.length() > 0)
			sb.append(generalplat);
		
		// Removes the last character of the joined text; an empty result is left as it is.
		if(sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		
		return sb.toString();
	}
	
	/**
	 * Returns true when no cost pair has a positive total and no reward has a positive count.
	 * Example: costs with total 0 and one reward with count -5 give true.
	 */
	public final boolean isZero() {
		for (Iterator ite = data.getCosts().iterator(); ite.hasNext();) {
			if(((IntegerPair) ite.next()).getTotal() > 0)
				return false;
		}
		
		// Unlike collectEntries, this reads getRewards without first checking hasRewards.
		for (Iterator ite = data.getRewards().iterator(); ite.hasNext();)
			if(((ItemReward) ite.next()).getCount() > 0)
				return false;
		
		return true;
	}
	
	/**
	 * Keeps only the rows whose isEnough is false, taken from the full set, bound items included.
	 */
	public final ArrayList getVisibleEntries() {
		ArrayList entries = new ArrayList();
		List list = getAllEntries();
		for (Iterator ite = list.iterator(); ite.hasNext();) {
			ShowItem entry = (ShowItem) ite.next();
			if (!entry.isEnough())
				entries.add(entry);
		}
		return entries;
	}
	
	public final ArrayList getAllEntries() {
		return collectEntries(true);
	}
	
	/**
	 * The bound items are included, and only rows with a positive total remain.
	 */
	public final ArrayList getPositiveEntries() {
		return filterPositive(true);
	}
	
	/**
	 * Rows come in this order: costs, items, goods, equipment, generals. In a cost pair the count
	 * field holds the attribute id and the total holds the amount. Example: pair (101, 50) gives a
	 * row with total 50 whose owned is forced to Integer.MAX_VALUE.
	 */
	public final ArrayList collectEntries(boolean bounded) {
		ArrayList entries = new ArrayList();
		if (data.hasCosts()) {
			for (Iterator it = data.getCosts().iterator(); it.hasNext();) {
				IntegerPair pair = (IntegerPair) it.next();
				int id = pair.getCount();
				int count = pair.getTotal();
				ShowItem entry = new ShowItem();
				entry.setReserved(id);
				entry.setTotal(count);
				// Owned is the session user's current value of that attribute.
				int owned = SessionData.user.getAttr(AttrType.fromValue(id));
				entry.setOwned(owned);

				String name = "";
				
				name = getUnitSuffix(id);
				
				if (TextUtil.isEmpty(name)) {
					entry = null;
				} else {
					entry.setName(name);
					entry.setIcon(getUnitTag(id));
					if(id > 100)
						entry.setOwned(Integer.MAX_VALUE);
				}
				if (entry != null) {
					entries.add(entry);
				}
			}
		}

		for (Iterator it = attributes.iterator(); it.hasNext();) {
			ItemInstance ia = (ItemInstance) it.next();
			// With bounded false, items whose bound flag is 1 are skipped.
			if (!bounded && ia.getBound() == 1)
				continue;
			ShowItem entry = ShowItem.create(ia.getPosition(), ia.getAmount());
			// ShowItem.create may return null, and such items are skipped.
			if (entry != null)
				entries.add(entry);
		}

		for (Iterator it = goods.iterator(); it.hasNext();) {
			LimitEntry g = (LimitEntry) it.next();
			ShowItem goodsReward = new ShowItem();
			goodsReward.setName(g.getDetail().getName());
			goodsReward.setIcon(g.getDetail().getIcon());
			goodsReward.setTotal(g.getCount());
			// Goods, equipment and general rows always report owned as 0.
			goodsReward.setOwned(0);
			entries.add(goodsReward);
		}

		for (Iterator it = equipments.iterator(); it.hasNext();) {
			Army2 equipment = (Army2) it.next();
			ShowItem egCs = new ShowItem();
			if (equipment.getHeroProp() != null) {
				egCs.setName(equipment.getHeroProp().getName());
				egCs.setDesc(equipment.getHeroProp().getDesc());
				egCs.setReserved(equipment.getHeroProp().getId());
				egCs.setIcon(equipment.getHeroProp().getIcon());
			}
			egCs.setTotal(1);
			egCs.setOwned(0);
			// Each equipment row ends with reserved set to Integer.MAX_VALUE, whatever prop id was
			// set above.
			egCs.setReserved(Integer.MAX_VALUE);
			entries.add(egCs);
		}

		for (Iterator it = generals.iterator(); it.hasNext();) {
			ShowItem egCs = new ShowItem();
			EquipmentInfo equipment = (EquipmentInfo) it.next();
			// the equipment row has no separate upgraded name or icon
			egCs.setName(equipment.getDisplayName());
			egCs.setIcon(equipment.getTemplate().getIcon());
			egCs.setTotal(1);
			egCs.setOwned(0);
			entries.add(egCs);
		}

		return entries;
	}

	@Override
	protected final List getFallbackList() {
		return null;
	}
	
	/**
	 * Index 1 adds a cost pair, 2 an item with uid 0, 5 a goods entry and 7 an EquipmentInfo.
	 * Other indexes, including 3 and 4, do nothing. For index 2 the item is added even when the
	 * template lookup throws; for 5 and 7 a throw means nothing is added.
	 */
	public final void addEntry(int index, int itemId, int count) {
		switch (index) {
			case 1:
				IntegerPair pair = new IntegerPair();
				pair.setCount(itemId);
				pair.setTotal(count);
				data.getCosts().add(pair);
				break;
			case 2:
				ItemInstance attr = new ItemInstance();
				attr.setUid(0);
				attr.setPosition(itemId);
				attr.setAmount(count);
				try {
					attr.setTemplate((SkillProperty)CacheManager.propItemTable.get(Integer.valueOf(itemId)));
				} catch (GameException e) {
					e.printStackTrace();
				}
				attributes.add(attr);
				break;
			case 5:
				try {
					goods.add(new LimitEntry(itemId, count));
				} catch (GameException e) {
					e.printStackTrace();
				}
				break;
			case 7:
				try {
					generals.add(new EquipmentInfo(itemId));
				} catch (GameException e) {
					e.printStackTrace();
				}
				break;
		}
	}
	
	public final void setOwner(StatBlock owner) {
		this.owner = owner;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Removes rows with a zero or negative total, so cost pairs with nonpositive amounts drop out
	 * too.
	 */
	public final ArrayList filterPositive(boolean bounded) {
		ArrayList list = new ArrayList();
		ArrayList raw = collectEntries(bounded);
		for (Iterator it = raw.iterator(); it.hasNext();) {
			ShowItem entry = (ShowItem) it.next();
			if (entry.getTotal() > 0)
				list.add(entry);
		}
		return list;
	}
	
	@Override
	protected final List getAttrList() {
		// Passes the holder's cost pairs to the parent class as its attribute list.
		return data != null ? data.getCosts() : null;
	}

	public final StatBlock getOwner() {
		return owner;
	}

	public final ListHolder getData() {
		return data;
	}

	public final int getBattleTime() {
		// Unboxes the holder's value, so a null battle time throws a NullPointerException.
		return data.getBattleTime().intValue();
	}

	public final int getBattleCount() {
		return data.getBattleCount().intValue();
	}

	public final List getAttributes() {
		return attributes;
	}

	public final List getGoods() {
		return goods;
	}

	public final List getHeroes() {
		return heroes;
	}

	public final List getEquipments() {
		return equipments;
	}

	public final List getGenerals() {
		return generals;
	}
}
