/*
 * Runs the character-selection screen: Init loads its bitmaps once and resets state, update and
 * render run each frame, and TouchDown and TouchUp handle input. update steps a four-frame preview
 * animation and, each time it wraps, fires a demo volley into the shared GameVeiw.zdManager, which
 * render draws under the previewed character. The selected character is the static
 * GameVeiw.NOW_PLANE, and Wertvorrat.Buy decides whether characters 1 and 2 show a launch button
 * or a purchase button. A press on the button arms go, and the next TouchUp acts on it by
 * switching GameVeiw.CANVASINDEX to 17.
 */
package MainInterface;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguomm.com.GameActivity;
import qy.sanguomm.com.GameVeiw;
import qy.sanguomm.com.SoundManager;
import qy.sanguomm.com.Wertvorrat;

public class Chose_plane {
//	 飞机，1，3，2
	public Bitmap[] im;
	public int plane_x;
	
	/**
	 * Preview frame from 0 to 3, advanced by update; render adds 0, 4 or 8 to it to pick the
	 * selected character's frame.
	 */
	int fi;

	public void Init() {
		// Each array is loaded only while null, so calling Init again keeps the loaded bitmaps and
		// only resets the state below.
		if (im == null) {
			im = new Bitmap[12];
			im[3] = ImageTools.readBitMap_name_jpg("chose_plane/plane_bj");
			im[4] = ImageTools.readBitMap_name("chose_plane/plane1");
			im[5] = ImageTools.readBitMap_name("chose_plane/plane3");
			im[6] = ImageTools.readBitMap_name("chose_plane/plane2");
			im[7] = ImageTools.readBitMap_name("chose_plane/buy_shandian");
			im[8]= ImageTools.readBitMap_name("chose_plane/buy_huanying");
			im[9]= ImageTools.readBitMap_name("chose_plane/kuang");
			im[10]= ImageTools.readBitMap_name("chose_plane/plane_bj1");
		}
		
		if (goBitmaps==null) {
			goBitmaps = new Bitmap[4];
			goBitmaps[0]= ImageTools.readBitMap_name("chose_plane/go");
			goBitmaps[1]= ImageTools.readBitMap_name("chose_plane/go1");
			goBitmaps[2]= ImageTools.readBitMap_name("chengzhang/buy1");
			goBitmaps[3]= ImageTools.readBitMap_name("chengzhang/buy2");
		}
		
		if (playerBitmaps==null) {
			// Four frames per character in NOW_PLANE order: 0-3 for character 0, 4-7 for character
			// 1 and 8-11 for character 2.
			playerBitmaps = new Bitmap[12];
			playerBitmaps[0]= ImageTools.readBitMap_name("player/huangzhong1");
			playerBitmaps[1]= ImageTools.readBitMap_name("player/huangzhong2");
			playerBitmaps[2]= ImageTools.readBitMap_name("player/huangzhong3");
			playerBitmaps[3]= ImageTools.readBitMap_name("player/huangzhong4");
			playerBitmaps[4]= ImageTools.readBitMap_name("player/zhaoyun1");
			playerBitmaps[5]= ImageTools.readBitMap_name("player/zhaoyun2");
			playerBitmaps[6]= ImageTools.readBitMap_name("player/zhaoyun3");
			playerBitmaps[7]= ImageTools.readBitMap_name("player/zhaoyun4");
			playerBitmaps[8]= ImageTools.readBitMap_name("player/guanyu1");
			playerBitmaps[9]= ImageTools.readBitMap_name("player/guanyu2");	
			playerBitmaps[10]= ImageTools.readBitMap_name("player/guanyu3");
			playerBitmaps[11]= ImageTools.readBitMap_name("player/guanyu4");
		}

		buy = false;
		go = false;
		fire_time = 0;
		fi = 0;
		x = 180;
		y = 400;
		zd_fi=0;
		plane_x = 0;
		temp = 0;
	}
	
	public int temp;
	int zd_fi;
	
	

	public void render(Canvas canvas, Paint paint,GameVeiw gv) {
		// The draw order sets the layering: background, demo shots, character, thumbnails, the
		// im[10] overlay and the purchase panel, with the selection frame and button on top.
		canvas.drawBitmap(im[3], 0, 0, paint);
		
		zd_fi++;
		if (zd_fi > 4) {
			zd_fi=0;
		}
		
		if (!buy) {
			GameVeiw.zdManager.render(canvas, paint);
		}
		
		switch (GameVeiw.NOW_PLANE) {
		case 0://黄忠
			// Character 1 is drawn 60 px higher, and character 2 at x 150 instead of 180. Because
			// fi stays in 0-3, each index stays inside its own character's frames.
			canvas.drawBitmap(playerBitmaps[fi], 180, y, paint);
			break;
		case 1://赵云
			canvas.drawBitmap(playerBitmaps[fi + 4], 180, y - 60, paint);
			break;
		case 2://关羽
			canvas.drawBitmap(playerBitmaps[fi + 8], 150, y, paint);
			break;
		}
		canvas.drawBitmap(im[4], 66, 569, paint);  // 黄忠
		canvas.drawBitmap(im[5], 198, 569, paint); // 赵云
		canvas.drawBitmap(im[6], 330, 569, paint); // 关羽
		
		canvas.drawBitmap(im[10], 0, 0, paint);
		
		if (buy) {
			switch (GameVeiw.NOW_PLANE) {
			case 1:
				Draw.drawFillRect(canvas, 0, 0, 0, 480, 800, 150, paint);
				canvas.drawBitmap(im[7], 22, 168, paint);
				break;
			case 2:
				Draw.drawFillRect(canvas, 0, 0, 0, 480, 800, 150, paint);
				canvas.drawBitmap(im[8], 22, 168, paint);
				break;
			}
		}
		
		// im[9] frames the selected thumbnail. Character 0 always gets the go button. Characters 1
		// and 2 get it only once Wertvorrat.Buy[0] or Buy[1] is set, and otherwise show the buy
		// image; goBitmaps[1] and [3] are the variants shown while go or buy is set.
		switch (GameVeiw.NOW_PLANE) {
		case 0:
			canvas.drawBitmap(im[9], 58, 548, paint);
			if (!go) {
				canvas.drawBitmap(goBitmaps[0], 189, 741, paint);
			} else {
				canvas.drawBitmap(goBitmaps[1], 189, 741, paint);
			}
			break;
		case 1:
			canvas.drawBitmap(im[9], 192, 548, paint);
			if (Wertvorrat.Buy[0]) {
				if (!go) {
					canvas.drawBitmap(goBitmaps[0], 189, 741, paint);
				} else {
					canvas.drawBitmap(goBitmaps[1], 189, 741, paint);
				}
			} else {
				if (!buy) {
					canvas.drawBitmap(goBitmaps[2], 189, 741, paint);
				} else {
					canvas.drawBitmap(goBitmaps[3], 189, 741, paint);
				}
			}
			break;
		case 2:
			canvas.drawBitmap(im[9], 324, 548, paint);
			if (Wertvorrat.Buy[1]) {
				if (!go) {
					canvas.drawBitmap(goBitmaps[0], 189, 741, paint);
				} else {
					canvas.drawBitmap(goBitmaps[1], 189, 741, paint);
				}
			} else {
				if (!buy) {
					canvas.drawBitmap(goBitmaps[2], 189, 741, paint);
				} else {
					canvas.drawBitmap(goBitmaps[3], 189, 741, paint);
				}
			}
			break;
		}
		
	}

	float temp_fi;
	int fire_time;

	/**
	 * temp_fi must exceed 1, so fi advances on every second call and its 0-3 cycle takes 8 calls.
	 * A volley fires each time fi wraps from 3 to 0, which is once every 8 calls.
	 */
	public void update(GameVeiw gv) {
		temp_fi += 1;
		if (temp_fi > 1) {
			fi++;
			if (fi > 3) {
				fi = 0;
				temp_fi = 0;
				player_zdfire(gv);
			}
			temp_fi = 0;
		}
	}

	int x;
	int y;

	/**
	 * Every shot is offset from x plus half the width of playerBitmaps[0], whichever character is
	 * selected. Character 0 gets five shots at offsets -40 to +40, with the third and fifth
	 * arguments rising from -5 and -15 to 5 and 15. Character 1 gets five shots in the same
	 * columns at y+10, y-30, y-80, y-30 and y+10 (410, 370, 320, 370 and 410 with y = 400).
	 * Character 2 gets a single shot.
	 */
	public void player_zdfire(GameVeiw gv) {
		switch (GameVeiw.NOW_PLANE) {
		case 0:
			GameVeiw.zdManager.create(5, x + (playerBitmaps[0].getWidth() / 2)
					- 40, y - 10, -5f, -25F, -15f);
			GameVeiw.zdManager.create(5, x + (playerBitmaps[0].getWidth() / 2)
					- 20, y - 10, -3f, -25F, -5f);
			GameVeiw.zdManager.create(5,
					x + (playerBitmaps[0].getWidth() / 2), y - 10, 0f, -25F, 0f);
			GameVeiw.zdManager.create(5, x + (playerBitmaps[0].getWidth() / 2)
					+ 20, y - 10, 3f, -25F, 5f);
			GameVeiw.zdManager.create(5, x + (playerBitmaps[0].getWidth() / 2)
					+ 40, y - 10, 5f, -25F, 15f);
			break;
		case 1:
			GameVeiw.zdManager.create(10,
					x + (playerBitmaps[0].getWidth() / 2) - 40, y - 60 + 70, 0f,
					-25F, 0f);
			GameVeiw.zdManager.create(10,
					x + (playerBitmaps[0].getWidth() / 2) - 20, y - 100 + 70,
					0f, -25F, 0f);
			GameVeiw.zdManager.create(10,
					x + (playerBitmaps[0].getWidth() / 2), y - 150 + 70, 0f,
					-25F, 0f);
			GameVeiw.zdManager.create(10,
					x + (playerBitmaps[0].getWidth() / 2) + 20, y - 100 + 70,
					0f, -25F, 0f);
			GameVeiw.zdManager.create(10,
					x + (playerBitmaps[0].getWidth() / 2) + 40, y - 60 + 70, 0f,
					-25F, 0f);

			break;
		case 2:
			GameVeiw.zdManager.create(15,
					x + (playerBitmaps[0].getWidth() / 2), y - 10, 0f, -25F, 0f);
			break;

		}

	}

	public static boolean buy;
	public static boolean go;
	Bitmap[] goBitmaps;
	Bitmap[] playerBitmaps;

	/**
	 * Only sets go; the launch happens in TouchUp, so a release launches only after a press that
	 * landed on the button. The box at 189,742 is sized from goBitmaps[0] for both the go and buy
	 * images.
	 */
	public void TouchDown(float _x, float _y) {
		switch (GameVeiw.NOW_PLANE) {
		case 0:
			if (_x > 189 && _y > 742 && _x < 189 + goBitmaps[0].getWidth()
					&& _y < 742 + goBitmaps[0].getHeight()) {
				go = true;
			} else {
				go = false;
			}
			break;
		case 1:
			// While character 1 is unbought, a press on the same box starts a purchase instead of
			// arming go, and go keeps its value.
			if (Wertvorrat.Buy[0]) {
				if (_x > 189 && _y > 742 && _x < 189 + goBitmaps[0].getWidth()
						&& _y < 742 + goBitmaps[0].getHeight()) {
					go = true;
				} else {
					go = false;
				}
			} else {
				// 购买,执行购买品
				if (_x > 189 && _y > 742 && _x < 189 + goBitmaps[0].getWidth()
						&& _y < 742 + goBitmaps[0].getHeight()) {
					// An order is placed only while ISPAY is false, and ISPAY is then set, so
					// repeated presses open one order. PAYSTATE gets 3 here and 4 in the
					// character-2 branch.
					if (!GameVeiw.ISPAY) {
						GameVeiw.ISPAY = true;
						GameVeiw.isRUN = false;
						GameActivity.PAYSTATE=3;
						GameActivity.order(GameVeiw.context, GameActivity.mListener, 1);
					}
				}
			}
			break;
		case 2:
			if (Wertvorrat.Buy[1]) {
				if (_x > 189 && _y > 742 && _x < 189 + goBitmaps[0].getWidth()
						&& _y < 742 + goBitmaps[0].getHeight()) {
					go = true;
				} else {
					go = false;
				}
			} else {
				// 购买,执行购买品
				if (_x > 189 && _y > 742 && _x < 189 + goBitmaps[0].getWidth()
						&& _y < 742 + goBitmaps[0].getHeight()) {
					if (!GameVeiw.ISPAY) {
						GameVeiw.ISPAY = true;
						GameVeiw.isRUN = false;
						GameActivity.PAYSTATE=4;
						GameActivity.order(GameVeiw.context, GameActivity.mListener, 1);
					}
				}	
			}
			break;
		}

	}

	public void TouchUp(float _x, float _y,GameVeiw gv) {
		// The thumbnails are 85x113 boxes at the positions render draws them, and they are ignored
		// while the purchase panel is open. Choosing one clears the demo shots, so the old
		// character's volleys vanish.
		if (!buy) {
			if (Tools_2.onChick(66, 569, 85, 113, _x, _y)) {
				GameVeiw.zdManager.clear();
				fire_time = 0;
				GameVeiw.NOW_PLANE = 0;
			}
			if (Tools_2.onChick(198, 569, 85, 113, _x, _y)) {
				GameVeiw.zdManager.clear();
				fire_time = 0;
				GameVeiw.NOW_PLANE = 1;
			}
			if (Tools_2.onChick(330, 569, 85, 113, _x, _y)) {
				GameVeiw.zdManager.clear();
				fire_time = 0;
				GameVeiw.NOW_PLANE = 2;
			}
		}

		// This runs after the thumbnail checks, so NOW_PLANE is already final when slot 11's story
		// image is chosen. go is cleared so that a later release without a new press does nothing.
		if (go) {
			SoundManager.createMusic(SoundManager.sound,6, false);
			go = false;
			GameVeiw.zdManager.clear();
			fire_time = 0;
			switch (GameVeiw.NOW_PLANE) {
			case 0:
				im[11] = ImageTools.readBitMap_name("story/plane1");
				break;
			case 1:
				im[11] = ImageTools.readBitMap_name("story/plane3");
				break;
			case 2:
				im[11] = ImageTools.readBitMap_name("story/plane2");
				break;
			}
			GameVeiw.CANVASINDEX = 17;
		}
		// Releasing inside either fixed rectangle, (170,490)-(313,536) or (406,188)-(443,225),
		// closes the panel.
		if (buy) {

			switch (GameVeiw.NOW_PLANE) {
			case 1:
				if (_x > 170 && _y > 490 && _x < 313 && _y < 536) {
					buy = false;
				}
				if (_x > 406 && _y > 188 && _x < 443 && _y < 225) {
					buy = false;
				}
				break;
			case 2:
				if (_x > 170 && _y > 490 && _x < 313 && _y < 536) {
					buy = false;
				}
				if (_x > 406 && _y > 188 && _x < 443 && _y < 225) {
					buy = false;
				}
				break;
			}

		}

	}

	public void release() {
		Tools_2.release(im);
		Tools_2.release(goBitmaps);
		Tools_2.release(playerBitmaps);
	}

}
