/*
 * A source of items that CollectionsKt walks once, in order, through its iterator.
 */
package collections;

import java.util.Iterator;

public interface Traversable<T> {
    Iterator<T> iterator();
}
