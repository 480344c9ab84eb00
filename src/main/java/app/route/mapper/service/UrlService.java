/*
 * ARouter provider contract with a single call that navigates to a URL string.
 */
package app.route.mapper.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UrlService extends IProvider {
    void navigateTo(String url);
}
