package Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Draw {

	/** Fills the box x, y, w, h with color at alpha; paint keeps its own color. */
	public static void drawFillRect(Canvas canvas, int color, float x, float y, float w, float h, int alpha,
			Paint paint) {
		int old = paint.getColor();
		paint.setColor(color);
		paint.setAlpha(alpha);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setColor(old);
	}
}
