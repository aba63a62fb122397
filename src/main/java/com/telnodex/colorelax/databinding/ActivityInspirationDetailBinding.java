package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for activity_inspiration_detail, a layout no screen of this app shows: it has no views with ids and no
 * variables, so it only gives access to the root.
 */
public abstract class ActivityInspirationDetailBinding extends PlainLayoutBinding {
  /**
   * Only passes the component and root on; there are no views to hand over.
   */
  protected ActivityInspirationDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
