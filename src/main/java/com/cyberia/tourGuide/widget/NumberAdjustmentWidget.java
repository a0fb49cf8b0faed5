/*
 * Holds an integer in an editable text field between minus and plus buttons and steps it by one
 * per click within an optional range. A click parses whatever the field holds, including text the
 * user typed, checks minValue and maxValue, and writes the integer back. The watchers added by
 * setValueListener see every change, whether it comes from typing, a click or a setter.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyberia.tourGuide.R;

/**
 * 价格调整控件
 */
public class NumberAdjustmentWidget extends LinearLayout implements View.OnClickListener
{
	private Button subtractBtn;
	private Button addBtn;
	/**
	 * The defaults span the whole int range, so without setRange or setMaxValue the only limit is
	 * the floor at 1 on subtract.
	 */
	private int maxValue = Integer.MAX_VALUE;
	private int minValue = Integer.MIN_VALUE	;
	private EditText priceEt;
	
	
	/**
	 * Every constructor ends in the three-argument one, which inflates and binds the views.
	 */
	public NumberAdjustmentWidget(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public NumberAdjustmentWidget(Context context)
	{
		this(context, null);
	}

	public NumberAdjustmentWidget(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		View v = LayoutInflater.from(context).inflate(R.layout.widget_price_adjustment,
				this, true);
		bindViews(v);
	}

	private void bindViews(View v)
	{
		subtractBtn = (Button) v.findViewById(R.id.btn_subtract);
		addBtn = (Button) v.findViewById(R.id.btn_add);
		priceEt = (EditText) v.findViewById(R.id.et_price);
		addBtn.setOnClickListener(this);
		subtractBtn.setOnClickListener(this);
	}

	/**
	 * Empty or non-numeric text makes parsing throw; decimal text such as "5.0" from setPrice is truncated to an integer.
	 */
	@Override
	public void onClick(View v)
	{
		int p;
		String price = priceEt.getText().toString().trim();
		StringBuffer sb = new StringBuffer();
		p = (int) Double.parseDouble(price);
		switch (v.getId())
		{
			case R.id.btn_subtract:
				// At the lower bound the click ends without writing, so listeners hear nothing.
				if(p <= minValue)
					return;
				// A value of 1 or less stays as it is but is still rewritten, turning "1.0" into
				// "1" and notifying listeners.
				if (p > 1)
					p -= 1;
				break;
			case R.id.btn_add:
				// At maxValue the click is ignored, so with setMaxValue(3) the text "3" stays as
				// it is.
				if(p >= maxValue)
					return;
				p += 1;
				break;
		}
		sb.append(p);
		// This write triggers the attached watchers, so the listener receives the stepped value as
		// text, for example "6" after adding to "5".
		priceEt.setText(sb.toString());
	}

	public void setMaxValue(int max)
	{
		this.maxValue = max;
	}
	
	public void setValueListener(OnValueChangedListener listener)
	{
		// Watchers accumulate, so each call adds a further one beside any earlier ones.
		priceEt.addTextChangedListener(new ValueTextWatcher(listener));
	}
	
	public void setPrice(double v)
	{
		priceEt.setText(v+"");
	}
	/**
	 * 设置调整范围，大的为上限，小的为下限
	 * @param v1
	 * @param v2
	 */
	public void setRange(int v1,int v2)
	{
		// Arguments may come in either order, so setRange(10, 2) gives min 2 and max 10, while
		// setRange(4, 4) changes nothing.
		if(v1 < v2)
		{
			minValue = v1;
			maxValue = v2;
		}else if (v1 > v2)
		{
			minValue = v2;
			maxValue = v1;
		}
	}
	
	public void setButtonsClickable(boolean clickable)
	{
		addBtn.setClickable(clickable);
		subtractBtn.setClickable(clickable);
	}
	
	/**
	 * Get the current value text, trimmed.
	 */
	public String getValue()
	{
		String p = priceEt.getText().toString().trim();
		return p.substring(0, p.length());
	}
	
	public void hideButtons()
	{
		addBtn.setVisibility(View.GONE);
		subtractBtn.setVisibility(View.GONE);
	}
	
	public void setPriceText( CharSequence text)
	{
		priceEt.setText(text);
	}
	
	public interface OnValueChangedListener
	{
		void onValueChanged(String newValue);
	}
	
	private class ValueTextWatcher implements TextWatcher
	{
		private OnValueChangedListener listener;
		
		public ValueTextWatcher(OnValueChangedListener listener)
		{
			super();
			this.listener = listener;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count)
		{}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{}
		
		@Override
		public void afterTextChanged(Editable s)
		{
			listener.onValueChanged(s.toString());
		}
		
	}

}
