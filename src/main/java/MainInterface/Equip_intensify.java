/*
 * Strengthen screen at CANVASINDEX 18, driven by GameVeiw. render loads its five pictures on first
 * use. TochDown records which of the two buttons the finger came down on, and TochUp acts on that
 * record, so a button fires only after a down and then an up on this screen. release frees the
 * pictures, and the next render reads them in again.
 */
package MainInterface;

import Tools.ImageTools;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import qy.sanguomm.com.GameActivity;
import qy.sanguomm.com.GameVeiw;
import qy.sanguomm.com.SoundManager;

/**
 * Strengthen screen (18): its growth button opens the growth screen (88); its back button returns
 * as the back key does here.
 */
public class Equip_intensify {
	Bitmap[] im;
	/**
	 * Set on touch down and read on touch up; each one also picks the pressed picture in render.
	 */
	boolean chengzhang, back;

	public void reset() {
		chengzhang = false;
		back = false;
	}

	public void release() {
		Tools_2.release(im);
		im = null;
	}

	public void render(Canvas canvas, Paint paint) {
		if (im == null) {
			// Index 0 is the background, 1 and 2 the growth button up and pressed, 3 and 4 the
			// back button up and pressed.
			im = new Bitmap[5];
			im[0] = ImageTools.readBitMap_name_jpg("qianghua/qianghua_bj");
			im[1] = ImageTools.readBitMap_name("qianghua/chengzhang");
			im[2] = ImageTools.readBitMap_name("qianghua/chengzhang1");
			im[3] = ImageTools.readBitMap_name("qianghua/back1");
			im[4] = ImageTools.readBitMap_name("qianghua/back2");
		}
		canvas.drawBitmap(im[0], 0, 0, paint);
		canvas.drawBitmap(im[chengzhang ? 2 : 1], 140, 600, paint);
		canvas.drawBitmap(im[back ? 4 : 3], 397, 5, paint);
	}

	public void TochDown(float _x, float _y) {
		chengzhang = Tools_2.onChick(140, 600, 200, 80, _x, _y);
		back = Tools_2.onChick(397, 5, 80, 80, _x, _y);
	}

	public void TochUp(float _x, float _y, GameVeiw gv) {
		if (chengzhang) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			reset();
			// A fresh ChengZhang each time, so the growth screen starts from what Init sets.
			gv.chengZhang = new ChengZhang();
			gv.chengZhang.Init();
			GameVeiw.CANVASINDEX = 88;
		}
		if (back) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			// Goes through the activity's back handling, so this button leads wherever the back
			// key would.
			GameActivity.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
}
