/*
 * Holds a shared CompatDelegate that starts as a NoOpImpl, readable through get.
 */
package compat;

public abstract class NoOpHolder {
    private static final CompatDelegate NO_OP = new NoOpImpl(null);
    private static volatile CompatDelegate instance = NO_OP;

    public static CompatDelegate get() {
        return instance;
    }
}
