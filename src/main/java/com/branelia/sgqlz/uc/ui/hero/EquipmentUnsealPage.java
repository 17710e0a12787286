/*
 * Shows an equipment piece and its preview, the unseal rate, and the single material the unseal
 * needs, then starts the unseal request. setUnsealTarget stores the equipment, its owner and a
 * byte key taken from the template type. refresh rebuilds every view from those fields and
 * recomputes missingCount and needStones from scratch each time. onClick reads missingCount: zero
 * starts EquipmentUnsealTask without material, and any other value opens a confirm dialog that
 * hands over to UnsealConfirmListener. The task and the listener both read this page's
 * package-private fields.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipRefineInfo;
import com.branelia.sgqlz.uc.model.EquipSlotState;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

public final class EquipmentUnsealPage extends BasePage implements View.OnClickListener {
	private ViewGroup unsealContent;
	private ViewGroup equipmentLayout;
	private ViewGroup newEquipmentLayout;
	private ViewGroup effectLayout;
	private ViewGroup materialLayout;
	private ViewGroup needItemsLayout;

	private TextView unsealEffectView;
	private TextView propertiesAddView;
	private Button unsealButton;

	/**
	 * Owner of the equipment. When it is non-null, refresh re-reads targetEquipment from it, and
	 * the task sends its getLeaderId (0 when it is null).
	 */
	Army2 equipmentItem;
	EquipmentInfo targetEquipment;
	/**
	 * Byte cast of the template type, used as the slot key in findSkillSlot and passed to
	 * EquipViewUtil.bindEquipment.
	 */
	private byte quality;
	/**
	 * Shortfall cost computed by refresh. Zero means the material is covered, and
	 * UnsealConfirmListener compares this value with the user's currency.
	 */
	int missingCount;
	/**
	 * Single reusable record of the required material. It is reset at the start of each refresh,
	 * so it stays empty when the table has no entry or the kind is neither 1 nor 2.
	 */
	private EquipSlotState needStones = new EquipSlotState();
	
	/**
	 * Both fields must be set before open(), since refresh dereferences targetEquipment and
	 * quality without null checks.
	 */
	public final void setUnsealTarget(EquipmentInfo equipment, Army2 owner){
		this.targetEquipment = equipment;
		this.equipmentItem = owner;
		this.quality = (byte) equipment.getTemplate().getType();
		open();
	}
	
	public final void refresh() {
		// The accumulators are cleared first; without this, each refresh would add the shortfall
		// on top of the previous one.
		missingCount = 0;
		needStones.reset();
		
		// Re-reads the equipment from the owner's slot keyed by quality, replacing the reference
		// given to setUnsealTarget.
		if (equipmentItem != null)
			targetEquipment = equipmentItem.findSkillSlot(quality).getItem();
		setTopText("" + SessionData.user.getCurrency());
		//equipment info
		ViewUtil.setRichTextByName(equipmentLayout.findViewById(R.id.equipmentName), TextUtil.colorText(targetEquipment.getTemplate().getPrice() +" "+ targetEquipment.getType().getName(),targetEquipment.getType().getSuffix()));
		EquipViewUtil.bindEquipment(equipmentLayout, quality, targetEquipment, false);
		// Refined pieces show the refined attribute and the others show the base attribute; the
		// preview below uses the matching Next values.
		if (targetEquipment.getRefineLevel() > 0){
			ViewUtil.setTextById(equipmentLayout, R.id.equipmentPropValue, targetEquipment.getRefinedAttr() + "");
		}else{
			ViewUtil.setTextById(equipmentLayout, R.id.equipmentPropValue, targetEquipment.getBaseAttr() + "");
		}
		
		//new equipment info
		EquipmentInfo newInfo = targetEquipment.copy();
		newInfo.markOwned();
		ViewUtil.setRichTextByName(newEquipmentLayout.findViewById(R.id.equipmentName), TextUtil.colorText(newInfo.getTemplate().getPrice() +" "+ newInfo.getType().getName(),targetEquipment.getType().getSuffix()));
		EquipViewUtil.bindEquipment(newEquipmentLayout, quality, targetEquipment, false);
		if (newInfo.getRefineLevel() > 0){
			ViewUtil.setTextById(newEquipmentLayout, R.id.equipmentPropValue, newInfo.getRefinedAttrNext() + "");
		}else{
			ViewUtil.setTextById(newEquipmentLayout, R.id.equipmentPropValue, newInfo.getBaseAttrNext() + "");
		}
		// The rate is divided by 100.0f before formatting, so a stored 250 becomes 2.5.
		ViewUtil.setTextValue((View) unsealEffectView, (Object) (""+NumFormatter.formatFloat(targetEquipment.getTemplate().getUnsealRate() / 100.0f)+""));
		ViewUtil.setTextValue((View) propertiesAddView, (Object) (""+NumFormatter.formatFloat((float) (targetEquipment.getTemplate().getUnsealRate() / 100))+""));
		//load material
		EquipRefineInfo refineInfo = CacheManager.arenaTable.find(targetEquipment.getTemplate().getGrade());
		if (refineInfo != null){
			ViewUtil.show((View) materialLayout);
		}else{
			ViewUtil.hide(materialLayout);
		}
		EquipSlotState state = needStones;
		// For kind 2 the material is a bag item whose id is getAttackBonus, and getDefenseBonus is
		// the required amount.
		if (refineInfo != null && refineInfo.getKind() == 2){
			ItemInstance item = SessionData.itemSet.getItem(refineInfo.getAttackBonus());
			// When the item is not owned, the label and icon name come from the skill property,
			// the count is 0, and the whole requirement counts as missing.
			if (item == null){
				SkillProperty p = CacheManager.getSkillProperty(refineInfo.getAttackBonus());
				if (p != null){
					state.setIndex(refineInfo.getKind());
					state.setItemId(refineInfo.getAttackBonus());
					state.setRank(refineInfo.getDefenseBonus());
					state.setCount(0);
					state.setDesc(p.getLabel());
					state.setName(p.getRmbText());
				}
				// The cost is the missing amount times getSpeedBonus() * 0.0001, passed to
				// ceilToInt. With a bonus of 10000 the factor is 1, so a shortfall of 6 adds 6.
				missingCount += NumFormatter.ceilToInt(refineInfo.getDefenseBonus() * (refineInfo.getSpeedBonus() * 0.0001f));
			}else{
				state.setIndex(refineInfo.getKind());
				state.setItemId(refineInfo.getAttackBonus());
				state.setRank(refineInfo.getDefenseBonus());
				state.setCount(item.getAmount());
				state.setDesc(item.getTemplate().getLabel());
				state.setName(item.getTemplate().getRmbText());
				// Only a shortfall adds cost; owning at least the required amount leaves
				// missingCount unchanged.
				if (item.getAmount() < refineInfo.getDefenseBonus()){
					missingCount += NumFormatter.ceilToInt((refineInfo.getDefenseBonus() - item.getAmount()) * (refineInfo.getSpeedBonus() * 0.0001f));
				}
			}
		}else if (refineInfo != null && refineInfo.getKind() == 1){
			String desc =  Reward2.getUnitSuffix(refineInfo.getAttackBonus());
			String name =  Reward2.getUnitTag(refineInfo.getAttackBonus());
			int amount = SessionData.user.getAttr(AttrType.fromValue(refineInfo.getAttackBonus()));
			
			state.setIndex(refineInfo.getKind());
			state.setItemId(refineInfo.getAttackBonus());
			state.setRank(refineInfo.getDefenseBonus());
			state.setCount(amount);
			state.setDesc(desc);
			state.setName(name);
			if (amount < refineInfo.getDefenseBonus()){
				missingCount += NumFormatter.ceilToInt((refineInfo.getDefenseBonus() - amount) * (refineInfo.getSpeedBonus() * 0.0001f));
			}
		}
		// The needs list is rebuilt from a single inflated row on each refresh, and removeAllViews
		// keeps rows from piling up.
		ViewGroup parent = (ViewGroup)materialLayout.findViewById(R.id.needItemsLayout);
		parent.removeAllViews();
		View item = host.inflateView(R.layout.common_item2, parent, true);
		View desc = item.findViewById(R.id.needDesc);
		// The text is the description, the owned count, then the required amount. The amount is
		// coloured color11 when the count exceeds it and color19 otherwise: count 5 against rank 3
		// uses color11, and 3 against 3 uses color19.
		StringBuffer sb = new StringBuffer();
		sb.append(state.getDesc()).append(state.getCount()+"");
		if (state.getCount() > state.getRank()){
			sb.append(TextUtil.colorText(state.getRank()+"", R.color.color11));
		}else{
			sb.append(TextUtil.colorText(state.getRank()+"", R.color.color19));
		}
		ViewUtil.setRichTextByName(desc, sb.toString());
		new SizedBackgroundLoader(state.getName(), item.findViewById(R.id.needIcon), GameContext.density*25, GameContext.density*25);
		super.refresh();
	}

	/**
	 * setContentLayout must run before the lookups, because they search pageView.
	 */
	protected final void initView() {
		super.setTitle("");
		setContentLayout(R.layout.equipment_unseal);
		
		unsealContent = (ViewGroup) pageView.findViewById(R.id.unsealContent);
		effectLayout = (ViewGroup) pageView.findViewById(R.id.effectLayout);
		materialLayout = (ViewGroup) pageView.findViewById(R.id.materialLayout);
		equipmentLayout = (ViewGroup) pageView.findViewById(R.id.equipmentLayout);
		newEquipmentLayout = (ViewGroup) pageView.findViewById(R.id.newEquipmentLayout);
		needItemsLayout = (ViewGroup) pageView.findViewById(R.id.needItemsLayout);
		
		unsealEffectView = (TextView) pageView.findViewById(R.id.unsealEffect);
		propertiesAddView = (TextView) pageView.findViewById(R.id.propertiesAdd);
		
		unsealButton = (Button) pageView.findViewById(R.id.unsealBtn);
		unsealButton.setOnClickListener(this);
		
		unsealContent.setBackgroundDrawable(ImageUtil.loadRotatedDrawable("jianbian_bg"));
	}
	
	public final void onClick(View v) {
		// A shortfall asks for confirmation first; UnsealConfirmListener then checks the currency
		// and starts the task with material use turned on.
		if (missingCount > 0){
			EquipSlotState state = needStones;
			StringBuilder sb = new StringBuilder();
			// The material text is appended only when the owned count exceeds the required amount.
			if (state.getCount() > state.getRank())
				sb.append("").append(state.getDesc()).append("").append(state.getCount() - state.getRank()).append("");
			host.showConfirm("", 0, "目前缺少材料："+TextUtil.colorText(sb.toString(), R.color.color11), ""+TextUtil.colorText(missingCount+"", R.color.color11)+"", new UnsealConfirmListener(this));
		}else{
			// With no shortfall the task starts directly with useMaterial set to false.
			new EquipmentUnsealTask(this, false).start2();
		}
	}

	protected final byte getPageMode() {
		return 2;
	}
	
}
