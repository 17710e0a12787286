/*
 * Builds one page of players whose fief gives an extra reward when attacked. loadData uses the
 * last loaded item's timestamp as the paging cursor and fetches a page from the server. It keeps
 * only players above the user's level and removes the user's own row. On the first page it puts an
 * entry built from the user's own item count at the front. The rows and a total are written back
 * into the PageData query. The adapter is a RewardCardAdapter whose callback dismisses this list.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.CounterInfo;
import com.branelia.sgqlz.uc.message2.ItemCount;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.AttackNotice;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.RewardCardAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 进攻他们的领地含额外奖励列表
 */
public final class FiefBonusList extends AbstractListPage {
    public FiefBonusList() {
        super();
        setDescription("");
        setTitle("进攻他们的领地能获得额外的奖励");
        
        resetList();
    }

    @Override
    public void loadData(PageData query) throws GameException {
        // Holds the user's own entry (first page only) followed by the filtered server rows, in
        // that order.
        List<AttackNotice> bonusList = new ArrayList<AttackNotice>();
        AttackNotice offset = (AttackNotice) adapter.getLastItem();
        // A null last item gives a cursor of 0, which marks the first page; later pages continue
        // from the last item's timestamp.
        long timestamp = offset == null? 0: offset.getCounter().getTimestamp();
        //首页时加入自己的条目
        if (timestamp == 0 && SessionData.user.hasItemCount()){
            ItemCount item = SessionData.user.getItemCount();
            // The item's amount is both the key into npcClientPropTable and the counter amount;
            // the loaded template supplies the kind and becomes the attacker.
            ArmyInfo template = CacheManager.npcClientPropTable.loadFile(item.getAmount());
            CounterInfo counterInfo = new CounterInfo();
            counterInfo.setKind(template.getKind());
            counterInfo.setLevel(item.getLimit());
            // The quantity carries the user id, the same field the self-removal below compares
            // against.
            counterInfo.setQuantity(SessionData.user.getUserId());
            counterInfo.setAmount(item.getAmount());
            AttackNotice notice = new AttackNotice(counterInfo);
            notice.setOwnerKey(SessionData.user.getUserKey());
            notice.setAttacker(template);
            bonusList.add(notice);
        }
        //获取领地查找列表信息
        List<AttackNotice> list = ServerApi.getInstance().fetchRankPage(SessionData.user.getHomeAreaId(), timestamp, query.getPageSize());
        List<AttackNotice> lvBonusList = new ArrayList<AttackNotice>();
        //筛选等级高于自己的玩家
        if (!list.isEmpty()){
            for (AttackNotice notice: list){
                // Strictly higher only: at user level 30, a level 31 row is kept and a level 30
                // row is dropped.
                if (notice.getCounter().getLevel() - GameContext.getUserLevel() > 0){
                    lvBonusList.add(notice);
                }
            }
        }
        // While a full page comes back the total stays at MAX_VALUE, so the list treats more pages
        // as available.
        int total = Integer.MAX_VALUE;
        //不足一页时计算总数
        if (list.size() < query.getPageSize()){
            // A short page is the last one, so the total becomes the rows already loaded plus the
            // kept rows: 20 loaded and 3 kept gives 23; the prepended own entry is not counted.
            total = adapter.getCount() + lvBonusList.size();
        }
        for (Iterator<AttackNotice> iter = lvBonusList.iterator(); iter.hasNext();){
            AttackNotice bonus = iter.next();
            // Only the first match is removed, and the total drops by one; if no page was short,
            // MAX_VALUE becomes MAX_VALUE - 1.
            if (bonus.getCounter().getQuantity() == SessionData.user.getUserId()){//去掉自己
                iter.remove();
                total--;
                break;
            }
        }
        bonusList.addAll(lvBonusList);
        query.setResult(bonusList);
        query.setTotal(total);
    }

    @Override
    public void onItemSelected(Object item) {
        //无操作
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The callback dismisses this list when the adapter reports completion.
        return new RewardCardAdapter(new RefreshCallback(this));
    }

}
