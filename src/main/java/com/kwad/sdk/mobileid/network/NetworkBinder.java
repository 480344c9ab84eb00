/*
 * Requests a cellular network with internet capability and, once it is available, binds the whole
 * process to it so later process traffic goes over cellular. An optional callback fires on the
 * first successful bind. Register and unregister both synchronise on the instance. Losing the
 * network, its being unavailable, or a repeat register after binding all unbind the process and
 * drop the callback.
 */
package com.kwad.sdk.mobileid.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public final class NetworkBinder {

    private ConnectivityManager connectivityManager;

    private ConnectivityManager.NetworkCallback callback;

    /**
     * Volatile because it is written on the system callback thread and read in register. It is
     * never reset to false, so after one bind every later register call only unregisters.
     */
    private volatile boolean bound = false;

    private static ConnectivityManager obtainConnectivityManager(Context ctx) {
        return (ConnectivityManager)ctx.getSystemService(GfKj.oooO000(new byte[]{}, 136));
    }

    /**
     * Returns early without a callback. Otherwise it unregisters the callback on API 21 and later,
     * reporting any failure, clears the process binding on API 23 and later, and drops the
     * callback so the next register builds a fresh one.
     */
    public final void unregister() {
        synchronized (this) {
            if (this.callback == null) {
                return;
            }
            try {
                if (Build.VERSION.SDK_INT >= 21) {
                    if (connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback(callback);
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
            if (Build.VERSION.SDK_INT >= 23 && connectivityManager != null) {
                this.connectivityManager.bindProcessToNetwork(null);
            }
            this.callback = null;
        }
    }

    @SuppressLint("MissingPermission")
    public final void register(Context ctx, final NetworkBinder.Callback2 readyCallback) {
        synchronized (this) {
            connectivityManager = obtainConnectivityManager(ctx);
            try {
                // Below API 24 nothing is requested, so register only fetches the connectivity
                // manager.
                if (Build.VERSION.SDK_INT >= 24) {
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    final NetworkRequest request = builder.build();
                    // An existing callback is reused rather than replaced, so only one is ever
                    // requested per registration.
                    if (this.callback == null) {
                        this.callback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onAvailable(Network network) {
                                connectivityManager.bindProcessToNetwork(network);
                                // onReady fires only before the first bind; later availability
                                // rebinds the process without notifying again.
                                if (readyCallback != null && !bound) {
                                    readyCallback.onReady();
                                }
                                bound = true;
                            }

                            @Override
                            public void onLost(Network network) {
                                connectivityManager.bindProcessToNetwork(null);
                                Logger2.d(oooO000.oooO000(new byte[]{}, 103), GfKj.oooO000(new byte[]{}, 34));
                                // Runs unregister, which synchronises on the same instance, so it
                                // waits for any register still in progress.
                                unregister();
                            }

                            @Override
                            public void onUnavailable() {
                                connectivityManager.bindProcessToNetwork(null);
                                Logger2.d(oooO000.oooO000(new byte[]{}, 15), GfKj.oooO000(new byte[]{}, 152));
                                unregister();
                            }
                        };
                    }
                    if (!bound) {
                        connectivityManager.requestNetwork(request, callback);
                    } else {
                        Logger2.d(GfKj.oooO000(new byte[]{}, 97), GfKj.oooO000(new byte[]{}, 4));
                        unregister();
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    public interface Callback2 {
        void onReady();
    }
}
