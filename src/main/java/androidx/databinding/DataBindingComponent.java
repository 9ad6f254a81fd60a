package androidx.databinding;

/**
 * The component interface a data-binding build generates for the app. The app declares no
 * binding adapters that take a component, so it has no methods.
 */
public interface DataBindingComponent {
}
