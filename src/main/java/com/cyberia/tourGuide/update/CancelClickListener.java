/*
 * Negative-button handler of UpdateDialog's progress dialog. It closes the dialog and sets
 * owner.cancelled, which DownloadRunnable checks after each chunk.
 */
package com.cyberia.tourGuide.update;

import android.content.DialogInterface;

/**
 * 取消按钮的监听
 *
 */

class CancelClickListener implements DialogInterface.OnClickListener
{

	final UpdateDialog owner;
	
	CancelClickListener(UpdateDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		//设置取消状态  
		owner.cancelled = true;
	}
}
