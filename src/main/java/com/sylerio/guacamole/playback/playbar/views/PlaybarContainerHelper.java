/*
 * Activity behavior that owns the playbar fragment and applies show and hide requests to it.
 * onCreate captures the fragment manager, and onStart reuses it, so onCreate must come first.
 * onStart picks up any fragment already held under the tag and attaches the presenter with the
 * container passed to the constructor, not with this helper; onStop detaches it. A show request
 * for the stream already held only unhides that fragment, while any other stream gets a new
 * fragment that replaces it. Every change goes through transactPlaybar, which commits at once.
 */
package com.sylerio.guacamole.playback.playbar.views;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.global.configuration.style.BrandThemeResolver;
import com.global.core.behavioral.activity.IActivityBehavior;
import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.playbar.view.IPlaybarContainer;
import com.global.guacamole.playback.playbar.view.IPlaybarContainerHelper;
import com.global.guacamole.playback.streams.CatchUpStreamModel;
import com.global.guacamole.playback.streams.StreamModel;
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.types.Logger;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.playback.playbar.presenters.PlaybarContainerPresenter;

import java.io.Serializable;

import java8.util.function.Consumer;

import javax.inject.Inject;

public class PlaybarContainerHelper extends AbstractActivityBehavior implements IActivityBehavior, IPlaybarContainer, IPlaybarContainerHelper {

	private static final Logger LOG = Logger.FACTORY.create(PlaybarContainerHelper.class);

	@Inject
	PlaybarContainerPresenter mPlaybarContainerPresenter;

	private FragmentManager mFragmentManager;

	/**
	 * Reset to false on each start so the first change after a start appears without animation;
	 * any hide, and any show that commits a change, sets it back to true.
	 */
	private boolean mCanAnimatePlaybar = false;

	/**
	 * Handed both to each fragment and to the presenter as its view.
	 */
	private final IPlaybarContainer mPlaybarContainer;
	
	/**
	 * Tags the fragment so that onStart can find one the fragment manager already holds.
	 */
	private final String mPlaybarTag;
	
	/**
	 * Null until a fragment is found under the tag or created.
	 */
	private PlaybarFragment mPlaybar;

	public PlaybarContainerHelper(IPlaybarContainer container, String playbarTag) {
		// Injecting here means the presenter is set before any lifecycle callback uses it.
		InjectorProvider.getForegroundInjector().inject(this);
		mPlaybarContainer = container;
		mPlaybarTag = playbarTag;
	}

	@Override
	public void onCreate(IBehaviorActivity activity, Bundle savedInstanceState) {
		mFragmentManager = activity.getCompatActivity().getSupportFragmentManager();
	}

	@Override
	public void onStart(IBehaviorActivity activity) {
		// The cast assumes only a PlaybarFragment is ever stored under this tag; the container
		// reference is set again on the fragment found.
		mPlaybar = (PlaybarFragment)mFragmentManager.findFragmentByTag(mPlaybarTag);
		if (null != mPlaybar) mPlaybar.setContainer(mPlaybarContainer);
		mCanAnimatePlaybar = false;
		mPlaybarContainerPresenter.onAttach(mPlaybarContainer);
	}

	@Override
	public void onStop(IBehaviorActivity activity) {
		mPlaybarContainerPresenter.onDetach(mPlaybarContainer);
	}

	@Override
	public void showLivePlaybar(Brand brand, int stationId) {
		showPlaybar(new LiveStreamIdentifier(brand, stationId), BrandThemeResolver.getTheme(brand));
	}

	@Override
	public void showMyRadioPlaybar(Brand brand, int stationId) {
		showPlaybar(new MyRadioStreamIdentifier(brand, stationId), BrandThemeResolver.getTheme(brand));
	}

	@Override
	public void showPlaylistPlaybar(StreamIdentifier streamId) {
		// Playlists always use the GLOBAL mood theme, whatever the stream.
		showPlaybar(streamId, BrandThemeResolver.getMoodTheme(Brand.GLOBAL));
	}

	@Override
	public void hidePlaybar() {
		if (null != mPlaybar) {
			transactPlaybar(t -> t.hide(mPlaybar));
		}
		// Set even when there is no fragment, so the next show animates.
		mCanAnimatePlaybar = true;
	}

	@Override
	public void hidePlaybarIfNotMatching(StreamIdentifier streamId) {
		if (!isShowingPlaybar(streamId)) hidePlaybar();
	}

	@Override
	public <S extends Serializable, T extends StreamModel<S>> void showPlaybar(T model) {
		// The variable holds a theme value, not a Brand: GLOBAL's theme by default, with catch-up
		// streams taking the theme of their own brand.
		int brand = BrandThemeResolver.getTheme(Brand.GLOBAL);
		if (model instanceof CatchUpStreamModel) {
			brand = BrandThemeResolver.getTheme(
				((CatchUpStreamModel)model).getModel().getBrand()
			);
		}
		showPlaybar(new GenericStreamIdentifier(model), brand);
	}
	
	private void showPlaybar(StreamIdentifier streamId, int brand) {
		// Same stream: a visible fragment needs nothing, and a hidden one is shown again. A hidden
		// fragment still counts as showing here.
		if (isShowingPlaybar(streamId)) {
			if (!mPlaybar.isHidden()) return;
			transactPlaybar(t -> t.show(mPlaybar));
		} else {
			final Bundle bundle;
			// Sized for the two arguments stored under the keys streamId and brand.
			bundle = new Bundle(2);
			bundle.putSerializable("streamId", streamId);
			bundle.putInt("brand", brand);
			// When the old fragment's activity lacks window focus, it is hidden in its own
			// transaction before the replacement.
			if (null != mPlaybar &&
					null != mPlaybar.getLifecycleActivity() &&
					!mPlaybar.getLifecycleActivity().hasWindowFocus()) {
				hidePlaybar();
			}
			mPlaybar = new PlaybarFragment();
			mPlaybar.setContainer(mPlaybarContainer);
			mPlaybar.setArguments(bundle);
			// Replace removes whatever fragment sits in R.id.playbar_container and tags the new
			// one, so isShowingPlaybar and onStart can find it.
			transactPlaybar(t -> t.replace(R.id.playbar_container, mPlaybar, mPlaybarTag));
		}
		mCanAnimatePlaybar = true;
	}

	private void transactPlaybar(Consumer<FragmentTransaction> job) {
		final FragmentTransaction t = mFragmentManager.beginTransaction();
		// Slide animations are added only once an earlier show or hide has run since the last
		// start.
		if (mCanAnimatePlaybar) {
			t.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
		}
		job.accept(t);
		// The commit runs at once, so mPlaybar is in the manager when the call returns; it
		// proceeds even after the activity state has been saved.
		t.commitNowAllowingStateLoss();
	}

	private boolean isShowingPlaybar(StreamIdentifier streamId) {
		// Relies on the identifier's equals; when there is no fragment, nothing matches and a
		// fresh one is built.
		return (null != mPlaybar) && streamId.equals(mPlaybar.getStreamIdentifier());
	}
}
