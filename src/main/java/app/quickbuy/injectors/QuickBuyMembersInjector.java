/*
 * Copies injected dependencies into the fields of a QuickBuyResumeActivity, one static method per
 * field, with a direct assignment as the whole body of each. Because the fields are written
 * directly, they must be reachable from this package; nothing checks for null, forbids
 * reassignment or requires an order, so the activity holds whatever was last assigned and must
 * receive every dependency before it uses them.
 */
package app.quickbuy.injectors;

import app.booking.jalravik.TermsPromotionsDialog;
import app.format.DateFormatter;
import app.presentation.toolbar.AppToolbar3;

import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal;
import com.daltetra.alsa.modules.quickBuy.presentation.base.QuickBasePresenter;

public final class QuickBuyMembersInjector {
  public static void injectToolbar(QuickBuyResumeActivity instance, AppToolbar3 toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectUiDate(QuickBuyResumeActivity instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }

  public static void injectPaymentWithPointsAdapter(QuickBuyResumeActivity instance,
      VisitableAdapter paymentWithPointsAdapter) {
    instance.paymentWithPointsAdapter = paymentWithPointsAdapter;
  }

  public static void injectPaymentTypeSelectorModal(QuickBuyResumeActivity instance,
      PaymentTypeSelectorModal paymentTypeSelectorModal) {
    instance.paymentTypeSelectorModal = paymentTypeSelectorModal;
  }

  public static void injectInformationDialog(QuickBuyResumeActivity instance,
      OneButtonDialog informationDialog) {
    instance.informationDialog = informationDialog;
  }

  public static void injectConfirmationDialog(QuickBuyResumeActivity instance,
      TwoButtonDialog confirmationDialog) {
    instance.confirmationDialog = confirmationDialog;
  }

  public static void injectPaymentConditionsDialog(QuickBuyResumeActivity instance,
      TermsPromotionsDialog paymentConditionsDialog) {
    instance.paymentConditionsDialog = paymentConditionsDialog;
  }

  public static void injectPresenter(QuickBuyResumeActivity instance,
      QuickBasePresenter presenter) {
    // The presenter is stored like the views and dialogs; nothing here links it to them or to the
    // activity's lifecycle.
    instance.presenter = presenter;
  }
}
