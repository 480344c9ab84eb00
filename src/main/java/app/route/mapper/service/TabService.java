/*
 * ARouter provider contract for tabs, given as Integer–String pairs with a selected position, plus
 * a click listener.
 */
package app.route.mapper.service;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

public interface TabService extends IProvider {
    void  setTabs(List<Pair<Integer, String>> tabs,int selectPosition);

    boolean hasTabs();

    void setOnTabClickListener(View.OnClickListener l);
}
