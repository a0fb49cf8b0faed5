/*
 * Keeps GuideServiceDetail rows in its own list and shows each one through GuideDetailItemHolder.
 * Clicks on the reservation button and on the whole row are attached with the same position.
 * clearData and appendData change the list and send the matching change notice. The index getters
 * read single fields of a row for callers that handle a click.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.holder.GuideDetailItemHolder;
import com.cyberia.tourGuide.model.GuideServiceDetail;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceAdapter extends RecyclerView.Adapter<GuideDetailItemHolder> {

    List<GuideServiceDetail> list = new ArrayList<>();

    @Override
    public GuideDetailItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = GuideDetailItemHolder.getView(viewGroup.getContext());
        return new GuideDetailItemHolder(view);
    }

    @Override
    public void onBindViewHolder(GuideDetailItemHolder guideDetailItemHolder, int position) {
        guideDetailItemHolder.setData(list.get(position));
        attachClickListener(guideDetailItemHolder, guideDetailItemHolder.immediate_reservation, position);
        attachClickListener(guideDetailItemHolder, guideDetailItemHolder.item_view, position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void appendData(List<GuideServiceDetail> list) {
        // The start is taken before addAll so the insert notice covers only the new rows; for
        // example, 5 rows plus 3 appended gives notifyItemRangeInserted(5, 3).
        int start = getItemCount();
        this.list.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    //价格
    private String price;
    //向导名字
    private String name;
    //向导头像
    private String avatar;
    //是否提供车
    private String car;
    //向导id
    private int guide_id;
    //商品id
    private int id;

    /**
     * Each getter also stores its result in the matching field, which every call overwrites; an
     * index outside the list throws IndexOutOfBoundsException.
     */
    public String getPrice(int index) {
        GuideServiceDetail guideServiceDetail = list.get(index);
        // A row with a non-empty car value reports carPrice and otherwise price, the same choice
        // GuideDetailItemHolder makes for its money text.
        price = TextUtils.isEmpty(guideServiceDetail.car) ? guideServiceDetail.price : guideServiceDetail.carPrice;
        return price;
    }
    public String getName(int index){
        name = list.get(index).name;
        return name;
    }
    public String getAvatar(int index){
        avatar = list.get(index).avatar;
        return avatar;
    }
    public String getCar(int index){
        car = list.get(index).car;
        return car;
    }
    public int getGuideId(int index){
        guide_id = list.get(index).guide_id;
        return guide_id;
    }
    public int getObjId(int index){
        id = list.get(index).id;
        return id;
    }
}
