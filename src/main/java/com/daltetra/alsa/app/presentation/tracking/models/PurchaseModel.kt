/*
 * Holds purchase details for analytics and fills them from a BookingTrackingModel. Filling
 * normalises item quantities and chooses which amount counts as the value.
 */
package com.daltetra.alsa.app.presentation.tracking.models

import android.os.Bundle
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel

class PurchaseModel() {
  var items: ArrayList<Bundle> = ArrayList()
  var value: Double = 0.0
  /**
   * These defaults stay until populateFromBookingTrackingModel runs.
   */
  var currency: String = "EUR"
  var tax = 0.0
  var coupon = ""
  var paymentType = ""
  var transactionId = ""
  var levelName = ""
  var origin = ""
  var destination = ""
  var startDate = ""
  var endDate = ""
  var travelClass = JourneyModel.TravelClass.LONG
  var numberOfPassengers = ""
  var amountToRefund = 0.0

  fun populateFromBookingTrackingModel(model: BookingTrackingModel) {
    // Appends to any items already present.
    items.addAll(model.itemsInCart)
    items.forEach {
      // A Long quantity is kept, and a Double such as 2.0 is rewritten as Long 2. A missing value,
      // another type, or a result of 0 or less (a Double 0.5 truncates to 0) is left as it was.
      if (it.containsKey("quantity")) {
        val quantity = try {
          it.get("quantity") as Long
        } catch (ex: Exception) {
          try {
            (it.get("quantity") as Double).toLong()
          } catch (ex2: Exception) {
            0L
          }
        }
        if (quantity > 0) {
          it.putLong("quantity", quantity)
        }
      }
    }
    currency = model.currency
    origin = model.origin
    destination = model.destination
    startDate = model.startDate
    endDate = model.endDate
    travelClass = model.travelClass
    numberOfPassengers = model.numberOfPassengers.toString()
    levelName = if (model.purchaseType == BookingTrackingModel.PurchaseType.QUICK) "Compra rapida" else "Compra normal"

    value = model.totalPrice
    // A non-zero amount to pay replaces the total: total 50.0 with amountToPay 30.0 gives 30.0,
    // while amountToPay 0.0 keeps 50.0.
    if (model.amountToPay != 0.0) {
      value = model.amountToPay
    }
    amountToRefund = model.amountToRefund
    tax = model.taxApplied
    transactionId = model.transactionId
    paymentType = model.paymentType
    coupon = model.coupon
  }
}
