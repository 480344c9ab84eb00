/*
 * Declares how an ad view is built and registered in a container for a BannerItem, shown with a
 * Boolean callback, and held through a getter and setter.
 */
package ads.nativeview.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.livedata.Callback2;
import app.ad.widget.loader.type.BannerItem;

public interface AdViewBinder {

	void registerView(Context context, ViewGroup container, BannerItem request);

	View createView(Context context, ViewGroup container, BannerItem request);

	void showConsumer(ViewGroup parent, Callback2<Boolean> callback);

	View getView();

	void setView(View view);
}
