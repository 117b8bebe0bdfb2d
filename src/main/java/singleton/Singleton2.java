package singleton;

/**
 * Enum with a single constant, giving one JVM-wide instance.
 */
public enum Singleton2 {
    INSTANCE
}
