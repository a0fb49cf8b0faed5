/*
 * Shows an integer in a text view between a minus and a plus image button and steps it by one per
 * click. Each click reads the text, parses it, checks it against minValue and maxValue, and writes
 * the new integer back. setRange and setMaxValue move those bounds. setPrice and setPriceText
 * write text directly without checking the bounds. Every text change, from a click or a setter,
 * reaches the listeners attached through setValueListener.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

/**
 * 价格调整控件
 */
public class NumberAdjustmentRectWidget extends LinearLayout implements View.OnClickListener
{
	private ImageView subtractBtn;
	private ImageView addBtn;
	/**
	 * The bounds start at the full int range, so until setRange or setMaxValue is called only
	 * parsing and the floor at 1 on subtract limit the value.
	 */
	private int maxValue = Integer.MAX_VALUE;
	private int minValue = Integer.MIN_VALUE	;
	private TextView priceTv;
	
	
	/**
	 * Every constructor ends in the three-argument one, which inflates and binds the views.
	 */
	public NumberAdjustmentRectWidget(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);

	}

	public NumberAdjustmentRectWidget(Context context)
	{
		this(context, null);
	}

	public NumberAdjustmentRectWidget(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		View v = LayoutInflater.from(context).inflate(R.layout.widget_price_rect_adjustment,
				this, true);
		bindViews(v);
		
	}

	private void bindViews(View v)
	{
		subtractBtn = (ImageView) v.findViewById(R.id.btn_subtract);
		addBtn = (ImageView) v.findViewById(R.id.btn_add);
		priceTv = (TextView) v.findViewById(R.id.et_price);
		addBtn.setOnClickListener(this);
		subtractBtn.setOnClickListener(this);
	}
	
	/**
	 * Throws NumberFormatException if the text is empty or not a number; a decimal value such as
	 * the "5.0" written by setPrice is truncated to an integer.
	 */
	@Override
	public void onClick(View v)
	{
		int p;
		String price = priceTv.getText().toString().trim();
		StringBuffer sb = new StringBuffer();
		p = (int) Double.parseDouble(price);
		switch (v.getId())
		{
			case R.id.btn_subtract:
				// At or below the lower bound the click returns before any text is written, so no
				// listener is told.
				if(p <= minValue)
					return;
				// Apart from minValue, a value of 1 or less is not decremented; it is still
				// written back, so "1.0" becomes "1" and listeners fire.
				if (p > 1)
					p -= 1;
				break;
			case R.id.btn_add:
				// With setRange(0, 10), text "10" makes the plus click return with no text change.
				if(p >= maxValue)
					return;
				p += 1;
				break;
		}
		sb.append(p);
		// Writing the text fires every attached ValueTextWatcher, which is how a click reaches the
		// value listener.
		priceTv.setText(sb.toString());
	}

	public void setMaxValue(int max)
	{
		this.maxValue = max;
	}
	
	public void setValueListener(OnValueChangedListener listener)
	{
		// Each call adds another watcher, and earlier ones stay attached and keep being called.
		priceTv.addTextChangedListener(new ValueTextWatcher(listener));
	}

	public void setOnValueChangedListener(OnValueChangedListener listener)
	{
		setValueListener(listener);
	}
	
	public void setPrice(double v)
	{
		// Writes the double's string form, so 5 becomes "5.0", which onClick later truncates back
		// to 5.
		priceTv.setText(v+"");
	}
	/**
	 * 设置调整范围，大的为上限，小的为下限
	 * @param v1
	 * @param v2
	 */
	public void setRange(int v1,int v2)
	{
		// The bounds are sorted, so setRange(10, 2) gives min 2 and max 10, and equal arguments
		// leave both bounds unchanged.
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
		String p = priceTv.getText().toString().trim();
		return p.substring(0, p.length());
	}
	
	public void hideButtons()
	{
		addBtn.setVisibility(View.GONE);
		subtractBtn.setVisibility(View.GONE);
	}
	
	public void setPriceText( CharSequence text)
	{
		priceTv.setText(text);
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
