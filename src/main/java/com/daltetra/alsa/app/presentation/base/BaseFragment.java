/*
 * Base for fragments that inflates getLayoutId without attaching, binds views with ButterKnife
 * once the view exists and unbinds them when it goes, and refreshes the presenter on destroy.
 * Loading and notification calls are forwarded to the host activity. The host must therefore be a
 * BaseActivity, since any other host fails the cast.
 */
package com.daltetra.alsa.app.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetra.alsa.app.presentation.BasePresenter;

import app.tracking.AnalyticsTracker;

public abstract class BaseFragment extends dagger.android.support.DaggerFragment implements BaseView {

    protected AnalyticsTracker analytics;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created, so bindViews never ran.
        if(unbinder!=null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) getPresenter().refresh();
    }

    protected abstract int getLayoutId();

    public abstract BasePresenter getPresenter();

    public void logCustomEvent(String category, String action, String label) {
        analytics.logScreenView(category, action, label);
    }

    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void showLoading() {
        getBaseActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    @Override
    public void hideNotification() {
        getBaseActivity().hideNotification();
    }
}
