/*
 * Builds the editable spot cards of a RecyclerView list, each with a name, ticket, opening-hours
 * and intro field plus a small four-column image grid. onBindViewHolder fills a card from its Spot
 * in mDataItems, gives it a fresh ImageGridAdapter and attaches a SpotImageClickListener that
 * shares this adapter, the card's holder, the Spot and the bound position. Tapping the grid's add
 * slot shows the PopupWindow passed to the constructor, tagged with the card position. addImage
 * and addImages take a position, append to that Spot's imageList and rebind the card.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.Spot;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;

import java.util.ArrayList;
import java.util.List;

public class AddSpotsAdapter extends AppendableAdapter<Spot> {

    /**
     * Left null by the no-argument constructor; SpotImageClickListener reads it when the add slot
     * is tapped, so that path needs the other constructor.
     */
    PopupWindow popupWindow;

    public AddSpotsAdapter(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public AddSpotsAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        final View view = View.inflate(context, R.layout.item_add_spots, null);
        return new SpotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpotViewHolder spotViewHolder = (SpotViewHolder) holder;
        // Sends taps on the close button through the base adapter's click handling, tagged with
        // this position.
        attachClickListener(spotViewHolder, spotViewHolder.closeButton, position);
        final Spot spot = mDataItems.get(position);
        // Created here so addImage, addImages and the listener's removal can use the list without
        // a null check; those calls expect the position to have been bound at least once.
        if (spot.imageList == null) {
            spot.imageList = new ArrayList<>();
        }
        // A new grid adapter on every bind means a recycled holder never keeps images from the
        // spot it showed before.
        final ImageGridAdapter adapter = new ImageGridAdapter();
        adapter.setMaxCount(1);
        spotViewHolder.imageRecyclerView.setAdapter(adapter);
        ItemClickSupport
                .addTo(spotViewHolder.imageRecyclerView)
                .setOnItemSubViewClickListener(new SpotImageClickListener(this, adapter, spot, spotViewHolder, position));
        if (!TextUtils.isEmpty(spot.scenic_name)) {
            spotViewHolder.spotNameView.setText(spot.scenic_name);
        }
        if (!TextUtils.isEmpty(spot.ticket)) {
            spotViewHolder.ticketEdit.setText(spot.ticket);
        } else {
            spotViewHolder.ticketEdit.setText("");
        }
        if (!TextUtils.isEmpty(spot.time)) {
            spotViewHolder.hourEdit.setText(spot.time);
        } else {
            spotViewHolder.hourEdit.setText("");
        }
        if (!TextUtils.isEmpty(spot.intro)) {
            spotViewHolder.introEdit.setText(spot.intro);
        } else {
            spotViewHolder.introEdit.setText("");
        }
        // A non-empty images string takes precedence over imageList and is wrapped into a single
        // Image through new_str_img_url.
        if (!TextUtils.isEmpty(spot.images)) {
            Image image = new Image();
            image.new_str_img_url = spot.images;
            adapter.addImage(image);
        } else {
            adapter.addImages(spot.imageList);
        }
    }

    public void addImage(int position, Image image) {
        Spot spot = mDataItems.get(position);
        spot.imageList.add(image);
        // Rebinding the row rebuilds its image grid from the updated imageList.
        notifyItemChanged(position);
    }

    public void addImages(int position, List<Image> imageList) {
        Spot spot = mDataItems.get(position);
        spot.imageList.addAll(imageList);
        notifyItemChanged(position);
    }

    public class SpotViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView imageRecyclerView;
        View closeButton;
        TextView spotNameView;
        EditText ticketEdit, hourEdit, introEdit;

        public SpotViewHolder(View itemView) {
            super(itemView);
            FontManager.getInstance().applyFont(itemView);
            closeButton = itemView.findViewById(R.id.close);
            spotNameView = (TextView) itemView.findViewById(R.id.spot_name_tv);
            ticketEdit = (EditText) itemView.findViewById(R.id.ticket_et);
            hourEdit = (EditText) itemView.findViewById(R.id.hour_et);
            introEdit = (EditText) itemView.findViewById(R.id.intro_et);

            imageRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_recyclerview);
            final GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            // The same length is used as the side gap and the row spacing; for example, if 13dp
            // comes out as 26px, the grid gets 13px left and right padding and 26px top padding.
            final int sideLength = DisplayUtils.dpToPx(itemView.getContext(), 13f);
            final int spacingLength = sideLength;
            imageRecyclerView.setPadding(sideLength / 2, spacingLength, sideLength / 2, 0);
            DividerItemDecoration decoration = new DividerItemDecoration(sideLength, spacingLength);
            decoration.initWithRecyclerView(imageRecyclerView);
            imageRecyclerView.addItemDecoration(decoration);
            imageRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
