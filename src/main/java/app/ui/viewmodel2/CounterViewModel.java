/*
 * ARouter provider contract that registers TimeListener callbacks, sets a min and max range, loads
 * a Long count as a suspend function and exposes loading state.
 */
package app.ui.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

public interface CounterViewModel extends IProvider {

    void addCallback(TimeListener listener);

    void updateRange(int min, int max);

    Object loadCount(Continuation<? super Long> continuation);

    MutableLiveData<Boolean> getLoading();

}
