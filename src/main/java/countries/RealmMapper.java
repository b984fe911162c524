package countries;

import com.daltetra.alsa.modules.stations.domain.models.CountryModel;

/**
 * Builds the domain country from the id and name of a stored one.
 */
public class RealmMapper {

    public CountryModel map(Integer id, String name) {
        return new CountryModel(id, name);
    }
}
