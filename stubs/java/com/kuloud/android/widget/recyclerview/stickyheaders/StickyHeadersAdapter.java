// Stand-in for kuloud's StickyHeadersAdapter: what a list's section-header adapter answers.
package com.kuloud.android.widget.recyclerview.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeadersAdapter {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    long getHeaderId(int position);
}
