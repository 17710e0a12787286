/*
 * Displays the country rank list with a header that shows the activity timing and a claim button,
 * the view with id close. loadRanks supplies the list through loadData and also records this
 * user's country entry in myRank. When the activity is enabled, a RankPollThread started a minute
 * after layout reloads ranks in the background. loadNextPage runs at layout and on each tick, and
 * moves the header text and button state through three phases: before, during and after the
 * activity. After the activity, rewards are claimed via RewardClaimTask.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.QuadInfo;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.Notice;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.List;

public final class CountryRankPanel extends AbstractListPage implements android.view.View.OnClickListener {
    private ViewGroup headerView;
    private TextView timeView;

    int[] activityTimes = null;// 排名活动的起始时间和结束时间
    private int[] rewardTimes = null;// 奖励领取时间起始到结束
    boolean enabled = false;// 活动是否开启

    /**
     * Created only when the activity is enabled and started later by RankRefreshStarter; otherwise
     * it stays null.
     */
    RankPollThread pollThread = null;

    Notice myCountry;

    /**
     * Written by every loadRanks call, including calls from RankPollThread. It is never reset, so
     * once an entry is found it keeps the last match.
     */
    QuadInfo myRank;

    // 国家排名数据
    List loadRanks() throws GameException {
        // The returned list is treated as QuadInfo rank entries whose first value is a country id.
        List countryRanks = ServerApi.getInstance().queryFriendRequests();

        for (QuadInfo item : (List<QuadInfo>) countryRanks)
            if (item.getFirst().intValue() == SessionData.user.getCountry().intValue())
                this.myRank = item;
        return countryRanks;
    }

    public CountryRankPanel (){
        this.setTitle("");
       this.myCountry = CacheManager.countryTable.getById(SessionData.user.getCountry().intValue());
        this.enabled = CacheManager.activityTable.isOpen(CacheManager.dictTable.getInt(1522, 1));
        if(enabled){
            // The thread is only constructed here; starting it is deferred to RankRefreshStarter
            // after layout.
            pollThread = new RankPollThread(this);
            this.refreshDelay = 1000;
        }
    }

    @Override
    public void loadData(PageData query) throws com.branelia.sgqlz.uc.error.GameException {
        List countryRanks = loadRanks();
        query.setResult(countryRanks);
        query.setTotal(countryRanks.size());
    }

    @Override
    protected void onTick() {
        loadNextPage();
    }

    private void loadNextPage() {
        if (this.enabled) {
            // Both time ranges are fetched once and then cached. They are in seconds: they are
            // compared with GameContext.currentTime and multiplied by 1000L for date formatting.
            if (this.activityTimes == null || this.rewardTimes == null) {
                this.activityTimes = CacheManager.activityTable.getTimeRange(CacheManager.dictTable.getInt(1522, 1));
                this.rewardTimes = CacheManager.activityTable.getTimeRange(CacheManager.dictTable.getInt(1523, 1));
            }
            int now = GameContext.currentTime();
            // Example with activityTimes {1000, 5000}: now 800 shows a countdown of 200, now 3000
            // shows 2000 remaining, and now 6000 shows the reward deadline.
            if (this.activityTimes[0] > now) {
                ViewUtil.setTextValue(timeView, ((Object) ("" + DateUtil.formatDuration(activityTimes[0] - now))));
                ViewUtil.disable((Button) dialogView.findViewById(com.branelia.sgqlz.uc.R.id.close));
            } else if (now >= this.activityTimes[0] && now <= this.activityTimes[1]) {// 活动进行时间
                ViewUtil.setTextValue(timeView, ((Object) ("活动剩余时间" + DateUtil.formatDuration(activityTimes[1] - now))));
                // The claim button is enabled only when loadRanks found the user's own country.
                if (myRank != null)
                    ViewUtil.enable((Button) dialogView.findViewById(com.branelia.sgqlz.uc.R.id.close));
                else
                    ViewUtil.disable((Button) dialogView.findViewById(com.branelia.sgqlz.uc.R.id.close));
            } else {// 活动结束时间
                ViewUtil.setTextValue(timeView,
                        ((Object) (""
                                + DateUtil.format(this.rewardTimes[1] * 1000L,
                                        DateUtil.yearMonthFormat) + "之前领取活动奖励")));
                if (myRank != null)
                    ViewUtil.enable((Button) dialogView.findViewById(com.branelia.sgqlz.uc.R.id.close));
                else
                    ViewUtil.disable((Button) dialogView.findViewById(com.branelia.sgqlz.uc.R.id.close));
            }
        } else {// 活动未开启
            ViewUtil.disable((Button) dialogView.findViewById(com.branelia.sgqlz.uc.R.id.close));
            ViewUtil.setTextValue(timeView, CacheManager.dictTable.getDescription(1522, 2));
        }
    }

    @Override
    public void onItemSelected(Object obj) {

    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new CountryRankAdapter(this);
    }

    @Override
    protected String getEmptyText() {
        return "";
    }

    @Override
    public void onLayout() {
        super.onLayout();
        ViewUtil.hideChild(this.dialogView, R.id.content_title);
        // Inflated with attachToRoot false, then added as a list header.
        headerView = (ViewGroup) game.inflateView(R.layout.country_rank_header,
                (ViewGroup) this.dialogView.findViewById(R.id.header), false);
        this.addHeaderView(this.headerView);
        // timeView must be assigned before loadNextPage writes to it below.
        timeView = (TextView) headerView.findViewById(R.id.timeDesc);
        setupButtons();
        ViewUtil.setTextById(headerView, R.id.countryRankDesc, CacheManager.propUiTextTable.loadFile(3310));
        loadNextPage();
        resetList();
        if (pollThread != null) {
            // The first background poll starts after a 60000 ms delay; after that, RankPollThread
            // spaces its own polls.
            this.game.getHandler().postDelayed(new RankRefreshStarter(this), 60000);
        }
    }

    public void setupButtons() {
        ViewUtil.showChild(dialogView, R.id.closeFrame);
        ViewUtil.hideChild(dialogView, R.id.btnFrame);
        Button button = (Button) dialogView.findViewById(R.id.close);
        ViewUtil.setTextValue(button, "");
        button.setOnClickListener(this);
        ViewUtil.setBoldText(button);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while the activity is disabled. During the activity, or when the user
        // already has a recorded claim, an alert is shown instead of claiming.
        if (enabled) {
            int now = GameContext.currentTime();
            if (this.activityTimes != null && now >= this.activityTimes[0] && now <= this.activityTimes[1])
                game.alert("活动结束后才可领取奖励");
            else if (SessionData.user.getRankRewardCount() > 0)
                game.alert("您已经领取本次活动奖励(请查看你的仓库)");
            else
                new RewardClaimTask(this).start2();
        }
    }

}
