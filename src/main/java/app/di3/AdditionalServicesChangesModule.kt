/*
 * Supplies the dependencies for AdditionalServicesChangesActivity through BaseActivityInjector.
 * Half of the provider methods return the object they receive under a different declared type, so
 * no new instance is made. The other half build a new object on each call.
 */
package app.di3

import app.additionalservices.repository.AdditionalServicesRepository
import app.bookingpayment.factories.SummaryRepositoryImpl
import app.bookingpayment.gateway.SummaryDataSource
import tracking.CancelRepository
import app.cancel.mappers.CancellationMapper as CancelMapper
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity
import repository.BookingRepository
import app.dorrefen.injection.BaseActivityInjector
import modules.additionalservices.AdditionalServicesFacade as VueloFacade
import app.di.AppRouter as ResourceProvider
import additionalservice.AppComponent as ResourceRepository
import adaptersource.AdapterSource as ViewHolderFactory
import adapters.VisitableAdapter as BaseAdapter

class AdditionalServicesChangesModule : BaseActivityInjector<AdditionalServicesChangesActivity>() {

    /**
     * Returns the same facade instance that was passed in, so anything asking for
     * AdditionalServicesRepository gets that object.
     */
    fun provideRepository(repository: VueloFacade): AdditionalServicesRepository = repository

    fun provideResources(resources: ResourceProvider): ResourceRepository = resources

    /**
     * Each call wraps the given ViewHolderFactory in a new BaseAdapter.
     */
    fun provideAdapter(viewHolderFactory: ViewHolderFactory): BaseAdapter = BaseAdapter(viewHolderFactory)

    /**
     * Builds a new CancelMapper on every call and takes no dependencies.
     */
    fun provideTracker(): CancelMapper = CancelMapper()

    /**
     * CancelRepository is built on top of the BookingRepository it receives.
     */
    fun provideCancelRepository(repository: BookingRepository): CancelRepository = CancelRepository(repository)

    fun provideDocumentRepository(repository: SummaryRepositoryImpl): SummaryDataSource = repository
}
