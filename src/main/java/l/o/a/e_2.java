package l.o.a;

import com.lzx.starrysky.SongInfo;

import lib.music.player.MusicPlayer;

/**
 * The app's player facade: u0() gives the player, S plays a song, P stops.
 */
public class e_2 {

    private static final e_2 INSTANCE = new e_2();

    public static e_2 u0() {
        return INSTANCE;
    }

    public void S(SongInfo songInfo) {
        MusicPlayer.play(songInfo);
    }

    public void P() {
        MusicPlayer.stop();
    }
}
