package filters;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.journey.mapper.CheaperMapper;
import app.journey.mapper.JourneyMapper;
import app.journey.mapper.JourneysMapper;

/**
 * Every get() pulls fresh mappers from both providers and builds a new JourneyMapper through the
 * static provideFilters. No module instance is held.
 */
public final class FiltersFactory implements d_2<JourneyMapper> {
    private final g_2<CheaperMapper> firstProvider;

    private final g_2<JourneysMapper> secondProvider;

    private FiltersFactory(g_2<CheaperMapper> provider, g_2<JourneysMapper> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Order matters: the first provider supplies the CheaperMapper and the second the
     * JourneysMapper.
     */
    public static FiltersFactory create(g_2<CheaperMapper> provider,
                                        g_2<JourneysMapper> provider2) {
        return new FiltersFactory(provider, provider2);
    }

    public static JourneyMapper newFilters(CheaperMapper cheaperMapper,
                                           JourneysMapper journeysMapper) {
        return f_2.e(FiltersModule.provideFilters(cheaperMapper, journeysMapper));
    }

    @Override
    public JourneyMapper get() {
        return newFilters(this.firstProvider.get(), this.secondProvider.get());
    }
}
