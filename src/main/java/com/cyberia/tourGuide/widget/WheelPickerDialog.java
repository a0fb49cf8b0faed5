/*
 * Shows a full-width picker wheel over the given strings at the bottom of the screen, and opens it
 * as soon as the object is built. Each wheel change reaches onValueChanged, which stores the text
 * and its index; confirm passes that pair to OnWheelSelectedListener and dismisses.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.List;

public class WheelPickerDialog implements PickerView.OnValueChangeListener, View.OnClickListener {

	private TextView titleTv;

	private PickerView genderPv;
	private Context mContext;

	private String gender;
	private int genderPosition;
	private DialogView mDialog;

	private OnWheelSelectedListener mSelectedListener;

	private OnWheelChangeListener mChangerListener;

	private List<String> mDatas;

	private String[] tempDatas;

	public WheelPickerDialog(Context context, List<String> datas) {
		mContext = context;
		mDatas = datas;
		// Array copy used to find the index of each changed value.
		tempDatas = mDatas.toArray(new String[mDatas.size()]);
		init();
	}

	private void init() {
		View dialogView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_single_picker, null);
		TypeFaceHelper.getInstance().applyFontForViewGroup(dialogView);
		genderPv = (PickerView) dialogView.findViewById(R.id.pv_gender);
		dialogView.findViewById(R.id.btn_confirm).setOnClickListener(this);
		titleTv = (TextView) dialogView.findViewById(R.id.tv_title);

		genderPv.setData(mDatas);

		genderPv.setOnValueChangeListener(this);

		mDialog = new DialogView(mContext, dialogView);
		mDialog.setGravity(Gravity.BOTTOM);
		mDialog.setFullWidth(true);
		mDialog.showDialog();

	}

	public void setTitle(CharSequence title) {
		titleTv.setText(title);
	}

	@Override
	public void onValueChanged(View view, String text) {
		gender = text;
		// Linear scan: with duplicate strings the last match wins, so ["a","b","a"] with "a" gives
		// 2, and absent text leaves the previous index.
		for (int i = 0; i < tempDatas.length; i++) {
			if (text.equals(tempDatas[i])) {
				genderPosition = i;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The selected listener must be set before confirm is pressed; if no value was reported
		// yet, the fields stay null and 0.
		if (v.getId() == R.id.btn_confirm) {
			mSelectedListener.onGenderSelected(gender, genderPosition);
			mDialog.dismissDialog();
		}
	}

	public void setSelect(String gender) {
		genderPv.setSelected(gender);
	}

	public void setSelect(int genderCode) {
		genderPv.setSelected(genderCode);
	}

	public void setOnGenderSelectedListener(OnWheelSelectedListener listener) {
		mSelectedListener = listener;
	}

	private void setOnGenderChangeListener(OnWheelChangeListener listener) {
		mChangerListener = listener;
	}

	public interface OnWheelSelectedListener {
		void onGenderSelected(String value, int code);
	}

	public interface OnWheelChangeListener {
		void onGenderChangeListener(String value, int code);
	}
}
