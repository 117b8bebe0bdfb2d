/*
 * Keeps a list of gates for each app id. Each set call replaces that app's whole group, and each
 * read returns a new list.
 */
package config.gate

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    /** Map from appId to map from gateKeeperName to GateKeeper */
    private val gateKeepersByAppId: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()

    /**
     * Returns null for an app that was never set, and an empty list if it was set with an empty
     * list.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeepersByAppId[appId]?.values?.toList()
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepersByName = ConcurrentHashMap<String, GateKeeper>()
        // When two entries share a name, the later one overwrites the earlier, so fewer gates may
        // be stored than were passed in.
        gateKeeperList.forEach { gateKeeper ->
            gateKeepersByName[gateKeeper.name] = gateKeeper
        }
        // The map is filled before it is stored, so readers see the old group or the new one,
        // never one half-built.
        gateKeepersByAppId[appId] = gateKeepersByName
    }
}
