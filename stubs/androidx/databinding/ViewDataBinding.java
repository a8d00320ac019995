/*
 * Stand-in for the data-binding runtime's binding base class, which the mappers return.
 */
package androidx.databinding;

public abstract class ViewDataBinding {
}
