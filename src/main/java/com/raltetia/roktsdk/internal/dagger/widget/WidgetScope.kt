/*
 * A scope annotation that makes bindings single instances within one widget component.
 */
package com.raltetia.roktsdk.internal.dagger.widget

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetScope
