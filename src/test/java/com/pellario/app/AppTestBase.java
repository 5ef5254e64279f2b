/*
 * Common setup for the Robolectric tests. Before each test it points the JVM's HTTPS proxy at a
 * local WebServiceStub and installs its SSL context, so the app's real Volley requests reach that
 * server. The server is created once and kept for every test in the run. The helpers click and
 * poll while running the main looper, read icons and toasts, and seed a saved login.
 */
package com.pellario.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.pellario.app.activity.MainActivity;
import com.pellario.app.modal.LoginModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import webservice.WebServiceStub;

/** Shared by the tests: the web service stand-in, reached through the JVM's proxy settings, and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so the users, feedback and requests recorded by one test stay visible to the next;
     * tests count from the current size rather than from zero.
     */
    protected static WebServiceStub server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = new WebServiceStub();
        }
        // New HTTPS connections in this JVM take their sockets from the server's SSL context.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Set every time because a test may move the port elsewhere.
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
    }

    /** Clicks, then lets the main looper run, which also re-enables ButterKnife's click debounce. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms for up to 10 seconds and runs the main looper each round so that posted
     * replies and callbacks run; past the deadline it fails with "timed out".
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(10);
        }
    }

    /** The drawable resource that an ImageView shows. */
    protected static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    protected static JSONObject registerOnServer(String mobile, String password) throws Exception {
        return server.answer(new JSONObject().put("action", "register").put("name", "Asha").put("mobile_no", mobile)
                .put("email", mobile + "@mail.example").put("password", password))
                .getJSONArray("data").getJSONObject(0);
    }

    /**
     * Saves a logged-in state for userId before building MainActivity, so the screen starts as it
     * would after a login.
     */
    protected MainActivity startMainLoggedIn(String userId) {
        LoginModel login = new LoginModel();
        login.setLogin_status(true);
        login.setUser_ID(userId);
        login.persist(app);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
