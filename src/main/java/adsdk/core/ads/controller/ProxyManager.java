package adsdk.core.ads.controller;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ads.nativead.view.AdData;

/**
 * Holds the native ads that have loaded for the overlay's requests (by request id) until a page shows them, and puts
 * them on screen in the page's host.
 */
public class ProxyManager {
    private static final ProxyManager INSTANCE = new ProxyManager();
    private final SparseArray<AdData> options = new SparseArray<>();
    private final SparseArray<FrameLayout> shown = new SparseArray<>();

    public static ProxyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setOption(int id, AdData data) {
        options.put(id, data);
    }

    public synchronized Object getOption(int id) {
        return options.get(id);
    }

    public synchronized void resetState(int id) {
        options.remove(id);
    }

    /** Whether the request has a loaded native ad to show. */
    public synchronized boolean submitRequest(AdItem item) {
        return item != null && options.get(item.getId()) != null;
    }

    /** Shows the request's loaded native ad in the host; false when it has none. */
    public boolean dispatchOpen(AdItem item, ActivityHost host) {
        AdData data;
        synchronized (this) {
            data = options.get(item.getId());
        }
        return data != null && dispatchAsync(data, host);
    }

    /** Shows a loaded native ad in the host. */
    public boolean dispatchAsync(AdData data, ActivityHost host) {
        if (data == null || host == null || host.getActivity() == null) {
            return false;
        }
        FrameLayout container = new FrameLayout(host.getActivity());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(container);
        data.bindView(container, clickViews, new FrameLayout.LayoutParams(-1, -2));
        host.showMessage(container, "native");
        AdItem item = data.getItem();
        if (item != null) {
            synchronized (this) {
                shown.put(item.getId(), container);
            }
        }
        return true;
    }

    /** Takes the request's native ad off the screen and forgets it. */
    public void dispatchRequest(int id) {
        FrameLayout container;
        synchronized (this) {
            container = shown.get(id);
            shown.remove(id);
            options.remove(id);
        }
        if (container != null && container.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) container.getParent()).removeView(container);
        }
    }

    /** Closes the native ad that a close message names: a request id, or JSON with the request "id". */
    public void sendMessage(String message) {
        try {
            dispatchRequest(message.trim().startsWith("{")
                    ? new JSONObject(message).optInt("id", -1) : Integer.parseInt(message.trim()));
        } catch (Exception ignored) {
            // not a close message
        }
    }
}
