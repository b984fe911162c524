package recentsearch;

/**
 * The outcome of a finished save of the recent searches; it carries no data.
 */
public class SearchSaveResult {
}
