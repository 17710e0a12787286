/*
 * Turns a battle's recorded event list into animation steps, one event per nextStep call. Each
 * call reads the next event, dispatches on its type code and fills the shared steps list with
 * groups of animations built through the ItemIconLoader and BattleAnimFactory, then returns that
 * list. While it goes, it writes the values carried by events into the formations' SlotTimer
 * objects (period, remaining, duration, buff entries), so later events read the updated numbers.
 * Per-turn state set by act and target events (actorId, targetId, hasActed, pending skills)
 * decides which animation variant later events get, and bout events reset it. setAnimator must
 * supply a loader before nextStep builds anything.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.ImageCache;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleEventType;
import com.branelia.sgqlz.uc.message2.BattleParams;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.message2.ReviveInfo;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.model.BattleEventText;
import com.branelia.sgqlz.uc.model.ConfigRecord;
import com.branelia.sgqlz.uc.model.Formation;
import com.branelia.sgqlz.uc.model.HeroSlot;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.model.SkillRef;
import com.branelia.sgqlz.uc.model.SlotEntry;
import com.branelia.sgqlz.uc.model.SlotTimer;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.sgqlz.uc.util.Constants;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 动画编排器：将战斗流程数据(battle data)解析为一组动画Step。
 */
public final class BattleAnimator {
	
	/**
	 * Copied from the Army once, in the constructor. Together with reversed it goes into every
	 * matchesFlags call, whose result (called pt throughout) picks the side an event is drawn on
	 * and the formation getUnit searches.
	 */
	private boolean firstSideFlag;
	private boolean reversed;
	private boolean compactHud;
	
	/**
	 * Computed once when the class loads, so a later change to GameContext.scale does not resize
	 * them. The int cast truncates: scale 1.5 gives a width of 45 and a height of 60.
	 */
	private static int slotWidth = (int) (30.0F * GameContext.scale);
	private static int slotHeight = (int) (40.0F * GameContext.scale);
	
	/**
	 * Source of the event list that eventIndex walks, and of the four formations whose slots are
	 * read and updated as events are applied.
	 */
	private Army battleData;
	/**
	 * Holds the groups produced for the current event; each element is itself a list. nextStep
	 * clears and refills this same object and returns it, so it is shared with whoever holds the
	 * last result.
	 */
	private ArrayList steps = new ArrayList();
	/**
	 * Stays null until setAnimator is called. Every animation builder and HUD update in this class
	 * goes through it.
	 */
	private ItemIconLoader animator;
	private BattleAnimFactory animFactory = new BattleAnimFactory();

	/**
	 * Index of the next event to read. nextStep post-increments it, so while an event is handled
	 * eventIndex - 1 is the current event and eventIndex is the one after it.
	 */
	private int eventIndex = 0;
	/**
	 * Starts at 1 and goes into buildActAnim before it is incremented, so the first act event
	 * shows 1, the second 2, and so on. Nothing here resets it.
	 */
	private int actCount = 1;
	/**
	 * Used only by addStep, which re-attaches this same list object whenever steps is empty.
	 */
	private List currentGroup = new ArrayList();
	
	/**
	 * Slot ids of the current acting unit on the pt side (actorId) and the other side (targetId).
	 * Act and target events set them, bout events set them back to 0, and they decide whether
	 * later events belong to the current exchange.
	 */
	private int actorId;
	private int targetId;
	
	private Reward2 context = null;
	
	private final int kindOne = 1;
	private final int kindTwo = 2;
	private final int kindThree = 3;
	private final int subOne = 1;
	private final int subTwo = 2;
	private final int subThree = 3;
	
	/**
	 * True from an act event until the next bout event. It selects between the active and
	 * deactivated row animations and gates several presentations.
	 */
	private boolean hasActed = false;
	/**
	 * Skill ids remembered by a SKILL event whose source entry has times 2: A for enabled events,
	 * B otherwise. playAttack uses and clears one when its event carries no skill of its own, and
	 * bout events clear both.
	 */
	private int pendingSkillA = 0;
	private int pendingSkillB = 0;
	
	/**
	 * Cleared by act events and set by playDoubleHit when the other side's current unit is among
	 * the hit entries.
	 */
	private boolean targetSet = false;
	
	long startTime = 0;
	
	/**
	 * Reads the side flags from battleData once. Later changes to those flags on the Army are not
	 * seen by this animator.
	 */
	public BattleAnimator(Army battleData, Reward2 context){
		this.battleData = battleData;
		this.firstSideFlag = battleData.isFirstSide();
		this.reversed = battleData.isReversed();
		this.compactHud = battleData.isCompact();
		this.context = context;
		System.gc();
	}

	/**
	 * 根据数值与等级表类型取显示等级
	 * @param value 数值
	 * @param tableType 等级表类型
	 * @return 等级
	 */
	private static int levelFor(long value, int tableType) {
		// Each tier needs a value strictly greater than its threshold. In table 1, 1500 gives 5
		// (above 1000), while exactly 1000 gives 4. Zero or negative values give 0 in tables 1 to
		// 3.
		switch (tableType) {
		case 1:
			return value > 200000L ? 12 : (value > 100000L ? 11 : (value > 50000L ? 10 : (value > 20000L ? 9 : (value > 10000L ? 8 : (value > 5000L ? 7 : (value > 2000L ? 6 : (value > 1000L ? 5 : (value > 500L ? 4 : (value > 200L ? 3 : (value > 100L ? 2 : (value > 0L ? 1 : 0)))))))))));
		case 2:
			// Table 2 has coarser steps: 1500 passes 1000 but not 5000, so it gives 3.
			return value > 200000L ? 8 : (value > 100000L ? 7 : (value > 50000L ? 6 : (value > 20000L ? 5 : (value > 5000L ? 4 : (value > 1000L ? 3 : (value > 200L ? 2 : (value > 0L ? 1 : 0)))))));
		case 3:
			// In table 3, any value from 1 to 200 gives 2, so level 1 never comes out of this
			// table. For example, 150 gives 2 and 2500 gives 3.
			return value > 200000L ? 6 : (value > 50000L ? 5 : (value > 10000L ? 4 : (value > 2000L ? 3 : (value > 200L ? 2 : (value > 0L ? 2 : 0)))));
		case 4:
			// Table 4 gives 1 for any value, including 0 and negatives. Unknown table types give
			// 0.
			return 1;
		default:
			return 0;
		}
	}

	/**
	 * Fallback sub-mode for attacks whose skill gives none. It uses the source unit's troop
	 * template: a basic prop gives 1, category 5 gives 3, anything else gives 2. When the template
	 * is missing (a failed lookup is printed and treated as missing) or the event has no target,
	 * the incoming value comes back unchanged.
	 */
	private static int resolveMode(BattleEventText event, int sub){
		ItemTemplate model;
		try {
			model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(event.getSourceId()));
		} catch (GameException e) {
			e.printStackTrace();
			model = null;
		}
		if(model != null && event.hasTarget()){
			if(CacheManager.propTroopTable.isBasicProp(event.getSourceId())){
				sub = 1;
			}else if(model.getCategory() == 5){
				sub = 3;
			}else{
				sub = 2;
			}
		}
		return sub;
	}

	/**
	 * Runs only for NUM events. For each target entry it stores the entry's times as the slot's
	 * new period and its timestamp as the new remaining value. When the following event's
	 * secondary list is not empty, it also rewrites the secondary entry at the same index with the
	 * change. The return value is the change in display level of the first target only: in table
	 * 1, a period of 1500 (level 5) becoming 600 (level 4) returns -1.
	 */
	private int applyEvent(BattleEventText event, BattleEventText next){
		if(BattleEventType.BATTLE_EVENT_NUM == BattleEventType.fromCode(event.getTypeId())){
			boolean pt = event.matchesFlags(firstSideFlag, reversed);
			List lstB = event.getTargets();
			List lstB2 = next.getSecondaryList();
			int after = 0;
			int before = 0;
			for(int i = 0; i < lstB.size(); i++){
				ReviveInfo revive = (ReviveInfo)lstB.get(i);
				SlotTimer slot = this.getUnit(pt, revive.getSlot().intValue());
				int periodDelta;
				int remainingDelta;
				if(slot != null){
					// Deltas are old minus new and must be taken before the setters below
					// overwrite the slot. A period going from 1500 to 600 gives 900, so a loss
					// comes out positive.
					periodDelta = (int)(slot.getPeriod() - revive.getTimes().intValue());
					remainingDelta = (int)(slot.getRemaining() - revive.getTimestamp());
					if(i == 0){
						ItemTemplate model;
						try {
							model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(slot.getId()));
						} catch (GameException e) {
							e.printStackTrace();
							model = null;
						}
						if(model != null){
							before = levelFor(slot.getPeriod(), model.getSlot());
							after = levelFor(revive.getTimes().intValue(), model.getSlot());
						}
					}
					slot.setPeriod((long)revive.getTimes().intValue());
					slot.setRemaining(revive.getTimestamp().longValue());
				}else{
					periodDelta = 0;
					remainingDelta = 0;
				}
				// A non-empty next list must have an entry at every index the targets reach. The
				// rewrite happens only where both entries name the same slot.
				if(lstB2.size() > 0){
					ReviveInfo nextRevive = (ReviveInfo)lstB2.get(i);
					if(revive.getSlot().intValue() == nextRevive.getSlot().intValue()){
						ItemTemplate model;
						try {
							model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(revive.getSlot().intValue()));
						} catch (GameException e) {
							e.printStackTrace();
							model = null;
						}
						// Premium templates report the remaining delta and others the period
						// delta. The next event's entry timestamp then holds a change rather than
						// an absolute value.
						if(model != null && model.isPremium()){
							nextRevive.setTimestamp(new Long(remainingDelta));
						}else{
							nextRevive.setTimestamp(new Long(periodDelta));
						}
					}
				}
			}
			return after - before;
		}
		return 0;
	}

	/**
	 * adjust is a row of the arena level table (column 1 or 2 by side). The return value is the
	 * row whose head animation was added to body, or -1 when none was added. Callers keep that
	 * value as sub, and playAttack and applyDamageChain add their head steps only when it is not
	 * -1.
	 */
	private int addHeadAnim(boolean pty, List body, int adjust) {
		ConfigRecord record = getSlot(adjust, pty);
		int ha = record.getUniqueCount();
		String title = record.getTitle();
		// Rows above 3 need every frame title_1 to title_N (N is the unique count) to exist,
		// either as a bundled drawable with a newer version or in storage. The first missing frame
		// drops to the row divided by ten, so 31 falls back to 3.
		if(adjust > 3){
			// 缺少任意一帧图片时退回到基础排
			int cal = 1;
			while(cal < ha + 1){
				Storage storage = GameContext.getResources().getStorage();
				String src = title + "_" + cal + ".png";
				if(GameContext.getResources().compareVersion(src, "drawable") > 0 || storage.exists(src)){
					cal++;
					continue;
				}
				adjust = adjust / 10;
				break;
			}
		}
		ConfigRecord slotRecord = getSlot(adjust, pty);
		HeroSkillAnim head = animator.buildSlideAnim(pty, slotRecord);
		// An animation without a drawable triggers a second fallback. Only rows still above 3 try
		// the divided row first and then base rows 1 to 3, skipping the row that just failed.
		if(head.getDrawable() == null){
			System.gc();
			if(adjust > 3){
				adjust = adjust / 10;
				ConfigRecord mfr = getSlot(adjust, pty);
				HeroSkillAnim gagHd = animator.buildSlideAnim(pty, mfr);
				if(gagHd.getDrawable() != null){
					body.add(gagHd);
					return adjust;
				}
				for(int sacrifice = 1; sacrifice <= 3; sacrifice++){
					if(sacrifice != adjust){
						ConfigRecord aeg = getSlot(sacrifice, pty);
						ImageCache gotAlb = GameContext.getResources().getImageCache();
						boolean complete = true;
						// A base row is taken only if its computed image name is already in the
						// image cache. A row whose unique count is 1 or less skips this check and
						// is accepted. If every fallback fails, adjust ends at -1.
						for(int i = 1; i < aeg.getUniqueCount(); i++){
							String computation = (aeg.getFlagA() == 0 && aeg.getFlagB() == 0 && aeg.getOffsetX() == 0) ?
									ImageUtil.sizedName("", aeg.getWidth(), aeg.getHeight()) : ImageUtil.maskName("") + "_" + aeg.getOffsetX();
							if(gotAlb.get(computation) == null){
								complete = false;
								break;
							}
						}
						if(complete){
							body.add(animator.buildSlideAnim(pty, aeg));
							return sacrifice;
						}
					}
				}
			}
			adjust = -1;
		}else{
			body.add(head);
		}
		return adjust;
	}

	/**
	 * useDescription picks between the template's description and extra image names. A missing
	 * image falls back to the default up or down soldier image. When the template itself is
	 * missing, the result is null. Callers pass the side flag here, so the two sides get different
	 * images.
	 */
	private static Drawable getSkillDrawable(boolean useDescription, int id){
		ItemTemplate model;
		try {
			model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(id));
		} catch (GameException e) {
			e.printStackTrace();
			model = null;
		}
		Drawable sprite = null;
		if(model != null){
			if(useDescription){
				sprite = GameContext.getResources().loadDrawable(model.getDescription());
			}else{
				sprite = GameContext.getResources().loadDrawable(model.getExtra());
			}
			if(sprite == null){
				if(useDescription){
					sprite = GameContext.getResources().loadDrawable("default_solider_up");
				}else{
					sprite = GameContext.getResources().loadDrawable("default_solider_down");
				}
			}
		}
		return sprite;
	}

	/**
	 * Returns null for no hero and an empty string for a hero without base info, so callers can
	 * tell the two cases apart.
	 */
	private static String nameOf(HeroSlot hero){
		if(hero == null){
			return null;
		}else{
			BaseInfo info = hero.getBaseInfo();
			if(info != null){
				return info.getName();
			}
			return "";
		}
	}
	
	/**
	 * 按技能的组合要求取出阵容中参与组合的英雄id
	 * @param heroId 技能id
	 * @param slots 阵容英雄
	 * @return 三个英雄id, 不足时为0
	 */
	private static List pickColors(int heroId, List slots){
		// Always three entries, so callers can read indices 0 to 2 even when nothing matches.
		List ids = new ArrayList();
		ids.add(Integer.valueOf(0));
		ids.add(Integer.valueOf(0));
		ids.add(Integer.valueOf(0));

		ArrayList selected = new ArrayList();
		
		// Combination rules are listed by skill id in the task table. The first rule that matches
		// wins.
		List refs = CacheManager.taskTable.getList(heroId);
		
		// Only non-zero hero ids count, in formation order. Empty slots therefore shrink the list
		// that the size checks below test.
		for(int i = 0; i < slots.size(); i++){
			HeroSlot hs = (HeroSlot)slots.get(i);
			if(hs.getHeroId() != 0) selected.add(Integer.valueOf(hs.getHeroId()));
		}
		
		if(refs == null || refs.size() == 0){
			return ids;
		}else{
			for(int i = 0; i < refs.size(); i++){
				SkillRef ref = (SkillRef)refs.get(i);
				ArrayList colors = new ArrayList();
				
				if(ref.getAttrA() != 0) colors.add(Integer.valueOf(ref.getAttrA()));
				if(ref.getAttrB() != 0) colors.add(Integer.valueOf(ref.getAttrB()));
				if(ref.getAttrC() != 0) colors.add(Integer.valueOf(ref.getAttrC()));
				
				// A three-hero rule needs exactly three selected heroes, each equal to one of the
				// rule's ids; order does not matter. Repeats are not counted, so selected [5,5,5]
				// matches the rule [5,7,9].
				if(colors.size() == 3 && selected.size() == 3){
					if((((Integer)selected.get(0)).intValue() == ((Integer)colors.get(0)).intValue() || 
							((Integer)selected.get(0)).intValue() == ((Integer)colors.get(1)).intValue() ||
							((Integer)selected.get(0)).intValue() == ((Integer)colors.get(2)).intValue() ) && 
							(((Integer)selected.get(1)).intValue() == ((Integer)colors.get(0)).intValue() || 
									((Integer)selected.get(1)).intValue() == ((Integer)colors.get(1)).intValue() ||
									((Integer)selected.get(1)).intValue() == ((Integer)colors.get(2)).intValue() ) && 
									(((Integer)selected.get(2)).intValue() == ((Integer)colors.get(0)).intValue() || 
											((Integer)selected.get(2)).intValue() == ((Integer)colors.get(1)).intValue() ||
											((Integer)selected.get(2)).intValue() == ((Integer)colors.get(2)).intValue() )){
						int a = ref.getAttrA();
						int b = ref.getAttrB();
						int c = ref.getAttrC();
						ids.set(0, a);
						ids.set(1, b);
						ids.set(2, c);
						return ids;
					}
				}else if (colors.size() == 2){
					boolean key1 = false;
					boolean key2 = false;
					for(int j = 0; j < selected.size(); j++){
						if(((Integer)selected.get(j)).intValue() == ((Integer)colors.get(0)).intValue()) key1 = true;
						if(((Integer)selected.get(j)).intValue() == ((Integer)colors.get(1)).intValue()) key2 = true;
					}
					if(key1 && key2 ){
						ids.set(0, ((Integer)colors.get(0)).intValue());
						ids.set(1, ((Integer)colors.get(1)).intValue());
						return ids;
					}
				}
			}
			return ids;
		}
	}

	/**
	 * 构建伤血/加血浮层
	 * @param revive 目标变化信息
	 * @param pt 显示方
	 * @param slot 目标slot
	 * @return 浮层动画列表
	 */
	private List buildHitText(ReviveInfo revive, boolean pt, SlotTimer slot){
		// The template may remain null after a failed lookup and is passed on as is.
		ItemTemplate model = null;
		try {
			model = (ItemTemplate)CacheManager.propTroopTable.get(revive.getSlot());
		} catch (GameException e) {
			e.printStackTrace();
		}
		
		String prefix = "";
		// A positive timestamp gets the minus tag and any other value the add tag. A zero
		// timestamp still ends with an empty list, because of the check below.
		if(revive.getTimestamp().longValue() > 0){
			prefix = prefix + "#btl_minus#";
		}else{
			prefix = prefix + "#btl_add#";
		}
		
		List buffAnimList = new ArrayList();
		
		String bufferBaseName = "btl_";
		if(revive.getTimestamp().longValue() != 0L){
			// Times equal to 2 gets the force-attack prefix and the three-spin buff text. Other
			// values get the endlessly spinning float text.
			if(2 == revive.getTimes().intValue()){
				prefix = "#!force_atk#" + " " + prefix;
				List steps = this.buildBuffText(prefix, bufferBaseName, pt, revive.getTimestamp().longValue(), model, slot);
				buffAnimList.addAll(steps);
			}else{
				List steps = this.buildFloatText(prefix, bufferBaseName, pt, revive.getTimestamp().longValue(), model, slot);
				buffAnimList.addAll(steps);
			}
		}
		
		// Every returned animation is marked done before the caller queues it.
		for(TimedAnim anim : (List<TimedAnim>) buffAnimList){
			anim.markDone();
		}
		
		return buffAnimList;
	}

	/**
	 * Only the absolute value is turned into digit tags on the btl_ base, so the sign shows only
	 * through the prefix: -250 and 250 give the same digits.
	 */
	private List buildFloatText(String prefix, String bufferBaseName, boolean pt, long revive, ItemTemplate model, SlotTimer slot){
		String absTimestamp = ImageUtil.buildTagString(NumFormatter.splitDigits(Math.abs(revive)), bufferBaseName);

		List animList = new ArrayList();
		animList.add(animator.buildFloat(pt, animFactory.spinForever(), prefix + absTimestamp, model, slot));

		return animList;
	}

	/**
	 * Refreshes the HUD for one side from the unit's slot: the bar frame from its period and
	 * template name, then the HP bar (or a cleared bar when the template file does not load), then
	 * the stance. After that it queues the unit's value animation as its own step and re-applies
	 * the slot's buff entries.
	 */
	private void playHit(int id, SlotTimer at, boolean pt, boolean hasSysNotice){
		long buffer = at.getPeriod();
		ItemTemplate model;
		try {
			model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(at.getId()));
		} catch (GameException e) {
			e.printStackTrace();
			model = null;
		}
		this.animator.setBarFrame(pt, buffer, model.getName());

		if(CacheManager.propTroopTable.loadFile(at.getId())){
			this.animator.setHpBar(pt, at.getRemaining(), at.getDuration());
		}else{
			this.animator.clearBar(pt);
		}
		
		this.animator.setStance(pt, id, hasSysNotice);
		
		List step = new ArrayList();
		step.add(animator.buildValueAnim(pt, this.animFactory.slideInterpolated(pt), getSkillDrawable(pt, id), 
				levelFor(at.getPeriod(), model.getSlot()), model.getSlot(), model.isPremium()));
		addSteps(step);
		
		List entries = at.getEntries();
		if(entries != null){
			// Entries are applied from last to first, each with the buff drawable looked up by its
			// slot id.
			for(int i = entries.size() - 1; i >= 0; i--){
				int slotId = ((SlotEntry)entries.get(i)).slotId;
				SlotEntry entry = (SlotEntry)entries.get(i);
				if(entry != null){
					animFactory.dropFadeScale();
					animFactory.idleTranslateTimed(200);
					this.animator.applySlot(pt, entry, getBuffDrawable(slotId));
				}
			}
		}
	}

	/**
	 * Queues a movement group for the attack type before the attack's own items. Type 1 slides by
	 * a distance that is always 0 after a 10 ms delay, type 2 slides up one slot height with
	 * deceleration, type 3 slides half a slot height after 150 ms, and other types queue nothing.
	 */
	private void playSkillFrame(int type, boolean pt){
		switch(type){
			case 1:{
					int Y = (int)(0.0F * GameContext.scale);
					List s = new ArrayList();
					TimedAnim anim = this.animator.buildSlide(pt, this.animFactory.slideByDistanceDelayed(pt, Y, 10), Y);
					// Only type 1 checks for a null animation. If the builder returns none, the
					// empty group is dropped by addGroup.
					if(anim != null){
						s.add(anim);
					}
					addGroup(s);
				}					
				break;
			case 2:{
				List step2 = new ArrayList();
				Animation movement = this.animFactory.slideDecelerate(pt, -slotHeight);
				step2.add(this.animator.buildSlide(pt, movement, -slotHeight));
				addGroup(step2);
				break;
			}
			case 3:{
				List step = new ArrayList();
				step.add(animator.buildSlide(pt, this.animFactory.slideByDistanceDelayed(pt, slotHeight / 2, 150), slotHeight / 2));
				addGroup(step);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Unlike playSkillFrame, this appends into the caller's list, so the downward slide plays in
	 * the same group as the attack. With a slot height of 60, type 3 moves -30 after 150 ms. Types
	 * other than 2 and 3 add nothing.
	 */
	private void addSkillFrame(int type, boolean pt, List s){
		switch(type){
		case 2:{
			Animation body = this.animFactory.slideWithOffset(pt, slotHeight, 50);
			s.add(this.animator.buildSlideDown(pt, body, slotHeight));
			break;
			}
		case 3:
			s.add(this.animator.buildSlideDown(pt, this.animFactory.slideWithOffset(pt, -slotHeight / 2, 150), -slotHeight / 2));
			break;
		default:
			break;
		}
	}
	
	private void addStep(TimedAnim step){
		// currentGroup is cleared and put into steps only when steps is empty. Later calls keep
		// filling that same list object.
		if (ListUtil.isEmpty(steps)) {
			currentGroup.clear();
			steps.add(currentGroup);
		}
		
		currentGroup.add(step);
	}

	/**
	 * Lays out both sides for an array event. The pt side's targets are looked up in the attacker
	 * formation and its secondaries in the defender formation; when pt is false the two are
	 * swapped. Each time a list of targets or secondaries is present, every slot of that formation
	 * whose period is 0 is appended as well.
	 */
	private void playEvent(BattleEventText event){
		boolean pt = event.matchesFlags(firstSideFlag, reversed);

		Formation offense = battleData.getAttackerFormation();
		Formation defense = battleData.getDefenderFormation();
		List offense_alives = offense.getSlots();
		List defense_alives = defense.getSlots();
		List offense_items = offense.getItems();
		List defense_items = defense.getItems();
		RankList2 attResult = offense.getResult();
		RankList2 defResult = defense.getResult();
				
		List action_aList = new ArrayList();
		List action_Lines = new ArrayList();

		if(pt){
			if(event.hasTarget()){
				for(ReviveInfo bti : (List<ReviveInfo>) event.getTargets()){
					SlotTimer at = this.getUnit(true, bti.getSlot().intValue());
					if(at !=null){
						action_aList.add(at);
					}
				}
				
				if(!ListUtil.isEmpty(offense_alives)){
					for(SlotTimer st : (List<SlotTimer>) offense_alives){
						if(st.getPeriod() == 0){
							action_aList.add(st);
						}
					}
				}
			}
			if(event.hasSecondary()){
				for(ReviveInfo bti : (List<ReviveInfo>) event.getSecondaryList()){
					SlotTimer at = this.getUnit(false, bti.getSlot().intValue());
					if(at !=null){
						action_Lines.add(at);
					}
				}
				if(!ListUtil.isEmpty(defense_alives)){
					for(SlotTimer st : (List<SlotTimer>) defense_alives){
						if(st.getPeriod() == 0){
							action_Lines.add(st);
						}
					}
				}
			}
		}else{
			if(event.hasTarget()){
				for(ReviveInfo bti : (List<ReviveInfo>) event.getTargets()){
					SlotTimer at = this.getUnit(false, bti.getSlot().intValue());
					if(at !=null){
						action_Lines.add(at);
					}
				}
				if(!ListUtil.isEmpty(defense_alives)){
					for(SlotTimer st : (List<SlotTimer>) defense_alives){
						if(st.getPeriod() == 0){
							action_Lines.add(st);
						}
					}
				}
			}
			if(event.hasSecondary()){
				for(ReviveInfo bti : (List<ReviveInfo>) event.getSecondaryList()){
					SlotTimer at = this.getUnit(true, bti.getSlot().intValue());
					if(at !=null){
						action_aList.add(at);
					}
				}
				if(!ListUtil.isEmpty(offense_alives)){
					for(SlotTimer st : (List<SlotTimer>) offense_alives){
						if(st.getPeriod() == 0){
							action_aList.add(st);
						}
					}
				}
			}
			
		}
		// A formation's info is passed only when its city id equals the attacker alternate
		// formation's city id; otherwise null is passed.
		this.animator.layoutSide(action_aList, offense_items, true, offense.getCityId() == battleData.getAttackerAltFormation().getCityId() ? offense.getInfo() : null, attResult);
		this.animator.layoutSide(action_Lines, defense_items, false, defense.getCityId() == battleData.getAttackerAltFormation().getCityId() ? defense.getInfo() : null, defResult);
	}

	/**
	 * Builds one attack: a movement group from playSkillFrame, then one group with head, skill,
	 * frame, damage-head and, when move is true, hit-text animations. revive selects the hit
	 * entry. When it is null, the first secondary entry is used.
	 */
	private void playAttack(BattleEventText event, ReviveInfo revive, boolean move){
		int type = 0;
		int sub = 0;
		// 本事件无技能时沿用之前记下的技能
		int skillId = event.getRound();
		// An event without its own skill uses the pending skill for its side once and then clears
		// it. An event with a skill discards that side's pending skill.
		if(skillId == 0){
			if(event.isEnabled()){
				if(pendingSkillA != 0){
					skillId = pendingSkillA;
					pendingSkillA = 0;
				}
			}else{
				if(pendingSkillB != 0){
					skillId = pendingSkillB;
					pendingSkillB = 0;
				}
			}
		}else{
			if(event.isEnabled()){
				pendingSkillA = 0;
			}else{
				pendingSkillB = 0;
			}
		}
		
		// Skill 0 leaves type and sub at 0, so both fall back to the template-based choices below.
		if(skillId != 0){
			type = getAnimKind(skillId);
			sub = getAnimSub(skillId);
		}
		boolean pt = event.matchesFlags(firstSideFlag, reversed);

		List items = new ArrayList();
		
		ItemTemplate model = null;
		try {
			model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(event.getSourceId()));
		} catch (GameException e) {
			e.printStackTrace();
		}
		if(event.hasTarget()){
			SlotTimer slot = this.getUnit(pt, event.getSourceId());
			if(slot != null){
				slot.getPeriod();
				model.getSlot();
			}
		}
		
		if(sub == 0){
			sub = resolveMode(event, sub);
		}
		if(type == 0){
			type = adjustMode(event, type);
		}
		playSkillFrame(type, pt);
		
		if(event.hasSecondary()){
			// The head animation goes on the other side (!pt). From here on, sub holds the row
			// actually used, or -1.
			sub = addHeadAnim(!pt, items, sub);
			if(type == 1){
				ArrayList sl = this.animator.buildSkillList(pt, animFactory.rotateOvershoot(pt));
				if(!ListUtil.isEmpty(sl)){
					items.addAll(sl);
				}
			}
		}
		addSkillFrame(type, pt, items);
		
		ReviveInfo info;
		SlotTimer st;
		if(event.hasSecondary()){
			CacheManager.propTroopTable.isSpecialProp(event.getSecondaryValue());
			getSkillDrawable(pt, event.getSourceId());

			List lstB = event.getSecondaryList();
			if(revive != null){
				st = getUnit(!pt, revive.getSlot().intValue());
				info = revive;
			}else{
				info = (ReviveInfo)lstB.get(0);
				st = getUnit(!pt, info.getSlot().intValue());
			}
			
			int pty_price;
			if(st != null){
				ItemTemplate attackerProp;
				try {
					attackerProp = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(st.getId()));
				} catch (GameException e) {
					e.printStackTrace();
					attackerProp = null;
				}
				
				// A premium defender shows 1 while any remaining value is left and 0 otherwise.
				// Other defenders show their period's level, e.g. 5 for a period of 1500 in table
				// 1.
				if(attackerProp.isPremium()){
					pty_price = st.getRemaining() > 0L ? 1 : 0;
				}else{
					pty_price = levelFor(st.getPeriod(), attackerProp.getSlot());
				}
			}else{
				pty_price = 0;
			}
			
			if(model != null){
				model.getCategory();
			}
			if(st != null){
				st.getDuration();
				st.getRemaining();
			}
			List steps = this.animator.buildHeads(!pt, pty_price);
			
			// Head steps are added only when addHeadAnim found a row. They are skipped when it
			// returned -1.
			if(steps != null && steps.size() > 0 && sub != -1) items.addAll(steps);
		}else{
			info = null;
			st = null;
		}
		
		if(move){
			List steps = this.buildHitText(info, !pt, st);
			if(steps != null && steps.size() > 0) items.addAll(steps);
		}
		
		this.addSteps(items);
	}

	/**
	 * Copies the group and adds it as one step only if it is non-empty, so passing an empty or
	 * null group adds nothing. Every element must be an Action.
	 */
	private void addGroup(List group){
		if(group != null){
			// The group is copied, so adding to the caller's list after this call does not change
			// the queued step.
			List buolton = new ArrayList();
			for(int i=0; i<group.size();i++){
				buolton.add((Action)group.get(i));
			}
			if(!ListUtil.isEmpty(buolton)){
				steps.add(buolton);
			}
		}
	}
	
	/**
	 * Queues the marker as a single-animation group of its own.
	 */
	private void addMarker(boolean offense, boolean isProp, boolean twice) {
		List nextList = new ArrayList();
		nextList.add(animator.buildMarker(offense, isProp, twice));
		this.addSteps(nextList);
	}

	private static boolean isBuffOk(int buffer){
		return CacheManager.fiefBuffTable.isBuffOk(buffer);
	}

	/**
	 * Mirrors resolveMode for the animation type: a basic prop gives 1, category 5 gives 3,
	 * anything else gives 2. A missing template or an event without a target leaves type
	 * unchanged.
	 */
	private static int adjustMode(BattleEventText event, int type){
		ItemTemplate model;
		try {
			model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(event.getSourceId()));
		} catch (GameException e) {
			e.printStackTrace();
			model = null;
		}
		if(model != null && event.hasTarget()){
			if(CacheManager.propTroopTable.isBasicProp(event.getSourceId())){
				type = 1;
			}else if(model.getCategory() == 5){
				type = 3;
			}else{
				type = 2;
			}
		}
		return type;
	}

	/**
	 * Passes true to the buff table. The plain double-hit icon passes false for the same table.
	 */
	private static Drawable getBuffDrawable(int kb){
		return CacheManager.fiefBuffTable.getDrawable(kb, true);
	}
	
	private static ConfigRecord getSlot(int row, boolean pt){
		// Column 1 of the arena level table serves the pt side and column 2 the other.
		return pt ? CacheManager.arenaLevelTable.getRecord(row, 1) : CacheManager.arenaLevelTable.getRecord(row, 2);
	}

	/**
	 * Always searches the main attacker or defender formation. Act, target, buff and HP events
	 * look in the alternate formations instead.
	 */
	private SlotTimer getUnit(boolean pt, int value){
		Formation formation = pt ? battleData.getAttackerFormation() : battleData.getDefenderFormation();
		return formation.findSlot(value);
	}

	/**
	 * Same digit handling as buildFloatText, but the text is built as a buff with an animation
	 * that spins three times.
	 */
	private List buildBuffText(String prefix, String bufferBaseName, boolean pt, long revive, ItemTemplate model, SlotTimer slot) {
		String absTimestamp = ImageUtil.buildTagString(NumFormatter.splitDigits(Math.abs(revive)), bufferBaseName);
	
		List buffAnimList = new ArrayList();
		
		buffAnimList.add(animator.buildBuff(pt, animFactory.spinRepeatThrice(), prefix + absTimestamp, model, slot));
		return buffAnimList;
	}

	private void playDoubleHitPlain(BattleEventText event) {
		boolean pt = event.matchesFlags(firstSideFlag, reversed);
		boolean own = false;
		// Plays only after an act in this bout, and only when the event has a target and its
		// source is the current unit of its own side: actorId on the pt side, targetId on the
		// other.
		if(hasActed){
			if(pt){
				if(event.hasTarget() && event.getSourceId() == actorId){
					own = true;
				}
			}else if(event.hasTarget() && event.getSourceId() == targetId){
				own = true;
			}
		}
		if(own){
			CacheManager.propTroopTable.isSpecialProp(event.getSourceId());
			String text = "";
			int kind = 2;
			if(event.hasTarget()){
				// Kind 2 shows the description with a badge icon. Kind 1 shows the title text, and
				// any other kind shows empty text; both use a buff-table icon. The icon id is the
				// source entry timestamp cast to int.
				kind = event.getSourceEntry().getTimes().intValue();
				if(kind == 2){
					text = event.getDesc();
				}else if(kind == 1){
					text = event.getTitleText();
				}
			}
			String name = event.getName();
			List action_screen = new ArrayList();
			List action_icon = new ArrayList();
			List action_text = new ArrayList();
			List action_flash = new ArrayList();
			List action_shake = new ArrayList();
			List action_pause = new ArrayList();
			action_screen.add(animator.buildMask(pt, animFactory.idleTranslateLong()));
			Animation iconAnim = animFactory.shrinkFadeIn();
			int iconId = (int)event.getSourceEntry().getTimestamp().longValue();
			Drawable sprite;
			if(kind == 2){
				sprite = CacheManager.badgeTable.getDrawable(iconId);
			}else{
				sprite = CacheManager.fiefBuffTable.getDrawable(iconId, false);
			}
			action_icon.add(animator.buildSkillIcon(iconAnim, sprite, name));
			action_text.add(animator.buildSkillText(animFactory.scaleFadeInOut(), text));
			action_flash.add(animator.buildFlash(animFactory.riseFade()));
			action_shake.add(animator.buildShake(animFactory.scaleDown()));
			action_pause.add(animator.buildPause(animFactory.idleTranslateTimed(30)));
			// The six parts are queued as six separate groups, in this order.
			addGroup(action_screen);
			addGroup(action_icon);
			addGroup(action_text);
			addGroup(action_flash);
			addGroup(action_shake);
			addGroup(action_pause);
		}
	}

	/**
	 * Replays the original event (event2) once for every hit entry of event (the current NUM
	 * event) whose timestamp is not negative. Each pass writes the entry's values into the
	 * defending slot and then rewrites the entry's timestamp with the change, so the ReviveInfo
	 * objects in event's target list are changed in place. Unlike the other branches of
	 * playDoubleHit, no applyEvent call precedes this.
	 */
	private void applyDamageChain(BattleEventText event, BattleEventText event2) {
		event2.matchesFlags(firstSideFlag, reversed);
		List lstB = event.getTargets();
		for(int i = 0; i < lstB.size(); i++) {
			ReviveInfo revive = (ReviveInfo)lstB.get(i);
			if(revive.getTimestamp() < 0){
				continue;
			}
			int idx = event2.getRound();
			int type = 0;
			int sub = 0;
			if(idx != 0){
				type = getAnimKind(idx);
				sub = getAnimSub(idx);
			}
			boolean pt2 = event2.matchesFlags(firstSideFlag, reversed);
			
			List action = new ArrayList();
			List items = new ArrayList();
			
			ItemTemplate model;
			try {
				model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(event2.getSourceId()));
			} catch (GameException e) {
				e.printStackTrace();
				model = null;
			}
			if(event2.hasTarget()){
				SlotTimer slot = this.getUnit(pt2, event2.getSourceId());
				if(slot != null){
					slot.getPeriod();
					model.getSlot();
				}
			}
			
			if(sub == 0){
				sub = resolveMode(event2, sub);
			}
			if(type == 0){
				type = adjustMode(event2, type);
			}
			this.playSkillFrame(type, pt2);
			if(event2.hasSecondary()){
				sub = addHeadAnim(!pt2, items, sub);
				if(type == 1){
					ArrayList sl = this.animator.buildSkillList(pt2, animFactory.rotateOvershoot(pt2));
					if(!ListUtil.isEmpty(sl)){
						items.addAll(sl);
					}
				}
			}
			
			this.addSkillFrame(type, pt2, items);
			
			SlotTimer st;
			if(event2.hasSecondary()){
				CacheManager.propTroopTable.isSpecialProp(event2.getSecondaryValue());
				getSkillDrawable(pt2, event2.getSourceId());

				List lstB2 = event2.getSecondaryList();
				if(revive == null){
					revive = (ReviveInfo)lstB2.get(0);
				}
				st = getUnit(!pt2, revive.getSlot().intValue());
				int record;
				int pty_price;
				if(st != null){
					ItemTemplate attackerProp;
					try {
						attackerProp = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(st.getId()));
					} catch (GameException e) {
						e.printStackTrace();
						attackerProp = null;
					}
					// The deltas and the before-level (record) are taken before the slot is
					// overwritten. The after-level (pty_price) is taken after. In table 1, period
					// 1500 becoming 600 gives record 5, pty_price 4 and, for a non-premium source,
					// a stored delta of 900.
					int defenderInt = (int)(st.getPeriod() - revive.getTimes().intValue());
					int asInt = (int)(st.getRemaining() - revive.getTimestamp());
					record = levelFor(st.getPeriod(), attackerProp.getSlot());
					st.setPeriod((long)revive.getTimes().intValue());
					st.setRemaining(revive.getTimestamp().longValue());
					// The choice between the remaining delta and the period delta follows the
					// source's template (event2), not the defender's.
					if(model.isPremium()){
						revive.setTimestamp(new Long(asInt));
					}else{
						revive.setTimestamp(new Long(defenderInt));
					}
					if(attackerProp.isPremium()){
						pty_price = st.getRemaining() > 0L ? 1 : 0;
					}else{
						pty_price = levelFor(st.getPeriod(), attackerProp.getSlot());
					}
				}else{
					record = 0;
					pty_price = 0;
				}
				int duration = st != null ? (int)st.getDuration() : 0;
				int remaining = st != null ? (int)st.getRemaining() : 0;
				boolean side = !pt2;
				model.getCategory();
				ArrayList heads = this.animator.buildDamage(side, record, pty_price, remaining, duration);
				if(heads != null && sub != -1) items.addAll(heads);
			}else{
				revive = null;
				st = null;
			}
			BattleParams valueLog = new BattleParams();
			valueLog.setHp(revive.getSlot());
			valueLog.setDefense(revive.getTimes());
			SlotTimer tp = new SlotTimer(valueLog);

			tp.setRemaining(revive.getTimestamp().longValue());
			tp.setDuration(st != null ? st.getDuration() : 0L);

			List steps = this.buildHitText(revive, !pt2, st);
			if(steps != null && steps.size() > 0) items.addAll(steps);
			// action is never filled in this method, and addSteps skips empty lists, so each pass
			// queues only items.
			this.addSteps(action);
			this.addSteps(items);
		}
	}

	/**
	 * Adds the list itself without copying, and skips null or empty lists; unlike addGroup, it
	 * does not check element types.
	 */
	private void addSteps(List list){
		if(!ListUtil.isEmpty(list)){
			steps.add(list);
		}
	}
	
	/**
	 * The badge table's quality byte is widened to int, and playSkillFrame reads it as the
	 * animation type.
	 */
	private static byte getAnimKind(int buffer){
		return CacheManager.badgeTable.getQuality(buffer);
	}
	
	/**
	 * 随机顺序查找带有指定技能的英雄位置
	 * @param side true=进攻方
	 * @param skillId 技能id
	 * @return 位置, 未找到为-1
	 */
	private int findSkillSlot(boolean side, int skillId){
		int index = -1;
		
		Formation offense = battleData.getAttackerFormation();
		Formation defense = battleData.getDefenderFormation();
		List items = side ? offense.getItems() : defense.getItems();
		if (!ListUtil.isEmpty(items)) {
			// Shuffles the positions 0 to 2 by drawing from a shrinking list. Draws of 1 and then
			// 0 take 1, then 0 (from [0,2]), then 2, giving the order [1,0,2]. A new Random is
			// created on every call.
			int[] ids = { 0, 1, 2 };
			int[] nids = new int[ids.length];
			List buffer = new LinkedList();
			for (int i = 0; i < ids.length; i++) {
				buffer.add(Integer.valueOf(ids[i]));
			}

			Random random = new Random();
			for (int i = 0; i < ids.length; i++) {
				int ni = random.nextInt(ids.length - i);
				nids[i] = ((Integer) buffer.get(ni)).intValue();
				buffer.remove(ni);
			}

			// Only the first three items are searched, and positions beyond the list size are
			// skipped. When two heroes hold the skill, the shuffled order decides which position
			// is returned.
			TOP: for (int i = 0; i < nids.length; i++) {
				int ni = nids[i];
				if (ni < items.size()) {
					HeroSlot hs = (HeroSlot) items.get(ni);
					List skills = hs.getSkills();
					if (!ListUtil.isEmpty(skills)) {
						for (Iterator iterator = skills.iterator(); iterator.hasNext();) {
							SkillBinding binding = (SkillBinding) iterator.next();
							if(binding.getSkillId() == skillId){
								index = ni;
								break TOP;
							}
						}
					}
				}
			}
		}
		
		return index;
	}

	/**
	 * Queues a summon: a hold group, then a side fade, then up to three hero slides for the heroes
	 * that make up the skill's combination (from pickColors), then the summon image dropping in,
	 * then the row animations. type records which layout was used (3 for a full trio, 2 otherwise,
	 * 0 when the side has no items), and it sets how far the image drops.
	 */
	private void playSummon(BattleEventText event){
		int skillId = (int)event.getSourceEntry().getTimestamp().longValue();
		boolean pt = event.matchesFlags(firstSideFlag, reversed);
		event.isEnabled();
		List action = new ArrayList();
		action.add(animator.buildAnim(animFactory.scaleHold()));
		addGroup(action);
		 
		List action_screen = new ArrayList();
		List action_prop = new ArrayList();
		List action_floor = new ArrayList();
		List action_hat = new ArrayList();
		List action_screen3 = new ArrayList();
		
		List action_aList = pt ? battleData.getAttackerFormation().getItems() : battleData.getDefenderFormation().getItems();
		
		action_screen.add(animator.buildSideAnim(animFactory.fadeOutRise(), pt));
		addGroup(action_screen);
		
		int type = 0;

		if(action_aList != null && action_aList.size() > 0){
			List l = pickColors(skillId, action_aList);
			int a = ((Integer)l.get(0)).intValue();
			int b = ((Integer)l.get(1)).intValue();
			int c = ((Integer)l.get(2)).intValue();
			List across = new ArrayList();
			HeroSlot hf = null;
			for(int i = 0; i < action_aList.size(); i++){
				HeroSlot hs = (HeroSlot)action_aList.get(i);
				
				// Heroes of kind 1 or 3 become the single featured hero (hf). The last such hero
				// whose id is not already in across wins. Other matching heroes go into across
				// once per hero id, and a hero whose id equals hf's is not added.
				int type1 = hs.getKind();
				
				if(hs.getHeroId() == a){
					if(type1 != 3 && type1 != 1){
						if(hf != null){
							if(hf.getHeroId() == hs.getHeroId()){
								continue;
							}
						}
						if(!ListUtil.isEmpty(across)){
							boolean same = false;
							for(int j=0;j<across.size();j++){
								HeroSlot hsx = (HeroSlot)across.get(j);
								
								if(hsx.getHeroId() == hs.getHeroId()){
									same = true;
								}
							}
							if(!same){
								across.add(hs);
							}
						}else{
							across.add(hs);
						}
					}else{
						boolean same2 = false;
						if(!ListUtil.isEmpty(across)){
							for(int m=0;m<across.size();m++){
								HeroSlot hsx = (HeroSlot)across.get(m);
								if(hsx.getHeroId() == hs.getHeroId()){
									same2 = true;
								}
							}
						}
						if(!same2){
							hf = hs;
						}
						continue;
					}
				}else if(hs.getHeroId() == b){
					if(type1 != 3 && type1 != 1){
						if(hf != null){
							if(hf.getHeroId() == hs.getHeroId()){
								continue;
							}
						}
						if(!ListUtil.isEmpty(across)){
							boolean same = false;
							for(int k=0;k<across.size();k++){
								HeroSlot hsx = (HeroSlot)across.get(k);
								if(hsx.getHeroId() == hs.getHeroId()){
									same = true;
								}
							}
							if(!same){
								across.add(hs);
							}
						}else{
							across.add(hs);
						}
					}else{
						boolean same2 = false;
						if(!ListUtil.isEmpty(across)){
							for(int m=0;m<across.size();m++){
								HeroSlot hsx = (HeroSlot)across.get(m);
								if(hsx.getHeroId() == hs.getHeroId()){
									same2 = true;
								}
							}
						}
						if(!same2){
							hf = hs;
						}
						continue;
					}
				}else if(hs.getHeroId() == c){
					if(type1 != 3 && type1 != 1){
						if(hf != null){
							if(hf.getHeroId() == hs.getHeroId()){
								continue;
							}
						}
						if(!ListUtil.isEmpty(across)){
							boolean same = false;
							for(int k=0;k<across.size();k++){
								HeroSlot hsx = (HeroSlot)across.get(k);
								if(hsx.getHeroId() == hs.getHeroId()){
									same = true;
								}
							}
							if(!same){
								across.add(hs);
							}
						}else{
							across.add(hs);
						}
					}else{
						boolean same2 = false;
						if(!ListUtil.isEmpty(across)){
							for(int m=0;m<across.size();m++){
								HeroSlot hsx = (HeroSlot)across.get(m);
								if(hsx.getHeroId() == hs.getHeroId()){
									same2 = true;
								}
							}
						}
						if(!same2){
							hf = hs;
						}
						continue;
					}
				}
			}
			
			// A full trio also needs exactly three items on the side. across[0] slides into slot
			// 0, hf slides diagonally into slot 2, and a second across hero goes into slot 1 under
			// hf's name.
			if(a != 0 && b != 0 && c != 0 && action_aList.size() == 3){
				if(!ListUtil.isEmpty(across)){
					List steps = new ArrayList();
					String shockName = nameOf((HeroSlot)across.get(0));
					steps.add(this.animator.buildSkillSlot(this.animFactory.slideInFill(pt), pt, 0, shockName));
					addGroup(steps);
				}
				if(hf != null){
					List hfAction = new ArrayList();
					String shockName = nameOf(hf);
					hfAction.add(this.animator.buildSkillSlot(this.animFactory.slideDiagonal(pt), pt, 2, shockName));
					addGroup(hfAction);
				}
				if(!ListUtil.isEmpty(across) && across.size() > 1){
					List eRecord = new ArrayList();
					String shockName = nameOf(hf);
					eRecord.add(this.animator.buildSkillSlot(this.animFactory.slideInFromSide(pt, 200), pt, 1, shockName));
					addGroup(eRecord);
				}
				type = 3;
			}else{
				if(hf != null){
					List po = new ArrayList();
					boolean matched = false;
					// pickColors returns zeros when nothing matches, so a hero with id 0 lands in
					// the first branch above. These non-zero checks keep such a hero from getting
					// a slide.
					if(a != 0 && hf.getHeroId() == a) matched = true;
					if(b != 0 && hf.getHeroId() == b) matched = true;
					if(c != 0 && hf.getHeroId() == c) matched = true;
					if(matched){
						String shockName = nameOf(hf);
						po.add(this.animator.buildSkillSlot(this.animFactory.slideInFill(pt), pt, 0, shockName));
						addGroup(po);
					}	
				}
				for(int j= 0; j<across.size(); j++){
					List po = new ArrayList();
					HeroSlot bs = (HeroSlot)across.get(j);
					if(bs != null){
						boolean matched = false;
						if(a != 0 && bs.getHeroId() == a) matched = true;
						if(b != 0 && bs.getHeroId() == b) matched = true;
						if(c != 0 && bs.getHeroId() == c) matched = true;
						if(matched){
							String shockName = nameOf(bs);
							// Without a featured hero, the first across hero takes slot 0. All
							// others slide into slot 1 after 250 ms.
							if(hf == null){
								if(j == 0){
									po.add(this.animator.buildSkillSlot(this.animFactory.slideInFill(pt), pt, 0, shockName));
								}else{
									po.add(this.animator.buildSkillSlot(this.animFactory.slideInFromSide(pt, 250), pt, 1, shockName));
								}
							}else{
								po.add(this.animator.buildSkillSlot(this.animFactory.slideInFromSide(pt, 250), pt, 1, shockName));
							}
							addGroup(po);
						}
					}
				}
				type = 2;
			}
		}

		addGroup(action_prop);
		
		String summonName = event.getExtra();
		if(!TextUtils.isEmpty(summonName)){
			Drawable sprite = GameContext.getResources().loadDrawable(summonName);
			if(sprite != null){
				// A full trio drops the image 186 scaled pixels. Otherwise it drops half the view
				// height plus 43 scaled pixels: 443 for a view height of 800 at scale 1.
				int stride = type == 3 ? (int)(186.0F * GameContext.scale)
						: (int)(GameContext.viewHeight / 2 + 43.0F * GameContext.scale);
				action_floor.add(this.animator.buildIconAnim("", animFactory.dropInterpolated(pt, stride), pt, sprite));
			}
		}

		addGroup(action_floor);
		
		// After an act, the rows play actively: rows 0, 1 and -1 with a repeat argument of 2 and
		// no delay, rows 2 to 4 with 1 after 80 ms. Otherwise every row gets -1 and is deactivated
		// before it is queued.
		if(hasActed){
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, 2), true, pt, 0));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, 2), true, pt, 1));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, 2), true, pt, -1));
			
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, 1), true, pt, 2));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, 1), true, pt, 3));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, 1), true, pt, 4));
		}else{
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, -1), false, pt, 0));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, -1), false, pt, 1));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, -1), false, pt, -1));
			
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, -1), false, pt, 2));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, -1), false, pt, 3));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, -1), false, pt, 4));
			
			for(TimedAnim anim : (List<TimedAnim>) action_hat){
				anim.deactivate();
			}
		}
		
		addGroup(action_hat);
		
		addGroup(action_screen3);
	}
	
	/**
	 * lstA2 holds the event before the current NUM event and the NUM event itself. It works on the
	 * object returned by deepCopy of the earlier event and stops when that is null, so the
	 * applyEvent and playBuff calls below write into that object's secondary list.
	 */
	private void playDoubleHit(List lstA2) {
		BattleEventText orginal = ((BattleEventText)lstA2.get(0)).deepCopy();
		if(orginal == null) return;
		BattleEventText curAttack = (BattleEventText)lstA2.get(1);
		boolean pt = orginal.matchesFlags(firstSideFlag, reversed);
		boolean pt2 = false;
		
		// pt2 becomes true when a secondary entry names the other side's current unit: actorId
		// when the event is not on the pt side, targetId when it is.
		if(orginal.hasSecondary()){
			List lstB2 = orginal.getSecondaryList();
			if(!pt){
				for(int i = 0; i < lstB2.size(); i++){
					ReviveInfo bt = (ReviveInfo)lstB2.get(i);
					if(bt.getSlot().intValue() == actorId){
						pt2 = true;
						break;
					}
				}
			}else{
				for(int i = 0; i < lstB2.size(); i++){
					ReviveInfo bt = (ReviveInfo)lstB2.get(i);
					if(bt.getSlot().intValue() == targetId){
						pt2 = true;
						break;
					}
				}
			}
		}
		
		if(hasActed && pt2){
			if(hasActed && !targetSet){
				targetSet = true;
			}
			if(orginal.hasSecondary()){
				List lstB2 = orginal.getSecondaryList();
				if(lstB2.size() > 1){
					if(hasActed){
						// Several hits on the same slot replay through applyDamageChain. Mixed
						// slots update the slots and then use playBuff. A single hit, or no
						// secondary list, goes through playAttack with hit text.
						if(allSameId(orginal.getSecondaryList())){
							this.applyDamageChain(curAttack, orginal);
						}else{
							this.applyEvent(curAttack, orginal);
							this.playBuff(orginal);
						}
					}else{
						this.applyEvent(curAttack, orginal);
						this.playAttack(orginal, null, true);
					}
				}else{
					this.applyEvent(curAttack, orginal);
					this.playAttack(orginal, null, true);
				}
			}else{
				this.applyEvent(curAttack, orginal);
				this.playAttack(orginal, null, true);
			}
		}else{
			this.applyEvent(curAttack, orginal);
			// Outside the current exchange, only damage events are drawn: one damage list over all
			// secondary entries on the other side, queued as a single group.
			if(BattleEventType.BATTLE_EVENT_DEMAGE == BattleEventType.fromCode(orginal.getTypeId())){
				boolean isPty = orginal.matchesFlags(firstSideFlag, reversed);
				List lstB2 = orginal.getSecondaryList();
				List list = new ArrayList();
				List uuit = new ArrayList();
				for(int i=0;i<lstB2.size();i++){
					int slotId = ((ReviveInfo)lstB2.get(i)).getSlot().intValue();
					SlotTimer at = this.getUnit(!isPty, slotId);
					if(at !=null){
						uuit.add(at);
					}
				}
				List needRev = new ArrayList();
				for(int j=0;j<lstB2.size();j++){
					needRev.add(((ReviveInfo)lstB2.get(j)));
				}
				list.addAll(animator.buildDamageList(isPty ? false : true, needRev, uuit, false));
				this.addGroup(list);
				return;
			}
		}
	}
	
	/**
	 * The badge table's sort order serves as the attack sub-mode and as the head row for
	 * addHeadAnim.
	 */
	private static int getAnimSub(int buffer){
		return CacheManager.badgeTable.getSortOrder(buffer);
	}

	/**
	 * Queues a counter presentation: a 300 ms pause, a side fade, a slide into slot 0 for the hero
	 * holding the skill, the extra image dropping 186 scaled pixels, and the row animations, each
	 * as its own group in that order. No hero slide is made when the event has no target, the
	 * skill id is 0 or no hero in the first three positions holds it.
	 */
	private void playCounter(BattleEventText event){
		boolean pt = event.matchesFlags(firstSideFlag, reversed);
		event.isEnabled();

		List ends = new ArrayList();
		ends.add(animator.buildAnim(animFactory.idleTranslateTimed(300)));

		List action_screen = new ArrayList();
		List action_floor = new ArrayList();
		List action_prop = new ArrayList();
		List action_screen2 = new ArrayList();
		List action_hat = new ArrayList();
		List action_screen3 = new ArrayList();
		
		List action_aList = pt ? battleData.getAttackerFormation().getItems() : battleData.getDefenderFormation().getItems();
		
		action_screen.add(animator.buildSideAnim(animFactory.fadeOutRise(), pt));
		
		if(action_aList != null && action_aList.size() > 0){
			int skillId = 0;
			
			if(event.hasTarget()){
				skillId = event.getSourceEntry().getTimestamp().intValue();
			}
			
			if(skillId != 0){
				int slot = findSkillSlot(pt, skillId);
				if(slot != -1 && slot < action_aList.size()){
					HeroSlot hf = (HeroSlot)action_aList.get(slot);
					if(hf != null){
						String hName = hf.getBaseInfo().getName();
						action_floor.add(this.animator.buildSkillSlot(this.animFactory.slideInFill(pt), pt, 0, hName));
					}
				}
			}
		}		
		
		String buffText = event.getExtra();
		if(!TextUtils.isEmpty(buffText)){
			Drawable sprite = GameContext.getResources().loadDrawable(buffText);
			if(sprite != null){
				int stride = (int)(186.0F * GameContext.scale);
				action_prop.add(animator.buildIconAnim("", animFactory.dropInterpolated(pt, stride), pt, sprite));
			}
		}
		
		if(hasActed){
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, 2), true, pt, 0));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, 2), true, pt, 1));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, 2), true, pt, -1));
			
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, 1), true, pt, 2));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, 1), true, pt, 3));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, 1), true, pt, 4));
		}else{
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, -1), false, pt, 0));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, -1), false, pt, 1));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(0, pt, -1), false, pt, -1));
			
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, -1), false, pt, 2));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, -1), false, pt, 3));
			action_hat.add(animator.buildRow(animFactory.slideRepeat(80, pt, -1), false, pt, 4));
			
			for(TimedAnim anim : (List<TimedAnim>) action_hat){
				anim.deactivate();
			}
		}

		this.addGroup(ends);
		this.addGroup(action_screen);
		this.addGroup(action_floor);
		this.addGroup(action_prop);
		this.addGroup(action_screen2);
		this.addGroup(action_hat);
		this.addGroup(action_screen3);
	}

	/**
	 * False for an empty or single-entry list, so one hit never counts as a chain. [4,4] gives
	 * true and [4,5] gives false.
	 */
	private static boolean allSameId(List list) {
		if (ListUtil.isEmpty(list)) {
			return false;
		}
		if (list.size() == 1) {
			return false;
		}
		ReviveInfo temp = (ReviveInfo) list.get(0);
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			ReviveInfo rh = (ReviveInfo) iterator.next();
			if(rh.getSlot().intValue() != temp.getSlot().intValue()){
				return false;
			}
		}
		return true;
	}

	/**
	 * Draws a hit on the entry that names the other side's current unit (targetId when pt, actorId
	 * otherwise). When none matches, index 0 is used. That entry goes through playAttack without
	 * hit text, and a minus-tagged text is built for it whatever its sign. The remaining entries
	 * are looked up in the alternate formation and drawn as one damage list. Everything in action
	 * is queued only when the list has more than one entry.
	 */
	private void playBuff(BattleEventText event){
		boolean pt = event.matchesFlags(firstSideFlag, reversed);

		if(event.hasSecondary()){
			List lstB2 = event.getSecondaryList();
			// Enabled events take the attacker alternate formation here. playModifyHp makes the
			// opposite choice.
			Formation pg = event.isEnabled() ? battleData.getAttackerAltFormation() : battleData.getDefenderAltFormation();
			int index = 0;
			if(pt){
				for(int i = 0; i < lstB2.size(); i++){
					ReviveInfo bt = (ReviveInfo)lstB2.get(i);
					if(bt.getSlot().intValue() == targetId){
						index = i;
						break;
					}
				}
			}else{
				for(int i = 0; i < lstB2.size(); i++){
					ReviveInfo bt = (ReviveInfo)lstB2.get(i);
					if(bt.getSlot().intValue() == actorId){
						index = i;
						break;
					}
				}
			}
			
			ItemTemplate model = null;
			try {
				model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(((ReviveInfo)lstB2.get(index)).getSlot().intValue()));
			} catch (GameException e) {
				e.printStackTrace();
			}
			
			this.playAttack(event, ((ReviveInfo)lstB2.get(index)), false);
			
			List action = new ArrayList();
			ReviveInfo t1 = ((ReviveInfo)lstB2.get(index));
			SlotTimer at = this.getUnit(!pt, t1.getSlot().intValue());
			if(at != null && lstB2 != null && t1.getTimestamp().longValue() != 0L){
				if(2 == t1.getTimes().intValue()){
					String prefix = "#!force_atk#";

					prefix = prefix + "#btl_minus#";
					action.addAll(this.buildBuffText(prefix, "btl_", !pt, t1.getTimestamp().longValue(), model, at));
				}else{
					action.addAll(this.buildFloatText("#btl_minus#", "btl_", !pt, t1.getTimestamp().longValue(), model, at));
				}
			}
			if(lstB2.size() > 1){
				List targets = new ArrayList();
				for(int i = 0; i < lstB2.size(); i++){
					if(i != index){
						SlotTimer p = pg.findSlot(((ReviveInfo)lstB2.get(i)).getSlot().intValue());
						targets.add(p);
					}
				}
				List vs = new ArrayList();
				for(int j = 0; j < lstB2.size(); j++){
					if(j != index){
						vs.add(((ReviveInfo)lstB2.get(j)));
					}
				}
				action.addAll(animator.buildDamageList(pt ? false : true, vs, targets, false));
				action.add(animator.buildEnd(animFactory.idleTranslate()));
				addGroup(action);
				return;
			}
		}
	}

	/**
	 * Stores each target's buff (id from the timestamp, count from times) when the buff table
	 * accepts it. An icon is drawn only after an act in this bout and only when that side's
	 * current unit id is not 0. The icon is for the source slot's entry matching the source entry
	 * timestamp.
	 */
	private void playBuffSet(BattleEventText event){
		if(BattleEventType.BATTLE_EVENT_BUFF_SET == BattleEventType.fromCode(event.getTypeId())){
			boolean pt = event.matchesFlags(firstSideFlag, reversed);
			if(event.hasTarget()){
				List lstB = event.getTargets();
				for(int i = 0; i < lstB.size(); i++){
					ReviveInfo bt = (ReviveInfo)lstB.get(i);
					SlotTimer slot = this.getUnit(pt, bt.getSlot().intValue());
					long buffer = bt.getTimestamp();
					if(isBuffOk((int)buffer)){
						slot.setEntry((int)buffer, bt.getTimes().intValue());
					}
				}
				if(!hasActed){
					return;
				}else{
					if(pt && actorId == 0) return;
					else{
						if(!pt && targetId == 0) return;
					}
				}
				long fire_id = event.getSourceEntry().getTimestamp();
				SlotEntry entry = this.getUnit(pt, event.getSourceId()).findEntry((int)fire_id);
				if(entry != null){
					animFactory.dropFadeScale();
					animFactory.idleTranslateTimed(200);
					this.animator.applySlot(pt, entry, getBuffDrawable((int)fire_id));
				}
			}
		}
	}

	/**
	 * Applies HP changes as additions rather than replacements. The selected entry is the one
	 * naming the current unit of the event's side. Its slot gets remaining plus timestamp,
	 * duration raised to at least that, and period plus times. The other entries are applied the
	 * same way to slots in the alternate formation and drawn as a healing damage list.
	 */
	private void playModifyHp(BattleEventText event){
		if(BattleEventType.BATTLE_EVENT_MODIFY_HP == BattleEventType.fromCode(event.getTypeId())){
			ItemTemplate model = null;
			try {
				model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(event.getSourceId()));
			} catch (GameException e) {
				e.printStackTrace();
			}
			
			boolean pt = event.matchesFlags(firstSideFlag, reversed);
			
			if(event.hasTarget()){
				List lstB = event.getTargets();
				int selected = -1;
				if(pt){
					for(int i = 0; i < lstB.size(); i++){
						ReviveInfo bt = (ReviveInfo)lstB.get(i);
						if(bt.getSlot().intValue() == actorId){
							selected = i;
							break;
						}
					}
				}else{
					for(int i = 0; i < lstB.size(); i++){
						ReviveInfo bt = (ReviveInfo)lstB.get(i);
						if(bt.getSlot().intValue() == targetId){
							selected = i;
							break;
						}
					}
				}
				if(selected != -1){
					ReviveInfo revive = (ReviveInfo)lstB.get(selected);
					if(revive.getTimestamp().longValue() != 0L){
						SlotTimer slot = this.getUnit(pt, ((ReviveInfo)lstB.get(selected)).getSlot().intValue());
						long timeStamp = revive.getTimestamp();
						long price = revive.getTimes().intValue();
						// With remaining 300, a timestamp of -50 gives 250 and leaves a duration
						// of 400 unchanged. A timestamp of +200 gives 500 and raises the duration
						// to 500.
						long slotDuration = slot.getRemaining() + revive.getTimestamp();
						slot.setRemaining(slotDuration);
						if(slotDuration > slot.getDuration()){
							slot.setDuration(slotDuration);
						}
						slot.setPeriod(revive.getTimes().intValue() + slot.getPeriod());
						
						// The text appears only when times is not 0. Premium or missing templates
						// display the timestamp and others display times; in both cases the sign
						// of times picks the tag.
						if(price != 0){
							String prefix = "";
							if(price > 0){
								prefix = prefix + "#btl_add#";
							}else{
								prefix = prefix + "#btl_minus#";
							}
							if(model == null || model.isPremium()){
								addGroup(buildFloatText(prefix, "btl_", pt, timeStamp, model, slot));
							}else{
								addGroup(buildFloatText(prefix, "btl_", pt, price, model, slot));
							}
						}
					}
				}
				
				// Enabled events use the defender alternate formation here, the opposite of
				// playBuff.
				Formation pg = event.isEnabled() ? battleData.getDefenderAltFormation() : battleData.getAttackerAltFormation();
				
				List action = new ArrayList();
				List hp = new ArrayList();
				for(int i = 0; i < lstB.size(); i++){
					if(i != selected){
						ReviveInfo bt = (ReviveInfo)lstB.get(i);
						SlotTimer slot = pg.findSlot(bt.getSlot().intValue());
						long timeStamp = bt.getTimestamp();
						if(slot != null){
							slot.setPeriod(bt.getTimes().intValue() + slot.getPeriod());
							slot.setRemaining(timeStamp + slot.getRemaining());
							if(slot.getRemaining() > slot.getDuration()){
								slot.setDuration(slot.getRemaining());
							}
						}
						// A slot that is not found is still added as null, keeping hp aligned with
						// the entries collected in lst.
						hp.add(slot);
					}
				}
				List lst = new ArrayList();
				for(int i = 0; i < lstB.size(); i++){
					if(i != selected) lst.add(((ReviveInfo)lstB.get(i)));
				}
				if(!ListUtil.isEmpty(lst) && !ListUtil.isEmpty(hp)){
					action.addAll(this.animator.buildDamageList(pt, lst, hp, true));
					action.add(animator.buildEnd(animFactory.idleTranslate()));
					addGroup(action);
				}
				return;
			}
		}
	}

	/**
	 * Starts a bout: it queues the bout animation (only when the source id and its entry timestamp
	 * are both non-zero), then resets and commits the loader before reloading each target's slot
	 * values. The HP bar is set only for the source's own slot. After the loop, both sides' panels
	 * and bars are cleared.
	 */
	private void playBout(BattleEventText event){
		if(BattleEventType.BATTLE_EVENT_BOUT == BattleEventType.fromCode(event.getTypeId())){
			boolean pt = event.matchesFlags(firstSideFlag, reversed);
			if(event.getSourceId() != 0 && 0L != event.getSourceEntry().getTimestamp().longValue()){
				addGroup(animator.buildBoutAnim(pt, event.getSourceId(), this.animFactory.slideAccelerate(pt)));
			}
			event.getRound();
			animator.reset();
			animator.commit();
			List slots = event.getTargets();
			for(int i = 0; i < slots.size(); i++){
				ReviveInfo bt = (ReviveInfo)slots.get(i);
				SlotTimer slot = this.getUnit(pt, bt.getSlot().intValue());
				if(slot != null){
					slot.setPeriod((long)bt.getTimes().intValue());
					slot.setRemaining(bt.getTimestamp().longValue());
					if(bt.getSlot().intValue() == event.getSourceId()) {
						animator.setHpBar(pt, slot.getRemaining(), slot.getDuration());
					}
					long buffer = slot.getPeriod();
					
					ItemTemplate model;
					try {
						model = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(slot.getId()));
					} catch (GameException e) {
						e.printStackTrace();
						model = null;
					}
					
					this.animator.setBarFrame(pt, buffer, model.getName());
					this.animator.bindSlot(pt, slot);
				}
			}
			this.animator.clearSide(true);
			this.animator.clearSide(false);
			this.animator.clearBar(true);
			this.animator.clearBar(false);
		}
	}

	/**
	 * Must be called before nextStep, since every animation is built through this loader.
	 */
	public final void setAnimator(ItemIconLoader animator) {
		this.animator = animator;
	}

	/**
	 * True once every event has been read. From then on, nextStep returns null.
	 */
	public final boolean isFinished(){
		return eventIndex == battleData.getEvents().size();
	}
	
	/**
	 * 取下一个事件的动画步骤
	 * @return 动画步骤, 事件已播完时为null
	 */
	public final ArrayList nextStep(){
		// flag starts false on every call. The act, target and skill branches may set it, and the
		// run-away branch reads it unchanged.
		Badge badge = null;
		boolean flag = false;
		if(eventIndex >= battleData.getEvents().size()){
			return null;
		}
		// The list returned by the previous call is the same object, so it is emptied here. A
		// caller must finish with one result before asking for the next.
		steps.clear();
		
		BattleEventText event = (BattleEventText)battleData.getEvents().get(eventIndex++);

		switch(BattleEventType.fromCode(event.getTypeId())){
			// An act queues the act counter, the unit's HUD refresh and an 80 ms end pause. It
			// then marks the turn as begun, clears targetSet and advances the act counter. The
			// acting slot comes from the defender alternate formation for enabled events and the
			// attacker alternate formation otherwise.
			case BATTLE_EVENT_ACT:
				if(BattleEventType.BATTLE_EVENT_ACT == BattleEventType.fromCode(event.getTypeId())){
					List lighting = new ArrayList();
					lighting.add(animator.buildActAnim(this.animFactory.scaleFadeInPop(), this.actCount));
					addGroup(lighting);
					
					Formation params = event.isEnabled() ? battleData.getDefenderAltFormation() : battleData.getAttackerAltFormation();
					SlotTimer at = params.findSlot(event.getSourceId());
					
					boolean pt = event.matchesFlags(firstSideFlag, reversed);
					if(pt){
						this.actorId = event.getSourceId();
					}else{
						this.targetId = event.getSourceId();
					}
					playHit(event.getSourceId(), at, pt, false);
					
					List action = new ArrayList();
					action.add(animator.buildEnd(this.animFactory.idleTranslateTimed(80)));
					
					addGroup(action);
				}
				hasActed = true;
				targetSet  = false;
				this.actCount ++;
				break;
			// A target event records both ids, swapped by side: on the pt side the source is the
			// actor and the secondary value the target. flag becomes !pt, so the targeted unit's
			// HUD refreshes on the other side.
			case BATTLE_EVENT_TARGET:
				if(BattleEventType.BATTLE_EVENT_TARGET == BattleEventType.fromCode(event.getTypeId())){
					boolean pt = event.matchesFlags(firstSideFlag, reversed);
					Formation params = event.isEnabled() ? battleData.getAttackerAltFormation() : battleData.getDefenderAltFormation();
					SlotTimer at = params.findSlot(event.getSecondaryValue());
					if(!pt){
						flag = true;
					}
					if(pt){
						this.actorId = event.getSourceId();
						this.targetId = event.getSecondaryValue();
					}else{
						this.actorId = event.getSecondaryValue();
						this.targetId = event.getSourceId();
					}
					
					this.playHit(event.getSecondaryValue(), at, flag, true);
					getSkillDrawable(pt, event.getSourceId());
					
					if(!CacheManager.propTroopTable.isSpecialProp(event.getSourceId())){
						// The slide distance is the head size plus two thirds of the slot width,
						// in integer math: a slot width of 45 adds 30.
						int Y = Constants.HEAD_SIZE + slotWidth * 2 / 3;
						List h = animator.buildHeadList(pt, animFactory.slideByDistance(pt, Y), Y);

						if(!ListUtil.isEmpty(h)){
							addGroup(h);
						}
					}
				}
				break;
			// A skill event is read together with the event after it, which stays unread and is
			// handled by the next call. A SKILL event must therefore not be the last one, since
			// get(eventIndex) reads its successor.
			case BATTLE_EVENT_SKILL: {
				List lstA2 = new ArrayList();
				
				BattleEventText attacker2 = (BattleEventText)battleData.getEvents().get(eventIndex - 1);
				BattleEventText defender2 = (BattleEventText)battleData.getEvents().get(eventIndex);
				lstA2.add(attacker2);
				lstA2.add(defender2);

				BattleEventText attacker = (BattleEventText)lstA2.get(0);
				BattleEventText defender = (BattleEventText)lstA2.get(1);
				
				int skillId = 0;
				if(attacker.hasTarget()){
					skillId = attacker.getSourceEntry().getTimestamp().intValue();
				}
				if(skillId != 0){
					// Round 0 with times 1 ends the case here. A plain double-hit is played only
					// when the buff is valid, an act has happened and the source is its side's
					// current unit.
					if(attacker.getRound() == 0 && attacker.hasTarget() && attacker.getSourceEntry().getTimes().intValue() == 1){
						if(isBuffOk(skillId) && hasActed){
							if(attacker.matchesFlags(firstSideFlag, reversed)){
								if(attacker.hasTarget() && attacker.getSourceId() == actorId) flag = true;
							}else{
								if(attacker.hasTarget() && attacker.getSourceId() == targetId) flag = true;
							}
							if(flag){
								playDoubleHitPlain(attacker);
							}
						}
						break;
					}
					try {
						badge = (Badge)CacheManager.badgeTable.get(Integer.valueOf(skillId));
					} catch (GameException e) {
						e.printStackTrace();
					}
					if(badge != null){
						// Round 1 plays a summon for quality 7 badges and a counter otherwise,
						// then a hold group. Before any act, when the next event's round equals
						// this skill id, a marker is added.
						if(attacker.getRound() == 1){
							boolean isA = attacker.matchesFlags(firstSideFlag, reversed);
							boolean isB = defender.matchesFlags(firstSideFlag, reversed);
							if(badge.getQuality() == 7){
								playSummon(attacker);
							}else{
								playCounter(attacker);
							}
							if(!hasActed){
								int nameIndex = badge.getMaxValue();
								boolean twice = false;
								if(nameIndex == 1){
									twice = true;
								}
								if(defender.getRound() == skillId){
									// Same side: a damage event gives the marker flag !isA (flag
									// is still false here), any other event gives isA. Different
									// sides give true when isA is false and false otherwise. For
									// example, isA and isB both true with a damage event give
									// marker(true, false, twice).
									if(isA == isB){
										if(BattleEventType.fromCode(defender.getTypeId()) == BattleEventType.BATTLE_EVENT_DEMAGE){
											addMarker(isA, !isA ? true : flag, twice);
										}else{
											flag = isA;
											addMarker(isA, flag, twice);
										}
									}else{
										if(!isA){
											flag = true;
										}
										addMarker(isA, flag, twice);
									}
								}
							}
							List hat = new ArrayList();
							hat.add(this.animator.buildHold(this.animFactory.idleTranslateFilled()));
							this.addGroup(hat);
							break;
						}
						// Round 0 with times 2 remembers the skill for the side's next attack. A
						// badge minimum of 1 plays a plain double-hit, and 3 plays a summon or
						// counter with a hold. Any other minimum also plays a plain double-hit,
						// because the round is 0 on this path.
						if(attacker.getRound() == 0 && attacker.hasTarget() && attacker.getSourceEntry().getTimes().intValue() == 2){
							if(attacker.isEnabled()){
								pendingSkillA = skillId;
							}else{
								pendingSkillB = skillId;
							}
							int bp = badge.getMinValue();
							if(bp == 1){
								playDoubleHitPlain(attacker);
								break;
							}
							if(bp == 3){
								attacker.matchesFlags(firstSideFlag, reversed);
								defender.matchesFlags(firstSideFlag, reversed);
								if(badge.getQuality() == 7){
									playSummon(attacker);
								}else{
									playCounter(attacker);
								}
								List hat = new ArrayList();
								hat.add(this.animator.buildHold(this.animFactory.idleTranslateFilled()));
								this.addGroup(hat);
								break;
							}
							if(attacker.getRound() == 0){
								playDoubleHitPlain(attacker);
								break;
							}
							if(badge.getQuality() == 7){
								playSummon(attacker);
								break;
							}
							playCounter(attacker);
						}
					}
				}
				break;
			}
			case BATTLE_EVENT_DEATH:
				playBuff(event);
				break;
			// flag is still false here, so the image argument works out to !pt.
			case BATTLE_EVENT_RUN_AWAY: {
				boolean pt = event.matchesFlags(firstSideFlag, reversed);
				Drawable mff = getSkillDrawable(!pt ? true : flag, event.getSourceId());
				addGroup(animator.buildAnimDrawable(pt, animFactory.spinForever(), mff));
				break;
			}
			case BATTLE_EVENT_ARRAY:
				playEvent(event);
				break;
			// Only round 0 lays out the full formations. Later round events queue nothing.
			case BATTLE_EVENT_ROUND:
				if(event.getRound() == 0){
					Formation offense = battleData.getAttackerFormation();
					Formation defense = battleData.getDefenderFormation();
					List offense_alives = offense.getSlots();
					List defense_alives = defense.getSlots();
					List offense_items = offense.getItems();
					List defense_items = defense.getItems();
					
					animator.layoutRound(offense_alives, offense_items, true);
					animator.layoutRound(defense_alives, defense_items, false);
				}
				break;
			// Pairs the NUM event with the event just before it. When the NUM event is the first
			// one, eventIndex is 1 and nothing is drawn.
			case BATTLE_EVENT_NUM:
				if(this.eventIndex >= 2){
					BattleEventText attacker = (BattleEventText)battleData.getEvents().get(eventIndex - 2);
					List lstA3 = new ArrayList();
					lstA3.add(attacker);
					lstA3.add(event);
					playDoubleHit(lstA3);
				}
				break;
			// After playBout, the per-turn state is cleared: hasActed, both pending skills and
			// both unit ids. targetSet is left for the next act event to clear.
			case BATTLE_EVENT_BOUT:
				this.playBout(event);
				hasActed = false;
				pendingSkillA = 0;
				pendingSkillB = 0;
				
				this.actorId = 0;
				this.targetId = 0;
				break;
			case BATTLE_EVENT_BUFF_SET:
				playBuffSet(event);
				break;
			case BATTLE_EVENT_BUFF_CLEAR:
				if(BattleEventType.BATTLE_EVENT_BUFF_CLEAR == BattleEventType.fromCode(event.getTypeId())){
					boolean pt = event.matchesFlags(firstSideFlag, reversed);
					// Removes the buff entry named by the source entry timestamp from the source
					// slot and drops its icon on that side.
					this.getUnit(pt, event.getSourceId()).removeEntry((int)event.getSourceEntry().getTimestamp().longValue());
					
					this.animFactory.scaleUpFadeOut();
					animator.removeBuffIcon(pt, (int)event.getSourceEntry().getTimestamp().longValue());
				}
				break;
			case BATTLE_EVENT_MODIFY_HP:
				playModifyHp(event);
				break;
			// Any other type, damage events included, queues nothing on its own; damage events are
			// drawn through the skill and NUM lookahead paths.
			default:
				break;
		}
		// Returns the shared steps list, which may be empty. Only a call made after the last event
		// returns null.
		return steps;
	}

	public final Army getBattle() {
		return battleData;
	}

	public final Reward2 getContext() {
		return context;
	}
}
