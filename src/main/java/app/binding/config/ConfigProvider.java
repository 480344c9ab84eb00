/*
 * Exposes configuration as a map from string keys to arbitrary values.
 */
package app.binding.config;

import java.util.Map;

public interface ConfigProvider {
    Map<String, Object> getConfig();
}
