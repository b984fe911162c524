/*
 * Declares a store for SearchTravelModel records that implementations must back; every operation,
 * reads and writes alike, may fail with SessionException.
 */
package app.search;

import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel;
import app.net.exception.SessionException;

import java.util.List;

public interface SearchTravelStore {

    List<SearchTravelModel> getAll() throws SessionException;
    void save(SearchTravelModel searchTravelModel) throws SessionException;
    void clear() throws SessionException;
    void deleteAll() throws SessionException;
}
