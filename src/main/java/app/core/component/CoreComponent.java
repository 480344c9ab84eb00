package app.core.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import app.image.request.ImageRequestManager;
import app.startup.init.AppInitializer;
import app.startup.init.AppSettings;

/** The app's DI component: what the start-up provides to the rest of the app. */
public interface CoreComponent {
    AppSettings getAppStatus();

    Context getContext();

    ImageRequestManager getRequestManager();

    Gson getGson();

    Application getApplication();

    AppInitializer getConfig();

    HandlerThread getWorkerThread();

    Handler getHandler();

    void injectAppStatus(AppInitializer instance);
}
