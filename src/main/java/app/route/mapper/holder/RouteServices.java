/*
 * Singleton access point to three routed services. Each getter asks Router.INSTANCE to resolve a
 * decoded key and casts the result to its service interface.
 */
package app.route.mapper.holder;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;
import app.route.mapper.service.IntentService;
import app.route.mapper.service.TabService;
import app.route.mapper.service.UrlService;
import app.databinding.mapper6.Router;

public final class RouteServices {
    public static final RouteServices INSTANCE = new RouteServices();

    /**
     * These public path constants are not read by the getters below, which resolve with their own
     * keys.
     */
    public static final String TAB_SERVICE_PATH = StringDecryptKt.decrypt2(new byte[]{

    }, 124);
    public static final String INTENT_SERVICE_PATH = StringDecryptKt.decrypt2(new byte[]{

    }, 142);
    public static final String URL_SERVICE_PATH = StringDecoder.decode(new byte[]{
    }, 81);


    private RouteServices(
    ) {
    }

    public final TabService getTabService() {
        // The cast throws ClassCastException if the resolved object is not a TabService; a null
        // result passes through as null.
        return (TabService) Router.INSTANCE.resolveRoute(StringDecoder.decode(new byte[]{
        }, 195));
    }

    public final IntentService getIntentService() {
        return (IntentService) Router.INSTANCE.resolveRoute(StringDecoder.decode(new byte[]{
        }, 27));
    }

    public final UrlService getUrlService() {
        return (UrlService) Router.INSTANCE.resolveRoute(StringDecoder.decode(new byte[]{
        }, 2));
    }

}
