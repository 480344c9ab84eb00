/*
 * Keeps a static registry of config items grouped by key, and has every registered item load
 * itself from, save itself to, or update itself from one shared SharedPreferences file or a JSON
 * object. Callers register items first, because each bulk operation only reaches items already in
 * the map. loadAllConfigs and saveAllConfigs are synchronized on the class and meant for worker
 * threads. updateFromJson and restoreItem are not synchronized. The preferences handle is fetched
 * lazily and cached in a static field that all these paths share.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SpUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ConfigManager {
   /**
    * A concurrent map with copy-on-write sets lets the bulk loops iterate while other threads
    * register items, without ConcurrentModificationException. Several items can share one key, and
    * the set collapses items that are equal.
    */
   public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
   private static SharedPreferences sharedPreferences = null;

   /**
    * The handle is cached only once SpUtils returns non-null. A null result is not stored, so the
    * next call tries again, and every caller checks for null.
    */
   private static SharedPreferences getPreferences() {
      if (sharedPreferences == null) {
         // the preferences file name is stored encrypted
         sharedPreferences = SpUtils.getSharedPreferences(StringDecryptKt.decrypt2(new byte[]{}, 64));
      }

      return sharedPreferences;
   }

   /**
    * Items with a null or empty key are dropped without notice. The first item for a key creates
    * that key's set, and later items join the same set.
    */
   public static <T> void register(@NonNull ConfigItem<T> item) {
      String key = item.getKey();
      if (!TextUtils.isEmpty(key)) {
         Set<ConfigItem> set = getItemSet(key);
         if (set == null) {
            set = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, set);
         }

         set.add(item);
      }
   }

   /**
    * Stages every item's value in one editor, then uses commit, which blocks until the write
    * finishes, so this belongs on a worker thread. Any failure is reported rather than thrown to
    * the caller.
    */
   @WorkerThread
   public static synchronized void saveAllConfigs(Context context) {
      try {
         SharedPreferences sp = getPreferences();
         if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            writeAllToEditor(editor);
            editor.commit();
         }

      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }
   }

   @WorkerThread
   public static synchronized void loadAllConfigs(Context context) {
      // If the handle is null, nothing loads and the items keep their current values.
      SharedPreferences sp = getPreferences();
      if (sp != null) {
         readAllFromPreferences(sp);
      }

   }

   @Nullable
   private static Set<ConfigItem> getItemSet(String key) {
      return !TextUtils.isEmpty(key) ? itemsByKey.get(key) : null;
   }

   /**
    * A null json does nothing. A key is handled only if json has it, and each item under that key
    * then reads its own value from the whole object.
    */
   public static void updateFromJson(JSONObject json) {
      if (json != null) {
         Iterator<String> keyIterator = itemsByKey.keySet().iterator();

         while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            Set<ConfigItem> set = itemsByKey.get(key);
            if (set != null && !set.isEmpty() && json.has(key)) {
               Iterator<ConfigItem> itemIterator = set.iterator();

               while(itemIterator.hasNext()) {
                  ConfigItem item = itemIterator.next();
                  if (item != null) {
                     item.readFromJson(json);
                  }
               }
            }
         }

      }
   }

   /**
    * Only stages changes; saveAllConfigs makes them stick by calling commit afterwards.
    */
   private static void writeAllToEditor(SharedPreferences.Editor editor) {
      if (editor != null) {
         Iterator<String> keyIterator = itemsByKey.keySet().iterator();

         while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            Set<ConfigItem> set = itemsByKey.get(key);
            if (set != null && !set.isEmpty()) {
               Iterator<ConfigItem> itemIterator = set.iterator();

               while(itemIterator.hasNext()) {
                  ConfigItem item = itemIterator.next();
                  if (item != null) {
                     item.saveToEditor(editor);
                  }
               }
            }
         }
      }

   }

   /**
    * The parameter hides the static field of the same name; the loop uses the one passed in.
    */
   private static void readAllFromPreferences(SharedPreferences sharedPreferences) {
      if (sharedPreferences != null) {
         Iterator<String> keyIterator = itemsByKey.keySet().iterator();

         while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            Set<ConfigItem> set = itemsByKey.get(key);
            if (set != null && !set.isEmpty()) {
               Iterator<ConfigItem> itemIterator = set.iterator();

               while(itemIterator.hasNext()) {
                  ConfigItem item = itemIterator.next();
                  if (item != null) {
                     // Each item gets its own try, so one item failing to load does not stop the
                     // rest.
                     try {
                        item.loadFromPreferences(sharedPreferences);
                     } catch (Exception e) {
                        Logger2.printStackTraceOnly(e);
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Reloads a single item from the shared preferences; the item need not be registered.
    */
   public static void restoreItem(Context context, ConfigItem<?> item) {
      if (item != null) {
         SharedPreferences sp = getPreferences();
         if (sp != null) {
            try {
               item.loadFromPreferences(sp);
            } catch (Exception e) {
               Logger2.printStackTraceOnly(e);
            }
         }
      }

   }
}
