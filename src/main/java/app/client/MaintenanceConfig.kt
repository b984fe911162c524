package app.client

import java.io.Serializable

/**
 * Blocking notice shown at start (or from the drawer): its texts and its optional button.
 */
data class MaintenanceConfig(
    var locales: MaintenanceLocalesModel? = null,
    var button: MaintenanceButtonConfig? = null
) : Serializable

data class MaintenanceLocalesModel(
    val content: String?,
    val buttonText: String?
) : Serializable

/**
 * redirectUrl "dismiss" closes the notice instead of opening a page.
 */
data class MaintenanceButtonConfig(
    val visible: Boolean?,
    val redirectUrl: String?
) : Serializable
