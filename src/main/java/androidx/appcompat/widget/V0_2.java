/*
 * Reacts to the keyboard's action key in the search box. The kind picks the box and b is cast to
 * the search screen; a search action both records the query in the history table and runs it.
 */
package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.db.DbController;
import app.db.SearchHistory;
import app.util2.StringUtils;
import search.SearchFragment;

/**
 * Editor-action listener of the search boxes (app lambda group that R8 placed in this package; a is the kind, b the
 * screen). Kind 1, the search screen's box: the search action runs the typed query and keeps it in the history; empty
 * text is never submitted and leaves the action to the default handling.
 */
public final class V0_2 implements TextView.OnEditorActionListener {

    public final int a;
    public final Object b;

    public V0_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (a) {
            case 1: {
                String query = view.getText().toString();
                // The emptiness check comes before the action check, so an empty box never reaches
                // the history table, whatever key was pressed.
                if (StringUtils.isNullOrEmpty(query)) {
                    return false;
                }
                // Other actions, such as done or next, pass through without a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null id lets the DAO assign a new key, so the newest search sorts first.
                    DbController.getInstance().searchHistoryInfoDao.insertOrReplace(new SearchHistory(query, null));
                    // The query is saved before it is applied, so it stays in the history even if
                    // running it throws.
                    SearchFragment.applyQuery((SearchFragment) b, query);
                }
                // Returning false even after a search leaves the action unconsumed, so the
                // system's default handling still runs.
                return false;
            }
            default:
                return false;
        }
    }
}
