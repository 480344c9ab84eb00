/*
 * Holds process-wide state in static fields: three LiveData holders and a list of names. The
 * INSTANCE getters return those same static objects, so every caller shares them. Page state is
 * seeded with the current calendar date when the class loads, while message and item state start
 * without a value. pickRandomName draws one entry from names.
 */
package app.binding.state;

import androidx.lifecycle.MutableLiveData;

import app.almanac.data.DateInfo;
import app.ui.record.data.remote.model.RecordInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class StateHolder {
  public static final StateHolder INSTANCE = new StateHolder();

  /**
   * Starts empty, so entries must be added before pickRandomName is called.
   */
  public static final ArrayList<String> names = CollectionsKt.arrayListOf(new String[] {});
  public static final MutableLiveData<DateInfo> pageState = new MutableLiveData<>();
  public static final MutableLiveData<DateInfo> messageState = new MutableLiveData<>();
  public static final MutableLiveData<RecordInfo> itemState = new MutableLiveData<>();

  static {
    // Only the page state starts with a default value.
    pageState.setValue(DateInfo.Companion.fromCalendar(java.util.Calendar.getInstance()));
  }

  public MutableLiveData<DateInfo> getPageState() {
    return this.pageState;
  }

  /**
   * Kotlin's random throws NoSuchElementException when the list is empty, which is the case until
   * names are added.
   */
  public static String pickRandomName() {
    return CollectionsKt.random(names, Random.Default);
  }

  public MutableLiveData<RecordInfo> getItemState() {
    return this.itemState;
  }

  public MutableLiveData<DateInfo> getMessageState() {
    return this.messageState;
  }
}
