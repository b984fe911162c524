// Stand-in for Google Pay (play-services-wallet, not served by any registry): a payment service,
// so it answers not ready to pay and loads no payment data; only a test may set it ready.
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    int buttonTheme;
    int buttonType;
    int cornerRadius;
    String allowedPaymentMethods;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonTheme(int theme) {
            options.buttonTheme = theme;
            return this;
        }

        public Builder setButtonType(int type) {
            options.buttonType = type;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            options.cornerRadius = radius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String json) {
            options.allowedPaymentMethods = json;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
