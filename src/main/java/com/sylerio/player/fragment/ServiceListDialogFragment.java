package com.sylerio.player.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.sylerio.player.GRService;
import com.sylerio.player.GRUtil;
import com.sylerio.player.R;
import com.sylerio.player.data.DrawableBackgroundDownloader;
import com.sylerio.player.data.NearestStationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the descendants of one parent service as a flat list. Each playable network with no
 * children gets a header row inserted before its own row.
 */
public class ServiceListDialogFragment
        extends SherlockDialogFragment
        implements AdapterView.OnItemClickListener {

    private static final String TAG = "ServiceListDialogFragment";
    public static final String ARGUMENT_BUNDLE = "ServiceListDialogFragmentBundle";
    // key for bundle
    public static final String ARGUMENT_KEY_parentServiceId = "parentServiceId";
    public static final String ARGUMENT_KEY_currentServiceId = "currentServiceId";
    public static final String ARGUMENT_KEY_services = "services";
    /**
     * Order matters: an index into this array is the view type from getItemViewType, and getView
     * inflates SERVICE_LAYOUTS[type]. Adding an entry also needs getViewTypeCount changed.
     */
    private Integer[] SERVICE_LAYOUTS = {
        R.layout.service_list_item,
        R.layout.service_list_item_header,
        R.layout.service_list_item_hide_header
    };
    /** Collection that stores child services of the parent service passed to this fragment. */
    private List<GRService> mChildServices;
    /** The parent service being displayed by this fragment (The child services are displayed in the list). */
    private GRService mParentService;
    /** The id of the currently playing service. */
    int mCurrentlySelectedService;
    /** whether or not to show network headers */
    private boolean mShowHeaders;
    /** The listview that displays children services. */
    private ListView listView;
    /**
     * ServiceListDialogFragment must be attached to an activity which implements
     * this interface.
     * 
     */
    public static interface Callbacks {
        void onServiceSelected(SherlockDialogFragment fragment, int serviceId);
    }

    /** A no-op implementation of {@link Callbacks}. */
    private static Callbacks sServiceCallbacks = new Callbacks() {
        @Override
        public void onServiceSelected(SherlockDialogFragment fragment, int serviceId) {
        }
    };

    /**
     * The fragment's current callback object, implemented by the parent activity
     * passed in by @code onAttach Fragment lifecycle method. By default, it is stubbed out to the
     * no-op {@link #sServiceCallbacks} and is reassigned to the parent activity's callback in
     * {@link #onAttach} and finally set back to {@link #sServiceCallbacks} in {@link #onDetach}.
     */
    private Callbacks mCallbacks = sServiceCallbacks;

    public ServiceListDialogFragment() {
        // init defaults
        mChildServices = new ArrayList<GRService>();
        // -1 marks no row as playing until onCreate reads the current service argument.
        mCurrentlySelectedService = -1;
        mShowHeaders = true;
    }

    /**
     * The "title" key is read back in onCreateView; the other three keys are read in onCreate.
     */
    public static Bundle newInstanceArguments(int titleResourceId, int parentServiceId,
            int currentServiceId, SparseArray<GRService> services) {

        Bundle arguments = new Bundle();
        arguments.putInt("title", titleResourceId);
        arguments.putInt(ARGUMENT_KEY_parentServiceId, parentServiceId);
        arguments.putInt(ARGUMENT_KEY_currentServiceId, currentServiceId);
        arguments.putSparseParcelableArray(ARGUMENT_KEY_services, services);
        return arguments;
    }
    
    public static ServiceListDialogFragment newInstance(int titleResourceId, int parentServiceId,
            int currentServiceId, SparseArray<GRService> services) {

        return ServiceListDialogFragment.newInstance(
                newInstanceArguments(titleResourceId, parentServiceId, currentServiceId, services));
    }
    
    /**
     * This method interfaces with the bundle provided to the fragment through the creation method.
     * 
     * @param arguments
     * @return
     */
    public static ServiceListDialogFragment newInstance(Bundle arguments) {
        ServiceListDialogFragment fragment = new ServiceListDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    
    /**
     * Passes title 0, so no title resource is given; results come back with request code 258.
     */
    public static void startActivity(Activity a, Class activityClass, SparseArray<GRService> services, 
            Integer parentServiceId, Integer currentlyPlayingServiceId) {
        
        Intent intent = new Intent(a, activityClass);                                                
        intent.putExtra(ServiceListDialogFragment.ARGUMENT_BUNDLE,
                newInstanceArguments(0, parentServiceId, 
                        currentlyPlayingServiceId, services));
        a.startActivityForResult(intent, 258);
    }
    
    public static SparseArray<GRService> getServices(Intent intent) {
        return getServices(intent.getBundleExtra(ARGUMENT_BUNDLE));
    }
    
    /**
     * Parent links are rebuilt after unparcelling, so getChildren and getNetwork work on the
     * returned services.
     */
    public static SparseArray<GRService> getServices(Bundle bundle) {
        SparseArray<GRService> services = bundle
                .getSparseParcelableArray(ARGUMENT_KEY_services);
        
        // Read in the services and give their parents references to them
        // (Parcelable don't keep references, so children must be reassigned to their parents
        GRService.connectParentServices(services);
        
        return services;
    }
    
    public static GRService getService(Intent intent, String argument_key) {
        return getService(intent.getBundleExtra(ARGUMENT_BUNDLE), argument_key);
    }
    
    public static GRService getService(Bundle bundle, String argument_key) {
        // Looks up the id stored under argument_key. If that id is not in the array, get returns
        // null and sortChildren throws.
        GRService service = getServices(bundle).get(bundle.getInt(argument_key));
        service.sortChildren();
        return service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.d(TAG, "onCreate");

        // Ensure bundle has parentServiceId
        if (getArguments().containsKey(ARGUMENT_KEY_parentServiceId)) {
            mParentService = ServiceListDialogFragment.getService(getArguments(),
                    ARGUMENT_KEY_parentServiceId);
        }
        // Build the list of child services, insert headers
        // where necessary
        int networks = 0;
        if (mParentService != null) {
            List<GRService> networkList = mParentService.getChildren();
            if (networkList.size() > 0) {
                // A childless playable network is added twice: first as a header copy (same id,
                // fqsn, name and sort index), then as its own row.
                for (GRService network : networkList) {
                    
                    if (network.isPlayableService()
                            && (network.getChildren().size() == 0)) {
                        // a playable network will not have any children
                        GRService headerService = new GRService(network.getId(),
                                network.getFqsn());
                        headerService.setName(network.getName());
                        headerService.setSortIndex(network.getSortIndex());
                        mChildServices.add(headerService);
                        networks++;
                    }
                    // Add children to list
                    mChildServices.add(network);
                    // Pre-order: every network is followed directly by all of its descendants,
                    // which fixes the list positions.
                    initChildServices(network);
                }
            }
        }
        // If every network is childless and playable, the list is only header/row pairs, so size
        // is twice the count. Example: 2 such networks give 4 rows, 4 / 2 = 2, and headers are
        // hidden.
        if ((networks * 2) != mChildServices.size()) {
            // show headers when more than 1 network ~ i.e. greater than 1 header
            mShowHeaders = true;
        } else if ((networks * 2) == mChildServices.size()) {
            // every entry is a playable network with its own header, so the
            // headers are not needed
            mShowHeaders = false;
        }
        // Bundle.getInt returns 0 when the key is absent, which replaces the -1 default.
        mCurrentlySelectedService = getArguments().getInt(ARGUMENT_KEY_currentServiceId);
    }

    /**
     * The system calls this only when creating the layout in a dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int titleResourceId;
        
        // getDialog() is null when the fragment is embedded rather than shown as a dialog, so the
        // title is only set in dialog mode.
        if (getDialog() != null) {
            titleResourceId = getArguments().getInt("title");
            getDialog().setTitle(titleResourceId);
        }
        
        // pass false to not attach to parent immediately ~ can cause runtime exceptions
        View root = inflater.inflate(R.layout.dialog_fragment_service_list, container, false);
        
        listView = (ListView) root.findViewById(R.id.dialog_service_listview);
        listView.setOnItemClickListener(this);
        // create list adapter
        listView.setAdapter(new ServiceListAdapter(getActivity()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Needs mParentService from onCreate; without a parent service argument this dereference
        // throws.
        final GRService network = mParentService.getNetwork();
        if (network.getGeolocateNetwork()) {
            // If we can geo-locate, we need to set up the geo-locating
            final NearestStationManager nsm = new NearestStationManager(getActivity().getApplicationContext());
            GRService selectedService = nsm.getNearestServiceToLocation(network);
            if (selectedService != null) {
                // a station could be determined from the stored location
                highlightStation(selectedService);
            } else {
                // Get a single update of the location, save it,
                // then highlight the nearest station
                nsm.geoLocateUser(new LocationListener() {
        
                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) { }
        
                    @Override
                    public void onProviderEnabled(String provider) { }
        
                    @Override
                    public void onProviderDisabled(String provider) { }
        
                    @Override
                    public void onLocationChanged(Location location) {
                        nsm.saveLocation(location);
                        GRService selectedService = nsm.getNearestServiceToLocation(network);
                        highlightStation(selectedService);
                    }
                });
            }
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities containing this fragment must implement the callbacks
        // (interface)
        GRUtil.assertState(activity instanceof Callbacks,
                "Activity must implement fragment's callbacks.");

        // The cast is reached only after assertState has checked the interface.
        mCallbacks = (Callbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        
        // Reset the active callbacks interface to the dummy implementation
        mCallbacks = sServiceCallbacks;
    }

    @Override
    public void onDestroyView() {
        // Cleared so a late location callback skips highlightStation's view work.
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map one to one onto mChildServices, and only playable rows are clickable.
        GRService service = mChildServices.get(position);
        mCallbacks.onServiceSelected(this, service.getId());
    }
    
    public void highlightStation(GRService service) {
        if (listView != null) {
            ((ServiceListAdapter) listView.getAdapter()).setHighlightedService(service);
            ((ServiceListAdapter) listView.getAdapter()).notifyDataSetChanged();
            // indexOf uses equals and gives -1 when the service is not in the list.
            listView.smoothScrollToPosition(mChildServices.indexOf(service));
        }
    }
    
    /**
     * Recurses once per tree level, appending children depth-first.
     */
    private void initChildServices(GRService parent) {
        List<GRService> children = parent.getChildren();
        if (children.size() > 0) {
            for (GRService child : children) {
                mChildServices.add(child);
                initChildServices(child);
            }
        }
    }
    
    private class ServiceListAdapter extends BaseAdapter {

        private Context mContext;
        private GRService highlightedService;
        /**
         * Opaque light grey background for the nearest station row.
         */
        private int highlightColor = Color.argb(255, 231, 231, 231);

        public ServiceListAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public int getCount() {
            return mChildServices.size();
        }

        public void setHighlightedService(GRService service) {
            this.highlightedService = service;
        }
        
        public GRService getHighlightedService() {
            return this.highlightedService;
        }
        
        /** Must return false, because some items are located to be unclickable */
        @Override
        public boolean areAllItemsEnabled() {
            // Non-playable rows, such as headers, report disabled so they ignore clicks and
            // selection.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            GRService service = (GRService) getItem(position);
            return service.isPlayableService();
        }

        @Override
        public Object getItem(int position) {
            return mChildServices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mChildServices.get(position).getId();
        }

        /**
         * Need to override this so that header view can be reused by list
         */
        @Override
        public int getViewTypeCount() {
            // Must equal SERVICE_LAYOUTS.length, because the list keeps one recycle pool per type.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Gives 0 for playable rows, 1 for shown headers and 2 for hidden headers.
            List<Integer> resources = Arrays.asList(SERVICE_LAYOUTS);
            return isEnabled(position) ? resources.indexOf(R.layout.service_list_item) :
            // determines header option
                    (mShowHeaders ? resources.indexOf(R.layout.service_list_item_header)
                            : resources.indexOf(R.layout.service_list_item_hide_header));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GRService service = (GRService) getItem(position);
            ImageView iv, playingIcon, geolocateIcon;

            // Recycled views arrive only for the same view type, so their layout already matches
            // this row.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(SERVICE_LAYOUTS[getItemViewType(position)], parent, false);
            }

            // Header rows contain only the name text; icons exist only in the playable layout.
            if (isEnabled(position)) {

                // load the service icon
                iv = (ImageView) convertView.findViewById(R.id.img_title_icon);
                DrawableBackgroundDownloader.loadDrawableIntoImageView(
                        service.getIconUrl(), iv, null);

                // show playing icon only for the currently selected service
                playingIcon = (ImageView) convertView.findViewById(R.id.img_playing_icon);
                playingIcon.setVisibility((service.getId() == mCurrentlySelectedService ?
                        View.VISIBLE : View.GONE));

                // highlight the nearest station and show its geolocation icon
                geolocateIcon = (ImageView) convertView.findViewById(R.id.img_geolocation);
                // Both branches set background and icon, because a recycled row keeps the state of
                // its previous item.
                if (service.equals(highlightedService)) {
                    convertView.setBackgroundColor(highlightColor);
                    geolocateIcon.setVisibility(View.VISIBLE);
                } else {
                    convertView.setBackgroundColor(convertView.getDrawingCacheBackgroundColor());
                    geolocateIcon.setVisibility(View.GONE);
                }
            }

            TextView tv = (TextView) convertView.findViewById(R.id.txt_service_name);
            tv.setText(service.getName());

            return convertView;
        }
    }
}
