package MainInterface;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import qy.sanguomm.com.GameVeiw;

/** Story screen (17): the chosen plane's story picture (Chose_plane's im[11]) slides up into place. */
public class Story {
	int y = 800;

	public void Init_num() {
		y = 800;
	}

	public void update() {
		y = Math.max(0, y - 40);
	}

	public void render(Canvas canvas, Paint paint, GameVeiw gv) {
		canvas.drawColor(Color.BLACK);
		canvas.drawBitmap(gv.chose_plane.im[11], 0, y, paint);
	}
}
