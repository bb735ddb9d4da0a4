// Stand-in for the chanven cptr refresh handler: told when a refresh begins.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler {

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    /**
     * A pull starts a refresh only while the content is scrolled to its top.
     */
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content) {
        return !content.canScrollVertically(-1);
    }
}
