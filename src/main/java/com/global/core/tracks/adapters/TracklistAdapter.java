package com.global.core.tracks.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.core.tracks.views.AnimationType;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.models.Tracklist;

import java.util.ArrayList;
import java.util.List;

/**
 * A tracklist: the current track first as the hero, then the other tracks as rows.
 */
public class TracklistAdapter extends RecyclerView.Adapter<TracklistAdapter.ViewHolder> {
    private static final int TYPE_HERO = 0;
    private static final int TYPE_ROW = 1;
    private static final float HERO_ADD_STARTING_SCALE = 0.5f;

    private final List<ITrackInfo> mItems = new ArrayList<>();
    private boolean mHasHero;
    private boolean mHeroFromUpcoming;

    public void setTracklist(Tracklist tracklist) {
        ITrackInfo current = tracklist.getCurrentTrack();
        // The new hero comes from the rows when it was listed there before.
        mHeroFromUpcoming = current != null && mItems.subList(mHasHero ? 1 : 0, mItems.size()).contains(current);
        mItems.clear();
        mHasHero = current != null;
        if (mHasHero) {
            mItems.add(current);
        }
        mItems.addAll(tracklist.getTracks());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mHasHero && position == 0 ? TYPE_HERO : TYPE_ROW;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewType == TYPE_HERO ? new HeroViewHolder(view) : new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ITrackInfo track = mItems.get(position);
        holder.mTitle.setText(track.getTitle());
        holder.mArtist.setText(track.getArtist());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final TextView mArtist;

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

    public class HeroViewHolder extends ViewHolder {
        HeroViewHolder(LinearLayout view) {
            super(view);
        }

        public boolean isFromUpcoming() {
            return mHeroFromUpcoming;
        }

        public float getHeroAddStartingScale() {
            return HERO_ADD_STARTING_SCALE;
        }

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
