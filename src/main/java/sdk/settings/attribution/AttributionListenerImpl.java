package sdk.settings.attribution;

import com.razerdp.annotations.modules.ServiceImpl;
import com.pay.wrapper.SolarEngineAdapter;

import app.event.base.common.registry.listener.AttributionListener;
import app.event.base.common.registry.service.AttributionService;

@ServiceImpl
public class AttributionListenerImpl implements AttributionService {

    @Override
    public void registerAttributionListener(AttributionListener listener) {
        SolarEngineAdapter.setSolarAttributionResultListener(listener);
    }
}
