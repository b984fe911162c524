/*
 * Value object for one stop on an itinerary: identifiers, display text, coordinates and a stop
 * kind. isEquals compares two stops field by field, and the nested StopType carries the lowercase
 * name used both to print a kind and to match one.
 */
package app.itinerary.model;

import com.daltetra.alsa.app.domain.models.ValueModel;

public class ItineraryStop extends ValueModel<ItineraryStop> {

  private String id;
  private String code;
  private String name;
  private String description;
  private double latitude;
  private double longitude;
  private StopType type;

  public ItineraryStop(String id, String code, String name, String description, double latitude,
      double longitude, StopType type) {
    this.id = id;
    this.code = code;
    this.name = name;
    this.description = description;
    this.latitude = latitude;
    this.longitude = longitude;
    this.type = type;
  }

  public String getDescription() {
    return description;
  }

  public String getCode() {
    return code;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getId() {
    return id;
  }

  public StopType getType() {
    return type;
  }

  /**
   * Every field must match. The String fields and type must be non-null on this stop, because
   * equals and equalsType are called on them. Coordinates must match exactly, and a NaN never
   * matches, not even itself.
   */
  @Override public boolean isEquals(ItineraryStop elem) {
    return id.equals(elem.id)
        && code.equals(elem.code)
        && name.equals(elem.name)
        && description.equals(elem.description)
        && latitude == elem.latitude
        && longitude == elem.longitude
        && type.equalsType(elem.type.toString());
  }

  public String getName() {
    return name;
  }

  public enum StopType {
    ORIGIN("origin"),
    PASSENGERS_CHANGE("passengerschange"),
    TECHNICAL_STOP("technical"),
    TRANSFER("transfer"),
    DESTINATION("destination");

    private final String name;

    StopType(String name) {
      this.name = name;
    }

    /**
     * The match ignores case, so "ORIGIN" or "Origin" also matches ORIGIN.
     */
    public boolean equalsType(String otherName) {
      return this.name.equalsIgnoreCase(otherName);
    }

    /**
     * Returns the lowercase name rather than the constant's own name, so TECHNICAL_STOP prints as
     * "technical".
     */
    @Override public String toString() {
      return this.name;
    }
  }
}
