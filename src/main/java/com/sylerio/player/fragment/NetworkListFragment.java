/*
 * Lists the root services and reports the id of a tapped row to the host activity through
 * Callbacks. The adapter reads the fragment's mRootServices on every call and marks with a playing
 * icon the row whose id matches the network of the service named in the activity's intent. The
 * activated row is checked in the ListView, saved in onSaveInstanceState and restored in
 * onViewCreated, defaulting to the first row.
 */
package com.sylerio.player.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.sylerio.player.GRService;
import com.sylerio.player.GRServiceController;
import com.sylerio.player.GRUtil;
import com.sylerio.player.R;
import com.sylerio.player.data.DrawableBackgroundDownloader;

import java.util.List;

public class NetworkListFragment extends SherlockListFragment {
    private static final String STATE_ACTIVATED_POSITION = "activated_position";

    /**
     * Starts as the no-op instance so a click before onAttach or after onDetach does nothing
     * instead of failing.
     */
    private Callbacks mCallbacks = sServiceCallbacks;
    private int mActivatedPosition = ListView.INVALID_POSITION;
    private List<GRService> mRootServices;
    /**
     * Network id of the current service, read once in onCreate; rows whose id equals it show the
     * playing icon.
     */
    private int mCurrentlySelectedNetworkService = -1;

    public interface Callbacks {
        public void onItemSelected(int serviceId);
    }

    private static Callbacks sServiceCallbacks = new Callbacks() {
        @Override
        public void onItemSelected(int serviceId) {
        }
    };
    
    /**
     * Reads mRootServices directly, so the adapter's data follows the fragment's field.
     */
    private class NetworkListAdapter extends BaseAdapter {

        private Context mContext;
        
        public NetworkListAdapter(Context context) {
            mContext = context;
        }
        
        @Override
        public int getCount() {
            return mRootServices.size();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes ListView ask isEnabled for each row instead of assuming all
            // are enabled.
            return false;
        }
        
        @Override
        public Object getItem(int position) {
            return mRootServices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row id is the service id, so the id passed to onListItemClick is the same as the one
            // sent to the callback.
            return mRootServices.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated only when no recycled view is given; the holder keeps its
            // subviews so reuse skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.network_list_item, parent, false);

                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.txt_service_name);
                holder.icon = (ImageView) convertView.findViewById(R.id.img_title_icon);
                holder.playingIcon = (ImageView) convertView.findViewById(R.id.img_playing_icon);
                holder.moreChevron = (ImageView) convertView.findViewById(R.id.img_more_chevron);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GRService service = (GRService) getItem(position);

            holder.text.setText(service.getName());
            // Called on every bind, including recycled rows, so the image view gets the icon of
            // the row's current service.
            DrawableBackgroundDownloader.loadDrawableIntoImageView(service.getIconUrl(), holder.icon, null);
            // Only network services show the chevron.
            if(service.isNetworkService() == true) {
                holder.moreChevron.setVisibility(View.VISIBLE);
            } else {
                holder.moreChevron.setVisibility(View.GONE);
            }
            // If the current service's network id is 7, only the row whose service id is 7 shows
            // the playing icon.
            if(service.getId() == mCurrentlySelectedNetworkService) {
                holder.playingIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playingIcon.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
    static class ViewHolder {
        TextView text;
        ImageView icon;
        ImageView playingIcon;
        ImageView moreChevron;
    }
    
    public NetworkListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setListAdapter(new NetworkListAdapter(getActivity()));
        mRootServices = GRServiceController.getRootServices();
        // Looks up the service from the activity's intent under "currentServiceId" and keeps only
        // the id of its network.
        mCurrentlySelectedNetworkService = ServiceListDialogFragment.getService(getActivity().getIntent(), "currentServiceId").getNetwork().getId();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restore the previously serialized activated item position.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            // Restores the row saved by onSaveInstanceState; without a saved state the first row
            // is activated.
            setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
        } else {
            setActivatedPosition(0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities containing this fragment must implement its callbacks.
        GRUtil.assertState(activity instanceof Callbacks, "Activity must implement fragment's callbacks.");

        mCallbacks = (Callbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallbacks = sServiceCallbacks;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        setActivatedPosition(position);

        // Uses the list's service at that position, the same id getItemId returned for the row.
        mCallbacks.onItemSelected(mRootServices.get(position).getId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An invalid position is not saved, so a restore falls back to row 0.
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
    }

    public void setActivateOnItemClick(boolean activateOnItemClick) {
        // With CHOICE_MODE_NONE the ListView ignores setItemChecked, so setActivatedPosition has
        // no visible effect until single choice is enabled.
        getListView().setChoiceMode(
                activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
                        : ListView.CHOICE_MODE_NONE);
    }

    public void setActivatedPosition(int position) {
        // INVALID_POSITION unchecks the previously activated row; any other position checks the
        // new row.
        if (position == ListView.INVALID_POSITION) {
            getListView().setItemChecked(mActivatedPosition, false);
        } else {
            getListView().setItemChecked(position, true);
        }

        mActivatedPosition = position;
    }
}
