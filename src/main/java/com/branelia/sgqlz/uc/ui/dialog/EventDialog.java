/*
 * A dialog that shows a web page and, below it, an optional list of event rows. The constructor
 * tags the URL with a token and the session id and looks up the layout parts. onLayout adds the
 * WebView and one row per event, or gives the web area a fixed height when there are no events.
 * Tapping a row expands it using one shared detail view, collapses the previously expanded row,
 * and posts ScrollToViewTask to bring the row into view. Only one row is expanded at a time.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.ItemInfo;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.TokenGenerator;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

public final class EventDialog extends ConfirmDialog implements View.OnClickListener {
    /**
     * The row currently expanded, or null when none is.
     */
    private ViewGroup selectedItem;
    /**
     * A single detail view, inflated once and moved between rows as they are expanded.
     */
    private ViewGroup detailView;
    /**
     * -1 marks the value as not yet measured. The first click fills it with the scroll view's
     * screen position, and ScrollToViewTask reads its y value.
     */
    int[] screenLocation = {-1, -1};
    private String url;
    private ViewGroup rootLayout;
    private ViewGroup webLayout;
    private ViewGroup eventLayout;
    ScrollView scrollView;
    private List events;
    String title;


    public EventDialog(String url, String title, List events) {
        super(title);
        // A URL U becomes U?v=<token>&sid=<sessionId>. A null url becomes the text "null" through
        // String.valueOf.
        this.url = new StringBuilder(String.valueOf(url)).append("?v=")
                .append(TokenGenerator.generateToken()).append("&sid=")
                .append(GameContext.sessionId).toString();
        this.title = title;
        this.events = events;
        scrollView = (ScrollView) this.contentView.findViewById(R.id.scrollView);
        webLayout = (ViewGroup) this.contentView.findViewById(R.id.webLayout);
        eventLayout = (ViewGroup) this.contentView.findViewById(R.id.eventLayout);
        rootLayout = (ViewGroup) this.contentView.findViewById(R.id.layout);
        setCloseButton("关闭", this.closeClickListener);
    }

    @Override
    protected View createContentView() {
        return ViewInflater.inflateView(R.layout.alert_event_entry,
                this.contentFrame, false);
    }

    /**
     * A null view is ignored. When time is false, the title and the value are both hidden and
     * dueTime is unused.
     */
    private static void bindEventTime(boolean time, View view, String dueTime) {
        if (view != null) {
            if (time) {
                ViewUtil.showChild(view, R.id.timeTitle);
                ViewUtil.showChild(view, R.id.time);
                ViewUtil.setTextById(view, R.id.time, dueTime);
            } else {
                ViewUtil.hideChild(view, R.id.timeTitle);
                ViewUtil.hideChild(view, R.id.time);
            }
        }
    }


    @Override
    public void onLayout() {
        ViewGroup frame = webLayout;
        WebView webView = ViewUtil.createScrollWebView(ViewInflater.getContext());
        webView.setWebViewClient(new EventWebViewClient(this));
        webView.setWebChromeClient(new EventWebChromeClient(this));
        webView.loadUrl(this.url);
        webView.setDownloadListener(new EventDownloadListener(this, (byte) 0));
        frame.addView(webView);
        if (events != null) {
            // Each row starts collapsed, carries its ItemInfo as a tag for onClick, and loads its
            // icon from the entry's title.
            for (ItemInfo entry : (List<ItemInfo>) events) {
                ViewGroup frame1 = (ViewGroup) ViewInflater.inflateView(R.layout.event_entry_item, this.eventLayout, false);
                new CachedIconLoader(entry.getTitle(), frame1.findViewById(R.id.img));
                ViewUtil.hideChild(frame1, R.id.detailLayout);
                frame1.setTag(entry);
                frame1.setOnClickListener(this);
                eventLayout.addView(frame1);
            }
        }else {
            // With no event list, the web area gets a fixed 440 density-scaled height. For
            // example, at density 2.0 this is 880 px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.webLayout.getLayoutParams();
            params.height = (int)(440.0F * GameContext.density);

            webLayout.setLayoutParams(params);

        }
        super.onLayout();
    }

    @Override
    public void onClick(View v) {
        View img;
        // Measured lazily on the first click, when the scroll view is already laid out on screen.
        if (this.screenLocation[0] == -1) {
            scrollView.getLocationOnScreen(this.screenLocation);
        }
        Object tag = v.getTag();
        // Views without a tag carry no entry and are ignored.
        if (tag != null) {
            ItemInfo entry = (ItemInfo) tag;
            ViewGroup detail = (ViewGroup) v.findViewById(R.id.detailLayout);
            // Tapping the expanded row again collapses it and clears the selection.
            if (((ViewGroup) v) == this.selectedItem) {
                detail.removeView(this.detailView);
                ViewUtil.hideChild(v, R.id.detailLayout);
                this.selectedItem = null;
            } else {
                boolean z;

                // The shared detail view must be detached from the old row first. Android refuses
                // to add a view that still has a parent.
                if (this.selectedItem != null) {
                    ((ViewGroup) this.selectedItem.findViewById(R.id.detailLayout)).removeView(this.detailView);
                    ViewUtil.hide(this.selectedItem.findViewById(R.id.detailLayout));
                }
                // The top padding pushes the details below the row's image. For example, with
                // density 2.0 and a 100 px image, the padding is 116 px.
                detail.setPadding(0, (int) (8.0f *GameContext.density + v.findViewById(R.id.img).getHeight()), 0, 0);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) detail.getLayoutParams();

                // The detail width is the row width minus 4 density-scaled units.
                params.width = (int) (v.getWidth() - 4.0f * GameContext.density);
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT;

                if (this.detailView == null) {
                    this.detailView = (ViewGroup) ViewInflater.inflateView(R.layout.event_entry_detail, detail, false);
                }

                ViewUtil.show(detail);
                detail.addView(this.detailView);
                View detailView = this.detailView;
                // The time line has three sources. For an enabled entry with a cost, it uses the
                // matching task's end time, if one is found. For an enabled entry without a cost,
                // it uses the activity start time keyed by count, where -1 hides it. For a
                // disabled entry, it uses the icon-name text.
                if (entry.isEnabled()) {
                    refreshDelay = 1000;
                    ActivatableItem item;
                    if (entry.getCost() > 0) {
                        item = SessionData.findTaskByType(entry.getCost());
                        if (item == null) {
                            z = false;
                        } else {
                            z = true;
                        }
                        bindEventTime(z, detailView, z ? DateUtil.formatTime(item
                                .getEndTime())
                                : "");
                    } else {
                        int startTime = CacheManager.activityTable.getStartTime(entry.getCount());
                        if (-1 != startTime) {
                            z = true;
                        } else {
                            z = false;
                        }

                        bindEventTime(z, detailView, DateUtil.formatTime(startTime));
                    }
                } else {
                    if (TextUtil.isEmpty(entry.getIconName())) {
                        z = false;
                    } else {
                        z = true;
                    }
                    bindEventTime(z, detailView, z ? entry.getIconName() : "");
                }
                if (!TextUtil.isEmpty(entry.getSubtitle())) {
                    ViewUtil.showChild(detailView, R.id.contentTitle);
                    ViewUtil.showChild(detailView, R.id.content);
                    ViewUtil.setTextById(detailView, R.id.content, entry.getSubtitle());
                } else {
                    ViewUtil.hideChild(detailView, R.id.contentTitle);
                    ViewUtil.hideChild(detailView, R.id.content);
                }
                if (!TextUtil.isEmpty(entry.getDescription())) {
                    ViewUtil.showChild(detailView, R.id.rewardTitle);
                    ViewUtil.showChild(detailView, R.id.reward);
                    ViewUtil.setTextById(detailView, R.id.reward, entry.getDescription());
                } else {
                    ViewUtil.hideChild(detailView, R.id.rewardTitle);
                    ViewUtil.hideChild(detailView, R.id.reward);
                }
                img = detailView.findViewById(R.id.go);
                // The go listener is attached even when the button is hidden.
                if (entry.getSlot() > 0) {
                    ViewUtil.show(img);
                } else {
                    ViewUtil.hide(img);
                }
                img.setOnClickListener(new EventDetailClickListener(this, entry));
                this.selectedItem = (ViewGroup) v;
                // The scroll is posted rather than run now, so it happens after this click returns
                // and the expanded row has had a chance to be laid out.
                this.scrollView.post(new ScrollToViewTask(this, v));
            }
        }
    }
}
