/*
 * Reveals the download frame and shows download progress on its percent label. onProgress records
 * the latest value. A click opens InstallDialog only once that value is 100, so earlier clicks do
 * nothing. Errors are ignored.
 */
package com.branelia.ui;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.UpdateListener;
import com.branelia.sgqlz.uc.ui.dialog.InstallDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class DownloadButton implements View.OnClickListener, UpdateListener {
    private View percentView;
    private int progress;

    public DownloadButton(ViewGroup parent) {
        View v = parent.findViewById(R.id.downloadFrame);
        ViewUtil.show(v);
        this.percentView = v.findViewById(R.id.percent);
        v.setOnClickListener(this);
    }

    @Override
    public final void onProgress(int p) {
        // At 100 the label shows a fixed install prompt. Any other value shows as a percentage,
        // e.g. 42 becomes "42%".
        if (p == 100) {
            ViewUtil.setTextValue(this.percentView, (Object) "请安装");
        } else {
            ViewUtil.setTextValue(this.percentView, (Object) (String.valueOf(p) + "%"));
        }
        this.progress = p;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onClick(View view) {
        if (this.progress == 100) {
            new InstallDialog(this).show();
        }
    }
}
