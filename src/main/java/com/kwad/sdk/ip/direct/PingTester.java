/*
 * Measures TCP connect latency to one IP by starting several non-blocking connects to a static
 * port, 80 by default, and timing them on a dedicated selector thread. measure creates and starts
 * a ConnectSelector and issues probeCount connects, with the count taken from a new ProbeResult.
 * It then sleeps for the timeout plus a 20% tolerance, shuts the thread down, joins it, lets each
 * ProbeTask report and averages the latencies into the result. Each ProbeTask is shared between
 * threads: connect sets channel and startTime, and the selector thread sets finishTime or error.
 * pendingTasks hands tasks to the loop under a lock.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

import app.util.crypto.StringDecryptKt;

public final class PingTester {


    /**
     * Read by each new ProbeTask when it builds its address, so changing it affects only probes
     * created afterwards.
     */
    public static int port;
    public static int defaultPort;

    /**
     * Bound to the main looper and used only to post the delayed channel closes scheduled by
     * connect.
     */
    private static Handler mainHandler;

    static {
        PingTester.port = PingTester.defaultPort = 80;
        PingTester.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return PingTester.mainHandler;
    }

    /**
     * If the selector cannot be created or started, or the sleep or the join fails, the untouched
     * result comes back with latency -1 and success false.
     */
    public static ProbeResult measure(final String ip, final long timeoutMs) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 171), StringDecryptKt.decrypt2(new byte[]{}, 87) + ip);
        // The tolerance is one fifth of the timeout: with timeoutMs 1000 it is 200, so each task
        // allows 1200 ms and the caller sleeps 1200 ms.
        final long tolerance = timeoutMs / 5L;
        final ProbeResult result = new ProbeResult(ip);
        ConnectSelector selector = null;
        try {
            selector = new ConnectSelector();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (selector == null) {
            return result;
        }
        try {
            selector.start();
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        final LinkedList<ProbeTask> tasks = new LinkedList<>();

        // connect catches its own failures and stores them on the task, so this loop still creates
        // probeCount tasks and a failed one simply reports failure later.
        for (int i = 0; i < result.getProbeCount(); ++i) {
            final ProbeTask task = new ProbeTask(ip);
            task.timeoutMs = timeoutMs + tolerance;
            tasks.add(task);
            try {
                selector.connect(task);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        try {
            // This is a fixed sleep, not a wait for completion, so once probes are issued measure
            // blocks for the full timeout plus tolerance even if every connect finished early.
            Thread.sleep(timeoutMs + tolerance);
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        try {
            // shutdown makes the blocked select return. join then waits for the loop to exit,
            // which also makes the finishTime and error values written on that thread visible here
            // before report reads them.
            selector.shutdown();
            selector.join();
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        float n2 = 0.0f;
        boolean success = true;
        // Success is AND-ed across tasks, so one failed probe marks the whole result failed. A
        // failed task adds a latency of 0: results of 30, 50 and a failure sum to 80 and average
        // to about 26.7.
        for (ProbeTask task2 : tasks) {
            task2.report();
            success &= ProbeTask.isSucceeded(task2);
            result.setSuccess(success);
            n2 += ProbeTask.getLatency(task2);
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 236), new StringBuilder(StringDecoder.decode(new byte[]{}, 47)).append(n2).append(StringDecryptKt.decrypt2(new byte[]{}, 210)).append(tasks.size()).toString());
        // tasks.size() equals probeCount, so with a count of 0 this would be 0f/0, giving NaN.
        result.setLatency(n2 / tasks.size());
        return result;
    }

    public static final class ProbeTask {

        public InetSocketAddress address;

        public SocketChannel channel;

        public long timeoutMs;

        public long startTime;

        public long finishTime;
        public boolean done;
        public Throwable error;
        private boolean success;
        private float latency;

        /**
         * A resolution failure is kept in error and leaves address null.
         */
        public ProbeTask(final String ip) {
            this.finishTime = 0L;
            this.done = false;
            try {
                this.address = new InetSocketAddress(InetAddress.getByName(ip), PingTester.port);
            } catch (Throwable error) {
                this.error = error;
            }
        }

        public static boolean isSucceeded(final ProbeTask probeTask) {
            return probeTask.success;
        }

        public static float getLatency(final ProbeTask probeTask) {
            return probeTask.latency;
        }

        /**
         * finishTime takes precedence over error. With startTime 1000 and finishTime 1042 the
         * latency is 42 ms and the task succeeded. Without finishTime, a stored error or, failing
         * that, a fixed message is logged, and the task counts as failed.
         */
        public final void report() {
            String s;
            if (this.finishTime != 0L) {
                s = Long.toString(this.finishTime - this.startTime) + StringDecryptKt.decrypt2(new byte[]{}, 50);
                this.latency = (float) (this.finishTime - this.startTime);
                this.success = true;
            } else if (this.error != null) {
                s = this.error.toString();
                this.success = false;
            } else {
                s = StringDecoder.decode(new byte[]{}, 36);
                this.success = false;
            }
            Logger2.d(StringDecoder.decode(new byte[]{}, 179), new StringBuilder().append(this.address).append(StringDecryptKt.decrypt2(new byte[]{}, 2)).append(s).toString());
            this.done = true;
        }
    }

    /**
     * Runs the Selector loop on its own thread; callers add tasks to pendingTasks, and only this
     * thread registers them.
     */
    public static final class ConnectSelector extends Thread {
        public Selector selector;
        public LinkedList pendingTasks;
        public volatile boolean shutdownRequested;

        public ConnectSelector() throws IOException {
            this.pendingTasks = new LinkedList();
            this.shutdownRequested = false;
            this.selector = Selector.open();
            this.setName(StringDecoder.decode(new byte[]{}, 13));
        }

        /**
         * Registration happens on the loop thread because register blocks while another thread
         * sits in select(). A failed register closes the channel and records the error on the
         * task.
         */
        private void registerPending() throws IOException {
            synchronized (pendingTasks) {
                while (this.pendingTasks.size() > 0) {
                    final ProbeTask task = (ProbeTask) this.pendingTasks.removeFirst();
                    try {
                        task.channel.register(this.selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable error) {
                        task.channel.close();
                        task.error = error;
                    }
                }
            }
        }

        /**
         * Each key is removed from the selected set so it is not handled twice. When finishConnect
         * returns false the key stays registered; when it returns true the key is cancelled and
         * the finish time recorded. An exception, such as a refused connection, closes the channel
         * and records the error.
         */
        private void handleSelected() {
            final Iterator<SelectionKey> iterator = this.selector.selectedKeys().iterator();
            while (iterator.hasNext()) {
                final SelectionKey selectionKey = iterator.next();
                iterator.remove();
                final ProbeTask probeTask = (ProbeTask) selectionKey.attachment();
                final SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
                try {
                    if (!socketChannel.finishConnect()) {
                        continue;
                    }
                    selectionKey.cancel();
                    probeTask.finishTime = SystemClock.elapsedRealtime();
                    socketChannel.close();
                } catch (Throwable error) {
                    IoUtils.closeQuietly(socketChannel);
                    probeTask.error = error;
                }
            }
        }

        /**
         * When connect returns true immediately, startTime equals finishTime, so report yields
         * success with 0 ms latency. Otherwise the task is queued and select is woken so the loop
         * registers it.
         */
        public final void connect(final ProbeTask task) {
            SocketChannel open = null;
            try {
                open = SocketChannel.open();
                open.configureBlocking(false);
                final boolean connect = open.connect(task.address);
                task.channel = open;
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                task.startTime = elapsedRealtime;
                if (connect) {
                    task.finishTime = elapsedRealtime;
                    IoUtils.closeQuietly(open);
                    return;
                }
                synchronized (pendingTasks) {
                    this.pendingTasks.add(task);
                }
                if (this.selector != null) {
                    try {
                        this.selector.wakeup();
                    } catch (Throwable error2) {
                    }
                }
            } catch (Throwable error) {
                IoUtils.closeQuietly(open);
                task.error = error;
            } finally {
                // close the channel once the probe time is over
                try {
                    // A close is posted after task.timeoutMs for every call, including failures,
                    // so a connect still pending when measure stops waiting is ended.
                    final SocketChannel channelRef = open;
                    PingTester.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            IoUtils.closeQuietly(channelRef);
                        }
                    }, task.timeoutMs);
                } catch (Throwable ignored) {
                }

            }
        }

        /**
         * Each pass handles ready keys, then registers queued tasks, then checks the shutdown
         * flag. An exception is printed and the loop keeps running. The finally block closes the
         * selector once the loop returns.
         */
        @Override
        public final void run() {
            try {
                while (true) {
                    try {
                        if (this.selector.select() > 0) {
                            handleSelected();
                        }
                        registerPending();
                        if (this.shutdownRequested) {
                            return;
                        }
                        continue;
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            } finally {
                if (this.selector != null) {
                    try {
                        this.selector.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * The volatile flag plus wakeup lets a select blocked on another thread return, so the
         * loop sees the flag on its next check.
         */
        public final void shutdown() {
            this.shutdownRequested = true;
            if (this.selector != null) {
                try {
                    this.selector.wakeup();
                } catch (Throwable e) {
                }
            }
        }
    }

}
