/*
 * Inflates the search detail layout and checks that its three required child views exist, wrapping
 * the header and list in typed bindings. The holder is normally built through inflate, which
 * either returns it with every view present or throws, naming the first view that is absent.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.MultiBinding;
import app.music.binding.HeaderBinding;
import app.util2.AppHelpers;
import music.tzh.zzyy.weezer.R;

/**
 * Views of the "more results" page (fragment_search_detail) that detail.SearchDetailFragment shows: the page header
 * (back button and title), the list container and the loading animation.
 */
public final class AdContainer {
    public final ConstraintLayout rootView;
    public final Object header;
    public final Object recyclerContainer;
    public final View pagView;

    public AdContainer(ConstraintLayout rootView, HeaderBinding header, MultiBinding recyclerContainer, View pagView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerContainer = recyclerContainer;
        this.pagView = pagView;
    }

    public static AdContainer inflate(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching to container (false), so the caller decides
        // when the root joins the hierarchy; container only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_search_detail, container, false);
        // id is reassigned before each lookup, so when one returns null the exception below names
        // the resource of the first view that was missing.
        int id = R.id.header_layout;
        View header = AppHelpers.findViewByIdDeep(id, root);
        if (header != null) {
            id = R.id.list_recycler;
            View list = AppHelpers.findViewByIdDeep(id, root);
            if (list != null) {
                id = R.id.pag_view;
                View pagView = AppHelpers.findViewByIdDeep(id, root);
                if (pagView != null) {
                    return new AdContainer((ConstraintLayout) root, HeaderBinding.bind(header), MultiBinding.bindListView(list), pagView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
