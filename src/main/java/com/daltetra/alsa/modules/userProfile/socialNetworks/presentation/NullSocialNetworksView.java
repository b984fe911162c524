package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import common.NetworkModel;

/**
 * Every call does nothing; showNetwork never reads its argument, so a null network is accepted.
 */
@annotations.NullObject
public class NullSocialNetworksView implements SocialNetworksView {

	@Override
	public void hideLoading() {
		//Do nothing
	}

	public void showNetwork(NetworkModel network) {
		//Do nothing
	}

	@Override
	public void showLinked() {
		//Do nothing
	}

	@Override
	public void showNotLinked() {
		//Do nothing
	}

	@Override
	public void showLoading() {
		//Do nothing
	}

	@Override
	public void showError() {
		//Do nothing
	}
}
