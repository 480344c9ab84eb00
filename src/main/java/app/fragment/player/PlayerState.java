/*
 * Supplies a video Fragment and LiveData streams for playback state and for video state.
 */
package app.fragment.player;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface PlayerState {
    Fragment createVideoFragment() throws RuntimeException;

    LiveData<Object> getPlaybackState();

    LiveData<Object> getVideoState();
}
