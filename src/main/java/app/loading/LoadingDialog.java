/*
 * Shows a full-screen indeterminate spinner in a non-cancelable dialog, using a counter so that
 * several overlapping callers share one dialog. Each show raises the counter and each hide lowers
 * it, and the dialog closes only when the counter drops to zero. A 40-second countdown started on
 * every show closes a dialog left open, as a backstop.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import loading.LoadingView;

public class LoadingDialog implements LoadingView {

    private final Context context;
    private Dialog dialog;
    /**
     * Number of show calls not yet matched by a hide. It never goes below zero.
     */
    private int showCount = 0;
    private ProgressBar progressBar;
    private CountDownTimer timeoutTimer;

    public LoadingDialog(Context context) {
        this.context = context;
        initViews();
    }

    /**
     * Builds the dialog and spinner once, so each show only attaches and displays them.
     */
    private void initViews() {
        dialog = new Dialog(context);
        // With this false, the back key cannot close the dialog, so only hide or the timeout
        // closes it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the spinner visible over the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Tints the spinner with a colour resource. SRC_IN keeps the drawable's shape and replaces
        // its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, 2131099740), PorterDuff.Mode.SRC_IN);
        progressBar.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        showCount++;
        Log.d("@dev", "Show Loading: " + showCount);
        try {
            // Example: a second show while the dialog is open only raises the count from 1 to 2
            // and does not show it again.
            if (!dialog.isShowing()) {
                dialog.show();
                // The content view is set after show, on each fresh display of the dialog.
                dialog.setContentView(progressBar);
            }
        } catch (Exception e) {
            dialog.dismiss();
            Log.d("@dev", "Error:" + e.getMessage());
        }
        // Each show restarts the 40-second timer, cancelling any earlier one, even if the dialog
        // was already showing.
        startTimeout();
    }

    @Override
    public void hide() {
        // Example: after two shows the count is 2. The first hide leaves 1 and the dialog stays
        // open. The second hide leaves 0 and dismisses it.
        if (showCount != 0) showCount--;
        Log.d("@dev", "Hide Loading: " + showCount);

        try {
            if (dialog.isShowing() && showCount < 1) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.d("@dev", "Error:" + e.getMessage());
        }
    }

    // Dismisses the dialog after 40 seconds if it is still showing
    private void startTimeout() {
        if (timeoutTimer != null) timeoutTimer.cancel();
        // The one-second tick interval does nothing, because onTick is empty. Only onFinish, after
        // 40000 ms, acts.
        timeoutTimer = new CountDownTimer(40000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The timer closes the dialog without resetting showCount, so
                // later hides still count down from the old value.
                try {
                    if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                        Log.d("@dev", "onFinish Loading");
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("@dev", "IllegalArgumentException Loading");
                }
            }
        }.start();
    }
}
