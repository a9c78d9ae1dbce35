package Game_Background;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguomm.com.GameVeiw;
import qy.sanguomm.com.SoundManager;
import qy.sanguomm.com.Wertvorrat;

/**
 * The game screen's background for level GUAN_NUM, scrolling while the game runs; the level is won
 * when it has scrolled LENGTH. In the tutorial it opens with its guide up (YINGDAO).
 */
public class Background {
	public static boolean YINGDAO;
	public static boolean win;
	public static boolean REPLAY;
	public static int PLAYER_LIFE;
	static final int LENGTH = 3200;
	Bitmap bj;
	Bitmap yingdao;
	int y;

	public Background() {
		bj = ImageTools.readBitMap_name_jpg("game/bj" + GameVeiw.GUAN_NUM);
		yingdao = ImageTools.readBitMap_name("game/yingdao");
		YINGDAO = !Wertvorrat.Teach;
		win = false;
		REPLAY = false;
		PLAYER_LIFE = 100 + 50 * Wertvorrat.Intensify[3];
	}

	public void update() {
		y += 8;
		if (y >= LENGTH) {
			win = true;
			GameVeiw.zdManager.clear();
			SoundManager.stopMusic(SoundManager.music, Wertvorrat.Teach ? 0 : 4);
			SoundManager.createMusic(SoundManager.music, 3, true);
			if (!Wertvorrat.Teach) {
				Wertvorrat.Teach = true;
				GameVeiw.configUtil.saveBoolean("教学关卡", true);
			}
			GameVeiw.CANVASINDEX = 15;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bj, 0, y % 800 - 800, paint);
		canvas.drawBitmap(bj, 0, y % 800, paint);
		if (YINGDAO) {
			canvas.drawBitmap(yingdao, 40, 300, paint);
		}
	}
}
