/*
 * Lets the user rate the service for one chat message and reply to its sender with the rating.
 * onCreate finds the message by the "msgId" extra and wires up the rating bar and the submit
 * button. On submit, ReviewContext copies the message's weichat ctrlArgs and adds the whole stars
 * and the typed text. It wraps them under ctrlType "enquiry" and sends them back with a progress
 * dialog showing.
 */
package com.cyberia.tourGuide.chat.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuideBaseActivity;
import com.cyberia.tourGuide.chat.helper.ChatClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满意度评价: rates the service for the invitation message named by the "msgId" extra; the review
 * goes back to its sender and the screen closes with RESULT_OK once it is sent.
 */
public class SatisfactionActivity extends GuideBaseActivity {

    /**
     * The message being rated; the submit handler reads its attributes and sender, so it must be
     * set before any click.
     */
    EMMessage message;
    RatingBar ratingBar;
    EditText contentView;
    /**
     * Set by the submit handler just before sending; null until the first submit.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_satisfaction);
        // Looked up before the listeners are attached, since the submit handler reads this field.
        message = ChatClient.getInstance().getChatManager().getMessage(getIntent().getStringExtra("msgId"));
        ratingBar = (RatingBar) findViewById(R.id.rb_satisfaction);
        contentView = (EditText) findViewById(R.id.et_satisfaction_content);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        findViewById(R.id.btn_satisfaction_submit).setOnClickListener(new ReviewContext(this));
    }

    /**
     * Submit: the invitation's ctrlArgs with the stars as summary and the text as detail, sent
     * under the "enquiry" control type.
     */
    static class ReviewContext implements View.OnClickListener {

        final SatisfactionActivity activity;

        ReviewContext(SatisfactionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            try {
                // Parsing the string form makes a separate copy, so the puts below change only
                // this copy and not the object read from the attribute; a missing "weichat" or
                // "ctrlArgs" throws here.
                JSONObject ctrlArgs = new JSONObject(activity.message.getJSONObjectAttribute("weichat")
                        .getJSONObject("ctrlArgs").toString());
                // The cast drops any fraction, so 3.5 stars is sent as "3".
                ctrlArgs.put("summary", String.valueOf((int) activity.ratingBar.getRating()));
                ctrlArgs.put("detail", activity.contentView.getText().toString());
                JSONObject weichat = new JSONObject();
                weichat.put("ctrlType", "enquiry");
                weichat.put("ctrlArgs", ctrlArgs);

                // The review's text is empty; its content is the weichat attribute, and it goes to
                // whoever sent the rated message.
                EMMessage review = EMMessage.createTxtSendMessage("", activity.message.getFrom());
                review.setAttribute("weichat", weichat);
                review.setMessageStatusCallback(new MessageSendCallback(this, activity.message, review));
                activity.progressDialog = ProgressDialog.show(activity, null, null);
                ChatClient.getInstance().getChatManager().sendMessage(review);
            } catch (HyphenateException | JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
