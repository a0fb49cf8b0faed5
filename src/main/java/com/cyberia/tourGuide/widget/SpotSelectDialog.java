/*
 * Shows a titled list picker in a dialog, filled according to type. Types 0, 1 and 3 wrap each
 * string of a business-area, language or city list into a Spots item, and type 2 takes the items
 * of a Spots.SpotList. Tapping a row toggles that item's selected flag. In single-select mode the
 * tap also slides the list container down, reports the row index to the SelectListener and
 * dismisses. In multi-select mode the OK button, through OkClickListener, reports all selected
 * names instead.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.model.Spots;

import java.util.ArrayList;
import java.util.List;

public class SpotSelectDialog extends Dialog implements SelectDialog {
	/**
	 * Type codes checked in the constructor, initList, buildSpots and the adapter; any other value
	 * gets no title and an empty list.
	 */
	private static int TYPE_BUSINESS = 0;
	private static int TYPE_LANGUAGE = 1;
	private static int TYPE_SPOT = 2;
	private static int TYPE_CITY = 3;

	private String selectedName = "";
	private SpotAdapter adapter;
	private Spots.SpotList spotsSource;
	/**
	 * Package-visible because OkClickListener reads its height to size the slide-out.
	 */
	LinearLayout container;
	ListView listView;
	private ArrayList<Spots> spots;
	/**
	 * Read directly by OkClickListener; may stay null, and both callers check it before use.
	 */
	SelectListener listener;
	public int type = 0;
	/**
	 * Guards initViews so the layout is set and the list built once, although initViews runs from
	 * the constructors and again from onCreate.
	 */
	private boolean initialized;
	private List<String> shopCircles= new ArrayList<String>();
	private List<String> languages = new ArrayList<String>();
	private List<String> cities = new ArrayList<String>();
	Button confirmButton;
    Button cancelButton;
    TextView titleView;
	Context context ;
	LayoutInflater inflater;
	private Button okButton;
	/**
	 * Starts false, so initViews hides the OK button; setMultiSelect later changes both the flag
	 * and the button.
	 */
	private boolean multiSelect = false;

	public SpotSelectDialog(Context context, int type) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		this.type = type;
		initViews();
	}
	
	/**
	 * The only constructor that sets spotsSource, which buildSpots needs when type is TYPE_SPOT.
	 */
	public SpotSelectDialog(Context context,int type, Spots.SpotList spotList){
		super(context,R.style.hotel_dialog_selector);
		this.context = context;
		this.type = type;
		this.spotsSource = spotList;
		initViews();
	}
	
	/**
	 * The list is kept by reference and wrapped into new Spots items during initViews, so later
	 * edits to it do not show; arrValue is ignored for types other than 0, 1 and 3.
	 */
	public SpotSelectDialog(Context context, int type, List<String> arrValue) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		this.type = type;
		if(type == TYPE_BUSINESS){
			shopCircles = arrValue;
		} else if(type == TYPE_LANGUAGE){
			languages = arrValue;
		} else if(type == TYPE_CITY){
			cities = arrValue;
		}
		initViews();
	}

	public void setListener(SelectListener listener){
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("ListDialog onCreate");
		initViews();
	}

	private void initViews() {
		if(!initialized){
			setContentView(R.layout.guider_bussiness_dialog);
			okButton = (Button) findViewById(R.id.ok_btn);
			spots = buildSpots();
			okButton.setOnClickListener(new OkClickListener(this));
			if(multiSelect){
				okButton.setVisibility(View.VISIBLE);
			}else{
				okButton.setVisibility(View.GONE);
			}
			
			initList();
			initialized = true;
		}
	}

	public void initList() {
		ItemClickHandler handler = new ItemClickHandler();
		container = (LinearLayout)findViewById(R.id.sort_selectorlayout);

		titleView = (TextView)findViewById(R.id.bank_dialog_title);
		if(type == TYPE_BUSINESS){
			titleView.setText("选择商圈");
		}else if(type == TYPE_LANGUAGE){
			titleView.setText("选择语言");
		}else if(type == TYPE_SPOT){
			titleView.setText("选择景点");
		}else if(type == TYPE_CITY){
			titleView.setText("选择城市");
		}
		
		listView = (ListView) findViewById(R.id.sort_selectorlist);
		adapter = new SpotAdapter(context,spots);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(handler);
	}
	
	/**
	 * Collects the names of flagged items in list order, e.g. items A, B, C with A and C selected
	 * give [A, C]; empty when nothing is selected.
	 */
	final ArrayList<String> getSelectedNames(){		
		ArrayList<String> selectedItemNames = new ArrayList<String>();
		for(int i=0;i<spots.size();i++){
			if(spots.get(i).isSelected()){
				selectedItemNames.add(spots.get(i).name);
			}
		}
		
		return selectedItemNames;
	}
	
	private ArrayList<Spots> buildSpots(){
		ArrayList<Spots> spots = new ArrayList<Spots>();
		
		if(this.type == TYPE_BUSINESS){

			for (int i = 0; i < shopCircles.size(); ++i) {
				Spots categoryType = new Spots();
				categoryType.name = shopCircles.get(i);
				spots.add(categoryType);
			}
		} else if(this.type == TYPE_LANGUAGE){

			for (int i = 0; i < languages.size(); ++i) {
				Spots categoryType = new Spots();
				categoryType.name = languages.get(i);
				spots.add(categoryType);
			}
		} else if(this.type == TYPE_CITY){

			for (int i = 0; i < cities.size(); ++i) {
				Spots categoryType = new Spots();
				categoryType.name = cities.get(i);
				spots.add(categoryType);
			}
		} else if(this.type == TYPE_SPOT){
			// Adds the same Spots objects the SpotList holds, so toggling selection here changes
			// those objects too.
			spots.addAll(spotsSource.list);
		}
		return spots;
	}


	private class ItemClickHandler implements View.OnClickListener,AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> list, View view, int position, long id){

				selectedName = spots.get(position).name;
				int i= 0;
				// Only the iteration where i equals position acts, so the reported index is the
				// tapped position. The slide starts before dismiss, and the adapter refresh
				// afterwards keeps the multi-select icons in step with the flags.
				for (i=0; i<spots.size(); ++i) {
					if (position == i){
						if(spots.get(position).isSelected()){
							spots.get(position).setSelected(false);
						}
						else{
							spots.get(position).setSelected(true);
						}
						if (!multiSelect){
								// Slides the container from its place down by its own height, e.g.
								// from 0 to 480 for a list 480 px tall.
								int height = container.getHeight();
								slideAnimation(0, height, false);
								if (listener != null) {
									listener.onItemSelected(i);
								}
								
							dismiss();
						}
					}
				}

				adapter.notifyDataSetChanged();
			}

		@Override
		public void onClick(View view) {
			container.getHeight();
			view.getId();
		}

	}
	
	 public void animateTo(final int startScroll, final int endScroll) {
		 // Passes true, so AnimationEndListener leaves the dialog open when this slide ends.
		 slideAnimation(startScroll, endScroll, true);
		}
	private class SpotAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<Spots> spots;
		
		private SpotAdapter(Context context,ArrayList<Spots> spots) {
			this.spots = spots;
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		}

		@Override
		public int getCount() {
			return spots.size();
		}

		@Override
		public Object getItem(int position) {
			return spots.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Spots currentItem = spots.get(position);
			if(convertView == null){
				// holder is a single adapter-wide field reassigned on every call, valid only for
				// the row handled in this call.
				holder = new ViewHolder();
				View view = null;
				
				// Spot rows get their own layout with a route-count view and the FontManager font;
				// other types use the business row layout and have no routeView.
				if(type == TYPE_SPOT){
					view = inflater.inflate(R.layout.guider_spot_item_layout,null);
					FontManager fontManager = FontManager.getInstance();
					fontManager.applyFont(view);
					holder.routeView = (TextView) view.findViewById(R.id.spots_num);
				}else{
					view = inflater.inflate(R.layout.guider_bussiness_item_layout,null);
				}
				
				
				view.setTag(holder);
				
				convertView = view;
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Name and icon views are looked up on every call for new and recycled rows alike;
			// routeView is stored only when the row is inflated.
			holder.nameView = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
			// The selection icon shows only in multi-select mode, with the agree or no image
			// chosen by the item's flag.
			if (multiSelect){
				holder.iconView.setVisibility(View.VISIBLE);
				if (currentItem.isSelected()){
					holder.iconView.setImageResource(R.drawable.guider_icon_agree);
				}else{
					holder.iconView.setImageResource(R.drawable.guider_icon_no);
				}
			}else{
				holder.iconView.setVisibility(View.GONE);
			}
			holder.nameView.setText(currentItem.name);
			
			if(type == TYPE_SPOT){
				// Route count followed by a fixed suffix; only spot rows have routeView set.
				holder.routeView.setText(currentItem.route_num+"条路线");
			}
			
			
			return convertView;
		}
		private ViewHolder holder;
		class ViewHolder {
			TextView nameView;//名字
			ImageView iconView; //选中图标
			TextView routeView;// 路线
		}

	}

	  public void slideAnimation(float startY, float endY, boolean dismissOnEnd) {
	    	container.clearAnimation();
	    	// The container moves along Y only, over 300 ms; clearing first drops any slide still
	    	// running on it.
	    	TranslateAnimation ta = new TranslateAnimation(0, 0, startY, endY);
	    	ta.setDuration(300); 
	    	ta.setAnimationListener(new AnimationEndListener(this, dismissOnEnd));
	    	container.setAnimation(ta);
	    	ta.start();
		}
	  public void setMultiSelect(boolean multiSelect) {
			this.multiSelect = multiSelect;
			// okButton exists once the constructor's initViews has run; rows already drawn pick up
			// the new icon visibility on their next getView.
			if(multiSelect){
				okButton.setVisibility(View.VISIBLE);
			}else{
				okButton.setVisibility(View.GONE);
			}
		}
	  public boolean isMultiSelect(){
		  return multiSelect;
	  }
}
