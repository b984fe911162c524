package insurancemodels;

/**
 * What DeleteInsuranceTask gives back once the travel insurance is off the booking and saved; it
 * carries no data of its own.
 */
public class DeleteInsuranceResponse {
}
