/*
 * Router provider (IProvider) that builds a WebViewHelper for a model string and may throw
 * Resources.NotFoundException.
 */
package app.browser.download.ui;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebHelperProvider extends IProvider {

    WebViewHelper createWebHelper(String model) throws Resources.NotFoundException;

}
