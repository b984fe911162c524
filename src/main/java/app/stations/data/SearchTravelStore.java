/*
 * Implements app.search.SearchTravelStore by passing every call straight to the TravelDao given at
 * construction, adding no logic of its own. SessionException from the DAO propagates to the
 * caller, and clear and deleteAll go to separate DAO methods.
 */
package app.stations.data;

import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel;

import travels.TravelDao;

import app.net.exception.SessionException;

import java.util.List;

public class SearchTravelStore implements app.search.SearchTravelStore {

   private TravelDao travelDao;

    public SearchTravelStore(TravelDao travelDao) {
        this.travelDao = travelDao;
    }
    @Override
    public List<SearchTravelModel> getAll() throws SessionException{
        return travelDao.getAll();
    }

    @Override
    public void save(SearchTravelModel model) throws SessionException{
        travelDao.save(model);
    }

    @Override
    public void clear() throws SessionException{
        travelDao.clear();
    }

    @Override
    public void deleteAll() throws SessionException {
        travelDao.deleteAll();
    }


}
