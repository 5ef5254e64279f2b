package com.pellario.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellario.app.R;

public class MPPavilionDetialsFragment_ViewBinding<T extends MPPavilionDetialsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MPPavilionDetialsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the stated
        // type; the quoted field name appears in that error.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
        target.orgnizationNameTV = Utils.findRequiredViewAsType(source, R.id.orgnizationNameTV, "field 'orgnizationNameTV'", TextView.class);
        target.industryTypeTV = Utils.findRequiredViewAsType(source, R.id.industryTypeTV, "field 'industryTypeTV'", TextView.class);
        target.contactPersonTV = Utils.findRequiredViewAsType(source, R.id.contactPersonTV, "field 'contactPersonTV'", TextView.class);
        target.designationTV = Utils.findRequiredViewAsType(source, R.id.designationTV, "field 'designationTV'", TextView.class);
        target.locationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'locationTV'", TextView.class);
        target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
        target.contactNumberTV = Utils.findRequiredViewAsType(source, R.id.contactNumberTV, "field 'contactNumberTV'", TextView.class);
        target.productDetailsTV = Utils.findRequiredViewAsType(source, R.id.productDetailsTV, "field 'productDetailsTV'", TextView.class);
        target.productWebsiteTV = Utils.findRequiredViewAsType(source, R.id.productWebsiteTV, "field 'productWebsiteTV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding is single-use: a second call throws because target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the fragment's view fields are null, so any view access must happen before
        // unbind.
        target.imgLogo = null;
        target.imgBanner = null;
        target.orgnizationNameTV = null;
        target.industryTypeTV = null;
        target.contactPersonTV = null;
        target.designationTV = null;
        target.locationTV = null;
        target.emailTV = null;
        target.contactNumberTV = null;
        target.productDetailsTV = null;
        target.productWebsiteTV = null;

        this.target = null;
    }
}
