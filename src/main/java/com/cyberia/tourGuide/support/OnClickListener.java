/*
 * Base click listener that calls onValidClick only when ExcessiveClickBlocker.isExcessiveClick
 * returns false; subclasses implement onValidClick, not onClick.
 */
package com.cyberia.tourGuide.support;

import android.view.View;

import com.cyberia.tourGuide.util.ExcessiveClickBlocker;

/**
 * 方便检查是否EXCESSIVE_CLICK
 * 
 */
public abstract class OnClickListener implements
		android.view.View.OnClickListener {

	@Override
	public void onClick(View v) {

		if (!ExcessiveClickBlocker.isExcessiveClick()) {
			onValidClick(v);
		}
	}

	public abstract void onValidClick(View view);

}
