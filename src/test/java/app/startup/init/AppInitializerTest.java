package app.startup.init;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.init.startup.InitializerManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {

    /** The system reports low memory: the module initializers hear of it as memory to trim, and are not created again. */
    @Test
    public void lowMemoryReachesTheInitializersAsTrimMemory() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        List<String> calls = new ArrayList<>();
        app.init.startup.AppInitializer recorder = new app.init.startup.AppInitializer() {
            @Override public int getPriority() { return 0; }
            @Override public void initialize(Application application, Context context, boolean isMainProcess) {}
            @Override public void initMainProcess(Application application, boolean isMainProcess) {}
            @Override public void onCreate(Application application) { calls.add("create"); }
            @Override public void onTrimMemory(Application application, int level) { calls.add("trim " + level); }
            @Override public void onTerminate(Application application) {}
        };
        Field field = InitializerManager.class.getDeclaredField("initializers");
        field.setAccessible(true);
        Object loaded = field.get(InitializerManager.getInstance());
        field.set(InitializerManager.getInstance(), Collections.singletonList(recorder));
        try {
            new AppInitializer(app) {
                @Override public String getChannelName() { return ""; }
                @Override public void initCore() {}
            }.lowMemory();
        } finally {
            field.set(InitializerManager.getInstance(), loaded);
        }

        assertEquals(Collections.singletonList("trim " + ComponentCallbacks2.TRIM_MEMORY_COMPLETE), calls);
    }
}
