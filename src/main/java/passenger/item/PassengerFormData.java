package passenger.item;

import java.util.Date;

/**
 * What the passenger form holds on submit: the person's id (null for a new person), name, surname,
 * document type and number, whether to keep the person among the frequent passengers, and a date.
 */
public class PassengerFormData {

    public final Integer id;
    public final String name;
    public final String surname;
    public final int documentType;
    public final String documentNumber;
    public final boolean saveAsFrequent;
    public final Date createdAt;

    public PassengerFormData(Integer id, String name, String surname, int documentType, String documentNumber,
                             boolean saveAsFrequent, Date createdAt) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.documentType = documentType;
        this.documentNumber = documentNumber;
        this.saveAsFrequent = saveAsFrequent;
        this.createdAt = createdAt;
    }
}
