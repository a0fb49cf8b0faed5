/*
 * Edits a price in an editable field that is shown with a trailing unit character and stepped by
 * one unit with plus and minus buttons. Clicks and listeners remove the suffix the same way. A
 * click parses the text as a double and writes it back with the suffix appended. setAllowNegative
 * decides whether subtract may go below zero. Only the two-argument constructor inflates the
 * layout and binds the buttons and field.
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
public class PriceAdjustmentWidget extends LinearLayout implements View.OnClickListener
{
	private Button subtractBtn;
	private Button addBtn;
	private EditText priceEt;
	/**
	 * Off by default, so subtract stops once the price reaches 0.
	 */
	private boolean allowNegative = false;
	
	public PriceAdjustmentWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		View v = LayoutInflater.from(context).inflate(R.layout.wigdet_price_adjustment,
				this, true);
		bindViews(v);
	}

	public PriceAdjustmentWidget(Context context)
	{
		super(context);
	}

	public PriceAdjustmentWidget(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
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
	 * Drops the unit suffix before parsing; an empty field counts as 0.
	 */
	@Override
	public void onClick(View v)
	{
		double p;
		String price = getPrice();
		StringBuffer sb = new StringBuffer();
		// Parsing as a double keeps fractions, so "2.5元" becomes 2.5 and adding gives 3.5.
		p = price.length() == 0 ? 0 : Double.parseDouble(price);
		switch (v.getId())
		{
			case R.id.btn_subtract:
				if(!allowNegative)
				{
					// Only a positive price is decremented. At 0 or below, the click returns
					// without writing text, so no listener fires.
					if (p > 0)
						p -= 1;
					else
						return;
				}else
					p -=1;
				break;
			case R.id.btn_add:
				p += 1;
				break;
		}
		// The double is printed with its decimal point, so 5 goes back as "5.0元", and the watcher
		// reports it as "5.0".
		sb.append(p).append("元");
		priceEt.setText(sb.toString());
	}

	public void setValueListener(OnValueChangedListener listener)
	{
		// Each call adds another watcher to the field, and earlier ones remain.
		priceEt.addTextChangedListener(new PriceTextWatcher(listener));
	}
	
	public void setPrice(double price)
	{
		priceEt.setText(price+"元");
	}
	
	/**
	 * Get the current price text without its trailing unit character.
	 */
	public String getPrice()
	{
		// The "$" anchor strips the unit character only at the very end, so "5元" gives "5" while
		// "元5" is left unchanged.
		return priceEt.getText().toString().trim().replaceFirst("元$", "");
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
	
	public void setAllowNegative(boolean allow)
	{
		this.allowNegative = allow;
	}
	
	public interface OnValueChangedListener
	{
		void onValueChanged(String newValue);
	}
	
	private class PriceTextWatcher implements TextWatcher
	{
		private OnValueChangedListener listener;
		
		public PriceTextWatcher(OnValueChangedListener listener)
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
		
		/**
		 * Reports the price without its unit character; a cleared field reports an empty value.
		 */
		@Override
		public void afterTextChanged(Editable s)
		{
			String str = s.toString();
			listener.onValueChanged(str.replaceFirst("元$", ""));
		}
		
	}

}
