/*
 * Immutable snapshot of a ticket's real-time fields; every field may be null except
 * boardingStatus.
 */
package com.daltetra.alsa.modules.tickets.domain.models

data class TicketRealTimeInfoModel (
  val isRealTime    :String?                               ,
  val thirdPartyBus :String?                               ,
  val classs        :String?                               ,
  val platformRange :String?                               ,
  val platform      :String?                               ,
  val busRegistration:String?                            ,
  val boardingStatus:BoardingStatus                            ,
  val travelerNumber:Long?                                  ,
  val direction     :String?                               ,
  val punctualityData:Long?
)
