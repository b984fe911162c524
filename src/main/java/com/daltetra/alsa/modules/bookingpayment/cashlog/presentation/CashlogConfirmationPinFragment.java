/*
 * First step after the phone number on the mobile payment screen. It shows which operator and
 * number will be charged, along with a PIN input and two terms checkboxes. Every edit and tick
 * goes to the shared CashlogPaymentPresenter, which decides whether the pay button is enabled. The
 * host activity creates it through newInstance with the entered number and the operator name from
 * the card payment result. onCreate reads these back from the arguments, and onCreateView uses
 * them to fill the label, the operator logo and the linked terms texts. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.uiprint.UiText;

import java.util.regex.Pattern;

public class CashlogConfirmationPinFragment extends Fragment {

    /**
     * Static, so every instance shares it. newInstance sets it, and onAttach takes the host
     * screen's, so a fragment the system restores (after the process was killed, or with a
     * recreated screen) uses the presenter of the screen it is attached to.
     */
    private static CashlogPaymentPresenter presenter;
    @BindView(R.id.inputPin) EditLayout inputPin;
    @BindView(R.id.labelPayWithOperatorAndNumber) TextView labelPayWithOperatorAndNumber;
    @BindView(R.id.textPaymentTermsAndConditions) AppCompatTextView textPaymentTermsAndConditions;
    @BindView(R.id.textDocomoTermsAndConditions) AppCompatTextView textDocomoTermsAndConditions;
    @BindView(R.id.imagePhoneCompany) AppCompatImageView imagePhoneCompany;
    private String phoneCompany;
    private String phoneNumber;
    private Unbinder unbinder;
    private PinFragmentListener listener;

    /**
     * Builds the Fragment with arguments
     *
     * @param presenter,     instance of the presenter
     * @param phoneNumber,   phone number of the chosen operator
     * @param phoneOperator, chosen operator string
     * @return new instance of fragment
     */
    public static CashlogConfirmationPinFragment newInstance(CashlogPaymentPresenter presenter,
        String phoneNumber, String phoneOperator) {
        // Only strings go into the arguments Bundle, so the number and operator survive the
        // fragment being recreated. The presenter cannot go there and is held in the static field
        // instead.
        CashlogConfirmationPinFragment fragment = new CashlogConfirmationPinFragment();
        CashlogConfirmationPinFragment.presenter = presenter;
        Bundle args = new Bundle();
        args.putString("phoneNumberArgs", phoneNumber);
        args.putString("phoneCompanyArgs", phoneOperator);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PinFragmentListener. It is also cast to CashlogPaymentActivity
        // to take its presenter, so any other host type fails with a ClassCastException at attach
        // time.
        if (context instanceof PinFragmentListener) {
            listener = (PinFragmentListener) context;
            presenter = ((CashlogPaymentActivity) context).presenter;
        } else {
            // Rejection happens at attach, before onCreate or onCreateView can run.
            throw new RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and showCompanyLogo then sets no image.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phoneNumberArgs");
            phoneCompany = getArguments().getString("phoneCompanyArgs");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashlog_confirmation_pin, container, false);
        // Binding must come before the calls below, which all use the bound view fields. The
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Through the presenter, the processing text reaches the activity's displayProcessing as
        // soon as this step's view is built.
        this.presenter.showProcessingMessage(
            getActivity().getResources().getString(R.string.text_payment_process));

        // The resource string is a format pattern filled with the operator first and the number
        // second, in that order.
        labelPayWithOperatorAndNumber.setText(String.format(
            getActivity().getResources().getString(R.string.text_mobile_payment_number_android),
            phoneCompany, phoneNumber));

        bindTermsText();
        showCompanyLogo();
        setupPinInput();
        return view;
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so the null check covers a view that was never
        // created. Unbinding nulls the bound view fields and removes the checkbox listeners.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Each tick or untick stores the flag in the presenter, which then re-evaluates the pay
     * button. The button is enabled only with a non-empty PIN and both boxes checked.
     */
    @OnCheckedChanged(R.id.checkPaymentTermsAndConditions) void paymentTermsAndConditions(
        boolean checked) {
        presenter.setPaymentTermsAccepted(checked);
    }

    /**
     * Same path as paymentTermsAndConditions, for the second checkbox. Both flags must be true
     * before the pay button enables.
     */
    @OnCheckedChanged(R.id.checkDocomoTermsAndConditions) void docomoTermsAndConditions(
        boolean checked) {
        presenter.setDocomoTermsAccepted(checked);
    }

    /**
     * tag is compiled as a regular expression, so characters such as '.' or '(' in the text act as
     * regex syntax rather than literal characters.
     */
    private void addLinks(TextView view, String tag, String url) {
        // Every match links to the given scheme itself, not to the matched text
        Linkify.addLinks(view, Pattern.compile(tag), url, null,
            (match, matchedText) -> url);
    }

    private void setupPinInput() {
        // Every change sends the whole current text, so the presenter always holds the latest PIN.
        // Clearing the field disables the pay button again.
        inputPin.setTextChangedListener(
            charSequence -> presenter.onPinChanged(charSequence.toString()));
    }

    private void showCompanyLogo() {
        // With no operator, no image is set and the view keeps whatever the layout gives it.
        if (phoneCompany != null) {
            // The operator is matched against the localized name strings by exact, case-sensitive
            // equality. Any other name falls to the last branch. The drawables are given by raw
            // resource ids.
            if (phoneCompany.equals(
                getActivity().getResources().getString(R.string.movistar_text))) {
                imagePhoneCompany.setImageDrawable(
                    getResources().getDrawable(2131231335));
            } else if (phoneCompany.equals(
                getActivity().getResources().getString(R.string.vodafone_text))) {
                imagePhoneCompany.setImageDrawable(
                    getResources().getDrawable(2131231395));
            } else {
                imagePhoneCompany.setImageDrawable(
                    getResources().getDrawable(2131231346));
            }
        }
    }

    private void bindTermsText() {
        textPaymentTermsAndConditions.setText(
            String.format(getActivity().getResources().getString(R.string.mobile_payment_terms),
                phoneCompany));

        // LinkMovementMethod makes the spans added by Linkify respond to taps. Without it the
        // links would be styled but would not react.
        textPaymentTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        // The link pattern is built from a resource formatted with the operator name, so the
        // matched phrase changes with the operator.
        String urlPaymentTerms = String.format(
            getActivity().getResources().getString(R.string.company_payment_terms_txt),
            phoneCompany);
        addLinks(textPaymentTermsAndConditions, urlPaymentTerms, "");
        UiText.styleLinks(textPaymentTermsAndConditions);

        textDocomoTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        // Unlike the payment terms, this pattern is the resource text as is, with no operator
        // inserted.
        String urlDocomoTerms =
            getActivity().getResources().getString(R.string.docmo_text);
        addLinks(textDocomoTermsAndConditions, urlDocomoTerms, "");
        UiText.styleLinks(textDocomoTermsAndConditions);
    }

    /**
     * Marker with no methods: onAttach only requires the host to implement it.
     */
    public interface PinFragmentListener {
    }
}
