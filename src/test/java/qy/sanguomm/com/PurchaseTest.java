/*
 * Drives the game under Robolectric to check paid orders, the growth screen and the app lifecycle.
 * An order is faked by setting GameActivity.PAYSTATE and calling the activity's billing listener
 * directly. The checks then read static game fields, the saved config and the latest toast. Taps
 * at screen coordinates move between screens, and GameVeiw.CANVASINDEX tells which screen is
 * showing.
 */
package qy.sanguomm.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Game_Background.Background;

import MainInterface.ChengZhang;

import Player.Player_2;

import Tools.ConfigUtil;

import android.media.MediaPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends GameTestBase {

	/** What the billing service answers for a paid order; the stand-in never does. */
	void paid(int state) {
		// PAYSTATE must be set before the callback, because it tells the listener which order
		// finished; ISPAY is expected to be cleared once the answer is handled.
		GameActivity.PAYSTATE = state;
		GameActivity.mListener.onBillingFinish(1001, null);
		assertFalse(GameVeiw.ISPAY);
	}

	@Test
	public void paidOrdersApplyAndSaveWhatTheyBuyAndStartReadsItBack() {
		ConfigUtil saved = GameVeiw.configUtil;
		paid(0);
		assertTrue(saved.getBoolean("购买关卡", false));
		assertTrue(Background.win);
		assertEquals(15, GameVeiw.CANVASINDEX);
		Wertvorrat.Intensify[3] = 2;
		GameVeiw.GAME_LOST = true;
		paid(1);
		assertEquals(3, Wertvorrat.LIFE);
		assertEquals(200, Background.PLAYER_LIFE);
		assertEquals(100, Player_2.touming);
		assertFalse(GameVeiw.GAME_LOST);
		int bs = Wertvorrat.BS_NUM;
		paid(2);
		assertEquals(bs + 10, Wertvorrat.BS_NUM);
		ChengZhang.buy = true;
		paid(3);
		paid(4);
		assertFalse(ChengZhang.buy);
		for (int state = 5; state <= 7; state++) {
			paid(state);
		}
		// These distinct saved values show that MONEY and BS_NUM after start() come from the
		// config and not from memory.
		saved.saveInt("money", 77);
		saved.saveInt("剩余必杀", 9);

		// With the in-memory purchase and level state cleared, everything asserted after start()
		// must have been read back from what the paid orders saved.
		Wertvorrat.Buy = new boolean[3];
		Wertvorrat.BUYLEVELS = false;
		Arrays.fill(Wertvorrat.PLAYER_LEVELS, 0);
		Arrays.fill(Wertvorrat.FIRE_TIME, 5);
		Arrays.fill(Wertvorrat.JINGYANTIAO, 0);
		Arrays.fill(Wertvorrat.PLAYER3_CJ, false);
		start();
		assertTrue(Wertvorrat.Buy[0] && Wertvorrat.Buy[1] && Wertvorrat.BUYLEVELS);
		assertFalse(Wertvorrat.Buy[2]);
		assertTrue(Wertvorrat.player1() && Wertvorrat.player2() && Wertvorrat.player3());
		assertEquals(0, Wertvorrat.FIRE_TIME[2], 0);
		assertEquals(400, Wertvorrat.JINGYANTIAO[1], 0);
		assertTrue(Wertvorrat.PLAYER3_CJ[5]);
		assertEquals(77, Wertvorrat.MONEY);
		assertEquals(9, Wertvorrat.BS_NUM);
	}

	@Test
	public void growthTabsGateAndBack() {
		tap(400, 720);
		tap(240, 640);
		assertEquals(88, GameVeiw.CANVASINDEX);
		tap(60, 380);
		assertEquals(1, ChengZhang.State);
		// The second tab is refused with this toast because the tutorial level is not yet
		// finished.
		assertEquals("请先完成教学关卡！", ShadowToast.getTextOfLatestToast());
		draw();
		tap(40, 40);
		assertEquals(18, GameVeiw.CANVASINDEX);
		tap(240, 640);
		tap(437, 45);
		assertEquals(1, GameVeiw.CANVASINDEX);
	}

	@Test
	public void growthUpgradeOrdersBelowTheTopLevelOnly() {
		Wertvorrat.Teach = true;
		Wertvorrat.Buy[2] = true;
		tap(400, 720);
		tap(240, 640);
		// The upgrade order goes out as state 5, but the billing SDK answers it unpaid, so the
		// level stays 1 until paid(5) applies it.
		tap(253, 768);
		assertEquals(5, GameActivity.PAYSTATE);
		assertEquals(1, Wertvorrat.PLAYER_LEVELS[0]);
		assertFalse(GameVeiw.ISPAY);
		draw();
		paid(5);
		// Clearing the toasts means the toast checked next can only come from this tap.
		ShadowToast.reset();
		tap(253, 768);
		assertEquals("已升至顶级", ShadowToast.getTextOfLatestToast());
		tap(60, 380);
		tap(253, 768);
		assertEquals(3, GameActivity.PAYSTATE);
		assertTrue(ChengZhang.buy);
		// buy is static, so it is reset here to keep it from carrying into later tests.
		ChengZhang.buy = false;
	}

	@Test
	public void leavingTheAppMutesSoundAndReturningRestoresIt() {
		MediaPlayer menu = SoundManager.music[3];
		controller.pause();
		// Pausing drops the menu track, music[3], to volume 0 and clears isRUN; resuming restores
		// volume 1.
		assertEquals(0, shadowOf(menu).getLeftVolume(), 0);
		assertFalse(GameVeiw.isRUN);
		controller.resume();
		assertEquals(1, shadowOf(menu).getLeftVolume(), 0);
		assertTrue(GameVeiw.isRUN);
	}
}
