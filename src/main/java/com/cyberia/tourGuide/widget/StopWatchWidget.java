/*
 * Shows the elapsedSeconds count as hours, minutes and seconds, driven by one java.util.Timer that
 * runs a task every second while running. startTimer creates the Timer once and schedules a new
 * task. stop and reset cancel that task but keep the Timer. refreshDisplay formats the count into
 * three text views. Only the two-argument constructor inflates the layout, applies the font and
 * creates uiHandler.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 数字秒表控件
 */
public class StopWatchWidget extends LinearLayout
{
	private Timer timer;
	private TimerTask timerTask;

	/** Elapsed time in seconds since timer started */
	long elapsedSeconds = 0;
	private long secondsPerMinute = 60;
	private long secondsPerHour = secondsPerMinute * 60;
	private long secondsPerDay = secondsPerHour * 24;

	private boolean running = false;

	private TextView hourTv;
	private TextView minuteTv;
	private TextView secondTv;
	Handler uiHandler;

	public StopWatchWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// init view
		View v = LayoutInflater.from(context).inflate(R.layout.view_stopwatch,
				this, true);

		FontManager.getInstance().applyFont(v);
		hourTv = (TextView) v.findViewById(R.id.tv_hour);
		minuteTv = (TextView) v.findViewById(R.id.tv_minute);
		secondTv = (TextView) v.findViewById(R.id.tv_second);
		
		initHandler();
	}
	
	public StopWatchWidget(Context context)
	{
		super(context);
	}

	public StopWatchWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	private void initHandler()
	{
		uiHandler = new StopWatchHandler(this);
	}

	/**
	 * 开启计时，并有计时监听器
	 * @param listener 计时监听器
	 */
	public void startTimer(final OnTickListener listener)
	{
		// The Timer outlives stop and reset, so later starts reuse it.
		if (timer == null)
			timer = new Timer();
		if (!running)
		{
			this.running = true;

			// A resumed count is shown at once instead of after the first tick.
			if (elapsedSeconds > 0)
			{
				refreshDisplay();
			}

			if (timerTask == null)
				timerTask = new StopWatchListenerTask(this, listener);

			// The first run comes after one second, and each later run comes one second after the
			// previous one, with fixed delay.
			timer.schedule(timerTask, 1000, 1000);
		}
	}
	
	/**
	 * Starts the timer without a tick listener.
	 */
	public void startTimer()
	{
		if (timer == null)
			timer = new Timer();
		if (!running)
		{
			this.running = true;

			if (elapsedSeconds > 0)
			{
				refreshDisplay();
			}

			if (timerTask == null)
				timerTask = new StopWatchTask(this);

			timer.schedule(timerTask, 1000, 1000);
		}
	}

	/**
	 * Stops a running timer and clears the elapsed time, also after stop.
	 */
	public void reset()
	{
		if (running)
		{
			this.running = false;
			timerTask.cancel();
			// a cancelled task cannot be scheduled again
			timerTask = null;
		}
		// This also runs when stopped, so reset after stop zeroes a paused count and the three
		// views show "00".
		elapsedSeconds = 0;
		refreshDisplay();
	}

	public void stop()
	{
		if (running)
		{
			this.running = false;
			// elapsedSeconds is kept, so a later startTimer resumes from it, and clearing the task
			// makes that start schedule a fresh one.
			refreshDisplay();
			timerTask.cancel();
			timerTask = null;
		}
	}

	/**
	 *  Refreshes the display
	 */
	final void refreshDisplay()
	{
		// Hours do not wrap at a day: 3725 s shows "01", "02", "05", and 360000 s shows "100"
		// hours.
		int hour = (int) (elapsedSeconds / secondsPerHour);
		int minute = (int) (elapsedSeconds % secondsPerHour / secondsPerMinute);
		int second = (int) (elapsedSeconds % secondsPerHour % secondsPerMinute);

		if (hour < 10)
			hourTv.setText("0" + hour);
		else
			hourTv.setText(hour + "");
		
		if (minute < 10)
			minuteTv.setText("0" + minute);
		else
			minuteTv.setText(minute + "");
		
		if (second < 10)
			secondTv.setText("0" + second);
		else
			secondTv.setText(second + "");
	}

	public boolean isRunning()
	{
		return running;
	}

	/**
	 * @return the elapsedSeconds
	 */
	public long getElapsed()
	{
		return elapsedSeconds;
	}

	/**
	 * @param elapsedSeconds the elapsedSeconds to set
	 */
	public void setElapsed(long elapsedSeconds)
	{
		// Only stores the count, and the views change at the next refresh, such as startTimer with
		// a positive count or stop.
		this.elapsedSeconds = elapsedSeconds;
	}

	interface OnTickListener
	{
		void onTick(long elapsedSeconds);
	}

}
