/*
 * An action bar with three tab radio buttons plus back, share and heart controls, inflated into
 * itself and bound by ButterKnife. Tab changes in the radio group become TitleTabType values for
 * the tab listener. Clicks on the other three controls go to the action listener. Events are
 * dropped while the matching listener is unset. selectTab and getSelectedTab map between
 * TitleTabType and the checked button.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;

/**
 * 行程详情滑动界面中的Action Bar
 */
public class RouteDetailActionbar extends RelativeLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
	@InjectView(R.id.rb_detail) RadioButton detailRb;
	@InjectView(R.id.rb_comment) RadioButton commentRb;
	@InjectView(R.id.rb_readme) RadioButton readmeRb;
	
	@InjectView(R.id.iv_back) ImageView backIv;
	@InjectView(R.id.rg_title) RadioGroup titleRg;
	@InjectView(R.id.iv_share) ImageView shareIv;
	@InjectView(R.id.tv_heart) TextView heartTv;
	
	OnActionListener actionListener;
	OnTabSelectedListener tabListener;
	
	private Context context;
	
	public enum TitleTabType{
		DETAIL, COMMENT, README;
		
		/**
		 * Returns 0, 1 and 2 in declaration order, and DETAIL gets the initial 0 because no case
		 * sets it.
		 */
		public static int toIndex(TitleTabType type)
		{
			int result = 0;
			switch (type)
			{
				case COMMENT:
					result = 1;
					break;
				case README:
					result = 2;
					break;
			}
			return result;
		}
	}
	
	public RouteDetailActionbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Kept for inflating the layout and for reading the heart-count string resource.
		this.context = context;
		bindViews();
	}
	
	private void bindViews()
	{
		View v = LayoutInflater.from(context).inflate(R.layout.layout_tab_action_bar, this, true);
		ButterKnife.inject(this, v);
		
		titleRg.setOnCheckedChangeListener(this);
		backIv.setOnClickListener(this);
		shareIv.setOnClickListener(this);
		heartTv.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// The group also fires this when selectTab checks a button, so a selection made in code
		// reaches the tab listener too.
		if(tabListener !=null)
		{
			switch (checkedId)
			{
				case R.id.rb_detail:
					tabListener.onTabSelected(TitleTabType.DETAIL);
					break;
				case R.id.rb_comment:
					tabListener.onTabSelected(TitleTabType.COMMENT);
					break;
				case R.id.rb_readme:
					tabListener.onTabSelected(TitleTabType.README);
					break;
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// Click listeners are set only on back, share and heart, so only these three ids arrive
		// here.
		if(actionListener != null)
		{
			switch (v.getId())
			{
				case R.id.iv_back:
					actionListener.onBackClicked();
					break;
				case R.id.iv_share:
					actionListener.onShareClicked();
					break;
				case R.id.tv_heart:
					actionListener.onHeartClicked();
					break;
			}
		}
	}
	
	public void setTabListener(OnTabSelectedListener listener)
	{
		this.tabListener = listener;
	}
	
	public void setActionListener(OnActionListener listener)
	{
		this.actionListener = listener;
	}

	public void setOnActionListener(OnActionListener listener)
	{
		setActionListener(listener);
	}
	
	public void setHeartCount(int value)
	{
		// Counts above 999 show a fixed string resource, so 1000 shows that text and 999 shows
		// "999".
		if(value > 999)
			heartTv.setText(context.getString(R.string.more_than_999));
		else
			heartTv.setText(String.valueOf(value));
	}
	
	public void selectTab(TitleTabType type)
	{
		// A null type matches no branch and leaves the selection unchanged.
		if(type == TitleTabType.DETAIL)
			detailRb.setChecked(true);
		else if(type == TitleTabType.COMMENT)
			commentRb.setChecked(true);
		else if(type == TitleTabType.README)
			readmeRb.setChecked(true);
	}
	
	public TitleTabType getSelectedTab()
	{
		TitleTabType type;
		// With no button checked the group reports -1, which falls to the default and yields
		// DETAIL.
		switch (titleRg.getCheckedRadioButtonId())
		{
			case R.id.rb_detail:
				type = TitleTabType.DETAIL;
				break;
			case R.id.rb_comment:
				type = TitleTabType.COMMENT;
				break;
			case R.id.rb_readme:
				type = TitleTabType.README;
				break;
			default:
				type = TitleTabType.DETAIL;
				break;
		}
		return type;
	}
	
	public interface OnTabSelectedListener
	{
		public void onTabSelected(TitleTabType type);
	}
	
	public interface OnActionListener
	{
		public void onBackClicked();
		public void onShareClicked();
		public void onHeartClicked();
	}

}
