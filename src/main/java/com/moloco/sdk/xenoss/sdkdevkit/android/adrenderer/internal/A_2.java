/*
 * Turns a tap on a search suggestion into a stored history entry and a search on the captured
 * SearchFragment. Kind 11 is the only kind that does anything.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import app.db.DbController;
import app.db.SearchHistory;
import app.util2.StringUtils;
import base.BaseAdapter;
import search.SearchFragment;

/**
 * R8 lambda group placed in the Moloco package (app code, not the Moloco SDK): new A_2(target, flag, adapter, kind).
 * Kind 11: a tap on one of search.SearchFragment's suggestions; the suggestion is kept in the search history and
 * searched for, as when it is typed and submitted.
 */
public final class A_2 implements app.listener.ClickHandler {
    public final Object target;
    public final boolean flag;
    public final Object adapter;
    public final int kind;

    public A_2(Object target, boolean flag, Object adapter, int kind) {
        this.target = target;
        this.flag = flag;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        if (kind != 11) {
            android.util.Log.w("weezer_music", "A_2 kind " + kind + " has no row tap");
            return;
        }
        BaseAdapter list = (BaseAdapter) adapter;
        // A position outside the adapter's list, including a negative one, is ignored.
        if (position < 0 || position >= list.items.size()) {
            return;
        }
        // String.valueOf turns the row's item into text, whatever its type; blank text stops the
        // tap before anything is stored.
        String query = String.valueOf(list.items.get(position));
        if (StringUtils.isNullOrEmpty(query)) {
            return;
        }
        // A null id lets the DAO assign a new key, so the newest search sorts first.
        DbController.getInstance().searchHistoryInfoDao.insertOrReplace(new SearchHistory(query, null));
        // The entry is saved before the search runs, so history holds the query even if the search
        // fails.
        SearchFragment.applyQuery((SearchFragment) target, query);
    }
}
