/*
 * Sends analytics calls out to a list of AnalyticsListener plugins and, for many calls, also
 * records the event through EventManager. applicationAttachBaseContext fills the listener list by
 * reading class names from configured XML documents and creating instances of them. It must
 * therefore run before init and the lifecycle calls if any listener is to receive them. Events
 * given with a parameter map go into a queue and are handled on a background thread that init
 * starts; that thread adds timing parameters, notifies listeners and records each event. Most
 * other methods call every listener directly on the caller's thread. The queue is guarded by its
 * own monitor; the listener list has no locking.
 */
package analytics.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.assetconfig.reflect.ConfigLoader;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.UsageTracker;
import app.core.singleton.SingletonBase;
import app.event.bridge.EventManager;
import app.settings.ConfigManager;
import app.util.crypto.StringDecryptKt;
import ads.bridge.core.AdSdkManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AnalyticsManager extends SingletonBase {
    public static final String TAG = StringDecryptKt.decrypt2(new byte[]{}, 21);
    /**
     * pendingEvents holds event-name and parameter-map pairs waiting for the background thread,
     * and it is only touched while holding its own monitor. initState is -1 before EventManager
     * has been tried, 0 while trying or after the attempt threw, and 1 once it returned.
     * initialized makes init do its work only once.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<>(); private final List<AnalyticsListener> listeners = new ArrayList<>(); private int initState = -1; private boolean initialized = false;
    
    /**
     * The loop never exits. Each pass moves every queued pair into a local list under the queue
     * lock, so producers are held only for the copy, then processes the pairs outside the lock. It
     * then waits on this thread object while the queue is empty. The emptiness check and the wait
     * both happen under that monitor, and event() needs the same monitor to notify, so a notify
     * cannot fall between the two. The 200 ms sleep groups events that arrive close together. Any
     * throwable is logged and the loop goes on.
     */
    private Thread eventThread = new Thread() { public void run() { super.run(); ArrayList processEvents = new ArrayList(); while (true) { try { synchronized (AnalyticsManager.this.pendingEvents) { processEvents.addAll(AnalyticsManager.this.pendingEvents); AnalyticsManager.this.pendingEvents.clear(); } if (processEvents.size() > 0) { AnalyticsManager.this.processEvents(AdSdkManager.getInstance4().getApplication(), processEvents); processEvents.clear(); } synchronized (AnalyticsManager.this.eventThread) { if (AnalyticsManager.this.pendingEvents.isEmpty()) wait(); } Thread.sleep(200); } catch (Throwable th) { th.printStackTrace(); String str = StringDecryptKt.decrypt2(new byte[]{}, 87) + th; LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 146), str); } } } };

    /**
     * Handles one batch in queue order: timing parameters are added first, then the listeners and
     * recordEvent receive a fresh copy of the result. The try surrounds the whole loop, so a
     * throwable from one entry skips the rest of the batch, and the caller then clears the batch
     * anyway.
     */
    private void processEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> arrayList) {
        try {
            if (arrayList.isEmpty()) {
                return;
            }
            java.util.Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                HashMap<String, String> hashMap = (HashMap<String, String>) entry.getValue();
                // This changes the queued map in place, but that map is already a private copy
                // made in event(), so the caller's original map is not affected.
                sdkExtendParameters(key, hashMap);
                HashMap hashMap2 = new HashMap(hashMap);
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 160), StringDecryptKt.decrypt2(new byte[]{}, 98) + key);
                java.util.Iterator it2 = this.listeners.iterator();
                while (it2.hasNext()) {
                    ((AnalyticsListener) it2.next()).event(application.getApplicationContext(), key, hashMap2);
                }
                // The event is recorded after every listener has run, with the same map object
                // they received, including any changes they made to it.
                recordEvent(key, hashMap2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            String str = StringDecoder.decode(new byte[]{}, 3) + th;
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 1), str);
        }
    }

    // Reads listener class names from the configured XML documents and instantiates them.
    private void loadPlugins(Context context) {
        // The configured value is passed to ConfigLoader as the source of the listing, and each
        // item in the listing is treated as the text of one XML document.
        String value = ConfigManager.getShared().getValue(StringDecoder.decode(new byte[]{}, 107));
        List arrayList = new ArrayList();
        try {
            List<String> listing = ConfigLoader.loadListing(context, value);
            if (listing == null || listing.size() == 0) {
                return;
            }
            java.util.Iterator it = listing.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
                DocumentBuilder newDocumentBuilder = newInstance.newDocumentBuilder();
                // The string is turned into bytes with the platform default charset before it is
                // parsed.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str.getBytes());
                Document parse = newDocumentBuilder.parse(byteArrayInputStream);
                Element documentElement = parse.getDocumentElement();
                if (documentElement != null) {
                    String tagName = StringDecryptKt.decrypt2(new byte[]{}, 157);
                    // Only the first element with the configured tag anywhere under the root is
                    // used, and its text content is taken as the class name. Names are kept unique
                    // in first-seen order, so two documents naming the same class produce one
                    // listener.
                    Element element = (Element)documentElement.getElementsByTagName(tagName).item(0);
                    if (element != null && !arrayList.contains(element.getTextContent())) {
                        arrayList.add(element.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e2) {
            e2.printStackTrace();
        } catch (SAXException e3) {
            e3.printStackTrace();
        }
        // Each call appends to the listener list, so calling applicationAttachBaseContext twice
        // registers the same classes twice.
        java.util.Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            loadPlugin((String) it2.next(), context);
        }
    }

    private void loadPlugin(String str, Context context) {
        if (str == null) {
            return;
        }
        // Classes are resolved through this class's own loader, so a listener class must be
        // visible to that loader.
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class<?> classLoad = classLoader.loadClass(str);
            // A class that does not implement AnalyticsListener is skipped. newInstance needs an
            // accessible no-argument constructor.
            if (AnalyticsListener.class.isAssignableFrom(classLoad)) {
                AnalyticsListener analyticsListener = (AnalyticsListener) classLoad.newInstance();
                this.listeners.add(analyticsListener);
            }
        } catch (Exception unused) {
        }
    }

    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) SingletonBase.getInstance(AnalyticsManager.class);
    }

    /**
     * Checks for EventManager lazily, on first use. Example: on the first call initState goes from
     * -1 to 0. If EventManager.getInstance() returns, initState becomes 1 and every later call
     * forwards the event. If it throws, initState stays 0 and later calls skip forwarding without
     * trying again.
     */
    public void recordEvent(String str, HashMap<String, String> hashMap) {
        if (this.initState == -1) {
            this.initState = 0;
            try {
                EventManager.getInstance();
                this.initState = 1;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (this.initState == 1) {
            EventManager.getInstance().keyBehaviorEvent(str, hashMap);
        }
    }

    /**
     * Calls every listener in registration order. Like most of the forwarding methods here it has
     * no try, so an exception from one listener reaches the caller and the listeners after it are
     * skipped.
     */
    public void activityOnActivityResult(Activity activity, int i, int i2, Intent intent) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.onActivityResult(activity, i, i2, intent);
        }
    }

    public void activityOnCreate(Activity activity) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.onResume(activity);
        }
    }

    /**
     * The listener list is built before the loop, so each loaded listener gets this call as its
     * first lifecycle callback. The context argument is not used; the loader reads its
     * configuration through the application.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        loadPlugins(application);
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.applicationOnCreate(application);
        }
    }

    public void bonus(double d, int i) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.bonus(d, i);
        }
    }

    public void bonus(String str, int i, double d, int i2) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.bonus(str, i, d, i2);
        }
    }

    public void buy(String str, int i, double d) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.buy(str, i, d);
        }
    }

    /**
     * Unlike most of the forwarding methods, this one catches a throwing listener: the listeners
     * after it are skipped, but nothing reaches the caller.
     */
    public void crashUpload(String str, HashMap<String, Object> hashMap) {
        try {
            java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().crashUpload(str, hashMap);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * A name that is empty or lacks the configured prefix goes straight to the listeners on the
     * caller's thread and is recorded with null parameters. A name with the prefix is sent to the
     * queue with an empty map instead, so the background thread adds timing parameters and uses
     * the map form of the listener call.
     */
    public void event(Context context, String str) {
        if (TextUtils.isEmpty(str) || !str.startsWith(StringDecryptKt.decrypt2(new byte[]{}, 236))) {
            java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().event(context, str);
            }
            recordEvent(str, null);
            return;
        }
        event(context, str, new HashMap());
    }

    /**
     * A null value falls back to the name-only form. Otherwise the event is recorded with a
     * one-entry map keyed by the event name itself. Example: name "level" with value "3" records
     * "level" with {level=3}.
     */
    public void event(Context context, String str, String str2) {
        if (str2 == null) {
            event(context, str);
            return;
        }
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().event(context, str, str2);
        }
        HashMap<String, String> hashMap = new HashMap<>(1);
        hashMap.put(str, str2);
        recordEvent(str, hashMap);
    }

    /**
     * This only adds the event to the queue; listeners and recordEvent run later on the background
     * thread, and events stay queued until init starts that thread. The map is copied so later
     * changes by the caller do not reach the queued event. A null map makes the HashMap copy
     * constructor throw, which is caught and logged, and the event is dropped.
     */
    public void event(Context context, String str, HashMap<String, String> hashMap) {
        try {
            synchronized (this.pendingEvents) {
                this.pendingEvents.add(new AbstractMap.SimpleEntry(str, new HashMap(hashMap)));
            }
            // notify must hold the monitor of the thread object, which is the same monitor the
            // background loop waits on.
            synchronized (this.eventThread) {
                this.eventThread.notify();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            String str2 = StringDecryptKt.decrypt2(new byte[]{}, 17) + th;
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 86), str2);
        }
    }

    public void eventValue(Context context, String str, HashMap<String, String> hashMap, int i) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.eventValue(context, str, hashMap, i);
        }
    }

    public void failLevel(String str, String str2) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.failLevel(str, str2);
        }
        // The event is recorded under a fixed prefix followed by the level name, with no
        // parameters.
        recordEvent(StringDecryptKt.decrypt2(new byte[]{}, 75) + str, null);
    }

    public void finishLevel(String str, String str2) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.finishLevel(str, str2);
        }
        recordEvent(StringDecoder.decode(new byte[]{}, 46) + str, null);
    }

    /**
     * The initialized flag makes the thread start at most once; calling start on a Thread a second
     * time throws.
     */
    public void init(Context context) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        Thread thread = this.eventThread;
        if (thread != null) {
            thread.start();
        }
        // Only listeners already loaded by applicationAttachBaseContext are initialized here.
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().init(context);
        }
        // When the int stored under one key is 0, the value 1 is stored under a key and a one-time
        // event is sent. The event on the next line is sent on every call that gets past the
        // initialized guard.
        if (PrefsStore.getInt3(StringDecoder.decode(new byte[]{}, 45), 0) == 0) {
            PrefsStore.putInt2(StringDecryptKt.decrypt2(new byte[]{}, 223), 1);
            event(context, StringDecoder.decode(new byte[]{}, 160));
        }
        event(context, StringDecryptKt.decrypt2(new byte[]{}, 82));
    }

    /**
     * Device details are sent to the listeners only: the event is neither queued nor recorded
     * through EventManager. A non-null map passed in is changed in place, so the caller sees the
     * four added entries. The SSID is stored as returned; the other three values are stored as
     * string concatenations of the returned values.
     */
    public void limitedEvent(Context context, String str, HashMap<String, String> hashMap) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        String wifiSsid = DeviceIdentity.getWifiSsid();
        hashMap.put(StringDecryptKt.decrypt2(new byte[]{}, 246), wifiSsid);
        String mediaVolume = "" + DeviceIdentity.getMediaVolume();
        hashMap.put(StringDecoder.decode(new byte[]{}, 81), mediaVolume);
        String chargePlugType = "" + DeviceIdentity.getChargePlugType();
        hashMap.put(StringDecryptKt.decrypt2(new byte[]{}, 206), chargePlugType);
        String batteryLevel = "" + DeviceIdentity.getBatteryLevel();
        hashMap.put(StringDecoder.decode(new byte[]{}, 237), batteryLevel);
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().event(context, str, hashMap);
        }
    }

    public void onPageEnd(String str) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.onPageEnd(str);
        }
    }

    public void onPageStart(String str) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.onPageStart(str);
        }
    }

    public void pay(double d, double d2, int i) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.pay(d, d2, i);
        }
    }

    public void pay(double d, String str, int i, double d2, int i2) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.pay(d, str, i, d2, i2);
        }
    }

    public void profileSignIn(String str) {
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().profileSignIn(str);
        }
    }

    public void profileSignIn(String str, String str2) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.profileSignIn(str, str2);
        }
    }

    public void profileSignOff() {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.profileSignOff();
        }
    }

    public void realTimeUpload(String str, HashMap<String, Object> hashMap) {
        try {
            java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().realTimeUpload(str, hashMap);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Runs only for names with the configured prefix and adds its entries to the given map in
     * place. Every failure is caught, so the event still proceeds without some of these entries.
     */
    public void sdkExtendParameters(String str, HashMap<String, String> hashMap) {
        String str3;
        String str4;
        try {
            if (TextUtils.isEmpty(str) || !str.startsWith(StringDecoder.decode(new byte[]{}, 45))) {
                return;
            }
            int secondsSinceLastOpen = UsageTracker.shared().secondsSinceLastOpen();
            // There are two cases. Above 40 seconds, one key is set to "40" and a second key gets
            // a fixed value. At 40 or below, a different key gets the raw number of seconds.
            // Example: 25 seconds stores "25" under that key; 100 seconds stores "40" plus the
            // fixed pair.
            if (secondsSinceLastOpen > 40) {
                String str2 = StringDecoder.decode(new byte[]{}, 150);
                hashMap.put(str2, "" + 40);
                str3 = StringDecryptKt.decrypt2(new byte[]{}, 239);
                str4 = StringDecryptKt.decrypt2(new byte[]{}, 48);
            } else {
                str3 = StringDecoder.decode(new byte[]{}, 114);
                str4 = "" + secondsSinceLastOpen;
            }
            hashMap.put(str3, str4);
            String millisKey = StringDecoder.decode(new byte[]{}, 207);
            // The milliseconds entry always uses the uncapped seconds, so 100 seconds gives
            // "100000". The multiplication is done in int, so values above 2,147,483 seconds wrap
            // around.
            hashMap.put(millisKey, "" + (secondsSinceLastOpen * 1000));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void setAccountId(String str) {
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().setAccountId(str);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> list) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.setFirstLaunchEvent(context, list);
        }
    }

    public void setOpenGLContext(GL10 gl10) {
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            AnalyticsListener next = it.next();
            next.setOpenGLContext(gl10);
        }
    }

    public void setPlayerLevel(int i) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.setPlayerLevel(i);
        }
        // Recorded as a fixed prefix followed by the level number; for example, level 7 becomes
        // the prefix plus "7", with no parameters.
        recordEvent(StringDecryptKt.decrypt2(new byte[]{}, 100) + i, null);
    }

    public void startLevel(String str) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.startLevel(str);
        }
        // Recorded as a fixed prefix followed by the level name, with no parameters.
        recordEvent(StringDecoder.decode(new byte[]{}, 150) + str, null);
    }

    public void trackCommonParameter(Map<String, Object> map) {
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().trackCommonParameter(map);
        }
    }

    public void trackCustomParameter(String str) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.trackCustomParameter(str);
        }
    }

    public void use(String str, int i, double d) {
        AnalyticsListener analyticsListener;
        java.util.Iterator<AnalyticsListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            analyticsListener = it.next();
            analyticsListener.use(str, i, d);
        }
    }
}
