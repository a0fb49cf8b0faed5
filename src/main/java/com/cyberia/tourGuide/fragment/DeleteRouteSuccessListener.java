/*
 * Volley success callback for the route delete request. The response body is not read, and the row
 * at the stored position is dropped locally instead of the list being reloaded.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class DeleteRouteSuccessListener implements Response.Listener<PlaceholderModel> {

	DeleteRouteSuccessListener(RouteListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	final RouteListFragment fragment;
	final int position;

	@Override
	public void onResponse(PlaceholderModel response) {
		handleDeleteSuccess(response);
	}

	public void handleDeleteSuccess(PlaceholderModel response) {
		// position is the index captured when the delete was requested, so it must still address
		// the same item in the adapter's list when this runs.
		fragment.adapter.getDataItems().remove(position);
		fragment.adapter.notifyDataSetChanged();
		ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.delete_route_success));
		fragment.dismissLoading();

	}
}
