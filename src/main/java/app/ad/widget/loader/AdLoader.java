/*
 * Declares an ad loader keyed by screen state: it opens an AdContainer session for a ScreenState
 * and AdHost, reports through a TaggedValue of that state, exposes prepare, resume and pause
 * hooks, opens placements by id as a Status-wrapped OverlayBase, and ends with release and
 * destroy.
 */
package app.ad.widget.loader;

import android.content.Context;

import app.livedata.Callback2;
import app.livedata.Status;
import app.ad.widget.loader.session.AdContainer;
import app.ad.widget.loader.session.AdHost;
import app.ad.widget.loader.type.OverlayBase;
import app.ad.widget.loader.type.TaggedValue;
import app.rules.filter.entries.ScreenState;

public interface AdLoader {

	AdContainer createSession(ScreenState state, AdHost host,
							  Callback2<TaggedValue<ScreenState>> consumer);

	void prepare();

	void resume();

	void pause();

	void setPlacementId(String placementId);

	int resolveAdType(String imgPrefix);

	boolean supportsPlacement(String placementId);

	Status<OverlayBase> openAdPlacement(Context context, String placementId);

	boolean isSessionAvailable(ScreenState state, Callback2<TaggedValue<ScreenState>> consumer);

	void release();

	void destroy();
}
