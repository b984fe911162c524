package additionalservice;

import android.graphics.drawable.Drawable;

/**
 * The icons and texts of the additional services rows, read by the service models.
 */
public interface AppComponent {

    Drawable getAdjacentSeatIcon();

    String getAdjacentSeatSubtitle();

    String getChangeSeatTitle();

    Drawable getChangeSeatIcon();

    String getChangeSeatSubtitle();

    String getChangeSeatDescription(Double amount);

    String getChangeSeatRequiredDescription(Double amount);

    Drawable getCydaVikIcon();

    String getCydaVikSubtitle();

    Drawable getPetIcon();

    String getPetSubtitle();

    Drawable getPremiumIcon();

    String getServiceTitle();

    Drawable getTravelInsuranceIcon();

    String getTravelInsuranceSubtitle();
}
