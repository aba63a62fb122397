package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for item_place_login, a layout no screen of this app shows: it has no views with ids and no
 * variables, so it only gives access to the root.
 */
public abstract class ItemPlaceLoginBinding extends PlainLayoutBinding {
  /**
   * The root is all this binding keeps; PlainLayoutBinding tags it with this binding.
   */
  protected ItemPlaceLoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
