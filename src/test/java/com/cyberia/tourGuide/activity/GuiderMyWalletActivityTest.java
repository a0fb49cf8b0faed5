/*
 * Tests the guide wallet and its withdrawal form. The balance from "guider/wallet" shows on load,
 * and the action bar opens the form for a result. A filled form posts the amount, code and account
 * to "user/withdraw", then finishes. Handing that result back makes the wallet ask for the balance
 * again. The second test fills the fields one at a time and checks each submit's toast, ending
 * with an amount above the balance and zero both refused. type sets an EditText's text by id.
 */
package com.cyberia.tourGuide.activity;

import static com.cyberia.tourGuide.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuiderMyWalletActivityTest {

    @Test
    public void theWalletShowsTheBalanceAndAWithdrawalSendsAmountAndCode() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The Me tab starts the wallet with no extras.
        final GuiderMyWalletActivity wallet = Robolectric.setupActivity(GuiderMyWalletActivity.class);
        final TextView balance = (TextView) wallet.findViewById(R.id.left_count);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Non-empty text means the wallet answer has reached the screen.
                return balance.getText().length() > 0;
            }
        });
        // The balance must read exactly "1280.50", two decimals included.
        assertEquals("1280.50", balance.getText().toString());

        tap(wallet.findViewById(R.id.action_bar_right_text));
        // The form is started for a result. Its intent is taken from the shadow and used to build
        // the form directly, so the form gets whatever extras the wallet put in.
        Intent withdraw = shadowOf(wallet).getNextStartedActivityForResult().intent;
        final GuiderFlectActivity flect = Robolectric.buildActivity(GuiderFlectActivity.class, withdraw).setup().get();
        type(flect, R.id.et_alipay_nickname, "李雷");
        type(flect, R.id.et_alipay_account, "lilei@example.com");
        type(flect, R.id.et_want_money, "200");
        type(flect, R.id.et_security_code, "6688");
        tap(flect.findViewById(R.id.btn_submit));
        // The submit posts asynchronously, so the sent request is read only after the form
        // finishes.
        TestServer.waitUntilFinishing(flect);

        BackendServer.Recorded sent = server.requests("user/withdraw").get(0);
        assertEquals("POST", sent.method);
        assertEquals("200", sent.param("amount"));
        // The security code goes out under the "phone" parameter.
        assertEquals("6688", sent.param("phone"));
        assertEquals("lilei@example.com", sent.param("account"));
        // The wallet loads the balance again after the withdrawal.
        shadowOf(wallet).receiveResult(withdraw, shadowOf(flect).getResultCode(), shadowOf(flect).getResultIntent());
        // Two wallet requests are expected: one on load and one after the result comes back.
        TestServer.waitForRequests(server, "guider/wallet", 2);
    }

    @Test
    public void theWithdrawalRefusesMissingFieldsAndAmountsBeyondTheBalance() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // extra_message carries the balance of 1280.50 that the form checks the amount against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderFlectActivity.class)
                .putExtra("extra_message", "1280.50");
        Activity flect = Robolectric.buildActivity(GuiderFlectActivity.class, intent).setup().get();
        View submit = flect.findViewById(R.id.btn_submit);

        // The order of the toasts shows the checks run on name, then account, then amount, then
        // code, and only then on the amount's range.
        tap(submit);
        assertEquals(flect.getString(R.string.please_write_name), ShadowToast.getTextOfLatestToast());
        type(flect, R.id.et_alipay_nickname, "李雷");
        tap(submit);
        assertEquals(flect.getString(R.string.please_write_alpay_num), ShadowToast.getTextOfLatestToast());
        type(flect, R.id.et_alipay_account, "lilei@example.com");
        tap(submit);
        assertEquals(flect.getString(R.string.please_write_withdraw_money), ShadowToast.getTextOfLatestToast());
        // 1280.51 is one cent above the balance. It passes the check for an empty amount, so the
        // next tip is about the missing code.
        type(flect, R.id.et_want_money, "1280.51");
        tap(submit);
        assertEquals(flect.getString(R.string.please_write_phone_num), ShadowToast.getTextOfLatestToast());
        type(flect, R.id.et_security_code, "6688");
        tap(submit);
        // With every field filled, the amount above the balance is refused.
        assertEquals(flect.getString(R.string.please_write_right_withdraw_money), ShadowToast.getTextOfLatestToast());
        type(flect, R.id.et_want_money, "0");
        tap(submit);
        // Zero gets the same tip, so the accepted amounts exclude both 0 and anything above the
        // balance.
        assertEquals(flect.getString(R.string.please_write_right_withdraw_money), ShadowToast.getTextOfLatestToast());
        TestServer.idleFor(200);
        // After idling, no withdrawal request has been made by any of the refused submits.
        assertTrue(server.requests("user/withdraw").isEmpty());
    }

    /**
     * Sets the text of the EditText with the given id in the given activity, which stands in for
     * typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
