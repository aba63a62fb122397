/*
 * Stand-in for android.databinding.BaseObservable (data binding runtime library, not served by
 * any registry here; the Observable interface itself comes from the served baseLibrary).
 */
package android.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observable that keeps its property callbacks and tells them about changed properties.
 */
public class BaseObservable implements Observable {

    /** Copy-on-write, so a callback may remove itself while it is being notified. */
    private final CopyOnWriteArrayList<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Calls every registered callback with this observable and {@code fieldId} (a BR id; 0 means
     * all properties).
     */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
