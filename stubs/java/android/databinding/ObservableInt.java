/*
 * Stand-in for android.databinding.ObservableInt (data binding runtime library, not served by
 * any registry here).
 */
package android.databinding;

/**
 * An observable int: setting a different value notifies the callbacks with field id 0.
 */
public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyPropertyChanged(0);
        }
    }
}
