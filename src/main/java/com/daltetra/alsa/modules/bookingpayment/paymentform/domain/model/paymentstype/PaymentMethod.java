/*
 * Plain holder for one payment method: its type code, name, gateway name, modes and API info. The
 * info field is the only one that can be replaced after construction.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models.ApiInfo;

import java.util.List;

public class PaymentMethod {


    private String type;
    private String name;
    private String gateway;
    private List<ModeModel> modes;
    private ApiInfo info;

    public PaymentMethod(String type, String name, String gateway, List<ModeModel> modes, ApiInfo info) {

        this.type = type;
        this.name = name;
        this.gateway = gateway;
        this.modes = modes;
        this.info = info;
    }

    public ApiInfo getInfo() {
        return info;
    }

    public List<ModeModel> getModes() {
        return modes;
    }

    public String getName() {
        return name;
    }

    /**
     * Parses the stored string on each call; for example, "3" gives 3, while null or non-numeric
     * text throws a NumberFormatException.
     */
    public int getType() {
        return Integer.parseInt(type);
    }

    public boolean isOgone()
    {
        // True only for the exact, case-sensitive gateway "ogone"; null and empty give false.
        return gateway!=null&&!gateway.isEmpty()&&gateway.equals("ogone");
    }

    public void setInfo(ApiInfo info) {
        this.info = info;
    }
}
