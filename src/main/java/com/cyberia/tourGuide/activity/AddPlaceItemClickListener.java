/*
 * Returns a tapped spot to the screen that opened AddPlaceActivity. The spot is read from the row
 * view's tag, its name and id go back as the activity result, and the screen closes.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.model.Spots;

class AddPlaceItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final AddPlaceActivity activity;
    AddPlaceItemClickListener(AddPlaceActivity addPlaceActivity){
		this.activity = addPlaceActivity;
    }

	@Override
	public void onItemClick(View v, int position) {
		// The cast requires the clicked view's tag to be a Spots object.
		Spots spot = (Spots)v.getTag();
		Intent addPlace = new Intent();
		addPlace.setClass(activity.activity, AddRouteActivity.class);
		addPlace.putExtra("extra_name", spot.name);
		addPlace.putExtra("extra_id", spot.id);
        // setResult only hands this intent back to the caller; naming AddRouteActivity on it does
        // not open that screen.
        activity.setResult(Activity.RESULT_OK, addPlace);
		activity.finish();
	}

}
