/*
 * Stand-in for android.databinding.DataBinderMapper (data binding runtime library, not served by
 * any registry here).
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id to the binding class of a module, and root tags back to layout ids.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout with several roots, or null when the mapper has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root tag such as "layout/item_color_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The variable name of a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on, asked when this one knows a layout not. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
