package Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class Tools_2 {

	/** Frees the bitmaps; the array keeps them, recycled. */
	public static void release(Bitmap[] bitmaps) {
		if (bitmaps != null) {
			for (Bitmap b : bitmaps) {
				if (b != null) {
					b.recycle();
				}
			}
		}
	}

	/** Draws bitmap w by h, centred on cx, cy and turned by degrees. */
	public static void drawImage2(Canvas canvas, Bitmap bitmap, float cx, float cy, float w, float h,
			float degrees, Paint paint) {
		canvas.save();
		canvas.rotate(degrees, cx, cy);
		canvas.drawBitmap(bitmap, null, new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2), paint);
		canvas.restore();
	}

	/** Whether the point px, py lies in the box x, y, w, h. */
	public static boolean onChick(float x, float y, float w, float h, float px, float py) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}
}
