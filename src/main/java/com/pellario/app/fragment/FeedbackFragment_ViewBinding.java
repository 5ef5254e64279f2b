package com.pellario.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellario.app.R;

/**
 * Binds the three feedback views and the submit click to a FeedbackFragment. unbind() undoes both.
 */
public class FeedbackFragment_ViewBinding<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  private View view2131493043;

  @UiThread
  public FeedbackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing from the layout or has another type.
    target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.userRatingBar, "field 'userRatingBar'", RatingBar.class);
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEdt'", EditText.class);
    target.decsEdt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'decsEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn_tv, "method 'onViewClicked'");
    view2131493043 = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread runs again,
    // so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userRatingBar = null;
    target.titleEdt = null;
    target.decsEdt = null;

    // The listener is cleared so the button no longer holds a reference to the fragment.
    view2131493043.setOnClickListener(null);
    view2131493043 = null;

    this.target = null;
  }
}
