/*
 * Groups one outbound choice: its position, journey type, candidate journeys, either a plain
 * outbound journey or an outbound package, and a display label and description. The mark methods
 * walk the journey list and set flags on the journey models themselves. Any other holder of those
 * same models therefore sees the change.
 */
package journeys;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyPackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;

import java.util.List;

/**
 * Used to group available journeys and their {@link TypeJourney}.
 */
public class OutboundOption {

    private final int index;
    private TypeJourney type;

    private List<JourneyModel> journeys;

    private final OutboundJourneyModel outbound;
    private final OutboundJourneyPackageModel outboundPackage;

    private final String label;
    private final String description;

    public OutboundOption(int index, TypeJourney type, List<JourneyModel> journeys, OutboundJourneyModel outbound, OutboundJourneyPackageModel outboundPackage, String label, String description) {
        this.index = index;
        this.type = type;
        this.journeys = journeys;
        this.outbound = outbound;
        this.outboundPackage = outboundPackage;
        this.label = label;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public List<JourneyModel> getJourneys() {
        return journeys;
    }

    public OutboundJourneyModel getOutbound() {
        return outbound;
    }

    public OutboundJourneyPackageModel getOutboundPackage() {
        return outboundPackage;
    }

    /**
     * Prefers the package's journey when a package is set, otherwise reads the plain outbound;
     * with neither set, this throws a NullPointerException.
     */
    public JourneyModel getJourney() {
        if (hasOutboundPackage()) return getOutboundPackage().journey;
        return getOutbound().getJourney();
    }

    public int getIndex() {
        return index;
    }

    public TypeJourney getType() {
        return type;
    }

    public boolean hasLabel() {
        return label != null && !label.isEmpty();
    }

    public boolean hasJourneys() {
        return journeys != null && !journeys.isEmpty();
    }

    public boolean hasOutbound() {
        return outbound != null;
    }

    public boolean hasOutboundPackage() {
        return outboundPackage != null;
    }

    /**
     * Opens only the journey whose list position equals index and closes the rest. With three
     * journeys and index 1, the second is opened and the other two closed; an index outside the
     * list closes all. The position comes from indexOf, so two equal journeys both take the first
     * one's position.
     */
    public void markOpened(int index) {
        for (JourneyModel journey : journeys) {
            journey.setPackagesOpened(journeys.indexOf(journey) == index);
        }
    }

    /**
     * Sets the cheaper flag on every journey with that id but never clears it on others, so marks
     * from earlier calls stay.
     */
    public void markCheaper(int journeyId) {
        for (JourneyModel journey : journeys) {
            if (journey.getId() == journeyId) journey.setCheaper(true);
        }
    }

    public void markFaster(int journeyId) {
        for (JourneyModel journey : journeys) {
            if (journey.getId() == journeyId) journey.setFaster(true);
        }
    }

    public void setJourneys(List<JourneyModel> journeys) {
        this.journeys = journeys;
    }

    public void setType(TypeJourney type) {
        this.type = type;
    }
}
