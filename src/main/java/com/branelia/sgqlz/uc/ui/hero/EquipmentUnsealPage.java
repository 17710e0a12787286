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

	Army2 equipmentItem;
	EquipmentInfo targetEquipment;
	private byte quality;
	int missingCount;
	private EquipSlotState needStones = new EquipSlotState();
	
	public final void setUnsealTarget(EquipmentInfo equipment, Army2 owner){
		this.targetEquipment = equipment;
		this.equipmentItem = owner;
		this.quality = equipment.getTemplate().getRequireLevel();
		open();
	}
	
	public final void refresh() {
		missingCount = 0;
		needStones.reset();
		
		if (equipmentItem != null)
			targetEquipment = equipmentItem.findSkillSlot(quality).getItem();
		setTopText("" + SessionData.user.getCurrency());
		//equipment info
		ViewUtil.setRichTextByName(equipmentLayout.findViewById(R.id.equipmentName), TextUtil.colorText(targetEquipment.getTemplate().getPrice() +" "+ targetEquipment.getType().getName(),targetEquipment.getType().getColor()));
		EquipViewUtil.bindEquipment(equipmentLayout, quality, targetEquipment, false);
		if (targetEquipment.getRefineLevel() > 0){
			ViewUtil.setTextById(equipmentLayout, R.id.equipmentPropValue, targetEquipment.getRefinedAttr() + "");
		}else{
			ViewUtil.setTextById(equipmentLayout, R.id.equipmentPropValue, targetEquipment.getBaseAttr() + "");
		}
		
		//new equipment info
		EquipmentInfo newInfo = targetEquipment.copy();
		newInfo.markOwned();
		ViewUtil.setRichTextByName(newEquipmentLayout.findViewById(R.id.equipmentName), TextUtil.colorText(newInfo.getTemplate().getPrice() +" "+ newInfo.getType().getName(),targetEquipment.getType().getColor()));
		EquipViewUtil.bindEquipment(newEquipmentLayout, quality, targetEquipment, false);
		if (newInfo.getRefineLevel() > 0){
			ViewUtil.setTextById(newEquipmentLayout, R.id.equipmentPropValue, newInfo.getRefinedAttrNext() + "");
		}else{
			ViewUtil.setTextById(newEquipmentLayout, R.id.equipmentPropValue, newInfo.getBaseAttrNext() + "");
		}
		ViewUtil.setTextValue((View) unsealEffectView, (Object) (""+NumFormatter.formatFloat(targetEquipment.getTemplate().getUnsealRate() / 100.0f)+""));
		ViewUtil.setTextValue((View) propertiesAddView, (Object) (""+NumFormatter.formatFloat((float) (targetEquipment.getTemplate().getUnsealRate() / 100))+""));
		//load material
		EquipRefineInfo refineInfo = CacheManager.refineTable.find(targetEquipment.getTemplate().getGrade());
		if (refineInfo != null){
			ViewUtil.show((View) materialLayout);
		}else{
			ViewUtil.hide(materialLayout);
		}
		EquipSlotState state = needStones;
		if (refineInfo.getType() == 2){
			ItemInstance item = SessionData.itemSet.findItem(refineInfo.getItemId());
			if (item == null){
				SkillProperty p = CacheManager.getSkillProperty(refineInfo.getItemId());
				if (p != null){
					state.setType(refineInfo.getType());
					state.setItemId(refineInfo.getItemId());
					state.setRequired(refineInfo.getRequired());
					state.setOwned(0);
					state.setDesc(p.getLabel());
					state.setName(p.getRmbText());
				}
				missingCount += NumFormatter.ceilToInt(refineInfo.getRequired() * (refineInfo.getRatio() * 0.0001f));
			}else{
				state.setType(refineInfo.getType());
				state.setItemId(refineInfo.getItemId());
				state.setRequired(refineInfo.getRequired());
				state.setOwned(item.getAmount());
				state.setDesc(item.getTemplate().getLabel());
				state.setName(item.getTemplate().getRmbText());
				if (item.getAmount() < refineInfo.getRequired()){
					missingCount += NumFormatter.ceilToInt((refineInfo.getRequired() - item.getAmount()) * (refineInfo.getRatio() * 0.0001f));
				}
			}
		}else if (refineInfo.getType() == 1){
			String desc =  Reward2.getUnitSuffix(refineInfo.getItemId());
			String name =  Reward2.getUnitTag(refineInfo.getItemId());
			int amount = SessionData.user.getAttr(AttrType.fromValue(refineInfo.getItemId()));
			
			state.setType(refineInfo.getType());
			state.setItemId(refineInfo.getItemId());
			state.setRequired(refineInfo.getRequired());
			state.setOwned(amount);
			state.setDesc(desc);
			state.setName(name);
			if (amount < refineInfo.getRequired()){
				missingCount += NumFormatter.ceilToInt((refineInfo.getRequired() - amount) * (refineInfo.getRatio() * 0.0001f));
			}
		}
		ViewGroup parent = (ViewGroup)materialLayout.findViewById(R.id.needItemsLayout);
		parent.removeAllViews();
		View item = host.inflateView(R.layout.common_item2, parent, true);
		View desc = item.findViewById(R.id.needDesc);
		StringBuffer sb = new StringBuffer();
		sb.append(state.getName()).append(state.getOwned()+"");
		if (state.getOwned() > state.getRequired()){
			sb.append(TextUtil.colorText(state.getRequired()+"", R.color.color11));
		}else{
			sb.append(TextUtil.colorText(state.getRequired()+"", R.color.color19));
		}
		ViewUtil.setRichTextByName(desc, sb.toString());
		new SizedBackgroundLoader(state.getIconUrl(), item.findViewById(R.id.needIcon), GameContext.density*25, GameContext.density*25);
		super.refresh();
	}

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
		if (missingCount > 0){
			EquipSlotState state = needStones;
			StringBuilder sb = new StringBuilder();
			if (state.getOwned() > state.getRequired())
				sb.append("").append(state.getName()).append("").append(state.getOwned() - state.getRequired()).append("");
			host.showConfirm("", 0, "目前缺少材料："+TextUtil.colorText(sb.toString(), R.color.color11), ""+TextUtil.colorText(missingCount+"", R.color.color11)+"", new UnsealConfirmListener(this));
		}else{
			new EquipmentUnsealTask(this, false).start2();
		}
	}

	protected final byte getPageMode() {
		return 2;
	}
	
}
