/*
 * Base class for the Robolectric game tests. start builds GameActivity at 480x800 dp with fresh
 * sound arrays, so each test begins at the menu. The helpers send events through the real view and
 * advance the main looper in 40 ms steps, one per frame of GameVeiw's loop.
 */
package qy.sanguomm.com;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as Android does, at 480x800, and plays it: taps, the back key, frames, a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	ActivityController<GameActivity> controller;
	GameActivity activity;
	GameVeiw view;

	@Before
	public void start() {
		// Gives each media source a 1000 ms length so that MediaPlayer.create succeeds and
		// isPlaying can be checked.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// These static arrays outlive a test; fresh ones stop players from an earlier test from
		// carrying over.
		SoundManager.music = new android.media.MediaPlayer[5];
		SoundManager.sound = new android.media.MediaPlayer[16];
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		view = activity.gameVeiw;
		// One frame so that the run posted by GameVeiw's constructor has executed.
		frames(1);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Runs one frame after the tap so the state it sets has been updated once.
		frames(1);
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	void frames(int n) {
		// idleFor moves the main looper's clock forward, so n frames run n of GameVeiw's 40 ms
		// posts.
		shadowOf(Looper.getMainLooper()).idleFor(40L * n, TimeUnit.MILLISECONDS);
	}

	/** What the screen shows now. */
	Bitmap draw() {
		Bitmap b = Bitmap.createBitmap(GameActivity.SJ_SW, GameActivity.SJ_SH, Bitmap.Config.ARGB_8888);
		// Drawing into a screen-sized bitmap runs onDraw for whichever screen is shown.
		view.draw(new Canvas(b));
		return b;
	}
}
