package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for item_album_other, a layout no screen of this app shows: it has no views with ids and no
 * variables, so it only gives access to the root.
 */
public abstract class ItemAlbumOtherBinding extends PlainLayoutBinding {
  protected ItemAlbumOtherBinding(DataBindingComponent bindingComponent, View root) {
    // Only the component and root are handed on; there are no views or variables to pass.
    super(bindingComponent, root);
  }
}
