/*
 * Registers an Extension implementation through DRouter's Service annotation; constructing it
 * creates three MutableLiveData objects.
 */
package app.databinding.service;

import androidx.lifecycle.MutableLiveData;

import app.binding.extension.Extension;

import com.didi.drouter.annotation.Service;

@Service(cache = 2, function= Extension.class)
public final class LiveDataService implements Extension {
    public LiveDataService() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
