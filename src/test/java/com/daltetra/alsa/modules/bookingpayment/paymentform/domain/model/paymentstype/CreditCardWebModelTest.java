package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import static org.junit.Assert.assertEquals;

import com.daltetra.alsa.app.domain.models.PriceModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.junit.Test;

public class CreditCardWebModelTest {

    /**
     * The card option as the payment methods answer gives it, with its one mode, is written and read back as the
     * Serializable that PaymentType is (as a screen extra is), its mode's amount kept.
     */
    @Test
    public void cardOptionWithItsModeIsSerializable() throws Exception {
        ModeModel mode = new ModeModel("Tarjeta", 1, "100", "74.40", 0, new PriceModel("74.40"));
        PaymentType card = new CreditCardWebModel("Tarjeta", 8, Collections.singletonList(mode));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(card);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            PaymentType read = (PaymentType) in.readObject();
            assertEquals(mode.getTotalToPay(), read.getModes().get(0).getTotalToPay());
        }
    }
}
