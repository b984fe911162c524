package app.bookingpayment.model

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel

/**
 * The passengers of a booking whose additional services are being changed, to price the change.
 */
class SummaryChangesModel(val passenger: List<PassengerModel>?)
