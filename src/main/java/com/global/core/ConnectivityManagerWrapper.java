/*
 * Gives connectivity answers from the system ConnectivityManager, which is looked up lazily and
 * kept in an Optional so a device without the service falls back to defaults.
 * isActiveNetworkMetered and isConnected feed getStatus, and getStatus turns them into a
 * ConnectivityStatus. A shared Observable emits a signal each time a connectivity broadcast
 * arrives. The broadcast receiver is registered each time something subscribes and is unregistered
 * only when the subscription count returns to zero.
 */
package com.global.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.global.guacamole.Constants;
import com.global.guacamole.storage.Preferences;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConnectivityManagerWrapper {

  Context mContext;
  Preferences preferences;
  /**
   * Null means the lookup has not happened yet; after the first lookup it holds an Optional, which
   * is empty if the system service was missing.
   */
  private Optional<ConnectivityManager> mConnectivityManagerOptional = null;
  private Observable<Object> mConnectivityManagerObservable = null;
  private final BehaviorSubject<Object> mConnectivityManagerSubject = BehaviorSubject.create();
  /**
   * Number of live subscriptions to the observable; register raises it and unregister lowers it.
   */
  private int mRegisterCount;
  private final BroadcastReceiver mConnectivityBroadcastReceiver = new BroadcastReceiver() {
    @Override public void onReceive(final Context context, final Intent intent) {
      // The BehaviorSubject keeps this latest signal and replays it to anyone who subscribes
      // later.
      mConnectivityManagerSubject.onNext(Constants.NEXT);
    }
  };

  @Inject ConnectivityManagerWrapper(final Context context, Preferences preferences) {
    mContext = context;
    this.preferences = preferences;
  }

  public boolean isActiveNetworkMetered(final boolean defaultIfNoHardware) {
    return getConnectivityManagerOptional().map(cm -> cm.isActiveNetworkMetered()).orElse(defaultIfNoHardware);
  }

  public boolean isConnected() {
    // A null active NetworkInfo turns the Optional empty, so having no active network reports
    // false in the same way as having no manager.
    return getConnectivityManagerOptional().map(cm -> cm.getActiveNetworkInfo()).map(info -> info.isConnected()).orElse(false);
  }

  public ConnectivityStatus getStatus() {
    // Passing true means a missing manager counts as metered, but isConnected is then false, so
    // the result is NO_CONNECTION. Example: connected and unmetered gives WIFI, connected and
    // metered gives NON_WIFI, and not connected gives NO_CONNECTION.
    if (!isActiveNetworkMetered(true) && isConnected()) {
      return ConnectivityStatus.WIFI;
    } else if (isActiveNetworkMetered(true) && isConnected()) {
      return ConnectivityStatus.NON_WIFI;
    } else {
      return ConnectivityStatus.NO_CONNECTION;
    }
  }

  private Observable<Object> createConnectivityManagerObservable() {
    return mConnectivityManagerSubject.doOnSubscribe(this::register).doOnDispose(this::unregister);
  }

  private Optional<ConnectivityManager> createConnectivityManager() {
    return Optional.ofNullable((ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  private void register(final Disposable disposable) {
    mContext.registerReceiver(mConnectivityBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    mRegisterCount++;
  }

  private void unregister() {
    // Pre-decrement: with two subscribers, the first dispose brings the count to 1 and keeps the
    // receiver, and the second brings it to 0 and unregisters it.
    if (--mRegisterCount == 0) {
      try {
        mContext.unregisterReceiver(mConnectivityBroadcastReceiver);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
  }

  public Optional<ConnectivityManager> getConnectivityManagerOptional() {
    if (mConnectivityManagerOptional == null) {
      mConnectivityManagerOptional = createConnectivityManager();
    }
    return mConnectivityManagerOptional;
  }

  public Observable<Object> getConnectivityManagerObservable() {
    if (mConnectivityManagerObservable == null) {
      mConnectivityManagerObservable = createConnectivityManagerObservable();
    }
    return mConnectivityManagerObservable;
  }

  public Boolean isWaitingForUnMeteredNetwork(){
      // True only when the user has turned off downloads over metered networks and the current
      // network is metered; a missing manager also counts as metered.
      return !preferences.getDownloadOverMeteredNetwork().get() && isActiveNetworkMetered(true);
  }

}
