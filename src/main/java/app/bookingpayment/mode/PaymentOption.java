/*
 * Wraps a PaymentType with extra display state: code, description and two separate flags, visible
 * and displayed. Its getters read through to the payment type and fall back to 0, null, "", an
 * empty list or 0.0 when the type is null, so callers need no null checks of their own. accept
 * routes the option to PaymentTypeFactory.getPaymentTypeLayout, and isEquals compares the inner
 * type values of two options.
 */
package app.bookingpayment.mode;

import adapter.Visitable;

import app.bookingpayment.factory.PaymentTypeFactory;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;

import java.util.ArrayList;
import java.util.List;

public class PaymentOption extends ValueModel<PaymentOption> implements Visitable<PaymentTypeFactory> {

    private final PaymentType paymentType;

    /**
     * visible starts true while displayed starts false, so a freshly built option counts as
     * visible but not displayed until setDisplayed(true) is called.
     */
    private boolean visible = true;
    private String code;
    private String description;
    private boolean displayed;

    public PaymentOption(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null and "" are treated alike here: both give false.
     */
    public boolean hasDescription() {
        return description != null && !description.isEmpty();
    }
    public boolean isDisplayed() {
        return displayed;
    }

    public int getIcon() {
        return paymentType != null? paymentType.getIcon():0;
    }

    public String getInfoPoints() {
        return paymentType != null? paymentType.getInfoPoints():null;
    }

    public List<ModeModel> getModes() {

        // The fallback is a new ArrayList on each call, so anything a caller adds to it is not
        // kept anywhere.
        return paymentType != null && paymentType.getModes() != null ? paymentType.getModes():new ArrayList<>();
    }
    public void setVisible(boolean visible){
        this.visible = visible;
    }
    public boolean isVisible() {
        return visible;
    }

    public int getPaymentCode() {
        return paymentType != null? paymentType.getPaymentCode():0;
    }

    public String getPaymentName() {
        return paymentType != null? paymentType.getPaymentName():"";
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public Double getWalletBalance() {
        return paymentType != null? paymentType.getWalletBalance():Double.valueOf(0.0);
    }

    @Override
    public int accept(PaymentTypeFactory paymentTypeFactory) {
        return paymentTypeFactory.getPaymentTypeLayout(this);
    }

    /**
     * The result is false whenever either option has no payment type, so two options that both
     * lack one are never equal; otherwise it is decided by equals on the getPaymentType() values.
     */
    @Override
    public boolean isEquals(PaymentOption o) {
        return this.paymentType != null && o.paymentType != null
                && this.paymentType.getPaymentType().equals(o.paymentType.getPaymentType());
    }
}
