/*
 * Finds the neighbour of a value in an array: the element just before it (getLast) or just after
 * it (getNext), matching with ObjectUtils.isEquals. Only the first matching position counts. Past
 * either end the search can wrap to the other end, or else it returns the caller's default. The
 * int and long overloads box the array through ObjectUtils and reuse the generic search, and the
 * short generic overloads use null as the default.
 */
package im.royal.acroyalwallet.util;

import im.royal.acperfect.util.ObjectUtils;

public class ArrayUtils {

    /**
     * Throwing here stops the class from being created even through reflection.
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(V[] a) {
        if (a == null || a.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * Walks forward to the first match, then steps back one. For {a, b, c}: value b gives a; value
     * a gives c when canGoBackToTail is true, else defaultValue. An empty or null array, or no
     * match at all, gives defaultValue.
     */
    public static <V> V getLast(V[] source, V value, V defaultValue, boolean canGoBackToTail) {
        if (isEmpty(source)) return defaultValue;
        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(value, source[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) return defaultValue;
        if (index == 0) return canGoBackToTail ? source[source.length - 1] : defaultValue;
        // Pre-decrement reads the slot one before the match; index is at least 1 here, so it stays
        // in range.
        return source[--index];
    }

    /**
     * Mirror of getLast. For {a, b, c}: value b gives c; value c gives a when canGoBackToHead is
     * true, else defaultValue.
     */
    public static <V> V getNext(V[] source, V value, V defaultValue, boolean canGoBackToHead) {
        if (isEmpty(source)) return defaultValue;
        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(value, source[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) return defaultValue;
        if (index == source.length - 1) return canGoBackToHead ? source[0] : defaultValue;
        return source[++index];
    }

    public static <V> V getLast(V[] source, V value, boolean canGoBackToTail) {
        return getLast(source, value, null, canGoBackToTail);
    }

    public static <V> V getNext(V[] source, V value, boolean canGoBackToHead) {
        return getNext(source, value, null, canGoBackToHead);
    }

    /**
     * Unlike the generic version, an empty array throws instead of returning the default, and a
     * null array throws NullPointerException at length. Both the value and the default are boxed
     * to Long before comparing, so matching is by numeric value.
     */
    public static long getLast(long[] source, long value, long defaultValue, boolean canGoBackToTail) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getLast(ObjectUtils.transformLongArray(source), value, defaultValue, canGoBackToTail);
    }

    public static long getNext(long[] source, long value, long defaultValue, boolean canGoBackToHead) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getNext(ObjectUtils.transformLongArray(source), value, defaultValue, canGoBackToHead);
    }

    /**
     * Same as the long overload, with int values boxed to Integer.
     */
    public static int getLast(int[] source, int value, int defaultValue, boolean canGoBackToTail) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getLast(ObjectUtils.transformIntArray(source), value, defaultValue, canGoBackToTail);
    }

    public static int getNext(int[] source, int value, int defaultValue, boolean canGoBackToHead) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getNext(ObjectUtils.transformIntArray(source), value, defaultValue, canGoBackToHead);
    }

}
