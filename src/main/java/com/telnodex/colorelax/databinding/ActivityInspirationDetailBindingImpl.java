package com.telnodex.colorelax.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The layout has no expressions, so the binding has nothing to write into its views.
 */
public class ActivityInspirationDetailBindingImpl extends ActivityInspirationDetailBinding {

    /**
     * No bindings array is built, since the layout has no views with ids.
     */
    public ActivityInspirationDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
