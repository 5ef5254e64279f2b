/*
 * Drives the register, login and forgot-password screens end to end under Robolectric. Each test
 * fills the form fields, clicks the button, then polls until the HTTPS reply from the local web
 * service has been handled. It checks what the screens save in LoginModel, which screen they start
 * next and the toast they show. Through server.requests it checks that invalid forms or a missing
 * network send nothing, and one test calls NetworkApiCall directly to see which outcomes reach its
 * callback.
 */
package com.pellario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.widget.EditText;

import com.android.volley.toolbox.Volley;
import com.pellario.app.activity.ForgotPasswordActivity;
import com.pellario.app.activity.LoginActivity;
import com.pellario.app.activity.MainActivity;
import com.pellario.app.activity.RegisterActivity;
import com.pellario.app.helper.NetworkApiCall;
import com.pellario.app.modal.LoginModel;
import com.pellario.app.util.Utility;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Register, login and forgot password, through their screens, with the web service stand-in answering. */
public class AccountTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the activity so callers can check whether it finished; the click's request may still
     * be in flight.
     */
    private RegisterActivity register(String name, String email, String password, String confirm, String mobile) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.fullname_et, name);
        type(activity, R.id.email_et, email);
        type(activity, R.id.password_et, password);
        type(activity, R.id.cnfrmpassword_et, confirm);
        type(activity, R.id.mobile_et, mobile);
        click(activity.findViewById(R.id.signup_btn_tv));
        return activity;
    }

    @Test
    public void registerSavesTheNewUserAndOpensMain() throws Exception {
        final RegisterActivity activity = register("Ravi Kumar", "ravi@mail.example", "secret", "secret", "5550001001");
        // Finishing shows that the reply arrived and the screen moved on; await pumps the main
        // looper so that Volley's reply is delivered.
        await(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        LoginModel saved = new LoginModel(app);
        assertTrue(saved.getLogin_status());
        assertEquals("5550001001", saved.getContact());
        // The saved id must be the one the server gave to the user it created last.
        assertEquals(server.users.get(server.users.size() - 1).getString("id"), saved.getUser_ID());

        // Counts the requests before the second attempt, so the wait below needs a new one to have
        // gone out.
        int sent = server.requests.size();
        final RegisterActivity again = register("Ravi", "ravi2@mail.example", "pw", "pw", "5550001001");
        // Same mobile number with a different email: the server refuses it, and the screen shows
        // the server's message and stays open.
        await(() -> server.requests.size() > sent && "This mobile number is already registered".equals(toast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerChecksTheFormBeforeSending() {
        // This test has no waits because the form checks fail on the click itself, before any
        // request is made.
        int sent = server.requests.size();
        register("Ravi", "ravi@mail.example", "secret", "other", "5550001002");
        assertEquals(app.getString(R.string.str_enter_password_match), toast());
        register("Ravi", "not-an-email", "secret", "secret", "5550001002");
        assertEquals(app.getString(R.string.str_enter_valid_email), toast());
        assertEquals(sent, server.requests.size());
    }

    private LoginActivity login(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.username_et, mobile);
        type(activity, R.id.password_et, password);
        click(activity.findViewById(R.id.login_btn_tv));
        return activity;
    }

    @Test
    public void loginWithTheRightPasswordOpensMainAndAWrongOneShowsWhy() throws Exception {
        String id = registerOnServer("5550002001", "pass1").getString("id");
        final LoginActivity ok = login("5550002001", "pass1");
        await(() -> ok.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(ok));
        assertEquals(id, new LoginModel(app).getUser_ID());
        // A model built from JSON that carries a password, persisted into the same preferences,
        // must not store it under a password key.
        new LoginModel(new JSONObject().put("id", id).put("password", "pass1")).persist(app);
        assertFalse(app.getSharedPreferences("UserPref", Context.MODE_PRIVATE).contains("password"));

        login("5550002001", "nope");
        await(() -> "Wrong password".equals(toast()));
    }

    @Test
    public void loginChecksEmptyFieldsAndTheNetworkBeforeSending() {
        int sent = server.requests.size();
        login("", "x");
        assertEquals(app.getString(R.string.str_enter_mobile), toast());
        login("5550002002", "");
        assertEquals(app.getString(R.string.str_enter_password), toast());

        // Both mobile and wifi are reported disconnected, so the connectivity check finds no
        // network.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        LoginActivity offline = login("5550002002", "x");
        assertEquals(app.getString(R.string.str_no_network), toast());
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertEquals(sent, server.requests.size());
    }

    @Test
    public void callsMadeWithAContextDeliverRepliesButNotErrors() throws Exception {
        // This test builds no activity, so it creates the shared queue itself, as
        // BaseAppCompatActivity would.
        if (Utility.mRequestQueue == null) {
            Utility.mRequestQueue = Volley.newRequestQueue(app);
        }
        final List<String> replies = new ArrayList<>();
        JSONObject forgot = new JSONObject().put("action", "forgot_password").put("login_name", "5550004999");
        // call() with an application context: the reply still reaches the callback.
        new NetworkApiCall(app, forgot, replies::add).call();
        await(() -> replies.size() == 1);
        // An unknown mobile gets a reply whose status is failed, and that reply is delivered like
        // any other.
        assertEquals("failed", new JSONObject(replies.get(0)).getString("status"));

        // Binding and then closing a socket gives a local port with nothing listening; pointing
        // the HTTPS proxy there makes the next request fail to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // AppTestBase resets the proxy port before every test, so this change stays inside this
        // test.
        System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        final boolean[] finished = {false};
        // Volley calls this once the failed request is done, which gives the test something to
        // wait on.
        Utility.mRequestQueue.addRequestFinishedListener(request -> finished[0] = true);
        new NetworkApiCall(app, forgot, replies::add).callWithoutProgressDialog();
        await(() -> finished[0]);
        // Still one reply, because the error was not passed to the callback.
        assertEquals(1, replies.size());
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() throws Exception {
        registerOnServer("5550003001", "pw");
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(activity, R.id.mobile_et, "5550003001");
        click(activity.findViewById(R.id.submit_btn_tv));
        // The toast shows the server's message unchanged, both for a known mobile and for an
        // unknown one.
        await(() -> "Password reset instructions were sent to 5550003001@mail.example".equals(toast()));

        type(activity, R.id.mobile_et, "5550003999");
        click(activity.findViewById(R.id.submit_btn_tv));
        await(() -> "No account for 5550003999".equals(toast()));
    }
}
