/*
 * Shows a choice dialog with two buttons. The constructor hides the mode view, then shows, bolds
 * and labels both buttons and registers this class as their click listener. A click dismisses the
 * alert and opens either BountyRankDialog or RecommendRivalDialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class FiefSearchAlert extends ConfirmDialog implements View.OnClickListener {
    private Button famousButton, recommendRivalButton;

    public FiefSearchAlert() {
        super("", 0);
        resetCloseButton();
        ViewUtil.hide(contentView.findViewById(R.id.mode));
        famousButton =  (Button) contentView.findViewById(R.id.famousBtn);
        ViewUtil.show(famousButton);
        ViewUtil.setBoldText(famousButton);
        ViewUtil.setRichTextByName(famousButton, "");
        famousButton.setOnClickListener(this);
        recommendRivalButton = (Button) contentView.findViewById(R.id.recommendRivalBtn);
        ViewUtil.show(recommendRivalButton);
        ViewUtil.setBoldText(recommendRivalButton);
        ViewUtil.setRichTextByName(recommendRivalButton, "");
        recommendRivalButton.setOnClickListener(this);
    }

    @Override
    public View createContentView() {
        return GameContext.getActivity().inflateView(R.layout.alert_fief_search,
                dialogView, false);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference to the stored fields. Dismissing first closes this
        // alert before the next dialog lays itself out; a click on any other view does nothing.
        if (v == famousButton){//名人榜
            dismiss();
            new BountyRankDialog().onLayout();
        } else if (v == recommendRivalButton){//寻找对手
            dismiss();
            new RecommendRivalDialog().onLayout();
        }
    }
}
