// Stand-in for AndroidX ArrayMap: a plain Map, as play-services-basement's activity lifecycle fragment uses it.
package androidx.collection;

public class ArrayMap<K, V> extends java.util.LinkedHashMap<K, V> {
}
