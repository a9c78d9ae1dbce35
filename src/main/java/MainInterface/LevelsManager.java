/*
 * Level choice screen. TochDown marks which of the three level buttons lies under the finger,
 * render darkens that button, and TochUp stores it in GUAN_NUM and opens plane choice.
 */
package MainInterface;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguomm.com.GameVeiw;
import qy.sanguomm.com.SoundManager;

/** Level choice (19): a tap on a level picks it (GUAN_NUM) and opens plane choice. */
public class LevelsManager {
	Bitmap[] im;
	/** The level held down, 0 for none. */
	int num;

	public void Init_num() {
		num = 0;
	}

	public void render(Canvas canvas, Paint paint) {
		if (im == null) {
			im = new Bitmap[4];
			im[0] = ImageTools.readBitMap_name_jpg("levels/levels_bj");
			for (int i = 1; i < 4; i++) {
				im[i] = ImageTools.readBitMap_name("levels/guan" + i);
			}
		}
		canvas.drawBitmap(im[0], 0, 0, paint);
		for (int i = 1; i < 4; i++) {
			canvas.drawBitmap(im[i], 90, 20 + 180 * i, paint);
		}
		if (num != 0) {
			// Same box as the touch test for that level, so the shade covers exactly the pressed
			// button.
			Draw.drawFillRect(canvas, 0, 90, 20 + 180 * num, 300, 120, 120, paint);
		}
	}

	public void TochDown(float _x, float _y) {
		num = 0;
		for (int i = 1; i < 4; i++) {
			// Button i spans y 20+180i to 140+180i; a tap at y 440 falls in 380-500, so it picks
			// level 2. Taps in the gaps leave num at 0, and TochUp then does nothing.
			if (Tools_2.onChick(90, 20 + 180 * i, 300, 120, _x, _y)) {
				num = i;
			}
		}
	}

	public void TochUp(float _x, float _y, GameVeiw gv) {
		if (num != 0) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			GameVeiw.GUAN_NUM = num;
			num = 0;
			gv.chose_plane.Init();
			GameVeiw.CANVASINDEX = 6;
		}
	}
}
