/*
 * Supplies sticky letter headers for a city list. getHeaderId groups positions by the uppercased
 * first character of each item's sort letters, and bindViewHolder shows that character as the
 * header text. Headers for two marker characters are hidden instead. A header list must be set,
 * through the constructor or setHeaders, before either method runs.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.stickyheaders.StickyHeadersAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.pinyinsidebar.CityDiscoverItem;

import java.util.List;
import java.util.Locale;

public class CityHeaderAdapter implements StickyHeadersAdapter {

    private List<CityDiscoverItem> headers = null;

    public CityHeaderAdapter() {
    }

    public CityHeaderAdapter(List<CityDiscoverItem> headers) {
        this();
        this.headers = headers;
    }

    public void setHeaders(List<CityDiscoverItem> headers) {
        this.headers = headers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CityHeaderViewHolder) holder, position);
    }

    public CityHeaderViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_city_header, parent, false);
        return new CityHeaderViewHolder(view);
    }

    public void bindViewHolder(CityHeaderViewHolder holder, int position) {
        CityDiscoverItem header = headers.get(position);
        // Takes the first character after uppercasing, e.g. "beijing" gives "B"; an empty sort
        // string would make subSequence throw.
        CharSequence letter = header.getSortLetters().toUpperCase(Locale.CHINESE).subSequence(0, 1);
        // Those two markers hide the header; the else branch sets VISIBLE again because a reused
        // holder may have been hidden before.
        if ("荐".equals(letter) || "_".equals(letter)) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.letterView.setText(letter);
        }
    }

    @Override
    public long getHeaderId(int position) {
        CityDiscoverItem header = headers.get(position);
        // The id is the character's code, e.g. 'B' gives 66, so every position whose sort letters
        // start with b or B shares one header.
        return header.getSortLetters().toUpperCase(Locale.CHINESE).charAt(0);
    }

    public static class CityHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView letterView;

        public CityHeaderViewHolder(View itemView) {
            super(itemView);
            letterView = (TextView) itemView;
            FontManager.getInstance().applyFont((View) letterView);
        }
    }
}
