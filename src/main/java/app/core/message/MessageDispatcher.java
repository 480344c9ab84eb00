/*
 * A single Handler bound to the main looper that passes each message it handles to every
 * registered listener, newest registration first. Listener registration is synchronized and
 * rejects null and duplicates. InstanceHolder creates the instance once, on first access.
 */
package app.core.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.util.crypto.text.codec.StringCipher;

import java.util.Vector;

public class MessageDispatcher extends Handler
{
    private static final String TAG = MessageDispatcher.class.getSimpleName();
    private Vector<Listener> listeners;

    private MessageDispatcher() {
        super(Looper.getMainLooper());
        Log.e(TAG, StringCipher.decrypt(new byte[]{}, 193));
        listeners = new Vector<Listener>();
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    // Listeners are notified from the most recently added to the oldest
    private void notifyListeners(Message msg)
    {
        // Iterating over an array copy lets a listener add or remove listeners inside handleMsg
        // without disturbing this loop.
        Object[] list = 	listeners.toArray();
        for (int i = list.length - 1; i >= 0; --i) {
            ((Listener)list[i]).handleMsg( msg );
        }
    }

    @Override
    public void handleMessage( Message msg )
    {
        super.handleMessage(msg);
        // When no listener is registered, the message is dropped and only logged.
        if(getListenerCount() > 0)
        {
            notifyListeners(msg);
        }
        else
        {
            Log.e(TAG, StringCipher.decrypt(new byte[]{}, 231));
        }
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    public synchronized void clearListeners(){
        listeners.clear();
    }

    public synchronized void addListener( Listener cl ) {
        if( cl == null ) {
            throw( new NullPointerException() );
        }
        // contains compares with equals, so a listener equal to one already registered is not
        // added again and is notified only once.
        if( !listeners.contains( cl ) ) {
            listeners.addElement( cl );
        }
    }

    public synchronized void removeListener( Listener cl ) {
        listeners.removeElement( cl );
    }

    public interface Listener {
        void handleMsg(Message msg);
    }

    public static class InstanceHolder {
        /**
         * The JVM initializes this field once, the first time getInstance touches InstanceHolder.
         */
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();

        private InstanceHolder() {}

        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }
    }
}
