package Player;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import qy.sanguomm.com.GameVeiw;
import qy.sanguomm.com.Wertvorrat;

/**
 * The chosen general's plane (GameVeiw.NOWHY 1-3) in the game: dragged by touch, firing a volley
 * through zdManager every FIRE_TIME updates, blinking while touming counts down.
 */
public class Player_2 {
	public static boolean zd_levels;
	public static int touming;
	static float x, y;
	/** Four animation frames per general, loaded as Chose_plane loads them. */
	Bitmap[] im = new Bitmap[12];
	int fi;
	int fire;
	float last_x, last_y;

	public Player_2() {
		String[] names = { "huangzhong", "zhaoyun", "guanyu" };
		for (int i = 0; i < 12; i++) {
			im[i] = ImageTools.readBitMap_name("player/" + names[i / 4] + (i % 4 + 1));
		}
		creatGame();
	}

	/** The plane back at its start. */
	public static void creatGame() {
		x = 180;
		y = 600;
		touming = 0;
	}

	public void update() {
		fi = (fi + 1) % 4;
		if (touming > 0) {
			touming--;
		}
		if (fire++ >= Wertvorrat.FIRE_TIME[GameVeiw.NOWHY - 1]) {
			fire = 0;
			for (int i = -1; i <= 1; i++) {
				GameVeiw.zdManager.create(5 * GameVeiw.NOWHY, x + im[0].getWidth() / 2 + 20 * i, y - 10, 3 * i,
						-25, 10 * i);
			}
		}
	}

	public void render(Canvas canvas, Paint paint) {
		if (touming % 4 < 2) {
			canvas.drawBitmap(im[fi + 4 * (GameVeiw.NOWHY - 1)], x, y, paint);
		}
	}

	/** Moves the plane as far as the finger moved, kept on the screen. */
	public void touch(int action, float tx, float ty) {
		if (action == MotionEvent.ACTION_MOVE) {
			x = Math.max(0, Math.min(480 - im[0].getWidth(), x + tx - last_x));
			y = Math.max(0, Math.min(800 - im[0].getHeight(), y + ty - last_y));
		}
		last_x = tx;
		last_y = ty;
	}
}
