/*
 * Static wrappers that downcast an IMediaPlayer to IjkMediaPlayer for track calls. For any other
 * player, and for null, since instanceof is false for null, select and deselect do nothing and
 * getSelected returns -1.
 */
package video.player;

import com.telnevio.livestream.ijklib.player.IMediaPlayer;
import com.telnevio.livestream.ijklib.player.IjkMediaPlayer;

/**
 * Track selection, which only the ijk player offers; -1 means none.
 */
public class TrackHelper {

    public static int getSelected(IMediaPlayer mp, int trackType) {
        if (mp instanceof IjkMediaPlayer) {
            return ((IjkMediaPlayer) mp).getSelectedTrack(trackType);
        }
        return -1;
    }

    public static void select(IMediaPlayer mp, int stream) {
        if (mp instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) mp).selectTrack(stream);
        }
    }

    public static void deselect(IMediaPlayer mp, int stream) {
        if (mp instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) mp).deselectTrack(stream);
        }
    }
}
