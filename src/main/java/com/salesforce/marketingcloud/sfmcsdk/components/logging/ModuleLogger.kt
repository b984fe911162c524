package com.salesforce.marketingcloud.sfmcsdk.components.logging

/**
 * Enum representing different modules that can have their own prefixed logger instances.
 * Each module gets a specific prefix character to identify log messages from that module.
 */
enum class ModuleLogger(val tagPrefix: String) {
    /**
     * Keep each prefix distinct so a log line maps back to one module.
     */
    NONE("&"),
    ENGAGEMENT("!"),
    DATA_CLOUD("@"),
    PERSONALIZATION("+"),
    UNIFIED("$"),
    PUSH("%"),
    MAM("#")
}
