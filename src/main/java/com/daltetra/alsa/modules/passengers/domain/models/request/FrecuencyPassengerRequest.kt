/*
 * Immutable request values naming an action and five identity fields, each of which may be null.
 */
package com.daltetra.alsa.modules.passengers.domain.models.request

class FrecuencyPassengerRequest(
    val action: String?,
    val documentType: String?,
    val name: String?,
    val firstName: String?,
    val firstName2: String?,
    val taxNumber: String?
)
