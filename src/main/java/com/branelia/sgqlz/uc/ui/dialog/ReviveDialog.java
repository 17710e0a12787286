/*
 * Dialog for choosing how many units to revive, up to maxCount. It shows the cost as the count
 * changes and submits it on OK. The text watcher only clamps the text and updates the cost
 * display. currentAmount is set by the editor action and by the OK click. Every cost comes from
 * calcCost, which adds up the rounded-up revive rate of each fief-list entry whose id matches the
 * arm. onLayout must run before any listener fires, since it looks up the widgets they use.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

public final class ReviveDialog extends ConfirmDialog
        implements TextWatcher, android.view.View.OnClickListener,
        android.view.View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Its level selects the revive rate in calcCost.
     */
    BuildingProp bossInfo;
    ItemTemplate armInfo;
    /**
     * Upper bound for the count; the field is clamped to it, and it is also the starting amount.
     */
    private int        maxCount;

    // amount last confirmed in the editor
    int currentAmount;

    // ---- widget fields ----
    private Button       okBtn;
    private Button       closeBtn;
    private TextView     armNameText;
    private TextView     armCountText;
    private TextView     armPriceText;
    private TextView     costText;
    EditText amountEdit;
    private ViewGroup    iconGroup;

    public ReviveDialog(BuildingProp bossInfo, ItemTemplate armInfo, int maxCount) {
        super("");
        this.bossInfo = bossInfo;
        this.armInfo  = armInfo;
        this.maxCount = maxCount;
        // Starts at the maximum, matching the text onLayout puts in the editor.
        this.currentAmount = maxCount;
    }

    @Override
    protected final View createContentView() {
        return ViewInflater.getViewAt(R.layout.alert_revivedboss);
    }

    @Override
    public final void onLayout() {
        super.onLayout();

        // ---- find widgets ----
        armNameText  = (TextView) contentView.findViewById(R.id.armname);
        armCountText = (TextView) contentView.findViewById(R.id.armcount);
        armPriceText = (TextView) contentView.findViewById(R.id.armprice);
        costText     = (TextView) contentView.findViewById(R.id.cost);
        amountEdit   = (EditText)  contentView.findViewById(R.id.amount);
        okBtn        = (Button)   contentView.findViewById(R.id.okBtn);
        closeBtn     = (Button)   contentView.findViewById(R.id.closeBtn);

        iconGroup = (ViewGroup) contentView.findViewById(R.id.iconGroup);

        // register listeners
        amountEdit.addTextChangedListener(this);
        amountEdit.setOnEditorActionListener(this);
        amountEdit.setOnFocusChangeListener(this);

        // ---- fill texts ----
        ItemTemplate armData = armInfo;
        new SizedBackgroundLoader(
            armData.getIcon(),
            iconGroup.findViewById(R.id.icon),
            80.0f * GameContext.density, 80.0f * GameContext.density);
        iconGroup.setOnClickListener(new OpenDetailClickListener(this, armData));

        ViewUtil.setTextValue(armNameText,   armData.getName());
        ViewUtil.setTextValue(armCountText,  String.valueOf(maxCount));
        // Price and cost both start at the cost of the full maxCount, the same value the editor
        // shows.
        ViewUtil.setRichTextByName(armPriceText, String.valueOf(calcCost(maxCount)));
        ViewUtil.setTextValue(amountEdit,    String.valueOf(maxCount));
        ViewUtil.setRichTextByName(costText,     String.valueOf(calcCost(maxCount)));

        // ---- buttons ----
        ViewUtil.show(okBtn);
        okBtn.setOnClickListener(this);
        ViewUtil.show(closeBtn);
        closeBtn.setOnClickListener(this);
    }

    // ---- View.OnClickListener ----

    @Override
    public final void onClick(View v) {
        if (v == okBtn) {
            dismiss();
            String text = amountEdit.getText().toString();
            int amt = TextUtil.toInt(text);
            // the typed count, also when the keyboard's done was not tapped
            currentAmount = amt;
            // The cost is recomputed from the submitted amount rather than read from costText; 20
            // units submit calcCost(20).
            int cost = calcCost(amt);
            new SubmitRequestTask(this, cost).onComplete();
        }
        else if (v == closeBtn) {
            dismiss();
        }
    }

    // ---- TextWatcher ----

    @Override
    public final void afterTextChanged(Editable s) {
        // Empty or non-numeric text shows cost 0. Above maxCount, the text is replaced by
        // maxCount: with maxCount 50, typing 70 leaves 50 and shows the cost of 50.
        String text = amountEdit.getText().toString().trim();
        if (text.length() > 0) {
            if (TextUtil.isNumeric(text)) {
                int amt = Integer.valueOf(text).intValue();
                if (amt > maxCount) {
                    // Setting the text fires this watcher again; that pass sees maxCount, which is
                    // not above the limit, so it stops there.
                    ViewUtil.setTextAndSelectEnd(amountEdit, String.valueOf(maxCount));
                    ViewUtil.setTextValue(costText, calcCost(maxCount));
                } else {
                    ViewUtil.setTextValue(costText, calcCost(amt));
                }
            } else {
                ViewUtil.setTextValue(costText, "0");
            }
        } else {
            ViewUtil.setTextValue(costText, "0");
        }
    }

    @Override public final void beforeTextChanged(CharSequence src, int pos, int n, int after) { /* no-op */ }
    @Override public final void onTextChanged(CharSequence src, int pos, int before, int count) { /* no-op */ }

    // ---- OnEditorActionListener ----

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String text = amountEdit.getText().toString().trim();
        if (text.length() == 0) {
            // Empty text falls back to the full amount: with maxCount 50, it puts 50 back in the
            // field and sets currentAmount to 50.
            int amt = maxCount;
            currentAmount = amt;
            ViewUtil.setTextAndSelectEnd(amountEdit, String.valueOf(maxCount));
            ViewUtil.setTextValue(costText, calcCost(amt));
        } else {
            int amt = Integer.valueOf(text).intValue();
            if (amt > maxCount) {
                currentAmount = maxCount;
                ViewUtil.setTextAndSelectEnd(amountEdit, String.valueOf(maxCount));
                ViewUtil.setTextValue(costText, calcCost(maxCount));
            } else {
                int amt2 = amt;
                ViewUtil.setTextValue(costText, calcCost(amt2));
                currentAmount = amt2;
            }
        }
        // Returning false leaves the action to the editor's default handling as well.
        return false;
    }

    // ---- OnFocusChangeListener ----

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Selecting everything lets typing replace the whole number; ShowKeyboardRunnable is
            // posted to run 100 ms later.
            amountEdit.requestFocus();
            amountEdit.selectAll();
            amountEdit.postDelayed(new ShowKeyboardRunnable(this), 100L);
        }
    }

    // ---- calc cost ----

    // Sums the rounded-up cost over all entries matching the arm.
    private int calcCost(int amount) {
        // Starts at 0, so an empty fief list or no matching entry gives a cost of 0.
        int total = 0;

        if (!ListUtil.isEmpty(SessionData.fiefList.getItems())) {
            for (LimitEntry t : (List<LimitEntry>) SessionData.fiefList.getItems()) {
                // Each matching entry is rounded up on its own. Rates 2.3 and 1.1 add 3 + 2 = 5,
                // not ceil(3.4) = 4.
                if (t.getId() == armInfo.getId()) {
                    float a = CacheManager.manorReviveTable.getReviveRate(bossInfo.getLevel(), t, amount);
                    int c = (int)FloatMath.ceil(a);
                    total += c;
                }
            }
        }

        return total;
    }
}
