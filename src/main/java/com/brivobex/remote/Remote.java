/*
 * Declares an empty public class, Remote, with no fields or methods.
 */
package com.brivobex.remote;

public class Remote {
}
