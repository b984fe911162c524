/*
 * Reads the stored booking, asks SummaryDataSource to price its passengers' models, copies the
 * booking's departure date onto the summary's outgoing leg and returns summary and booking
 * together in a BookingSummaryHolder. Validation errors keep their error list, connection failures
 * become a Footer and any other Exception a Header.
 */
package app.booking.payment

import app.bookingpayment.gateway.SummaryDataSource
import app.bookingpayment.model.SummaryChangesModel
import app.googlepay.response.BookingSummaryHolder
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import repository.BookingRepository
import usecase.UseCase

/**
 * Prices the changes to the additional services of the stored booking's passengers.
 */
class GetSummaryAdditionalServicesChangesUseCase(
    private val summaryDataSource: SummaryDataSource,
    private val bookingRepository: BookingRepository
) : UseCase<Result<BookingSummaryHolder>> {

    override fun call(): Result<BookingSummaryHolder> {
        return try {
            // A null booking is not rejected: the data source then gets a null passenger list, the
            // outgoing date is set to null and the holder receives null.
            val booking = bookingRepository.getBooking()
            val summary = summaryDataSource.getSummaryFromChanges(
                SummaryChangesModel(booking?.passengersBooking?.passengerModels)
            )
            // the summary names no day; the ticket's journey is the stored booking's
            summary.outgoing?.departureDate = booking?.departureDate
            Result(BookingSummaryHolder(summary).also { it.setBooking(booking) })
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
