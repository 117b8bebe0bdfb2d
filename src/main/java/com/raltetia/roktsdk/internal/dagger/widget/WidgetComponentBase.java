/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

public abstract class WidgetComponentBase {
}
