/*
 * Date-picking dialog built on DialogView, whose view and dialog fields it uses. The constructor
 * finds the header, the month arrows, the OK and close buttons and a CalendarView, and registers
 * this object as the listener of all of them. CalendarView reports each selection through
 * onDateSelected, which caches it. The OK click hands the cached dates and times to the
 * OnDialogViewClickListener and then dismisses. Service dates should be passed with setDates
 * before the dialog is shown.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.GuiderServiceDate;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.ExcessiveClickBlocker;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.Date;
import java.util.List;

/**
 * 日历选择的dialog
 */
public class CalendarDialog extends DialogView implements View.OnClickListener, CalendarView.OnDateSelectedListener {

    private TextView mTitle;
    private TextView header_Title;
    private ImageButton mRightBtn;
    private ImageButton mLeftBtn;
    private Button sure_btn, close_btn;
    private TextView headerTitle;
    private Date downDate;
    private Date starDate;
    private Date endDate;
    private String startTime = "";
    private String endTime = "";
    private List<String> getedDates;
    private CalendarView calendarView;
    private OnDialogViewClickListener dialogViewClick;
    private RelativeLayout instance;
    private Context mContext;

    public CalendarDialog(Context context) {
        // Uses guider_date_dialog as the default layout.
        this(context, R.layout.guider_date_dialog);
    }

    public CalendarDialog(Context context, int layout) {
        // view must be ready once the super call returns, because the font pass and init both read
        // it.
        super(context, layout);
        this.mContext = context;
        TypeFaceHelper.getInstance().applyFontForViewGroup(getRootView());
        init();
    }

    private void init() {
        instance = (RelativeLayout) view.findViewById(R.id.layout_calendar);
        mTitle = (TextView) view.findViewById(R.id.calendarCenter);
        header_Title = (TextView) view.findViewById(R.id.header_title);
        mLeftBtn = (ImageButton) view.findViewById(R.id.calendarLeft);
        mRightBtn = (ImageButton) view.findViewById(R.id.calendarRight);
        headerTitle = (TextView) view.findViewById(R.id.header_title);
        sure_btn = (Button) view.findViewById(R.id.sure);
        close_btn = (Button) view.findViewById(R.id.close);
        calendarView = (CalendarView) view.findViewById(R.id.calendar);
        calendarView.setListener(this);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        // Shows today's date in yyyy-MM-dd form until an arrow is first pressed. After that the
        // title shows year and month.
        mTitle.setText(ConstTools.getCurrentDate("yyyy-MM-dd"));
    }

    /**
     * 设置日历的数据,必须先传入数据,再显示控件
     *
     * @param mydates
     */
    public void setDates(List<GuiderServiceDate> mydates) {
        // A null list is ignored, and the calendar keeps whatever service dates it already had.
        if (mydates != null && calendarView != null) {
            calendarView.setServiceDates(mydates);
        }
    }
    

    /**
     * 设置日历的选择模式
     */
    public void setMode(int mode) {
        if (calendarView != null) {
            calendarView.setMode(mode);
        }
    }

    /**
     * Nothing to do here, because views are bound in init instead.
     */
    @Override
    protected void onLoadLayout(View root) {

    }

    /**
     * 设置标题头的内容
     *
     * @param content
     */
    public void setHeaderTitle(String content) {
        headerTitle.setText(content);
    }

    /**
     * 设置标题头的内容用strings资源
     *
     * @param strId
     */
    public void setHeaderTitle(int strId) {
        headerTitle.setText(strId);
    }

    /**
     * 设置标题头后面的Text内容名称
     *
     * @param res 文本的res内容
     */
    public void setTitleText(int res) {
        mTitle.setText(res);
    }

    /**
     * 获取标题头的TextView
     *
     * @return
     */
    public TextView getHeaderTitleView() {
        return headerTitle;
    }

    @Override
    public void onDateSelected(Date selectedStartDate, Date selectedEndDate, Date downDate, List<String> getedDates, String startTime, String endTime) {
        this.starDate = selectedStartDate;
        this.endDate = selectedEndDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.downDate = downDate;
        if (downDate == null && starDate != null) {
            this.downDate = starDate;
        }
        this.getedDates = getedDates;
    }

    @Override
    public void onClick(View v) {
        // A click for which ExcessiveClickBlocker.isExcessiveClick returns true is ignored
        // entirely, whichever button it hit.
        if (!ExcessiveClickBlocker.isExcessiveClick()) {
            switch (v.getId()) {
                case R.id.close:
                    if (dialogViewClick != null) {
                        dialogViewClick.onCloseButtonClick();
                    }
                    dismissDialog();
                    break;
                case R.id.calendarLeft:
                    // prevMonth and nextMonth return a dash-separated string. Its first two parts
                    // become the title followed by 年 and 月, so parts Y and M show as Y年M月.
                    String[] lefts = calendarView.prevMonth().split("-");
                    mTitle.setText(lefts[0] + "年" + lefts[1] + "月");
                    break;
                case R.id.calendarRight:
                    String[] rights = calendarView.nextMonth().split("-");
                    mTitle.setText(rights[0] + "年" + rights[1] + "月");
                    break;

                case R.id.sure:
                    if (dialogViewClick != null) {
                        // A second fallback to the calendar's start date covers the case where no
                        // selection was reported at all. The listener is optional, and the dialog
                        // is dismissed either way.
                        if (downDate == null) {
                            downDate = calendarView.getStartDate();
                        }

                        dialogViewClick.onSureButtonClick(getedDates, downDate, startTime, endTime);
                    }
                    dismissDialog();
                    break;
                default:
                    break;
            }
        }
    }

    public void setClickListener(OnDialogViewClickListener dialogViewClick) {
        this.dialogViewClick = dialogViewClick;
    }

    public View getRootView() {
        return view;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Slides the calendar layout from 600 pixels below into its resting position over 300 ms.
     */
    public void popup() {
        startAnimation(600, 0, true);
    }

    public void startAnimation(float starth, float endh, boolean isOpen) {
        // Clears any running animation on the layout first, so a new call replaces it rather than
        // stacking.
        instance.clearAnimation();
        TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
        trans.setDuration(300);
        trans.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        instance.setAnimation(trans);
        trans.start();
    }

    public Date getDownDate() {
        return downDate;
    }


    public OnDialogViewClickListener getDialogViewClick() {
        return dialogViewClick;
    }

    public String getStartTime() {
        return startTime;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStarDate() {
        return starDate;
    }

    public CalendarView getCalendarView() {
        return calendarView;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    /**
     * 设置是否允许向前(今天以前)修改可用日期
     *
     * @param isSelectedAble
     */
    public void setBeforeTodaySelectedAble(boolean isSelectedAble) {
        // Passes the flag unchanged to CalendarView.setRestrictPast.
        calendarView.setRestrictPast(isSelectedAble);
    }

    /**
     * This class only ever calls onCloseButtonClick and onSureButtonClick, but implementers must
     * still supply all four methods.
     */
    public interface OnDialogViewClickListener {
        public void onCloseButtonClick();

        public void onLeftButtonClick();

        public void onRightButtonClick();

        public void onSureButtonClick(List<String> getedDate, Date downDate, String startTime, String endTime);
    }

}
