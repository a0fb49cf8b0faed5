/*
 * Draws a square grid of 6 rows by 7 day cells under a row of weekday names, marks days from a
 * service-date list with icons, and turns taps into date selections reported to a listener. onDraw
 * first calls layoutDays, which fills dayNumbers, firstDayOffset and lastDayIndex from
 * currentDate; drawDay and onPressAt then read those values, so a tap is mapped against the grid
 * of the last draw. Selection state lives in dateItems, keyed by yyyy-MM-dd strings:
 * setServiceDates seeds it, a press on ACTION_DOWN toggles it, and ACTION_UP copies the pressed
 * date into startDate/endDate and calls the listener. One shared Calendar is reused by many
 * methods, each resetting its time before use. Paints in DrawConfig are created in onLayout, so
 * drawing relies on a layout pass having run first.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.GuiderServiceDate;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;

public class CalendarView extends View implements View.OnTouchListener {

	public static final String TAG = "anCalendar";
	public static final int MODE_RANGE = 0;
	public static final int MODE_MULTIPLE = 1;
	public static final int MODE_MONTH = 2;
	public static final int MODE_WEEK = 3;
	public static final int MODE_FREE = 4;

	public static final int TYPE_FULL = 2;
	public static final int TYPE_HALF = 3;

	/**
	 * Has the same value as MODE_MULTIPLE, so every mode check treats the two alike.
	 */
	public static final int MODE_SINGLE = 1;

	private Context context;
	private Resources resources;
	private Calendar calendar;
	private Date today;
	/**
	 * Date of the last pressed grid cell; stays null until the first press below the header row.
	 */
	private Date clickedDate;
	private Date startDate;
	private Date endDate;
	private Date currentDate;

	private Date gridStartDate;
	private Date gridEndDate;

	private DrawConfig config;
	/**
	 * Index of the cell holding the 1st of the month; layoutDays keeps it between 1 and 7, so the
	 * first row always shows at least one previous-month day.
	 */
	private int firstDayOffset;
	/**
	 * Index just past the month's last day; cells from here on show next-month days.
	 */
	private int lastDayIndex;
	/**
	 * Day-of-month shown in each cell, row by row from the top left; cells before firstDayOffset
	 * hold previous-month days and cells from lastDayIndex on hold next-month days.
	 */
	private int[] dayNumbers = new int[6 * 7];
	/**
	 * Cell index under the last press, kept so drawRangeView can back that cell.
	 */
	private int downIndex;

	private int mode = MODE_MONTH;

	private String startTime = "";
	private String endTime = "";

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontManager.getInstance().applyFont(getRootView());
		// initView reads resources through the View itself, so it can run before the context
		// fields below are set.
		initView();
		this.context = context;
		resources = context.getResources();
		iconAm = BitmapFactory.decodeResource(resources, R.drawable.icon_am_big);
		iconPm = BitmapFactory.decodeResource(resources, R.drawable.icon_pm_big);
		iconAll = BitmapFactory
				.decodeResource(resources, R.drawable.icon_all_big);
		// Decoded from the same resource as iconAll; scaleBitmap reads only its width and height.
		iconAllSize = BitmapFactory.decodeResource(resources,
				R.drawable.icon_all_big);
		iconSelected = BitmapFactory.decodeResource(resources,
				R.drawable.icon_selected_big);
		iconSelectedOne = BitmapFactory.decodeResource(resources,
				R.drawable.icon_selected_1_big);
	}

	/**
	 * Used only in MODE_RANGE: false means the next release closes a range, true means the next
	 * release starts a new one.
	 */
	private boolean pendingRangeStart = false;

	private List<GuiderServiceDate> serviceDates = new ArrayList<GuiderServiceDate>();
	public int selectedColor = Color.parseColor("#99CCFF");
	public int whiteColor = Color.parseColor("#FFFFFF");
	private Bitmap iconAm;
	private Bitmap iconPm;
	private Bitmap iconAll;
	private Bitmap iconAllSize;
	private Bitmap iconSelected;
	private Bitmap iconSelectedOne;
	/**
	 * Keys are yyyy-MM-dd strings, the same form drawDay builds for a cell and onPressAt builds
	 * for a pressed date.
	 */
	private Map<String, DateItem> dateItems = new HashMap<String, DateItem>();// 就是一个内存中的数据库，用于快速进行日期选择判断
	/**
	 * Rebuilt in place by refreshSelectedList, so the listener receives the same list object each
	 * time.
	 */
	private List<String> selectedDates = new ArrayList<String>();

	/**
	 * Replaces the list (null becomes empty) and adds a selected-colored item for each entry with
	 * dtype 2, 3 or 4; dateItems is not cleared, so earlier items stay and a repeated date
	 * overwrites its item. dtype 1 entries get no item and are only drawn with iconAll.
	 */
	public void setServiceDates(List<GuiderServiceDate> d) {
		serviceDates = d;
		if (serviceDates == null)
			serviceDates = new ArrayList<GuiderServiceDate>();
		for (int i = 0; i < serviceDates.size(); i++) {
			GuiderServiceDate dt = serviceDates.get(i);
			if (dt.dtype == 4
					|| dt.dtype == 3
					|| dt.dtype == 2) {
				DateItem dateItem = new DateItem(selectedColor,
						dt.date_y_m_d, true, dt.dtype, dt.start_time,
						dt.end_time);
				dateItems.put(serviceDates.get(i).date_y_m_d, dateItem);
			}
		}
		invalidate();
	}

	private void initView() {
		// startDate and endDate begin on today, so in modes other than MODE_MONTH today's cell is
		// highlighted until a tap changes them.
		currentDate = today = endDate = startDate = new Date();

		calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		config = new DrawConfig();
		config.density = getResources().getDisplayMetrics().density;

		setBackgroundColor(config.colorBackground);
		setOnTouchListener(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Starts from the screen width; only an EXACTLY width spec replaces it, and height always
		// follows width, so the view is square, e.g. 720 px wide gives 720 px tall.
		config.width = getResources().getDisplayMetrics().widthPixels;
		config.height = config.width;

		int widthModel = MeasureSpec.getMode(widthMeasureSpec);
		int heightModel = MeasureSpec.getMode(heightMeasureSpec);

		if (widthModel == MeasureSpec.EXACTLY)
			config.width = MeasureSpec.getSize(widthMeasureSpec);
		if (heightModel == MeasureSpec.EXACTLY) {
			// 高度与宽度保持一致
			config.height = config.width;
		}
		// Rebuilt as EXACTLY specs so the super call below measures the same square size.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(config.width,
				MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(config.height,
				MeasureSpec.EXACTLY);
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		Log.d(TAG, "[onLayout] changed:" + (changed ? "new size" : "not change")
				+ " left:" + left + " top:" + top + " right:" + right
				+ " bottom:" + bottom);
		// Cell sizes and paints depend on the measured width, so they are rebuilt only when the
		// bounds change; the first layout with a nonzero size counts as a change and creates them.
		if (changed) {
			config.initPaints();
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.d(TAG, "onDraw");

		float basex, basey;

		// base line of week header
		basey = config.topOffset + config.headerHeight * 2 / 4;
		// Centers each weekday name in its column: x = i * cellWidth + (cellWidth - textWidth) /
		// 2, e.g. cellWidth 100 and text 20 wide puts column 2 at 240.
		for (int i = 0; i < config.weekNames.length; i++) {
			String str = config.weekNames[i];
			float length = config.headerPaint.measureText(str);
			basex = i * config.cellWidth
					+ (config.cellWidth - length) / 2;
			canvas.drawText(str, basex, basey, config.headerPaint);
		}

		// calculate day number, first day offset and last day index
		layoutDays();

		// Range highlights are painted before the day loop, so the icons and numbers drawn by
		// drawDay land on top of them.
		if (mode == MODE_MONTH) {
			drawMonthView(canvas);
		} else {
			drawRangeView(canvas);
		}

		// generate current date string
		calendar.setTime(currentDate);
		// Year and zero-based month joined without a separator, only to compare with today's key
		// built the same way below; July 2014 gives "20146".
		String currentStr = "" + calendar.get(Calendar.YEAR)
				+ calendar.get(Calendar.MONTH);
		String currYear = "" + calendar.get(Calendar.YEAR);
		// One-based month padded to two digits, e.g. July gives "07", to match the yyyy-MM-dd keys
		// and GuiderServiceDate.month.
		String currMonth = (calendar.get(Calendar.MONTH) + 1) >= 10 ? ""
				+ (calendar.get(Calendar.MONTH) + 1) : "0"
				+ (calendar.get(Calendar.MONTH) + 1);
		String currDay = "" + calendar.get(Calendar.DATE);

		// find today
		calendar.setTime(today);
		String todayDate = "" + calendar.get(Calendar.YEAR)
				+ calendar.get(Calendar.MONTH);
		boolean isCurrentMonth = todayDate.equals(currentStr);
		int todayIndex = -1;
		if (isCurrentMonth) {
			// Grid index of today, e.g. firstDayOffset 2 and today the 15th gives cell 16.
			todayIndex = firstDayOffset + calendar.get(Calendar.DATE) - 1;
		}

		// draw days
		int textColor = config.colorText;
		for (int i = 0; i < 6 * 7; i++) {
			textColor = config.colorText;
			if (isPrevMonth(i)) {
				textColor = config.colorOutMonth;
			} else if (isNextMonth(i)) {
				textColor = config.colorOutMonth;
			}
			if (todayIndex != -1 && i == todayIndex) {
				textColor = config.colorToday;
			}
			String day;
			// Padded to two digits so "2014-07-05" style keys built in drawDay match; the padded
			// text is also what gets drawn.
			if (dayNumbers[i] < 10) {
				day = "0" + dayNumbers[i];
			} else {
				day = "" + dayNumbers[i];
			}
			drawDay(canvas, i, day, textColor, currYear, currMonth, currDay);
		}
	}

	/**
	 * Fills dayNumbers and the month bounds, then sets gridStartDate and gridEndDate to the first
	 * and last shown days. Example: a month whose 1st is a Wednesday (DAY_OF_WEEK 4) gets
	 * firstDayOffset 3, so cells 0 to 2 show the last three days of the previous month.
	 */
	private void layoutDays() {
		calendar.setTime(currentDate);
		calendar.set(Calendar.DATE, 1);
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		Log.d(TAG, "day in week:" + day);
		// A month starting on Sunday would get offset 0; mapping it to 8 gives offset 7, so a full
		// row of previous-month days is shown instead.
		if (day == 1) {
			day = 8;
		}
		firstDayOffset = day - 1;
		dayNumbers[firstDayOffset] = 1;
		if (firstDayOffset > 0) {
			// Day 0 makes the lenient Calendar roll back to the last day of the previous month,
			// whose number is then counted down into the leading cells.
			calendar.set(Calendar.DATE, 0);
			int maxDayInPrevMonth = calendar.get(Calendar.DATE);
			for (int i = firstDayOffset - 1; i >= 0; i--) {
				dayNumbers[i] = maxDayInPrevMonth;
				maxDayInPrevMonth--;
			}
			// Moves the calendar to the first shown day, still in the previous month, to record
			// gridStartDate.
			calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[0]);
		}
		gridStartDate = calendar.getTime();

		calendar.setTime(currentDate);
		// Next month's day 0 is this month's last day, e.g. February 2014 yields 28.
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DATE, 0); // last day in current month
		int totalDays = calendar.get(Calendar.DATE);
		// Starts at 1 because the 1st was already placed at firstDayOffset.
		for (int i = 1; i < totalDays; i++) {
			dayNumbers[firstDayOffset + i] = i + 1;
		}
		lastDayIndex = firstDayOffset + totalDays;
		// Trailing cells count from 1 again, e.g. offset 6 plus 31 days puts 1 to 5 in cells 37 to
		// 41; lastDayIndex is at most 38 (offset up to 7 plus up to 31 days), so trailing cells
		// always exist.
		for (int i = firstDayOffset + totalDays; i < 42; i++) {
			dayNumbers[i] = i - (firstDayOffset + totalDays) + 1;
		}
		if (lastDayIndex < 42) {
			// The calendar sits on the month's last day; one more day moves it into the next month
			// before the last cell's number is applied.
			calendar.add(Calendar.DATE, 1);
		}
		calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[6 * 7 - 1]);
		gridEndDate = calendar.getTime();
	}

	/**
	 * When false, presses on dates not after the current GMT+8 time minus one day are not toggled;
	 * when true (the default), every press toggles.
	 */
	private boolean restrictPast = true;

	public void setRestrictPast(boolean restrictPast) {
		this.restrictPast = restrictPast;
	}

	/**
	 * Draws one cell: a white backing and type icon for a matching service date, then a selection
	 * icon from dateItems, then the two-digit number on top.
	 */
	private void drawDay(Canvas canvas, int index, String day, int textColor,
			String currYear, String currMonth, String currDay) {
		int col = getColumn(index) - 1;
		int row = getRow(index) - 1;
		// The cell width is truncated before multiplying, e.g. 102.86 gives x = 102 * col.
		int startX = (int) config.cellWidth * col;
		int startY = (int) (config.topOffset + config.headerHeight + row
				* config.cellHeight);
		float centerY = startY + config.cellHeight / 2;
		float centerX = startX + config.cellWidth / 2;

		// base line
		Paint.FontMetricsInt fontMetrics = config.dayPaint.getFontMetricsInt();
		// Centers the text vertically: startY + (cellHeight - (bottom - top)) / 2 - top, e.g.
		// cellHeight 100, top -24, bottom 6 gives startY + 59.
		int baseLine = (startY + ((int) config.cellHeight - fontMetrics.bottom + fontMetrics.top)
				/ 2 - fontMetrics.top);
		config.dayPaint.setTextAlign(Paint.Align.CENTER);
		// 修改画笔的文本的颜色
		if (mode == MODE_MONTH) {
			config.dayPaint.setColor(textColor);
		} else {
			// Outside MODE_MONTH every cell starts gray except today's; a matching service date or
			// date item below switches it back to black.
			if (textColor == config.colorToday) {
				config.dayPaint.setColor(textColor);
			} else {
				config.dayPaint.setColor(config.colorOutMonth);
			}
		}

		// Service dates and date items are only looked up for days of the shown month.
		if (!isOtherMonth(index)) {
			config.selectPaint.setColor(whiteColor);
			for (int i = 0; i < serviceDates.size(); i++) {
				GuiderServiceDate date = serviceDates.get(i);
				// Matches only when date.month and date.day carry the same two-digit padding as
				// the strings built in onDraw.
				if (currYear.equals(date.year) && currMonth.equals(date.month)
						&& day.equals(date.day)) {
					Bitmap icon = null;
					// dtype 1 maps to iconAll, 3 to iconAm and 2 to iconPm.
					if (date.dtype == 1) {
						icon = iconAll;
					} else if (date.dtype == 3) {
						icon = iconAm;
					} else if (date.dtype == 2) {
						icon = iconPm;
					}
					if (date.dtype == 1
							|| date.dtype == 3
							|| date.dtype == 2) {
						canvas.drawRect(startX, startY, startX + config.cellWidth
								- config.lineWidth, startY + config.cellHeight
								- config.lineWidth, config.selectPaint);
						if (icon != null) {
							canvas.drawBitmap(icon,
									startX + (config.cellWidth - icon.getWidth())
											/ 2,
									startY
											+ (config.cellHeight - icon
													.getHeight()) / 2,
									config.dayPaint);
						}
					} else if (date.dtype == 4
							&& mode == MODE_MULTIPLE) {
						canvas.drawBitmap(iconSelectedOne, startX
								+ (config.cellWidth - iconSelectedOne.getWidth())
								/ 2, startY
								+ (config.cellHeight - iconSelectedOne.getHeight())
								/ 2, config.dayPaint);
					}
					if (textColor != config.colorToday) {
						config.dayPaint.setColor(config.colorText);
					}
					// Only the first matching service date is drawn.
					break;
				}
			}

			for (Entry<String, DateItem> entry : dateItems.entrySet()) {
				String date = entry.getKey();
				DateItem d = entry.getValue();
				// Built in the same form as the map keys, e.g. "2014-07-28".
				String selectDate = currYear + "-" + currMonth + "-" + day;
				// Items with hasService false, such as those toggled off by a tap, draw nothing.
				if (selectDate.equals(date) && d.hasService) {
					// In MULTIPLE and WEEK modes the selected item shows iconSelected and other
					// dtype 4 items show iconSelectedOne.
					if (mode == MODE_MULTIPLE || mode == MODE_WEEK) {
						if (d.selected) {
							canvas.drawBitmap(iconSelected, startX
									+ (config.cellWidth - iconSelected
											.getWidth()) / 2, startY
									+ (config.cellHeight - iconSelected
											.getHeight()) / 2, config.dayPaint);
						} else {
							if (d.dtype == 4) {
								canvas.drawBitmap(iconSelectedOne, startX
										+ (config.cellWidth - iconSelectedOne
												.getWidth()) / 2, startY
										+ (config.cellHeight - iconSelectedOne
												.getHeight()) / 2, config.dayPaint);
							}
						}
					} else if (mode == MODE_MONTH) {
						// In MODE_MONTH only items outside dtypes 1 to 3, such as those created by
						// a tap with dtype 4, get the check icon.
						if (d.dtype != 2
								&& d.dtype != 3
								&& d.dtype != 1) {
							canvas.drawBitmap(iconSelected, startX
									+ (config.cellWidth - iconSelected.getWidth())
									/ 2, startY
									+ (config.cellHeight - iconSelected
											.getHeight()) / 2, config.dayPaint);
						}
					}
					if (textColor != config.colorToday) {
						config.dayPaint.setColor(config.colorText);
					}
					break;
				}
			}
		}
		canvas.drawText(day, centerX, baseLine, config.dayPaint);
	}

	/**
	 * Rounds the ascent-to-descent span up, e.g. ascent -20.3 and descent 5.1 give 26.
	 */
	public float getTextHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (float) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * Offset from the top of a box to the baseline that centers the text's top-to-bottom span in
	 * that box.
	 */
	public float getTextBaseline(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (fm.bottom - fm.top) / 2 - fm.top;
	}

	/**
	 * Scales so the bitmap spans three quarters of a cell, e.g. cellWidth 100 and a 50 px wide
	 * bitmap give scale 1.5, 75 px; the source area taken is the size of iconAllSize, not of the
	 * argument.
	 */
	private Bitmap scaleBitmap(final Bitmap bitmap) {
		Matrix matrix = new Matrix();
		float scrWidth = (float) this.iconAllSize.getWidth();
		float scrHeight = (float) this.iconAllSize.getHeight();
		float realScale = (float) (config.cellWidth * 3 / 4)
				/ (float) bitmap.getWidth();
		float realHeight = (float) (config.cellHeight * 3 / 4)
				/ (float) bitmap.getHeight();
		matrix.postScale(realScale, realHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, (int) scrWidth, (int) scrHeight,
				matrix, true);
	}

	private boolean isOtherMonth(int index) {
		return (isPrevMonth(index) || isNextMonth(index));
	}

	/**
	 * Fills one cell with color, inset by lineWidth on its left and top edges.
	 */
	private void drawHighlight(Canvas canvas, int index, int color,
			boolean opaque) {
		int col = getColumn(index) - 1;
		int row = getRow(index) - 1;
		config.selectPaint.setColor(color);
		float left = col * config.cellWidth + config.lineWidth;
		float top = config.topOffset + config.headerHeight + row
				* config.cellHeight + config.lineWidth;
		canvas.drawRect(left, top, left + config.cellWidth - config.lineWidth,
				top + config.cellHeight - config.lineWidth, config.selectPaint);
	}

	private void drawMonthView(Canvas canvas) {

	}

	/**
	 * Highlights the cells from startDate to endDate; each grid segment is scanned with the
	 * calendar set to that segment's month, because dayNumbers alone does not carry the month.
	 */
	private void drawRangeView(Canvas canvas) {
		if (clickedDate != null) {
			drawHighlight(canvas, downIndex, whiteColor, false);
		}
		// Nothing to highlight when the range lies wholly outside the shown grid.
		if (endDate.before(gridStartDate) || startDate.after(gridEndDate)) {
			return;
		}
		int[] range = { -1, -1 };
		// find in prev month
		calendar.setTime(currentDate);
		calendar.add(Calendar.MONTH, -1);
		findIndexRange(0, firstDayOffset, calendar, range);
		// Once the end is found, later segments are skipped; a start found in an earlier segment
		// is kept.
		if (range[1] == -1) {
			// find in current month
			calendar.setTime(currentDate);
			findIndexRange(firstDayOffset, lastDayIndex, calendar, range);
		}
		if (range[1] == -1) {
			// find in next month
			calendar.setTime(currentDate);
			calendar.add(Calendar.MONTH, 1);
			findIndexRange(lastDayIndex, 6 * 7, calendar, range);
		}
		// An end outside the grid is clamped to its edge: a start before the grid becomes cell 0
		// and an end after it becomes cell 41.
		if (range[0] == -1) {
			range[0] = 0;
		}
		if (range[1] == -1) {
			range[1] = 6 * 7 - 1;
		}
		for (int i = range[0]; i <= range[1]; i++) {
			drawHighlight(canvas, i, config.colorSelected, true);
		}
	}

	/**
	 * Writes the index whose date equals startDate into outRange[0] and stops at the index equal
	 * to endDate; compareTo must be exactly 0, so time of day counts too. Changes the caller's
	 * calendar.
	 */
	private void findIndexRange(int fromIndex, int toIndex, Calendar calendar,
			int[] outRange) {
		for (int i = fromIndex; i < toIndex; i++) {
			calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[i]);
			Date date = calendar.getTime();
			if (date.compareTo(startDate) == 0) {
				outRange[0] = i;
			}
			if (date.compareTo(endDate) == 0) {
				outRange[1] = i;
				break;
			}
		}
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	private boolean isPrevMonth(int i) {
		return i < firstDayOffset;
	}

	private boolean isNextMonth(int i) {
		return i >= lastDayIndex;
	}

	/**
	 * One-based column and row, e.g. index 16 is column 3, row 3.
	 */
	private int getColumn(int i) {
		return i % 7 + 1;
	}

	private int getRow(int i) {
		return i / 7 + 1;
	}

	/**
	 * The month is not padded, e.g. "2014-7".
	 */
	public String getYearMonth() {
		calendar.setTime(currentDate);
		return calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1);
	}

	/**
	 * Calendar.add clamps the day to the target month, e.g. March 31 becomes February 28.
	 */
	public String prevMonth() {
		calendar.setTime(currentDate);
		calendar.add(Calendar.MONTH, -1);
		currentDate = calendar.getTime();
		invalidate();
		return getYearMonth();
	}

	public String nextMonth() {
		calendar.setTime(currentDate);
		calendar.add(Calendar.MONTH, 1);
		currentDate = calendar.getTime();
		invalidate();
		return getYearMonth();
	}

	/**
	 * Sets currentDate and the shared calendar. The next draw shows the month of the given date.
	 */
	public void setCurrentDate(Date date) {
		currentDate = date;
		calendar.setTime(date);
		invalidate();
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	/**
	 * Does not redraw; the new mode applies from the next draw or touch.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Maps a press to a cell and date and toggles that date in dateItems; presses on the header
	 * row only trigger a redraw.
	 */
	private void onPressAt(float x, float y) {
		if (y > config.topOffset + config.headerHeight) {
			// column = floor(x / cellWidth) + 1, row = floor((y - header) / cellHeight) + 1, index
			// = column + (row - 1) * 7 - 1; e.g. cell size 100 and header 100 with x 250, y 330
			// gives column 3, row 3, index 16.
			downIndex = (int) (Math.floor(x / (float) (config.cellWidth)) + 1)
					+ ((int) (Math.floor((y - (config.topOffset + config.headerHeight))
							/ Float.valueOf(config.cellHeight)) + 1) - 1)
					* 7 - 1;

			Log.d(TAG, "downIndex:" + downIndex);

			calendar.setTime(currentDate);
			if (isPrevMonth(downIndex)) {
				calendar.add(Calendar.MONTH, -1);
			} else if (isNextMonth(downIndex)) {
				calendar.add(Calendar.MONTH, 1);
			}
			// A press below the sixth row gives an index past the grid and is ignored without a
			// redraw.
			if (downIndex >= dayNumbers.length) {
				return;
			}
			calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[downIndex]);
			clickedDate = calendar.getTime();

			if (!restrictPast) {
				// 当前时间(GMT+8)减去一天
				Calendar cal = Calendar.getInstance(TimeZone
						.getTimeZone("GMT+8"));
				cal.add(Calendar.DATE, -1);
				if (clickedDate.after(cal.getTime())) {
					// Both arguments are the same string; toggleDate checks availability with the
					// first and stores under the second.
					toggleDate(TourUtils.formatDate(clickedDate, "yyyy-MM-dd"),
							TourUtils.formatDate(clickedDate, "yyyy-MM-dd"));
				}
			} else {
				toggleDate(TourUtils.formatDate(clickedDate, "yyyy-MM-dd"),
						TourUtils.formatDate(clickedDate, "yyyy-MM-dd"));
			}
		}
		invalidate();
	}

	/**
	 * MODE_WEEK returns false so presses are ignored. Other modes toggle on ACTION_DOWN and commit
	 * on ACTION_UP; returning true consumes the down event so the up event arrives.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (mode == MODE_WEEK) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			onPressAt(event.getX(), event.getY());
			break;
		}
		case MotionEvent.ACTION_UP:
			if (clickedDate == null) {
				break;
			}
			// First release after a reset: a date before startDate becomes the new start with the
			// old start as end, e.g. start 10th, press 5th gives 5th to 10th; a later date becomes
			// the end.
			if (mode == MODE_RANGE) {
				if (!pendingRangeStart) {
					if (clickedDate.before(startDate)) {
						endDate = startDate;
						startDate = clickedDate;
					} else {
						endDate = clickedDate;
					}
					pendingRangeStart = true;
					if (listener != null) {
						refreshSelectedList();
						if (mode == MODE_MULTIPLE) {
							clickedDate = getSelectedDate();
						}
						listener.onDateSelected(startDate, endDate, clickedDate,
								selectedDates, startTime, endTime);
					}
				} else {
					// A second release resets both ends to the pressed date without calling the
					// listener.
					startDate = endDate = clickedDate;
					pendingRangeStart = false;
				}
			} else {
				// Outside MODE_RANGE every release selects a single day.
				startDate = endDate = clickedDate;
				refreshSelectedList();
				if (listener != null) {
					refreshSelectedList();
					if (mode == MODE_MULTIPLE) {
						// In MODE_MULTIPLE the reported date is the selected item's date, or now
						// if none is selected, and startTime/endTime come from that item.
						clickedDate = getSelectedDate();
					}
					listener.onDateSelected(startDate, endDate, clickedDate,
							selectedDates, startTime, endTime);
				}
			}
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	private OnDateSelectedListener listener;

	public void setListener(OnDateSelectedListener l) {
		this.listener = l;
	}

	/**
	 * Collects items with hasService in HashMap iteration order, so the list is not sorted by
	 * date.
	 */
	private void refreshSelectedList() {
		selectedDates.clear();
		for (Entry<String, DateItem> entry : dateItems.entrySet()) {
			DateItem d = entry.getValue();
			if (d.hasService) {
				selectedDates.add(d.date);
			}
		}
	}

	/**
	 * Leaves exactly the item with the given key selected and clears every other one.
	 */
	private void markSelected(String key) {
		for (Entry<String, DateItem> entry : dateItems.entrySet()) {
			String date = entry.getKey();
			DateItem item = entry.getValue();
			if (key.equals(date)) {
				item.selected = true;
			} else {
				item.selected = false;
			}
		}
	}

	/**
	 * Returns the first selected item in map order, copying its times into startTime/endTime; with
	 * none selected it returns now and leaves the times unchanged.
	 */
	private Date getSelectedDate() {
		for (Entry<String, DateItem> entry : dateItems.entrySet()) {
			String date = entry.getKey();
			DateItem item = entry.getValue();
			if (item.selected) {
				startTime = item.startTime;
				endTime = item.endTime;
				return TourUtils.parseSqlDate(date);
			}
		}
		return new Date();
	}

	/**
	 * Returns true for any existing key, whether or not the mode and dtype rules set selected;
	 * toggleDate then calls markSelected on that key.
	 */
	private boolean selectServiceDate(String date) {
		for (Entry<String, DateItem> entry : dateItems.entrySet()) {
			String key = entry.getKey();
			DateItem item = entry.getValue();
			if (date.equals(key)) {
				if (mode == MODE_MULTIPLE
						&& (item.dtype == 4
								|| item.dtype == 3 || item.dtype == 2)) {
					item.selected = true;
				} else if (mode == MODE_MONTH
						&& item.dtype == 4) {
					item.selected = true;
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * In MONTH and MULTIPLE modes a date whose service entry has dtype 1 is refused; every other
	 * date is allowed.
	 */
	private boolean isDateAvailable(String date) {
		boolean available = false;
		for (int i = 0; i < serviceDates.size(); i++) {
			GuiderServiceDate d = serviceDates.get(i);
			switch (mode) {
			case MODE_MONTH:
			case MODE_MULTIPLE:
				if (d.date_y_m_d.equals(date) && d.dtype == 1) {
					return available;
				}
				break;
			default:
				break;
			}
		}
		return true;
	}

	/**
	 * Outside MODE_MULTIPLE an existing item flips between selectedColor (on) and whiteColor (off)
	 * and a new date is added as a selected dtype 4 item; items seeded by setServiceDates start
	 * on, so the first tap turns them off. In MODE_MULTIPLE only existing items can be selected.
	 */
	private void toggleDate(String date, String key) {
		if (isDateAvailable(date)) {
			if (mode != MODE_MULTIPLE) {
				for (Entry<String, DateItem> entry : dateItems.entrySet()) {
					String k = entry.getKey();
					if (date.equals(k)) {
						DateItem item = entry.getValue();
						// An item with any other color is left unchanged, but the method still
						// returns.
						if (item.color == whiteColor) {
							item.color = selectedColor;
							item.hasService = true;
							item.selected = true;
						} else if (entry.getValue().color == selectedColor) {
							item.color = whiteColor;
							item.hasService = false;
							item.selected = false;
						}
						return;
					}
				}
				DateItem dateItem = new DateItem(selectedColor, key, true,
						4, "", "");
				dateItems.put(key, dateItem);
			} else {
				if (selectServiceDate(key)) {
					markSelected(key);
				}
			}
		}
	}

	/**
	 * One entry of dateItems; date must be yyyy-MM-dd with three dash-separated parts, and year,
	 * month and day keep the input's padding.
	 */
	public class DateItem {
		int color;
		int dtype;
		boolean hasService;
		String date;
		String year;
		String month;
		String day;
		String startTime;
		String endTime;
		boolean selected = false;

		public DateItem(int color, String date, boolean hasService, int dtype,
				String startTime, String endTime) {
			this.color = color;
			this.date = date;
			this.hasService = hasService;
			this.dtype = dtype;
			this.startTime = startTime;
			this.endTime = endTime;

			// the |date| format eg. 2014-07-28
			String[] dateParts = date.split("-");
			if (dateParts.length > 0) {
				year = dateParts[0];
				month = dateParts[1];
				day = dateParts[2];
			}
		}

		public DateItem(int color, String date, boolean hasService,
				boolean selected, int dtype, String startTime, String endTime) {
			this.color = color;
			this.dtype = dtype;
			this.date = date;
			this.hasService = hasService;
			this.selected = selected;
			this.startTime = startTime;
			this.endTime = endTime;

			// the |date| format eg. 2014-07-28
			String[] dateParts = date.split("-");
			if (dateParts.length > 0) {
				year = dateParts[0];
				month = dateParts[1];
				day = dateParts[2];
			}
		}
	}

	/**
	 * Sizes and paints computed from the measured width; initPaints must run before any draw.
	 */
	private class DrawConfig {
		public float density;
		public float topOffset;
		public float cellWidth;
		public float cellHeight;
		public float headerHeight;
		public int width;
		public int height;
		public Paint weekPaint;
		public Paint headerPaint;
		public Paint dayPaint;
		public Paint linePaint;
		public Paint bgPaint;
		public Paint selectPaint;
		public float lineWidth;
		public Path path;
		// 背景色
		public int colorBackground = Color.parseColor("#FFFFFF");

		// 字体颜色
		private int colorText = Color.BLACK;
		private int colorGray = Color.parseColor("#666666");
		private int colorOutMonth = Color.parseColor("#CCCCCC");
		public int colorToday = Color.RED;
		public int colorSelectedBg = Color.parseColor("#CCFFFF");
		public int colorSelected = Color.parseColor("#99CCFF");
		// 表头的字
		public String[] weekNames = { "日", "一", "二", "三", "四", "五", "六", };

		public void initPaints() {
			int cellCount = 7;
			// Each cell is width / 7 and square, and the header row is one cell tall, so seven
			// rows fill the square view, e.g. 720 px gives 102.86 px cells.
			float rowHeight = height / 7.0F;

			topOffset = 0;
			cellWidth = width / (float) cellCount;

			cellHeight = cellWidth;
			headerHeight = cellHeight;

			linePaint = new Paint();
			linePaint.setColor(colorOutMonth);
			linePaint.setStyle(Style.STROKE);
			// Half a density-independent pixel, but never under 1 px, e.g. density 3 gives 1.5.
			lineWidth = (float) (0.5 * density);
			lineWidth = lineWidth < 1 ? 1 : lineWidth;
			linePaint.setStrokeWidth(lineWidth);

			weekPaint = new Paint();
			weekPaint.setColor(colorText);
			weekPaint.setAntiAlias(true);
			// Text is 20% of the cell height, e.g. about 20.6 px for 102.86 px cells.
			float size = cellHeight * 0.2F;
			Log.d(TAG, "text size:" + size);
			weekPaint.setTextSize(size);
			weekPaint.setTypeface(Typeface.DEFAULT_BOLD);

			headerPaint = new Paint();
			headerPaint.setColor(colorText);
			headerPaint.setAntiAlias(true);
			size = headerHeight * 0.2F;
			headerPaint.setTextSize(size);
			headerPaint.setTypeface(Typeface.DEFAULT_BOLD);

			dayPaint = new Paint();
			dayPaint.setColor(colorText);
			dayPaint.setAntiAlias(true);
			size = cellHeight * 0.2F;
			dayPaint.setTextSize(size);
			dayPaint.setTypeface(Typeface.DEFAULT_BOLD);

			bgPaint = new Paint();
			bgPaint.setAntiAlias(true);
			bgPaint.setStyle(Style.FILL_AND_STROKE);
			bgPaint.setColor(colorGray);

			selectPaint = new Paint();
			selectPaint.setAntiAlias(true);
			selectPaint.setStyle(Style.FILL);
			selectPaint.setColor(colorSelected);
		}

	}

	/**
	 * Called on each committed release; dtlick is the pressed date, or in MODE_MULTIPLE the
	 * selected item's date, selectedDates is the shared list rebuilt before each call, and
	 * startTime/endTime hold the last values loaded by getSelectedDate, empty until then.
	 */
	public interface OnDateSelectedListener {
		/**
		 * called when date selected in view
		 * 
		 * @param start
		 *            date range start
		 * @param end
		 *            date range end
		 */
		public void onDateSelected(Date start, Date end, Date dtlick,
				List<String> selectedDates, String startTime, String endTime);
	}
}
