/*
 * Shows the daily check-in calendar. onLayout reads the user's streak and last check-in time from
 * SessionData. It then fills one slot per reward day from CacheManager.checkinRewardTable with the
 * amount, icon and checked mark. The claim view is enabled only if no check-in happened today.
 * onTick pulses the claim button while today's check-in is still open. Clicking a day slot opens a
 * ShopDialog for that day's goods, and clicking the claim view starts a BlackListLoadTask bound to
 * this dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.message2.ResDataType;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.StatBlock;
import com.branelia.ui.PressedZoomButton;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class CheckinDialog extends ConfirmDialog  implements View.OnClickListener{
    private View contentView2;
    /**
     * These three arrays are parallel and indexed by day minus one: index 0 is day one and index 6
     * is day seven. The day count from the reward table therefore must not exceed their seven
     * entries.
     */
    private int[] itemIds = { R.id.checkin_one, R.id.checkin_two, R.id.checkin_three, R.id.checkin_four, R.id.checkin_five, R.id.checkin_six, R.id.checkin_seven };
    private int[] dayIconIds = { R.drawable.checkin_oneday, R.drawable.checkin_twoday, R.drawable.checkin_threeday, R.drawable.checkin_fourday,
            R.drawable.checkin_fiveday, R.drawable.checkin_sixday, R.drawable.checkin_sevenday };
    private String[] dayImageNames = { "checkin_oneday.png", "checkin_twoday.png", "checkin_threeday.png", "checkin_fourday.png", "checkin_fiveday.png", "checkin_sixday.png", "checkin_sevenday.png" };

    public CheckinDialog() {
        super(0);
        this.contentView2 = contentView.findViewById(R.id.checkin_content);
        ViewUtil.setBackgroundValue(contentView2, R.drawable.checkin_bottom);
        this.refreshDelay = 500;
    }

    private void setRewardsVisible(boolean flag) {
        if (!flag)
            ViewUtil.disable(rewardsView);
        else
            ViewUtil.enable(rewardsView);
    }

    private View rewardsView;

    @Override
    protected View createContentView() {
        return game.inflateView(R.layout.alert_daily_reward, this.dialogView, false);
    }

    @Override
    public void onLayout() {
        // rewardsView must be looked up here, before setRewardsVisible below uses it.
        this.rewardsView = dialogView.findViewById(R.id.checkinRewards);
        this.rewardsView.setOnClickListener(this);
        dialogView.findViewById(R.id.bg).setBackgroundDrawable(null);
        ViewUtil.setBackgroundValue(dialogView.findViewById(R.id.checkin_content), "checkin_bottom.png");
        dialogView.findViewById(R.id.checkin_close).setOnClickListener(this.closeClickListener);

        int alreadyChecked = SessionData.user.getCheckinDays();
        // The stored time is multiplied by 1000L, so the product is computed as a long in
        // milliseconds for DateUtil.
        long lastDate = SessionData.user.getLastCheckinTime() * 1000L;
        // A streak survives only if the last check-in was yesterday or today. Any older date
        // restarts the count at zero, so with 5 stored days and a last check-in three days ago, no
        // slot shows as checked.
        if (!DateUtil.isYesterday(lastDate) && !DateUtil.isToday(lastDate)) {
            alreadyChecked = 0;
        }

        // If the user already checked in today, nothing is claimable, so the claim view is
        // disabled.
        if (DateUtil.isToday(lastDate))
            setRewardsVisible(false);
        else
            setRewardsVisible(true);

        // The player's kind selects which row of the check-in table is used, and total is the
        // number of days that row defines.
        byte chooseValue = SessionData.getPlayerStats().getKind();
        int total = CacheManager.checkinRewardTable.maxRewardValue(chooseValue);

        for (int i = 0; i < total; i++) {

            ViewGroup layout = (ViewGroup) dialogView.findViewById(itemIds[i]);

            ViewUtil.setBackgroundValue(layout.findViewById(R.id.days), dayImageNames[i]);
            ImageView bg = (ImageView) layout.findViewById(R.id.numBg);
            TextView numText = (TextView) layout.findViewById(R.id.num);
            View checkLogo = layout.findViewById(R.id.check);

            // Days are 1-based in the reward table, so slot i asks for day i + 1. The reward is
            // also kept as the slot's tag for onClick.
            Reward2 reward = CacheManager.checkinRewardTable.buildReward(chooseValue, i + 1);
            numText.setText(reward.getOwner().getLuck() + "");
            layout.setTag(reward);
            layout.setOnClickListener(this);
            StatBlock out = reward.getOwner();
            // The resource type code decides the icon source. Item rewards load the item's image,
            // and attribute rewards map the stamina code to a fixed icon file. Any other type
            // leaves numBg untouched.
            ResDataType resType = ResDataType.fromValue(out.getIntellect());
            switch (resType) {
            case RES_DATA_TYPE_ITEM:
                SkillProperty item = null;
                try {
                    // A lookup failure is only logged; item stays null and the slot gets no icon.
                    item = (SkillProperty) CacheManager.propItemTable.get(out.getStamina());
                } catch (GameException e) {
                    e.printStackTrace();
                }
                if (item != null)
                    new SizedBackgroundLoader(item.getRmbText(), bg, GameConstants.iconWidth, GameConstants.iconHeight);
                break;
            case RES_DATA_TYPE_ATTR:
                String path = "";
                // Codes not listed here leave path at its initial value.
                switch (out.getStamina()) {
                case 20:
                    path = "big_icon_gold.png";
                    break;
                case 21:
                    path = "item_group_rice.png";
                    break;
                case 22:
                    path = "item_group_wood.png";
                    break;
                case 23:
                    path = "item_group_iron.png";
                    break;
                case 24:
                    path = "item_group_leather.png";
                    break;
                case 6:
                    path = "";
                    break;
                case 7:
                    path = "big_icon_ingot.png";
                    break;
                case 2:
                    path = "exp";
                    break;
                case 3:
                    path = "big_icon_merit.png";
                    break;
                case 100:
                    path = "hero_exp";
                    break;
                }
                new SizedBackgroundLoader(path, bg, GameConstants.iconWidth, GameConstants.iconWidth);
                break;
            }

            // Worked example with total 7: alreadyChecked 3 marks slots 0 to 2, and slots 3 to 6
            // fall through and are cleared. With alreadyChecked 7, slots 0 to 5 are marked, while
            // slot 6 falls through and is drawn as unchecked.
            if (i < alreadyChecked) {
                ViewUtil.setBackgroundValue(checkLogo, "everyday_checked.png");
                ViewUtil.setBackgroundValue(layout.findViewById(R.id.days), "award_yet.png");
                // 已签到的天数保持签到标记，只有签满后的最后一天会被重置
                if (alreadyChecked < total || i != total - 1)
                    continue;
            }
            // Reached for unchecked days and for the final day of a full streak. The check mark is
            // cleared and the plain day image is set again.
            checkLogo.setBackgroundDrawable(null);
            ViewUtil.setBackgroundValue(layout.findViewById(R.id.days), this.dayImageNames[i]);
        }

        super.onLayout();
        ViewUtil.hide(dialogView.findViewById(R.id.title_layout));
    }

    @Override
    protected void onTick() {
        // Once today's check-in is done, the button stops animating.
        long lastDate = SessionData.user.getLastCheckinTime() * 1000L;
        if (DateUtil.isToday(lastDate))
            return;
        PressedZoomButton rewardBtn = (PressedZoomButton) dialogView.findViewById(R.id.checkinRewards);
        if (rewardBtn != null) {
            // The tag holds a zoom state that flips on every tick. It starts as false, so
            // resetZoom receives false, true, false and so on, which makes the button pulse.
            if (rewardBtn.getTag() == null) {
                rewardBtn.setTag(false);
            }
            if ((Boolean) rewardBtn.getTag() == false) {
                rewardBtn.resetZoom((Boolean) rewardBtn.getTag());
                rewardBtn.setTag(true);
            } else if ((Boolean) rewardBtn.getTag() == true) {
                rewardBtn.resetZoom((Boolean) rewardBtn.getTag());
                rewardBtn.setTag(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the claim view is matched against the day slot ids.
        if (v != this.rewardsView) {
            for (int i = 0; i < itemIds.length; i++) {
                if (itemIds[i] == v.getId()) {
                    // Turns the 0-based index into the day number; for example, checkin_three at
                    // index 2 becomes "3". The break follows at once, so the increment does not
                    // disturb the loop.
                    i++;
                    ShopDialog shopDialog = new ShopDialog("" + i + "", ((Reward2) v.getTag()).getGoods());
                    shopDialog.onLayout();
                    break;
                }
            }
            return;
        } else {
            BlackListLoadTask task = new BlackListLoadTask(this);
            task.start2();
        }
    }
}
