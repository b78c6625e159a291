/*
 * Stand-in for the data-binding runtime (not served here): an object whose properties can be watched.
 */
package androidx.databinding;

public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** [propertyId] is the BR id of the changed property, 0 for all. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
