package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native engine's object store: each new_* gives a fresh handle with a state map
 * of its own, so that what a caller sets through a handle is what it later reads back.
 */
public final class Engine {
    private static final AtomicLong next = new AtomicLong(1);
    private static final Map<Long, Map<String, Object>> states = new ConcurrentHashMap<>();
    private static final Map<Long, Object> directors = new ConcurrentHashMap<>();

    private Engine() {
    }

    /** A fresh handle, kept in the int range that the engine's plain int handles use. */
    public static long create() {
        long handle = next.getAndIncrement();
        states.put(handle, new HashMap<>());
        return handle;
    }

    public static void delete(long handle) {
        states.remove(handle);
        directors.remove(handle);
    }

    /** The state of a handle; a handle the stand-in never gave (e.g. 0) gets an empty one. */
    public static Map<String, Object> state(long handle) {
        return states.computeIfAbsent(handle, h -> new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long handle, String key, T otherwise) {
        Object value = state(handle).get(key);
        return value == null ? otherwise : (T) value;
    }

    public static void put(long handle, String key, Object value) {
        state(handle).put(key, value);
    }

    /** Keeps the Java object of a director callback under its handle. */
    public static void connect(long handle, Object callback) {
        directors.put(handle, callback);
    }

    @SuppressWarnings("unchecked")
    public static <T> T director(long handle) {
        return (T) directors.get(handle);
    }

    /** Forgets every handle: a new run of the app starts with an empty engine. */
    public static void reset() {
        states.clear();
        directors.clear();
    }
}
