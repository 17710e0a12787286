/*
 * Fills the base HonorRankPage for the user-cost ranking by supplying the rank type, title text,
 * row adapter and reward text. fillRewardText writes yesterday's ingot spend from the reply
 * header, or a no-spend line when the header is absent. It then lets the base class append the
 * reward description and colors the whole text.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message2.HonorRankType;
import com.branelia.sgqlz.uc.message2.ItemListReply;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.CostRankAdapter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HonorRankUserCostPage extends HonorRankPage
{
  @Override
  protected final void fillRewardText(ItemListReply rewardMsg)
  {
    StringBuilder sb = new StringBuilder();
    // The spend figure comes only from the header total; a total of 500 yields the "spent 500
    // yesterday" sentence.
    if (rewardMsg.hasHeader()) {
      sb.append("你昨日消耗元宝").append(rewardMsg.getHeader().getTotal()).append(",");
    }
    else {
      sb.append("你昨日没有消耗元宝").append(",");
    }
    appendRewardDesc(sb);
    ViewUtil.setBackgroundValue(findView(R.id.reward_spec), TextUtil.colorText(sb.toString(), R.color.color11));
  }

  @Override
  protected final BaseListAdapter createContentPage()
  {
    return new CostRankAdapter();
  }

  @Override
  protected final String getTitle()
  {
    return CacheManager.propUiTextTable.loadFile(203);
  }

  @Override
  protected final HonorRankType getRankType()
  {
    return HonorRankType.HONOR_RANK_USER_COST;
  }

  @Override
  protected final String getTitleSuffix() {
    return "";
  }
}
