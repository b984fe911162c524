/*
 * Fetches the country list through the API service, maps each API entry to a Country and wraps
 * either the whole list or an error in a Result, turning every exception into an error Result
 * instead of throwing it.
 */
package geodata;

import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.userProfile.travelPreferences.data.model.ApiCountriesResponse;
import geography.Country;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the countries a contact address can be in.
 */
public class CountryRepository extends BaseNetService implements UseCase<Result<List<Country>>> {
    private final AlsaApiService api;

    public CountryRepository(ApiErrorMapper errorMapper, AlsaApiService api) {
        super(errorMapper);
        this.api = api;
    }

    @Override
    public Result<List<Country>> call() {
        try {
            List<Country> countries = new ArrayList<>();
            // The API code becomes the Country id and the dialling code becomes its code field; a
            // failure partway through drops the countries built so far, so only an error is
            // returned.
            for (ApiCountriesResponse country : executeForList(api.getCountries())) {
                countries.add(new Country(country.getCode(), country.getName(), country.getDiallingCode()));
            }
            return new Result<>(countries);
        } catch (ValidationFailedException validationFailedException) {
            return new Result<>(ItemGroup.of(validationFailedException.getErrors()));
        } catch (ConnectionException connectionException) {
            return new Result<>(Footer.create());
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
