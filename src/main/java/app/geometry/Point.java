/*
 * Abstract base holding x and y as final doubles, set once in the constructor and printed by
 * toString.
 */
package app.geometry;

public abstract class Point {

    public final double xCoord;
    public final double yCoord;

    public Point(double xCoord, double yCoord) {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
    }

    @Override
    public String toString() {
        return "Point{x=" + xCoord + ", y=" + yCoord + "}";
    }
}
