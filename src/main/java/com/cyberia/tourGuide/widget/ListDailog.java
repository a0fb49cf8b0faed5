/*
 * Shows a list of names in a dialog and lets the user pick one row or several. The constructor
 * picks a mode by the type number (0 business areas, 1 languages, 2 scenic spots, 3 cities), keeps
 * the matching data, then builds the view once. The data is wrapped into Spots beans in listData,
 * which both the adapter and the click handler read and change. In single mode a row tap reports
 * its index through finishwork and closes the dialog; in multi mode taps toggle selection flags
 * and the OK button reports the selected names through finishMulit.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Spots;
import com.cyberia.tourGuide.util.Log;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个listView的dailog，用于单选或多选
 * 
 * */
public class ListDailog extends Dialog {
	LayoutInflater factory;
	ListView list;
	LinearLayout selectorlayout;
	TextView tv_title;
	/**
	 * Set after the first build so the layout made in the constructor is not rebuilt when onCreate
	 * runs later.
	 */
	private boolean isInit;
	private List<String> bussiness = new ArrayList<String>();
	private List<String> languages = new ArrayList<String>();
	private List<String> citys = new ArrayList<String>();

	Button btn_cancel, btn_confirm;

	BankSelectorListener listener;

	Context context;
	private String selectName = "";
	/**
	 * Type numbers compared with stateType; any other value gives an empty list and no title text.
	 */
	private static int BUSSINESS = 0;
	private static int LANGUAGE = 1;
	private static int SECNIC_SPOTS = 2;
	private static int CITYS = 3;
	public int stateType = 0;
	/**
	 * Row source for type 2; it must be non-null in that mode because getListData reads its list.
	 */
	private Spots.SpotList mSpotsData;

	public ListDailog(Context context, int type) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		stateType = type;
		initListDialogView();
	}

	/**
	 * 景点
	 * 
	 * **/
	public ListDailog(Context context, int type, Spots.SpotList mSpotsData) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		stateType = type;
		this.mSpotsData = mSpotsData;
		initListDialogView();
	}

	/**
	 * 商圈、语言和城市
	 * 
	 * **/
	public ListDailog(Context context, int type, List<String> datas) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
		stateType = type;
		// The list is kept by reference and read only once, when the view is built; for type 2 or
		// an unknown type it is ignored.
		if (type == BUSSINESS) {
			bussiness = datas;
		} else if (type == LANGUAGE) {
			languages = datas;
		} else if (type == CITYS) {
			citys = datas;
		}
		initListDialogView();
	}

	public void setListener(BankSelectorListener l) {
		listener = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ListDialog onCreate");
		// Does nothing after the constructor's call, because isInit is already true.
		initListDialogView();
	}

	private Button ok_btn;

	private void initListDialogView() {
		// Order matters: listData must exist before setView builds the adapter over it, and ok_btn
		// must be found before its visibility is set.
		if (!isInit) {
			setContentView(R.layout.guider_bussiness_dialog);
			ok_btn = (Button) findViewById(R.id.ok_btn);
			listData = getListData();
			ok_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Slides the panel from 0 down by its own height, reports every checked name,
					// then dismisses; the animation's end later calls cancel.
					int viewheight = selectorlayout.getHeight();
					startAnimation(0, viewheight, false);
					if (listener != null) {
						listener.finishMulit(getMulitlResutl());
					}
					ListDailog.this.dismiss();
				}
			});
			if (isMulitSelct) {
				ok_btn.setVisibility(View.VISIBLE);
			} else {
				ok_btn.setVisibility(View.GONE);
			}
			setView();
			isInit = true;
		}
	}

	public void setView() {
		ClickLister l = new ClickLister();
		selectorlayout = (LinearLayout) findViewById(R.id.sort_selectorlayout);
		tv_title = (TextView) findViewById(R.id.bank_dialog_title);
		if (stateType == BUSSINESS) {
			tv_title.setText("选择商圈");
		} else if (stateType == LANGUAGE) {
			tv_title.setText("选择语言");
		} else if (stateType == SECNIC_SPOTS) {
			tv_title.setText("选择景点");
		} else if (stateType == CITYS) {
			tv_title.setText("选择城市");
		}

		list = (ListView) findViewById(R.id.sort_selectorlist);
		// The adapter shares the same listData list, so flags flipped in onItemClick show up after
		// notifyDataSetChanged.
		myAdapter = new MyAdapter(context, listData);
		list.setAdapter(myAdapter);
		list.setOnItemClickListener(l);

	}

	/**
	 * Collects the names of selected rows in list order; for example, rows A, B, C with A and C
	 * selected give [A, C], and no selection gives an empty list.
	 */
	private ArrayList<String> getMulitlResutl() {
		ArrayList<String> lists = new ArrayList<String>();
		for (int i = 0; i < listData.size(); i++) {
			if (listData.get(i).isSelected()) {
				lists.add(listData.get(i).name);
			}
		}
		return lists;
	}

	/**
	 * Builds rows for the current mode: plain strings become Spots beans that carry only a name,
	 * while scenic spot beans are added as the same objects from mSpotsData.list, so their route
	 * numbers stay available.
	 */
	private ArrayList<Spots> getListData() {
		ArrayList<Spots> mList = new ArrayList<Spots>();
		if (stateType == BUSSINESS) {
			for (int i = 0; i < bussiness.size(); i++) {
				Spots bean = new Spots();
				bean.name = bussiness.get(i);
				mList.add(bean);
			}
		} else if (stateType == LANGUAGE) {
			for (int i = 0; i < languages.size(); i++) {
				Spots bean = new Spots();
				bean.name = languages.get(i);
				mList.add(bean);
			}
		} else if (stateType == CITYS) {
			for (int i = 0; i < citys.size(); i++) {
				Spots bean = new Spots();
				bean.name = citys.get(i);
				mList.add(bean);
			}
		} else if (stateType == SECNIC_SPOTS) {
			mList.addAll(mSpotsData.list);
		}

		return mList;
	}

	private MyAdapter myAdapter;
	private ArrayList<Spots> listData;

	private class MyAdapter extends BaseAdapter {
		private ArrayList<Spots> mList;
		private LayoutInflater lf;

		private MyAdapter(Context context, ArrayList<Spots> list) {
			mList = list;
			lf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Spots bean = mList.get(position);
			// A recycled view keeps its holder in its tag. The row layout depends on stateType,
			// and only the spot layout sets spotsNum, which is why it is written only in mode 2.
			if (convertView == null) {
				mHolder = new ListHolder();
				if (stateType == SECNIC_SPOTS) {
					convertView = lf.inflate(R.layout.guider_spot_item_layout,
							null);
					TypeFaceHelper.getInstance().applyFontForViewGroup(
							convertView);
					mHolder.spotsNum = (TextView) convertView
							.findViewById(R.id.spots_num);
				} else {
					convertView = lf.inflate(
							R.layout.guider_bussiness_item_layout, null);
				}
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			// The name and icon views are looked up on every bind, so these holder fields always
			// point into the current convertView.
			mHolder.mNameTv = (TextView) convertView
					.findViewById(R.id.app_select_item_tv_name);
			mHolder.item_icon = (ImageView) convertView
					.findViewById(R.id.item_icon);
			// In multi mode the icon shows the bean's selection flag; in single mode it is hidden.
			if (isMulitSelct) {
				mHolder.item_icon.setVisibility(View.VISIBLE);
				if (bean.isSelected()) {
					mHolder.item_icon
							.setImageResource(R.drawable.guider_icon_agree);
				} else {
					mHolder.item_icon.setImageResource(R.drawable.guider_icon_no);
				}
			} else {
				mHolder.item_icon.setVisibility(View.GONE);
			}

			mHolder.mNameTv.setText(bean.name);
			if (stateType == SECNIC_SPOTS) {
				// Route count label; for example, route_num 3 gives "3条路线".
				mHolder.spotsNum.setText(bean.route_num + "条路线");
					}
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			TextView spotsNum;
			ImageView item_icon;
		}

		private ListHolder mHolder;
	}

	private class ClickLister implements AdapterView.OnItemClickListener,
			View.OnClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Only the tapped row changes: its flag flips, so a second tap in multi mode clears
			// it. In single mode the index i, equal to position, goes to finishwork and the dialog
			// closes at once; for example, tapping the third row reports 2.
			selectName = listData.get(position).name;
			for (int i = 0; i < listData.size(); i++) {
				if (position == i) {
					if (listData.get(position).isSelected()) {
						listData.get(position).setSelected(false);
					} else {
						listData.get(position).setSelected(true);
					}
					if (!isMulitSelct) {
						int viewheight = selectorlayout.getHeight();
						startAnimation(0, viewheight, false);
						if (listener != null) {
							listener.finishwork(i);
						}
						ListDailog.this.dismiss();
					}
				}
			}
			// Redraws the rows so the icons match the new flags.
			myAdapter.notifyDataSetChanged();
		}

		@Override
		public void onClick(View v) {
			int sort_selector_height = selectorlayout.getHeight();
			int id = v.getId();
		}

	}

	/**
	 * 点击了其中一个选择事件后
	 **/
	public interface BankSelectorListener {
		void finishwork(int selectId);

		void finishMulit(ArrayList<String> selectedlists);
	}

	/**
	 * Passes isOpen as true, so the slide from start_y to end_y never cancels the dialog when it
	 * ends.
	 */
	public void popup(int start_y, int end_y) {
		startAnimation(start_y, end_y, true);
	}

	public void startAnimation(float starty, float endy, final boolean isOpen) {
		// Stops any running slide before starting a new 300 ms vertical one; only a closing slide
		// (isOpen false) cancels the dialog when it ends.
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0, 0, starty, endy);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (!isOpen) {
					ListDailog.this.cancel();
				}
			}
		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	/**
	 * ok_btn already exists because the constructor built the view; rows pick up the icons for the
	 * new mode the next time they are drawn.
	 */
	public void setMulitSelct(boolean b) {
		this.isMulitSelct = b;

		if (isMulitSelct) {
			ok_btn.setVisibility(View.VISIBLE);
		} else {
			ok_btn.setVisibility(View.GONE);
		}
	}

	private boolean isMulitSelct = false;

	public boolean getMulitSelct() {
		return isMulitSelct;
	}
}
