/*
 * An empty abstract class: it has no members and cannot be instantiated.
 */
package com.lanroren.android;

public abstract class AbstractMarker {}
