package com.daltetra.alsa.modules.additionalservices.list.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;

public class TokenServiceModel extends EntityModel<StringUniqueKey> {
    //ATRIBUTOS.
    private final String cardEncoded;
    private final String provider;
    private final String value;
    private final String email;
    private final String sequence;
    /**
     * cardType and priority are public as well as having getters. Both are final, so neither can
     * change after construction.
     */
    public final String cardType;
    public final boolean priority;
    /**
     * The expiry date is kept as received, as text. Nothing here parses or checks it.
     */
    private final String expDate;

    /**
     * Construye una instancia de esta clase y obtiene los datos del token
     *
     * @param cardEncoded,el número de tarjeta codificado
     * @param provider,    el proveedor asociado al token
     * @param value,       el dato del token
     * @param email,       el email relacionado al token
     * @param sequence,    el código de la secuencia del token
     */
    public TokenServiceModel(String cardEncoded, String provider, String value, String email,
                             String sequence, String cardType, boolean priority, String expDate) {
        // The entity identity is the token value, so two tokens with the same value share one key
        // whatever their card, provider or email.
        super(new StringUniqueKey(value));
        this.cardEncoded = cardEncoded;
        this.provider = provider;
        this.value = value;
        this.email = email;
        this.sequence = sequence;
        this.cardType = cardType;
        this.priority = priority;
        this.expDate = expDate;
    }

    /**
     * Devuelve el número de tarjeta codificado
     *
     * @return String, el número de tarjeta codificdado
     */
    public String getCardEncoded() {
        return cardEncoded;
    }

    /**
     * Devuelve el tipo de tarjeta
     *
     * @return String, el tipo de tarjeta
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * Devuelve el email relacionado al token
     *
     * @return String, el email relacionado al token
     */
    public String getEmail() {
        return email;
    }

    /**
     * Devuelve la fecha de validez de la tarjeta
     *
     * @return String
     */
    public String getExpDate() {
        return expDate;
    }

    /**
     * Devuelve el proveedor del token
     *
     * @return String, el proveedor del token
     */
    public String getProvider() {
        return provider;
    }

    /**
     * Devuelve el código de secuencia del token
     *
     * @return String, el código de secuencia del token
     */
    public String getSequence() {
        return sequence;
    }

    /**
     * Devuelve el token
     *
     * @return String, el token
     */
    public String getValue() {
        return value;
    }

    public boolean isPriority() {
        return priority;
    }
}
