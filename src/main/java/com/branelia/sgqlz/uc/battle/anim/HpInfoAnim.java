/*
 * A TimedAnim that places its view centered on (posX, posY), raised by 10 dp, and refreshes a
 * unit's info panel: name, count, HP text and a side-specific HP bar. bind must run before start,
 * because onStart reads the views and stats that bind stores. Values from source and item are
 * copied at bind time. A zero count switches the slot in root to the btl_die background and tags
 * root with -1.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.SlotTimer;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HpInfoAnim extends TimedAnim
{
  private String tag;
  private int posX;
  private int posY;
  private TextView countText;
  private TextView hpText;
  private boolean isAttacker;
  /**
   * Snapshots of the SlotTimer's remaining, duration and period. They keep their defaults (0, and
   * null for label) when bind gets a null source or item.
   */
  private long curHp;
  private long maxHp;
  private long count;
  private String label;
  private boolean flagged;
  private Army stats;
  private ViewGroup root;
  private LinearLayout infoLayout;
  private SlotTimer source;
  private TextView titleText;

  public HpInfoAnim(View view, Animation a, String tag, int x, int y)
  {
    super(view, a, true);
    this.posX = x;
    this.tag = tag;
    this.posY = y;
  }

  /**
   * Null source or item skips those copies, keeping whatever values were there before.
   */
  public final void bind(boolean isAttacker, TextView count, TextView name, TextView hp, LinearLayout info, ViewGroup root, SlotTimer source, ItemTemplate item, Army stats)
  {
    this.isAttacker = isAttacker;
    this.countText = count;
    this.hpText = hp;
    this.infoLayout = info;
    if (source != null) {
      this.curHp = source.getRemaining();
      this.maxHp = source.getDuration();
      this.count = source.getPeriod();
    }
    if (item != null) {
      this.label = item.getName();
      this.flagged = item.isPremium();
    }

    this.stats = stats;
    this.root = root;
    this.source = source;
    this.titleText = name;
  }

  @Override
  protected final void onStart() {
    // Uses the view's current size, so a view not yet laid out measures 0 and its top-left lands
    // on the point. Example: point (400, 300), a 100x40 view and density 2 give left 350 and top
    // 260.
    int width = this.view.getWidth();
    int height = this.view.getHeight();

    ViewUtil.setLeftMarginBottomLeft(this.view, this.posX - width / 2);
    ViewUtil.setTopMarginTopLeft(this.view, (int)(this.posY - height / 2 - 10.0F * GameContext.density));

    this.view.layout(this.posX - width / 2, (int)(this.posY - height / 2 - 10.0F * GameContext.density), this.posX - width / 2 + width, (int)(this.posY - height / 2 - 10.0F * GameContext.density) + height);

    if ((this.view instanceof TextView)) {
      ViewUtil.setRichTextByName(this.view, this.tag);
    }

    // titleText, countText, hpText, infoLayout and stats must be non-null by now. The count shows
    // as, for example, "(12)".
    this.titleText.setText(this.label);
    this.countText.setText("(" + this.count + ")");
    this.hpText.setText(this.stats.getHpText(this.isAttacker) + "(" + this.stats.getHpDetail(this.isAttacker) + ")");

    if (this.infoLayout.getVisibility() != View.VISIBLE) {
      this.infoLayout.setVisibility(View.VISIBLE);
    }
    if (this.root != null) {
      ViewUtil.setTextOfChild(this.root, R.id.cnt, NumFormatter.formatTenThousandFixed(this.count));

      // A zero count hides selBg, shows the state view, sets role's background to btl_die and tags
      // root with -1.
      if (0L == this.count) {
        ViewUtil.setInvisibleChild(this.root, R.id.selBg);
        View stateView = this.root.findViewById(R.id.state);
        ViewUtil.isInvisible(stateView);
        ViewUtil.show(stateView);
        ViewUtil.setBackgroundById(this.root, R.id.role, Integer.valueOf(R.drawable.btl_die));

        this.root.setTag(Integer.valueOf(-1));
      }
    }
    // maxHp of 0 skips the bar and the division. The attacker updates downAmyHP and the other side
    // upAmyHP. Example: curHp 350 of 1000 gives 35. The long multiply avoids int overflow, and a
    // negative curHp clamps to 0.
    if (this.maxHp != 0L) {
      ProgressBar hpBar = (ProgressBar)(this.isAttacker ? this.infoLayout.findViewById(R.id.downAmyHP) : this.infoLayout.findViewById(R.id.upAmyHP));

      if (this.curHp < 0L) {
        this.curHp = 0L;
      }
      hpBar.set((int)(100L * this.curHp / this.maxHp));
    }
  }

  @Override
  protected final void onFinish() {
    super.onFinish();
    // Empties the label text once the animation ends.
    if ((this.view instanceof TextView))
      ((TextView)this.view).setText("");
  }

  @Override
  protected final void playSound()
  {
    super.playSound();
  }
}
