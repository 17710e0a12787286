package com.branelia.sgqlz.uc.ui.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Base for animated alerts: the subject, name, light effect and knives are
 * animated in one after another above a reward panel.
 */
public abstract class AlertDialogBase extends BaseDialog
        implements DialogInterface.OnClickListener, DialogInterface.OnKeyListener {
    protected ViewGroup root;
    protected View subjectView;
    protected View lightView;
    protected View nameView;
    protected View knifeLeftView;
    protected View knifeRightView;
    protected View knifeShadowLeftView;
    protected View knifeShadowRightView;
    protected ViewGroup rewardLayout;
    protected boolean closed;

    public AlertDialogBase(boolean cancelable) {
        super(cancelable);
        root = (ViewGroup) GameContext.getViewInflater().getViewAt(R.layout.alert_animation);
        root.requestLayout();
        super.setContentView(root);
        dialog.setOnDismissListener(null);
        dialog.setOnKeyListener(this);

        subjectView = root.findViewById(R.id.subject);
        lightView = root.findViewById(R.id.lightEffect);
        nameView = root.findViewById(R.id.name);
        knifeLeftView = root.findViewById(R.id.knifeLeft);
        knifeRightView = root.findViewById(R.id.knifeRight);
        knifeShadowLeftView = root.findViewById(R.id.knifeShadowLeft);
        knifeShadowRightView = root.findViewById(R.id.knifeShadowRight);
        rewardLayout = (ViewGroup) root.findViewById(R.id.rewardLayout);

        ViewUtil.setBackgroundByName(subjectView, "subject");
        // A title resource id of 0 or less means no title image.
        if (getTitleResId() > 0) {
            ViewUtil.setBackgroundValue(nameView, Integer.valueOf(getTitleResId()));
        }
        ViewUtil.setBackgroundValue(rewardLayout, Integer.valueOf(R.drawable.alert_common_bg));
    }

    /** Builds a text line with a label in color13 and a value in color19. */
    protected static TextView createColoredText(String a, String b) {
        TextView t = ViewUtil.createBattleLogTextView();
        String sa = TextUtil.colorText(a + "", R.color.color13);
        String sb = TextUtil.colorText(b, R.color.color19);
        ViewUtil.setRichTextByName(t, sa + sb);
        return t;
    }

    /** Builds a text line with a label in color13 and two numbers in color19. */
    protected static TextView createColoredText(String a, int n, int resId2) {
        TextView t = ViewUtil.createBattleLogTextView();
        String sa = TextUtil.colorText(a + "", R.color.color13);
        String sb = TextUtil.colorText(n + "" + resId2, R.color.color19);
        ViewUtil.setRichTextByName(t, sa + sb);
        return t;
    }

    /** Adds a centered line with two numbers to the given layout. */
    protected final void addLogLine(ViewGroup layout, int a, int b) {
        TextView t = (TextView) ViewInflater.getViewAt(R.layout.battle_log_txt);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        String sa = TextUtil.colorText("", R.color.color13);
        String sb = TextUtil.colorText("" + a + "" + b, R.color.color19);
        ViewUtil.setRichTextByName(t, sa + sb);
        layout.addView(t);
    }

    /** The view to put into the reward panel, or null. */
    protected abstract View getContentView();

    /** Fills the reward panel, shows the window and starts the chain of animations. */
    protected final void showContent() {
        View contentView = getContentView();
        if (contentView != null) {
            rewardLayout.addView(contentView);
        }
        if (super.closeOnTouch) {
            root.setOnClickListener(new AlertCloseListener(this));
        }
        dialog.setOnCancelListener(null);
        super.show();
        Animation arWin = BattleAnimFactory.idleTranslateTimed(100);
        this.root.startAnimation(arWin);
        this.rewardLayout.setVisibility(View.VISIBLE);
        arWin.setAnimationListener(new AlertFadeInListener(this));
    }

    /** Resource id of the title image, or 0 or less for none. */
    protected abstract int getTitleResId();

    @Override
    public void show() {
        super.show();
        closed = true;
    }

    @Override
    public final void onBackPressed() {
        closed = true;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        closed = true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
        closed = true;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closed = true;
        }
        return false;
    }
}
