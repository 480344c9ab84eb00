/*
 * Supplies an ad session's Activity and parent ViewGroup, attaches dialog data and closes.
 */
package app.ad.widget.loader.session;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdHost {
	void attachTo(Object dialogData);

	boolean isAttachable(Object dialogData);

	Activity getActivity();

	ViewGroup getParent();

	void close();
}
