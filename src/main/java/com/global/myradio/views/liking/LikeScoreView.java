/*
 * Shows a vote score as a row of small icons, one child view per point, with like icons for a
 * positive score and dislike icons for a negative one. voteUp and voteDown change the score by one
 * and add or remove a single child under an animated layout transition, while setScore rebuilds
 * every child without animation. Only down-votes report the end of the transition's appearing or
 * disappearing animation to a VoteAnimationListener. animateOutOfScale plays a staggered beat over
 * the icons already shown.
 */
package com.global.myradio.views.liking;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.global.myradio.R;

public class LikeScoreView extends LinearLayout {
    /**
     * Built in a field initializer, which runs after the LinearLayout super constructor, so
     * getContext() already returns the context passed in; every constructor then installs it
     * through init().
     */
    private final LayoutTransition mAnimatedTransition = new AnimatedLayoutTransition(getContext());
    /**
     * No-op default so mAnimationListener can call it before setOnVoteAnimationListener has been
     * used.
     */
    private VoteAnimationListener mListener = new VoteAnimationListener() {
        @Override public void onVoteDownAnimationEnd() {
        }
    };

    public int getScore() {
        return mScore;
    }

    /**
     * Signed vote count; after setScore its absolute value equals the number of child icons, and
     * each vote step keeps that by adding or removing exactly one child.
     */
    private int mScore = 0;

    /**
     * Attached to the transition's appearing and disappearing animators only by voteDown, so the
     * callback fires for down-vote animations; voteUp detaches it again.
     */
    Animator.AnimatorListener mAnimationListener = new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {
        }

        @Override public void onAnimationEnd(Animator animation) {
            mListener.onVoteDownAnimationEnd();
        }

        @Override public void onAnimationCancel(Animator animation) {
        }

        @Override public void onAnimationRepeat(Animator animation) {
        }
    };

    public LikeScoreView(Context context) {
        super(context);
        init();
    }

    public LikeScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutTransition(mAnimatedTransition);
    }

    public void voteUp() {
        // Detach the end callback so an icon added or removed by an up-vote does not report
        // onVoteDownAnimationEnd.
        mAnimatedTransition.getAnimator(LayoutTransition.APPEARING).removeListener(mAnimationListener);
        mAnimatedTransition.getAnimator(LayoutTransition.DISAPPEARING).removeListener(mAnimationListener);
        
        // Example: from 0 the score becomes 1 and a like icon is added; from -2 it becomes -1 and
        // the dislike icon at index 1 is removed.
        ++mScore;
        if (mScore > 0) {
            addHeart();
        } else {
            removeHeart();
        }
    }

    public void voteDown() {
        // Removing before adding leaves exactly one registration on each animator however many
        // down-votes occur, so the callback fires once per animation.
        mAnimatedTransition.getAnimator(LayoutTransition.APPEARING).removeListener(mAnimationListener);
        mAnimatedTransition.getAnimator(LayoutTransition.DISAPPEARING).removeListener(mAnimationListener);
        mAnimatedTransition.getAnimator(LayoutTransition.APPEARING).addListener(mAnimationListener);
        mAnimatedTransition.getAnimator(LayoutTransition.DISAPPEARING).addListener(mAnimationListener);
        // Example: from 2 the score becomes 1 and the like icon at index 1 is removed; from 0 it
        // becomes -1 and a dislike icon is added.
        --mScore;
        if (mScore >= 0) {
            removeHeart();
        } else {
            addHeart();
        }
    }
    
    /**
     * Each child gets a freshly loaded heart_beat animation because each needs its own start
     * offset, a third of a beat per position; with a 600 ms beat the offsets are 0, 200 and 400
     * ms.
     */
    public void animateOutOfScale() {
        int heartBeatDuration = getResources().getInteger(R.integer.myradio_liking_heart_beat_duration_ms);
        for (int i = 0; i < getChildCount(); ++i) {
            Animation viewAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.heart_beat);
            viewAnimation.setStartOffset((i * heartBeatDuration) / 3);
            View view = getChildAt(i);
            view.startAnimation(viewAnimation);
        }
    }

    /**
     * Replaces all children at once with abs(score) icons whose kind follows the sign of the new
     * score, so -3 gives three dislike icons; an unchanged score returns early and keeps the
     * current views.
     */
    public void setScore(int score) {
        if (mScore == score) {
            return;
        }
        mScore = score;
        // Clearing the transition first keeps removeAllViews and the addView calls below from
        // animating each child.
        setLayoutTransition(null);
        removeAllViews();
        for (int i = 0; i < Math.abs(mScore); ++i) {
            View view = createHeartView();
            // Forces each rebuilt icon to full opacity.
            view.setAlpha(1.f);
            addView(view);
        }
        if (getLayoutTransition() != mAnimatedTransition) {
            setLayoutTransition(mAnimatedTransition);
        }
    }
    
    public void setOnVoteAnimationListener(VoteAnimationListener listener) {
        mListener = listener;
    }

    private void addHeart() {
        View view = createHeartView();
        if (view != null) {
            addView(view);
        }
    }

    private void removeHeart() {
        // Runs after the score has moved one step toward zero, so abs(mScore) is the index of the
        // last child: with three icons and a new score of 2, index 2 is removed.
        View view = getChildAt(Math.abs(mScore));
        if (view != null) {
            removeView(view);
        }
    }

    private View createHeartView() {
        // Zero has neither a like nor a dislike icon; the callers here only reach this method with
        // a non-zero score.
        if (mScore == 0) {
            return null;
        }
        int layoutForScore = mScore > 0
            ? R.layout.myradio_like_small_icon
            : R.layout.myradio_dislike_small_icon;
        return inflate(getContext(), layoutForScore, null);
    }
    
    /**
     * Callback for the end of down-vote transition animations, installed with
     * setOnVoteAnimationListener.
     */
    public interface VoteAnimationListener {
        void onVoteDownAnimationEnd();
    }
}
