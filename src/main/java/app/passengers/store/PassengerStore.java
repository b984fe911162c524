/*
 * Persists passengers as CachedTicket rows in the default Realm, converting with PassengerMapper
 * on the way in and ListMapper.reverseMap on the way out. Each public method opens its own Realm
 * in try-with-resources, so it is closed on return. Writes run inside executeTransaction. Reads
 * copy results out with copyFromRealm before mapping, so the returned models are unmanaged
 * objects.
 */
package app.passengers.store;

import mappers.ListMapper;

import app.storage.CachedTicket;

import passengermappers.PassengerMapper;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PassengerStore {

    private final PassengerMapper mapper;
    private final ListMapper<PassengerModel, CachedTicket> converter;

    /**
     * Sort order for findAll: capacity ascending, then createdAt ascending. The two arrays pair by
     * index and must stay the same length.
     */
    private static final String[] sortFieldNames = {
            "capacity",
            "createdAt"
    };

    private static final Sort[] ascendingOrders = new Sort[]{
            Sort.ASCENDING,
            Sort.ASCENDING
    };

    /**
     * Sort order for findByIds: active descending, then createdAt and name ascending, paired by
     * index with sortDirections.
     */
    private final String[] fieldNames = {
        "active",
        "createdAt",
        "name"
    };
    private final Sort[] sortDirections = {
        Sort.DESCENDING,
        Sort.ASCENDING,
        Sort.ASCENDING
    };

    public PassengerStore(PassengerMapper mapper){
        this.mapper = mapper;
        this.converter = new ListMapper<>(mapper);
    }

    private void deleteById(Realm realm, int id) {
        RealmResults results = realm
            .where(CachedTicket.class)
            .equalTo("id", id)
            .findAll();

        if (results != null && !results.isEmpty()) {
            results.deleteAllFromRealm();
        }
    }

    private void deleteByIdInRealm(int id, Realm realm){
        deleteById(realm, id);
    }

    /**
     * Builds the id list for the not-in filter from each model's person unique key; models with
     * keys 3 and 7 give [3, 7].
     */
    private Integer[] extractUniqueKeys(List<PassengerModel> models){
        // an empty list yields the single placeholder key 0
        if (models.isEmpty()) return new Integer[]{0};

        Integer[] uniqueKeys =  new Integer[models.size()];
        for (int i = 0 ; i < models.size() ; i++){
            uniqueKeys[i] = models.get(i).getPersonModel().getUniqueKey().getValue();
        }

        return uniqueKeys;
    }

    public void removeById(int id){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> deleteByIdInRealm(id, r));
        }
    }

    /**
     * Returns the cached passengers whose id is not among the given models' keys, so passing the
     * current list yields the other rows.
     */
    public List<PassengerModel> findByIds(List<PassengerModel> model) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults results = realm
                .where(CachedTicket.class)
                .not()
                .in("id", extractUniqueKeys(model))
                .sort(fieldNames,sortDirections)
                .findAll();

            if (results == null || results.isEmpty()) {
                return new ArrayList<>();
            }

            return converter.reverseMap(realm.copyFromRealm(results));
        }
    }

    public List<PassengerModel> findAll() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults results = realm
                .where(CachedTicket.class)
                .sort(sortFieldNames, ascendingOrders)
                .findAll();

            if (results == null || results.isEmpty()) {
                return new ArrayList<>();
            }

            return converter.reverseMap(realm.copyFromRealm(results));
        }
    }

    public void save(PassengerModel model) {
        try (Realm realm = Realm.getDefaultInstance()) {
            CachedTicket cachedTicket = mapper.map(model);
            // copyToRealmOrUpdate inserts the row or updates the one that shares its primary key,
            // so saving twice does not duplicate it.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(cachedTicket));
        }
    }
}
