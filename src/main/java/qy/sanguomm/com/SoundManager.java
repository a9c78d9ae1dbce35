package qy.sanguomm.com;

import android.media.MediaPlayer;

/**
 * Music (0 game, 3 menu, 4 tutorial) and sounds (6 click, 15 menu chime), each played from
 * res/raw musicN or soundN, made on first use.
 */
public class SoundManager {
	public static MediaPlayer[] music = new MediaPlayer[5];
	public static MediaPlayer[] sound = new MediaPlayer[16];

	/** Plays entry i from its start, unless music is switched off. */
	public static void createMusic(MediaPlayer[] players, int i, boolean loop) {
		if (!GameVeiw.isPlayMusic) {
			return;
		}
		if (players[i] == null) {
			int id = GameVeiw.context.getResources().getIdentifier((players == music ? "music" : "sound") + i,
					"raw", GameVeiw.context.getPackageName());
			if (id == 0 || (players[i] = MediaPlayer.create(GameVeiw.context, id)) == null) {
				return;
			}
		}
		players[i].setLooping(loop);
		players[i].seekTo(0);
		players[i].start();
	}

	public static void stopMusic(MediaPlayer[] players, int i) {
		if (players[i] != null && players[i].isPlaying()) {
			players[i].pause();
		}
	}
}
