/*
 * Dispatches taps on the scenic service grid to the scenic fragment's actions, and does nothing
 * until the fragment holds scenic details. The restroom and shop entries open a list, passing a
 * type plus a title and search keyword read from resources. Video and picture go through the
 * fragment's static access methods. Help and complaint offer to dial a number taken from the
 * service info. After the switch, the service dialog is closed if it is showing.
 */
package com.cyberia.tourGuide.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI.ScenicShops.Type;
import com.cyberia.tourGuide.support.SafeClickListener;

class ScenicServiceClickListener extends SafeClickListener {
	final ScenicServiceFragment scenicFragment;

	ScenicServiceClickListener(ScenicServiceFragment scenicFragment) {
		this.scenicFragment = scenicFragment;
	}

	@Override
	public void onValidClick(View v) {
		// While scenicDetails is null every tap is ignored, including the dialog dismiss below.
		if (scenicFragment.scenicDetails != null) {
			switch (v.getId()) {
			case R.id.service_wc:
				scenicFragment.openRestRoomList(Type.REST_ROOM, scenicFragment.getResources().getString(R.string.service_wc_title), scenicFragment.getResources().getString(R.string.service_wc_keyword), "");
				break;

			case R.id.service_hotel:
				scenicFragment.openShopList(Type.HOTEL, scenicFragment.getResources().getString(R.string.service_hotel), scenicFragment.getResources().getString(R.string.service_hotel_keyword), "");
				break;

			case R.id.service_food:
				scenicFragment.openShopList(Type.FOOD, scenicFragment.getResources().getString(R.string.service_food_title), scenicFragment.getResources().getString(R.string.service_food_keyword), "");
				break;

			case R.id.service_specialty:
				scenicFragment.openShopList(Type.SHOPPING, scenicFragment.getResources().getString(R.string.service_specialty_title), scenicFragment.getResources().getString(R.string.service_specialty_keyword), "");
				break;

			case R.id.service_video:
				ScenicServiceFragment.accessOpenVideo(scenicFragment);
				break;

			case R.id.service_picture:
				ScenicServiceFragment.accessOpenPicture(scenicFragment);
				break;

			case R.id.service_help:
				if (scenicFragment.scenicDetails.serviceInfo != null) {
					String number = scenicFragment.scenicDetails.serviceInfo.helpNumber;
					if (!TextUtils.isEmpty(number)) {
						// The number is formatted into the prompt text and also passed on
						// separately, so the confirm listener can dial it.
						String content = scenicFragment.getString(R.string.scenery_detail_service_dial_help, number);
						ScenicServiceFragment.accessShowDialConfirm(scenicFragment, content, number);
					}
				} else {
					return;
				}
				break;

			case R.id.service_complaint:
				if (scenicFragment.scenicDetails.serviceInfo != null) {
					String number = scenicFragment.scenicDetails.serviceInfo.complaintNumber;
					if (!TextUtils.isEmpty(number)) {
						String content = scenicFragment.getString(R.string.scenery_detail_service_dial_complaint, number);
						ScenicServiceFragment.accessShowDialConfirm(scenicFragment, content, number);
					}
				} else {
					return;
				}
				break;
			}
			// Reached for every id, including ids that match no case. Any tap, except help or
			// complaint without service info, therefore closes the popup.
			if (scenicFragment.serviceDialog.isShowing()) {
				scenicFragment.serviceDialog.dismiss();
			}
		}
	}
}
