/*
 * Holds one on-board service row's resource ids. open either flips the radio's play state and
 * reports the new action icon, or opens the on-road page address in a view intent. The action icon
 * is the only resource that changes after construction.
 */
package onboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltetra.alsa.R;

import adapter.AdapterContract;
import adapter.Visitable;

/**
 * One on-board service row. Opening the radio switches it on or off (its action icon shows which);
 * opening the on-road service opens its page.
 */
public class OnBoardItem implements Visitable<AdapterContract> {

    /**
     * Told of each new action icon after a radio toggle; it is optional, since open skips it when
     * none is set.
     */
    public interface ActionIconListener {
        void onActionIconChanged(int iconRes);
    }

    private final int textRes;
    private int actionIconRes;
    private final int serviceIconRes;
    private final OnBoardFactory.ServiceType type;
    private ActionIconListener actionIconListener;
    private boolean playing;

    public OnBoardItem(int textRes, int actionIconRes, int serviceIconRes, OnBoardFactory.ServiceType type) {
        this.textRes = textRes;
        this.actionIconRes = actionIconRes;
        this.serviceIconRes = serviceIconRes;
        this.type = type;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getActionIconRes() {
        return actionIconRes;
    }

    public int getServiceIconRes() {
        return serviceIconRes;
    }

    public void setActionIconListener(ActionIconListener actionIconListener) {
        this.actionIconListener = actionIconListener;
    }

    /**
     * Starting from the constructor's icon, the first radio open sets playing to true and shows
     * ic_radio_pause, and the second shows ic_play. Any type other than RADIO, null included,
     * takes the intent branch.
     */
    public void open(Context context) {
        if (type == OnBoardFactory.ServiceType.RADIO) {
            playing = !playing;
            actionIconRes = playing ? R.drawable.ic_radio_pause : R.drawable.ic_play;
            if (actionIconListener != null) {
                actionIconListener.onActionIconChanged(actionIconRes);
            }
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.url_onboard_ondroad))));
        }
    }

    @Override
    public int accept(AdapterContract factory) {
        // Ignores the contract argument.
        return R.layout.item_onboard_service;
    }
}
