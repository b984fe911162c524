/*
 * Implements OnBoardView with empty bodies, so calls that show items, loading or errors have no
 * visible effect.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import annotations.NullObject;
import onboard.OnBoardItem;

import java.util.List;

@NullObject
public class NullOnBoardView implements OnBoardView{

	@Override
	public void showItems(List<OnBoardItem> items) {}

	@Override
	public void hideLoading() {}

	@Override
	public void showLoading() {}

	@Override
	public void showError() {}

	/**
	 * No permission request is made here.
	 */
	@Override
	public void requestWifiPermission() {}
}
