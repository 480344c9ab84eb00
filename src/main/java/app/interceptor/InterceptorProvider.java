/*
 * Combines the router IProvider with Interceptor2 and redeclares all seven Interceptor2 methods
 * unchanged. An implementation is therefore both a router-resolvable provider and an Interceptor2.
 */
package app.interceptor;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorProvider extends IProvider, Interceptor2 {
    @Override
    boolean isReady();

    @Override
    String getTag();

    @Override
    void onDestroy();

    @Override
    void onStart();

    @Override
    void onCreate();

    @Override
    boolean intercept();

    @Override
    void onStop();
}
