/*
 * An abstract holder of a static run method whose body does nothing.
 */
package com.lanroren.android;

public abstract class NoOp {

    public static void run() {
    }

}
