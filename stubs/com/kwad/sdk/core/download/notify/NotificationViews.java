// Stand-in helper of the ad SDK's notification builders: finds the host app's layout, view ids and texts by name.
package com.kwad.sdk.core.download.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

abstract class NotificationViews {
    private final Context context;
    protected final RemoteViews views;

    NotificationViews(Context context, String layoutName) {
        this.context = context;
        this.views = new RemoteViews(context.getPackageName(), resourceId(context, layoutName, "layout"));
    }

    static boolean hasLayout(Context context, String layoutName) {
        return resourceId(context, layoutName, "layout") != 0;
    }

    private static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    protected int id(String name) {
        return resourceId(context, name, "id");
    }

    protected String text(String name) {
        return context.getString(resourceId(context, name, "string"));
    }

    public void setName(String name) {
        views.setTextViewText(id("ksad_download_name"), name);
    }

    public void setIcon(Bitmap icon) {
        views.setImageViewBitmap(id("ksad_download_icon"), icon);
    }

    public void setStatus(String status) {
        views.setTextViewText(id("ksad_download_status"), status);
    }

    public void setSize(String size) {
        views.setTextViewText(id("ksad_download_size"), size);
    }

    public RemoteViews build() {
        return views;
    }
}
