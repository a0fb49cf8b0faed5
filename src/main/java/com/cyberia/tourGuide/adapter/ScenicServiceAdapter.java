/*
 * Builds fixed service cells from two parallel resource arrays, reusing recycled TextViews and
 * giving each cell the same click listener.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

/**
 * 景点服务: one cell per service; each cell carries the service's id, so the click listener tells them apart.
 */
public class ScenicServiceAdapter extends BaseAdapter {

    /**
     * SERVICE_IDS and SERVICE_NAMES must keep the same length and order: getCount uses the ids'
     * length, and a shorter names array throws at the missing index.
     */
    private static final int[] SERVICE_IDS = {R.id.service_wc, R.id.service_hotel, R.id.service_food,
            R.id.service_specialty, R.id.service_video, R.id.service_picture, R.id.service_help, R.id.service_complaint};
    private static final int[] SERVICE_NAMES = {R.string.service_wc, R.string.service_hotel, R.string.service_food,
            R.string.service_specialty, R.string.service_video, R.string.service_picture, R.string.service_help, R.string.service_complaint};

    private Context context;
    private View.OnClickListener clickListener;

    public ScenicServiceAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return SERVICE_IDS.length;
    }

    @Override
    public Object getItem(int position) {
        return SERVICE_IDS[position];
    }

    @Override
    public long getItemId(int position) {
        // The item id is the view id itself, not the position.
        return SERVICE_IDS[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout's root must be a TextView, or this cast fails.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = (TextView) LayoutInflater.from(context).inflate(R.layout.item_scenic_service, parent, false);
        }
        // Set on every bind, since a recycled cell may carry another position's id.
        cell.setId(SERVICE_IDS[position]);
        cell.setText(SERVICE_NAMES[position]);
        cell.setOnClickListener(clickListener);
        return cell;
    }
}
