/*
 * Base for web fragments that may only attach to MainActivity and that talk to their page through
 * a PeroBridge built with the activity as its callbacks. After a page loads, a subclass calls one
 * of the inject methods: the proxy script is read from assets and run as a "javascript:" URL, and
 * only if that succeeds is Pero.ready called, with or without the device-info JSON.
 */
package com.sylerio.player.fragment;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.sylerio.player.PeroBridge;
import com.sylerio.player.R;
import com.sylerio.guacamole.main.views.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public abstract class PeroEnabledWebFragment extends SherlockFragment {

	public static final String TAG = "PeroEnabledWebFragment";
	
	public PeroEnabledWebFragment () {
		
	}

	@Override
	public void onAttach(Activity activity) {
		// Throws before super.onAttach, so the fragment never attaches to any other activity.
		if(activity instanceof MainActivity == false) {
			throw new RuntimeException("Inproper use of PeroEnabledWebFragment not attached to MainActivity");
		}
		super.onAttach(activity);
	}

	protected PeroBridge createPeroBridge() {
		// The activity must also implement PeroBridge.Callbacks, or the cast throws
		// ClassCastException.
		return new PeroBridge(getActivity(), (PeroBridge.Callbacks) getActivity());
	}
	
	protected void injectPeroBridgeProxy(WebView view) {

		if(injectPero(view) == true) {
			String js = create_pero_initializer(true);
			Log.d(TAG, js);
			view.loadUrl(js);
		}
	}

	protected void injectPeroBridgeProxyWithoutDeviceCapabilities(WebView view) {

		if(injectPero(view) == true) {
			String js = create_pero_initializer(false);
			Log.d(TAG, js);
			view.loadUrl(js);
		}
	}

	private String create_pero_initializer(boolean includeDeviceCaps) {

		// With false this yields "javascript:Pero.ready();"; with true the device-info JSON
		// resource is passed as the argument.
		return "javascript:Pero.ready(" + ((includeDeviceCaps == true) ? getString(R.string.pero_deviceInfo_JSON) : "") + ");";
	}

	private boolean injectPero(WebView view) {

		Log.d(TAG, "JS: Inject Bridge Proxy");
		try {
			InputStream ins = getActivity().getAssets().open(getString(R.string.pero_proxy_name));
			int size = ins.available();
			byte[] buffer = new byte[size];
			ins.read(buffer);
			ins.close();
			// The asset bytes are decoded with the platform default charset.
			view.loadUrl("javascript:" + new String(buffer));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch(NullPointerException nullPointer) {
			Log.e(TAG, "Unable to inject Pero into WebView. WebView does not exist or has been destroyed");
		}
		// Returning false makes both inject methods skip Pero.ready.
		return false;
	}
}
