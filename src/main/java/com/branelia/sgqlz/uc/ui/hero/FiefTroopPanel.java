/*
 * Shows the troops stationed in a fief as three hero slots plus a troop list. setFief must come
 * first: it stores the fief, puts a fresh Army2 in each slot and starts LoadFiefTroopTask, while
 * the panel later reads detail, itemList and equipList. A tap on a slot either unloads its hero or
 * opens HeroSelectWindow to fill it. Whether the fief manager holds a bag for the fief decides if
 * unloading sends a TroopChangeTask, what getSlotCost returns and how refresh draws the slots.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.BuildingDetail;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.ReviewEnemyAdapter;
import com.branelia.sgqlz.uc.ui.dialog.SlotLockTip;
import com.branelia.sgqlz.uc.util.HeroTextUtil;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public final class FiefTroopPanel extends HeroPanel
{
  /**
   * Set by setFief; its object id keys every fiefManager lookup in this panel.
   */
  WorldObject fief;
  BuildingDetail detail;
  /**
   * Mappers that tell, for each hero id, whether a stationed hero is the main one; refresh matches
   * equipList entries against them.
   */
  List itemList = new ArrayList();

  List equipList = new ArrayList();

  /**
   * createAdapter returns this same instance on every call.
   */
  ReviewEnemyAdapter troopAdapter = new ReviewEnemyAdapter();

  private void bindEquipClick(ViewGroup paramViewGroup, Equipment paramEquipment)
  {
    paramViewGroup.setOnClickListener(new EquipClickListener(this, paramEquipment));
  }

  // the main hero goes to the first slot, the others to the next free slots
  static void fillHeroSlots(HeroPanel paramFiefTroopPanel, List paramList)
  {
    // A null or empty list leaves the slots untouched. A later main hero overwrites slot 0, and
    // once slots 1 and 2 both report hasExtra, further non-main heroes are skipped. The slots must
    // already hold Army2 objects, as setFief creates them.
    if (!ListUtil.isEmpty(paramList))
    {
      for (ItemListMapper localItemListMapper : (List<ItemListMapper>)paramList)
      {
        if (localItemListMapper.isMain())
        {
          paramFiefTroopPanel.heroSlots[0].copyFrom(SessionData.heroes.findHeroById(localItemListMapper.getHeroId()));
          continue;
        }
        if (!paramFiefTroopPanel.heroSlots[1].hasExtra())
        {
          paramFiefTroopPanel.heroSlots[1].copyFrom(SessionData.heroes.findHeroById(localItemListMapper.getHeroId()));
          continue;
        }
        if (!paramFiefTroopPanel.heroSlots[2].hasExtra())
          paramFiefTroopPanel.heroSlots[2].copyFrom(SessionData.heroes.findHeroById(localItemListMapper.getHeroId()));
      }
      return;
    }
  }

  static void showTroopChangeTip(FiefTroopPanel paramFiefTroopPanel, boolean paramBoolean, int paramInt)
  {
    Army2 localArmy2 = null;
    // Index 0, 1 or 2 maps to hero1Layout, hero2Layout or hero3Layout; an index not below
    // heroSlots.length shows nothing.
    ViewGroup localViewGroup = paramInt == 0 ? paramFiefTroopPanel.hero1Layout : paramInt == 1 ? paramFiefTroopPanel.hero2Layout : paramInt == 2 ? paramFiefTroopPanel.hero3Layout : null;
    if (paramInt < paramFiefTroopPanel.heroSlots.length)
      localArmy2 = paramFiefTroopPanel.heroSlots[paramInt];
    // The tip text is the type label, the formatted grade and stage, then 上场 when paramBoolean is
    // true or 卸下 when it is false.
    if (localArmy2 != null)
      paramFiefTroopPanel.showTip(localViewGroup, new StringBuilder(String.valueOf(localArmy2.getTypeLabel())).append(" ").append(HeroTextUtil.format(localArmy2.getGrade(), localArmy2.getStage())).append("  ").append(paramBoolean ? "上场" : "卸下").toString());
  }

  private void sendTroopChange(boolean paramBoolean, final int paramInt)
  {
    // Without a bag for the fief no task starts, and the request is dropped.
    if (SessionData.fiefManager.hasBag(this.fief.getObjectId()))
      new TroopChangeTask(this, paramBoolean, paramInt).start2();
  }

  @Override
  protected final void initHeroSlots()
  {
  }

  public final void setFief(WorldObject paramWorldObject)
  {
    this.fief = paramWorldObject;
    // fillHeroSlots copies into these slots and onClick reads them, so each one must hold an
    // object before the load task runs.
    this.heroSlots[0] = Army2.create();
    this.heroSlots[1] = Army2.create();
    this.heroSlots[2] = Army2.create();
    new LoadFiefTroopTask(this).start2();
  }

  @Override
  public final void onItemPicked(Object paramObject)
  {
  }

  @Override
  protected final BaseListAdapter createAdapter()
  {
    return this.troopAdapter;
  }

  @Override
  public final void refresh()
  {
    super.refresh();
    // This branch runs only when the fief manager has no bag; with a bag, refresh does nothing
    // beyond the base refresh.
    if (!SessionData.fiefManager.hasBag(this.fief.getObjectId()))
    {
      this.hero1Layout.setOnClickListener(null);
      this.hero2Layout.setOnClickListener(null);
      this.hero3Layout.setOnClickListener(null);
      clearSlot(this.hero1Layout);
      clearSlot(this.hero2Layout);
      clearSlot(this.hero3Layout);
      // The tags on hero2Layout and hero3Layout mark them as taken during the loop below, so they
      // are reset first; hero1Layout needs no tag because only the main hero lands there.
      this.hero2Layout.setTag(null);
      this.hero3Layout.setTag(null);
      if (ListUtil.isEmpty(this.equipList))
        this.troopListLayout.setVisibility(View.GONE);
      else
        for (int i = 0; i < this.equipList.size(); i++)
        {
          // Equipment whose hero id has no mapper in itemList is skipped. For example, two
          // non-main entries fill slot 2 and then slot 3, and a third non-main entry finds both
          // tagged and is left out.
          ItemListMapper localItemListMapper = ItemListMapper.find(((Equipment)this.equipList.get(i)).getHeroId(), this.itemList);
          if (localItemListMapper != null)
          {
            if (localItemListMapper.isMain())
            {
              bindSlot(this.hero1Layout, (BaseHeroInfoClient)this.equipList.get(i));
              bindEquipClick(this.hero1Layout, (Equipment)this.equipList.get(i));
            }
            else if (this.hero2Layout.getTag() == null)
            {
              // Slots 2 and 3 get the lock-aware binding before the plain binding and the click
              // listener.
              bindSlotWithLock(this.hero2Layout, (BaseHeroInfoClient)this.equipList.get(i), true);
              bindSlot(this.hero2Layout, (BaseHeroInfoClient)this.equipList.get(i));
              bindEquipClick(this.hero2Layout, (Equipment)this.equipList.get(i));
              this.hero2Layout.setTag(Boolean.valueOf(true));
            }
            else if (this.hero3Layout.getTag() == null)
            {
              bindSlotWithLock(this.hero3Layout, (BaseHeroInfoClient)this.equipList.get(i), true);
              bindSlot(this.hero3Layout, (BaseHeroInfoClient)this.equipList.get(i));
              bindEquipClick(this.hero3Layout, (Equipment)this.equipList.get(i));
              this.hero3Layout.setTag(Boolean.valueOf(true));
            }
          }
        }
    }
  }

  @Override
  protected final void initView()
  {
    super.initView();
  }

  /**
   * The troops stationed in the fief, as its detail lists them.
   */
  @Override
  protected final List loadHeroes()
  {
    // detail must be non-null by the time the base panel asks for heroes.
    return this.detail.getReqs();
  }

  @Override
  protected final Callback getRefreshCallback()
  {
    return null;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (paramView == this.hero1Layout)
    {
      // An occupied slot is unloaded by passing false; an empty one opens hero selection for index
      // 0, with getSlotCost supplying the fief or null.
      if (this.heroSlots[0].hasExtra())
        sendTroopChange(false, 0);
      else
        new HeroSelectWindow().open(this.heroSlots, 0, getSlotCost(), new SlotSelectCallback(this, 0));
    }
    else if (paramView == this.hero2Layout)
    {
      // Slots 2 and 3 respond only once the user can reach tier 3 or tier 4; otherwise SlotLockTip
      // is shown with 1 or 2, matching the slot index.
      if (SessionData.user.canReachTier3())
      {
        if (this.heroSlots[1].hasExtra())
          sendTroopChange(false, 1);
        else
          new HeroSelectWindow().open(this.heroSlots, 1, getSlotCost(), new SlotSelectCallback(this, 1));
      }
      else
        new SlotLockTip(1).show();
    }
    else if (paramView == this.hero3Layout)
      if (SessionData.user.canReachTier4())
      {
        if (this.heroSlots[2].hasExtra())
          sendTroopChange(false, 2);
        else
          new HeroSelectWindow().open(this.heroSlots, 2, getSlotCost(), new SlotSelectCallback(this, 2));
      }
      else
        new SlotLockTip(2).show();
  }

  @Override
  protected final String getPanelTitle()
  {
    return "领地部队";
  }

  @Override
  protected final WorldObject getSlotCost()
  {
    // Returns the fief only while the fief manager holds a bag for it, and null otherwise.
    return SessionData.fiefManager.hasBag(this.fief.getObjectId()) ? this.fief : null;
  }
}
