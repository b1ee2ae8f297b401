/*
 * RecyclerView item animator that leaves the kind of animation to subclasses and does the
 * bookkeeping itself. The animate methods ask a can* hook, have the subclass configure the view's
 * ViewPropertyAnimator, and queue the holder in a pending list. runPendingAnimations starts all
 * queued holders and moves them to the ongoing list. onAnimationFinished removes them from that
 * list again. endAnimation and endAnimations cancel queued or running work, restore the view
 * through resetViewAnimationState and still report every finish RecyclerView expects.
 */
package com.global.core;

import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.global.guacamole.types.Logger;

import java.util.ArrayList;
import java.util.List;

import java8.lang.Iterables;

public abstract class ViewPropertyItemAnimator extends SimpleItemAnimator {
    private static final Logger LOG = Logger.FACTORY.create(ViewPropertyItemAnimator.class);
    /**
     * Each pending list holds holders whose animator has been configured but not started, one list
     * per kind of operation.
     */
    private final List<ViewHolder> mPendingAddAnimations = new ArrayList<>();
    private final List<ViewHolder> mPendingRemoveAnimations = new ArrayList<>();
    private final List<ViewHolder> mPendingMoveAnimations = new ArrayList<>();
    private final List<ViewHolder> mPendingChangeOldAnimations = new ArrayList<>();
    private final List<ViewHolder> mPendingChangeNewAnimations = new ArrayList<>();
    /**
     * Holders that have been started and not yet finished; isRunning looks only at this list.
     */
    private final List<ViewHolder> mOngoingAnimations = new ArrayList<>();

    @Override public boolean animateRemove(final ViewHolder holder) {
        LOG.v("Remove " + holder);
        // When an operation is refused, its finish is reported right away and false is returned,
        // so RecyclerView does not wait for a runPendingAnimations pass for that holder.
        if (!canAnimateRemove(holder)) {
            dispatchRemoveFinished(holder);
            return false;
        }
        // Clears any earlier pending or running animation on the same holder first, so old
        // animator settings don't mix with the new ones. This call can also dispatch
        // animations-finished if nothing is running.
        endAnimation(holder);
        // The start and end actions report start and finish for this remove. Through the
        // RecyclerView base classes the finish report reaches onAnimationFinished.
        animateRemoveView(holder).setDuration(getRemoveDuration()).withStartAction(() -> dispatchRemoveStarting(holder)).withEndAction(() -> dispatchRemoveFinished(holder));
        mPendingRemoveAnimations.add(holder);
        return true;
    }

    @Override public boolean animateAdd(final ViewHolder holder) {
        LOG.v("Add " + holder);
        if (!canAnimateAdd(holder)) {
            dispatchAddFinished(holder);
            return false;
        }
        endAnimation(holder);
        animateAddView(holder).setDuration(getAddDuration()).withStartAction(() -> dispatchAddStarting(holder)).withEndAction(() -> dispatchAddFinished(holder));
        mPendingAddAnimations.add(holder);
        return true;
    }

    @Override public boolean animateMove(final ViewHolder holder, final int fromX, final int fromY, final int toX, final int toY) {
        LOG.v("Move " + holder + " " + fromX + " " + fromY + " " + toX + " " + toY);
        if (!canAnimateMove(holder, fromX, fromY, toX, toY)) {
            dispatchMoveFinished(holder);
            return false;
        }
        endAnimation(holder);
        animateMoveView(holder, fromX, fromY, toX, toY).setDuration(getMoveDuration()).withStartAction(() -> dispatchMoveStarting(holder)).withEndAction(() -> dispatchMoveFinished(holder));
        mPendingMoveAnimations.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(final ViewHolder oldHolder, final ViewHolder newHolder, final int fromLeft, final int fromTop, final int toLeft, final int toTop) {
        LOG.v("Change " + oldHolder + " " + newHolder);
        // The same holder on both sides means the item changed in place, so only the new side is
        // reported finished and nothing is animated.
        if (oldHolder == newHolder) {
            dispatchChangeFinished(newHolder, true);
            return false;
        } else if (!canAnimateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)) {
            dispatchChangeFinished(oldHolder, false);
            dispatchChangeFinished(newHolder, true);
            return false;
        }
        endAnimation(oldHolder);
        endAnimation(newHolder);
        // The old holder's callbacks pass true as the oldItem flag and the new holder's pass
        // false, so RecyclerView can tell the two views apart.
        animateChangeOldView(oldHolder, fromLeft, fromTop, toLeft, toTop).setDuration(getChangeDuration()).withStartAction(() -> dispatchChangeStarting(oldHolder, true)).withEndAction(() -> dispatchChangeFinished(oldHolder, true));
        animateChangeNewView(newHolder, fromLeft, fromTop, toLeft, toTop).setDuration(getChangeDuration()).withStartAction(() -> dispatchChangeStarting(newHolder, false)).withEndAction(() -> dispatchChangeFinished(newHolder, false));
        mPendingChangeOldAnimations.add(oldHolder);
        mPendingChangeNewAnimations.add(newHolder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Starts the queued holders in this order: old change views, new change views, moves,
        // removes, adds. Each list is cleared right after it is started, so a holder is started at
        // most once per pass.
        Iterables.forEach(mPendingChangeOldAnimations, o -> this.startAnimating(o));
        mPendingChangeOldAnimations.clear();
        Iterables.forEach(mPendingChangeNewAnimations, o -> this.startAnimating(o));
        mPendingChangeNewAnimations.clear();
        Iterables.forEach(mPendingMoveAnimations, o -> this.startAnimating(o));
        mPendingMoveAnimations.clear();
        Iterables.forEach(mPendingRemoveAnimations, o -> this.startAnimating(o));
        mPendingRemoveAnimations.clear();
        Iterables.forEach(mPendingAddAnimations, o -> this.startAnimating(o));
        mPendingAddAnimations.clear();
    }

    @Override
    public void endAnimation(final ViewHolder holder) {
        // A holder may sit in several lists; each match is removed and cancelled, so every queued
        // operation still gets its finish callback.
        if (mPendingChangeOldAnimations.remove(holder)) {
            cancelPendingChangeOldAnimation(holder);
        }
        if (mPendingChangeNewAnimations.remove(holder)) {
            cancelPendingChangeNewAnimation(holder);
        }
        if (mPendingMoveAnimations.remove(holder)) {
            cancelPendingMoveAnimation(holder);
        }
        if (mPendingRemoveAnimations.remove(holder)) {
            cancelPendingRemoveAnimation(holder);
        }
        if (mPendingAddAnimations.remove(holder)) {
            cancelPendingAddAnimation(holder);
        }
        if (mOngoingAnimations.remove(holder)) {
            cancelOngoingAnimation(holder);
        }
        // Reports that everything is finished once no ongoing animation is left, even when this
        // holder had nothing queued.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Cancels all pending work in the same order runPendingAnimations uses, then the running
        // animations, and then reports that everything is finished without checking first.
        Iterables.forEach(mPendingChangeOldAnimations, o -> this.cancelPendingChangeOldAnimation(o));
        mPendingChangeOldAnimations.clear();
        Iterables.forEach(mPendingChangeNewAnimations, o -> this.cancelPendingChangeNewAnimation(o));
        mPendingChangeNewAnimations.clear();
        Iterables.forEach(mPendingMoveAnimations, o -> this.cancelPendingMoveAnimation(o));
        mPendingMoveAnimations.clear();
        Iterables.forEach(mPendingRemoveAnimations, o -> this.cancelPendingRemoveAnimation(o));
        mPendingRemoveAnimations.clear();
        Iterables.forEach(mPendingAddAnimations, o -> this.cancelPendingAddAnimation(o));
        mPendingAddAnimations.clear();
        cancelAllOngoingAnimations();
        dispatchAnimationsFinished();
    }

    @Override public boolean isRunning() {
        return !mOngoingAnimations.isEmpty();
    }

    @Override
    public void onAnimationFinished(final ViewHolder holder) {
        LOG.v("Animations finished " + holder);
        // Called for each finished holder; the last one to leave the ongoing list triggers the
        // animations-finished dispatch.
        mOngoingAnimations.remove(holder);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    public abstract boolean canAnimateRemove(final ViewHolder holder);

    public abstract boolean canAnimateAdd(final ViewHolder holder);

    public abstract boolean canAnimateMove(final ViewHolder holder, final int fromX, final int fromY, final int toX, final int toY);

    public abstract boolean canAnimateChange(final RecyclerView.ViewHolder oldHolder, final RecyclerView.ViewHolder newHolder, final int fromLeft, final int fromTop, final int toLeft, final int toTop);

    public abstract ViewPropertyAnimator animateRemoveView(final ViewHolder holder);

    public abstract ViewPropertyAnimator animateAddView(final ViewHolder holder);

    public abstract ViewPropertyAnimator animateMoveView(final ViewHolder holder, final int fromX, final int fromY, final int toX, final int toY);

    public abstract ViewPropertyAnimator animateChangeOldView(final RecyclerView.ViewHolder holder, final int fromLeft, final int fromTop, final int toLeft, final int toTop);

    public abstract ViewPropertyAnimator animateChangeNewView(final RecyclerView.ViewHolder holder, final int fromLeft, final int fromTop, final int toLeft, final int toTop);

    /**
     * Called after every cancellation so the view does not keep partly animated property values
     * when it is reused.
     */
    protected abstract void resetViewAnimationState(final RecyclerView.ViewHolder holder);

    private void startAnimating(final ViewHolder holder) {
        LOG.v("Animating " + holder);
        // Starts the view's own ViewPropertyAnimator, so the animate*View hooks only take effect
        // if they configured holder.itemView.animate().
        holder.itemView.animate().start();
        mOngoingAnimations.add(holder);
    }

    private void cancelPendingChangeOldAnimation(final ViewHolder holder) {
        LOG.v("Canceled pending change " + holder);
        holder.itemView.animate().cancel();
        resetViewAnimationState(holder);
        dispatchChangeFinished(holder, true);
    }

    private void cancelPendingChangeNewAnimation(final ViewHolder holder) {
        LOG.v("Canceled pending change " + holder);
        holder.itemView.animate().cancel();
        resetViewAnimationState(holder);
        dispatchChangeFinished(holder, false);
    }

    private void cancelPendingMoveAnimation(final ViewHolder holder) {
        LOG.v("Canceled pending move " + holder);
        holder.itemView.animate().cancel();
        resetViewAnimationState(holder);
        dispatchMoveFinished(holder);
    }

    private void cancelPendingRemoveAnimation(final ViewHolder holder) {
        LOG.v("Canceled pending remove " + holder);
        holder.itemView.animate().cancel();
        resetViewAnimationState(holder);
        dispatchRemoveFinished(holder);
    }

    private void cancelPendingAddAnimation(final ViewHolder holder) {
        LOG.v("Canceled pending add " + holder);
        holder.itemView.animate().cancel();
        resetViewAnimationState(holder);
        dispatchAddFinished(holder);
    }

    private void cancelOngoingAnimation(final ViewHolder holder) {
        holder.itemView.animate().cancel();
        LOG.v("Canceled running " + holder);
        resetViewAnimationState(holder);
        // Uses the general finish dispatch because the ongoing list does not record which kind of
        // operation was running.
        dispatchAnimationFinished(holder);
    }

    private void cancelAllOngoingAnimations() {
        // Walking from the end keeps the remaining indices valid if dispatching removes the holder
        // from the list through onAnimationFinished; the clear afterwards empties whatever is
        // left.
        for (int i = mOngoingAnimations.size() - 1; i >= 0; --i) {
            cancelOngoingAnimation(mOngoingAnimations.get(i));
        }
        mOngoingAnimations.clear();
    }
}
