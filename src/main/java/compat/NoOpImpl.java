/*
 * CompatDelegate with no members; only the marker constructor is callable outside the class.
 */
package compat;

final class NoOpImpl implements CompatDelegate {
    private NoOpImpl() {
    }

    NoOpImpl(NoOpMarker marker) {
        this();
    }
}
