/*
 * Fetches the provinces of one country through the API service and wraps either the full list of
 * ProvinceModel values or an error in a Result. The country is mutable state, so setCountryId has
 * to run before call, and each call uses whatever id was set last.
 */
package geodata;

import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel;
import com.daltetra.alsa.modules.userProfile.travelPreferences.data.model.ApiStatesResponse;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the provinces of the country set through setCountryId.
 */
public class ProvinceRepository extends BaseNetService implements UseCase<Result<List<ProvinceModel>>> {
    private final AlsaApiService api;
    /**
     * Null until setCountryId runs; it is passed unchanged to the API call.
     */
    private String countryId;

    public ProvinceRepository(ApiErrorMapper errorMapper, AlsaApiService api) {
        super(errorMapper);
        this.api = api;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    @Override
    public Result<List<ProvinceModel>> call() {
        try {
            List<ProvinceModel> provinces = new ArrayList<>();
            // Each state's code and name become a ProvinceModel; any exception here drops the
            // partial list.
            for (ApiStatesResponse state : executeForList(api.getStates(countryId))) {
                provinces.add(new ProvinceModel(state.getCode(), state.getName()));
            }
            return new Result<>(provinces);
        } catch (ValidationFailedException validationFailedException) {
            return new Result<>(ItemGroup.of(validationFailedException.getErrors()));
        } catch (ConnectionException connectionException) {
            return new Result<>(Footer.create());
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
