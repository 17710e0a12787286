/*
 * Lists the guilds that already exist in the player's country. initView builds the adapter and a
 * one-element condition list holding a guild search type and the current guild id. loadPage sends
 * that list with the paging query to the server and reports each page. open resets paging and
 * reloads.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.GuildSearchType;
import com.branelia.sgqlz.uc.message2.SequenceTitleMessage;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.GuildListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

import java.util.ArrayList;
import java.util.List;

public final class GuildSearchPage extends PagedListFrame {
    private List guildList;

    @Override
    public final void loadPage(PageData query) throws GameException {
        List list = ServerApi.getInstance().setFavoriteList(query, this.guildList);
        query.setResult(list);
        // A short page ends paging: the total is the rows already in the adapter plus this page,
        // e.g. 30 shown and 4 returned gives 34; a full page sets Integer.MAX_VALUE.
        if (list.size() < query.getPageSize()) {
            query.setTotal(this.adapter.getCount() + list.size());
        } else {
            query.setTotal(2147483647);
        }
    }

    @Override
    public final void onItemPicked(Object item) {
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected final void initView() {
        GuildListAdapter guildAdapter = new GuildListAdapter();
        adapter = guildAdapter;
        super.setTitle("已有家族");
        this.setContentLayout(R.layout.list_title);
        ViewUtil.setTextOfChild((View) listView, R.id.listTitle, (Object) "本国已有家族列表");
        this.guildList = new ArrayList();
        // The condition's sequence carries the search type and its flag carries the current guild
        // id.
        SequenceTitleMessage condition = new SequenceTitleMessage();
        condition.setSequence(GuildSearchType.GUILD_SEARCH_GUILD.getValue());
        condition.setFlag(SessionData.techManager.getGuildId());
        this.guildList.add(condition);
    }

    @Override
    public final void open() {
        super.open();
        this.reload2();
    }

    public final void reload2() {
        this.resetPaging();
        this.reload();
    }
}
