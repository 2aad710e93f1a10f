package androidx.databinding;

/**
 * What the data-binding compiler generates for an app module. The app has no instance binding
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
