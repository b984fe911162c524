package passes.mappers

import app.booking.model.AppliedDiscount
import app.booking.model.PassRoute
import app.booking.model.TicketVoucherModel
import mapper.ReversibleMapper
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiResponsePass
import com.daltetra.alsa.modules.stations.domain.models.CountryModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel

class PassResponseMapper : ReversibleMapper<ApiResponsePass, TicketVoucherModel> {

    private fun createCountry(code: Int?, name: String?) =
        CountryModel(
            code = code,
            name = name
        )

    private fun createStation(
        code: Int?,
        name: String?,
        countryCode: Int?,
        countryName: String?
    ) =
        StationModel(
            code,
            name,
            createCountry(countryCode, countryName)
        )

    /**
     * A null model still yields a voucher: every field is null, but station, person and discount
     * objects are always built, holding nulls.
     */
    override fun map(model: ApiResponsePass?): TicketVoucherModel {

        val originCountry = model?.originCountry
        val destinationCountry = model?.destinationCountry
        val leadPassenger = model?.leadPassenger

        // The origin is converted with toInt() for the station code, while departureStationCode
        // keeps the unconverted value, so both forms must stay in step.
        val origin = createStation(
            model?.origin?.toInt(),
            model?.originName,
            originCountry?.code,
            originCountry?.name
        )

        val destination = createStation(
            model?.destination?.toInt(),
            model?.destinationName,
            destinationCountry?.code,
            destinationCountry?.name
        )

        val ticketPerson = PassRoute(
            personFamilyName = leadPassenger?.familyName,
            personName = leadPassenger?.name,
            personId = leadPassenger?.personalId,
            personDocument = leadPassenger?.documentType
        )

        // Only the short discount name is carried over; other discount fields are dropped.
        val appliedDiscount = AppliedDiscount(
            name = model?.appliedDiscounts?.discountShortName
        )

        return TicketVoucherModel(
            availableTrips = model?.availableTrips,
            usedTrips =  model?.redeemedTripsNumber,
            arrivalStationName = model?.destinationName,
            arrivalStationCode = model?.destination,
            departureStationName = model?.originName,
            departureStationCode = model?.origin,
            promotionalCode = model?.promotionalCode,
            toDate = model?.toDate,
            fromDate = model?.dateFrom,
            name = model?.voucherName,
            totalTrips = model?.voucherTripsNumber,
            departureStation = origin,
            arrivalStation = destination,
            product = model?.product,
            digitalVoucherType = model?.digitalVoucherType,
            locator = model?.locator,
            qrFormat = model?.qrFormat,
            qrText = model?.qrText,
            securityCode = model?.codeSecurityBu,
            serviceNameType = model?.serviceNameType,
            person = ticketPerson,
            appliedDiscount = appliedDiscount
        )

    }

    /**
     * The reverse mapping always returns null; only map() produces data.
     */
    override fun toResponse(model: TicketVoucherModel?): ApiResponsePass? =
        null
}
