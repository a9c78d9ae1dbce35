package Player;

import Tools.ImageTools;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * The bullets. Each is { type, x, y, vx, vy, angle }: it moves by its speed each update, is drawn
 * centred and turned by its angle with its type's image (zd/zdTYPE), and goes when it leaves the
 * screen.
 */
public class ZdManager {
	ArrayList<float[]> zd = new ArrayList<float[]>();
	Bitmap[] im = new Bitmap[16];

	public void create(int type, float x, float y, float vx, float vy, float angle) {
		if (im[type] == null) {
			im[type] = ImageTools.readBitMap_name("zd/zd" + type);
		}
		zd.add(new float[] { type, x, y, vx, vy, angle });
	}

	public void update() {
		for (int i = zd.size() - 1; i >= 0; i--) {
			float[] z = zd.get(i);
			z[1] += z[3];
			z[2] += z[4];
			if (z[1] < -50 || z[1] > 530 || z[2] < -50 || z[2] > 850) {
				zd.remove(i);
			}
		}
	}

	public void render(Canvas canvas, Paint paint) {
		for (float[] z : zd) {
			Bitmap b = im[(int) z[0]];
			Tools_2.drawImage2(canvas, b, z[1], z[2], b.getWidth(), b.getHeight(), z[5], paint);
		}
	}

	public void clear() {
		zd.clear();
	}
}
