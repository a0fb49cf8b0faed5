package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cyberia.tourGuide.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a RecyclerView. The list has the id R.id.recyclerview, so screens find it
 * either through getRefreshableView() or by that id.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        // The id lets findViewById(R.id.recyclerview) reach the list built here in code. Without
        // it the view would have no id.
        recyclerView.setId(R.id.recyclerview);
        return recyclerView;
    }
}
