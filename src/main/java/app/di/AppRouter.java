package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.daltetra.alsa.R;

import additionalservice.AppComponent;

/**
 * Reads the icons and texts of the additional services rows from the app's resources.
 */
public class AppRouter implements AppComponent {

    private final Context context;

    public AppRouter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getAdjacentSeatIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_service_adjacent_seat);
    }

    @Override
    public String getAdjacentSeatSubtitle() {
        return context.getString(R.string.additional_service_adjacent_seat_subtitle);
    }

    @Override
    public String getChangeSeatTitle() {
        return context.getString(R.string.additional_service_change_seat_title);
    }

    @Override
    public Drawable getChangeSeatIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_service_change_seat);
    }

    @Override
    public String getChangeSeatSubtitle() {
        return context.getString(R.string.additional_service_change_seat_subtitle);
    }

    @Override
    public String getChangeSeatDescription(Double amount) {
        return context.getString(R.string.additional_service_change_seat_description, amount);
    }

    @Override
    public String getChangeSeatRequiredDescription(Double amount) {
        return context.getString(R.string.additional_service_change_seat_required_description, amount);
    }

    @Override
    public Drawable getCydaVikIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_service_cydavik);
    }

    @Override
    public String getCydaVikSubtitle() {
        return context.getString(R.string.cydavik_title);
    }

    @Override
    public Drawable getPetIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_service_pet);
    }

    @Override
    public String getPetSubtitle() {
        return context.getString(R.string.pets_title);
    }

    @Override
    public Drawable getPremiumIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_service_premium);
    }

    @Override
    public String getServiceTitle() {
        return context.getString(R.string.additional_service_title);
    }

    @Override
    public Drawable getTravelInsuranceIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_service_travel_insurance);
    }

    @Override
    public String getTravelInsuranceSubtitle() {
        return context.getString(R.string.label_seguro);
    }
}
