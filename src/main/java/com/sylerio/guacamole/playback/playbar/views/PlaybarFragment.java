/*
 * Shows a compact playback bar for one stream: track image, a styled title with artist, a
 * subtitle, a buffering indicator, a play/pause control and an optional skip button. The stream
 * identifier and theme come from the fragment arguments, and the identifier also picks the
 * injector that fills the presenter and model fields once the view exists. Two presenters,
 * attached through behaviors, drive the view through the IPlaybarView and IConnectivityView
 * setters, while taps are forwarded to registered PlaybarViewListener objects. The visible title
 * is recomputed from shared state (connectivity, buffering and the last set title) whenever any of
 * them changes. Skip and the expanded player can first go through another activity and finish
 * their work in onActivityResult.
 */
package com.sylerio.guacamole.playback.playbar.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.core.ContextUtils;
import com.global.core.SignInGateOrigin;
import com.global.core.behavioral.fragment.BehaviorFragment;
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior;
import com.global.core.view.PlaybackButton;
import com.global.core.view.PlaybarActivity;
import com.global.core.view.StyledViewSwitcher;
import com.global.core.view.universalimageview.UniversalImageView;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.ConnectivityPlaybarPresenter;
import com.global.guacamole.playback.IConnectivityView;
import com.global.guacamole.playback.playbar.view.IPlaybarContainer;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.playbar.view.PlaybarViewListener;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.playback.tracks.data.IImageUrl;
import com.global.guacamole.types.Logger;
import com.global.myradio.views.MyRadioComplianceDialog;
import com.global.playbar.PlaybarIntentResolver;
import com.global.ui_components.progressbar.LoadingProgressBar;
import com.global.ui_components.snackbar.SnackbarKt;
import com.global.ui_components.text.AutoscrollTextView;
import com.global.user.models.ISignInUserModel;
import com.global.user.views.signin.SignInActivity;
import com.google.android.gms.common.util.ArrayUtils;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.injection.InjectorResolver;
import com.sylerio.guacamole.utils.data.StringUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlaybarFragment extends BehaviorFragment implements IPlaybarView, IConnectivityView {

    public static final String STREAM_ID_ARGUMENT_KEY = "streamId";
    public static final String THEME_ARGUMENT_KEY = "brand";
    /**
     * Separator placed between title and artist by setTitle, styled bold along with the title.
     */
    private static final String TITLE_ARTIST_DELIMITTER = " - ";
    private static final Logger LOG = Logger.FACTORY.create(PlaybarFragment.class);

    /**
     * Listeners are notified in registration order on every tap; a listener added twice is called
     * twice, and removeListener drops only its first occurrence.
     */
    @NotNull
    private final List<PlaybarViewListener> mListeners = new LinkedList<>();

    @NotNull
    @BindView(R.id.buffer_indicator)
    LoadingProgressBar mBufferIndicator;

    @NotNull
    @BindView(R.id.album_switcher)
    StyledViewSwitcher mImageSwitcher;

    @NotNull
    @BindView(R.id.title)
    StyledViewSwitcher mTitleSwitcher;

    @NotNull
    @BindView(R.id.subtitle)
    TextView mSubtitleView;

    @NotNull
    @BindView(R.id.playback_button)
    PlaybackButton mPlaybackButton;

    @BindView(R.id.skip)
    ImageView mSkipView;

    /**
     * Like the other injected fields, this stays null until injection runs in onViewCreated.
     */
    @Inject
    IPresenter<IPlaybarView> mPresenter;

    @Inject
    ConnectivityPlaybarPresenter mConnectivityPlaybarPresenter;

    @Inject
    ISignInUserModel mSignInUserModel;

    @Inject
    PlaybarIntentResolver playbarIntentResolver;

    @Inject
    IFeaturesConfigModel featuresConfigModel;

    /**
     * Assigned in onViewCreated from the arguments; openExpandedPlaybar and getStreamIdentifier
     * read it, so they depend on the view having been created.
     */
    @NotNull
    private StreamIdentifier<? extends Serializable> mStreamIdentifier;

    @Nullable
    private IPlaybarContainer mContainer;

    /**
     * Last state pushed by setPlaybackAction; it is null until that first call, and
     * onPlaybackClicked switches on it.
     */
    private StreamStatus.State mPlaybackAction;
    private boolean mIsBuffering;

    /**
     * Kept so the real title can come back once buffering or offline text stops covering it; while
     * still null, updateTitle writes null text.
     */
    @Nullable
    private CharSequence mTitle;

    /**
     * Starts as connected so the normal title shows until the connectivity presenter reports
     * otherwise.
     */
    private boolean mIsConnected = true;

    public PlaybarFragment() {
        // The lambdas defer reading the presenter fields, which are still null at construction and
        // are set only by injection in onViewCreated.
        addBehavior(new PresenterBehavior(this, () -> mPresenter));
        addBehavior(new PresenterBehavior(this, () -> mConnectivityPlaybarPresenter));
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments to be set before the view is created; Bundle.getInt returns 0 when
        // the theme key is absent.
        int theme = getArguments().getInt(THEME_ARGUMENT_KEY);
        // The inflater is rewrapped with the chosen theme so the playbar layout resolves its
        // styled attributes against that theme rather than the host's.
        return ContextUtils.createThemedLayoutInflater(inflater.getContext(), inflater, theme).inflate(R.layout.playbar_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before injection because the injector chosen below depends on this identifier.
        mStreamIdentifier = (StreamIdentifier) requireArguments().getSerializable(STREAM_ID_ARGUMENT_KEY);

        // Binding must come before the factory setup below, which uses the bound switchers.
        ButterKnife.bind(this, view);

        InjectorResolver.Companion.fromStreamIdentifier(mStreamIdentifier).inject(this);

        // image switcher
        mImageSwitcher.setStyledFactory((context, style) -> new UniversalImageView(context, null, style));

        // The switchers build their children through these factories, which is what lets
        // setImageUrl and the private setTitle cast children to UniversalImageView and TextView.
        mTitleSwitcher.setStyledFactory((context, style) -> new AutoscrollTextView(context, null, style));
    }

    @OnClick(R.id.playback_layout)
    public void onPlaybackClicked() {
        // Requires setPlaybackAction to have run first, since switching on a null state throws
        // NullPointerException; each state fires the listener callback of the matching name, and
        // any other state notifies nobody.
        switch (mPlaybackAction) {
        case STOPPED:
            Iterables.forEach(mListeners, PlaybarViewListener::onStopClicked);
            break;
        case PAUSED:
            Iterables.forEach(mListeners, PlaybarViewListener::onPauseClicked);
            break;
        case PLAYING:
            Iterables.forEach(mListeners, PlaybarViewListener::onPlayClicked);
            break;
        }
    }

    @OnClick(R.id.playbar)
    public void onInfoClicked() {
        Iterables.forEach(mListeners, PlaybarViewListener::onPlaybarClicked);
    }

    @OnClick(R.id.skip)
    public void onSkipClicked() {
        // When the gate applies, the skip is deferred: sign-in starts with request code 64883, and
        // onActivityResult performs the skip only on result code 64881. A detached fragment does
        // nothing.
        if (mSignInUserModel.shouldShowSignInGate()) {
            FragmentActivity activity = getLifecycleActivity();
            if (activity != null) {
                startActivityForResult(new Intent(activity, SignInActivity.class)
                        .putExtra("ORIGIN_SCREEN_KEY", SignInGateOrigin.MY_RADIO.getScreen()), 64883);
            }
        } else {
            Iterables.forEach(mListeners, PlaybarViewListener::onSkipClicked);
        }
    }

    @Override
    public void setBuffering(boolean enabled) {
        if (enabled) {
            mBufferIndicator.animateShow();
        } else {
            mBufferIndicator.animateHide();
        }
        // Stored before updateTitle so the recomputed title sees the new buffering state.
        mIsBuffering = enabled;
        updateTitle();
    }

    @Override
    public void setTitle(@NotNull String title, @NotNull String artist) {
        // Example: title "Song" and artist "Band" give "Song - Band" with "Song - " bold and
        // "Band" normal; an empty artist gives just "Song".
        StringUtils.SpannableStringBuilderCompat mutableTitle = new StringUtils.SpannableStringBuilderCompat()
                .append(title, new StyleSpan(Typeface.BOLD), 0);
        if (!artist.isEmpty()) {
            mutableTitle.append(TITLE_ARTIST_DELIMITTER, new StyleSpan(Typeface.BOLD), 0)
                    .append(artist, new StyleSpan(Typeface.NORMAL), 0);
        }
        // Stored even while buffering or offline text is showing, so it reappears once those
        // clear.
        mTitle = mutableTitle;
        updateTitle();
    }

    @Override
    public void setSubtitle(@NotNull String subtitle) {
        mSubtitleView.setText(subtitle);
    }

    @Override
    public void setImageUrl(@Nullable IImageUrl url) {
        // The switcher hands the call to its UniversalImageView children; a null url is passed on
        // unchanged.
        mImageSwitcher.apply((UniversalImageView imageView) -> imageView.setUrl(url));
    }

    @Override
    public void setPlaybackAction(@NotNull StreamStatus.State action) {
        // Kept so a tap on the playback layout knows which listener callback to fire.
        mPlaybackAction = action;
        mPlaybackButton.setAction(action);
    }

    @Override
    public void setConnectivity(boolean isConnected) {
        mIsConnected = isConnected;
        updateTitle();
    }

    @NotNull
    @Override
    public String getDefaultStationName() {
        return getString(R.string.playbar_my_radio);
    }

    @Override
    public void showMyRadioCompliance(@NotNull Brand station) {
        MyRadioComplianceDialog.Companion.show(getLifecycleActivity());
    }

    @Override
    public void showObitModeMessage(@NotNull String brand) {
        // The snackbar is anchored on the image switcher, with the brand name formatted into the
        // message.
        SnackbarKt.showSnackbarError(mImageSwitcher, getString(R.string.obit_mode_message, brand));
    }

    @Override
    public void openSignIn(@NotNull Runnable sideEffect) {
        FragmentActivity activity = getLifecycleActivity();
        // If the host is not a PlaybarActivity, or the fragment is detached, nothing happens and
        // sideEffect never runs.
        if (activity instanceof PlaybarActivity) {
            ((PlaybarActivity) activity).getSignInBehavior().signIn(activity, SignInGateOrigin.PLAYLISTS.getScreen(), sideEffect);
        }
    }

    @Override
    public void showStreamError() {
        FragmentActivity fragmentActivity = getLifecycleActivity();
        if (fragmentActivity != null) {
            // Shown against the activity's content_coordinator view; skipped when detached.
            SnackbarKt.showSnackbarError(fragmentActivity, R.string.stream_error_toast, R.id.content_coordinator);
        }
    }

    public void setContainer(@NotNull IPlaybarContainer container) {
        mContainer = container;
    }

    @Nullable
    @Override
    public IPlaybarContainer getContainer() {
        return mContainer;
    }

    @Override
    public void setSkipVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden skip button takes no layout space.
        mSkipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSkipEnabled(boolean enabled) {
        mSkipView.setEnabled(enabled);
    }

    @Override
    public void addListener(@NotNull PlaybarViewListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(@NotNull PlaybarViewListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Writes text to the title switcher as given; the public two-argument setTitle builds the
     * styled text and reaches this only through updateTitle.
     */
    private void setTitle(CharSequence text) {
        mTitleSwitcher.apply((TextView textView) -> textView.setText(text));
    }

    private void updateTitle() {
        // getString needs an attached fragment; updates arriving before attach or after detach are
        // dropped, and the next state change refreshes the title.
        if (!isAdded()) {
            return;
        }
        // Priority is offline message, then buffering message, then the stored title. Example:
        // connected and buffering shows the buffering text even with a title set; disconnected
        // shows the network error even while buffering.
        if (!mIsConnected) {
            setTitle(getString(R.string.error_network_title));
        } else {
            setTitle(mIsBuffering ? getString(R.string.buffering_audio) : mTitle);
        }
    }

    @Override
    public void openExpandedPlaybar() {
        // only show the expanded playbar for a few types
        if (ArrayUtils.contains(new StreamType[] { StreamType.LIVE, StreamType.MYRADIO, StreamType.CATCH_UP, StreamType.PLAYLIST, StreamType.PODCAST },
                                mStreamIdentifier.getStreamType())) {
            // Other stream types are ignored silently; request code 25991 is matched in
            // onActivityResult.
            startActivityForResult(playbarIntentResolver.fromStreamIdentifier(mStreamIdentifier), 25991);
        }
    }

    @Override
    public StreamIdentifier getStreamIdentifier() {
        return mStreamIdentifier;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the expanded playbar returns result 25992 with the showConsent extra set, the
        // compliance dialog is shown; a missing extra reads as false.
        if (requestCode == 25991 && resultCode == 25992) {
            if (data != null && data.getBooleanExtra("showConsent", false)) {
                MyRadioComplianceDialog.Companion.show(getLifecycleActivity());
            }
        }

        // A result of 64881 from the sign-in started by onSkipClicked completes the skip; every
        // other result, including the expanded playbar case above, is passed to super.
        if (requestCode == 64883 && resultCode == 64881) {
            Iterables.forEach(mListeners, PlaybarViewListener::onSkipClicked);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
