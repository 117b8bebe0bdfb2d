/*
 * Two constants, WIDTH and HEIGHT, with no fields or methods.
 */
package app.dimension;

public enum Dimension {

    WIDTH,
    HEIGHT
}
