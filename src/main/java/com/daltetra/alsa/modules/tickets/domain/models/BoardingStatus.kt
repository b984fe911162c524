/*
 * Immutable value pairing an optional numeric code with an optional text description.
 */
package com.daltetra.alsa.modules.tickets.domain.models

data class BoardingStatus  (
  val code: Long?,
  val description: String?
)
