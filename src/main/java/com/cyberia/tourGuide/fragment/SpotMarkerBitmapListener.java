/*
 * Adds a map marker for one spot once Volley delivers its image bitmap. The bitmap is stored on
 * the spot and drawn into an inflated marker view with the spot name and a route-count label, and
 * that view becomes the marker icon. The new marker is stored on the fragment's spotMarkers list,
 * and the pin marker and any selected marker are then raised above it.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Spots;

class SpotMarkerBitmapListener implements Response.Listener<Bitmap> {
	final DiscoverMyLocFragment discoverFragment;
	final Spots spot;

	SpotMarkerBitmapListener(DiscoverMyLocFragment discoverFragment, Spots spot) {
		this.discoverFragment = discoverFragment;
		this.spot = spot;
	}

	@Override
	public void onResponse(Bitmap response) {
		addSpotMarker(response);
	}
	
	public void addSpotMarker(Bitmap bitmap) {
		// Skips a spot whose id equals the selected marker's spot id, so no second marker is made
		// for the currently selected spot. With no selection, every spot gets a marker.
		if (discoverFragment.selectedMarker == null || ((Spots) discoverFragment.selectedMarker.getObject()).id != spot.id) {
			spot.bitmap = bitmap;
			MarkerOptions option = new MarkerOptions();
			option.position(new LatLng(spot.latitude, spot.longitude));
			
			// getActivity is null once the fragment is detached. In that case no marker is built,
			// although the bitmap was already stored on the spot.
			Activity activity = discoverFragment.getActivity();
			if (activity != null) {
				View view = LayoutInflater.from(activity).inflate(R.layout.guider_marker_view, null);
				ImageView ivCoverImage = (ImageView) view.findViewById(R.id.iv_cover_image);
				ivCoverImage.setImageBitmap(bitmap);
				
				TextView tvName = (TextView) view.findViewById(R.id.name);
				TextView tvNum = (TextView) view.findViewById(R.id.num);

				tvName.setText(spot.name);
				// The label joins the route string, the count and the tiao string. For example, a
				// route_num of 3 yields route + "3" + tiao.
				tvNum.setText(discoverFragment.getResources().getString(R.string.route) + spot.route_num + discoverFragment.getResources().getString(R.string.tiao));

				BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
				option.icon(bitmapDescriptor);
				Marker markerPoi = discoverFragment.aMap.addMarker(option);
				// Attaching the spot lets it be read back from the marker, as the id check above
				// does with the selected marker.
				markerPoi.setObject(spot);
				discoverFragment.spotMarkers.add(markerPoi);
				// Raising the pin first and the selected marker second leaves the selected marker
				// topmost above the marker just added.
				discoverFragment.pinMarker.setToTop();
				if (discoverFragment.selectedMarker != null) {
					discoverFragment.selectedMarker.setToTop();
				}
			}
		}
	}
}
