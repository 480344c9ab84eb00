/*
 * A DRouter service that implements ConfigProvider. Each call to getConfig builds a new
 * single-entry HashMap whose key is ConfigHolder.instance's name and whose value is false.
 */
package app.databinding.size;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.binding.config.ConfigHolder;
import app.binding.config.ConfigProvider;

@Service(
        cache = 0,
        function = ConfigProvider.class
)
public final class DefaultServiceConfig implements ConfigProvider {
    @Override
    public Map<String, Object> getConfig() {
        return MapsKt.hashMapOf(
                TuplesKt.to(ConfigHolder.instance.getName(), Boolean.valueOf(false))
        );
    }
}
