/*
 * Animates additions, removals and moves in the track list RecyclerView, each allowed only while
 * setCanAnimate is on; change animations are off. Each added holder's entrance comes from the
 * AnimationType it reports, and removals slide one width to the left. While animations are queued,
 * the class gathers the holders being added or moved, plus flags for a hero removal and an
 * upcoming-hero addition. runPendingAnimations uses them to delay the batch, then clears them.
 */
package com.global.core.tracks.views;

import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.global.core.ViewPropertyItemAnimator;
import com.global.core.tracks.adapters.TracklistAdapter;
import com.global.guacamole.types.Logger;

import java.util.HashSet;
import java.util.Set;

import java8.lang.Iterables;

class TracklistViewAnimator extends ViewPropertyItemAnimator {

    private static final Logger LOG = Logger.FACTORY.create(TracklistViewAnimator.class);

    /**
     * Holders queued for add and move animations in the current batch, kept so that their start
     * can be delayed. They are cleared together with the flags in clear().
     */
    private final Set<RecyclerView.ViewHolder> mAdding = new HashSet<>();
    private final Set<RecyclerView.ViewHolder> mMoving = new HashSet<>();

    private boolean mCanAnimate = false;
    private boolean mHasRemoveHeroAnimation = false;
    private boolean mHasUpcomingHeroAnimation = false;

    TracklistViewAnimator() {
        setSupportsChangeAnimations(false);
    }

    public void setCanAnimate(boolean canAnimate) {
        mCanAnimate = canAnimate;
    }

    @Override
    public boolean canAnimateRemove(RecyclerView.ViewHolder holder) {
        return mCanAnimate;
    }

    @Override
    public ViewPropertyAnimator animateRemoveView(RecyclerView.ViewHolder holder) {
        // Only records that a hero is leaving, so runPendingAnimations can hold back the rest of
        // the batch until the hero has slid out.
        if (getAnimationTypeFrom(holder) == AnimationType.HERO) {
            mHasRemoveHeroAnimation = true;
        }
        return holder.itemView
                .animate()
                .translationX(-holder.itemView.getWidth());
    }

    @Override
    public boolean canAnimateAdd(RecyclerView.ViewHolder holder) {
        return mCanAnimate;
    }

    @Override
    public ViewPropertyAnimator animateAddView(RecyclerView.ViewHolder holder) {
        mAdding.add(holder);

        switch (getAnimationTypeFrom(holder)) {
            case HERO:
                return animateAddHeroView(holder);
            case UPCOMING_ROW:
                return animateAddUpcomingRowView(holder);
            case UPCOMING_SQUARE:
                return animateAddUpcomingSquareView(holder);
            case SLIDE_FROM_RIGHT:
                return animateAddSlideFromRightView(holder);
            default:
                // Types without a case get the view's animator with no target values set, so
                // nothing visibly changes.
                return holder.itemView.animate();
        }
    }

    @Override
    public boolean canAnimateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return mCanAnimate;
    }

    @Override
    public ViewPropertyAnimator animateMoveView(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        mMoving.add(holder);
        // The current position includes any translation left by an interrupted animation. For
        // example, fromX 0, translationX 20 and toX 100 give currentX 20 and translationX -80.
        // That keeps the view drawn at 20 after layout places it at 100, and it then animates to
        // 0.
        int currentX = (int) (fromX + holder.itemView.getTranslationX());
        int currentY = (int) (fromY + holder.itemView.getTranslationY());
        holder.itemView.setTranslationX(-(toX - currentX));
        holder.itemView.setTranslationY(-(toY - currentY));
        return holder.itemView
                .animate()
                .translationX(0)
                .translationY(0);
    }

    @Override
    public boolean canAnimateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return false;
    }

    @Override
    public ViewPropertyAnimator animateChangeNewView(RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return null;
    }

    @Override
    public ViewPropertyAnimator animateChangeOldView(RecyclerView.ViewHolder oldHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return null;
    }

    @Override
    public void runPendingAnimations() {
        // Only when a hero leaves and an upcoming hero arrives in the same batch are the add and
        // move animations delayed by the remove duration, so the hero's slide-out plays first.
        if (mHasRemoveHeroAnimation && mHasUpcomingHeroAnimation) {
            Iterables.forEach(mAdding, holder -> holder.itemView.animate().setStartDelay(getRemoveDuration()));
            Iterables.forEach(mMoving, holder -> holder.itemView.animate().setStartDelay(getRemoveDuration()));
        }

        // Flags and sets are reset before the base class starts the animations. The start delays
        // are already set on each view's animator.
        clear();
        super.runPendingAnimations();
    }

    @Override
    public void onAnimationFinished(RecyclerView.ViewHolder holder) {
        super.onAnimationFinished(holder);
        if (!isRunning()) {
            clear();
        }
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder viewHolder) {
        getTrackListViewHolderFrom(viewHolder).onAddFinished();
    }

    @Override
    public void onMoveFinished(RecyclerView.ViewHolder viewHolder) {
        getTrackListViewHolderFrom(viewHolder).onMoveFinished();
    }

    @Override
    protected void resetViewAnimationState(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationX(0);
        holder.itemView.setTranslationY(0);
        holder.itemView.setAlpha(1);
        holder.itemView.setScaleX(1);
        holder.itemView.setScaleY(1);
    }

    private ViewPropertyAnimator animateAddHeroView(RecyclerView.ViewHolder holder) {
        TracklistAdapter.HeroViewHolder heroHolder = (TracklistAdapter.HeroViewHolder) holder;
        // A hero coming from the upcoming list grows from a smaller scale; any other hero slides
        // in from the right.
        if (heroHolder.isFromUpcoming()) {
            mHasUpcomingHeroAnimation = true;
            float heroAddStartingScale = heroHolder.getHeroAddStartingScale();
            // With the default centre pivot, these offsets put the scaled view's left edge on the
            // full view's left and its top on the full view's bottom. For scale 0.5, height 400
            // and width 1000: translationY = 400 × 1.5 × 0.5 = 300 and translationX = -1000 × 0.5
            // × 0.5 = -250.
            holder.itemView.setTranslationY(holder.itemView.getHeight() * (heroAddStartingScale + 1) * 0.5f);
            holder.itemView.setTranslationX(-holder.itemView.getWidth() * (1 - heroAddStartingScale) * 0.5f);
            holder.itemView.setScaleX(heroAddStartingScale);
            holder.itemView.setScaleY(heroAddStartingScale);
            heroHolder.setDetailsAlpha(0);
            return holder.itemView
                    .animate()
                    .translationY(0)
                    .translationX(0)
                    .scaleX(1)
                    .scaleY(1);
        } else {
            holder.itemView.setTranslationX(holder.itemView.getWidth());
            return holder.itemView
                    .animate()
                    .translationX(0);
        }
    }

    private ViewPropertyAnimator animateAddUpcomingRowView(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationX(holder.itemView.getWidth());
        holder.itemView.setAlpha(0);

        return holder.itemView.animate()
                .alpha(1)
                .translationX(0);
    }

    private ViewPropertyAnimator animateAddUpcomingSquareView(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationY(holder.itemView.getHeight());
        holder.itemView.setAlpha(0);

        return holder.itemView.animate()
                .alpha(1)
                .translationY(0);
    }

    private ViewPropertyAnimator animateAddSlideFromRightView(RecyclerView.ViewHolder holder) {
        // Clears any vertical offset on the view so it enters on a horizontal path.
        holder.itemView.setTranslationY(0);
        holder.itemView.setTranslationX(holder.itemView.getWidth());
        holder.itemView.setAlpha(0);

        return holder.itemView.animate()
                .alpha(1)
                .translationX(0);
    }

    private void clear() {
        mHasRemoveHeroAnimation = false;
        mHasUpcomingHeroAnimation = false;
        mAdding.clear();
        mMoving.clear();
    }

    private AnimationType getAnimationTypeFrom(RecyclerView.ViewHolder holder) {
        return getTrackListViewHolderFrom(holder).getAnimationType();
    }

    private TracklistAdapter.ViewHolder getTrackListViewHolderFrom(RecyclerView.ViewHolder holder) {
        // Every holder passing through this animator must be a TracklistAdapter.ViewHolder, and
        // any hero holder a HeroViewHolder; any other type fails the cast with a
        // ClassCastException.
        return (TracklistAdapter.ViewHolder) holder;
    }
}
