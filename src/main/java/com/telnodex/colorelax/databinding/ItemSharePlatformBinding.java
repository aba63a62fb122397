package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for item_share_platform, a layout no screen of this app shows: it has no views with ids and no
 * variables, so it only gives access to the root.
 */
public abstract class ItemSharePlatformBinding extends PlainLayoutBinding {
  /**
   * The root is all this binding keeps; PlainLayoutBinding tags it with this binding.
   */
  protected ItemSharePlatformBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
