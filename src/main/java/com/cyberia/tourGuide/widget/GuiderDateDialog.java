/*
 * Date-picker dialog built on BaseDialog2 around a CalendarView, with month navigation and confirm
 * and close buttons. The calendar reports each pick through onDateSelected, which caches the
 * start, end and selected dates, the date list, and the range and time strings. On confirm, those
 * cached values go to the DateSelectListener and the dialog closes. The left and right buttons
 * step the calendar by a month and rewrite the centre label. slideUp animates the calendar block
 * into place with a vertical translation.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.GuiderServiceDate;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;

import java.util.Date;
import java.util.List;

public class GuiderDateDialog extends BaseDialog2 implements View.OnClickListener, CalendarView.OnDateSelectedListener {
    private Context context2;
    private TextView centerText;
    private TextView headerText;
    private TextView headerTitle;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private Button sureButton;
    private Button closeButton;
    private CalendarView calendarView;
    private DateSelectListener listener;
    private RelativeLayout calendarLayout;

    private Date selectedDate;
    private List<String> selectedList; // 选择日期string表格
    private Date startDate;// 开始选择日期
    private Date endDate; // 结束选择日期
    private String selectedRange = "";
    private String selectedTime = "";

    public GuiderDateDialog(Context context) {
        this(context, R.layout.guider_date_dialog);
    }

    public GuiderDateDialog(Context context, int layoutResId) {
        // The superclass builds the dialog before this constructor body runs. Fields with
        // initializers, such as selectedRange, are assigned only after super returns.
        super(context, layoutResId);
        this.context2 = context;
        // getDialogView returns contentView, so the font is applied to the whole inflated layout
        // before the views are looked up.
        FontManager.getInstance().applyFont(getDialogView());
        initViews();
    }

    @Override
    protected void onContentInflated(View contentView) {
    }

    private void initViews() {
        calendarLayout = (RelativeLayout) contentView.findViewById(R.id.layout_calendar);
        centerText = (TextView) contentView.findViewById(R.id.calendarCenter);
        // headerText and headerTitle both resolve to R.id.header_title.
        headerText = (TextView) contentView.findViewById(R.id.header_title);
        leftButton = (ImageButton) contentView.findViewById(R.id.calendarLeft);
        rightButton = (ImageButton) contentView.findViewById(R.id.calendarRight);
        headerTitle = (TextView) contentView.findViewById(R.id.header_title);
        sureButton = (Button) contentView.findViewById(R.id.sure);
        closeButton = (Button) contentView.findViewById(R.id.close);
        calendarView = (CalendarView) contentView.findViewById(R.id.calendar);

        // Registers this object so calendar picks arrive in onDateSelected.
        calendarView.setListener(this);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The initial label comes from TourUtils with a yyyy-MM-dd pattern. Month navigation later
        // replaces it with a year-and-month form.
        String now = TourUtils.nowPlusOneMinute("yyyy-MM-dd");
        centerText.setText(now);
    }

    public void setTitle2(String title) {
        headerTitle.setText(title);
    }

    public void setTitleRes(int resId) {
        headerTitle.setText(resId);
    }

    public void setCenterTextRes(int resId) {
        centerText.setText(resId);
    }

    public TextView getHeaderText() {
        return headerTitle;
    }

    public void setServiceDates(List<GuiderServiceDate> serviceDates) {
        // A null list, or a layout without a calendar view, leaves the calendar unchanged.
        if (serviceDates == null || calendarView == null) {
            return;
        }
        calendarView.setServiceDates(serviceDates);
    }

    public void setCalendarMode(int mode) {
        if (calendarView != null)
            calendarView.setMode(mode);
    }

    public void inflateContent(int mode) {
        setCalendarMode(mode);
    }

    @Override
    public void onDateSelected(Date start, Date end, Date selected, List<String> dateList, String selectRange, String selectTime) {
        this.startDate = start;
        this.endDate = end;
        this.selectedRange = selectRange;
        this.selectedTime = selectTime;

        this.selectedDate = selected;
        // When the calendar reports no single selection but does report a start date, the start
        // date stands in as the selected date.
        if (selected == null && this.startDate != null)
            this.selectedDate = this.startDate;
        this.selectedList = dateList;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.sure:
                if (listener != null) {
                    // If nothing was picked, falls back to the calendar's own start date.
                    // selectedList may still be null at this point.
                    if (selectedDate == null) {
                        selectedDate = calendarView.getStartDate();
                    }
                    listener.onDateSelected(selectedList, selectedDate, selectedRange, selectedTime);
                }
                // Dismisses after confirm even when no listener is set. The close branch does the
                // same.
                dismiss();
                break;
            case R.id.close:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.calendarLeft:
                // The string returned by prevMonth must have at least two dash-separated parts.
                // The first two become the year and month, each followed by 年 and 月 in the label.
                String[] date = calendarView.prevMonth().split("-");
                centerText.setText(date[0] + "年" + date[1] + "月");
                break;
            case R.id.calendarRight:
                String[] date2 = calendarView.nextMonth().split("-");
                centerText.setText(date2[0] + "年" + date2[1] + "月");
                break;
        }
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void slideUp() {
        // Moves the calendar block from 600 pixels below its place up to its place, over 300 ms.
        animateSlide(600, 0, true);
    }

    public void animateSlide(float start, float end, boolean isStartAnim) {
        // Clearing first drops any animation still running on the block before the new one is
        // attached.
        calendarLayout.clearAnimation();
        TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, start, end);
        translate.setDuration(300);
        translate.setAnimationListener(new GuiderSlideListener(this));
        calendarLayout.setAnimation(translate);
        translate.start();
    }

    // getter 方法
    public View getDialogView() { return contentView; }
    public Dialog getDialog() { return dialog; }
    public DateSelectListener getListener() { return listener; }
    public Date getSelectedDate() { return selectedDate; }
    public Date getStartDate() { return startDate; }
    public Date getEndDate() { return endDate; }
    public String getSelectedRange() { return selectedRange; }
    public TextView getCenterText() { return centerText; }
    public CalendarView getCalendarView() { return calendarView; }

    public void setCalendarEnabled(boolean enabled) {
        calendarView.setRestrictPast(enabled);
    }

    //region 接口回调
    public interface DateSelectListener {
        void onPrevious();
        void onClose();
        void onCancel();
        void onDateSelected(List<String> dateList, Date date, String selectRange, String selectTime);
    }
    //endregion
}
