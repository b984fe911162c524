package listing;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import app.journey.JourneyItem;
import mapper.Mapper;

/**
 * Wraps each journey in the list item the home's quick-buy list shows.
 */
public class JourneyItemMapper implements Mapper<JourneyModel, JourneyItem> {

    @Override
    public JourneyItem map(JourneyModel journey) {
        return new JourneyItem(journey);
    }
}
