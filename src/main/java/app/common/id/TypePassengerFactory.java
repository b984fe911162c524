/*
 * Maps an integer passenger-type code to a concrete passenger-type model, either with preset empty
 * names, age bounds and selection or with values the caller passes. All three switches recognise
 * codes 1 to 5, only createDefaultType and createType also know 10, 11 and 12, and any other code
 * yields an UnknowPassengerModel. For the codes both preset tables share, the tables differ only
 * in their age bounds.
 */
package app.common.id;

import com.daltetra.alsa.modules.passengers.domain.models.types.AdultPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.BabeNoDiscountPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.BabePassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.ChildPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.SeniorPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.SingleBabePassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.SingleChildPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.UnknowPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.YoungPassengerModel;

public class TypePassengerFactory {

    public static TypePassengerModel createDefaultType(int type) {
        switch (type) {
            // The default branch is written first but still applies only to codes that no case
            // matches; for example, 7 gives an unknown type with bounds 0 and 0.
            default:
                return new UnknowPassengerModel("", 0, 0, true);
            // Preset bounds run 0–3, 4–11, 12–25, 26–59 and 60–99 for codes 3, 2, 4, 1 and 5, each
            // range starting one above the previous end; codes 10, 11 and 12 reuse the child and
            // baby bounds.
            case 1:
                return new AdultPassengerModel("", 26, 59, true);
            case 5:
                return new SeniorPassengerModel("", 60, 99, true);
            case 4:
                return new YoungPassengerModel("", 12, 25, true);
            case 2:
                return new ChildPassengerModel("", 4, 11, true);
            case 10:
                return new SingleChildPassengerModel("", 4, 11, true);
            case 3:
                return new BabePassengerModel("", 0, 3, true);
            case 11:
                return new SingleBabePassengerModel("", 0, 3, true);
            case 12:
                return new BabeNoDiscountPassengerModel("", 0, 3, true);
        }
    }

    public static TypePassengerModel createType(int type, String name, int fromAge, int toAge, boolean isSelected) {
        switch (type) {
            default:
                // The code mapping matches createDefaultType, but the name, both bounds and the
                // selection flag are passed through as given.
                return new UnknowPassengerModel(name, fromAge, toAge, isSelected);
            case 1:
                return new AdultPassengerModel(name, fromAge, toAge, isSelected);
            case 5:
                return new SeniorPassengerModel(name, fromAge, toAge, isSelected);
            case 4:
                return new YoungPassengerModel(name, fromAge, toAge, isSelected);
            case 2:
                return new ChildPassengerModel(name, fromAge, toAge, isSelected);
            case 10:
                return new SingleChildPassengerModel(name, fromAge, toAge, isSelected);
            case 3:
                return new BabePassengerModel(name, fromAge, toAge, isSelected);
            case 11:
                return new SingleBabePassengerModel(name, fromAge, toAge, isSelected);
            case 12:
                return new BabeNoDiscountPassengerModel(name, fromAge, toAge, isSelected);
        }
    }

    public static TypePassengerModel createAlternateDefaultType(int type) {
        switch (type) {
            default:
                // Codes 10, 11 and 12 have no case in this table, so they fall to the unknown type
                // instead of the single or no-discount types.
                return new UnknowPassengerModel("", 0, 0, true);
            case 1:
                // Alternate bounds are 1–3, 4–6, 7–29, 30–64 and 65–99 for codes 3, 2, 4, 1 and 5,
                // so the lowest bound is 1 rather than 0.
                return new AdultPassengerModel("", 30, 64, true);
            case 5:
                return new SeniorPassengerModel("", 65, 99, true);
            case 4:
                return new YoungPassengerModel("", 7, 29, true);
            case 2:
                return new ChildPassengerModel("", 4, 6, true);
            case 3:
                return new BabePassengerModel("", 1, 3, true);
        }
    }
}
