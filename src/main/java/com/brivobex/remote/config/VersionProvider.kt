/*
 * Supplies the version string sent with each configuration request.
 */
package com.brivobex.remote.config

interface VersionProvider {
    fun provideVersion(): String
}
