/*
 * Loads hero_init1.csv into HeroProfile rows, keyed by the first column. It turns a profile into
 * new hero objects for the current session user. createHero and createHeroUnit look a profile up
 * by type id and copy the same stats onto a fresh Army2 or Equipment. Both set zero experience,
 * state time and morale, and take the owner from SessionData.user. createHero builds its soldier
 * list from the profile's three skill slots, while createHeroUnit takes it from the profile's own
 * builder. The table's file name comes from a static field, so it can be changed.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.model.HeroProfile;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

// loaded data model: HeroProfile
public final class HeroTable extends CsvCache {

	public static String fileName = "hero_init1.csv";

	// hero instance
	public final Army2 createHero(long id, int typeId) throws GameException
	{
		
		// The typeId is boxed to Integer so it matches the key type getKey produces from the
		// profile's first column.
		HeroProfile profile = (HeroProfile) get(Integer.valueOf(typeId));
		
		// Speed and hp come from the base columns, while attack and defense come from the bonus
		// columns.
		Army2 hero = new Army2(id, profile.getAgility(), profile.getQuality(), profile.getTypeCode(), profile.getRank());
		hero.setCamp(profile.getCamp());
		hero.setExp(0);
		hero.setStateTime(0L);
		hero.setMorale(0);
		// The owner id is read from the session, so SessionData.user must be set before a hero is
		// created.
		hero.setOwnerId(SessionData.user.getUserId());
		hero.setSpeed(profile.getSpeedBase());
		hero.setHp(profile.getHpBase());
		hero.setAttack(profile.getAttackBonus());
		hero.setDefense(profile.getDefenseBonus());
		
		// Each of the three slots is kept only when its id passes HeroProfile.isSingleBit. The
		// kept skill is built from getSingleBitPosition of that id. Slots are added in order 0, 1,
		// 2 and failing slots are skipped, so the list holds zero to three entries.
		List<BuffRef2> skills = new ArrayList<BuffRef2>();
		if (HeroProfile.isSingleBit(profile.getSkillId0())) {
			BuffRef2 skill0 = new BuffRef2(HeroProfile.getSingleBitPosition(profile.getSkillId0()));
			skill0.setValue(profile.getSkillValue0());
			skill0.setLevel(profile.getSkillLevel0());
			skills.add(skill0);
		}
		
		if (HeroProfile.isSingleBit(profile.getSkillId1())) {
			BuffRef2 skill1 = new BuffRef2(HeroProfile.getSingleBitPosition(profile.getSkillId1()));
			skill1.setValue(profile.getSkillValue1());
			skill1.setLevel(profile.getSkillLevel1());
			skills.add(skill1);
		}
		
		if (HeroProfile.isSingleBit(profile.getSkillId2())) {
			BuffRef2 skill2 = new BuffRef2(HeroProfile.getSingleBitPosition(profile.getSkillId2()));
			skill2.setValue(profile.getSkillValue2());
			skill2.setLevel(profile.getSkillLevel2());
			skills.add(skill2);
		}
		hero.setSoldiers(skills);
		hero.setSkillBindings(profile.buildTraits());
		hero.setEquipments(profile.buildEquipments());
		
		hero.setOwnerId(SessionData.user.getUserId());
		
		return hero;
	}
	
	/**
	 * Mirrors createHero, but also records the given position, and its soldier list comes from
	 * profile.buildSkills() rather than from checking the three skill slots here.
	 */
	public final Equipment createHeroUnit(long id, int position, int typeId) throws GameException
	{
		HeroProfile profile = (HeroProfile) get(Integer.valueOf(typeId));
		
		Equipment hero = new Equipment(id, profile.getAgility(), profile.getQuality(), profile.getTypeCode(), profile.getRank());
		hero.setPosition(position);
		hero.setCamp(profile.getCamp());
		hero.setExp(0);
		hero.setStateTime(0L);
		hero.setMorale(0);
		hero.setOwnerId(SessionData.user.getUserId());
		hero.setSpeed(profile.getSpeedBase());
		hero.setHp(profile.getHpBase());
		hero.setAttack(profile.getAttackBonus());
		hero.setDefense(profile.getDefenseBonus());
		
		hero.setSoldiers(profile.buildSkills());
		hero.setSkillBindings(profile.buildTraits());
		hero.setEquipments(profile.buildEquipments());
		
		hero.setOwnerId(SessionData.user.getUserId());
		
		return hero;
	}
	
	
	@Override
	public final Object parseRow(String text) {
		// All 31 fields are read strictly in column order. The first int becomes strength, which
		// getKey returns as the lookup key. Inserting or removing a read would misalign every
		// later column.
		HeroProfile profile = new HeroProfile();
		StringBuilder sb = new StringBuilder(text);
		profile.setStrength(TextUtil.readInt(sb));
		profile.setAgility(TextUtil.readInt(sb));
		profile.setRank(TextUtil.readByte(sb));
		profile.setTypeCode(TextUtil.readByte(sb));
		profile.setQuality(TextUtil.readByte(sb));
		profile.setCamp(TextUtil.readByte(sb));
		profile.setAttackBase(TextUtil.readInt(sb));
		profile.setDefenseBase(TextUtil.readInt(sb));
		profile.setSpeedBase(TextUtil.readInt(sb));
		profile.setHpBase(TextUtil.readInt(sb));
		profile.setAttackBonus(TextUtil.readInt(sb));
		profile.setDefenseBonus(TextUtil.readInt(sb));
		profile.setSpeedBonus(TextUtil.readInt(sb));
		profile.setHpBonus(TextUtil.readInt(sb));
		profile.setCritBase(TextUtil.readInt(sb));
		profile.setCritBonus(TextUtil.readInt(sb));
		profile.setDodgeBase(TextUtil.readInt(sb));
		profile.setSkillId0(TextUtil.readInt(sb));
		profile.setSkillId1(TextUtil.readInt(sb));
		profile.setSkillId2(TextUtil.readInt(sb));
		profile.setSkillValue0(TextUtil.readInt(sb));
		profile.setSkillLevel0(TextUtil.readInt(sb));
		profile.setSkillValue1(TextUtil.readInt(sb));
		profile.setSkillLevel1(TextUtil.readInt(sb));
		profile.setSkillValue2(TextUtil.readInt(sb));
		profile.setSkillLevel2(TextUtil.readInt(sb));
		profile.setTrait0(TextUtil.readInt(sb));
		profile.setTrait1(TextUtil.readInt(sb));
		profile.setTrait2(TextUtil.readInt(sb));
		profile.setEquipBonus(TextUtil.readInt(sb));
		profile.setTrait3(TextUtil.readInt(sb));
		return profile;
	}
	
	@Override
	public final Object getKey(Object data)
	{
		return ((HeroProfile) data).getStrength();
	}
	
	@Override
	public final String getFileName()
	{
		return fileName;
	}
}
