/*
 * Declares how widget fragments and their data are supplied: fragments are created by type string
 * or by position, and widget lists and channel messages arrive asynchronously through Callback2 as
 * Status-wrapped lists. Readiness can be queried and ad state observed.
 */
package app.ad.widget.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.livedata.Callback2;
import app.livedata.Status;
import app.login.model.ChannelMessage;

public interface WidgetFragmentProvider {
	void observeAdState(Callback2<Boolean> consumer);

	void loadWidgetList(Callback2<Status<List<Object>>> consumer);

	boolean isReady();

	Fragment createFragment(String type, String argument);
	Fragment createFragmentAt(int position, String argument);

	@kotlin.Deprecated(message = "please custom app widget")
	boolean isLegacyWidgetEnabled();

	@kotlin.Deprecated(message = "please custom app widget")
	boolean hasLegacyWidget();

	void loadWidgetListAt(int index, Callback2<Status<List<Object>>> callback);

	void loadWidgetViewsAt(int index, Callback2<Status<List<ChannelMessage>>> callback);

	void loadWidgetInto(ChannelMessage baseItem, int index, Callback2<Status<List<Object>>> callback);
}
