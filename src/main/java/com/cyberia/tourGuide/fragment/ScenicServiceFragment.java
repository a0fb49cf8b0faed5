/*
 * Provides the scenic service popup. showServiceDialog builds a grid dialog on its first call,
 * wires it to the shared click listener and reuses it afterwards. The listener reaches private
 * actions through the static access methods. Help and complaint taps return through
 * showDialConfirm, which reuses one confirm dialog but replaces its text and listener for each
 * number. When a video or picture request comes back with RESULT_OK, that action is opened again.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.ScenicServiceAdapter;
import com.cyberia.tourGuide.app.ServerAPI.ScenicShops.Type;
import com.cyberia.tourGuide.model.ScenicDetails;
import com.cyberia.tourGuide.support.SafeClickListener;
import com.cyberia.tourGuide.widget.ConfirmDialog;

/**
 * 景点服务 
 */
public class ScenicServiceFragment extends BaseFragment {
	
	/**
	 * Must be set before the service grid reacts; the click listener ignores all taps while this
	 * is null.
	 */
	protected ScenicDetails scenicDetails;
	protected Dialog serviceDialog;
	protected ConfirmDialog confirmDialog;
	/**
	 * Request codes matched in onActivityResult. They are constant final ints, so they can be used
	 * as switch labels.
	 */
	private final int requestVideo = 1001;
	private final int requestPicture = 1002;

	/**
	 * Built together with the fragment and given to the grid adapter, so every service tap goes
	 * through this one listener.
	 */
	private SafeClickListener clickListener = new ScenicServiceClickListener(this);
	
	// Let the service click listener reach the private actions below
	static void accessOpenVideo(ScenicServiceFragment fragment) {
		fragment.openVideo();
	}

	static void accessShowDialConfirm(ScenicServiceFragment fragment, String content, String dialNumber) {
		fragment.showDialConfirm(content, dialNumber);
	}

	static void accessOpenPicture(ScenicServiceFragment fragment) {
		fragment.openPicture();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, and any unmatched request code, gets only the base class
		// handling.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case requestVideo:
				openVideo();
				break;
			case requestPicture:
				openPicture();
				break;
			}
		}
	}


	protected void showServiceDialog() {
		// The view, adapter and dialog are created only on the first call; later calls show the
		// same dialog again.
		if (serviceDialog == null) {
			View dialogView = getActivity().getLayoutInflater().inflate(R.layout.scenic_details_service, null);	
			GridView gridView = (GridView) dialogView.findViewById(R.id.scenic_service_layout);  
			ScenicServiceAdapter serviceAdapter = new ScenicServiceAdapter(getActivity(), clickListener); 
			gridView.setAdapter(serviceAdapter);
			
			serviceDialog = new Dialog(getActivity(), R.style.service_popup_dialog);
			serviceDialog.setContentView(dialogView);
			// Touching outside the popup or pressing back closes it.
			serviceDialog.setCanceledOnTouchOutside(true);
			serviceDialog.setCancelable(true);
		}
		serviceDialog.show();
	}
	
	private void showDialConfirm(String content, final String dialNumber) {
		// The dialog and its button and title texts are set up once, on first use.
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(getActivity());
			confirmDialog.setLeftTextRes(R.string.confirm);
			confirmDialog.setRightTextRes(R.string.cancel);
			confirmDialog.setTitleRes(R.string.scenery_detail_service_dialog_title);
		} 
		// Content and listener are replaced on every call, so the reused dialog always acts on the
		// number from the latest tap.
		confirmDialog.setContent(content);
		confirmDialog.setListener(new ScenicServiceDialogListener(this, dialNumber));
		confirmDialog.show();
	}
	
	final void openShopList(Type type, String title, String searchKey, String poiType) {
		
	}

	final void openRestRoomList(Type type, String title, String searchKey, String poiType) {
		
	}

	private void openVideo() {
	}

	
	private void openPicture() {
	}


	
}
