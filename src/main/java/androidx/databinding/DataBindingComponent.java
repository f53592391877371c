package androidx.databinding;

/**
 * The app's binding component type, which the data binding build generates with one getter per
 * class holding instance binding adapters. The app has none, so it declares no members.
 */
public interface DataBindingComponent {
}
