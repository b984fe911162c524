package onboard;

/**
 * Builds the rows of the on-board services list: each service with its text, its action icon and
 * its own icon.
 */
public class OnBoardFactory {

    public enum ServiceType {
        RADIO,
        ONDROAD
    }

    public OnBoardItem create(int textRes, int actionIconRes, int serviceIconRes, ServiceType type) {
        return new OnBoardItem(textRes, actionIconRes, serviceIconRes, type);
    }
}
