/*
 * Subclass of CalendarDialog that does not report a range. Instead it collects two sets of date
 * strings while the dialog is open and returns them as lists when OK is pressed. showDialog
 * empties both sets, so each showing starts a fresh edit. The close button dismisses without any
 * callback.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.GuiderServiceDate;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.ExcessiveClickBlocker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Calendar variant that tracks edits against server dates. Taps on existing dates toggle them in
 * delDateSet, and taps on other dates toggle them in addDateSet. It depends on setDates being
 * called first, because onDateSelected loops over mOldDataFromNet and throws if it is null.
 */
public class CalendarDialog2 extends CalendarDialog {
	private List<GuiderServiceDate> mOldDataFromNet;//从网路获取的老的日期数据
	private OnDialogViewClickListener2 onDialogViewClickListener2;
	private Set<String> delDateSet;//删除的日期集合
	private Set<String> addDateSet;//添加的日期集合

	public CalendarDialog2(Context context) {
		super(context);
		// Created after super returns, so both sets are still null while CalendarDialog's
		// constructor runs.
		delDateSet = new HashSet<String>();
		addDateSet = new HashSet<String>();
	}

	public CalendarDialog2(Context context, int layout) {
		super(context, layout);
		delDateSet = new HashSet<String>();
		addDateSet = new HashSet<String>();
	}

	/**
	 * Overrides without calling super, so the parent's cached downDate, dates and times stay unset
	 * in this subclass.
	 */
	@Override
	public void onDateSelected(Date selectedStartDate, Date selectedEndDate,
			Date downDate, List<String> getedDates, String startTime,
			String endTime) {
		/**
		 * 只有点击原来的网络数据的日期才能从删除集合中去除
		 * 将新增添的日期放到新增集合中去
		 */
		boolean isInOldDate = false;
		// The day string is compared with the first ten characters of each server date. The full
		// timestamp is what goes into the add set.
		String formatDate = new SimpleDateFormat("yyyy-MM-dd").format(downDate);
		String selectedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(downDate);
		// For the first server date whose first ten characters equal formatDate, that date's own
		// full string goes to ConstTools.filteSetLists on the delete set with 0, and the loop
		// stops there.
		for (GuiderServiceDate date : mOldDataFromNet) {
			String date2 = date.date.substring(0, 10);
			if (date2.equals(formatDate)) {
				isInOldDate = true;
				delDateSet = ConstTools.filteSetLists(delDateSet, date.date, 0);

				break;
			} else {
				isInOldDate = false;
			}
		}
		// Only a day with no server entry reaches the add set, passed with 10. The set returned by
		// filteSetLists replaces the field each time.
		if (!isInOldDate) {
			// HH gives hours 0-23, so midnight formats as 00:00:00.
			addDateSet = ConstTools.filteSetLists(addDateSet,selectedDate, 10);
		}

	}

	public interface OnDialogViewClickListener2 {
		void onSureButtonClick(List<String> delDatas, List<String> addDatas);
	}

	@Override
	public void onClick(View v) {
		if (!ExcessiveClickBlocker.isExcessiveClick()) {
			switch (v.getId()) {
			case R.id.close:
				dismissDialog();
				break;
			case R.id.calendarLeft:
				String[] lefts = getCalendarView().prevMonth().split("-");
				super.getmTitle().setText(lefts[0]+"年"+lefts[1]+"月");
				break;
			case R.id.calendarRight:
				String[] rights = getCalendarView().nextMonth().split("-");
				super.getmTitle().setText(rights[0]+"年"+rights[1]+"月");
				break;

			case R.id.sure:
				if (onDialogViewClickListener2 != null) {
					// Both sets are copied into new lists, so clearing them in a later showDialog
					// does not change what the listener received.
					onDialogViewClickListener2.onSureButtonClick(new ArrayList<String>(delDateSet), new ArrayList<String>(addDateSet));
				}
				dismissDialog();
				break;
			default:
				break;
			}
		}

	}

	public void setDates(List<GuiderServiceDate> mydates) {
		super.setDates(mydates);
		// Keeps the same list reference, and onDateSelected reads it on every tap.
		this.mOldDataFromNet = mydates;
	}
	
	public void showDialog() {
		if (addDateSet != null) {
			addDateSet.clear();
		}
		if (delDateSet != null) {
			delDateSet.clear();
		}
		super.showDialog();
	}

	public void setOnDialogViewClickListener2(
			OnDialogViewClickListener2 onDialogViewClickListener2) {
		this.onDialogViewClickListener2 = onDialogViewClickListener2;
	}

	@Override
	public void dismissDialog() {
		super.dismissDialog();
	}

}
