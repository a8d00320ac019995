/*
 * Stand-in for the data-binding runtime's component type, which the mappers pass along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
