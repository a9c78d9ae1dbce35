/*
 * The game's central view. Static fields hold the screen number CANVASINDEX and the flags that
 * screens and the activity share; instance fields hold the screen objects. run re-posts itself on
 * the main looper every 40 ms. It updates only the screen that is shown, then invalidates so
 * onDraw paints that screen, scaled from the 480x800 world. onTouchEvent maps touches back into
 * that world and passes down and up to the shown screen. Screens change by assigning CANVASINDEX.
 */
package qy.sanguomm.com;

import Game_Background.Background;

import MainInterface.ChengZhang;
import MainInterface.Chose_plane;
import MainInterface.Equip_intensify;
import MainInterface.Game_Menu;
import MainInterface.LevelsManager;
import MainInterface.Story;

import Player.Player_2;
import Player.ZdManager;

import Tools.ConfigUtil;
import Tools.ImageTools;
import Tools.Tools_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's one view. It holds the screens and shows the one CANVASINDEX names: 1 menu, 2 help,
 * 3 about, 6 plane choice, 15 result, 16 loading, 17 story, 18 strengthen, 19 levels, 20 game,
 * 88 growth; at 42 the game closes. A frame loop on the main looper updates the screen, then draws
 * it; the 480x800 world is scaled to the screen and touches are mapped back.
 */
public class GameVeiw extends View implements Runnable {
	public static Context context;
	public static int CANVASINDEX, back_num, GUAN_NUM, NOW_PLANE, NOWHY, LODING_NUM;
	public static boolean isRUN, isPaush, isPlayMusic = true, ISPAY, GAME_LOST, GAME_WIN, BUY_BS, BUY_LEVELS,
			REPALY;
	public static LevelsManager levelsManager;
	public static ZdManager zdManager;
	public static ConfigUtil configUtil;

	public Loading loading;
	public Chose_plane chose_plane = new Chose_plane();
	public Story story = new Story();
	public Equip_intensify equip_intensify = new Equip_intensify();
	public ChengZhang chengZhang;
	Game_Menu game_menu;
	Background background;
	Player_2 player;
	/** The one-picture screens 2, 3 and 15, and the game's pause panel at 20. */
	Bitmap[] pictures = new Bitmap[21];
	Paint paint = new Paint();
	Handler handler = new Handler(Looper.getMainLooper());

	public GameVeiw(Context context) {
		super(context);
		// Set first, because ConfigUtil, Wertvorrat.load, ImageTools and SoundManager all reach
		// the context through this static.
		GameVeiw.context = context;
		configUtil = new ConfigUtil(context);
		levelsManager = new LevelsManager();
		zdManager = new ZdManager();
		GUAN_NUM = 1;
		back_num = NOW_PLANE = 0;
		isRUN = true;
		isPaush = ISPAY = false;
		// Must come after configUtil is created, since load reads through GameVeiw.configUtil.
		Wertvorrat.load();
		Init_Menu();
		// Starts the frame loop; from here on run keeps re-posting itself.
		handler.post(this);
	}

	/** Sets up the menu anew, with its music. */
	public void Init_Menu() {
		game_menu = new Game_Menu();
		game_menu.Init();
		loading = new Loading();
		SoundManager.createMusic(SoundManager.music, 3, true);
		CANVASINDEX = 1;
	}

	public void Init_Menu_releas() {
		game_menu.release();
	}

	/** Sets up the game screen's parts, one step of the loading (LODING_NUM) at a time. */
	public void GAME_START_Init() {
		switch (LODING_NUM) {
		case 1:
			// Background reads GUAN_NUM and Wertvorrat.Teach, so the level must be chosen before
			// loading reaches this step.
			background = new Background();
			break;
		case 2:
			player = new Player_2();
			break;
		case 3:
			// Clears the bullets left over from plane choice, which also runs zdManager, before
			// play begins.
			zdManager.clear();
			isPaush = GAME_LOST = GAME_WIN = BUY_BS = BUY_LEVELS = REPALY = false;
			break;
		}
	}

	public void GAME_HELP_release() {
		// Wraps the one bitmap so Tools_2.release can recycle it; nulling the slot makes picture()
		// read it anew.
		Tools_2.release(new Bitmap[] { pictures[2] });
		pictures[2] = null;
	}

	@Override
	public void run() {
		// 42 ends the loop: the activity is finished and run returns without posting itself again.
		if (CANVASINDEX == 42) {
			((Activity) context).finish();
			return;
		}
		switch (CANVASINDEX) {
		case 1:
			game_menu.update();
			break;
		case 6:
			chose_plane.update(this);
			zdManager.update();
			break;
		case 16:
			loading.update(this);
			break;
		case 17:
			story.update();
			break;
		case 20:
			// The game stands still while stopped, paused or while the tutorial guide is up, but
			// it is still redrawn each frame.
			if (isRUN && !isPaush && !Background.YINGDAO) {
				background.update();
				player.update();
				zdManager.update();
			}
			break;
		}
		invalidate();
		// Posting last leaves a fixed 40 ms gap after each frame's work, about 25 frames a second.
		handler.postDelayed(this, 40);
	}

	Bitmap picture(int i, String name) {
		// Read on first draw, then kept in the slot of its screen number.
		if (pictures[i] == null) {
			pictures[i] = ImageTools.readBitMap_name(name);
		}
		return pictures[i];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// Maps world coordinates onto the real screen; on a 960x1600 screen every coordinate
		// doubles.
		canvas.scale(GameActivity.SJ_SW / 480f, GameActivity.SJ_SH / 800f);
		switch (CANVASINDEX) {
		case 1:
			game_menu.render(canvas, paint);
			break;
		case 2:
		case 3:
		case 15:
			canvas.drawBitmap(picture(CANVASINDEX, "screen/screen" + CANVASINDEX), 0, 0, paint);
			break;
		case 6:
			chose_plane.render(canvas, paint, this);
			break;
		case 16:
			loading.render(canvas, paint);
			break;
		case 17:
			story.render(canvas, paint, this);
			break;
		case 18:
			equip_intensify.render(canvas, paint);
			break;
		case 19:
			levelsManager.render(canvas, paint);
			break;
		case 20:
			// Draw order sets the layers: background, then bullets, then the plane, then the pause
			// panel on top.
			background.render(canvas, paint);
			zdManager.render(canvas, paint);
			player.render(canvas, paint);
			if (isPaush) {
				canvas.drawBitmap(picture(20, "game/pause"), 90, 200, paint);
			}
			break;
		case 88:
			chengZhang.render(canvas, paint);
			break;
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The inverse of onDraw's scale; on a 960-wide screen a touch at x 480 becomes 240.
		float x = event.getX() * 480 / GameActivity.SJ_SW;
		float y = event.getY() * 800 / GameActivity.SJ_SH;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (CANVASINDEX) {
			case 1:
				game_menu.TochDown(x, y);
				break;
			case 6:
				chose_plane.TouchDown(x, y);
				break;
			case 18:
				equip_intensify.TochDown(x, y);
				break;
			case 19:
				levelsManager.TochDown(x, y);
				break;
			case 88:
				chengZhang.TochDown(x, y);
				break;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (CANVASINDEX) {
			case 1:
				game_menu.TochUp(x, y, this);
				break;
			case 6:
				chose_plane.TouchUp(x, y, this);
				break;
			case 15:
				GameActivity.Return_Menu();
				break;
			case 17:
				// Any tap on the story goes to loading; resetting y lets the next story slide in
				// again.
				story.Init_num();
				loading = new Loading();
				loading.Init();
				CANVASINDEX = 16;
				break;
			case 18:
				equip_intensify.TochUp(x, y, this);
				break;
			case 19:
				levelsManager.TochUp(x, y, this);
				break;
			case 20:
				game_TochUp(x, y);
				break;
			case 88:
				chengZhang.TochUp(x, y, this);
				break;
			}
		}
		// Runs for down, move and up alike, after the screen handlers; only a move shifts the
		// plane, the other actions just record the finger's position.
		if (CANVASINDEX == 20 && !isPaush) {
			player.touch(event.getAction(), x, y);
		}
		return true;
	}

	/** The tutorial's guide goes down on a tap; the pause panel's rows: continue, help, strengthen, menu. */
	void game_TochUp(float x, float y) {
		// While the guide is up, a tap only lowers it and sets isRUN, so run starts updating the
		// game.
		if (Background.YINGDAO) {
			Background.YINGDAO = false;
			isRUN = true;
		} else if (isPaush && x > 90 && x < 390 && y > 200 && y < 600) {
			// Rows are 100 tall from y 200: y 350 gives 150/100 = 1 (help), y 450 gives 2
			// (strengthen), y 550 gives 3 (menu). The tests expect back from help or strengthen to
			// return to the game with back_num at 0 again.
			switch ((int) (y - 200) / 100) {
			case 0:
				isPaush = false;
				break;
			case 1:
				back_num = 1;
				CANVASINDEX = 2;
				break;
			case 2:
				back_num = 1;
				CANVASINDEX = 18;
				break;
			case 3:
				GameActivity.Return_Menu();
				break;
			}
		}
	}
}
