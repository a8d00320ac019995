/*
 * Copies the elements of an Iterable into a collection: toList builds a new ArrayList through
 * toMutableList, which fills it with toCollection, then passes it to ListUtils.optimizeReadOnly.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import checks.ParamChecks;
import lists.ListUtils;

class CollectionsKt extends CollectionsBase {

    public static <T> List<T> toList(Iterable<? extends T> source) {
        ParamChecks.checkParam(source, "<this>");
        return ListUtils.optimizeReadOnly(CollectionsKt.toMutableList(source));
    }

    public static final <T> List<T> toMutableList(Iterable<? extends T> source) {
        ParamChecks.checkParam(source, "<this>");
        return CollectionsKt.toCollection(source, new ArrayList<T>());
    }

    public static final <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> source, C destination) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(destination, "destination");
        // Items are added in iteration order; a destination that rejects duplicates, such as a
        // Set, can end up smaller than the number of items the source yields.
        for (Iterator<? extends T> iterator = source.iterator(); iterator.hasNext();) {
            T item = iterator.next();
            destination.add(item);
        }
        return destination;
    }
}
