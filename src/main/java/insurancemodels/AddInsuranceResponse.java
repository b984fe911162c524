package insurancemodels;

/**
 * What AddInsuranceTask gives back once the travel insurance is on the booking and saved; it
 * carries no data of its own.
 */
public class AddInsuranceResponse {
}
