/*
 * Adapter contract that maps each of the four journey models to the layout id an adapter uses as
 * that row's view type.
 */
package adapters.bustravel;

import adapter.AdapterContract;
import app.passengers.model.EmptyJourney;
import app.passengers.model.ReturnJourney;
import app.passengers.model.SingleJourney;
import app.passengers.model.TransferJourney;

public interface BusTravelTypeResolver extends AdapterContract
{
    int getDirectLayoutId(ReturnJourney returnJourney);
    int getNoteLayoutId(EmptyJourney emptyJourney);
    int getTransferHeadLayoutId(SingleJourney singleJourney);
    int getTransferLayoutId(TransferJourney transferJourney);
}
