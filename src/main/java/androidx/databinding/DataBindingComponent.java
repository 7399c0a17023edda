package androidx.databinding;

/**
 * Written by hand in the shape the data-binding compiler generates for an app: the component that
 * carries instance binding adapters. This app binds through static adapters only, so it is empty.
 */
public interface DataBindingComponent {
}
