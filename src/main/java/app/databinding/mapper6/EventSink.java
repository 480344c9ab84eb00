package app.databinding.mapper6;

import java.util.Map;

public interface EventSink {

    void setType(int type);

    void setLevel(int level);

    void setMode(int mode);

    void setPageName(String pageName);

    void trackEvent(String eventName, Map<String, String> params);
}
