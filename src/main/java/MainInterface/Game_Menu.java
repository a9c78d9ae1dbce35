/*
 * Runs the main menu: Init loads its bitmaps once, rebuilds the MoveTimers and calls reset, then
 * update and render run each frame. update slides the two halves of the start button in from the
 * sides and the start label up from below, plays a sound once when the halves meet, and steps a
 * two-frame figure animation along with the timers that render adds as vertical offsets. TochDown
 * records which button a press lands on, and TochUp acts on those flags by switching
 * GameVeiw.CANVASINDEX, toggling music or quitting.
 */
package MainInterface;

import Tools.ImageTools;
import Tools.MoveTimer;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguomm.com.GameActivity;
import qy.sanguomm.com.GameVeiw;
import qy.sanguomm.com.SoundManager;
import qy.sanguomm.com.Wertvorrat;

public class Game_Menu {
	Bitmap button_start[];
	Bitmap button_set[];
	Bitmap button_about[];
	Bitmap button_quit[];
	Bitmap button_help[];
	Bitmap button_qianghua[];
	Bitmap guanyu[];
	Bitmap game_name;
	Bitmap menuBitmap;
	Bitmap light;
	Bitmap light1;
	boolean qianghua;
	boolean start;
	boolean set;
	boolean about;
	boolean help;
	boolean quit;
	static boolean sound;//开场音效的
	/**
	 * Eight timers, rebuilt on every Init and stepped in update; render reads only indices 2, 3
	 * and 5.
	 */
	static MoveTimer[] menu_Mt1 = new MoveTimer[8];

	public void Init() {

		if (button_help == null) {
			button_help = new Bitmap[2];
			button_help[0] = ImageTools.readBitMap_name("Game_menu/help");
			button_help[1] = ImageTools.readBitMap_name("Game_menu/help1");
		}
		if (button_about == null) {
			button_about = new Bitmap[2];
			button_about[0] = ImageTools.readBitMap_name("Game_menu/about");
			button_about[1] = ImageTools.readBitMap_name("Game_menu/about1");
		}

		if (button_set == null) {
			button_set = new Bitmap[2];
			button_set[0] = ImageTools.readBitMap_name("Game_menu/music");
			button_set[1] = ImageTools.readBitMap_name("Game_menu/music1");
		}

		if (button_qianghua == null) {
			button_qianghua = new Bitmap[2];
			button_qianghua[0] = ImageTools
					.readBitMap_name("Game_menu/menu_qianghua");
			button_qianghua[1] = ImageTools
					.readBitMap_name("Game_menu/menu_qianghua1");
		}

		if (button_start == null) {
			// Slots 0 and 1 are the idle and pressed start button. Slots 2 to 5 are the intro
			// pieces drawn while the button is not pressed.
			button_start = new Bitmap[7];
			button_start[0] = ImageTools
					.readBitMap_name("Game_menu/menu_start");
			button_start[1] = ImageTools
					.readBitMap_name("Game_menu/menu_start1");
			button_start[2] = ImageTools.readBitMap_name("Game_menu/daolift");
			button_start[3] = ImageTools.readBitMap_name("Game_menu/daoright");
			button_start[4] = ImageTools.readBitMap_name("Game_menu/start_di");
			button_start[5] = ImageTools.readBitMap_name("Game_menu/kaishi");
		}
		if (button_quit == null) {
			button_quit = new Bitmap[2];
			button_quit[0] = ImageTools.readBitMap_name("Game_menu/quit");
			button_quit[1] = ImageTools.readBitMap_name("Game_menu/quit1");
		}
		if (game_name == null) {
			game_name = ImageTools.readBitMap_name("Game_menu/game_name");
		}

		if (menuBitmap == null) {
			menuBitmap = ImageTools.readBitMap_name_jpg("Game_menu/menu_bj");
		}
		
		if (guanyu==null) {
			guanyu= new Bitmap[2];
			guanyu[0] = ImageTools.readBitMap_name("Game_menu/guanyu");
			guanyu[1] = ImageTools.readBitMap_name("Game_menu/guanyu1");
		}
		
		if (light==null) {
			light = ImageTools.readBitMap_name("Game_menu/light");
		}
		
		if (light1==null) {
			light1 = ImageTools.readBitMap_name("Game_menu/qhlight");
		}

		qianghua = false;
		start = false;
		set = false;
		about = false;
		help = false;
		for (int i = 0; i < menu_Mt1.length; i++) {
			menu_Mt1[i] = new MoveTimer(1);
		}

		reset();
	}
	static int left_x;
	static int right_x;
	static int start_y;

	/**
	 * Static, so the slide-in intro can be restarted without an instance. It places both halves
	 * and the label off-screen and re-arms the one-time sound.
	 */
	public static void reset() {
		left_x = -100;
		right_x = 500;
		start_y = 900;
		sound = false;
	}
	
	int rotate;
	int fi;
	int fi_t;
	
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(menuBitmap, 0, 0, paint);
		
		// Both lights share rotate, which grows by 6 each frame and wraps at 360, so one full
		// cycle takes 60 frames.
		Tools_2.drawImage2(canvas, light, 239, 203, 451, 407, rotate<=360?rotate:0, paint);
		rotate+=6;
		if (rotate>=360) {
			rotate=0;
		}
		canvas.drawBitmap(game_name,24, 88+menu_Mt1[3].getY(), paint);
		canvas.drawBitmap(guanyu[fi], 2, 480+menu_Mt1[5].getY(), paint);
		
		Tools_2.drawImage2(canvas, light1, 412, 731,165, 166, rotate<=360?rotate:0, paint);
		
		// While the button is unpressed, the intro pieces are drawn at their animated positions;
		// once it is pressed, the single pressed image replaces them.
		if (!start) {
			canvas.drawBitmap(button_start[4], 175-2, 371, paint);
			canvas.drawBitmap(button_start[2],left_x, 360, paint);
			canvas.drawBitmap(button_start[3],right_x, 360, paint);
			canvas.drawBitmap(button_start[5],185, start_y, paint);
		} else {
			canvas.drawBitmap(button_start[1], 175-2, 371, paint);
		}
		// The draw positions match the TochDown hit boxes (350-2 = 348). The qianghua image moves
		// by menu_Mt1[2], but its hit box stays at y 665.
		canvas.drawBitmap(button_qianghua[qianghua?1:0], 350-2, 665+menu_Mt1[2].getY(), paint);
		// Shows the music state, not the press state: image 0 while music is on.
		canvas.drawBitmap(button_set[GameVeiw.isPlayMusic?0:1],394-2, 6, paint);
		canvas.drawBitmap(button_about[about?1:0], 108-8, 730, paint);
		canvas.drawBitmap(button_help[help?1:0], 16-8, 730, paint);
		canvas.drawBitmap(button_quit[quit?1:0], 18-8, 15, paint);

	}

	public void update() {

		// The left half goes from -100 by 40 per call, reaches 180 on the 7th call and is clamped
		// to 160. The right half goes from 500 by -50, reaches 150 on the 7th call and is clamped
		// to 175, so both come to rest together. The label needs 8 calls to clamp at 470.
		left_x+=40;
		if (left_x>=160) {
			left_x=160;
		}
		
		right_x-=50;
		if (right_x<=175) {
			right_x=175;
		}
		
		start_y-=60;
		if (start_y<=470) {
			start_y=470;
		}
		
		if (left_x==160&&right_x==175&&!sound) {
			SoundManager.createMusic(SoundManager.sound, 15, false);
			sound = true;
		}
		
		// fi toggles between 0 and 1 every 4 calls, choosing the guanyu frame.
		fi_t++;
		if (fi_t>3) {
			fi++;
			if (fi>1) {
				fi=0;
				fi_t=0;
			}
			fi_t=0;
		}
		
		for (int i = 0; i < menu_Mt1.length; i++) {
			menu_Mt1[i].update();
		}

	}

	/**
	 * Every flag is recomputed on each press, so a press outside a button clears that button's
	 * flag. The hit boxes use the idle images' sizes.
	 */
	public void TochDown(float _x, float _y) {
		if (Tools_2.onChick(173, 371, button_start[0].getWidth(),
				button_start[0].getHeight(), _x, _y)) {
			start = true;
		} else {
			start = false;
		}
		if (Tools_2.onChick(10, 15, button_quit[0].getWidth(),
				button_quit[0].getHeight(), _x, _y)) {
			quit = true;
		} else {
			quit = false;
		}
		if (Tools_2.onChick(8, 730, button_help[0].getWidth(),
				button_help[0].getHeight(), _x, _y)) {
			help = true;
		} else {
			help = false;
		}
		if (Tools_2.onChick(348, 665, button_qianghua[0].getWidth(),
				button_qianghua[0].getHeight(), _x, _y)) {
			qianghua = true;
		} else {
			qianghua = false;
		}
		if (Tools_2.onChick(100, 730, button_about[0].getWidth(),
				button_about[0].getHeight(), _x, _y)) {
			about = true;
		} else {
			about = false;
		}
		if (Tools_2.onChick(392, 6, button_set[0].getWidth(),
				button_set[0].getHeight(), _x, _y)) {
			set = true;
		} else {
			set = false;
		}
	}

	/**
	 * Acts only on the flags set by TochDown and ignores the release coordinates, so a pressed
	 * button fires wherever the finger lifts. Each flag is cleared as it is handled.
	 */
	public void TochUp(float _x, float _y,GameVeiw gv) {
		if (help) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			help = false;
			GameVeiw.CANVASINDEX = 2;
		}
		if (about) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			about = false;
			GameVeiw.CANVASINDEX = 3;
		}
		if (quit) {
			quit = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			GameActivity.Quit_Game();
		}
		if (set) {
			set = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			if (!GameVeiw.isPlayMusic) {
				GameVeiw.isPlayMusic = true;
				SoundManager.createMusic(SoundManager.music, 3, true);
			} else {
				GameVeiw.isPlayMusic = false;
				SoundManager.stopMusic(SoundManager.music, 3);
			}
		}
		if (qianghua) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			qianghua = false;
			GameVeiw.CANVASINDEX = 18;
			
		}
		if (start) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			start = false;
			// Without Wertvorrat.Teach, the loading screen is initialised before switching to
			// screen 16; with it, screen 19 is shown directly.
			if (!Wertvorrat.Teach) {
				gv.loading.Init();
				GameVeiw.CANVASINDEX = 16;
			} else {
				GameVeiw.CANVASINDEX = 19;
			}
			
		}
	}

	/**
	 * Every field is nulled, and the button arrays are first passed to Tools_2.release, so the
	 * next Init reloads all of them.
	 */
	public void release() {
		Tools_2.release(button_start);
		button_start = null;
		Tools_2.release(button_qianghua);
		button_qianghua = null;
		Tools_2.release(button_set);
		button_set = null;
		Tools_2.release(button_about);
		button_about = null;
		Tools_2.release(button_help);
		button_help = null;
		Tools_2.release(button_quit);
		button_quit = null;
		if (guanyu!=null) {
			guanyu = null;
		}
		if (light!=null) {
			light = null;
		}
		if (light1!=null) {
			light1 = null;
		}
		if (game_name!=null) {
			game_name= null;
		}
		if (menuBitmap!=null) {
			menuBitmap = null;
		}
	}

}
