/*
 * Outbound-specific TravelPackageModel subtype; it adds no members, only its own type.
 */
package com.daltetra.alsa.modules.journeys.domain.model

class OutboundJourneyPackageModel(journeyModel: JourneyModel, farePackageModel: FarePackageModel): TravelPackageModel(journeyModel, farePackageModel)
