/*
 * Edits a list of Spot entries, one row per spot with a name, editable ticket, hours and intro
 * fields and a four-column image grid. Each bind builds a fresh ImageGridAdapter capped by
 * setMaxCount(1) and fills it from the spot's images string if set, else from its imageList.
 * Tapping the "dummy_id" entry saves the typed fields into the spot, tags the popup with the row
 * position and shows it; appendImage or appendImages then add photos at that position and rebind
 * the row.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuidePhotoPreviewActivity;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.Spot;
import com.cyberia.tourGuide.util.ScreenUtils;
import com.cyberia.tourGuide.util.TypeFaceHelper;
import com.cyberia.tourGuide.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @className RouteSpotAdapter
 * @classDescription 添加景点
 */
public class RouteSpotAdapter extends AppendableAdapter<Spot> {
    /**
     * Popup shown for the "dummy_id" grid entry; it must come through the second constructor,
     * because the no-argument one leaves it null.
     */
    private PopupWindow mPopupWindow;

    public RouteSpotAdapter() {
    }

    public RouteSpotAdapter(PopupWindow popupWindow) {
        this.mPopupWindow = popupWindow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View spot = View.inflate(parent.getContext(), R.layout.item_add_spots, null);
        return new SpotViewHolder(spot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int spot_position) {
        final SpotViewHolder spotHolder = (SpotViewHolder) holder;
        // Reports taps on the close view under this row's position.
        attachClickListener(spotHolder, spotHolder.close, spot_position);
        final Spot spot = mDataItems.get(spot_position);
        // Guarantees a list for removal, preview and the append methods to work on.
        if (spot.imageList == null) {
            spot.imageList = new ArrayList<>();
        }
        // A new grid adapter on each bind, so the grid shows this spot's images rather than those
        // of the row the holder showed before.
        final ImageGridAdapter adpater = new ImageGridAdapter();
        adpater.setMaxCount(1);
        spotHolder.mRecyclerView.setAdapter(adpater);
        ItemClickSupport clickListener = ItemClickSupport.addTo(spotHolder.mRecyclerView);
        clickListener.setOnItemSubViewClickListener(new ItemClickSupport.OnItemSubViewClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Grid items come either from the single images string or from imageList in order,
                // so a badge at index i matches imageList entry i when images is empty; when
                // images is set, clearing it drops that one picture.
                if (itemView instanceof BadgeView) {
                    adpater.removeImage(position);
                    if (!TextUtils.isEmpty(spot.images)) {
                        spot.images = "";
                    } else {
                        spot.imageList.remove(position);
                    }
                } else if (itemView instanceof ImageView) {
                    if (adpater.getImages().get(position).imageId == "dummy_id") {
                        //先把用户编辑的内容同步到底层数据中，再弹出选择窗口
                        spot.ticket = (spotHolder.spotTicket.getText().toString());
                        spot.time = (spotHolder.spotHour.getText().toString());
                        spot.intro = (spotHolder.spotIntro.getText().toString());
                        // Stores the row position on the popup's content view, where it can be
                        // read back as the position argument of appendImage or appendImages.
                        mPopupWindow.getContentView().setTag(spot_position);
                        mPopupWindow.showAtLocation(((SpotViewHolder) spotHolder).itemView, Gravity.BOTTOM, 0, 0);
                    } else {
                        Intent intent = new Intent(itemView.getContext(), GuidePhotoPreviewActivity.class);
                        // The preview receives the whole imageList, with the tapped index as its
                        // start.
                        intent.putParcelableArrayListExtra("extra_image_data", (ArrayList<? extends Parcelable>) spot.imageList);
                        intent.putExtra("extra_image_preview_start_index", position);
                        itemView.getContext().startActivity(intent);
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(spot.scenic_name)) {
            spotHolder.spot_name.setText(spot.scenic_name);
        }
        // Empty fields are written as empty text, so a reused row's EditText does not keep another
        // spot's input.
        if (!TextUtils.isEmpty(spot.ticket)) {
            spotHolder.spotTicket.setText(spot.ticket);
        } else {
            spotHolder.spotTicket.setText("");
        }
        if (!TextUtils.isEmpty(spot.time)) {
            spotHolder.spotHour.setText(spot.time);
        } else {
            spotHolder.spotHour.setText("");
        }
        if (!TextUtils.isEmpty(spot.intro)) {
            spotHolder.spotIntro.setText(spot.intro);
        } else {
            spotHolder.spotIntro.setText("");
        }
        // A non-empty images string takes precedence: it becomes the only grid picture and
        // imageList is not shown.
        if (!TextUtils.isEmpty(spot.images)) {
            Image image = new Image();
            image.new_str_img_url = spot.images;
            adpater.addImage(image);
        } else {
            adpater.addImages(spot.imageList);
        }
    }

    /**
     * Adds one photo to the spot at that position and rebinds the row, which rebuilds its grid;
     * the spot's imageList must already exist, as it does once the row has been bound.
     */
    public void appendImage(int position, Image takenPhoto) {
        mDataItems.get(position).imageList.add(takenPhoto);
        notifyItemChanged(position);
    }

    /**
     * Same as appendImage, for several photos at once.
     */
    public void appendImages(int position, List<Image> takenPhotos) {
        mDataItems.get(position).imageList.addAll(takenPhotos);
        notifyItemChanged(position);
    }

    public class SpotViewHolder extends RecyclerView.ViewHolder {
        View close;
        TextView spot_name;
        EditText spotTicket;
        EditText spotHour;
        EditText spotIntro;
        public RecyclerView mRecyclerView;

        public SpotViewHolder(View spot) {
            super(spot);
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            close = spot.findViewById(R.id.close);
            spot_name = (TextView) spot.findViewById(R.id.spot_name_tv);
            spotTicket = (EditText) spot.findViewById(R.id.ticket_et);
            spotHour = (EditText) spot.findViewById(R.id.hour_et);
            spotIntro = (EditText) spot.findViewById(R.id.intro_et);
            mRecyclerView = (RecyclerView) spot.findViewById(R.id.item_recyclerview);
            // Four columns. The 13 dp gap gives half its width to each side and all of it to the
            // top, so a 39 px gap gives 19 px side padding (the integer division truncates) and 39
            // px at the top.
            GridLayoutManager layoutManager = new GridLayoutManager(spot.getContext(), 4);
            final int gap = ScreenUtils.dpToPxInt(spot.getContext(), 13);
            mRecyclerView.setPadding(gap / 2, gap, gap / 2, 0);
            DividerItemDecoration decor = new DividerItemDecoration(gap, gap);
            decor.initWithRecyclerView(mRecyclerView);
            mRecyclerView.addItemDecoration(decor);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
