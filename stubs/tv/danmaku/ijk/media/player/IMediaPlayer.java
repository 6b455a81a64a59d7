// Stand-in for ijkplayer's player interface: only its completion listener, which the Polyv player
// stand-in calls with itself.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
