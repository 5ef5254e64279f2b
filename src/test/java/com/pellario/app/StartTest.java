/*
 * Checks where the app routes on start under Robolectric. launch() resolves and builds the
 * launcher activity, then reports which activity it opens next. The single test calls launch()
 * once on empty storage and again after a logged-in LoginModel has been persisted, so the order of
 * its two checks matters.
 */
package com.pellario.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.pellario.app.activity.LoginActivity;
import com.pellario.app.activity.MainActivity;
import com.pellario.app.modal.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @SuppressWarnings("unchecked")
    static String launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching activity and throws if the package declares no launcher
        // activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() takes the activity through create, start and resume, so the shadow records any
        // activity it starts during those steps.
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensLoginWhenNothingIsSavedAndMainWhenLoggedIn() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch());

        LoginModel saved = new LoginModel();
        saved.setLogin_status(true);
        // The model is persisted through the application context that launch() also uses, so the
        // second call sees it while the first call saw nothing.
        saved.persist(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), launch());
    }
}
