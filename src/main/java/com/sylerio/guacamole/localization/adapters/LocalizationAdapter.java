/*
 * Shows stations in a RecyclerView with a header row at position 0 and one row per station below
 * it, each row with a name and a checked state. set puts a null placeholder at index 0, so every
 * station sits one position lower and the checks below skip position 0. The adapter holds the
 * current station id, and row clicks go to the listener given to the constructor.
 */
package com.sylerio.guacamole.localization.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.guacamole.data.services.LocalizedStationDTO;
import com.global.layout.views.RecyclerListAdapter;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.types.OnItemClickListener;

import java.util.List;

public class LocalizationAdapter extends RecyclerListAdapter<LocalizationAdapter.DummyViewHolder, LocalizedStationDTO> {

    /**
     * Id of the current station, -1 until setCurrentLocalization is first called.
     */
    private int id = -1;

    private final OnItemClickListener<LocalizedStationDTO> mOnItemClickListener;

    public LocalizationAdapter(final OnItemClickListener<LocalizedStationDTO> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public DummyViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // The view type equals the position (see getItemViewType), so only position 0 gets the
        // header layout and all other positions get a station row.
        if (i == 0) {
            return new DummyViewHolder(getView(viewGroup, R.layout.localization_row_first));
        } else {
            return new ViewHolder(getView(viewGroup, R.layout.localization_row));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final DummyViewHolder viewHolder, final int position) {
        final LocalizedStationDTO dto = get(position);
        // Position 0 holds null, so the position check must come first; it keeps getId from being
        // called on the header.
        viewHolder.bind(dto, mOnItemClickListener, position > 0 && dto.getId() == id);
    }

    @Override
    public void set(@NonNull final List<? extends LocalizedStationDTO> items) {
        // Changes the caller's list in place, so the list passed in must allow additions.
        items.add(0, null);
        super.set(items);
    }

    public void setCurrentLocalization(int id) {
        final int oldId = this.id;
        this.id = id;
        // Redraws the rows of both ids. Switching from 3 to 5 unchecks the row with id 3 and
        // checks the row with id 5.
        notifyItemWithIdChanged(oldId);
        notifyItemWithIdChanged(this.id);
    }

    private void notifyItemWithIdChanged(final int id) {
        // Starts at 1 to skip the null header, and updates every row whose id matches, not just
        // the first.
        for (int i=1;i<getItemCount();i++) {
            if (get(i).getId() == id) {
                notifyItemChanged(i);
            }
        }
    }

    private View getView(final ViewGroup viewGroup, final int layoutId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * Holder for the header row; bind does nothing, so the header keeps its inflated layout.
     */
    static class DummyViewHolder extends RecyclerView.ViewHolder {

        DummyViewHolder(final View itemView) {
            super(itemView);
        }

        void bind(final LocalizedStationDTO localizedStationDTO, final OnItemClickListener<LocalizedStationDTO> onItemClickListener, boolean isCurrent) {
            // nothing here to bind
        }
    }

    static class ViewHolder extends DummyViewHolder {

        @BindView(R.id.name) TextView nameView;
        @BindView(R.id.state) CompoundButton stateView;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(final LocalizedStationDTO localizedStationDTO, final OnItemClickListener<LocalizedStationDTO> onItemClickListener, boolean isCurrent) {
            // The click listener is reset on each bind, so a reused row reports the station it
            // currently shows.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(localizedStationDTO));
            nameView.setText(localizedStationDTO.getDisplayName());
            stateView.setChecked(isCurrent);
        }
    }
}
