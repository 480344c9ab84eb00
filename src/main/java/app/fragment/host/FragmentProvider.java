/*
 * Router provider that launches a page from a route path, tag and argument, builds a FragmentHost
 * from a route and display strings, and maps one Fragment to another.
 */
package app.fragment.host;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FragmentProvider extends IProvider {

    void launchPage(Context context, String routePath, String pageTag, String fragmentArg, boolean showSearchBar);

    FragmentHost createHost(String routePath, String pageTag, String fragmentArg, String pageTitle, String largeTitle, String animation);

    Fragment createFragment(Fragment fragment);
}
