/*
 * Wires the announcement strip: clicks on the scrolling text, the announce button or the mirror
 * button all toggle the detail panel and the button, and each time the panel opens the list is
 * refilled from the items the scroll text holds at that moment.
 */
package com.branelia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class AnnounceView implements View.OnClickListener {

    private ScrollText scrollText;
    private View announceButton;
    private View detailView;
    private ListView detailList;
    private AnnounceAdapter adapter = new AnnounceAdapter(this, (byte) 0);
    private ImageView mirrorButton;

    /**
     * Every view is looked up in the activity, so the activity's layout must already contain these
     * ids; a missing id yields null and the next call on it throws.
     */
    @SuppressWarnings("deprecation")
    public AnnounceView() {
        scrollText = (ScrollText) GameContext.getActivity().findViewById(
                R.id.scrollText);
        detailList = (ListView) GameContext.getActivity().findViewById(
                R.id.detailList);
        detailList.setAdapter(adapter);
        announceButton = GameContext.getActivity().findViewById(R.id.annBt);
        announceButton.setOnClickListener(this);
        mirrorButton = (ImageView) GameContext.getActivity().findViewById(R.id.annMirrorBt);
        mirrorButton.setBackgroundDrawable(ImageUtil.loadRotatedDrawable(""));
        mirrorButton.setOnClickListener(this);
        detailView = GameContext.getActivity().findViewById(R.id.annDetail);
        LinearLayout.LayoutParams p  = (LinearLayout.LayoutParams) detailView.getLayoutParams();
        // The detail panel gets the screen height minus 200 scaled pixels; for example 1280 at
        // scale 1.5 gives 1280 - 300 = 980.
        p.height = (int) (GameContext.screenHeight - 200.0F * GameContext.scale);
        detailView.setLayoutParams(p);
        scrollText.setOnClickListener(this);
    }

    public final ScrollText getScrollText(){
        return scrollText;
    }

    @Override
    public final void onClick(View v) {
        // The panel and the button are toggled in the same call, so they always change state
        // together.
        ViewUtil.toggleVisibility(detailView);
        ViewUtil.toggleVisibility(announceButton);
        // Items are only reloaded on opening; while the panel stays open, later scroll text
        // changes are not shown.
        if(ViewUtil.isVisible(detailView)){
            adapter.clear();
            adapter.addItems(scrollText.getItems());
            adapter.notifyDataSetChanged();
        }
    }
}
