package storage.results;

/**
 * What ClearStorageCommand gives back once the stored searches have been deleted; it carries no
 * data of its own.
 */
public class ClearStorageResult {
}
