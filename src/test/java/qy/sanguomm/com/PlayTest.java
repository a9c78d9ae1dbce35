/*
 * End-to-end play tests: the tutorial from start to win, level and plane choice with an unbought
 * plane, the pause panel's rows, and the back key on each screen. They drive the game only through
 * taps, back, activity pause and resume, and frames, then check CANVASINDEX and the static flags.
 */
package qy.sanguomm.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Game_Background.Background;

import MainInterface.Chose_plane;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;

public class PlayTest extends GameTestBase {

	/** Menu's start with the tutorial done, level 1, plane 0, go, story: the game. */
	void startGame() {
		// With Teach set, start opens levels. y 260 is level 1 (200-320), 260,770 is go, and the
		// next tap leaves the story; 80 frames let loading reach the game.
		Wertvorrat.Teach = true;
		tap(240, 420);
		tap(240, 260);
		tap(260, 770);
		tap(240, 400);
		frames(80);
	}

	@Test
	public void tutorialLoadsPlaysIsWonAndUnlocksLevels() {
		tap(240, 420);
		draw();
		frames(80);
		assertEquals(20, GameVeiw.CANVASINDEX);
		assertTrue(SoundManager.music[4].isPlaying());
		assertFalse(SoundManager.music[3].isPlaying());
		assertEquals(1, GameVeiw.NOWHY);
		assertTrue(Background.YINGDAO);
		// The tutorial opens with its guide up and isRUN false, so nothing moves until a tap.
		assertFalse(GameVeiw.isRUN);
		// Back while the guide is up does not pause the game.
		back();
		assertFalse(GameVeiw.isPaush);
		tap(240, 400);
		assertFalse(Background.YINGDAO);
		assertTrue(GameVeiw.isRUN);
		touch(MotionEvent.ACTION_DOWN, 240, 650);
		touch(MotionEvent.ACTION_MOVE, 140, 450);
		touch(MotionEvent.ACTION_UP, 140, 450);
		frames(20);
		// The drag moves the plane by -100,-200, from its start at 180,600 to 80,400; a red pixel
		// of it is expected at 140,455.
		assertTrue(Color.red(draw().getPixel(140, 455)) > 150);
		controller.pause();
		assertTrue(GameVeiw.isPaush);
		controller.resume();
		// y 250 is the pause panel's continue row.
		tap(240, 250);
		back();
		assertTrue(GameVeiw.isPaush);
		tap(240, 250);
		assertFalse(GameVeiw.isPaush);
		// At 8 per update, y reaches LENGTH 3200 after 400 updates. Together with the frames
		// already run, 420 frames pass it. The win saves the tutorial flag and switches to the
		// menu music.
		frames(420);
		assertEquals(15, GameVeiw.CANVASINDEX);
		assertTrue(Background.win);
		assertTrue(GameVeiw.configUtil.getBoolean("教学关卡", false));
		assertTrue(SoundManager.music[3].isPlaying());
		draw();
		// A tap on the result screen returns to the menu; with Teach now saved, start opens
		// levels.
		tap(240, 400);
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertFalse(SoundManager.music[4].isPlaying());
		draw();
		tap(240, 420);
		assertEquals(19, GameVeiw.CANVASINDEX);
	}

	@Test
	public void levelsPlaneChoiceAndStoryLeadIntoTheGame() {
		Wertvorrat.Teach = true;
		tap(240, 420);
		tap(240, 440);
		assertEquals(2, GameVeiw.GUAN_NUM);
		assertEquals(6, GameVeiw.CANVASINDEX);
		// Plane 1 is not bought, so go starts a purchase (PAYSTATE 3) and stays on plane choice.
		tap(240, 620);
		assertEquals(1, GameVeiw.NOW_PLANE);
		frames(10);
		draw();
		tap(260, 770);
		assertEquals(3, GameActivity.PAYSTATE);
		assertFalse(Wertvorrat.Buy[0]);
		assertTrue(GameVeiw.isRUN);
		assertFalse(GameVeiw.ISPAY);
		assertEquals(6, GameVeiw.CANVASINDEX);
		tap(370, 620);
		// After choosing again at 108,620, go opens the story (17), which shows im[11].
		tap(108, 620);
		tap(260, 770);
		assertEquals(17, GameVeiw.CANVASINDEX);
		assertNotNull(view.chose_plane.im[11]);
		draw();
		tap(240, 400);
		assertEquals(16, GameVeiw.CANVASINDEX);
		frames(80);
		assertEquals(20, GameVeiw.CANVASINDEX);
		// A level outside the tutorial plays music 0 and shows no guide.
		assertTrue(SoundManager.music[0].isPlaying());
		assertFalse(Background.YINGDAO);
		draw();
	}

	@Test
	public void pausePanelLeadsToHelpStrengthenGrowthAndMenu() {
		startGame();
		controller.pause();
		assertTrue(GameVeiw.isPaush);
		controller.resume();
		// y 350 is the help row; back from help returns into the game with back_num cleared.
		tap(240, 350);
		assertEquals(2, GameVeiw.CANVASINDEX);
		draw();
		back();
		assertEquals(20, GameVeiw.CANVASINDEX);
		assertEquals(0, GameVeiw.back_num);
		draw();
		tap(240, 450);
		assertEquals(18, GameVeiw.CANVASINDEX);
		draw();
		// From strengthen, the growth button opens 88; its button at 437,45 leads straight back to
		// the game.
		tap(240, 640);
		assertEquals(88, GameVeiw.CANVASINDEX);
		draw();
		tap(437, 45);
		assertEquals(20, GameVeiw.CANVASINDEX);
		tap(240, 450);
		draw();
		tap(437, 45);
		assertEquals(20, GameVeiw.CANVASINDEX);
		assertEquals(0, GameVeiw.back_num);
		// The menu row ends the game and stops the game music.
		tap(240, 550);
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertFalse(GameVeiw.isPaush);
		assertFalse(SoundManager.music[0].isPlaying());
		draw();
	}

	@Test
	public void backKeyFollowsEachScreen() {
		// On the result, loading, story and growth screens the back key changes nothing.
		for (int screen : new int[] { 15, 16, 17, 88 }) {
			GameVeiw.CANVASINDEX = screen;
			back();
			assertEquals(screen, GameVeiw.CANVASINDEX);
		}
		GameVeiw.CANVASINDEX = 1;
		startGame();
		// After a lost game, back does not open the pause panel.
		GameVeiw.GAME_LOST = true;
		back();
		assertFalse(GameVeiw.isPaush);
		GameActivity.Return_Menu();
		tap(240, 420);
		tap(240, 440);
		// With a purchase pending, the first back stays on plane choice; the second returns to the
		// menu with GUAN_NUM reset to 1.
		Chose_plane.buy = true;
		back();
		assertEquals(6, GameVeiw.CANVASINDEX);
		back();
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertEquals(1, GameVeiw.GUAN_NUM);
		tap(240, 420);
		tap(240, 440);
		tap(260, 770);
		// After go on plane choice, back returns to level choice with the level reset to 1.
		back();
		assertEquals(19, GameVeiw.CANVASINDEX);
		assertEquals(1, GameVeiw.GUAN_NUM);
	}
}
