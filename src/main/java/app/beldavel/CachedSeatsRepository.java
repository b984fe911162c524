/*
 * Seat repository that keeps the latest bus details response under one cache key and calls
 * BusService for seat and bus operations. loadBusDetails fetches and caches details, getBusDetails
 * reads the cache first and falls back to the API, and saveSeats needs a cached entry before it
 * will call the API. Each check in this class reports failure as PaymentException, whether the
 * cause is a missing cache entry, a disabled API reply or a null or invalid response.
 */
package app.beldavel;

import app.bus.response.BusResponse;
import app.bus.BusService;
import app.bus.query.BusQuery;
import app.bus.request.BusSeatsCacheParams;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.seats.SeatRepository;
import app.tagging.TaggedComponent;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.ChangeSeat;

public class CachedSeatsRepository implements SeatRepository{

    private final TaggedComponent cache;
    private final BusService api;

    public CachedSeatsRepository(TaggedComponent cache, BusService api){
        this.cache=cache;
        this.api=api;
        // Clears any bus details already in the cache, so saveSeats and getBusDetails cannot reuse
        // a response stored before this repository was built.
        this.cache.remove("KEY_CACHE_BUSES_DETAILS");
    }

    @Override
    public BusResponse saveSeats(BusSeatsCacheParams request) throws PaymentException, ValidationFailedException, ConnectionException, SessionException {
        BusResponse result=null;
        // saveSeats requires loadBusDetails or getBusDetails to have cached a response first;
        // without one it throws before the API is called.
        if (this.cache.contains("KEY_CACHE_BUSES_DETAILS")){
            result = this.cache.get("KEY_CACHE_BUSES_DETAILS");
        }else{
            throw new PaymentException();
        }

        // On an enabled reply the cached response is written back unchanged and returned. On a
        // disabled reply PaymentException is thrown and the cache keeps its entry.
        if (this.api.setSeats(request).isEnabled()){
            this.cache.put("KEY_CACHE_BUSES_DETAILS",result);
        }else {
            throw new PaymentException();
        }

        return result;
    }

    @Override
    public BusResponse loadBusDetails(BusQuery query) throws PaymentException, ValidationFailedException, ConnectionException {
        BusResponse result=this.api.fetchBusDetails(query, false);
        // The response is cached before validation, so even an invalid result replaces the cached
        // entry, and a later getBusDetails would read that entry and throw rather than refetch.
        this.cache.put("KEY_CACHE_BUSES_DETAILS",result);

        if (result==null || !result.isValid()){
            throw new PaymentException();
        }

        return result;
    }

    @Override
    public void changeSeat(ChangeSeat request) throws PaymentException, ValidationFailedException, ConnectionException {
        if (!this.api.changeSeat(request).isEnabled()){
            throw new PaymentException();
        }
    }

    @Override
    public BusResponse getBusDetailsWithSeats() throws PaymentException, ValidationFailedException, ConnectionException {
        // Bypasses the cache entirely: neither reads nor stores the response.
        BusResponse result=this.api.getBusDetailsWithSeats();
        if (result==null || !result.isValid()){
            throw new PaymentException();
        }
        return result;
    }

    @Override
    public BusResponse getBusDetails() throws PaymentException, ValidationFailedException, ConnectionException, SessionException {
        BusResponse result=null;
        // A cache hit returns the stored response with no API call. On a miss the API result is
        // cached before validation, as in loadBusDetails.
        if (this.cache.contains("KEY_CACHE_BUSES_DETAILS")){
            result=this.cache.get("KEY_CACHE_BUSES_DETAILS");
        }else{
            result=this.api.getBusDetails();
            this.cache.put("KEY_CACHE_BUSES_DETAILS",result);
        }

        if (result==null || !result.isValid()){
            throw new PaymentException();
        }

        return result;
    }

}
