/*
 * Pairs a name with a boolean value; the registry keys it by that name.
 */
package config.gate

data class GateKeeper(val name: String, val value: Boolean)
