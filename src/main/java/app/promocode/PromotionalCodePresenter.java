/*
 * Turns a submitted promotional code into view calls. Each submission shows loading, then shows
 * either the trimmed code or an error, and then hides the view.
 */
package app.promocode;

public class PromotionalCodePresenter {
    private PromotionalCodeView view;

    private String code;

    public void setView(PromotionalCodeView view) {
        this.view = view;
    }

    public void submitEmptyCode() {
        view.showLoading();
        view.showCodeError();
        view.hide();
    }

    /**
     * setView must run first. A null code throws NullPointerException at trim, and whitespace-only
     * input such as "  " trims to empty and takes the error branch.
     */
    public void submitCode(String code) {
        this.code = code.trim();

        view.showLoading();
        if (hasCode()) {
            view.showPromotionalCode(this.code);
        }
        else {
            view.showCodeError();
        }
        view.hide();
    }

    private boolean hasCode() {
        return !(code == null || code.isEmpty());
    }
}
