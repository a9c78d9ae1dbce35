package Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

import qy.sanguomm.com.GameVeiw;

/**
 * Reads the game's pictures from the assets and draws parts of them.
 */
public class ImageTools {

	public static Bitmap readBitMap_name(String name) {
		return read(name + ".png");
	}

	public static Bitmap readBitMap_name_jpg(String name) {
		return read(name + ".jpg");
	}

	static Bitmap read(String file) {
		try (InputStream in = GameVeiw.context.getAssets().open(file)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException(file, e);
		}
	}

	/** Draws the part (sx, sy, w, h) of bitmap at x, y. */
	public static void paintImage(Canvas canvas, Bitmap bitmap, float x, float y, int sx, int sy, int w, int h,
			Paint paint) {
		paintImage1(canvas, bitmap, x, y, sx, sy, w, h, paint);
	}

	public static void paintImage1(Canvas canvas, Bitmap bitmap, float x, float y, float sx, float sy, float w,
			float h, Paint paint) {
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(bitmap, x - sx, y - sy, paint);
		canvas.restore();
	}

	/**
	 * Draws number with len digits, w apart, from a strip of the ten digit glyphs 0-9; the
	 * lowest len digits show, padded with 0.
	 */
	public static void paintNumber(Canvas canvas, Bitmap number, int num, float x, float y, int len, int w,
			Paint paint) {
		int dw = number.getWidth() / 10;
		for (int i = len - 1; i >= 0; i--, num /= 10) {
			paintImage1(canvas, number, x + i * w, y, num % 10 * dw, 0, dw, number.getHeight(), paint);
		}
	}
}
