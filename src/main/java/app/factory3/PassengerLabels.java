/*
 * Turns passenger types into localized display text read from Android string resources. Tile ids
 * and integer codes map through fixed switches, and typed passenger models map through
 * getTypeLabel. buildPassengerSummary combines the passenger count, a singular or plural type
 * label and the first passenger's range into one line. All methods are static and keep no state.
 */
package app.factory3;

import android.content.res.Resources;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.AdultPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.BabePassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.ChildPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.SeniorPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.YoungPassengerModel;

import java.util.List;

import app.tiles.Tile;

public class PassengerLabels {

    /**
     * Ids 1 to 5 pick a fixed singular label. Any other id falls back to the tile's own title
     * text.
     */
    public static String getPassengerLabel(Tile tile, Resources resources) {
        switch (tile.getId()) {
            case 1:
                return resources.getText(R.string.adult).toString();
            case 2:
                return resources.getText(R.string.child).toString();
            case 3:
                return resources.getText(R.string.baby).toString();
            case 4:
                return resources.getText(R.string.youth).toString();
            case 5:
                return resources.getText(R.string.senior).toString();
            default:
                return tile.getTitle();
        }
    }

    /**
     * Returns an empty string when there are no passengers. If every passenger shares the first
     * one's type, the result is count, type label and range: two adults with a total of 2 give "2
     * " + the plural adult label + " " + the range, and a total of 1 uses the singular label
     * instead. A single mismatched type yields the "some" quantity string, and the range is then
     * left out.
     */
    public static String buildPassengerSummary(PassengerBookingModel passengerBooking, Resources resources) {
        String rangeLabel = "";
        List<PassengerModel> passengers = passengerBooking.getPassengerModels();
        if (!passengers.isEmpty()) {
            PassengerModel firstPassenger = passengers.get(0);
            boolean isSameTypePassenger = true;
            for (PassengerModel passenger : passengers) {
                // Types are compared with !=, and the loop stops at the first mismatch because one
                // difference is enough to choose the mixed label.
                if (passenger.getTypePassenger() != firstPassenger.getTypePassenger()) {
                    // The plural form is chosen and formatted from getTotalPassengers, not from
                    // the size of the list.
                    rangeLabel = resources.getQuantityString(R.plurals.some, passengerBooking.getTotalPassengers(), passengerBooking.getTotalPassengers());
                    isSameTypePassenger=false;
                    break;
                }
            }

            if(isSameTypePassenger){
                // Only a total of exactly 1 gets the singular label. Zero or any total above 1
                // gets the plural.
                if (passengerBooking.getTotalPassengers() == 1) {
                    rangeLabel = getTypeLabel(firstPassenger.getTypePassengerModel(), resources,false);
                } else {
                    rangeLabel = getTypeLabel(firstPassenger.getTypePassengerModel(), resources,true);
                }
                // The label is rebuilt with the count in front and the first passenger's range
                // after it, each joined by a single space.
                rangeLabel =passengerBooking.getTotalPassengers()+" "+rangeLabel+ " "+firstPassenger.getRange();
            }
            return rangeLabel;
        }

        return "";
    }

    /**
     * Maps a type code to a singular or plural label. Codes that match none of the five model
     * constants fall back to the model's own label in both forms.
     */
    public static String getTypeLabel(TypePassengerModel typePassenger, Resources resources, boolean plural) {
        if (plural) {
            switch (typePassenger.getType()) {
                case AdultPassengerModel.typePassenger:
                    return resources.getText(R.string.adults).toString();
                case ChildPassengerModel.typePassenger:
                    return resources.getText(R.string.children).toString();
                case BabePassengerModel.typePassenger:
                    return resources.getText(R.string.babies).toString();
                case YoungPassengerModel.typePassenger:
                    return resources.getText(R.string.youths).toString();
                case SeniorPassengerModel.typePassenger:
                    return resources.getText(R.string.seniors).toString();
                default:
                    return typePassenger.getLabel();
            }
        }

        switch (typePassenger.getType()) {
            case AdultPassengerModel.typePassenger:
                return resources.getText(R.string.adult).toString();
            case ChildPassengerModel.typePassenger:
                return resources.getText(R.string.child).toString();
            case BabePassengerModel.typePassenger:
                return resources.getText(R.string.baby).toString();
            case YoungPassengerModel.typePassenger:
                return resources.getText(R.string.youth).toString();
            case SeniorPassengerModel.typePassenger:
                return resources.getText(R.string.senior).toString();
            default:
                return typePassenger.getLabel();
        }
    }

    /**
     * Uses the same mapping as tile ids 1 to 5. Any other value, including 0 or a negative one,
     * returns the adult label instead of failing.
     */
    public static String getLabelForType(int resId, Resources resources) {
        switch (resId) {
            case 1:
                return resources.getText(R.string.adult).toString();
            case 2:
                return resources.getText(R.string.child).toString();
            case 3:
                return resources.getText(R.string.baby).toString();
            case 4:
                return resources.getText(R.string.youth).toString();
            case 5:
                return resources.getText(R.string.senior).toString();
            default:
                return resources.getText(R.string.adult).toString();
        }
    }

}
