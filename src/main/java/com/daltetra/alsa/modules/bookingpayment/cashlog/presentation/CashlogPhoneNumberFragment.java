/*
 * First step of the mobile payment screen: a single phone number input whose every change goes to
 * the shared presenter. The presenter stores the number and enables the pay button while it is
 * non-empty. The activity adds this fragment under TAG so it can later tell whether this step is
 * still shown.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;

public class CashlogPhoneNumberFragment extends Fragment {

    public static final String TAG = "CashlogPhoneNumberFragment";

    @BindView(R.id.inputPhoneNumber) EditLayout inputPhoneNumber;
    /**
     * Static and set only by newInstance, so every instance uses the presenter of the latest call.
     */
    private static CashlogPaymentPresenter presenter;
    private Unbinder unbinder;
    private PhoneNumberInteractionListener listener;


    public static CashlogPhoneNumberFragment newInstance(CashlogPaymentPresenter presenter) {
        CashlogPhoneNumberFragment.presenter = presenter;
        return new CashlogPhoneNumberFragment();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement PhoneNumberInteractionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof PhoneNumberInteractionListener) {
            listener = (PhoneNumberInteractionListener) context;
        } else {
            throw new RuntimeException(
                context.toString()
                    + " must implement OnPhoneNumberFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashlog_phone_number, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupPhoneInput();

        return view;
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, hence the null check. Unbinding clears
        // inputPhoneNumber.
        if (unbinder != null) unbinder.unbind();
    }

    private void setupPhoneInput() {
        inputPhoneNumber.setTextChangedListener(
            charSequence -> presenter.onPhoneNumberChanged(charSequence.toString()));
    }

    public interface PhoneNumberInteractionListener {
    }
}
