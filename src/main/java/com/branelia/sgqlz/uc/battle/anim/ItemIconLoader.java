/*
 * Builds one battle screen in the constructor as stacked layers inside a full-size FrameLayout,
 * where later children draw on top. The layers are a timer view, then for each side a soldier
 * spread layer, an effect view, the unit bar, the buff bar and the info block, then the dimming
 * mask and the white flash. layoutSide fills the unit bars. Each build method returns a TimedAnim,
 * or a list of them, bound to one of these layers or to a fresh transient view. Transient views
 * pile up until reset removes them, and commit then lays the scene out again. buildValueAnim must
 * run for a side before buildHeads or buildDamage, because they reuse the image and type it
 * stores.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.message2.ReviveInfo;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.ConfigRecord;
import com.branelia.sgqlz.uc.model.HeroSlot;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.SlotEntry;
import com.branelia.sgqlz.uc.model.SlotTimer;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.PointLayout;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The battle scene: it builds its views inside the given container and hands BattleAnimator the
 * animations that play on them. Index 0 of every per-side array is the side where pt is true (the
 * attacker, drawn at the bottom left on PointLayout's base points), index 1 the other side (top
 * right, on the ring points).
 */
public final class ItemIconLoader {
	/**
	 * Twelve ImageViews per side are made once in the constructor, and the same list goes to every
	 * ImageSpreadAnim of that side.
	 */
	private static final int SOLDIER_VIEWS = 12;

	/**
	 * Supplies the count and total for the stat line in setBarFrame and is passed to the text and
	 * HP animations.
	 */
	private Army battle;
	private Context context;
	private FrameLayout scene;
	/**
	 * A 1x1 view without a background. buildAnim, buildEnd and buildHold play on it, so a delay
	 * can run as an animation without moving anything visible.
	 */
	private View timer;
	private FrameLayout mask;
	private ImageView skillIcon;
	private TextView skillText;
	private View flash;

	private FrameLayout[] spreads = new FrameLayout[2];
	private List[] spreadViews = new List[2];
	private View[] effects = new View[2];
	private LinearLayout[] unitBars = new LinearLayout[2];
	private LinearLayout[] infos = new LinearLayout[2];
	private TextView[] nameTexts = new TextView[2];
	private TextView[] countTexts = new TextView[2];
	private TextView[] statTexts = new TextView[2];
	private TextView[] heroTexts = new TextView[2];
	private com.branelia.ui.ProgressBar[] hpBars = new com.branelia.ui.ProgressBar[2];
	private LinearLayout[] buffBars = new LinearLayout[2];
	/**
	 * Set by buildValueAnim and reused by buildHeads and buildDamage. Until buildValueAnim runs
	 * for a side, that side's image is null and its type is 0.
	 */
	private Drawable[] soldierImages = new Drawable[2];
	private byte[] soldierTypes = new byte[2];

	/**
	 * Views that live only until the next bout: float texts, rows, name plates and icons.
	 */
	private List transients = new ArrayList();

	public ItemIconLoader(ViewGroup container, Army battle) {
		this.battle = battle;
		this.context = container.getContext();
		PointLayout.initLayout();
		scene = new FrameLayout(context);
		container.addView(scene, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// In the width and height arguments -1 is MATCH_PARENT and -2 is WRAP_CONTENT, as
		// everywhere in this class.
		timer = addView(new View(context), 1, 1, Gravity.TOP | Gravity.LEFT);
		for (int i = 0; i < 2; i++) {
			boolean side = i == 0;
			spreads[i] = (FrameLayout) addView(new FrameLayout(context), -1, -1, Gravity.TOP | Gravity.LEFT);
			List views = new ArrayList();
			for (int j = 0; j < SOLDIER_VIEWS; j++) {
				views.add(new ImageView(context));
			}
			spreadViews[i] = views;
			effects[i] = addView(new View(context), -2, -2, Gravity.TOP | Gravity.LEFT);
			effects[i].setVisibility(View.INVISIBLE);
			// The attacker's bars sit on the bottom edge and the defender's on the top.
			int edge = side ? Gravity.BOTTOM : Gravity.TOP;
			unitBars[i] = (LinearLayout) addView(new LinearLayout(context), -1, -2, edge | Gravity.LEFT);
			buffBars[i] = (LinearLayout) addView(new LinearLayout(context), -2, -2,
					edge | (side ? Gravity.RIGHT : Gravity.LEFT));
			// The 60 dp margin goes toward the bar's own edge: the top slot for the defender, the
			// bottom slot for the attacker. This keeps the buff icons clear of the 48 dp unit row
			// on that edge.
			ViewUtil.setFrameMargins(buffBars[i], 0, side ? 0 : dp(60), 0, side ? dp(60) : 0,
					edge | (side ? Gravity.RIGHT : Gravity.LEFT));
			infos[i] = new LinearLayout(context);
			infos[i].setOrientation(LinearLayout.VERTICAL);
			nameTexts[i] = newText(infos[i]);
			countTexts[i] = newText(infos[i]);
			statTexts[i] = newText(infos[i]);
			heroTexts[i] = newText(infos[i]);
			hpBars[i] = new com.branelia.ui.ProgressBar(context);
			// Fixed ids tell the two HP bars apart: downAmyHP for the attacker, upAmyHP for the
			// defender.
			hpBars[i].setId(side ? R.id.downAmyHP : R.id.upAmyHP);
			infos[i].addView(hpBars[i], new LinearLayout.LayoutParams(dp(100), dp(8)));
			scene.addView(infos[i], new FrameLayout.LayoutParams(-2, -2,
					side ? Gravity.BOTTOM | Gravity.LEFT : Gravity.TOP | Gravity.RIGHT));
			ViewUtil.setFrameMargins(infos[i], 0, side ? 0 : dp(60), 0, side ? dp(60) : 0,
					side ? Gravity.BOTTOM | Gravity.LEFT : Gravity.TOP | Gravity.RIGHT);
			// Hidden until setBarFrame fills in the block and shows it.
			infos[i].setVisibility(View.INVISIBLE);
		}
		// Added after both sides' layers, so when visible it lies over all of them.
		mask = (FrameLayout) addView(new FrameLayout(context), -1, -1, Gravity.TOP | Gravity.LEFT);
		mask.setBackgroundColor(0x99000000);
		mask.setVisibility(View.INVISIBLE);
		skillIcon = new ImageView(context);
		mask.addView(skillIcon, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		skillText = new TextView(context);
		skillText.setTextColor(Color.WHITE);
		skillText.setVisibility(View.INVISIBLE);
		mask.addView(skillText, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		// The last fixed layer, so it covers everything built here; transient views added later
		// still draw above it.
		flash = addView(new View(context), -1, -1, Gravity.TOP | Gravity.LEFT);
		flash.setBackgroundColor(Color.WHITE);
		flash.setVisibility(View.INVISIBLE);
	}

	private static int index(boolean side) {
		return side ? 0 : 1;
	}

	/**
	 * Scales dp to pixels by GameContext.density and truncates, e.g. dp(24) at density 1.5 is 36
	 * and dp(25) is 37 (37.5 cut down).
	 */
	private static int dp(float value) {
		return (int) (value * GameContext.density);
	}

	private static Point centerOf(boolean side) {
		return side ? PointLayout.leftCenter : PointLayout.rightCenter;
	}

	private View addView(View v, int width, int height, int gravity) {
		scene.addView(v, new FrameLayout.LayoutParams(width, height, gravity));
		return v;
	}

	private TextView newText(ViewGroup parent) {
		TextView tv = new TextView(context);
		tv.setTextColor(Color.WHITE);
		parent.addView(tv, new LinearLayout.LayoutParams(-2, -2));
		return tv;
	}

	/**
	 * A view for one animation that is removed again at the next bout, placed with its top left
	 * corner at (x, y).
	 */
	private View addTransient(View v, int x, int y) {
		// Margins from the top left corner place the view. It starts invisible and is recorded in
		// transients so that reset can remove it.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.LEFT);
		lp.leftMargin = x;
		lp.topMargin = y;
		v.setVisibility(View.INVISIBLE);
		scene.addView(v, lp);
		transients.add(v);
		return v;
	}

	/**
	 * Matches the R.id.role tag that buildUnit sets to the slot id. Children without an Integer
	 * tag are skipped, and null means the side has no unit with that id.
	 */
	private ViewGroup findUnit(boolean side, int id) {
		LinearLayout bar = unitBars[index(side)];
		for (int i = 0; i < bar.getChildCount(); i++) {
			View v = bar.getChildAt(i);
			if (v.getTag(R.id.role) instanceof Integer && ((Integer) v.getTag(R.id.role)).intValue() == id)
				return (ViewGroup) v;
		}
		return null;
	}

	private static ItemTemplate templateOf(SlotTimer slot) {
		try {
			// A GameException is printed and turned into null, so callers must cope with a missing
			// template; buildUnit then leaves the role image empty.
			return (ItemTemplate) CacheManager.propTroopTable.get(Integer.valueOf(slot.getId()));
		} catch (GameException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * One unit of the side's bar: its role image, count, selection background and dead state.
	 */
	private ViewGroup buildUnit(boolean side, SlotTimer slot) {
		// Child order sets the drawing order: the selection background at the back, then the role
		// image, the dead-state overlay, and the count on top.
		FrameLayout unit = new FrameLayout(context);
		unit.setTag(R.id.role, Integer.valueOf(slot.getId()));
		View selBg = new View(context);
		selBg.setId(R.id.selBg);
		selBg.setBackgroundColor(0x66FFD700);
		selBg.setVisibility(View.INVISIBLE);
		unit.addView(selBg, new FrameLayout.LayoutParams(-1, -1));
		ImageView role = new ImageView(context);
		role.setId(R.id.role);
		ItemTemplate model = templateOf(slot);
		if (model != null) {
			// The attacker's image name comes from the template's description and the defender's
			// from its extra.
			Drawable d = GameContext.getResources().loadDrawable(side ? model.getDescription() : model.getExtra());
			if (d != null)
				role.setImageDrawable(d);
		}
		unit.addView(role, new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER));
		View state = new View(context);
		state.setId(R.id.state);
		state.setVisibility(View.INVISIBLE);
		unit.addView(state, new FrameLayout.LayoutParams(-1, -1));
		TextView cnt = new TextView(context);
		cnt.setId(R.id.cnt);
		cnt.setTextColor(Color.WHITE);
		unit.addView(cnt, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
		bindSlot(unit, slot);
		return unit;
	}

	private static void bindSlot(ViewGroup unit, SlotTimer slot) {
		// The number shown is the slot's period. At 0 the unit turns dead: it loses its selection
		// mark, the state overlay is shown, btl_die becomes the role's background, and a plain tag
		// of -1 is set, which setStance uses to skip it. A later nonzero period changes only the
		// number; the dead look stays until layoutSide rebuilds the bar.
		ViewUtil.setTextOfChild(unit, R.id.cnt, NumFormatter.formatTenThousandFixed(slot.getPeriod()));
		if (slot.getPeriod() == 0L) {
			ViewUtil.setInvisibleChild(unit, R.id.selBg);
			ViewUtil.show(unit.findViewById(R.id.state));
			ViewUtil.setBackgroundById(unit, R.id.role, Integer.valueOf(R.drawable.btl_die));
			unit.setTag(Integer.valueOf(-1));
		}
	}

	/**
	 * A float text over the side, e.g. "#btl_minus#" followed by digit images.
	 */
	private TextAnim buildText(boolean side, Animation a, String text, SlotTimer slot, int row) {
		Point p = centerOf(side);
		// Each row lifts the text another 24 dp. Row 0 starts 60 dp above the side's centre and
		// row 2 at 108 dp, all 30 dp left of the centre.
		TextView tv = (TextView) addTransient(new TextView(context), p.x - dp(30), p.y - dp(60) - row * dp(24));
		TextAnim anim = new TextAnim(side, scene, tv, a, new StringBuilder(text), null,
				slot == null ? 0 : (int) slot.getPeriod());
		anim.bind(statTexts[index(side)], slot == null ? null : findUnit(side, slot.getId()), battle);
		return anim;
	}

	private static String valueText(boolean heal, long value) {
		// The sign comes only from heal, and the digits are those of the absolute value. With heal
		// false, both -125 and 125 give the minus tag followed by digit tags built with the btl_
		// prefix.
		return (heal ? "#btl_add#" : "#btl_minus#")
				+ ImageUtil.buildTagString(NumFormatter.splitDigits(Math.abs(value)), "btl_");
	}

	/**
	 * The frame animation of a skill over the side; its drawable is null when a frame image is
	 * missing.
	 */
	public final HeroSkillAnim buildSlideAnim(boolean side, ConfigRecord record) {
		// Passes !side to HeroSkillAnim and plays on the side's effect view at the side's centre.
		return new HeroSkillAnim(effects[index(side)], !side, null, centerOf(side), record);
	}

	/**
	 * The float over the side's centre, which also shows the hit unit's name, count and HP bar. It
	 * keeps rising and fading out whatever animation it is given, so it always ends.
	 */
	public final TimedAnim buildFloat(boolean side, Animation a, String text, ItemTemplate model, SlotTimer slot) {
		int i = index(side);
		Point p = centerOf(side);
		// The text rises from the side's centre to 60 dp above it.
		HpInfoAnim anim = new HpInfoAnim(addTransient(new TextView(context), p.x, p.y), BattleAnimFactory.fadeOutRise(),
				text, p.x, p.y - dp(60));
		anim.bind(side, countTexts[i], nameTexts[i], statTexts[i], infos[i],
				slot == null ? null : findUnit(side, slot.getId()), slot, model, battle);
		return anim;
	}

	/**
	 * The buff's float beside the side's centre, a row above the hit's, which also shows the unit's
	 * name, count and HP bar.
	 */
	public final TimedAnim buildBuff(boolean side, Animation a, String text, ItemTemplate model, SlotTimer slot) {
		int i = index(side);
		Point p = centerOf(side);
		// Its target is 84 dp above the centre, i.e. buildFloat's 60 dp plus one 24 dp row. Unlike
		// buildFloat, it uses the animation it is given.
		HpBarAnim anim = new HpBarAnim(addTransient(new TextView(context), p.x, p.y), a, text, p.x,
				p.y - dp(84), slot == null ? 0 : slot.getId());
		anim.bind(side, countTexts[i], nameTexts[i], statTexts[i], infos[i],
				slot == null ? null : findUnit(side, slot.getId()), slot, model, battle);
		return anim;
	}

	public final List buildDamageList(boolean side, List revives, List slots, boolean heal) {
		List list = new ArrayList();
		// Revives and slots are paired by index, and the shorter list sets how many are read.
		for (int i = 0; i < revives.size() && i < slots.size(); i++) {
			ReviveInfo revive = (ReviveInfo) revives.get(i);
			SlotTimer slot = (SlotTimer) slots.get(i);
			// A zero value gets no text but still uses up its row; e.g. values 30, 0, 12 give
			// texts on rows 0 and 2.
			if (revive.getTimestamp().longValue() == 0L)
				continue;
			list.add(buildText(side, BattleAnimFactory.fadeOutRise(), valueText(heal,
					revive.getTimestamp().longValue()), slot, i));
		}
		return list;
	}

	public final void setBarFrame(boolean side, long value, String name) {
		int i = index(side);
		nameTexts[i].setText(name);
		countTexts[i].setText("(" + value + ")");
		// The stat line reads count(total) from the battle, e.g. 120(300).
		statTexts[i].setText(battle.getCount(side) + "(" + battle.getTotal(side) + ")");
		ViewUtil.show(infos[i]);
	}

	public final void setHpBar(boolean side, long remaining, long duration) {
		int i = index(side);
		ViewUtil.show(hpBars[i]);
		// Shows the percent of duration left, with negatives clamped to 0; e.g. 250 of 1000 gives
		// 25. Multiplying by 100 before dividing keeps whole-percent precision in long arithmetic.
		// With duration 0 the bar is shown but keeps its old value.
		if (duration != 0L)
			hpBars[i].set((int) (100L * Math.max(remaining, 0L) / duration));
	}

	public final void clearBar(boolean side) {
		hpBars[index(side)].setVisibility(View.INVISIBLE);
	}

	/**
	 * Marks the acting unit of the side; every other living unit loses its mark.
	 */
	public final void setStance(boolean side, int id, boolean hasSysNotice) {
		LinearLayout bar = unitBars[index(side)];
		for (int i = 0; i < bar.getChildCount(); i++) {
			ViewGroup unit = (ViewGroup) bar.getChildAt(i);
			// Units tagged -1 by bindSlot are dead and keep no mark.
			if (Integer.valueOf(-1).equals(unit.getTag()))
				continue;
			// clearSide passes 0, which removes every living mark unless a unit has id 0.
			boolean selected = Integer.valueOf(id).equals(unit.getTag(R.id.role));
			unit.findViewById(R.id.selBg).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Shows level soldier images of the acting unit on its side; type is the unit's level table,
	 * which picks PointLayout's point set.
	 */
	public final TimedAnim buildValueAnim(boolean side, Animation a, Drawable image, int level, int type, boolean premium) {
		int i = index(side);
		soldierImages[i] = image;
		// The type is stored as a byte, so values outside -128..127 wrap; e.g. 300 becomes 44.
		soldierTypes[i] = (byte) type;
		return new ImageSpreadAnim(spreads[i], side, a, image, level, (byte) type, premium, spreadViews[i]);
	}

	/**
	 * The soldiers left on the hit side; they appear on the frame where the skill animation hits.
	 */
	public final List buildHeads(boolean side, int level) {
		int i = index(side);
		List list = new ArrayList();
		// Reuses the image and point set stored by this side's last buildValueAnim, played with
		// the scale-down animation.
		TimedAnim anim = new ImageSpreadAnim(spreads[i], side, BattleAnimFactory.scaleDown(), soldierImages[i], level,
				soldierTypes[i], false, spreadViews[i]);
		anim.markReady();
		list.add(anim);
		return list;
	}

	/**
	 * Like buildHeads, with the soldiers thrown back by the share of the hit in the unit's health.
	 */
	public final ArrayList buildDamage(boolean side, int before, int level, int remaining, int duration) {
		int i = index(side);
		ArrayList list = new ArrayList();
		TimedAnim anim = new ImageSpreadAnim(spreads[i], side,
				BattleAnimFactory.randomScatterNoGroup(side, before - level, Math.max(before, 1)),
				soldierImages[i], level, soldierTypes[i], false, spreadViews[i]);
		anim.markReady();
		list.add(anim);
		return list;
	}

	public final void applySlot(boolean side, SlotEntry entry, Drawable icon) {
		// Any icon with the same id is removed first, so applying a slot again replaces its icon
		// instead of adding a second one.
		removeBuffIcon(side, entry.id);
		ImageView iv = new ImageView(context);
		iv.setTag(Integer.valueOf(entry.id));
		iv.setImageDrawable(icon);
		buffBars[index(side)].addView(iv, new LinearLayout.LayoutParams(dp(24), dp(24)));
	}

	public final void removeBuffIcon(boolean side, int buffId) {
		// Found by the Integer tag set in applySlot; an id with no icon changes nothing.
		View v = buffBars[index(side)].findViewWithTag(Integer.valueOf(buffId));
		if (v != null)
			buffBars[index(side)].removeView(v);
	}

	/**
	 * buildSlide and buildSlideDown both move the side's spread layer, one with SlideAnim and the
	 * other with SlideSimpleAnim.
	 */
	public final TimedAnim buildSlide(boolean side, Animation a, int offset) {
		return new SlideAnim(side, spreads[index(side)], a, offset);
	}

	public final TimedAnim buildSlideDown(boolean side, Animation a, int offset) {
		return new SlideSimpleAnim(side, spreads[index(side)], a, offset);
	}

	public final List buildHeadList(boolean side, Animation a, int distance) {
		List list = new ArrayList();
		// The same SlideSimpleAnim as buildSlideDown, wrapped in a list.
		list.add(new SlideSimpleAnim(side, spreads[index(side)], a, distance));
		return list;
	}

	/**
	 * The soldiers of the side swing their weapons.
	 */
	public final ArrayList buildSkillList(boolean side, Animation a) {
		ArrayList list = new ArrayList();
		list.add(new TimedAnim(spreads[index(side)], a, false));
		return list;
	}

	/**
	 * Lays out the units of one side and names its heroes; info is the formation's badge, if any.
	 */
	public final void layoutSide(List slots, List items, boolean side, Badge info, RankList2 result) {
		int i = index(side);
		LinearLayout bar = unitBars[i];
		// The bar is emptied first, so findUnit below sees only units added in this call, and a
		// repeated slot id keeps its first unit.
		bar.removeAllViews();
		for (SlotTimer slot : (List<SlotTimer>) slots) {
			if (findUnit(side, slot.getId()) == null)
				bar.addView(buildUnit(side, slot), new LinearLayout.LayoutParams(dp(48), dp(48)));
		}
		StringBuilder heroes = new StringBuilder();
		if (items != null) {
			// Hero names join with spaces and the badge name goes last; trim drops the trailing
			// space, e.g. heroes A and B without a badge give "A B".
			for (HeroSlot hero : (List<HeroSlot>) items) {
				if (hero.getBaseInfo() != null)
					heroes.append(hero.getBaseInfo().getName()).append(' ');
			}
		}
		if (info != null)
			heroes.append(info.getName());
		heroTexts[i].setText(heroes.toString().trim());
	}

	public final void layoutRound(List slots, List items, boolean side) {
		layoutSide(slots, items, side, null, null);
	}

	public final void bindSlot(boolean side, SlotTimer slot) {
		// Refreshes an existing unit only; an id with no unit on the bar is ignored.
		ViewGroup unit = findUnit(side, slot.getId());
		if (unit != null)
			bindSlot(unit, slot);
	}

	/**
	 * Takes the soldiers and the acting marks off the side.
	 */
	public final void clearSide(boolean side) {
		int i = index(side);
		// Stops the layer's running animation before its contents are removed.
		spreads[i].clearAnimation();
		spreads[i].removeAllViews();
		setStance(side, 0, false);
	}

	/**
	 * The banner of the acting side; twice marks a skill that acts two times.
	 */
	public final TimedAnim buildMarker(boolean offense, boolean isProp, boolean twice) {
		Point p = centerOf(offense);
		// The banner sits 20 dp left of the side's centre and 90 dp above it; twice picks the
		// popping scale-fade over the plain one.
		TextView tv = (TextView) addTransient(new TextView(context), p.x - dp(20), p.y - dp(90));
		return new HelpAnim(tv, twice ? BattleAnimFactory.scaleFadeInPop() : BattleAnimFactory.scaleFadeIn(1f),
				null, null);
	}

	public final TimedAnim buildActAnim(Animation a, int actCount) {
		TextView tv = (TextView) addTransient(new TextView(context), 0, 0);
		tv.setTextColor(Color.WHITE);
		// E.g. actCount 3 shows 第3次行动.
		tv.setText("第" + actCount + "次行动");
		return new CenterAnim(tv, a);
	}

	public final List buildBoutAnim(boolean side, int sourceId, Animation a) {
		List list = new ArrayList();
		ViewGroup unit = findUnit(side, sourceId);
		// Falls back to the whole spread layer when the source id has no unit on the bar.
		list.add(new TimedAnim(unit != null ? unit : spreads[index(side)], a, false));
		return list;
	}

	/**
	 * Dims the screen for a skill; the pause that ends the skill lifts it again.
	 */
	public final TimedAnim buildMask(boolean side, Animation a) {
		// Clears the previous skill's icon and text so they do not show before buildSkillIcon and
		// buildSkillText set new ones.
		skillIcon.setImageDrawable(null);
		skillText.setText("");
		return new TimedAnim(mask, a, false);
	}

	public final TimedAnim buildSkillIcon(Animation a, Drawable icon, String name) {
		// The icon is set on the view at once, as well as being given to SkillIconAnim.
		skillIcon.setImageDrawable(icon);
		return new SkillIconAnim(skillIcon, a, icon, name);
	}

	public final TimedAnim buildSkillText(Animation a, String text) {
		return new TextSetAnimation(skillText, a, text);
	}

	public final TimedAnim buildFlash(Animation a) {
		return new TimedAnim(flash, a, true);
	}

	public final TimedAnim buildShake(Animation a) {
		return new TimedAnim(scene, a, false);
	}

	public final TimedAnim buildPause(Animation a) {
		return new HideAnim(scene, mask, a);
	}

	/**
	 * A pause of the animation's length.
	 */
	public final TimedAnim buildAnim(Animation a) {
		// buildEnd and buildHold below are identical to this method; all three run on the timer
		// view.
		return new TimedAnim(timer, a, false);
	}

	public final TimedAnim buildEnd(Animation a) {
		return new TimedAnim(timer, a, false);
	}

	public final TimedAnim buildHold(Animation a) {
		return new TimedAnim(timer, a, false);
	}

	/**
	 * The background of a side's skill banner.
	 */
	public final TimedAnim buildSideAnim(Animation a, boolean side) {
		View v = addTransient(new View(context), 0, 0);
		// A transient at the top left corner that carries the arm_battlefield_word drawable;
		// BackgroundAnim is told which side it belongs to.
		return new BackgroundAnim(side, v, a,
				GameContext.getResources().loadDrawableRes(R.drawable.arm_battlefield_word));
	}

	/**
	 * The name plate of a hero that joins a combo skill; position 0 to 2 stacks the plates.
	 */
	public final TimedAnim buildSkillSlot(Animation a, boolean side, int position, String name) {
		TextView tv = (TextView) addTransient(new TextView(context), 0, 0);
		tv.setTextColor(Color.WHITE);
		tv.setText(name);
		// Top padding stacks the plates 40 dp apart, e.g. position 2 starts 80 dp down.
		tv.setPadding(0, position * dp(40), 0, 0);
		return new ButtonBgAnim(side, tv, a, name,
				GameContext.getResources().loadDrawableRes(R.drawable.hero_ext_bg));
	}

	public final TimedAnim buildIconAnim(String text, Animation a, boolean side, Drawable icon) {
		ImageView iv = (ImageView) addTransient(new ImageView(context), 0, 0);
		iv.setImageDrawable(icon);
		Point p = centerOf(side);
		return new PointAnim(iv, a, p.x, p.y, 1);
	}

	public final List buildAnimDrawable(boolean side, Animation a, Drawable icon) {
		List list = new ArrayList();
		list.add(buildIconAnim("", a, side, icon));
		return list;
	}

	/**
	 * One line of the banner that sweeps across a side; row -1 to 4 sets its height.
	 */
	public final TimedAnim buildRow(Animation a, boolean repeat, boolean side, int row) {
		Point p = centerOf(side);
		// Each row step is 18 dp from the centre: row -1 sits 18 dp above it and row 4 sits 72 dp
		// below, always at x 0.
		ImageView iv = (ImageView) addTransient(new ImageView(context), 0, p.y + row * dp(18));
		iv.setImageDrawable(GameContext.getResources().loadDrawableRes(R.drawable.ph_line));
		return new TimedAnim(iv, a, repeat);
	}

	/**
	 * Ends the bout: removes the views of its animations and puts both sides back in place.
	 */
	public final void reset() {
		// Each transient's animation is cleared before the view leaves the scene, and the list is
		// emptied so the next bout starts with none.
		for (View v : (List<View>) transients) {
			v.clearAnimation();
			scene.removeView(v);
		}
		transients.clear();
		mask.clearAnimation();
		// The mask and flash are hidden, not removed, because they are fixed layers reused in
		// every bout.
		mask.setVisibility(View.INVISIBLE);
		flash.setVisibility(View.INVISIBLE);
		for (int i = 0; i < 2; i++) {
			spreads[i].clearAnimation();
			// Both spread layers go back to zero margins, undoing any margins set during the bout.
			ViewUtil.setFrameMargins(spreads[i], 0, 0, 0, 0, Gravity.TOP | Gravity.LEFT);
			((FrameLayout.LayoutParams) spreads[i].getLayoutParams()).leftMargin = 0;
			((FrameLayout.LayoutParams) spreads[i].getLayoutParams()).topMargin = 0;
			// PointLayout's cursor is restored for the attacker (true) and then for the defender
			// (false).
			PointLayout.restoreCursor(i == 0);
		}
	}

	/**
	 * Lays the scene out again after reset.
	 */
	public final void commit() {
		// requestLayout applies the margin changes made by reset, and invalidate redraws the
		// scene.
		scene.requestLayout();
		scene.invalidate();
	}
}
