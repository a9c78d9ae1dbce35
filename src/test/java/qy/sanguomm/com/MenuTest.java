/*
 * Menu tests: the start-up state (menu screen, menu music, the chime after eight frames and the
 * billing init toast), the menu buttons at their tap points, the music toggle and the quit dialog.
 */
package qy.sanguomm.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTestBase {

	@Test
	public void startShowsTheMenuWithItsMusicChimeAndInitResult() {
		assertEquals(1, GameVeiw.CANVASINDEX);
		// The toast text is a fixed prefix followed by the billing SDK's reason for its init-done
		// code.
		assertEquals("初始化结果：" + SMSPurchase.getReason(SMSPurchase.INIT_DONE),
				ShadowToast.getTextOfLatestToast());
		assertTrue(SoundManager.music[3].isPlaying());
		// The menu chime is expected only after some frames, not at once.
		frames(8);
		assertTrue(SoundManager.sound[15].isPlaying());
		draw();
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackReturns() {
		tap(48, 760);
		assertEquals(2, GameVeiw.CANVASINDEX);
		draw();
		back();
		assertEquals(1, GameVeiw.CANVASINDEX);
		tap(140, 760);
		assertEquals(3, GameVeiw.CANVASINDEX);
		draw();
		back();
		tap(400, 720);
		assertEquals(18, GameVeiw.CANVASINDEX);
		draw();
		back();
		assertEquals(1, GameVeiw.CANVASINDEX);
		// With the tutorial not yet done, start leads to loading (16); once Teach is set it opens
		// levels (19), as the next test shows.
		tap(240, 420);
		assertEquals(16, GameVeiw.CANVASINDEX);
	}

	@Test
	public void startAfterTheTutorialOpensLevels() {
		Wertvorrat.Teach = true;
		tap(240, 420);
		assertEquals(19, GameVeiw.CANVASINDEX);
		draw();
		back();
		assertEquals(1, GameVeiw.CANVASINDEX);
	}

	@Test
	public void musicButtonTurnsMusicOffAndOn() {
		// The button at the top right both flips isPlayMusic and pauses or restarts the menu
		// track.
		tap(430, 46);
		assertFalse(GameVeiw.isPlayMusic);
		assertFalse(SoundManager.music[3].isPlaying());
		draw();
		tap(430, 46);
		assertTrue(GameVeiw.isPlayMusic);
		assertTrue(SoundManager.music[3].isPlaying());
	}

	@Test
	public void quitAsksAndClosesOnYes() {
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏", shadowOf(dialog).getTitle());
		// The negative answer keeps the game at the menu.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(1);
		assertEquals(1, GameVeiw.CANVASINDEX);
		// The button at the top left opens the same dialog; the neutral answer is the one that
		// quits.
		tap(50, 55);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// idle runs the work the dialog posted; CANVASINDEX 42 then makes the next frame finish
		// the activity.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(42, GameVeiw.CANVASINDEX);
		frames(1);
		assertTrue(activity.isFinishing());
	}
}
