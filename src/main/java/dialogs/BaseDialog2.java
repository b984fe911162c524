package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's modal dialogs. A subclass supplies its content view (under createView,
 * onCreateView or createContentView); the dialog's view is built in the constructor, so a
 * subclass's bound views are set when its own constructor runs.
 */
public abstract class BaseDialog2 {

    protected Context context;
    protected final Dialog dialog;
    private DialogContract.DialogListener dialogListener;
    private Runnable onDismissAction;
    private boolean withoutButtons;

    public BaseDialog2(Context context) {
        this(context, 0);
    }

    /** A theme id of 0 takes the context's default dialog theme. */
    public BaseDialog2(Context context, int themeResId) {
        this.context = context;
        this.dialog = new Dialog(context, themeResId);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setOnDismissListener(d -> {
            if (onDismissAction != null) {
                onDismissAction.run();
            }
            if (dialogListener != null) {
                dialogListener.onDismissed();
            }
        });
        View content = createView();
        if (content != null) {
            this.dialog.setContentView(content);
        }
    }

    public View createView() {
        return onCreateView();
    }

    public View onCreateView() {
        return createContentView();
    }

    public View createContentView() {
        return null;
    }

    public Context getDialogContext() {
        return context;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * A closable dialog is closed by back or by a tap outside it.
     */
    public void setClosable(boolean closable) {
        dialog.setCancelable(closable);
        dialog.setCanceledOnTouchOutside(closable);
    }

    /**
     * A dismissible dialog is closed by back or by a tap outside it.
     */
    public void setDismissible(boolean dismissible) {
        setClosable(dismissible);
    }

    /**
     * An expanded dialog takes the whole width of the screen; otherwise it wraps its content.
     */
    public void setExpanded(boolean expanded) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDialogCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnDismissAction(Runnable action) {
        this.onDismissAction = action;
    }

    public void setDialogListener(DialogContract.DialogListener listener) {
        this.dialogListener = listener;
    }

    public DialogContract.DialogListener getDialogListener() {
        return dialogListener;
    }

    public void setWithoutButtons(boolean withoutButtons) {
        this.withoutButtons = withoutButtons;
    }

    public boolean isWithoutButtons() {
        return withoutButtons;
    }
}
