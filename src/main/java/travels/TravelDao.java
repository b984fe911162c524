package travels;

import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel;

import app.net.exception.SessionException;

import java.util.List;

/**
 * The searches the user made, kept on the device.
 */
public interface TravelDao {

    List<SearchTravelModel> getAll() throws SessionException;

    void save(SearchTravelModel searchTravelModel) throws SessionException;

    void clear() throws SessionException;

    void deleteAll() throws SessionException;
}
