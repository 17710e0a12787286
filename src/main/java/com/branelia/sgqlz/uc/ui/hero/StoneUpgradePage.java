/*
 * Lets the user fill six gem slots from the bag, previews the resulting effect rates, and sends
 * the gems to the server to upgrade a piece of equipment. setUpgradeTarget stores the equipment
 * and owner and resets the static selectedStones before open(). reloadStones builds
 * candidateStones from the stone table and the bag, and refreshAvailableStones passes the adapter
 * those stones that are not fully selected. StoneSlotClickListener, onComplete and
 * StoneUpgradeTask change the selection or the candidate counts and then call the refresh methods,
 * which redraw the slots, the effect rates and the upgrade button.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.RateInfo;
import com.branelia.sgqlz.uc.model.Ratio;
import com.branelia.sgqlz.uc.model.StoneItem;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.UsableStoneAdapter;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 宝石升级
 * 
 */
public final class StoneUpgradePage extends ListFrame implements Callback {
	/**
	 * 拥有的宝石
	 */
	List availableStones;
	
	/**
	 * 选中用于升级的宝石
	 */
	public static List selectedStones;
	/**
	 * Every owned stone from the stone table, sorted by priority. A stone's count is the number of
	 * copies onComplete puts into the selection, and StoneSlotClickListener lowers it by one per
	 * removal.
	 */
	List candidateStones;
	
	/**
	 * 可升级的装备
	 */
	EquipmentInfo equipment;
	/**
	 * Owner passed to the upgrade task; it may be null, and the task then sends id 0.
	 */
	Army2 upgradeInfo;
	private ViewGroup rootView;
	
	/**
	 * 升级前的装备副本
	 */
	EquipmentInfo resultEquipment;
	
	/**
	 * 升级后可达到的属性效果
	 */
	private List effects = new ArrayList();
	
	/**
	 * Set by the empty-view button; refresh then rebuilds the candidate list once and clears the
	 * flag.
	 */
	boolean needReload = false;
	
	/**
	 * Six selection slots, which refreshStoneSlots fills in order from selectedStones.
	 */
	private int[] stoneSlotIds = new int[]{
			R.id.stone1,R.id.stone2,R.id.stone3,
			R.id.stone4,R.id.stone5,R.id.stone6
	};
	
	/**
	 * Three effect rows; any effects beyond the third are not drawn.
	 */
	private int[] effectSlotIds = new int[]{
			R.id.effects1,R.id.effects2,R.id.effects3
	};
	
	/***
	 *select some msg 
	 */
	private void updateSelectedHint(int selectCount){
		ViewUtil.setTextById(rootView, R.id.gradientMsg,
				"请选择材料，最多选择6个，已选择"+selectCount+"");
	}
	
	/**
	 * selectedStones is static and must be non-null before initView reads its size, so it is reset
	 * here before open().
	 */
	public final void setUpgradeTarget(EquipmentInfo equipment, Army2 owner){
		this.equipment = equipment;
		this.upgradeInfo = owner;
		selectedStones = new ArrayList();
		open();
	}
	
	@Override
	protected final BaseListAdapter createAdapter() {
		return new UsableStoneAdapter(equipment, this);
	}
	
	public final void refresh(){
		refreshStoneInfo();
		// Reloads only when the flag is set, then clears it so later refreshes keep the current
		// list.
		if (needReload){
			reloadStones();
			needReload = false;
		}
		super.refresh();
	}
	
	protected final void initView(){
		super.setTitle("");
		setContentLayout(R.layout.equipment_stone_upgrade_top);
		rootView = (ViewGroup)pageView.findViewById(R.id.topLayout1);
		updateSelectedHint(selectedStones.size());
		setLeftButton("", new StoneHelpClickListener(this));
		
		// reloadStones draws effect rows into rootView, so rootView must be found first.
		reloadStones();
		setRightButton("", new StoneUpgradeOpenListener(this));
		
		for (int i=0; i<stoneSlotIds.length; i++){
			// The listener goes on the inner stone_item view, which reads the tag from its parent,
			// the slot layout.
			rootView.findViewById(stoneSlotIds[i]).findViewById(R.id.stone_item).setOnClickListener(new StoneSlotClickListener(this));
		}
		updateUpgradeButtons();
	}
	
	protected final byte getPageMode() {
		return 1;
	}
	
	protected final String getEmptyText() {
		return "您的背包中没有宝石";
	}
	
	protected final void updateEmptyState(){
		super.updateEmptyState();
		if (emptyView != null){
			ViewUtil.showChild(emptyView, R.id.emptyDesc2);
			ViewUtil.setTextOfChild(emptyView, R.id.emptyDesc2, (Object) "点击 “凤仪亭” 可获得宝石");
			ViewUtil.showChild(emptyView, R.id.btn);
			ViewUtil.setSizedRichText(emptyView.findViewById(R.id.btn), "#icon_event_005#凤仪亭",30, 30);
			emptyView.findViewById(R.id.btn).setOnClickListener(new UpgradeConfirmClickListener(this));
		}
	}
	
	/**
	 * Rebuilds selectedStones from the candidates' counts, so a candidate with count 2 adds two
	 * entries. The six limit is checked before each candidate and not for each copy.
	 */
	public final void onComplete() {
		if (this.adapter != null){
			List selectedStoneItem = new ArrayList();
			for (int i=0; i< candidateStones.size(); i++){
				StoneItem item = (StoneItem)candidateStones.get(i);
				if (selectedStoneItem.size() >= 6)
					break;
				for (int j=0; j< item.getCount(); j++)
					selectedStoneItem.add(item);
			}
			selectedStones = selectedStoneItem;
			updateSelectedHint(selectedStoneItem.size());
			refreshStoneSlots();
			refreshAvailableStones();
			refreshEffects();
			updateUpgradeButtons();
		}
	}
	
	/**
	 * Rebuilds the candidates from each propRouletteItemTable ratio whose base id is a bag item
	 * with a positive amount; ids that are not owned are skipped.
	 */
	final void reloadStones(){
		adapter.clear();
		candidateStones = new ArrayList();
		for (Iterator it=CacheManager.propRouletteItemTable.getAll().iterator(); it.hasNext(); ){
			Ratio ratio = (Ratio)it.next();
			int id = ratio.getBase();
			
			ItemInstance item = SessionData.itemSet.getItem(id);
			if (item != null && item.getAmount() > 0){
				StoneItem stone = new StoneItem();
				stone.setId(id);
				stone.setItem(item, equipment.getAttrs().getEffects());
				candidateStones.add(stone);
			}
		}
		
		Collections.sort(candidateStones, new StoneRankComparator(this));
		refreshAvailableStones();
		updateEmptyState();
		refreshEffects();
	}
	
	/**
	 * Starts from the equipment's own values on every call, so rates never build up across
	 * refreshes.
	 */
	final void refreshEffects(){
		effects = CacheManager.equipmentInsertItemEffectTable.wrapItems(equipment.getAttrs().getValues());
		for (Iterator it=selectedStones.iterator(); it.hasNext(); ){
			StoneItem item = (StoneItem)it.next();
			for (int j=0; j< effects.size(); j++){
				RateInfo ri = (RateInfo)effects.get(j);
				float rawPercent = ((RateInfo)effects.get(j)).getRate();
				// Each selected copy adds its j-th rate to the j-th effect, and the sum is capped
				// at 1: 0.7 plus 0.5 gives 1.2, which is stored as 1.
				ri.setRate(rawPercent + ((RateInfo)item.getRates().get(j)).getRate());
				if (((RateInfo)effects.get(j)).getRate() >1){
					((RateInfo)effects.get(j)).setRate(1);
				}
			}
		}
		/**
		 * 刷新效果描述
		 */
		for (int i = 0; i < effectSlotIds.length; i++) {
			View slotWrap = rootView.findViewById(effectSlotIds[i]);
			View slot = slotWrap.findViewById(R.id.effectName);
			View percent = slotWrap.findViewById(R.id.upgrade_suc_rate);
			View buf = slotWrap.findViewById(R.id.effectName);
			ViewUtil.show(slotWrap);

			// Rows without a matching effect are hidden after the show call above.
			if (i < effects.size()) {
				ViewUtil.setRichTextByName(slot, ((RateInfo)effects
						.get(i)).getSource().getName());
				ViewUtil.setRichTextByName(percent, ((RateInfo)effects
						.get(i)).describeRate());
			} else {
				ViewUtil.hide(slotWrap);
			}
		}
	}

	final void refreshStoneInfo(){
		// The icon and name change only for upgradable equipment, while the slots are redrawn
		// either way.
		if (equipment.isUpgradable()){
			//show stone icon
			new SizedBackgroundLoader(equipment.getAttrs().getIconUrl(), rootView.findViewById(R.id.iconLayout).findViewById(R.id.icon), GameContext.density*80, GameContext.density*80);
			//show stone name
			((TextView)rootView.findViewById(R.id.stoneName)).setText(equipment.getAttrs().getName());
		}
		refreshStoneSlots();
	}
	final void refreshStoneSlots(){
		for (int i = 0; i < stoneSlotIds.length; i++) {
			View slotWrap = rootView.findViewById(stoneSlotIds[i]);
			if (i < selectedStones.size()){
				StoneItem item = (StoneItem)selectedStones.get(i);
				// A null entry leaves that slot as it was drawn before.
				if (item == null) continue;
				slotWrap.setTag(item);
				slotWrap.setBackgroundResource(R.drawable.stone_outline_bg);
				new SizedBackgroundLoader(((StoneItem)selectedStones.get(i)).getItem().getTemplate().getRmbText(),slotWrap.findViewById(R.id.stone_item),GameContext.density*25,GameContext.density*25);
			} else {
				// Unused slots show the add background and drop their tag, so
				// StoneSlotClickListener ignores them.
				slotWrap.setBackgroundResource(R.drawable.stone_ountline_add_bg);
				slotWrap.findViewById(R.id.stone_item).setBackgroundDrawable(null);
				slotWrap.setTag(null);
			}
		}
		/**
		 * update select info for user
		 */
		updateSelectedHint(selectedStones.size());
	}
	final void refreshAvailableStones(){
		//refresh availableStones
		availableStones = new ArrayList();
		for (Iterator it = candidateStones.iterator(); it.hasNext(); ){
			StoneItem stone = (StoneItem)it.next();
			// A stone stays listed while its owned amount exceeds its selected count: amount 3
			// with count 3 hides it, and count 2 keeps it.
			if (stone.getItem().getAmount() - stone.getCount() > 0){
				availableStones.add(stone);
			}
		}
		adapter.clear();
		adapter.setItems(availableStones);
		adapter.notifyDataSetChanged();
	}
	
	final void updateUpgradeButtons(){
		// With no selection the upgrade button is grayed and disabled, so StoneUpgradeOpenListener
		// cannot fire with an empty list.
		if (ListUtil.isEmpty(selectedStones)){
			ImageUtil.applyGrayFilter(rightButton);
			ImageUtil.applyGrayFilter(rightButton);
			rightButton.setEnabled(false);
		}else{
			ImageUtil.clearFilter(rightButton);
			ImageUtil.clearFilter(rightButton);
			rightButton.setEnabled(true);
		}
	}
}
