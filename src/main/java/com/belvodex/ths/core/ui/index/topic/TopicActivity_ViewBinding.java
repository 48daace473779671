/*
 * ButterKnife binding for TopicActivity. The superclass constructor binds the inherited fields
 * first, then this class adds vPullToRefreshPage. unbind reverses the order: it clears its own
 * field and then delegates up.
 */
package com.belvodex.ths.core.ui.index.topic;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity_ViewBinding;

public final class TopicActivity_ViewBinding extends PullToRefreshActivity_ViewBinding {
    private TopicActivity activity;

    @UiThread
    public TopicActivity_ViewBinding(TopicActivity target) {
        // With no explicit source, the activity window's decor view is used as the root for the
        // view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicActivity_ViewBinding(TopicActivity target, View source) {
        super(target, source);
        activity = target;
        // The optional lookup leaves the field null when the layout has no pull_to_refresh_page,
        // instead of failing.
        target.vPullToRefreshPage = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_page,
                "field 'vPullToRefreshPage'", PullToRefreshPage.class);
    }

    @Override
    public void unbind() {
        TopicActivity activity = this.activity;
        // A second unbind throws, because the first one nulled the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.vPullToRefreshPage = null;

        super.unbind();
    }
}
