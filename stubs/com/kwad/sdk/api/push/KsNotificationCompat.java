// Stand-in for the ad SDK's notification-compat wrapper: AndroidX's NotificationCompat builder with a decorated custom-view style.
package com.kwad.sdk.api.push;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class KsNotificationCompat {
    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setDecoratedCustomStyle() {
            setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            return this;
        }
    }
}
