/*
 * Drives the sign-in, registration and password-reset screens against the test server from
 * AppTestSupport. The server is switched down around steps that must work offline or fail. Toasts
 * are reset before each attempt and awaited after it, because server replies arrive
 * asynchronously. Screens chain through next, which takes the intent the previous screen started
 * and builds that activity. Consent is either walked through the privacy page or preset with
 * consentedLogin.
 */
package com.brilanex.project.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.brilanex.project.AppTestSupport;
import com.brilanex.project.R;
import com.brilanex.project.main.MainActivity;
import com.brilanex.project.my.GoalSettingActivity;
import com.brilanex.project.my.NewFeedBackActivity;
import com.brilanex.project.my.PersonalInfoActivity;
import com.brilanex.project.my.PrivacyActivity;
import com.brilanex.project.start.StartPageActivity;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {
    @Test
    public void startPageRoutesToLoginThenToMainOnceSignedIn() throws Exception {
        // With nobody signed in, the start page leads to login. After a tourist sign-in it leads
        // to main.
        assertEquals(LoginActivity.class, routeFromStartPage());

        signInTourist();
        assertEquals(MainActivity.class, routeFromStartPage());
    }

    @Test
    public void everyLoginActionAsksForPrivacyConsentUntilAgreed() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With no consent stored, even the tourist button opens the privacy page first.
        login.findViewById(R.id.tv_right).performClick();
        PrivacyActivity privacy = next(login, PrivacyActivity.class);
        // the page's feedback opens before anyone is signed in
        Object bridge = shadowOf((WebView) privacy.findViewById(R.id.wb_newfaq)).getJavascriptInterface("goBack");
        bridge.getClass().getMethod("unsolved", String.class).invoke(bridge, "");
        assertFalse(next(privacy, NewFeedBackActivity.class).isFinishing());
        // Disagreeing only closes the page. Login stays, and the next action asks again.
        privacy.findViewById(R.id.tv_disagree).performClick();
        assertTrue(privacy.isFinishing());

        login.findViewById(R.id.btn_create_new).performClick();
        privacy = next(login, PrivacyActivity.class);
        privacy.findViewById(R.id.tv_agree).performClick();
        assertTrue(privacy.isFinishing());

        // Once agreed, the same button goes straight to registration, so consent is remembered.
        login.findViewById(R.id.btn_create_new).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInChecksPasswordAndAccountOnTheServer() throws Exception {
        String email = "sign.in@example.com";
        registerAccount(email, "secret1");
        LoginActivity login = consentedLogin();

        signIn(login, email, "");
        // An empty password shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
        signIn(login, "not-an-email", "secret1");
        // The email format is checked locally, so its toast is there without waiting for the
        // server.
        assertEquals(login.getString(R.string.email_input_error), ShadowToast.getTextOfLatestToast());
        signIn(login, email, "wrong");
        // The server's reason is appended after a colon to the localized error text.
        assertToast(login.getString(R.string.login_error) + ":password Not Match");
        signIn(login, "nobody@example.com", "secret1");
        assertToast(login.getString(R.string.login_error) + ":account Not Exist");
        assertFalse(login.isFinishing());
        server.setDown(true);
        try {
            signIn(login, email, "secret1");
            // Waits longer here, since no reply comes from a server that is down.
            assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null, 20000));
            assertEquals(login.getString(R.string.login_error) + ":fail", ShadowToast.getTextOfLatestToast());
        } finally {
            server.setDown(false);
        }

        signIn(login, email, "secret1");
        waitFor(login::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo().getAccount());
    }

    @Test
    public void touristSignsInWithoutServerAndGetsItsAccountLater() throws Exception {
        server.setDown(true);
        try {
            LoginActivity login = consentedLogin();
            login.findViewById(R.id.tv_right).performClick();
            assertTrue(waitFor(login::isFinishing, 20000));
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            // Offline tourist sign-in makes up a local account whose name starts with "tourist:".
            assertTrue(ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo().getAccount().startsWith("tourist:"));
        } finally {
            server.setDown(false);
        }
        signInTourist();
        User tourist = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
        // Signing in as a tourist again with the server up creates that account on the server.
        assertNotNull(server.account(tourist.getAccount()));
    }

    @Test
    public void registerWithEmailCodeThenProfileAndGoalsLeadToMain() throws Exception {
        String email = "new.user@example.com";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
        type(register, R.id.ed_email, email);
        register.findViewById(R.id.tv_send).performClick();
        assertToast(register.getString(R.string.send_success));
        assertEquals("60s", text(register, R.id.tv_send));
        // One second of main-looper time moves the resend countdown from 60s to 59s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", text(register, R.id.tv_send));

        type(register, R.id.ed_pwd, "secret2");
        type(register, R.id.ed_verify, wrongCode(server.lastCode(email)));
        register.findViewById(R.id.btn_reg).performClick();
        assertToast(register.getString(R.string.toast_fail) + ":register fail : verify code error");
        // A rejected code must not create the account.
        assertNull(server.account(email));

        type(register, R.id.ed_verify, server.lastCode(email));
        register.findViewById(R.id.btn_reg).performClick();
        waitFor(register::isFinishing, 10000);
        // The server holds the Md5 of the password, not the password itself.
        assertEquals(StringUtils.Md5("secret2"), server.password(email));

        PersonalInfoActivity info = next(register, PersonalInfoActivity.class);
        info.findViewById(R.id.btn_skip).performClick();
        GoalSettingActivity goals = next(info, GoalSettingActivity.class);
        goals.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(goals).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo().getAccount());
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordForTheNextSignIn() throws Exception {
        String email = "forgot@example.com";
        registerAccount(email, "old-pass");
        // The "from" extra set to 1 turns the registration screen into password reset, which ends
        // at main instead of the profile steps.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("from", 1);
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
        type(reset, R.id.ed_email, email);
        reset.findViewById(R.id.tv_send).performClick();
        assertToast(reset.getString(R.string.send_success));
        type(reset, R.id.ed_pwd, "new-pass");
        type(reset, R.id.ed_verify, server.lastCode(email));
        reset.findViewById(R.id.btn_reg).performClick();
        waitFor(reset::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = consentedLogin();
        signIn(login, email, "old-pass");
        // The old password stops working once the reset has gone through.
        assertToast(login.getString(R.string.login_error) + ":password Not Match");
        signIn(login, email, "new-pass");
        assertTrue(waitFor(login::isFinishing, 10000));
    }

    /** The app started from its launcher: the start page, and where it leads. */
    private Class<?> routeFromStartPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartPageActivity.class.getName(), launch.getComponent().getClassName());
        StartPageActivity page = Robolectric.buildActivity(StartPageActivity.class, launch).setup().get();
        // Lets 1.5 s of main-looper time pass so the start page has moved on before the next
        // launch is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return Class.forName(shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Creates the account through the app's own code request and registration calls. */
    private void registerAccount(String email, String password) throws Exception {
        register(email, password);
        // Signing out afterwards lets the test start from the login screen with the account
        // already on the server.
        ControllerManager.getInstance().getLoginCtrl().signOut();
    }

    private LoginActivity consentedLogin() {
        // Stores the consent flag first, so login actions skip the privacy page.
        SharedPreferencesHelper.putBoolean(RuntimeEnvironment.getApplication(), "Privacy", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(LoginActivity login, String email, String password) {
        // Clears earlier toasts, so a null latest toast afterwards means this attempt showed none.
        ShadowToast.reset();
        type(login, R.id.ed_email, email);
        type(login, R.id.ed_pwd, password);
        login.findViewById(R.id.btn_sign_in).performClick();
    }

    private static void assertToast(String text) throws Exception {
        // Server replies arrive on other threads, so this waits up to 10 s. The reset afterwards
        // leaves the next check starting empty.
        waitFor(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads and consumes the next started intent, asserts where it leads, then builds that
        // screen from it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static String wrongCode(String code) {
        // Adds one to the code. For 999999, which would grow to seven digits, it uses 100000. The
        // result always differs from the real code.
        return String.valueOf(Integer.parseInt(code) == 999999 ? 100000 : Integer.parseInt(code) + 1);
    }
}
