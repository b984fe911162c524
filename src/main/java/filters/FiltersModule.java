/*
 * Supplies the objects the filters screen needs: a journey mapper built from a cheaper mapper and
 * a journeys mapper, and the price and time filter modals, each built from a context and its
 * presenter. Each method creates a new object per call. The factories in this package call these
 * methods and null-check what they return.
 */
package filters;

import android.content.Context;

import app.di2.ActivityModule;
import app.format.DateFormatter;
import app.journey.mapper.CheaperMapper;
import app.journey.mapper.JourneyMapper;
import app.journey.mapper.JourneysMapper;

import com.daltetra.alsa.modules.filters.presentation.FiltersActivity;
import com.daltetra.alsa.modules.filters.presentation.modals.PriceFilterModal;
import com.daltetra.alsa.modules.filters.presentation.modals.PriceFilterPresenter;
import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterModal;
import com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterPresenter;

public class FiltersModule extends ActivityModule<FiltersActivity> {

    /**
     * Static, so JourneyMapperFactory can call it without holding a module instance. The two modal
     * providers below are instance methods.
     */
    public static JourneyMapper provideFilters(CheaperMapper cheaperMapper,
                                               JourneysMapper journeysMapper) {
        return new JourneyMapper<>(cheaperMapper, journeysMapper);
    }

    public PriceFilterModal providePriceFilterModal(Context context,
                                                    PriceFilterPresenter presenter) {
        return new PriceFilterModal(context, presenter);
    }

    /**
     * Unlike the price modal, the time modal also takes a date formatter, which its factory
     * supplies from a third provider.
     */
    public TimeFilterModal provideTimeFilterModal(Context context,
                                                  TimeFilterPresenter presenter,
                                                  DateFormatter formatter) {
        return new TimeFilterModal(context, presenter, formatter);
    }
}
