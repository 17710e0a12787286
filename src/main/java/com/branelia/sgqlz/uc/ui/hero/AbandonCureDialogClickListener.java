/*
 * Click handler that asks the player to confirm emptying the hospital of its wounded soldiers. It
 * shows the same dialog as AbandonCureClickListener but passes its own confirm callback.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;

final class AbandonCureDialogClickListener implements View.OnClickListener {
    final HospitalPanel hospital;

    AbandonCureDialogClickListener(HospitalPanel hospital) {
        this.hospital = hospital;
    }

    @Override
    public final void onClick(View view) {
        this.hospital.controller.showConfirm("放弃治疗", 0, TextUtil.toColored("确定要放弃医馆中的伤兵吗？", R.color.color8), TextUtil
                .toColored("（放弃后将清空医馆）", R.color.color24), new AbandonCureDialogConfirmListener(this));
    }
}
