/*
 * Top-level payment summary for a booking: total price, points text, information text, service
 * lines, an outgoing journey, an optional return journey and a digital voucher flag. The journey
 * getters reach through JourneySummaryModel and LocationSummaryModel to return place names.
 * hasManagementCosts scans the ServiceSummaryModel list. The services list and the change flag can
 * be replaced after construction; every other value is fixed.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.ValueModel;

import java.util.List;

public class SummaryBookingModel extends ValueModel<SummaryBookingModel> {

    /**
     * Null when the booking has no return leg, which is exactly what hasReturn reports.
     */
    private final JourneySummaryModel ingoing;

    private final JourneySummaryModel outgoing;

    private final PriceModel price;

    private final String information;

    private final String points;

    private List<ServiceSummaryModel> services;

    private final boolean digitalVoucher;

    /**
     * Starts false and changes only through setChange.
     */
    private boolean isChange = false;

    public SummaryBookingModel(List<ServiceSummaryModel> services, PriceModel price, String points,
                               String information, JourneySummaryModel ingoing, JourneySummaryModel outgoing, boolean digitalVoucher) {
        this.services = services;
        this.price = price;
        this.points = points;
        this.information = information;
        this.ingoing = ingoing;
        this.outgoing = outgoing;
        this.digitalVoucher = digitalVoucher;
    }

    public String getInformation() {
        return information;
    }

    public JourneySummaryModel getIngoing() {
        return ingoing;
    }

    /**
     * Reads ingoing and its destination without checking them, so callers should first confirm
     * that hasReturn() is true. getIngoingDeparture has the same precondition.
     */
    public String getIngoingArrival() {
        return ingoing.getDestination().getName();
    }

    public String getIngoingDeparture() {
        return ingoing.getOrigin().getName();
    }

    public JourneySummaryModel getOutgoing() {
        return outgoing;
    }

    /**
     * Reads outgoing without a null check, so these outgoing getters need a non-null outgoing
     * journey.
     */
    public String getOutgoingArrival() {
        return outgoing.getDestination().getName();
    }

    public String getOutgoingDeparture() {
        return outgoing.getOrigin().getName();
    }

    public String getPoints() {
        return points;
    }

    public PriceModel getPrice() {
        return price;
    }

    public List<ServiceSummaryModel> getServices() {
        return services;
    }

    public boolean hasReturn() {
        return ingoing != null;
    }

    /**
     * Returns true as soon as it finds a management line; a null or empty list gives false. For a
     * list of an SMS line followed by a management line, the second check returns true.
     */
    public boolean hasManagementCosts() {
        if (services == null) {
            return false;
        }
        for (ServiceSummaryModel service : services) {
            if (service.isManagement()) {
                return true;
            }
        }
        return false;
    }

    public boolean isChange() {
        return isChange;
    }

    public boolean isDigitalVoucher() {
        return digitalVoucher;
    }

    @Override
    public boolean isEquals(SummaryBookingModel model) {
        return false;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setServices(List<ServiceSummaryModel> services) {
        this.services = services;
    }
}
