/*
 * Shows a bottom, full-width dialog holding one PickerView filled with the given strings, and
 * reports the confirmed choice. The picker calls onValueChanged on each change, which records the
 * value and its position in itemArray. Confirm passes those to the select listener and closes;
 * Cancel only closes. The dialog is built and shown from the constructor, so setTitle,
 * setSelectedItem and setSelectedIndex act on an already visible dialog, and a listener must be
 * set before Confirm is pressed.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;

import java.util.List;

public class SinglePickerDialog implements ValuePicker, View.OnClickListener, PickerView.OnValueChangeListener {
    
    private BaseDialog2 dialog;
    private Context context;
    private PickerView picker;
    private List<String> items;
    /**
     * Array copy of items, searched to find the index of a reported value.
     */
    private String[] itemArray;
    /**
     * These hold the last value reported by the picker and stay null and 0 unless onValueChanged
     * has run.
     */
    private String selectedValue;
    private int selectedIndex;

    private TextView titleView;
    
    private OnSelectListener selectListener;
    
    /**
     * fontSize becomes the picker's text size; layoutHeight is in dp.
     */
    public SinglePickerDialog(Context context, List<String> items, float fontSize, int layoutHeight) {
        this.context = context;
        this.items = items;
        this.itemArray = items.toArray(new String[items.size()]);
        initDialog(fontSize, layoutHeight);
    }

    private void initDialog(float fontSize, int layoutHeight) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_picker, null);
        FontManager.getInstance().applyFont(contentView);
        picker = (PickerView) contentView.findViewById(R.id.pv_gender);

        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        
        RelativeLayout pickerLay = (RelativeLayout) contentView.findViewById(R.id.wheele_picker_lay);
        // A layoutHeight of 0 keeps the layout's own height; 200 sets the picker area to
        // dpToPx(200) pixels.
        if (layoutHeight != 0) {
	        // The cast requires the picker area's parent to be a LinearLayout.
	        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pickerLay.getLayoutParams();
	        layoutParams.height = DisplayUtils.dpToPx(context, layoutHeight);
	        pickerLay.setLayoutParams(layoutParams);
        }

        picker.setData(items);
        picker.setOnValueChangeListener(this);
        // The wheel opens on the first item, so that is what a confirm without a turn picks.
        picker.setSelectedIndex(0);
        picker.setTextSize(fontSize);

        dialog = new BaseDialog2(context, contentView);
        dialog.setGravity3(Gravity.BOTTOM);
        dialog.setFullWidth(true);
        dialog.show();
    }
    
    public void setTitle(CharSequence title){
    	titleView.setText(title);
    }

    @Override
    public void onValueChanged(View view, String value) {
        selectedValue = value;

        //获取下标
        for (int i = 0; i < itemArray.length; i++){
            // The loop does not stop at a match, so with duplicate strings the last position wins;
            // items A, B, A and value A give index 2.
            if (value.equals(itemArray[i])){
                selectedIndex = i;
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm){
            selectListener.onSelect(selectedValue, selectedIndex);
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_cancel){
            dialog.dismiss();
        }
    }

    public void setSelectedItem(String item) {
        this.picker.setSelectedItem(item);
    }
    
    public void setSelectedIndex(int index) {
        this.picker.setSelectedIndex(index);
    }

    public void setOnSelectListener(OnSelectListener selectListener){
    	this.selectListener = selectListener;
    }
    
    /**
     * Same as setOnSelectListener.
     */
    public void setOnPickedListener(OnSelectListener pickedListener){
    	setOnSelectListener(pickedListener);
    }
}
