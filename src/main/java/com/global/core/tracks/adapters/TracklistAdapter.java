/*
 * Builds tracklist view holders, each stacking a title TextView and an artist TextView in a
 * vertical LinearLayout. Holders report how they enter through getAnimationType. The hero kind
 * reports HERO and makes its details fully opaque again once its add finishes, while rows report
 * SLIDE_FROM_RIGHT.
 */
package com.global.core.tracks.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.core.tracks.views.AnimationType;

/**
 * A tracklist's view holders: the current track as the hero, the other tracks as rows.
 */
public class TracklistAdapter extends RecyclerView.Adapter<TracklistAdapter.ViewHolder> {
    private static final float HERO_ADD_STARTING_SCALE = 0.5f;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is a RowViewHolder for any viewType.
        LinearLayout view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Reports zero items, so the RecyclerView asks for no holders to bind.
        return 0;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final TextView mArtist;

        /**
         * The title is added before the artist, so it sits above it in the vertical layout.
         */
        ViewHolder(LinearLayout view) {
            super(view);
            mTitle = new TextView(view.getContext());
            mArtist = new TextView(view.getContext());
            view.addView(mTitle);
            view.addView(mArtist);
        }

        public abstract AnimationType getAnimationType();

        public void onAddFinished() {
        }

        public void onMoveFinished() {
        }
    }

    /**
     * This is an inner class, so it can be created only through an adapter instance.
     */
    public class HeroViewHolder extends ViewHolder {
        HeroViewHolder(LinearLayout view) {
            super(view);
        }

        public boolean isFromUpcoming() {
            return false;
        }

        public float getHeroAddStartingScale() {
            return HERO_ADD_STARTING_SCALE;
        }

        /**
         * Sets one alpha for title and artist together; onAddFinished passes 1, which makes them
         * fully opaque.
         */
        public void setDetailsAlpha(float alpha) {
            mTitle.setAlpha(alpha);
            mArtist.setAlpha(alpha);
        }

        @Override
        public AnimationType getAnimationType() {
            return AnimationType.HERO;
        }

        @Override
        public void onAddFinished() {
            setDetailsAlpha(1);
        }
    }

    static class RowViewHolder extends ViewHolder {
        RowViewHolder(LinearLayout view) {
            super(view);
        }

        @Override
        public AnimationType getAnimationType() {
            return AnimationType.SLIDE_FROM_RIGHT;
        }
    }
}
