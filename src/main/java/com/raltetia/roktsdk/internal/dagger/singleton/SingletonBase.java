/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

public abstract class SingletonBase {}
