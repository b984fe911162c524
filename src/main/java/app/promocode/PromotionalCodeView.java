/*
 * Declares the calls a presenter makes to drive the code-entry screen.
 */
package app.promocode;

public interface PromotionalCodeView {
    void showPromotionalCode(String code);

    void showLoading();

    void showCodeError();

    void hide();
}
