package qy.sanguomm.com;

import java.io.FileOutputStream;

import org.junit.Test;

import android.graphics.Bitmap;

/**
 * Starts the game and plays the steps in -Dsteps, split by ';': "tap X Y", "back", "wait N" (N
 * frames); a few frames run after each. Writes the screen to target/screen.png and prints
 * CANVASINDEX. Run by name only (see README).
 */
public class PlayGame extends GameTestBase {
	@Test
	public void play() throws Exception {
		for (String step : System.getProperty("steps", "").split(";")) {
			String[] s = step.trim().split("\\s+");
			if (s[0].equals("tap")) {
				tap(Float.parseFloat(s[1]), Float.parseFloat(s[2]));
			} else if (s[0].equals("back")) {
				back();
			} else if (s[0].equals("wait")) {
				frames(Integer.parseInt(s[1]));
			}
			frames(5);
		}
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			draw().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("CANVASINDEX " + GameVeiw.CANVASINDEX);
	}
}
