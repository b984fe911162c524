/*
 * Converts an API pass response into a TicketVoucherModel. Flat fields are copied one to one, and
 * nested station, country, passenger and discount objects are built from the response's
 * sub-objects. createStation nests createCountry, so each station carries its country. Every read
 * uses safe calls, so a null response still yields a full model whose nested objects exist but
 * hold nulls.
 */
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
            code,
            name
        )

    /**
     * Builds the country from a separate code and name, so a missing country sub-object gives a
     * station whose country holds two nulls.
     */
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

    override fun map(model: ApiResponsePass?): TicketVoucherModel {

        // Sub-objects are read once here. If the response or a sub-object is null, every field
        // taken from it becomes null rather than throwing.
        val originCountry = model?.originCountry
        val destinationCountry = model?.destinationCountry
        val leadPassenger = model?.leadPassenger

        // The origin is converted with toInt() for the station code, while origin
        // keeps the unconverted value, so both forms must stay in step.
        val origin = createStation(
            model?.origin?.toInt(),
            model?.originName,
            originCountry?.code,
            originCountry?.name
        )

        // Same shape as the origin. A null destination skips toInt() through the safe call and
        // gives a null station code.
        val destination = createStation(
            model?.destination?.toInt(),
            model?.destinationName,
            destinationCountry?.code,
            destinationCountry?.name
        )

        // Only the lead passenger's name, family name, personal ID and document type are kept,
        // with familyName filling firstSurname.
        val ticketPerson = PassRoute(
            name = leadPassenger?.name,
            firstSurname = leadPassenger?.familyName,
            personalId = leadPassenger?.personalId,
            documentType = leadPassenger?.documentType
        )

        // Only discountShortName is carried over from appliedDiscounts.
        val appliedDiscount = AppliedDiscount(
            discountShortName = model?.appliedDiscounts?.discountShortName
        )

        // dateTo reads toDate while dateFrom reads dateFrom. Origin and destination are kept both
        // as raw values here and as the station objects built above.
        return TicketVoucherModel(
            availableTrips = model?.availableTrips,
            redeemedTripsNumber =  model?.redeemedTripsNumber,
            destinationName = model?.destinationName,
            destination = model?.destination,
            originName = model?.originName,
            origin = model?.origin,
            promotionalCode = model?.promotionalCode,
            dateTo = model?.toDate,
            dateFrom = model?.dateFrom,
            voucherName = model?.voucherName,
            voucherTripsNumber = model?.voucherTripsNumber,
            originStation = origin,
            destinationStation = destination,
            product = model?.product,
            digitalVoucherType = model?.digitalVoucherType,
            locator = model?.locator,
            qrFormat = model?.qrFormat,
            qrText = model?.qrText,
            codeSecurityBu = model?.codeSecurityBu,
            serviceNameType = model?.serviceNameType,
            leadPassenger = ticketPerson,
            appliedDiscounts = appliedDiscount
        )

    }

    override fun toResponse(model: TicketVoucherModel?): ApiResponsePass? =
        null
}
