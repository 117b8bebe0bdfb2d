/*
 * Its only constructor is private, so no instance can be created.
 */
package compat;

/**
 * Marks NoOpImpl's package-visible constructor; never created (NoOpHolder passes null).
 */
final class NoOpMarker {
    private NoOpMarker() {
    }
}
