package com.brivobex.data.order.model

data class Adjustment(
        val amount: String,
        val description: String,
        val name: String,
        val type: String
) {
    /**
     * Identity hash, so equal adjustments may not match as set or map keys.
     */
    override fun hashCode(): Int = super.hashCode()

    companion object {
        // Type value marking an adjustment as a service fee.
        const val SERVICE_FEE = "servicefee"
    }
}
