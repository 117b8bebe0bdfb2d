/*
 * Fetch outcome: either a revised menu with its entity, or the UpToDate marker, which carries no
 * menu.
 */
package com.brivobex.data.menu.entity

public sealed class MenuRevision {
    data class RevisedMenuItem(val menuEntity: MenuEntity) : MenuRevision()
    object UpToDate : MenuRevision()
}
