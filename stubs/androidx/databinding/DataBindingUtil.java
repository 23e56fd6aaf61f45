// Replacement of the data binding runtime's DataBindingUtil (androidx.databinding:databinding-runtime
// is not served): inflates for real and asks the app's mapper for the binding of the layout. As the
// generated runtime does, the app supplies that mapper, here by convention the class
// DataBinderMapperImpl in the app's package, found once by name.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    /**
     * No default component is ever set here, so this is always null.
     */
    @Nullable
    public static Object getDefaultComponent() {
        // Fixed null; the library returns what setDefaultComponent stored, and that setter is
        // absent here.
        return null;
    }

    public static ViewDataBinding inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // inflate returned the parent; the layout's root is its last child.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return getMapper(view.getContext()).getDataBinder(bindingComponent, view, layoutId);
    }

    private static DataBinderMapper getMapper(Context context) {
        if (sMapper == null) {
            String name = context.getPackageName() + ".DataBinderMapperImpl";
            try {
                sMapper = (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper " + name, e);
            }
        }
        return sMapper;
    }
}
