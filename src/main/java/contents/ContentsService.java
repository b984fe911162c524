package contents;

/**
 * Retrofit service of the contents server (contenidos-apps), built by ApiModule.provideContentsService.
 */
public interface ContentsService {
}
