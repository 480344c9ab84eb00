/*
 * Serves as the plugin environment handed to tasks. It exposes the config, loader, updater, store
 * and listener it was built with, and runs scheduled tasks on the config's executor. Running tasks
 * are tracked by id, and scheduling a task cancels any handle already held under the same id
 * before replacing it. Each run goes through a dispatcher that either updates or loads the task.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.PluginEnvironment;
import com.kwad.library.solder.lib.core.PluginManager2;
import com.kwad.library.solder.lib.core.PluginStore;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.core.PluginUpdater;
import com.kwad.library.solder.lib.ext.UpdateListener;
import com.xfm.og.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class PluginTaskManager implements PluginEnvironment {
    private final com.kwad.library.solder.lib.ext.StorageConfig executor;
    private final PluginManager2 loader;
    private final PluginUpdater installer;
    private final PluginStore downloader;
    private final UpdateListener listener;

    /**
     * Created lazily and only accessed inside the synchronized getTask and putTask; a null value
     * marks an id whose task was canceled.
     */
    private Map<String, TaskHandle> tasks;

    public PluginTaskManager(PluginManager2 loader, PluginUpdater installer, PluginStore downloader, com.kwad.library.solder.lib.ext.StorageConfig executor, UpdateListener listener) {
        this.loader = loader;
        this.installer = installer;
        this.downloader = downloader;
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Pairs a task with its future. Cancel first flags the task, so the task's own cancel checks
     * see it. It then interrupts the future, which only stops work that responds to interruption.
     */
    public static final class TaskHandle {
        private final PluginTask plugin;
        private final Future<PluginTask> future;

        public TaskHandle(PluginTask task, Future<PluginTask> future) {
            this.plugin = task;
            this.future = future;
        }

        public final void cancel() {
            plugin.cancel();
            future.cancel(true);
        }
    }

    @Override
    public final com.kwad.library.solder.lib.ext.StorageConfig getConfig() {
        return executor;
    }

    @Override
    public final PluginManager2 getLoader() {
        return loader;
    }

    @Override
    public final PluginUpdater getUpdater() {
        return installer;
    }

    @Override
    public final PluginStore getStore() {
        return downloader;
    }

    @Override
    public final UpdateListener getListener() {
        return listener;
    }

    /**
     * Because create picks the installer only for 1, the fixed 16 always yields a
     * LoaderDispatcher, so enqueued tasks are loaded rather than updated.
     */
    public final TaskHandle enqueue(@NonNull PluginTask plugin2, @NonNull int targetState) {
        // The dispatcher kind is fixed here; targetState is not consulted.
        final TaskDispatcher dispatcher = TaskDispatcher.create(this, 16);
        return schedule(plugin2, dispatcher);
    }

    /**
     * Runs on the calling thread. A task that already has an environment keeps it; only a task
     * without one gets this manager.
     */
    public final PluginTask execute(@NonNull PluginTask task, @NonNull TaskDispatcher dispatcher) {
        if (task.getEnvironment() == null) {
            task.setEnvironment(this);
        }
        new StringBuilder(StringDecoder.decode(new byte[]{}, 33)).append(task.getId())
                .append(StringDecoder.decode(new byte[]{}, 83)).append(task.getVersion());
        dispatcher.dispatch(task);
        return task;
    }

    private TaskHandle schedule(@NonNull final PluginTask plugin, @NonNull final TaskDispatcher dispatcher) {
        TaskHandle task = getTask(plugin.getId());
        if (task != null) {
            task.cancel();
        }
        // Unlike execute, scheduling always replaces the task's environment with this manager.
        plugin.setEnvironment(this);
        Future<PluginTask> future = executor.getExecutor().submit(new Callable() {

            private PluginTask runTask() {
                return execute(plugin, dispatcher);
            }

            public final Object call() {
                return runTask();
            }
        });
        TaskHandle task2 = new TaskHandle(plugin, future);
        putTask(plugin.getId(), task2);
        return task2;
    }

    @Nullable
    private synchronized TaskHandle getTask(String id) {
        tasks = ensureMap(tasks);
        return id != null ? (TaskHandle) tasks.get(id) : null;
    }

    /**
     * After canceling, the id maps to null, so later lookups return no handle while the key stays
     * in the map.
     */
    public final void cancelTask(@NonNull PluginTask task) {
        TaskHandle handle = getTask(task.getId());
        if (handle != null) {
            handle.cancel();
        }
        putTask(task.getId(), null);
    }

    private synchronized void putTask(String id, TaskHandle task) {
        tasks = ensureMap(tasks);
        if (id != null) {
            tasks.put(id, task);
        }
    }

    /**
     * A null map or the shared immutable empty map is swapped for a new HashMap, so put never hits
     * an unmodifiable map.
     */
    private static Map<String, TaskHandle> ensureMap(Map<String, TaskHandle> map) {
        return (map == null || map == Collections.EMPTY_MAP) ? new HashMap<String, TaskHandle>() : map;
    }

    public static abstract class TaskDispatcher {
        public final PluginEnvironment host;

        public TaskDispatcher(PluginEnvironment host2) {
            this.host = host2;
        }

        public abstract void dispatch(PluginTask task);

        /**
         * A targetState of 1 selects the installer dispatcher; any other value selects the loader
         * dispatcher.
         */
        public static TaskDispatcher create(PluginEnvironment host2, int targetState) {
            if (targetState == 1) {
                return new InstallerDispatcher(host2);
            }
            return new LoaderDispatcher(host2);
        }

        public static final class InstallerDispatcher extends TaskDispatcher {
            public InstallerDispatcher(PluginEnvironment host) {
                super(host);
            }

            @Override
            public final void dispatch(PluginTask task) {
                host.getUpdater().update(task);
            }
        }

        public static final class LoaderDispatcher extends TaskDispatcher {
            public LoaderDispatcher(PluginEnvironment host) {
                super(host);
            }

            @Override
            public final void dispatch(PluginTask task) {
                host.getLoader().load(task);
            }
        }
    }
}
