/*
 * Static helpers used across the app: phone, email and number checks, distance text from map
 * coordinates, date and duration formatting, parsing of service-date records, icons and spans on
 * TextViews, and text for server error codes. Some methods share static state. distanceToCurrent
 * reads currentLocation, which callers must set first. progressDialog holds the one dialog that
 * showLoading creates and that dismissLoading and showDialog close, while tipsDialog and
 * tipsContext cache the tips dialog. The three normalize methods fill derived fields on each
 * GuiderServiceDate and then replace the list with the result of dedupeByDate.
 */
package com.cyberia.tourGuide.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuideLoginActivity;
import com.cyberia.tourGuide.data.ResponseError;
import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.model.GuiderServiceDate;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.model.RouteDetail;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.model.RouteSports;
import com.cyberia.tourGuide.widget.BaseDialog2;
import com.cyberia.tourGuide.widget.ConfirmDialog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TourUtils {

	/**
	 * Server error codes. bookingErrorText maps each of them to display text, and
	 * handleVolleyError treats 20305, 20304 and 22030 as a login failure.
	 */
	public static final int ERR_ALREADY_BOOKED = 30000; // 已被预约
	public static final int ERR_CODE_VERIFY_EXPIRED = 20334; // 验证码过期
	public static final int ERR_PASSWORD_INVALID = 20335; // 密码无效或密码错误
	public static final int ERR_CODE_SEND_TOO_FREQUENT = 20336; // 验证码发送间隔过短
	public static final int ERR_COMMENT_MAX_LEVEL = 20230; // 评论达到最大层级
	public static final int ERR_ALREADY_LIKED = 20231; // 已经赞过
	public final static int ERR_PACKET_PARSE = 22001; // 报文解析错误
	public final static int ERR_PARAM_INVALID = 22002; // 参数无效
	public final static int ERR_AUTH_FAILED = 22030; // 认证失败
	public final static int ERR_TOKEN_INVALID = 20304; // Token无效
	public final static int ERR_USER_NOT_LOGGED_IN = 20305; // 用户未登录
	public final static int ERR_USER_EXISTS = 20330; // 用户已存在
	public final static int ERR_USER_NOT_FOUND = 20331; // 用户不存在
	public final static int ERR_PHONE_INVALID = 20332; // 手机号无效
	public final static int ERR_CODE_INVALID = 20333; // 验证码无效

	//color common
	public static int PRIMARY_COLOR = 0xff18abf1;
	public static int COLOR_WHITE = 0xffffffff;
	public static int COLOR_RED = 0x00ff0000;
	public static int COLOR_GRAY = 0xffdbdbdb;

	/**
	 * distanceToCurrent reads this directly, so it must be assigned before that method is called.
	 */
	public static Location currentLocation = null;

	public static int ONE_MINUTE_MILLIS = 60 * 1000;

	/**
	 * 60 × 60 × 1000 × 3 = 10,800,000 ms.
	 */
	public static int THREE_HOURS_MILLIS = 60 * 60 * 1000 * 3;

	public static int TIMEOUT_SHORT_MS = 10 * 1000;

	public static int DELAY_MS = 3 * 1000;

	public static String PLATFORM = "android";

	public static String IMAGE_THUMB_SUFFIX = "?imageView2/2/w/500/h/300";

	public static int PAGE_SIZE = 9;

	public static int FLAG_NO = 0;
	public static int FLAG_YES = 1;

	public static int REQUEST_CODE_LOGIN = 10001;
	public static int REQUEST_CODE_REGISTER = 10002;
	public static int REQUEST_CODE_PICK_PHOTO = 10003;
	public static int REQUEST_CODE_CAMERA = 10004;
	public static int REQUEST_CODE_CROP = 10005;

	/**
	 * Accepts exactly 11 digits: a leading 1, then either 3 followed by any digit or one of the
	 * listed two-digit prefixes, then 8 more digits. The ^ and $ anchors make find() test the
	 * whole string.
	 */
	public static boolean isMobileNumber(String mobiles) {
		Pattern p = Pattern
				.compile("^[1]([3][0-9]{1}|45|47|50|51|52|53|54|55|56|57|58|59|70|76|77|78|80|81|82|83|84|85|86|87|88|89)[0-9]{8}$"); // 验证手机号
		Matcher m = p.matcher(mobiles);
		return m.find();
	}
	
	public static boolean isPhoneNumber(String mobiles) {
		return isMobileNumber(mobiles);
	}

	public static boolean isEmail(String email) {
		return isEmailAddress(email);
	}

	/**
	 * matches() requires the whole string to fit the pattern. The part after the last dot must be
	 * at least two letters.
	 */
	public static  boolean isEmailAddress(String email) {

        Pattern p = Pattern
                .compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"); // 验证邮箱
        Matcher m = p.matcher(email);
        return m.matches();

    }
	
	/**
	 * Line distance in metres from AMapUtils, with one decimal place. For example, 1500 m gives
	 * "1.5Km" and 850 m gives "850.0m".
	 */
	public static String formatDistance(LatLng latlng1,LatLng latlng2) {
		float distance = AMapUtils.calculateLineDistance(latlng1,latlng2);
		StringBuilder sb = new StringBuilder();
		DecimalFormat df = new DecimalFormat("0.0");
		if(distance>1000)
        {
			// Beyond 10,000 km (10,000,000 m) the text "未知" is returned instead of a number.
			if((distance/1000)>10000)
            {
				sb.append("未知");
            }
			else
			{
				sb.append(df.format((distance/1000))).append("Km");
			}		
        }
        else
        {
        	sb.append(df.format(distance)).append("m");
        }
        return sb.toString();
	}
	
	/**
	 * Same thresholds as formatDistance, but kilometres are cut to a whole number and metres keep
	 * two decimals. For example, 1999 m gives "1Km" and 850 m gives "850.00m".
	 */
	public static String formatDistanceShort(LatLng latlng1, LatLng latlng2) {
		float distance = AMapUtils.calculateLineDistance(latlng1,latlng2);
		DecimalFormat df = new DecimalFormat("0.00");
		if(distance>1000)
        {
			if((distance/1000)>10000)
            {
            	return "未知";
            }
			else
			{
				return (int)((distance/1000)) + "Km";
			}		
        }
        else
        {
        	return df.format(distance) + "m";
        }
	}
	
	public static String distanceText(double latitude1, double longitude1,
			double latitude2, double longitude2) {
		float distance = AMapUtils.calculateLineDistance(new LatLng(latitude1,
				longitude1), new LatLng(latitude2, longitude2));
		StringBuilder sb = new StringBuilder();
		if (distance > 1000) {
			if ((distance / 1000) > 10000) {
				return "未知";
			} else {
				sb.append((int) (distance / 1000)).append("Km");
			}
		} else {
			// Metres are appended as the raw float with no DecimalFormat, so 850 m gives "850.0m".
			// Kilometres are cut to an integer as in formatDistanceShort.
			sb.append(distance).append("m");
		}
		return sb.toString();
	}

	/**
	 * Metres from the given point to currentLocation.
	 */
	public static double distanceToCurrent(double latitude, double longitude) {
		return AMapUtils.calculateLineDistance(
				new LatLng(latitude, longitude), 
				new LatLng(currentLocation.latitude, currentLocation.longitude));
	}

	public static boolean isNumeric(String str) {
		if (str != null) {
			str = str.trim();
			// An optional minus, then digits, then ".*", where the unescaped dot matches any
			// character. So "3.14" matches, and so does "12abc". Surrounding whitespace is trimmed
			// first, and null returns false.
			Pattern pattern = Pattern.compile("-?[0-9]+.*[0-9]*"); 
			Matcher isNum = pattern.matcher(str);
			if (isNum.matches()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only for null or a zero-length string. A string of spaces counts as non-empty.
	 */
	public static boolean isEmpty(String input) {
		return !(input != null && input.length() >= 1);
	}

	/***
	 * point为待检测的点(x,y)，area为多边形顶点坐标，按x,y交替排列
	 * 返回1表示在多边形内，-1表示在外，0表示在边上
	 */
	public static int pointInPolygon(double point[], double area[]) {
		int count = 0;
		int crossings = 0;
		double minx = 0, maxx = 0, miny = 0, maxy = 0;
		double x1 = 0, y1 = 0, x2 = 0, y2 = 0;
		if (area != null) {
			// Each vertex takes two slots in area, so count is the number of vertices.
			count = (int) (area.length / 2);
			minx = area[0];
			maxx = area[0];
			miny = area[1];
			maxy = area[1];
			for (int i = 0; i < count; i++) {
				// This pass builds the bounding box. miny ends up holding the largest y and maxy
				// the smallest, and the check below compares point[1] against them that way round.
				maxx = maxx < (area[2 * i]) ? (area[2 * i]) : maxx;
				minx = minx > (area[2 * i]) ? (area[2 * i]) : minx;
				miny = miny < (area[(2 * i) + 1]) ? (area[(2 * i) + 1]) : miny;
				maxy = maxy > (area[(2 * i) + 1]) ? (area[(2 * i) + 1]) : maxy;

			}
		}
		if (point != null) {
			// Points outside the bounding box are rejected before the edge loop runs.
			if ((point[0] < minx) || (point[0] > maxx) || (point[1] < maxy)
					|| (point[1] > miny)) {
				return -1;
			}
			// Ray-casting loop. j always trails i by one vertex, starting at the last one, so each
			// edge is visited once, including the closing edge from the last vertex back to the
			// first.
			for (int i = 0, j = count - 1; i < count; j = i++) {
				x1 = area[i + i];
				y1 = area[i + i + 1];
				x2 = area[j + j];
				y2 = area[j + j + 1];
				// The edge must straddle the point's x, strict on one side and inclusive on the
				// other. A vertical edge never passes this test, so the division below never sees
				// x2 == x1.
				if (((x1 < point[0]) && (x2 >= point[0]))
						|| ((x2 < point[0]) && (x1 >= point[0]))) {
					// y is where the edge crosses the vertical line through the point. Crossings
					// below the point are counted. Example: for the square (0,0),(2,0),(2,2),(0,2)
					// and the point (1,1), only the bottom edge crosses below, so crossings is 1,
					// which is odd, and the result is 1 (inside).
					double y = y1 + (point[0] - x1) / (x2 - x1) * (y2 - y1);
					if (y < point[1]) {
						crossings++;
					} else if (y == point[1]) {
						// The point lies exactly on an edge. -1 marks this so the code below
						// returns 0 whatever the count.
						crossings = -1;
						break;
					}
				}
			}
		}
		if (crossings == -1) {
			return 0;
		} else {
			if (crossings % 2 == 0) {
				return -1;
			} else {
				return 1;
			}
		}
	}

	/**
	 * i is the index to highlight, and colorCode is a hex colour without '#'. With items [A, B, C]
	 * and i = 1, the HTML is "A--<font …>B</font>---C": ordinary items get "--" and the
	 * highlighted one gets "---", even when it is last. A negative i highlights nothing.
	 */
	public static Spanned highlightListItem(ArrayList<String> items, int i,
			String colorCode) {
		Spanned spanned = null;
		if (i >= items.size()) {
			// An out-of-range index renders the list's toString() form, such as "[A, B, C]".
			spanned = Html.fromHtml("" + items.toString() + "");// 原样输出
		} else {
			String innerItems = "";
			for (int j = 0; j < items.size(); j++) {
				String str = items.get(j);
				if (j == i) {
					innerItems += "<font color=\"#" + colorCode + "\">" + str
							+ "</font>---";
				} else if (j == items.size() - 1) {
					innerItems += str;
				} else {
					innerItems += str + "--";

				}
			}
			spanned = Html.fromHtml("" + innerItems + "");
		}
		return spanned;
	}

	public static Spanned highlightText(String message, String colorCode,
			String label, String content) {
		Spanned spanned = null;
		// String.replace swaps every literal occurrence of label for the coloured content, and the
		// whole message is then parsed as HTML.
		spanned = Html.fromHtml(message.replace(label, "<font color=\"#"
				+ colorCode + "\">" + content + "</font>"));
		return spanned;
	}

	/*
	 * 设置性别图标 position:0123 分别表示左上右下
	 */
	public static void setGenderIcon(Context context, TextView view,
			boolean isFemale, int position) {
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
		// minimum size first. Without them the icon would not show at its size.
		Drawable femaleIcon = context.getResources().getDrawable(
				R.drawable.home_icon_female);
		femaleIcon.setBounds(0, 0, femaleIcon.getMinimumWidth(),
				femaleIcon.getMinimumHeight());

		Drawable maleIcon = context.getResources().getDrawable(
				R.drawable.home_icon_male);
		maleIcon.setBounds(0, 0, maleIcon.getMinimumWidth(),
				maleIcon.getMinimumHeight());

		switch (position) {
		case 0:
			view.setCompoundDrawables(isFemale ? femaleIcon : maleIcon, null,
					null, null);
			break;
		case 1:
			view.setCompoundDrawables(null, isFemale ? femaleIcon : maleIcon,
					null, null);
			break;
		case 2:
			view.setCompoundDrawables(null, null,
					isFemale ? femaleIcon : maleIcon, null);
			break;

		case 3:
			view.setCompoundDrawables(null, null, null,
					isFemale ? femaleIcon : maleIcon);
			break;
		// An unknown position clears all four compound drawables. setIconDrawable and setAgreeIcon
		// leave the view unchanged in that case.
		default:
			view.setCompoundDrawables(null, null, null, null);
			break;
		}
	}

	/*
	 * 设置通用图标 position:0123 分别表示左上右下
	 */
	public static void setIconDrawable(Context context, TextView view, int drawable,
			int position) {
		// Bounds are set here for the same reason as in setGenderIcon. Positions 0 to 3 are left,
		// top, right and bottom.
		Drawable draw = context.getResources().getDrawable(drawable);
		draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
		switch (position) {
		case 0:
			view.setCompoundDrawables(draw, null, null, null);
			break;
		case 1:
			view.setCompoundDrawables(null, draw, null, null);
			break;
		case 2:
			view.setCompoundDrawables(null, null, draw, null);
			break;

		case 3:
			view.setCompoundDrawables(null, null, null, draw);
			break;
		default:
			break;
		}
	}

	public static void setAgreeIcon(Context context, TextView view,
			boolean isAgree, int position) {
		Drawable agreeIcon = context.getResources().getDrawable(
				R.drawable.guider_icon_agree);
		agreeIcon.setBounds(0, 0, agreeIcon.getMinimumWidth(),
				agreeIcon.getMinimumHeight());

		Drawable noIcon = context.getResources().getDrawable(
				R.drawable.guider_icon_no);
		noIcon.setBounds(0, 0, noIcon.getMinimumWidth(),
				noIcon.getMinimumHeight());

		switch (position) {
		case 0:
			view.setCompoundDrawables(isAgree ? agreeIcon : noIcon, null, null,
					null);
			break;
		case 1:
			view.setCompoundDrawables(null, isAgree ? agreeIcon : noIcon, null,
					null);
			break;
		case 2:
			view.setCompoundDrawables(null, null,
					isAgree ? agreeIcon : noIcon, null);
			break;

		case 3:
			view.setCompoundDrawables(null, null, null,
					isAgree ? agreeIcon : noIcon);
			break;
		default:
			break;
		}
	}
	
	/**
	 * setLevelIcon indexes this array with level - 1 after clamping level to the range 1 to 5.
	 */
	private static int[] LEVEL_ICONS = {R.drawable.guider_lv1, R.drawable.guider_lv2,
		R.drawable.guider_lv3,R.drawable.guider_lv4,R.drawable.guider_lv5, R.drawable.guider_lv5};
	private static String[] COUPON_STATUS_TEXTS = new String[]{
		"未使用", "已使用", "已过期", "已失效"};
	
	public static void setLevelIcon(Context context, ImageView view, int level) {
		// A level of 0 shows the first icon, and anything above 5 shows the fifth.
		if (level == 0) {
			level = 1;
		}
		if (level > 5) {
			level = 5;
		}
		view.setImageResource(LEVEL_ICONS[level - 1]);
	}
	
	public static void setCouponStatus(Context context, TextView view, int status) {
		// Status must be between 0 and 3. Any other value leaves the view's text as it was.
		if (status < 0 || status > COUPON_STATUS_TEXTS.length - 1) {
			return;
		}
		view.setText(COUPON_STATUS_TEXTS[status]);
	}

	/** 
	 * Set <TextView> text style
	 * @param tv       TextView 
	 * @param fontSize new font size (eg. 14)
	 * @param start    start of set text style,from 0
	 * @param end      end of set text style
	 * @param color    text color value
	 */
	public static void setTextSpanStyle(TextView tv,int fontSize,int start,int end,int color){   
        // Wraps the view's current text, so tv must already hold the text that start and end refer
        // to. end is exclusive.
        Spannable span = new SpannableString(tv.getText());
        // The single-argument AbsoluteSizeSpan constructor takes the size in pixels, not in sp or
        // dp.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize);
        span.setSpan(ass,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        span.setSpan(fcs,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }
	
	public static final class DrawableIds {
		
	    public static final int ICON_1 = 2130837548; 
	    public static final int ICON_2 = 2130837551; 
	    public static final int ICON_3 = 2130837547; 
	}
	
	public static final class StateModes {
		
	    public static final int STATE_0 = 0; 
	    public static final int STATE_1 = 1; 
	    public static final int STATE_2 = 2; 
	    public static final int STATE_3 = 3; 
	    public static final int STATE_4 = 4; 
	    public static final int STATE_6 = 6; 
	    public static final int STATE_5 = 5; 
	    public static final int STATE_7 = 7; 
	    public static final int STATE_8 = 8; 
	    public static final int STATE_9 = 9; 
	    public static final int STATE_10 = 10;
	    public static final int STATE_13 = 13;
	    public static final int STATE_12 = 12; 
	    public static final int STATE_14 = 14; 
	}
	
	public static final class IndexModes {
		
	    public static final int INDEX_0 = 0; 
	    public static final int INDEX_1 = 1; 
	    public static final int INDEX_2 = 2; 
	    public static final int INDEX_6 = 6; 
	    public static final int INDEX_11 = 11; 
	    public static final int INDEX_13 = 13; 
	}
	
	public static final String CITY_BEIJING = "北京";
	////////////////////////////////////////////////////////////////////////////
	public static String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		// "0" is returned when the telephony service reports no device id.
		if (deviceId == null || "".trim().equals(deviceId)) {
			return "0";
		}

		return deviceId;
	}

	
	/**
	 * Keys and values are appended as they are, in the map's iteration order, and the trailing '&'
	 * is removed. For example, {a=1, b=2} gives "a=1&b=2", and an empty map gives "".
	 */
	public static String buildQueryString(Map<String, String> params) {
	    StringBuilder queryBuilder = new StringBuilder();
	    for (Map.Entry<String, String> item : params.entrySet()) {
	        queryBuilder.append(item.getKey()).append('=').append(item.getValue()).append('&');
	    }
	    if (queryBuilder.length() > 0) {
	        queryBuilder.deleteCharAt(queryBuilder.length() - 1);
	    }
	    return queryBuilder.toString();
	}
	
	/**
	 * Returns true when no user is stored and the login screen has been started, in which case the
	 * caller should wait for the result under the given code. Returns false when a user is already
	 * logged in.
	 */
	public static boolean checkLoginOrRedirect(Activity context, int code) { 
		 if (UserStore.getLoginUser(context) == null) { 
	         context.startActivityForResult(new Intent(context, GuideLoginActivity.class), code);
	         return true;
	     } else {
	    	 return false;
	     }
	}
	
	public static void gotoLogin(Activity context, int code) {
        context.startActivityForResult(new Intent(context, GuideLoginActivity.class), code);
	}
	
	/**
	 * Formats with SimpleDateFormat in the default locale and time zone.
	 */
	public static String nowPlusOneMinute(String format) {
	    Date now =  new Date();
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(now);
	    cal.add(Calendar.MINUTE, 1);
	    return new SimpleDateFormat(format).format(cal.getTime());
	}
	
	public static String formatDate(Date date, String format) {
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    return new SimpleDateFormat(format).format(cal.getTime());
	}
	
	/**
	 * The SimpleDateFormat parse only logs a failure, and its result is discarded. The returned
	 * value comes from java.sql.Date.valueOf, which throws IllegalArgumentException for strings
	 * not in yyyy-[m]m-[d]d form.
	 */
	public static Date parseSqlDate(String date) {
	    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	    try {
	         df.parse(date);
	    } catch (ParseException e) {
	         e.printStackTrace();
	    }
	    return java.sql.Date.valueOf(date);
	}
	
	
	public static String nowPlusHours(String format, int hours) {
	    Date now =  new Date();
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(now);
	    cal.add(Calendar.HOUR_OF_DAY, hours);
	    return new SimpleDateFormat(format).format(cal.getTime());
	}
	
	/**
	 * setTime overwrites the calendar after the get call, so the result is the current instant in
	 * milliseconds, not rounded to the hour.
	 */
	public static long currentHourMillis() {
		Date currentDate = new Date();
		Calendar cal = Calendar.getInstance();
		cal.get(Calendar.HOUR_OF_DAY);
		cal.setTime(currentDate);
		return cal.getTimeInMillis();
	}

	public static long dateMillis(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.get(Calendar.HOUR_OF_DAY);
		cal.setTime(date);
		return cal.getTimeInMillis();
	}
	
	/**
	 * On a parse failure, date keeps its initial value of new Date(), so bad or null input yields
	 * the current time rather than an error.
	 */
	public static long parseDateTimeMillis(String datetime) {
		String format = "yyyy-MM-dd HH:mm:ss";
	    DateFormat df = new SimpleDateFormat(format);
	    Date date = new Date();
	    try {
	        date = df.parse(datetime);
	    } catch (Exception e) {
	        // 解析失败时使用当前时间
	    }
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.getTimeInMillis();
	}
	
	/**
	 * Same as parseDateTimeMillis but with a caller-supplied pattern, and again the fallback on
	 * failure is the current time.
	 */
	public static long parseMillis(String datetime, String format) {
		
	    DateFormat df = new SimpleDateFormat(format);
	    Date date = new Date();
	    try {
	        date = df.parse(datetime);
	    } catch (Exception e) {
	        // 解析失败时使用当前时间
	    }
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.getTimeInMillis();
	}
	
	/**
	 * Reads the UMENG_CHANNEL meta-data entry. The fallback text is returned only when the package
	 * lookup fails. getChannel does the same lookup but returns null.
	 */
	public static String getChannelName(Context ctx) {
	    String channelName = "获取渠道失败";
	    try {
	        channelName = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData
	                .getString("UMENG_CHANNEL");
	    } catch (PackageManager.NameNotFoundException e) {
	        // 保留默认提示
	    }
	    return channelName;
	}
	
	/**
	 * Drops the first 5 and last 3 characters of each value, then turns '-' into '.'. A
	 * "yyyy-MM-dd HH:mm:ss" value therefore becomes "MM.dd HH:mm". Inputs shorter than 8
	 * characters throw.
	 */
	public static String formatTimeRange(String start, String end) {
		String startStrip = "", endStrip = "";
		startStrip = start.substring(5, start.length() - 3);
		endStrip = end.substring(5, end.length() - 3);
		return startStrip.replace("-", ".") + " - " + endStrip.replace("-", ".");
	}
	
	/**
	 * Appends its own width-300 suffix, not IMAGE_THUMB_SUFFIX, and only once: a URL that already
	 * contains it is returned unchanged. Null becomes the bare suffix.
	 */
	public static String thumbUrl(String url) {
		if (url == null) {
			url = "";
		}
		if (!url.contains("?imageView2/0/w/300")) {
			url += "?imageView2/0/w/300";
		}
		return url;
	}
	
	/*
	 * 格式化服务数据
	 */
	public static void normalizeServiceDates(RouteDetail rd) {
		Map<String,GuiderServiceDate> date_maps=new HashMap<String, GuiderServiceDate>();
		ArrayList<GuiderServiceDate> unique_service_data = new ArrayList<GuiderServiceDate>();
		// Each entry is changed in place before the list is deduplicated, so all entries get
		// derived fields, including any that the dedupe later drops.
		for(int i=0;i<rd.service_data.size();i++){
			GuiderServiceDate ord=rd.service_data.get(i);
			// date is expected as a date and a time separated by a space. The part before the
			// space is split on '-' into year, month and day, so it must have three fields.
			String[] dates=ord.date.split(" ");
			ord.type = ord.dtype;
			if(dates!=null && dates.length>0){
				ord.date_y_m_d=dates[0];
				String[] ym_d_arr=ord.date_y_m_d.split("-");
				ord.year=ym_d_arr[0];
				ord.month=ym_d_arr[1];
				ord.day=ym_d_arr[2];
			}
			// start_time needs a time after its first space. For example, a time part of
			// "09:30:00" gives star_hour 9 and star_min 30. A missing or empty start_time gives 0
			// and 0.
			if(ord.start_time!=null &&ord.start_time.length()>0){
				String[] times=ord.start_time.split(" ");
				if(times!=null && times.length>0){
					String[] hm_arr=times[1].split(":");
					ord.star_hour=parseIntSafe(hm_arr[0]);
					ord.star_min=parseIntSafe(hm_arr[1]);
				}
			}else{
				ord.star_hour=0;
				ord.star_min=0;
			}
			if(ord.end_time!=null && ord.end_time.length()>0){
				String[] times=ord.end_time.split(" ");
				if(times!=null && times.length>0){
					String[] hm_arr=times[1].split(":");
					ord.end_hour=parseIntSafe(hm_arr[0]);
					ord.end_min=parseIntSafe(hm_arr[1]);
				}
			}else{
				ord.end_hour=0;
				ord.end_min=0;
			}
			date_maps.put(ord.date_y_m_d, ord);
		}
		// The list is replaced by a new one that keeps the first entry for each distinct date
		// string.
		rd.service_data=dedupeByDate(rd.service_data);
	}
	
	/*
	 * 格式化服务数据并去除重复日期
	 */
	public static void normalizeServiceDatesNew(RouteDetailNew rd) {
		Map<String,GuiderServiceDate> date_maps=new HashMap<String, GuiderServiceDate>();
		ArrayList<GuiderServiceDate> unique_service_data = new ArrayList<GuiderServiceDate>();
		// Same steps as normalizeServiceDates, applied to the service list of a RouteDetailNew.
		for(int i=0;i<rd.service_data.size();i++){
			GuiderServiceDate ord=rd.service_data.get(i);
			String[] dates=ord.date.split(" ");
			ord.type = ord.dtype;
			if(dates!=null && dates.length>0){
				ord.date_y_m_d=dates[0];
				String[] ym_d_arr=ord.date_y_m_d.split("-");
				ord.year=ym_d_arr[0];
				ord.month=ym_d_arr[1];
				ord.day=ym_d_arr[2];
			}
			if(ord.start_time!=null &&ord.start_time.length()>0){
				String[] times=ord.start_time.split(" ");
				if(times!=null && times.length>0){
					String[] hm_arr=times[1].split(":");
					ord.star_hour=parseIntSafe(hm_arr[0]);
					ord.star_min=parseIntSafe(hm_arr[1]);
				}
			}else{
				ord.star_hour=0;
				ord.star_min=0;
			}
			if(ord.end_time!=null && ord.end_time.length()>0){
				String[] times=ord.end_time.split(" ");
				if(times!=null && times.length>0){
					String[] hm_arr=times[1].split(":");
					ord.end_hour=parseIntSafe(hm_arr[0]);
					ord.end_min=parseIntSafe(hm_arr[1]);
				}
			}else{
				ord.end_hour=0;
				ord.end_min=0;
			}
			date_maps.put(ord.date_y_m_d, ord);
		}
		rd.service_data=dedupeByDate(rd.service_data);
	}
	
	/**
	 * Returns the time part after the first space, split on ':'. For example, a time of "09:30:00"
	 * gives ["09", "30", "00"]. A string without a space throws.
	 */
	public static String[] splitTime(String dateAndTime) {
		String[] dates = dateAndTime.split(" ");
		if(dates!=null && dates.length>0){
			String[] hm_arr=dates[1].split(":");
			return hm_arr;
		}
		return null;
	}
	
	/*
	 * 格式化服务数据
	 */
	public static void normalizeGuiderServiceDates(GuiderDetailModle gdm) {
		Map<String,GuiderServiceDate> date_maps=new HashMap<String, GuiderServiceDate>();
		ArrayList<GuiderServiceDate> unique_service_data = new ArrayList<GuiderServiceDate>();
		// Same steps as normalizeServiceDates, applied to the guider's service list. type is
		// copied from dtype before the date is split.
		for(int i=0;i<gdm.service_data.size();i++){
			GuiderServiceDate ord=gdm.service_data.get(i);
			ord.type = ord.dtype;
			String[] dates=ord.date.split(" ");
			if(dates!=null && dates.length>0){
				ord.date_y_m_d=dates[0];
				String[] ym_d_arr=ord.date_y_m_d.split("-");
				ord.year=ym_d_arr[0];
				ord.month=ym_d_arr[1];
				ord.day=ym_d_arr[2];
			}
			if(ord.start_time!=null &&ord.start_time.length()>0){
				String[] times=ord.start_time.split(" ");
				if(times!=null && times.length>0){
					String[] hm_arr=times[1].split(":");
					ord.star_hour=parseIntSafe(hm_arr[0]);
					ord.star_min=parseIntSafe(hm_arr[1]);
				}
			}else{
				ord.star_hour=0;
				ord.star_min=0;
			}
			if(ord.end_time!=null && ord.end_time.length()>0){
				String[] times=ord.end_time.split(" ");
				if(times!=null && times.length>0){
					String[] hm_arr=times[1].split(":");
					ord.end_hour=parseIntSafe(hm_arr[0]);
					ord.end_min=parseIntSafe(hm_arr[1]);
				}
			}else{
				ord.end_hour=0;
				ord.end_min=0;
			}
			date_maps.put(ord.date_y_m_d, ord);
		}
		gdm.service_data=dedupeByDate(gdm.service_data);
	}
	
	/**
	 * Keeps input order and the first occurrence of each full date string, with later duplicates
	 * dropped. Each entry is compared against every kept one, so the cost grows with the square of
	 * the list size.
	 */
	public static ArrayList<GuiderServiceDate> dedupeByDate(List<GuiderServiceDate> serviceDateList) {
		ArrayList<GuiderServiceDate> newDateList = new ArrayList<GuiderServiceDate>();
		for (int i = 0; i < serviceDateList.size(); i++) {
			GuiderServiceDate sd = serviceDateList.get(i);
			boolean exists = false;
			Iterator<GuiderServiceDate> itor = newDateList.iterator();
			while (itor.hasNext()) {
				if (itor.next().date.equals(sd.date)) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				newDateList.add(sd);
			}
		}
		return newDateList;
	}
	
	/**
	 * For "10:00-15:00", the result is [10, 0, 15, 0]: start hour, start minute, end hour, end
	 * minute. Null or empty input returns null.
	 */
	public static int[] parseRange(String timeRange) {
		if (isEmpty(timeRange)) {
			return null;
		}
		int[] HMs = new int[]{0, 0, 0, 0};
		String[] hourMinutes = timeRange.split("-");// 10:00-15:00
		String[] minutes = new String[]{"", ""};
		String[] hoursMinutes = new String[]{"", ""};
		minutes = splitColon(hourMinutes[0]);
		hoursMinutes = splitColon(hourMinutes[1]);
		HMs[0] = parseIntSafe(minutes[0]);
		HMs[1] = parseIntSafe(minutes[1]);
		HMs[2] = parseIntSafe(hoursMinutes[0]);
		HMs[3] = parseIntSafe(hoursMinutes[1]);
		return HMs;
	}
	
	/**
	 * Returns null for null or empty input. Otherwise it returns the parts between colons.
	 */
	public static String[] splitColon(String hoursMinutes) {
		if (isEmpty(hoursMinutes)) {
			return null;
		}
		return hoursMinutes.split(":");
	}
	
	//////////////// 数字、文本格式化函数	/ 防御性编程 /////////////////
	
	public static String formatPrice(double price) {
	    // Zero or negative prices give "". Otherwise the value has exactly two decimals, with no
	    // grouping separators: 3.5 gives "3.50".
	    String ret = "";
    	DecimalFormat df1 = new DecimalFormat("##0.00");
    	if (price > 0) {
    		ret = df1.format(price);
    	}
    	return ret;
	}
	
	/**
	 * Only a trailing decimal point is padded: "12." gives "12.0". Strings without a dot, and
	 * those with digits after it, are returned unchanged, and null gives "".
	 */
	public static String padDecimal(String price) {
	    String ret = "";
    	if (price != null && price.length() > 0) {
    		ret = price;
    		int decimalPointIdx = price.indexOf(".");
    		if (price.length() == decimalPointIdx + 1) {
    			ret = price + "0";
    		}
    	}
    	return ret;
	}
	
	/**
	 * After padding, the value is parsed and reformatted to two decimals: "12." gives "12.00" and
	 * "." gives "0.00". Non-numeric text throws NumberFormatException from parseDoubleSafe.
	 */
	public static String formatTwoDecimals(String price) {
	    String ret = "";
    	if (price != null && price.length() > 0) {
    		ret = price;
    		int decimalPointIdx = price.indexOf(".");
    		if (price.length() == decimalPointIdx + 1) {
    			ret = price + "0";
    		}
    		DecimalFormat df1 = new DecimalFormat("0.00");
    		ret = df1.format(parseDoubleSafe(ret));
    	}
    	return ret;
	}
	
	/**
	 * Durations over 24 h subtract the hours outside endHour - startHour once per whole day. For
	 * example, 50 h with hours 9 to 18 gives 2 days, and 50 - 30 = 20 h. A non-positive duration
	 * gives "".
	 */
	public static String formatDuration(double startMillis, double endMillis, 
			int startHour, int endHour) {
		final int MILLIS_PER_HOUR = 3600 * 1000;
		final int MILLIS_PER_MINUTE = 60 * 1000;
	    String ret = "";
	    double duration = endMillis - startMillis;
	    if (duration > 0) {
		    int hours = (int)(duration / MILLIS_PER_HOUR);
		    // The remainder below one hour is cut to whole minutes. For example, 5,400,000 ms
		    // gives 1 hour and 30 minutes, shown as "1时30分".
		    int minutes = (int)(duration % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
		    // The adjustment applies only above 24 hours. Exactly 24 h is shown unchanged.
		    if (hours > 24) {
		    	int days = hours / 24;
		    	int offHoursPerDay = 24 - (endHour - startHour);
		    	hours -= days * offHoursPerDay;
		    }
		    if (hours > 0) {
		    	ret = hours + "时" + minutes + "分";
		    } else {
		    	ret = minutes + "分";
		    }
	    }
	    return ret;
	}
	
	/**
	 * Same hour and minute text as formatDuration, with no working-hours adjustment. 90,000 ms
	 * gives "1分", and 0 or less gives "".
	 */
	public static String formatMillisDuration(double millis) {
		final int MILLIS_PER_HOUR = 3600 * 1000;
		final int MILLIS_PER_MINUTE = 60 * 1000;
	    String ret = "";
	    if (millis > 0) {
		    int hours = (int)(millis / MILLIS_PER_HOUR);
		    int minutes = (int)(millis % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
		    if (hours > 0) {
		    	ret = hours + "时" + minutes + "分";
		    } else {
		    	ret = minutes + "分";
		    }
	    }
	    return ret;
	}
	
	/**
	 * A negative hour becomes 0, and minutes are clamped only when the hour is not negative. For
	 * example, toMillis(1, 30) returns 5,400,000.0.
	 */
	public static double toMillis(int hours, int minutes) {
		int h = hours, m = minutes;
		if (h < 0) {
			h = 0;
		} else if (m < 0) {
			m = 0;
		}
		
		return h * 3600 * 1000.0 + m * 60 * 1000.0;
	}
	
	/**
	 * Text that is empty or only whitespace counts as empty.
	 */
	public static boolean isEditTextEmpty(EditText et) {
		return et.getText().toString().equals("")
				|| et.getText().toString().trim().length() < 1;
	}

	public static boolean isTextViewEmpty(TextView tv) {
		return tv.getText().toString().equals("")
				|| tv.getText().toString().trim().length() < 1;
	}

	public static boolean isEmpty(TextView tv) {
		return isTextViewEmpty(tv);
	}
	
	/**
	 * Null and "" give 0. Any other string goes to Integer.parseInt, which throws
	 * NumberFormatException for text such as "abc" or " 5".
	 */
	public static int parseIntSafe(String str) {
		if (str == null || str.equals("")) {
			return 0;
		} else {
			return Integer.parseInt(str);
		}
	}
	
	/**
	 * Null, "" and a lone "." give 0. Anything else is parsed by Double.parseDouble and may throw
	 * NumberFormatException.
	 */
	public static double parseDoubleSafe(String str) {
		if (str == null || str.equals("") || str.equals(".")) {
			return 0;
		} else {
			return Double.parseDouble(str);
		}
	}

	/**
	 * Only code 30000 has its own message. Every other code returns the generic network-error
	 * text.
	 */
	public static String errorMessage(int code) {

		String msg = "联网错误！";
		switch (code) {
		case 30000:
			msg = "您的注册手机号码不正确！";
			break;
		}

		return msg;
	}
	
	/**
	 * The single dialog shared by showLoading, dismissLoading and showDialog. Each of them
	 * dismisses the current one and sets the field to null.
	 */
	private static ConfirmDialog progressDialog;
	
	public static BaseDialog2 tipsDialog;
	
	private static Context tipsContext;
	
	/**
	 * A single tipsDialog is reused while the same context is passed in. It is rebuilt when the
	 * context changes, and otherwise later calls only change its message.
	 */
	public static void showTips(Context context, String tip) {
		// The dialog is compared to the stored context by identity, so any other Context instance
		// triggers a new dialog.
		if (tipsDialog == null || tipsContext != context) {
			tipsDialog = new BaseDialog2(context, R.layout.guider_tips_dialog);
			tipsContext = context;
		}
		tipsDialog.setMessage(tip);
		// The dialog cannot be cancelled, so callers must close it with dismissTips.
		tipsDialog.setCancelable(false);
		tipsDialog.show();
	}
	
	public static void dismissTips() {
		if (tipsDialog != null) {
			tipsDialog.dismiss();
		}
	}
	
	public static String bookingErrorText(int code) {

		// An unknown code returns "". Most messages start with a space, but those for 20305 and
		// 20304 do not.
		String msg = "";
		switch (code) {
		case ERR_PACKET_PARSE: //22001
			msg = " 报文解析错误";
			break;
			
		case ERR_PARAM_INVALID: //22002
			msg = " 参数无效";
			break;
			
		case ERR_AUTH_FAILED: //22030
			msg = " 认证失败";
			break;
			
		case ERR_ALREADY_BOOKED: //30000
			msg = " 已被预约";
			break;
			
		case ERR_CODE_VERIFY_EXPIRED: //20334
			msg = " 验证码过期";
			break;
			
		case ERR_CODE_SEND_TOO_FREQUENT: //20336
			msg = " 验证码发送间隔过短";
			break;
			
		case ERR_USER_EXISTS: //20330
			msg = " 用户已存在";
			break;
			
		case ERR_USER_NOT_FOUND: //20331
			msg = " 用户不存在";
			break;
		
		case ERR_USER_NOT_LOGGED_IN: //20305
			msg = "用户未登录";
			break;
			
		case ERR_TOKEN_INVALID: //20304
			msg = "Token无效";
			break;
			
		case ERR_PHONE_INVALID: //20332
			msg = " 手机号无效";
			break;
			
		case ERR_CODE_INVALID: //20333
			msg = " 验证码无效";
			break;
		
		case ERR_PASSWORD_INVALID: //20335
			msg = " 密码无效或密码错误";
			break;
			
		case ERR_COMMENT_MAX_LEVEL:
			msg = " 评论达到最大层级";
			break;
			
		case ERR_ALREADY_LIKED:
			msg = " 已经赞过";
			break;
		}

		return msg;
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static void handleVolleyError(Activity context, VolleyError error) {
		// Errors that are not a ResponseError are ignored without any message.
		if (!(error instanceof ResponseError)) {
			return;
		}
		int code = ((ResponseError) error).errorCode;
        // Login, token and authentication failures show the prompt built by showLoading. Any other
        // code shows the server's errorMsg in a toast.
        switch (code) {
        case TourUtils.ERR_USER_NOT_LOGGED_IN:
        case TourUtils.ERR_TOKEN_INVALID:
        case TourUtils.ERR_AUTH_FAILED:
        	showLoading(context, "登陆失败，请重新登陆！");
        	break;
        default:
        	ToastUtils.showToast(context, ((ResponseError)error).errorMsg);
        	break;
        }
	}
	
	public static void showLoading(final Activity activity, String tips) {
		// Any earlier dialog is dismissed first, so at most one of these dialogs is tracked at a
		// time.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		
		progressDialog = new ConfirmDialog(activity);
		progressDialog.setTitleRes(R.string.tips_titles);
		progressDialog.getDialog().setCancelable(true);
		progressDialog.getDialog().setCanceledOnTouchOutside(true);
		progressDialog.setContent(tips);
		
		// The listener is built with the same activity that shows the dialog.
		progressDialog.setListener(new LoginRedirectListener(activity));
		
		progressDialog.show();
		// The right button is hidden after show(), once the dialog exists on screen.
		progressDialog.setRightVisible(false);
	}
	
	public static String extractPostCode(String input) {
	 // Matches runs of exactly six digits that have no digit on either side. A run of seven digits
	 // has no match.
	 String regex  = "(?<![0-9])([0-9]{6})(?![0-9])";  
	 Pattern p = Pattern.compile(regex);
	 Matcher m = p.matcher(input);
	 String postcode = "";
	 // Every match is printed to standard output, and only the last one is kept. For example, "a
	 // 123456 b 654321" returns "654321", and no match returns "".
	 while(m.find()) {
	  System.out.print(m.group());
	  postcode = m.group();
	 }
	 return postcode;
	}
	
	/**
	 * Returns null when the context, the package manager, the application info or its meta-data is
	 * missing, or when the lookup fails.
	 */
	public static String getChannel(Activity context) {  
	    if (context == null) {  
	        return null;  
	    }  
	    try {  
	        PackageManager pm = context.getPackageManager();  
	        if (pm != null) {  
	            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);  
	            if (appInfo != null) {  
	                if (appInfo.metaData != null) {  
	                    return appInfo.metaData.getString("UMENG_CHANNEL");
	                }  
	            }  
	        }  
	    } catch (PackageManager.NameNotFoundException e) {  
	        e.printStackTrace();  
	    }  
	    return null;  
	        }  
	        
	/**
	 * Returns 0 when the package info cannot be found.
	 */
	public static int getVersionCode(Activity context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	public static void showDialog(final Activity activity, String msgHead, String content, ConfirmDialog.ConfirmListener listener) {
		// This closes the shared progressDialog. The new dialog below is a local and is not
		// stored, so dismissLoading cannot close it.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle3(msgHead);
		dialog.setLeftText(content);
		dialog.getDialog().setCancelable(true);
		dialog.getDialog().setCanceledOnTouchOutside(true);
		// msgHead is used as both the title and the body, while content becomes the left button's
		// text.
		dialog.setContent(msgHead);
		dialog.setListener(listener);
		dialog.show();
		dialog.setRightVisible(false);
	}
	
	public static void dismissLoading(final Activity activity) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * Returns a boxed Float. Null and "" give 0, and other text may throw NumberFormatException.
	 */
	public static Float parseFloatSafe(String str) {
		if (str == null || str.equals("")) {
			return 0f;
		} else {
			return Float.parseFloat(str);
		}
	}
	
	/**
	 * Toggles str in set, changing it in place. Every matching element is removed, and str is
	 * added only if nothing matched.
	 */
	public static Set<String> toggleInSet(Set<String> set, String str, int commaOffset) {
		Iterator<String> it = set.iterator();
		boolean contained = false;
		while (it.hasNext()) {
			String next = it.next();
			// With offset 0, elements must equal str exactly. With offset 10, only the first 10
			// characters are compared. Any other offset removes nothing, so str is always added.
			switch (commaOffset) {
			case 0:
				if (next.equals(str)) {
					it.remove();
					contained = true;
				}
				break;
				
			// Strings shorter than 10 characters are skipped. For example, with {"abcdefghij-1"}
			// and "abcdefghij-2", the element is removed and nothing is added, leaving the set
			// empty.
			case 10:
				if (next.length() < commaOffset || str.length() < commaOffset) {
					continue;
				}
				if (next.substring(0, commaOffset)
						.equals(str.substring(0, commaOffset))) {
					it.remove();
					contained = true;
				}
				break;
			}
		}
		
		if (!contained) {
			set.add(str);
		}
		return set;
	}
	
	public static ArrayList<RouteSports> sortRouteSports(Map<Integer, ArrayList<RouteSports>> map) {
		ArrayList<RouteSports> sports_all = new ArrayList<RouteSports>();
		List<Map.Entry<Integer, ArrayList<RouteSports>>> infoIds =
			    new ArrayList<Map.Entry<Integer, ArrayList<RouteSports>>>(map.entrySet());
		
		// Entry order comes from RouteSportsComparator, and sports are concatenated in that order.
		Collections.sort(infoIds, new RouteSportsComparator());
		for (Map.Entry<Integer, ArrayList<RouteSports>> set : infoIds) {
			int key = set.getKey();
			ArrayList<RouteSports> routeSports = set.getValue();

			for (int i = 0; i < routeSports.size(); i++) {
				RouteSports sport = routeSports.get(i);
				// Each sport is changed in place: day is set to its map key, and only the first
				// sport of each day has isShowDay set to FLAG_YES.
				sport.day = key;
				
				if (i == 0) {
					sport.isShowDay = TourUtils.FLAG_YES;
				} else {
					sport.isShowDay = TourUtils.FLAG_NO;
				}
			}
			sports_all.addAll(routeSports);
		}
		return sports_all;
	}
	
	public static ArrayList<RouteSports> toRouteSpots(Map<Integer, ArrayList<RouteSports>> map) {
		return sortRouteSports(map);
	}

	public static String formatNumber(String origin) {
		String formatted = null;
		try {
            double num = Double.parseDouble(origin);
            // A positive fractional part prints two decimals with String.format in the default
            // locale, so 4.456 gives "4.46". Otherwise the value is cast to int, so 4.0 gives "4".
            // Unparsable input logs the exception and returns null.
            double remainder = (num % 1);
            if (remainder > 0) {
                formatted = String.format("%1$.2f", num); //4.46d
            } else {
                formatted = String.format("%d", (int)num); //4
            }
        } catch (NumberFormatException e){
            e.printStackTrace();
        }
		
		return formatted;
	}
	
	/**
	 * Same as formatNumber with a chosen number of decimals, except that a NumberFormatException
	 * reaches the caller instead of being caught.
	 */
	public static String formatFixed(String origin, int precision) throws NumberFormatException {
		String formatted = null;
        double num = Double.parseDouble(origin);
        double remainder = (num % 1);
        if (remainder > 0) {
            formatted = String.format("%1$." + precision + "f", num); //4.46d
        } else {
            formatted = String.format("%d", (int)num); //4
        }
		
		return formatted;
	}
	
	public static void setInputFilter(EditText et) {
		// Replaces every existing filter on the field with a single DecimalInputFilter.
		et.setFilters(new InputFilter[]{new DecimalInputFilter()});
	}
}
