/*
 * Walks through MainActivity as a logged-in user: switching the bottom tabs, the back-press
 * confirmation, logout, opening each dashboard section and returning with the header's left icon,
 * surviving recreation, and the content of each section. Rows are tapped with real touch events so
 * that the RecyclerItemClickListener path runs. Web views are checked by their last loaded asset,
 * and started intents and permission requests are read from Robolectric's shadows.
 */
package com.pellario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pellario.app.activity.LoginActivity;
import com.pellario.app.activity.MainActivity;
import com.pellario.app.activity.SplashActivity;
import com.pellario.app.config.Constant;
import com.pellario.app.font.CustomEditTextRobotoMediam;
import com.pellario.app.fragment.AdvantageMPDetailsFragment;
import com.pellario.app.fragment.AdvantageMPFragment;
import com.pellario.app.fragment.AgroClimaticDetailsFragment;
import com.pellario.app.fragment.AgroClimaticFragment;
import com.pellario.app.fragment.DashboardFragment;
import com.pellario.app.fragment.DepartmentFragment;
import com.pellario.app.fragment.FarmerGroupFragment;
import com.pellario.app.fragment.FeedbackFragment;
import com.pellario.app.fragment.IntrestedFragment;
import com.pellario.app.fragment.MPPavilionDetialsFragment;
import com.pellario.app.fragment.MPPavilionFragment;
import com.pellario.app.modal.LoginModel;
import com.pellario.app.modal.MyInterestModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen's tabs, header and dashboard sections, as the app joins them. */
public class ScreensTest extends AppTestBase {
    /**
     * Built fresh before every test as user 7; the recreation test swaps in its own.
     */
    private MainActivity main;

    @Before
    public void startMain() {
        main = startMainLoggedIn("7");
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.homeFragmentLayout);
    }

    /**
     * Searches only the current fragment's view, not the whole activity.
     */
    private View find(int id) {
        return current().getView().findViewById(id);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.header_title_tv)).getText().toString();
    }

    /**
     * Opening any section must swap the fragment, set its title and turn the left icon into the
     * back arrow.
     */
    private void open(int entryId, Class<?> section, int titleId) {
        click(find(entryId));
        assertEquals(section, current().getClass());
        assertEquals(main.getString(titleId), title());
        assertEquals(R.drawable.ic_back_yellow, icon(main.findViewById(R.id.header_left_img)));
    }

    /**
     * Sends a DOWN and an UP 50 ms apart at the row's centre, which GestureDetector treats as a
     * single tap. The row must already be laid out, or findViewByPosition returns null.
     */
    private void tapRow(RecyclerView list, int row) {
        View child = list.getLayoutManager().findViewByPosition(row);
        // Centre of the row; for example, left 0 and right 1080 give x 540.
        float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The web view's last URL, once its asset is known to open. */
    private String lastUrl(int webViewId) throws Exception {
        String url = shadowOf((WebView) find(webViewId)).getLastLoadedUrl();
        // Opening the asset after stripping the prefix throws if the page is not bundled.
        app.getAssets().open(url.replace("file:///android_asset/", "")).close();
        return url;
    }

    @Test
    public void tabsSwapFragmentTitleAndIconsAndBackAsksBeforeClosing() {
        assertEquals(DashboardFragment.class, current().getClass());
        assertEquals("Madhya Pradesh", title());
        // Each row holds the tab layout id and the expected title, then the expected icons of the
        // feedback, dashboard and interests tabs, in that order.
        int[][] tabs = {
                {R.id.feedbackTabLayout, R.string.str_feedback, R.drawable.ic_feedback_check, R.drawable.ic_dashboard_uncheck, R.drawable.ic_intrest_uncheck},
                {R.id.intrestedTabLayout, R.string.str_interest, R.drawable.ic_feedback_uncheck, R.drawable.ic_dashboard_uncheck, R.drawable.ic_intrest_check},
                {R.id.dashboardTabLayout, R.string.str_madhya_pradesh, R.drawable.ic_feedback_uncheck, R.drawable.ic_dashboard_check, R.drawable.ic_intrest_uncheck}};
        Class<?>[] fragments = {FeedbackFragment.class, IntrestedFragment.class, DashboardFragment.class};
        // Label ids are in the same order as the rows of tabs, so tabs[l][0] holds the label
        // labels[l].
        int[] labels = {R.id.feedbackTV, R.id.intrestedTV, R.id.dashboardTV};
        for (int t = 0; t < tabs.length; t++) {
            click(main.findViewById(tabs[t][0]));
            assertEquals(fragments[t], current().getClass());
            assertEquals(main.getString(tabs[t][1]), title());
            assertArrayEquals(new int[]{tabs[t][2], tabs[t][3], tabs[t][4]}, new int[]{icon(main.findViewById(R.id.feedbackTab)),
                    icon(main.findViewById(R.id.dashboardTab)), icon(main.findViewById(R.id.intrestedTab))});
            for (int l = 0; l < labels.length; l++) {
                int colour = ((TextView) main.findViewById(tabs[l][0]).findViewById(labels[l])).getCurrentTextColor();
                // Only the selected tab's label uses the first colour; every other label uses the
                // second.
                assertEquals(Color.parseColor(l == t ? "#c69131" : "#898989"), colour);
            }
        }

        // The loop ends on the dashboard tab, where the first back only shows a toast and the
        // second closes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.str_back_press), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutClearsTheSavedLoginAndInterestsAndReturnsToLogin() {
        // Saved interests are seeded so the test can see logout wipe them too.
        MyInterestModel interests = new MyInterestModel();
        interests.setOther("Dairy");
        interests.persist(app);
        // The right header icon is logout; the main screen sets it, and fragments that pass no
        // right listener keep it.
        click(main.findViewById(R.id.header_right_img));
        assertTrue(main.isFinishing());
        assertFalse(new LoginModel(app).getLogin_status());
        assertEquals("", new MyInterestModel(app).getOther());
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Launching the splash with that intent, now logged out, sends the user on to login.
        assertEquals(LoginActivity.class.getName(), startedClass(Robolectric.buildActivity(SplashActivity.class, splash).setup().get()));
    }

    @Test
    public void eachDashboardEntryOpensItsSectionAndBackReturns() {
        // Each entry holds a dashboard text id, the section's fragment and the expected title.
        Object[][] entries = {{R.id.mpPavilionTV, MPPavilionFragment.class, R.string.str_mp_pavilion},
                {R.id.mpAdvantageTV, AdvantageMPFragment.class, R.string.str_advantage_mp},
                {R.id.agroClimaticTV, AgroClimaticFragment.class, R.string.str_agro_climatic},
                {R.id.departmentTV, DepartmentFragment.class, R.string.str_department},
                {R.id.farmerGroupTV, FarmerGroupFragment.class, R.string.str_farmer_group}};
        for (Object[] entry : entries) {
            open((Integer) entry[0], (Class<?>) entry[1], (Integer) entry[2]);
            // The left icon now pops the section off the back stack.
            click(main.findViewById(R.id.header_left_img));
            assertEquals(DashboardFragment.class, current().getClass());
            assertEquals("Madhya Pradesh", title());
        }
        // Feedback reached from the dashboard entry, rather than from its tab, is undone by the
        // system back.
        click(find(R.id.feedbackTV));
        assertEquals(FeedbackFragment.class, current().getClass());
        assertEquals(main.getString(R.string.str_feedback), title());
        main.onBackPressed();
        idle();
        assertEquals(DashboardFragment.class, current().getClass());
    }

    @Test
    public void screensThatTheSystemRebuildsTakeTheActivityHeader() {
        // Uses its own controller because recreate() is called on the controller; the activity
        // built before the test is replaced.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        open(R.id.mpPavilionTV, MPPavilionFragment.class, R.string.str_mp_pavilion);
        // The details page opens on top of the list, two levels deep, before recreation.
        tapRow((RecyclerView) find(R.id.participateRV), 1);
        // Rebuilt fragments get no header from getInstance and take the activity's instead; after
        // the rebuild the header shows the dashboard's title.
        main = controller.recreate().get();
        idle();
        assertEquals("Madhya Pradesh", title());
        // Back then steps down the rebuilt stack: first to the list's title, then to the
        // dashboard's.
        main.onBackPressed();
        idle();
        assertEquals(main.getString(R.string.str_mp_pavilion), title());
        main.onBackPressed();
        idle();
        assertEquals("Madhya Pradesh", title());
        // The other sections and the feedback and interests tabs each survive recreation and leave
        // the dashboard's title in the header.
        for (int entry : new int[]{R.id.mpAdvantageTV, R.id.agroClimaticTV, R.id.departmentTV, R.id.farmerGroupTV, R.id.feedbackTabLayout, R.id.intrestedTabLayout}) {
            // Activity-wide lookup, so both the dashboard's entries and the tab layouts are found.
            click(main.findViewById(entry));
            main = controller.recreate().get();
            idle();
            assertEquals("Madhya Pradesh", title());
        }
    }

    @Test
    public void pavilionRowOpensDetailsWhoseWebsiteEmailAndPhoneAct() {
        open(R.id.mpPavilionTV, MPPavilionFragment.class, R.string.str_mp_pavilion);
        assertEquals(17, ((RecyclerView) find(R.id.participateRV)).getAdapter().getItemCount());
        // Row 1 is the second exhibitor, whose details and logo are checked next.
        tapRow((RecyclerView) find(R.id.participateRV), 1);
        assertEquals(MPPavilionDetialsFragment.class, current().getClass());
        assertEquals("Aakash Global Foods Pvt Ltd", ((TextView) find(R.id.orgnizationNameTV)).getText().toString());
        assertEquals("Processed Food", ((TextView) find(R.id.industryTypeTV)).getText().toString());
        assertEquals(R.drawable.participate_02, icon(find(R.id.imgLogo)));

        // The website text opens a view intent for the exhibitor's address.
        click(find(R.id.productWebsiteTV));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://www.exhibitor02.example/"), web.getData());

        // Registers a mail app for the mailto SENDTO intent, so the intent made by the click has
        // an app to resolve to.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        click(find(R.id.emailTV));
        mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The stored emails are split on commas without trimming, so the second address keeps its
        // leading space.
        assertArrayEquals(new String[]{"contact02@mail.example", " sales02@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(find(R.id.contactNumberTV));
        // Without CALL_PHONE the tap only asks for the permission, and whatever is started next is
        // not a call.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(main).getNextStartedActivity().getAction()));
        // With the permission granted, the same tap places the call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(find(R.id.contactNumberTV));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The whole contact field, both numbers and the comma, goes into one tel URI.
        assertEquals(Uri.parse("tel:0000-5550102, 5550100002"), call.getData());

        click(main.findViewById(R.id.header_left_img));
        // Back from the details returns to the full list.
        assertEquals(MPPavilionFragment.class, current().getClass());
        assertEquals(17, ((RecyclerView) find(R.id.participateRV)).getAdapter().getItemCount());
    }

    @Test
    public void advantageLinksWithAKeyOpenTheirPage() throws Exception {
        open(R.id.mpAdvantageTV, AdvantageMPFragment.class, R.string.str_advantage_mp);
        WebView index = (WebView) find(R.id.web_view);
        // The section starts on the index page from the assets.
        assertEquals("file:///android_asset/Index.html", lastUrl(R.id.web_view));
        // The client consumes this link and returns true, but opens no details page for it.
        assertTrue(shadowOf(index).getWebViewClient().shouldOverrideUrlLoading(index, "file:///android_asset/about.html"));
        idle();
        assertEquals(AdvantageMPFragment.class, current().getClass());

        // This link does open AdvantageMPDetailsFragment, which loads the same page with the title
        // checked below.
        shadowOf(index).getWebViewClient().shouldOverrideUrlLoading(index, "file:///android_asset/Mango.html");
        idle();
        assertEquals(AdvantageMPDetailsFragment.class, current().getClass());
        assertEquals("file:///android_asset/Mango.html", lastUrl(R.id.web_view));
        assertEquals("Mango Data", title());
        click(main.findViewById(R.id.header_left_img));
        assertEquals(AdvantageMPFragment.class, current().getClass());
    }

    @Test
    public void zoneRowOpensItsPageWithItsName() throws Exception {
        open(R.id.agroClimaticTV, AgroClimaticFragment.class, R.string.str_agro_climatic);
        assertEquals(11, ((RecyclerView) find(R.id.agroClimaticRV)).getAdapter().getItemCount());
        // Row 3, the fourth zone, opens its page with the zone's name as the header title.
        tapRow((RecyclerView) find(R.id.agroClimaticRV), 3);
        assertEquals(AgroClimaticDetailsFragment.class, current().getClass());
        assertEquals("Central Narmada Valley", title());
        assertEquals("file:///android_asset/central_narmada_valley.html", lastUrl(R.id.web_view));
    }

    @Test
    public void departmentLoadsItsPage() throws Exception {
        open(R.id.departmentTV, DepartmentFragment.class, R.string.str_department);
        assertEquals("file:///android_asset/department.html", lastUrl(R.id.web_view));
    }

    @Test
    public void farmerGroupsHideEmptyLinesAndCallAGrantedNumber() {
        open(R.id.farmerGroupTV, FarmerGroupFragment.class, R.string.str_farmer_group);
        RecyclerView list = (RecyclerView) find(R.id.farmerGroupRV);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Nine groups; the last one is bound by hand below because it may lie outside the laid-out
        // rows.
        assertEquals(9, adapter.getItemCount());
        RecyclerView.ViewHolder last = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(last, 8);
        // The last group's count and number lines are GONE, while row 0, bound into the same
        // holder, shows its number again, so each bind sets visibility afresh.
        assertEquals(View.GONE, last.itemView.findViewById(R.id.farmerCountTV).getVisibility());
        assertEquals(View.GONE, last.itemView.findViewById(R.id.farmerContactNumberTV).getVisibility());
        adapter.bindViewHolder(last, 0);
        assertEquals(View.VISIBLE, last.itemView.findViewById(R.id.farmerContactNumberTV).getVisibility());

        View number = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.farmerContactNumberTV);
        // Without CALL_PHONE nothing is started; after the grant the tap dials row 0's number.
        click(number);
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(number);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:5550100001"), call.getData());
    }

    @Test
    public void customTextViewsUseTheAppFontAndTheCustomTextCodes() {
        // The interests tab holds both custom text views that are inspected here.
        click(main.findViewById(R.id.intrestedTabLayout));
        Typeface appFont = Typeface.createFromAsset(app.getAssets(), Constant.APP_FONT_NAME);
        assertEquals(appFont, ((TextView) find(R.id.submit_btn_tv)).getTypeface());
        CustomEditTextRobotoMediam other = (CustomEditTextRobotoMediam) find(R.id.otherIntrest);
        assertEquals(appFont, other.getTypeface());
        assertEquals(main.getColor(R.color.gray_color), other.getCurrentHintTextColor());

        // Codes passed through custom attributes: text colour 5, hint colour 8 and font size 1
        // give red text, a green hint and the 20 size.
        CustomEditTextRobotoMediam coded = new CustomEditTextRobotoMediam(main, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textColorType, "5").addAttribute(R.attr.hintColorType, "8").addAttribute(R.attr.fontSizeType, "1").build());
        assertEquals(main.getResources().getDimension(R.dimen.text_size_20), coded.getTextSize(), 0.01);
        assertEquals(main.getColor(R.color.red_color), coded.getCurrentTextColor());
        assertEquals(main.getColor(R.color.green_color), coded.getCurrentHintTextColor());

        // With no attributes the defaults are the 16 size and colorText for both text and hint.
        CustomEditTextRobotoMediam plain = new CustomEditTextRobotoMediam(main);
        assertEquals(main.getResources().getDimension(R.dimen.text_size_16), plain.getTextSize(), 0.01);
        assertEquals(main.getColor(R.color.colorText), plain.getCurrentTextColor());
        assertEquals(main.getColor(R.color.colorText), plain.getCurrentHintTextColor());
    }
}
