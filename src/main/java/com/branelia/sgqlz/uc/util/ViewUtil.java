/*
 * Static helpers for the game's Android screens: changing visibility, setting backgrounds and text
 * from loosely typed values, and building row views for rewards, spoils, shop goods and heroes.
 * Most setters go through setBackgroundValue, which accepts an Integer resource id, a drawable
 * name, a Drawable or a Bitmap, or through setTextValue and setRichText; many of these return
 * quietly when given a null view or value. Rich text ends in appendRichText, which parses HTML and
 * turns #name# tokens into inline image spans. The row builders get layouts from the GameContext
 * controller, load icons with SizedBackgroundLoader, and use appendAlternating to spread the rows
 * over two columns.
 */
package com.branelia.sgqlz.uc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.message2.IntegerPair;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ArmyUnitFactory;
import com.branelia.sgqlz.uc.model.AttributeSet3;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.EffectRecord;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.ResourceEntry;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.SpoilData;
import com.branelia.sgqlz.uc.model.SpoilEntry;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.ui.ScrollWebView;
import com.branelia.sgqlz.uc.ui.dialog.HeroLevelUpDialog;
import com.branelia.sgqlz.uc.ui.dialog.MessageDialog;
import com.branelia.sgqlz.uc.ui.listener.HeroClickListener;

import java.util.List;

/**
 * Holds only static members. Layouts, drawables and resources all come from
 * GameContext.getController(), so that controller must be set up before any method here is called.
 */
public final class ViewUtil {
	public static byte CODE_A = 0;
	public static byte CODE_B = 1;
	public static byte CODE_C = 2;
	public static byte CODE_D = 3;

	/**
	 * Maps ASCII text to full-width forms. A space (32) becomes the ideographic space U+3000
	 * (12288), and every other char below 127 is shifted by 65248, so 'A' (65) becomes 65313,
	 * which is full-width A. Chars of 127 and above are copied unchanged.
	 */
	public static final String toFullWidth(String input) {
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 32) {
				c[i] = (char) 12288;
			} else if (c[i] < 127) {
				c[i] = (char) (c[i] + 65248);
			}
		}
		return new String(c);
	}

	/**
	 * Compares by identity (==), not equals, and returns the first matching slot or -1. A null v
	 * matches the first null slot.
	 */
	public static int indexOfView(View[] vs, View v) {
		for (int i = 0, n = vs.length; i < n; i++) {
			if (vs[i] == v)
				return i;
		}
		return -1;
	}

	public static void show(View v) {
		if (v != null) {
			v.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills up to four rows, attr1 to attr4, with resource type, icon, unit name and value, then
	 * fills the wood, material0 and material1 rows from levelCache. Rows past entries.size() are
	 * left untouched.
	 */
	public static void fillAttributes(View root, List<ResourceEntry> entries,
			LevelCache levelCache) {
		if (root == null || entries == null || levelCache == null)
			return;
		for (int i = 0; i < 4; i++) {
			if (i >= entries.size())
				break;
			// Row ids are found by name at run time, e.g. entry 0 maps to "attr1", so the layout
			// must declare ids attr1 to attr4.
			String id = "attr" + (i + 1);
			int resId = GameContext.getController().getResId(id, "");
			View line = root.findViewById(resId);
			if (line != null) {
				show(line);
				ResourceEntry re = entries.get(i);
				if (line == null || re == null)
					continue;
				// Types 1, 2, 3 and 6 take their icon and unit suffix from Reward2 for money,
				// currency, food and exploit. Types 4, 5 and 8 use fixed drawables and a blank
				// name. Any other type leaves the row visible but keeps its old contents.
				switch (re.getType()) {
				case 1:
					setBackgroundById(line, R.id.icon, Reward2.getIconRes(AttrType.ATTR_TYPE_MONEY.getValue()));
					setTextOfChild(line, R.id.name,
							Reward2.getUnitSuffix(AttrType.ATTR_TYPE_MONEY.getValue()) + "");
					setTextOfChild(line, R.id.value, re.getValue());
					break;
				case 2:
					setBackgroundById(line, R.id.icon, Reward2.getIconRes(AttrType.ATTR_TYPE_CURRENCY.getValue()));
					setTextOfChild(line, R.id.name,
							Reward2.getUnitSuffix(AttrType.ATTR_TYPE_CURRENCY.getValue()) + "");
					setTextOfChild(line, R.id.value, re.getValue());
					break;
				case 3:
					setBackgroundById(line, R.id.icon, Reward2.getIconRes(AttrType.ATTR_TYPE_FOOD.getValue()));
					setTextOfChild(line, R.id.name, Reward2.getUnitSuffix(AttrType.ATTR_TYPE_FOOD.getValue()) + "");
					setTextOfChild(line, R.id.value, re.getValue());
					break;
				case 4:
					setBackgroundById(line, R.id.icon, R.drawable.arm);
					setTextOfChild(line, R.id.name, "");
					setTextOfChild(line, R.id.value, re.getValue());
					break;
				case 5:
					setBackgroundById(line, R.id.icon, R.drawable.ren);
					setTextOfChild(line, R.id.name, "");
					setTextOfChild(line, R.id.value, re.getValue());
					break;
				case 6:
					setBackgroundById(line, R.id.icon, Reward2.getIconRes(AttrType.ATTR_TYPE_EXPLOIT.getValue()));
					setTextOfChild(line, R.id.name,
							Reward2.getUnitSuffix(AttrType.ATTR_TYPE_EXPLOIT.getValue()) + "");
					setTextOfChild(line, R.id.value, re.getValue());
					break;
				case 8:
					setBackgroundById(line, R.id.icon, R.drawable.hero_limit);
					setTextOfChild(line, R.id.name, "");
					setTextOfChild(line, R.id.value, re.getValue());
					break;
				default:
					break;
				}
			}
		}
		// The material block is optional, so layouts without materialGroup only get the attribute
		// rows. Amounts are shortened by NumFormatter.formatTenThousand.
		View materialGroup = root.findViewById(R.id.materialGroup);
		if (materialGroup != null) {
			show(materialGroup);
			View line = materialGroup.findViewById(R.id.woodLayout);
			fillStatRow(line, Reward2.getUnitTag(AttrType.ATTR_TYPE_WOOD.getValue()),
					Reward2.getUnitSuffix(AttrType.ATTR_TYPE_WOOD.getValue()) + "",
					NumFormatter.formatTenThousand(levelCache.getWood()));
			line = materialGroup.findViewById(R.id.ironLayout);
			fillStatRow(line, Reward2.getUnitTag(AttrType.ATTR_TYPE_MATERIAL_0.getValue()),
					Reward2.getUnitSuffix(AttrType.ATTR_TYPE_MATERIAL_0.getValue()) + "",
					NumFormatter.formatTenThousand(levelCache.getMaterial0()));
			line = materialGroup.findViewById(R.id.leatherLayout);
			fillStatRow(line, Reward2.getUnitTag(AttrType.ATTR_TYPE_MATERIAL_1.getValue()),
					Reward2.getUnitSuffix(AttrType.ATTR_TYPE_MATERIAL_1.getValue()) + "",
					NumFormatter.formatTenThousand(levelCache.getMaterial1()));
		}
	}

	/**
	 * One icon, name and value triple. Icon accepts any type that setBackgroundValue handles.
	 */
	private static void fillStatRow(View line, Object icon, String label, String value) {
		setBackgroundById(line, R.id.icon, icon);
		setTextOfChild(line, R.id.name, label);
		setTextOfChild(line, R.id.value, value);
	}

	public static void hide(View v) {
		if (v != null) {
			v.setVisibility(View.GONE);
		}
	}

	public static void setInvisible(View v) {
		if (v != null) {
			v.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Does nothing at all when drawable is null. The drawable is only checked, never applied. The
	 * animation is cleared first, so a running animation does not keep drawing the view after it
	 * is hidden.
	 */
	public static void hideAndClearBackground(View v, Drawable drawable) {
		if (drawable != null && v != null) {
			v.clearAnimation();
			hide(v);
			v.setBackgroundDrawable(null);
		}
	}

	/**
	 * Plays the window-open sound and then swaps the pair. Only v1's state decides the outcome: if
	 * v1 is INVISIBLE or GONE, v1 is shown and v2 is hidden, whatever v2 was.
	 */
	public static void toggleViews(View v1, View v2) {
		SoundEffects.playRaw(R.raw.sfx_window_open);
		boolean visibleV1 = v1.getVisibility() == View.VISIBLE;
		if (visibleV1) {
			v1.setVisibility(View.GONE);
			v2.setVisibility(View.VISIBLE);
		} else {
			v1.setVisibility(View.VISIBLE);
			v2.setVisibility(View.GONE);
		}
	}

	/**
	 * A null view counts as hidden. INVISIBLE does not count, because only GONE is checked.
	 */
	public static boolean isHidden(View v) {
		return v == null || v.getVisibility() == View.GONE;
	}

	public static boolean isInvisible(View v) {
		return v.getVisibility() == View.INVISIBLE;
	}

	public static boolean isVisible(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	/**
	 * An INVISIBLE view also becomes VISIBLE, so two calls do not restore INVISIBLE.
	 */
	public static void toggleVisibility(View v) {
		if (v.getVisibility() == View.VISIBLE) {
			v.setVisibility(View.GONE);
		} else {
			v.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The IconLoader is built only for its side effect of loading the player icon into R.id.icon
	 * at an 81 by 81 size times GameContext.scale. Gender is turned into a label through
	 * GameContext.GENDER_NAMES.
	 */
	public static void bindPlayerInfo(ArmyInfo armyInfo, View root) {
		new IconLoader(armyInfo, (View) root.findViewById(R.id.icon), GameContext.scale * 81, GameContext.scale * 81);
		setTextOfChild(root, R.id.name, armyInfo.getName());
		setTextOfChild(root, R.id.userID, armyInfo.getId());
		setTextOfChild(root, R.id.gender,
				GameContext.getLabel(armyInfo.getGender(), GameContext.GENDER_NAMES));
		setTextOfChild(root, R.id.age, armyInfo.getAge());
		setTextOfChild(root, R.id.birthday, armyInfo.getBirthday());
	}

	/**
	 * Reuses bindPlayerInfo through levelCache.toProto(), then sets one state icon for each of
	 * email, phone and id card: cha when the field is empty, gou when it is set.
	 */
	public static void bindUserProfile(LevelCache levelCache, View root) {
		bindPlayerInfo(levelCache.toProto(), root);
		setTextOfChild(root, R.id.sign, levelCache.getDescription());
		if (TextUtil.isEmpty(levelCache.getEmail())) {
			setBackgroundById(root.findViewById(R.id.emailLayout), 
					R.id.state, R.drawable.cha);
		} else {
			setBackgroundById(root.findViewById(R.id.emailLayout), 
					R.id.state, R.drawable.gou);
		}
		if (TextUtil.isEmpty(levelCache.getPhone())) {
			setBackgroundById(root.findViewById(R.id.phoneLayout), 
					R.id.state, R.drawable.cha);
		} else {
			setBackgroundById(root.findViewById(R.id.phoneLayout), 
					R.id.state, R.drawable.gou);
		}
		if (TextUtil.isEmpty(levelCache.getIdCard())) {
			setBackgroundById(root.findViewById(R.id.idCardLayout),
					R.id.state, R.drawable.cha);
		} else {
			setBackgroundById(root.findViewById(R.id.idCardLayout), 
					R.id.state, R.drawable.gou);
		}
	}

	/**
	 * Sizes v to its background's intrinsic size, shrinking it to fit inside maxWidth by maxHeight
	 * with the aspect ratio kept. Example: a 200x100 background with max 100x100 gives fitWidth
	 * 200, which is too wide, so height becomes 100*100/200 = 50 and the view is 100x50. A 50x200
	 * background gives 25x100.
	 */
	public static void fitBackgroundSize(View v, int maxWidth, int maxHeight) {
		if (v == null || v.getBackground() == null)
			return;
		int bgWidth = v.getBackground().getIntrinsicWidth();
		int bgHeight = v.getBackground().getIntrinsicHeight();
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (null == params) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (bgWidth > maxWidth || bgHeight > maxHeight) {
			// This divides by bgHeight. It is reached only when one side exceeds its max, so a
			// background with an intrinsic size of -1 (no size) falls to the else branch.
			int fitWidth = bgWidth * maxHeight / bgHeight;
			if (fitWidth > maxWidth) {
				maxHeight = bgHeight * maxWidth / bgWidth;
			} else {
				maxWidth = fitWidth;
			}
			params.width = maxWidth;
			params.height = maxHeight;
		} else {
			params.width = bgWidth;
			params.height = bgHeight;
		}
		v.setLayoutParams(params);
	}

	/**
	 * Sets the view to 70% of its background's intrinsic size, using integer division; e.g. 81x81
	 * becomes 56x56. The view must already have a background.
	 */
	public static void scaleBackgroundSize(View v) {
		int bgWidth = v.getBackground().getIntrinsicWidth();
		int bgHeight = v.getBackground().getIntrinsicHeight();
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (null == params) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		params.width = bgWidth * 70 / 100;
		params.height = bgHeight * 70 / 100;
		v.setLayoutParams(params);
	}

	/**
	 * Handles types in order: a non-zero Integer is a drawable resource, a String is a drawable
	 * name loaded through the controller, a Drawable is used as is, and a Bitmap is wrapped with
	 * the controller's Resources. An Integer 0 or an unknown type leaves the background unchanged.
	 */
	public static void setBackgroundValue(View v, Object v2) {
		if (v == null || v2 == null)
			return;
		if (v2 instanceof Integer && ((Integer) v2).intValue() != 0) {
			v.setBackgroundDrawable(GameContext.getController().loadDrawableRes(((Integer) v2).intValue()));
		}
		if (v2 instanceof String) {
			v.setBackgroundDrawable(GameContext.getController().loadDrawable((String) v2));
		}
		if (v2 instanceof Drawable) {
			v.setBackgroundDrawable((Drawable) v2);
		}
		if (v2 instanceof Bitmap) {
			v.setBackgroundDrawable(new BitmapDrawable(GameContext.getController().getResources(), (Bitmap) v2));
		}
	}

	/**
	 * Paint.setFlags replaces the whole flag set rather than adding to it. So this, setUnderline
	 * and clearPaintFlags each leave only their own flag on the paint.
	 */
	public static void setStrikeThrough(TextView v) {
		if (v != null && v.getPaint() != null) {
			v.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}

	public static void setUnderline(TextView v) {
		if (v != null && v.getPaint() != null) {
			v.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		}
	}

	/**
	 * Fake bold is kept on the view's paint, so it stays for any text set later until it is turned
	 * off.
	 */
	public static void setBoldText(TextView v) {
		if (v != null && v.getPaint() != null) {
			v.getPaint().setFakeBoldText(true);
		}
	}

	public static void clearPaintFlags(TextView v) {
		if (v != null && v.getPaint() != null) {
			v.getPaint().setFlags(0);
		}
	}

	/**
	 * The child lookup may return null, which setBackgroundValue ignores, so a missing id is a
	 * no-op.
	 */
	public static void setBackgroundById(View v, int id, Object v2) {
		if (v != null) {
			setBackgroundValue(v.findViewById(id), v2);
		}
	}

	/**
	 * Only String values are handled. They are loaded as a styled drawable with style argument 3,
	 * and any other type is ignored.
	 */
	public static void setBackgroundStyled(View v, Object v2) {
		if (v == null || v2 == null)
			return;
		if (v2 instanceof String) {
			v.setBackgroundDrawable(GameContext.getController().loadStyledDrawable((String) v2,
					3));
		}
	}

	/**
	 * Loads the drawable up front. A name that loads nothing passes null to setBackgroundValue,
	 * which leaves the background as it was.
	 */
	public static void setBackgroundByName(View v, String name) {
		View target = v;
		Object v2 = GameContext.getController().loadDrawable(name);
		setBackgroundValue(target, v2);
	}

	/**
	 * Puts the cursor after the last char, so typing continues at the end of the new text.
	 */
	public static void setTextAndSelectEnd(EditText v, String text) {
		if (v != null && text != null) {
			v.setText(text);
			v.setSelection(text.length());
		}
	}

	public static void setTextOfChild(View root, int id, Object value) {
		if (root != null) {
			View target = root.findViewById(id);
			setTextValue(target, value);
		}
	}

	/**
	 * Non-TextView targets are skipped silently. Any value that is not a String is shown with
	 * toString(), e.g. an Integer 5 becomes "5".
	 */
	public static void setTextValue(View root, Object value) {
		if (root == null || value == null || !(root instanceof TextView))
			return;
		TextView tv = (TextView) root;
		if (tv == null || value == null)
			return;
		if (value instanceof String) {
			tv.setText((String) value);
		} else {
			tv.setText(value.toString());
		}
	}

	public static void setColorById(View root, int id, int res) {
		if (root != null) {
			setTextColorRes(root.findViewById(id), res);
		}
	}

	/**
	 * res is a color resource id, not a color value. 0 is treated as "no color" and skipped.
	 */
	public static void setTextColorRes(View root, int res) {
		if (root != null && res != 0 && root instanceof TextView) {
			((TextView) root).setTextColor(GameContext.getController().getResources()
					.getColor(res));
		}
	}

	/**
	 * Pairs with disable: the gray filter and the enabled flag are always changed together, so
	 * views are not left gray but clickable.
	 */
	public static void enable(View v) {
		ImageUtil.clearFilter(v);
		v.setEnabled(true);
	}

	public static void disable(View v) {
		ImageUtil.applyGrayFilter(v);
		v.setEnabled(false);
	}

	/**
	 * v must sit in a FrameLayout, because the params are cast to FrameLayout.LayoutParams. A
	 * margin passed as 0 keeps the current margin, so a margin cannot be reset to zero through
	 * this method. Gravity is always overwritten.
	 */
	public static void setFrameMargins(View v, int leftMargin, int topMargin,
			int rightMargin, int bottomMargin, int gravity) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v
				.getLayoutParams();
		if (topMargin != 0) {
			layoutParams.topMargin = topMargin;
		}
		if (leftMargin != 0)
			layoutParams.leftMargin = leftMargin;
		if (rightMargin != 0)
			layoutParams.rightMargin = rightMargin;
		if (bottomMargin != 0)
			layoutParams.bottomMargin = bottomMargin;
		layoutParams.gravity = gravity;
		v.setLayoutParams(layoutParams);
	}

	/**
	 * Zeroes rightMargin so an old right offset does not push against the new bottom-left anchor.
	 */
	public static void setLeftMarginBottomLeft(View v, int leftMargin) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v
				.getLayoutParams();
		layoutParams.leftMargin = leftMargin;
		layoutParams.rightMargin = 0;
		layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		v.setLayoutParams(layoutParams);
	}

	/**
	 * Zeroes bottomMargin for the same reason, when anchoring top-left.
	 */
	public static void setTopMarginTopLeft(View v, int topMargin) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v
				.getLayoutParams();
		layoutParams.topMargin = topMargin;
		layoutParams.bottomMargin = 0;
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		v.setLayoutParams(layoutParams);
	}

	/**
	 * Skips removeAllViews when root is null or has no children.
	 */
	public static void clearChildren(ViewGroup root) {
		if (root == null || root.getChildCount() <= 0)
			return;
		root.removeAllViews();
	}

	/**
	 * Builds a line from common_item_line1. Here color is a color resource that is turned into a
	 * color string for the markup. Margins are in density units: 2 on top and 5 at the sides.
	 */
	public static View createItemLineView(ShowItem spoil, int color) {
		String colorText = GameContext.getController().getColorString(color);
		View v = GameContext.getController().getViewAt(R.layout.common_item_line1);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = (int) (GameContext.density * 2);
		layoutParams.leftMargin = (int) (GameContext.density * 5);
		layoutParams.rightMargin = (int) (GameContext.density * 5);
		v.setLayoutParams(layoutParams);

		new SizedBackgroundLoader(spoil.getIcon(), v.findViewById(R.id.itemIcon),
				GameConstants.iconWidth, GameConstants.iconHeight);

		TextView itemName = (TextView) v.findViewById(R.id.itemName);
		// With a description, the name reads as "desc + name: ", e.g. "Gold" "Coin" becomes
		// "GoldCoin: ".
		if (!TextUtil.isEmpty(spoil.getDesc())) {
			setRichTextByName(itemName, TextUtil.color(spoil.getDesc() + spoil.getName() + ": ", colorText));
		} else {
			setRichTextByName(itemName, TextUtil.color(spoil.getName(), colorText));
		}

		// Only non-negative totals go through formatTenThousandInt. Negative totals are shown raw.
		if (spoil.getTotal() >= 0) {
			setTextById(v, R.id.itemCount, TextUtil.color(NumFormatter.formatTenThousandInt
					(spoil.getTotal()) + "", colorText));
		} else {
			setTextById(v, R.id.itemCount, TextUtil.color(spoil.getTotal() + "",
					colorText));
		}
		return v;
	}

	/**
	 * tag lets the item's own tag string replace the color string for the name. desc puts the
	 * description before the name, separated by two spaces. The count is always shown in the color
	 * from the color resource.
	 */
	public static View createItemLineWithLabels(ShowItem spoil, int color,
			boolean tag, boolean desc) {
		String colorText = GameContext.getController().getColorString(color);
		View v = GameContext.getController().getViewAt(R.layout.common_item_line);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = (int) (GameContext.density * 2);
		layoutParams.leftMargin = (int) (GameContext.density * 2);
		layoutParams.rightMargin = (int) (GameContext.density * 2);
		v.setLayoutParams(layoutParams);

		new SizedBackgroundLoader(spoil.getIcon(), v.findViewById(R.id.itemIcon),
				GameConstants.iconWidth, GameConstants.iconHeight);

		TextView itemName = (TextView) v.findViewById(R.id.itemName);
		String nameColor = colorText;
		if (tag && !TextUtil.isEmpty(spoil.getTag()))
			nameColor = spoil.getTag();
		if (desc && !TextUtil.isEmpty(spoil.getDesc()))
			setRichTextByName(itemName, TextUtil.color(spoil.getDesc() + "  " + spoil.getName(), nameColor));
		else
			setRichTextByName(itemName, TextUtil.color(spoil.getName(), nameColor));
		if (spoil.getTotal() >= 0) {
			setTextById(v, R.id.itemCount, TextUtil.color(spoil.getTotal() + "",
					colorText));
		} else {
			setTextById(v, R.id.itemCount, TextUtil.color(spoil.getTotal() + "",
					colorText));
		}
		return v;
	}

	/**
	 * The label is set as plain text, but the value goes through rich text, so a value may hold
	 * markup or #name# image tokens.
	 */
	public static View createIconRow(String iconTag, String label, String value) {
		View line = GameContext.getController().getViewAt(R.layout.item_line);
		new SizedBackgroundLoader(iconTag, line.findViewById(R.id.itemIcon),
				GameConstants.iconWidth, GameConstants.iconHeight);
		setTextValue(line.findViewById(R.id.itemName), label);
		setRichText(line.findViewById(R.id.itemCount), value, false);
		return line;
	}

	/**
	 * Returns null when there is nothing to show, so callers must check before adding the result.
	 * Entries with a count of 0 or less are skipped and do not advance the column index.
	 */
	public static ViewGroup createSpoilView(SpoilData data, ViewGroup mergeParent) {
		if (data == null || ListUtil.isEmpty(data.getEntries())) {
			return null;
		}

		ViewGroup root = (ViewGroup) GameContext.getController().inflateView(
				R.layout.act_clear_spoil, mergeParent, false);
		// The act_clear_spoil layout is shared with createAwardView. Only the spoil view hides its
		// title frame.
		hideChild(root, R.id.titleFrame);

		ViewGroup line1 = (ViewGroup) root.findViewById(R.id.line1);
		ViewGroup line2 = (ViewGroup) root.findViewById(R.id.line2);
		int index = 0;
		for (SpoilEntry entry : data.getEntries()) {
			if (entry.getCount() <= 0)
				continue;

			ItemTemplate it = entry.getItem();
			View line = createIconRow(it.getIcon(), it.getName(), entry.getCount()
					+ "");

			index = appendAlternating(line1, line2, index, line);
		}

		return root;
	}

	/**
	 * Lists a reward's costs, attributes, heroes, goods and equipments as icon rows. One index
	 * runs through all five loops, so the rows keep alternating between the two columns across
	 * categories.
	 */
	public static ViewGroup createAwardView(Reward2 reward, int type, ViewGroup mergeParent) {
		if (reward == null) {
			return null;
		}

		ViewGroup root = (ViewGroup) GameContext.getController().inflateView(
				R.layout.act_clear_spoil, mergeParent, false);
		int resId = 0;
		// Type 1 selects pass_award and type 3 selects extra_award. Any other type leaves resId at
		// 0, which setBackgroundValue ignores, so the type badge keeps its layout background.
		switch (type) {
		case 1:
			resId = R.drawable.pass_award;
			break;
		case 3:
			resId = R.drawable.extra_award;
			break;
		default:
			break;
		}
		setBackgroundById(root, R.id.type, resId);

		ViewGroup line1 = (ViewGroup) root.findViewById(R.id.line1);
		ViewGroup line2 = (ViewGroup) root.findViewById(R.id.line2);
		int index = 0;
		View line;
		// In each pair, getCount holds the attribute type and getTotal holds the amount. Only
		// basic attributes and hero experience with a positive amount produce a row.
		for (IntegerPair genPair : reward.getData().getCosts()) {
			line = null;
			if (genPair.getTotal() > 0
					&& AttributeSet3.isBasicAttr(genPair.getCount())) {
				line = createIconRow(
						Reward2.getUnitTag(genPair.getCount()),
						Reward2.getUnitSuffix(genPair.getCount()),
						genPair.getTotal()
								+ "");
			} else if (genPair.getCount() == AttrType.ATTR_TYPE_HERO_EXP.value
					&& genPair.getTotal() > 0) {
				int exp = genPair.getTotal();
				int color = 0;
				// Hero experience is scaled by the secondary limit as a percent and shown in
				// k7_color12 when that limit is not 100. Example: amount 200 with limit 150 gives
				// 200*1.5 = 300, in color. With limit 100 the amount is shown plain.
				if (CacheManager.dictTable.getSecondaryLimit() != 100) {
					exp = (int) (exp * (CacheManager.dictTable.getSecondaryLimit() / 100f));
					color = R.color.k7_color12;
				}
				line = createIconRow("hero_exp.png", "", 
						color == 0 ? exp + "" 
								: TextUtil.colorByRes(exp + "", color));
			}
			if (line == null)
				continue;
			index = appendAlternating(line1, line2, index, line);
		}
		for (ItemInstance it : (List<ItemInstance>) reward.getAttributes()) {
			if (it.getAmount() <= 0)
				continue;
			SkillProperty sp = it.getTemplate();
			line = createIconRow(sp.getRmbText(), sp.getLabel(),
					it.getAmount() + "");
			index = appendAlternating(line1, line2, index, line);
		}
		// Hero and equipment rows have an empty count, because each one stands for a single unit.
		for (Building hp : (List<Building>) reward.getHeroes()) {
			BuildingProp heroProp = hp.getProp();
			line = createIconRow(heroProp.getIcon(), heroProp.getName(),
					"");
			index = appendAlternating(line1, line2, index, line);
		}
		for (LimitEntry le : (List<LimitEntry>) reward.getGoods()) {
			if (le.getCount() <= 0)
				continue;
			ItemTemplate it = le.getDetail();
			line = createIconRow(it.getIcon(), it.getName(), le.getCount() + "");
			index = appendAlternating(line1, line2, index, line);
		}
		for (Army2 armyProp : (List<Army2>) reward.getEquipments()) {
			BaseInfo bi = armyProp.getHeroProp();
			line = createIconRow(bi.getIcon(), bi.getName(), "");
			index = appendAlternating(line1, line2, index, line);
		}

		return root;
	}

	/**
	 * Even indices go to line1 and odd ones to line2, e.g. rows 0, 2, 4 go left and 1, 3 go right.
	 * The returned value is the index for the next row.
	 */
	public static int appendAlternating(ViewGroup line1, ViewGroup line2,
			int index, View line) {
		if (index % 2 == 0) {
			line1.addView(line);
		} else {
			line2.addView(line);
		}
		return index + 1;
	}

	/**
	 * Same as setTextById, except that inline images use the other ImageSpan alignment; see the
	 * flag in appendRichText.
	 */
	public static void setRichTextById(View root, int id,
			String str) {
		if (root != null) {
			View target = root.findViewById(id);
			setRichText(target, str, true);
		}
	}

	public static void setTextById(View root, int id, String str) {
		if (root != null) {
			View target = root.findViewById(id);
			setRichText(target, str, false);
		}
	}

	public static void setRichTextByName(View target, String str) {
		setRichText(target, str, false);
	}

	/**
	 * target must be a TextView, because it is cast without a check. The text is cleared first,
	 * because appendRichText only appends.
	 */
	public static void setRichText(View target, String str, boolean interactive) {
		if (target == null || str == null)
			return;
		final TextView textView = (TextView) target;
		textView.setText("");
		appendRichText(textView, str, interactive, 0, 0);
	}

	/**
	 * A string is shown as rich text; any other value (a drawable id, a name, a drawable) becomes
	 * the background.
	 */
	public static void setRichText(View target, Object value) {
		if (value instanceof String) {
			setRichText(target, (String) value, false);
		} else {
			setBackgroundValue(target, value);
		}
	}

	/**
	 * Goes through the Object overload, so a String value becomes text and any other value becomes
	 * the child's background.
	 */
	public static void setChildText(View root, int id, Object value) {
		if (root != null) {
			setRichText(root.findViewById(id), value);
		}
	}

	/**
	 * Like setRichText with the flag set, but width and height cap the size of the inline images;
	 * 0 for either one falls back to the default cap in appendRichText.
	 */
	public static void setSizedRichText(View target, String str, int width,
			int height) {
		if (target == null || str == null)
			return;
		final TextView textView = (TextView) target;
		textView.setText("");
		appendRichText(textView, str, true, width, height);
	}

	// Appends HTML text in which #name# tokens become inline images;
	// a leading '!' in the token leaves the image at its own size.
	private static void appendRichText(TextView target, String str,
			boolean interactive, int width, int height) {
		// Scans for pairs of '#'. Text between tokens collects in text and is flushed through
		// Html.fromHtml just before each image span, so the spans are never passed through the
		// HTML parser.
		if (target == null || str == null)
			return;
		StringBuilder sb = new StringBuilder(str);
		StringBuilder text = new StringBuilder();
		int startPos;
		int endPos;
		int i;
		while (true) {
			startPos = sb.indexOf("#");
			// A '#' right after color=' starts an HTML color value, e.g. color='#ff0000', not an
			// image token. It is copied into text as it is and scanning goes on past it.
			if (startPos > 7 && "color='"
					.equals(sb.substring(startPos - 7, startPos))) {

				text.append(sb.substring(0, startPos + 1));
				sb.delete(0, startPos + 1);
			} else {
				if (startPos != -1) {
					endPos = sb.indexOf("#", startPos + 1);
				} else {
					endPos = -1;
				}
				// An unmatched '#' ends the scan, and the rest of the input, '#' included, is
				// appended as HTML.
				if (startPos == -1 || endPos == -1) {
					break;
				}
				text.append(sb.substring(0, startPos));
				String key = sb.substring(startPos + 1, endPos);
				boolean keepsize = true;
				if (key.length() > 0 && key.charAt(0) == '!') {
					keepsize = false;
					key = key.substring(1, key.length());
				}
				// The span text is the token itself, so the image replaces "#key#" in the
				// TextView; the '!' is not part of it.
				str = "#" + key + "#";
				Drawable d = GameContext.getController().loadDrawable(key);
				// When no drawable loads, the token is dropped from the output. The text before it
				// stays buffered and is flushed with the next image or at the end.
				if (d != null) {
					int w = d.getIntrinsicWidth();
					int h = d.getIntrinsicHeight();
					if (keepsize) {
						// Fits the image into width by height with its aspect ratio kept, then
						// scales by GameContext.scale. Example: a 100x50 image with a 40x40 box
						// gives newW 80, which is too wide, so height becomes 50*40/100 = 20, and
						// the bounds are 40 by 20 times scale.
						if (width > 0 && height > 0) {
							if (w > width || h > height) {
								int newW = w * height / h;
								if (newW > width) {
									height = h * width / w;
								} else {
									width = newW;
								}
							}
							w = (int) (width * GameContext.scale);
							h = (int) (height * GameContext.scale);
						} else {
							// With no box given, images wider than 60*scale are shrunk to 40*scale
							// wide. Example at scale 1: 80x60 becomes 40x30. Narrower images keep
							// their intrinsic size.
							if (w > 60 * GameContext.scale) {
								h = (int) (h * (40 * GameContext.scale) / w);
								w = (int) (40 * GameContext.scale);
							}
						}
					}
					d.setBounds(0, 0, w, h);
					// ImageSpan alignment: 1 is ALIGN_BASELINE when the flag is set, and 0 is
					// ALIGN_BOTTOM otherwise.
					i = 0;
					if (interactive) {
						i = 1;
					}
					ImageSpan span = new ImageSpan(d, i);
					SpannableString ss = new SpannableString(str);
					ss.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					target.append(Html.fromHtml(text.toString()));
					target.append(ss);
					text.delete(0, text.length());
				}
				// Removes everything up to and including the closing '#', so the next indexOf
				// starts after this token.
				sb.delete(0, endPos + 1);
			}
		}
		// Flushes the buffered text together with the tail that has no tokens left.
		target.append(Html.fromHtml(text.append(sb.toString()).toString()));
	}

	/**
	 * Unlike setBoldText, the value is set first. Bold is applied only when the target really is a
	 * TextView.
	 */
	public static void setBoldValue(View root, Object value) {
		if (root == null || value == null)
			return;
		setTextValue(root, value);
		if (root instanceof TextView) {
			((TextView) root).getPaint().setFakeBoldText(true);
		}
	}

	public static void setBoldRichText(View root, String str) {
		setRichText(root, str, true);
		if (root instanceof TextView) {
			((TextView) root).getPaint().setFakeBoldText(true);
		}
	}

	/**
	 * Fixed look for shop rows: text in color5 and shopitem_bg1 behind shopitem_layout, with the
	 * same margins as createItemLineView.
	 */
	public static View createShopItemView(ShowItem spoil) {
		String colorText = GameContext.getController().getColorString(R.color.color5);
		View v = GameContext.getController().getViewAt(R.layout.common_item_line);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = (int) (GameContext.density * 2);
		layoutParams.leftMargin = (int) (GameContext.density * 5);
		layoutParams.rightMargin = (int) (GameContext.density * 5);
		v.setLayoutParams(layoutParams);

		new SizedBackgroundLoader(spoil.getIcon(), v.findViewById(R.id.itemIcon),
				GameConstants.iconWidth, GameConstants.iconHeight);

		Integer bgint = R.drawable.shopitem_bg1;
		TextView itemName = (TextView) v.findViewById(R.id.itemName);
		setBackgroundValue(v.findViewById(R.id.shopitem_layout), bgint);
		setRichTextByName(itemName, TextUtil.color(spoil.getName(), colorText));
		if (spoil.getTotal() >= 0) {
			setTextById(v, R.id.itemCount, TextUtil.color(spoil.getTotal() + "",
					colorText));
		} else {
			setTextById(v, R.id.itemCount, TextUtil.color(spoil.getTotal() + "",
					colorText));
		}
		return v;
	}

	/**
	 * Here color is a color value passed straight to setTextColor, not a resource id as in
	 * createItemLineView. Name and count text sizes are 10 times GameContext.scale.
	 */
	public static View createColoredItemLineView(ShowItem spoil, int color) {
		View v = GameContext.getController().getViewAt(R.layout.common_item_line);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = (int) (GameContext.density * 2);
		layoutParams.leftMargin = (int) (GameContext.density * 2);
		layoutParams.rightMargin = (int) (GameContext.density * 2);
		v.setLayoutParams(layoutParams);

		new SizedBackgroundLoader(spoil.getIcon(), v.findViewById(R.id.itemIcon),
				GameConstants.iconWidth, GameConstants.iconHeight);

		TextView itemName = (TextView) v.findViewById(R.id.itemName);
		setTextValue(itemName, spoil.getName());
		itemName.setTextColor(color);
		itemName.setTextSize(GameContext.scale * 10);
		TextView itemCount = (TextView) v.findViewById(R.id.itemCount);
		if (spoil.getTotal() >= 0) {
			setTextOfChild(v, R.id.itemCount, spoil.getTotal() + "");
		} else {
			// The Integer is shown with toString(), so a negative total looks the same as in the
			// String branch.
			setTextOfChild(v, R.id.itemCount, Integer.valueOf(spoil.getTotal()));
		}
		itemCount.setTextColor(color);
		itemCount.setTextSize(GameContext.scale * 10);
		return v;
	}

	public static TextView createBattleLogTextView() {
		TextView btv = (TextView) GameContext.getController().getViewAt(R.layout.battle_log_txt);
		btv.setGravity(Gravity.CENTER_HORIZONTAL);
		return btv;
	}

	/**
	 * Icon size is 20 by 20 times GameContext.scale. The ImageView is added with the parent's
	 * default layout params.
	 */
	public static void addImageView(ViewGroup viewGroup, String icon) {
		ImageView iv = new ImageView(GameContext.getController().getContext());
		new SizedBackgroundLoader(icon, iv, 20 * GameContext.scale,
				20 * GameContext.scale);
		viewGroup.addView(iv);
	}

	/**
	 * Both factories share configureWebView, so the plain and scrolling web views behave the same.
	 */
	public static WebView createWebView(Context context) {
		WebView webView = new WebView(context);
		configureWebView(webView);
		return webView;
	}

	public static WebView createScrollWebView(Context context) {
		ScrollWebView webView = new ScrollWebView(context);
		configureWebView(webView);
		return webView;
	}

	/**
	 * Unlike hideChild, root must not be null here. The same holds for setInvisibleChild.
	 */
	public static void showChild(View root, int id) {
		View target = root.findViewById(id);
		if (target != null) {
			target.setVisibility(View.VISIBLE);
		}
	}

	public static void hideChild(View root, int id) {
		if (root != null) {
			View target = root.findViewById(id);
			if (target != null) {
				target.setVisibility(View.GONE);
			}
		}
	}

	public static void setInvisibleChild(View root, int id) {
		View target = root.findViewById(id);
		if (target != null) {
			target.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns "" rather than null when root or the child is missing or the child is not a
	 * TextView. Otherwise it returns the trimmed text.
	 */
	public static String getTextOf(View root, int id) {
		if (root == null)
			return "";
		root = root.findViewById(id);
		if (root == null)
			return "";
		if (!(root instanceof TextView))
			return "";
		return ((TextView) root).getText().toString().trim();
	}

	/**
	 * Adds one star image per star to bestRecord, each with a 5dp left margin. Existing children
	 * are not removed first. When stars is 0 or less, bestRecord's visibility is left as it was.
	 */
	public static void showBestRecordStars(ViewGroup root, int stars) {
		if (stars > 0) {
			ViewGroup bestRecord = (ViewGroup) root.findViewById(R.id.bestRecord);
			show(bestRecord);

			for (int i = 0; i < stars; i++) {
				ImageView star = new ImageView(GameContext.getController().getContext());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = (int) (5 * GameContext.density);
				star.setLayoutParams(lp);
				setBackgroundValue(star, "campaign_best_score.png");
				bestRecord.addView(star);
			}
		}
	}

	/**
	 * Shows description in a MessageDialog with an empty subtitle, and a RefreshListener handles
	 * closing the dialog.
	 */
	public static void showDialog(String title, String description) {

		new MessageDialog(title, 0).setSubTitle("").show(description, new RefreshListener());
	}

	/**
	 * JavaScript and automatic image loading are on, pages are never taken from cache
	 * (LOAD_NO_CACHE), zoom comes with built-in controls, and both scrollbars are hidden.
	 */
	private static void configureWebView(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
	}

	/**
	 * Shows at most one dialog per call. It picks the first effect that belongs to the current
	 * user, targets a member of this army, has a non-zero state and has not been shown yet.
	 */
	public static void showPendingDialog(Army army) {
		if (army == null)
			return;
		List<EffectRecord> effects = army.getEffects();
		if (ListUtil.isEmpty(effects))
			return;
		for (EffectRecord effect : effects) {
			if (SessionData.user.getUserId() != effect.getUserId())
				continue;
			if (-1 == army.indexOf(effect.getTargetId()))
				continue;
			if (effect.getState() == 0)
				continue;
			if (effect.isShown())
				continue;
			// The effect is marked before the dialog plays, so a second call does not show the
			// same evolution again.
			effect.markShown();
			new HeroLevelUpDialog(effect, army).playEvolve();
			break;
		}
	}

	/**
	 * Looks at no more than the first seven entries and adds icons only for bound ones, so fewer
	 * than seven icons may appear.
	 */
	public static void showTopItems(List<SkillBinding> troops,
			ViewGroup viewGroup) {
		if (!ListUtil.isEmpty(troops)) {
			for (int i = 0; i < troops.size(); i++) {
				if (i >= 7)
					break;
				SkillBinding it = troops.get(i);
				if (it.isBound()) {
					addImageView(viewGroup, it.getBadge().getIconName());
				}
			}
		}
	}

	/**
	 * The arrays run in parallel by button index. bgIds[0] is the normal background and bgIds[1]
	 * the selected one. An index outside the range leaves every button unselected.
	 */
	public static void setSelectedButton(ImageButton[] buttons, int[] btnIds,
			int[] selectedBtnIds, int[] bgIds, int index) {
		for (int i = 0; i < buttons.length; i++) {
			if (i == index) {
				buttons[i].setBackgroundResource(bgIds[1]);
				buttons[i].setImageResource(selectedBtnIds[i]);
			} else {
				buttons[i].setBackgroundResource(bgIds[0]);
				buttons[i].setImageResource(btnIds[i]);
			}
			buttons[i].invalidate();
		}
	}
	
	/**
	 * Does nothing unless a hero with a non-zero id is present, so a card left from an earlier
	 * bind keeps its old contents. view gets the hero fields and a click listener, while root gets
	 * the owner and troop labels.
	 */
	public static void bindHeroCard(View root, View view, ArmyUnitFactory armyUnitFactory, ArmyInfo ai) {
		if (armyUnitFactory != null && armyUnitFactory.getHero() != null 
				&& armyUnitFactory.getHero().getHeroId() != 0) {
			ViewUtil.show(view);
			EquipViewUtil.bindHeroIcon(view, armyUnitFactory);
			ViewUtil.setTextById(view, R.id.heroTypeName, armyUnitFactory.getHero()
					.getTalentName());
			ViewUtil.setTextById(view, R.id.heroName, TextUtil.color(
					armyUnitFactory.getHero().getHeroProp().getName(),
					com.branelia.sgqlz.uc.model.HeroQuality.getColorRes(armyUnitFactory.getHero().getQuality())));
			ViewUtil.setTextOfChild(view, R.id.heroLv, armyUnitFactory.getHero().getLevel() + "");
			// The ArmyInfo is stored as the view tag so other code can get the card's owner later;
			// it may be null.
			view.setTag(ai);
			view.setOnClickListener(new HeroClickListener(armyUnitFactory.getHero()));

			if (ai == null) {
				ViewUtil.setTextById(root, R.id.masterName, "");
			} else {
				// The owner name stays blank when ai is null or is the current user's own role, so
				// only other players' names are shown.
				if (SessionData.user.getRoleId() == ai.getId()) {
					ViewUtil.setTextById(root, R.id.masterName, "");
				} else {
					ViewUtil.setTextById(root, R.id.masterName, ai.getName());
				}
			}
			ViewUtil.setTextById(root, R.id.troopType, "");
		}
	}
}
