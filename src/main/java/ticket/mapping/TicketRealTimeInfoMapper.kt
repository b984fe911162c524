/*
 * Converts the API list of real-time ticket info into domain models. It keeps the order and copies
 * each field unchanged, except the boarding status, which is rebuilt as a domain object.
 */
package ticket.mapping

import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiTicketRealTimeInfoResponse
import com.daltetra.alsa.modules.tickets.domain.models.BoardingStatus
import com.daltetra.alsa.modules.tickets.domain.models.TicketRealTimeInfoModel

class TicketRealTimeInfoMapper {
    fun toRealTimeInfoModels(apiTicketsList: ArrayList<ApiTicketRealTimeInfoResponse>): ArrayList<TicketRealTimeInfoModel> {
        // A new list is filled and returned, so the input list is only read.
        val realTimeInfoModelList: ArrayList<TicketRealTimeInfoModel> = arrayListOf()
        // Each API entry yields exactly one model, so the output size equals the input size and an
        // empty input gives an empty list.
        apiTicketsList.forEach { apiTicket ->
            realTimeInfoModelList.add(
                TicketRealTimeInfoModel(
                    isRealTime = apiTicket.isRealTime,
                    thirdPartyBus = apiTicket.thirdPartyBus,
                    classs = apiTicket.classs,
                    platformRange = apiTicket.platformRange,
                    platform = apiTicket.platform,
                    busRegistration = apiTicket.busRegistration,
                    // A boarding status is always built, with empty fields when the API sends none
                    boardingStatus = BoardingStatus(
                        code = apiTicket.boardingStatus?.code,
                        description = apiTicket.boardingStatus?.description
                    ),
                    travelerNumber = apiTicket.travelerNumber,
                    direction = apiTicket.direction,
                    punctualityData = apiTicket.punctualityData
                )
            )
        }
        return realTimeInfoModelList
    }
}
