package favourites;

import app.result.Result;
import campaign.CampaignModel;
import campaign.repository.CampaignRepository;
import kotlin.Unit;
import usecase.UseCase;

/**
 * Keeps the campaign of the last app link: save() takes it, and running the job stores it.
 */
public class FavouriteStore implements UseCase<Result<Unit>> {

    private final CampaignRepository repository;
    private CampaignModel pending;

    public FavouriteStore(CampaignRepository repository) {
        this.repository = repository;
    }

    public void save(CampaignModel campaign) {
        this.pending = campaign;
    }

    @Override
    public Result<Unit> call() {
        if (pending != null) {
            repository.save(pending);
        }
        return new Result<>(Unit.INSTANCE);
    }
}
