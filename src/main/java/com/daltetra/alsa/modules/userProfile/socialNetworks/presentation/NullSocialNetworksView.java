package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

/**
 * Every call does nothing.
 */
@annotations.Injectable
public class NullSocialNetworksView implements SocialNetworksView {

	@Override
	public void hideLoading() {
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
