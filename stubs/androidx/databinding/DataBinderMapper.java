// Replacement of the data binding runtime's DataBinderMapper (androidx.databinding:databinding-runtime
// is not served): the app supplies the subclass that maps a layout id to its binding class.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * Returns the binding for a view inflated from layoutId, or null when the layout is not a data
     * binding layout.
     */
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
