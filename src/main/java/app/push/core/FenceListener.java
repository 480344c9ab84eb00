package app.push.core;

/**
 * 围栏事件监听
 */
public interface FenceListener {
    /**
     * 围栏事件
     *
     * @param tag       标签
     * @param fenceName 围栏名
     */
    void onEvent(String tag, String fenceName);
}
