/*
 * Keeps the nickname editor's save button in step with the text and caps the text's length; only
 * afterTextChanged does any work.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class NickNameTextWatcher implements TextWatcher {
  final GuideNickNameEditActivity activity;

  NickNameTextWatcher(GuideNickNameEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Nothing to do
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Nothing to do
  }

  @Override public void afterTextChanged(Editable s) {
    // Save is disabled for empty text when canEmpty is false, or for text equal to initialText;
    // for example, restoring the original name disables it again.
    boolean disabled = (!activity.canEmpty && TextUtils.isEmpty(s))
      || s.toString().equals(activity.initialText); // 可以不能为空，也可以和初始不相同
    activity.saveButton.setEnabled(!disabled); // 根据是否能提交进行相应更新

    // Typing a 13th character shows a toast and deletes the last one, leaving 12; the deletion
    // runs this watcher again, which then sees 12 and stops.
    if (s.length() >= 13) {
        ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.name_length));
        //截取新字符串
        s.delete(s.length() - 1, s.length());
    }
  }
}
