/*
 * Stand-in for the data-binding runtime (androidx.databinding, not served here): the base of the
 * binding classes, which are written in src/main as the data-binding compiler would generate them.
 */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    private final Map<Observable, Observable.OnPropertyChangedCallback> mRegistrations = new HashMap<>();

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Sets a variable by its id (BR); false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Applies the variables to the views now (this stand-in binds at once rather than on the next frame). */
    public void executePendingBindings() {
        executeBindings();
    }

    protected void requestRebind() {
        executeBindings();
    }

    /** Re-runs the bindings whenever [observable] changes, until [unbind]. */
    protected void updateRegistration(int localFieldId, Observable observable) {
        if (observable == null || mRegistrations.containsKey(observable)) return;
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                requestRebind();
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        mRegistrations.put(observable, callback);
    }

    /** Stops watching the observables the bindings read. */
    public void unbind() {
        for (Map.Entry<Observable, Observable.OnPropertyChangedCallback> e : mRegistrations.entrySet()) {
            e.getKey().removeOnPropertyChangedCallback(e.getValue());
        }
        mRegistrations.clear();
    }
}
