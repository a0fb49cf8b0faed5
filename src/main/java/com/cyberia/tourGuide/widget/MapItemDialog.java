/*
 * Popup for one map item that shows its cover image, name, distance, intro text and a play/pause
 * icon. The constructor stores the name and the play and close click listeners, and onCreate
 * inflates the layout and attaches them through bindViews. update and setPlayState write to the
 * bound views, so they depend on onCreate having run, which happens when the dialog is created or
 * shown.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;

public class MapItemDialog extends Dialog{

	private Context context;
	private String itemName = "";
	public MapItemDialog(Context context,int playstate,View.OnClickListener onplaylistener, View.OnClickListener onclosehistener, String itemname) {
		super(context, R.style.dialog);
		this.context = context;
		this.onPlayClick = onplaylistener;
		this.onCloseClick = onclosehistener;
		this.itemName = itemname;
	}
	
	private TextView nameView;
	private TextView introView;
	private TextView distanceView;
	private ImageView playPauseButton;
	private ImageView closeButton;
	private NetworkImageView coverImage;
	private String imageUrl;
    /**
     * Java runs field initializers before the constructor body, so these null defaults do not
     * overwrite the listeners the constructor sets.
     */
    private View.OnClickListener onPlayClick = null;
    private View.OnClickListener onCloseClick = null;
    /**
     * 0 selects the pause icon and 1 the play icon; any other value leaves the icon as it is.
     */
    private int playState = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secnic_map_dialog);
		bindViews();
	}

	private void bindViews() {
		nameView = (TextView) findViewById(R.id.item_name);
		distanceView = (TextView) findViewById(R.id.item_distance);
		introView = (TextView) findViewById(R.id.secnic_intro);
		playPauseButton = (ImageView) findViewById(R.id.playpause);
		closeButton = (ImageView) findViewById(R.id.item_close);
		coverImage = (NetworkImageView) findViewById(R.id.iv_cover_image);
		playPauseButton.setOnClickListener(onPlayClick);
		closeButton.setOnClickListener(onCloseClick);

		// Uses the stored playState; with the default 0 this shows the pause icon.
		if (playState == 0){

			playPauseButton.setImageResource(R.drawable.map_audio_pause);
		}else if (playState == 1){

			playPauseButton.setImageResource(R.drawable.map_audio_play);
		}
		
		// Volley fetches the cover asynchronously, with bg_image_hint as both placeholder and
		// error image; a null or empty URL skips the request.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageLoader imageLoader = RequestManager.getInstance().getImageLoader();
			imageLoader.get(imageUrl,
							ImageLoader.getImageListener(coverImage, R.drawable.bg_image_hint,
									R.drawable.bg_image_hint));

		}
		nameView.setText(itemName);

	}

	public void update(String imageUrl,String itemName,String distance, String intro, int playstate) {
		this.imageUrl = imageUrl;
		this.playState = playstate;
		// Requests the cover for the new URL; an empty URL leaves whatever image the view already
		// shows.
		if (!TextUtils.isEmpty(this.imageUrl)) {
			ImageLoader imageLoader = RequestManager.getInstance().getImageLoader();
			imageLoader.get(this.imageUrl,
							ImageLoader.getImageListener(coverImage, R.drawable.bg_image_hint,
									R.drawable.bg_image_hint));

		}
		// An empty name keeps the current text, so callers can refresh the other fields only.
		if (!"".equals(itemName)){
			nameView.setText(itemName);
		}
		distanceView.setText(distance);
		introView.setText(intro);

		if (playstate == 0){
			playPauseButton.setImageResource(R.drawable.map_audio_pause);
		}else if (playstate == 1){
			
			playPauseButton.setImageResource(R.drawable.map_audio_play);
		}

	}
	
	/**
	 * Updates the stored state and the icon together; bindViews reads the stored value.
	 */
	public void setPlayState(int playstate){
		this.playState = playstate;
		if (playstate == 0){
			playPauseButton.setImageResource(R.drawable.map_audio_pause);
		}else if (playstate == 1){
			
			playPauseButton.setImageResource(R.drawable.map_audio_play);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}


}
