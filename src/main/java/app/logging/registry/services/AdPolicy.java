package app.logging.registry.services;

import android.view.View;

/** A service that ComponentRegistry looks up: the policy on ad sources and exposures. */
public interface AdPolicy {
    void refresh();

    boolean isSourceEnabled(String slotId);

    boolean canExpose(Object slotId, Object sourceTag, boolean isVideo, boolean hasApk, boolean packageAvailable);

    void trackExposure(View view, Object adId, Object slotId, Object sourceTag);
}
