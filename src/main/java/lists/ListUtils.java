/*
 * Gives a read-only list a smaller form: the shared empty list for none, a singleton list for
 * one item, and the list itself otherwise.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static <T> List<T> optimizeReadOnly(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
