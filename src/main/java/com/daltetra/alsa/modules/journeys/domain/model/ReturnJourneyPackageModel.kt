/*
 * Return-leg package pairing a journey with a fare, adding nothing further.
 */
package com.daltetra.alsa.modules.journeys.domain.model

class ReturnJourneyPackageModel(journeyModel: JourneyModel?, farePackageModel: FarePackageModel?) :
    TravelPackageModel(journeyModel, farePackageModel)
