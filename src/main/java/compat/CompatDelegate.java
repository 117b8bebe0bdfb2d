package compat;

/**
 * The delegate that NoOpHolder hands out; NoOpImpl is the one that does nothing.
 */
public interface CompatDelegate {
}
