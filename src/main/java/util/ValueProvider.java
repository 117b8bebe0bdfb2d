/*
 * Supplies one untyped value on demand through get.
 */
package util;

public interface ValueProvider {

    Object get();

}
