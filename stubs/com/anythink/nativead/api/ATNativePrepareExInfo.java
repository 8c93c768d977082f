// Stand-in for TopOn / AnyThink (com.anythink): ATNativePrepareExInfo (the views a native ad makes clickable).
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    private List<View> clickViewList = new ArrayList<>();

    public void setClickViewList(List<View> views) {
        clickViewList = views != null ? views : new ArrayList<>();
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
