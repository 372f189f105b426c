package util.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the app (MoviesActivity imports this package as written).
 */
public final class ListFilters {

    private ListFilters() {
    }

    /**
     * The items of list the predicate accepts, in their order, as a new list.
     */
    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public interface Predicate<T> {
        boolean test(T item);
    }
}
