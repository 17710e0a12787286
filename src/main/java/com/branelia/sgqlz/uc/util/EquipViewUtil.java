/*
 * Binds game icons into small layouts. Each public method takes an icon name or template from a
 * model object and passes it to IconLoader or SizedBackgroundLoader at GameConstants.iconSize. It
 * then shows or hides child views found by id: star row, rarity frame, forge mark, level text and
 * suit effect. Hero methods meet in showHero, and equipment methods in showEquip and showLevel, so
 * the layouts passed in must carry those child ids. setStarLevel and bindDetails leave the layout
 * alone when their child is missing.
 */
package com.branelia.sgqlz.uc.util;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ArmyUnitFactory;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.EffectRecord;
import com.branelia.sgqlz.uc.model.Equipment2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.EquipTypeInfo;
import com.branelia.sgqlz.uc.model.HeroQuality;
import com.branelia.sgqlz.uc.model.LimitEntry;

import java.util.List;

/**
 * Fills the small icon layouts (iconLayout, equipmentLayout) of players, heroes, equipment and
 * troops.
 */
public final class EquipViewUtil {

	/**
	 * A player's head icon with no label.
	 */
	public static void showIcon(ViewGroup layout, ArmyInfo user) {
		// A null label counts as empty, so the label view is hidden.
		showIcon(layout, user, null);
	}

	/**
	 * A player's head icon; the label (VIP level or rank, may hold colour markup) shows over it
	 * and an empty label hides the label view.
	 */
	public static void showIcon(ViewGroup layout, ArmyInfo user, String label) {
		// The loader object is not kept; creating it is the whole call.
		new IconLoader(user, layout, GameConstants.iconSize, GameConstants.iconSize);
		View labelView = layout.findViewById(R.id.vipLevel);
		if (TextUtil.isEmpty(label)) {
			ViewUtil.hide(labelView);
		} else {
			ViewUtil.show(labelView);
			ViewUtil.setRichTextByName(labelView, label);
		}
	}

	public static void setHeroIcon(View layout, BaseHeroInfoClient hero) {
		// Shows the icon of the hero's prop with the star row at the hero's star level.
		showHero(layout, hero.getHeroProp().getIcon(), hero.getStarLevel(), true);
	}

	public static void setHeroIcon(View layout, int heroTypeId, int talent,
			int star, boolean showStar) {
		try {
			// A hero type missing from heroPropTable throws GameException, which is printed, and
			// the layout is left unchanged.
			BaseInfo base = (BaseInfo) CacheManager.heroPropTable.get(Integer
					.valueOf(heroTypeId));
			showHero(layout, base.getIcon(), star, showStar);
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	public static void bindHero(View layout, BaseInfo heroBase,
			HeroQuality quality, int star, boolean showStar) {
		showHero(layout, heroBase.getIcon(), star, showStar);
	}

	public static void bindHeroIcon(View layout, ArmyUnitFactory factory) {
		// The star row is hidden for this icon.
		showHero(layout, factory.getHero().getHeroProp().getIcon(), 0, false);
	}

	public static void bindHeroIcon(View layout, EffectRecord hero) {
		showHero(layout, hero.getIcon(), 0, false);
	}

	private static void showHero(View layout, String icon, int star,
			boolean showStar) {
		new SizedBackgroundLoader(icon, layout.findViewById(R.id.icon),
				GameConstants.iconSize, GameConstants.iconSize);
		if (showStar) {
			setStarLevel(layout, star);
		} else {
			ViewUtil.hideChild(layout, R.id.starLayout);
		}
	}

	/**
	 * Shows the first level star images of the layout's star row and hides the rest.
	 */
	public static void setStarLevel(View layout, int level) {
		View row = layout.findViewById(R.id.starLayout);
		// A missing star row, or one that is not a ViewGroup, leaves the layout untouched. A level
		// of 0 or less hides every star, and a level above the child count shows them all; with 5
		// stars and level 3, children 0 to 2 show.
		if (!(row instanceof ViewGroup))
			return;
		ViewUtil.show(row);
		ViewGroup stars = (ViewGroup) row;
		for (int i = 0; i < stars.getChildCount(); i++) {
			if (i < level) {
				ViewUtil.show(stars.getChildAt(i));
			} else {
				ViewUtil.hide(stars.getChildAt(i));
			}
		}
	}

	/**
	 * An equipment slot: the equipment's icon, rarity frame and forge mark, or an empty slot when
	 * equip is null. showLevel adds the "+level" text.
	 */
	public static void bindEquipment(View layout, int slot,
			EquipmentInfo equip, boolean showLevel) {
		if (equip == null) {
			// For an empty slot the icon background is cleared, and the forge mark and level text
			// are hidden.
			View icon = layout.findViewById(R.id.icon);
			if (icon != null) {
				icon.setBackgroundDrawable(null);
			}
			ViewUtil.hideChild(layout, R.id.equipmentLayoutItem);
			ViewUtil.hideChild(layout, R.id.level);
			return;
		}
		// The template's icon is shown, with the forge mark taken from the refine level.
		bindIcon(layout, equip.getTemplate().getIcon(), equip, showLevel);
	}

	/**
	 * An equipment template shown at a forge level; the forge mark is hidden below the first
	 * forge grade.
	 */
	public static void bindEquipmentInfo(View layout, Equipment2 template,
			EquipTypeInfo quality, int forgeLevel, int forgeExp) {
		// Shows the template's icon and rarity frame, with the forge mark chosen from forgeLevel.
		showEquip(layout, template.getIcon(), template, forgeLevel);
	}

	private static void showEquip(View layout, String icon, Equipment2 template,
			int forgeLevel) {
		new SizedBackgroundLoader(icon, layout.findViewById(R.id.icon),
				GameConstants.iconSize, GameConstants.iconSize);
		ViewUtil.setBackgroundById(layout, R.id.iconBg,
				Integer.valueOf(template.getRarityIcon()));
		int forgeBg = Equipment2.forgeBackground(forgeLevel);
		// A background id of 0 hides the forge mark; any other value becomes its background.
		if (forgeBg == 0) {
			ViewUtil.hideChild(layout, R.id.equipmentLayoutItem);
		} else {
			ViewUtil.showChild(layout, R.id.equipmentLayoutItem);
			ViewUtil.setBackgroundById(layout, R.id.equipmentLayoutItem,
					Integer.valueOf(forgeBg));
		}
	}

	/**
	 * A shop equipment at the level it is sold with.
	 */
	public static void fillEquipment(View layout, Equipment2 template,
			EquipTypeInfo quality, int level, boolean showLevel) {
		// Shop items are shown unforged: forge level 0 goes to showEquip.
		showEquip(layout, template.getIcon(), template, 0);
		showLevel(layout, level, showLevel);
	}

	/**
	 * An owned equipment shown with the given icon.
	 */
	public static void bindIcon(View layout, String icon, EquipmentInfo equip,
			boolean showLevel) {
		// The forge mark comes from the refine level and the level text from the equipment level,
		// e.g. level 12 shows "+12".
		showEquip(layout, icon, equip.getTemplate(), equip.getRefineLevel());
		showLevel(layout, equip.getLevel(), showLevel);
	}

	private static void showLevel(View layout, int level, boolean show) {
		if (show) {
			ViewUtil.showChild(layout, R.id.level);
			ViewUtil.setTextOfChild(layout, R.id.level, "+" + level);
		} else {
			ViewUtil.hideChild(layout, R.id.level);
		}
	}

	/**
	 * The suit section (suitEffectLayout, or the given layout): shown with the suit's effect when
	 * the equipment belongs to a suit at its level, hidden otherwise.
	 */
	public static void bindDetails(View root, View suitLayout,
			EquipmentInfo equip) {
		if (suitLayout == null) {
			// A given suitLayout wins; only a null one is looked up in root, and if neither is
			// found nothing changes.
			suitLayout = root.findViewById(R.id.suitEffectLayout);
		}
		if (suitLayout == null)
			return;
		Badge suitInfo = null;
		int suitId;
		// The suit id depends on the template type and the equipment level, and the table is asked
		// only for suit templates. An id of 0 or less, a non-suit template or a null badge hides
		// the section.
		if (equip.getTemplate().isSuit()
				&& (suitId = CacheManager.heroExpTable.getSuitId(equip
						.getTemplate().getType(), equip.getLevel())) > 0) {
			suitInfo = CacheManager.getBadgeById(suitId);
		}
		if (suitInfo != null) {
			ViewUtil.show(suitLayout);
			ViewUtil.setTextById(suitLayout, R.id.effect, suitInfo.getDesc());
		} else {
			ViewUtil.hide(suitLayout);
		}
	}

	/**
	 * A troop's icon. The formation and the heroes or items whose bonuses apply are the row's
	 * detail context; the icon itself is the troop's.
	 */
	public static void showTroopIcon(View icon, LimitEntry entry,
			RankList2 formation, List bonusSources) {
		// Unlike the other methods, icon is the target view itself, not a layout holding an icon
		// child.
		new SizedBackgroundLoader(entry.getDetail().getIcon(), icon,
				GameConstants.iconSize, GameConstants.iconSize);
	}
}
