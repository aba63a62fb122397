package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the bindings of the layouts that no screen of this app shows (activity_inspiration_detail,
 * item_album_header, item_album_other, item_banner, item_color_list, item_place_login,
 * item_share_platform): they have no views with ids, no variables and no expressions, so a binding
 * only keeps its root.
 */
abstract class PlainLayoutBinding extends ViewDataBinding {

    PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, since the layout has no variables; onFieldChange is never needed.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can be pending, so executePendingBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
