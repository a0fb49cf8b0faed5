// Stand-in for the payment service's screen (a billing service, not rebuilt). It takes the charge that the app
// hands it and answers at once, unpaid: pay_result "cancel", unless a test's own call to setAnswer gives another.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    private static String answer = "cancel";

    /** For tests: the pay_result that the next payments answer with. */
    public static void setAnswer(String payResult) {
        answer = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answers without showing any payment; Ping++'s screen takes the user through paying.
        Intent result = new Intent();
        result.putExtra("pay_result", answer);
        result.putExtra("error_msg", "");
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
