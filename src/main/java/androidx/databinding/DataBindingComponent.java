package androidx.databinding;

/**
 * Has no members: every binding adapter of the app is a top-level (static) function.
 */
public interface DataBindingComponent {
}
