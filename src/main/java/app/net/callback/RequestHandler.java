package app.net.callback;

import app.net.model.Record;
import app.net.model.Request2;

/**
 * 请求处理器接口
 */

public interface RequestHandler {
    /**
     * 处理请求
     * @param request 实际请求
     * @param record 传入参数
     */
    void handle(Request2 request, Record record);
}
