/*
 * Implements the attribution service by handing the given listener straight to the adapter's
 * static setter.
 */
package sdk.settings.attribution;

import com.razerdp.annotations.modules.ServiceImpl;
import com.pay.wrapper.SolarEngineAdapter;

import app.sdk.core.common.event.listener.AttributionListener;
import app.logging.registry.services.AttributionService;

@ServiceImpl
public class AttributionListenerImpl implements AttributionService {

    @Override
    public void registerAttributionListener(AttributionListener listener) {
        SolarEngineAdapter.setSolarAttributionResultListener(listener);
    }
}
