/*
 * Exercises the feedback and interests tabs of a logged-in MainActivity against the local server.
 * Each test fills the form, submits it and waits for the success toast. It then compares what the
 * server stored with the form and checks what the screen does afterwards.
 */
package com.pellario.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.pellario.app.activity.MainActivity;
import com.pellario.app.modal.MyInterestModel;

import org.json.JSONObject;
import org.junit.Test;

/** The feedback and interests tabs of the main screen, with the web service stand-in answering. */
public class FeedbackInterestsTest extends AppTestBase {

    /**
     * Returns the view of whatever fragment the tab put into homeFragmentLayout.
     */
    private static View tab(MainActivity main, int tabLayoutId) {
        click(main.findViewById(tabLayoutId));
        return main.getSupportFragmentManager().findFragmentById(R.id.homeFragmentLayout).getView();
    }

    @Test
    public void feedbackIsStoredForTheSavedUserAndTheFormCleared() throws Exception {
        MainActivity main = startMainLoggedIn("41");
        View form = tab(main, R.id.feedbackTabLayout);
        EditText title = form.findViewById(R.id.title_et);
        EditText description = form.findViewById(R.id.description_et);
        RatingBar rating = form.findViewById(R.id.userRatingBar);

        int stored = server.feedback.size();
        description.setText("Good stalls");
        click(form.findViewById(R.id.submit_btn_tv));
        // With the title missing there is only a toast, and the size check below shows that
        // nothing was stored.
        assertEquals(app.getString(R.string.str_enter_feedback_title), toast());

        title.setText("Pavilion");
        rating.setRating(4);
        click(form.findViewById(R.id.submit_btn_tv));
        await(() -> app.getString(R.string.str_sms_feedback).equals(toast()));
        assertEquals(stored + 1, server.feedback.size());
        JSONObject sent = server.feedback.get(stored);
        assertEquals("41", sent.getString("user_id"));
        assertEquals("Pavilion", sent.getString("title"));
        assertEquals("Good stalls", sent.getString("description"));
        // The rating is sent as the float's text, so 4 stars arrive as 4.0.
        assertEquals("4.0", sent.getString("rating"));
        // After a successful submit all three inputs are reset.
        assertEquals("", title.getText().toString());
        assertEquals("", description.getText().toString());
        assertEquals(0f, rating.getRating(), 0f);
    }

    @Test
    public void interestsAreStoredAndTickedAgainOnTheNextVisit() throws Exception {
        MainActivity main = startMainLoggedIn("42");
        View form = tab(main, R.id.intrestedTabLayout);
        click(form.findViewById(R.id.tradingCheck));
        click(form.findViewById(R.id.farmProjectCheck));
        click(form.findViewById(R.id.otherCheck));
        // Ticking "other" while its text is empty leaves it unticked; it only ticks once text has
        // been entered.
        assertEquals(R.drawable.ic_uncheck, icon(form.findViewById(R.id.otherCheck)));
        ((EditText) form.findViewById(R.id.otherIntrest)).setText("Dairy");
        click(form.findViewById(R.id.otherCheck));
        click(form.findViewById(R.id.submit_btn_tv));
        await(() -> app.getString(R.string.str_sms_interested).equals(toast()));

        // Stored by user id: ticked boxes send a fixed word, unticked ones an empty string, and
        // "other" sends the typed text.
        JSONObject stored = server.interests.get("42");
        assertEquals("treding", stored.getString("treding"));
        assertEquals("", stored.getString("food_processing"));
        assertEquals("furm project", stored.getString("furm_project"));
        assertEquals("Dairy", stored.getString("other"));
        // The choices are also saved on the device.
        assertEquals("Dairy", new MyInterestModel(app).getOther());

        // Leaving for the dashboard and coming back rebuilds the tab, which must restore the ticks
        // and the text from the saved choices.
        tab(main, R.id.dashboardTabLayout);
        form = tab(main, R.id.intrestedTabLayout);
        assertEquals(R.drawable.ic_check, icon(form.findViewById(R.id.tradingCheck)));
        assertEquals(R.drawable.ic_uncheck, icon(form.findViewById(R.id.foodProcessingCheck)));
        assertEquals(R.drawable.ic_check, icon(form.findViewById(R.id.farmProjectCheck)));
        assertEquals(R.drawable.ic_check, icon(form.findViewById(R.id.otherCheck)));
        assertEquals("Dairy", ((EditText) form.findViewById(R.id.otherIntrest)).getText().toString());
    }
}
