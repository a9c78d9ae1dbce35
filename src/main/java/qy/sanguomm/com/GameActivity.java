/*
 * Runs the game as a full-screen portrait Android activity whose only content view is a GameVeiw,
 * and sets up the SMS purchase SDK when created. The constructor stores the instance in the static
 * activity field so that static helpers such as Return_Menu can reach its view. onCreate records
 * the screen size, wraps an IAPHandler in an IAPListener and initializes SMSPurchase. A later
 * order call charges COOD[PAYSTATE], so callers set PAYSTATE first, and IAPListener reads that
 * same field when billing ends. The back key and lifecycle callbacks steer the view through its
 * shared static state: CANVASINDEX picks the screen, and isRUN and isPaush gate play.
 */
package qy.sanguomm.com;

import Game_Background.Background;

import MainInterface.Chose_plane;
import MainInterface.Game_Menu;

import Player.Player_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.gesture.GestureLibrary;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class GameActivity extends Activity {

	private ProgressDialog mProgressDialog;

	private static final String APPID = "YOUR_APP_ID";

	private static final String APPKEY = "YOUR_APP_KEY";

	
	/**
	 * Assigned in the constructor; Return_Menu depends on it to reach the live gameVeiw, so that
	 * method must not run before an activity exists.
	 */
	public static GameActivity activity;
	GameVeiw gameVeiw;
	GestureLibrary mLibrary;

	public static SMSPurchase purchase;
	public static IAPListener mListener;

	/**
	 * Purchase codes indexed by PAYSTATE. There are eight entries, so PAYSTATE must be 0 to 7; any
	 * other value throws ArrayIndexOutOfBoundsException inside order, where the catch only prints
	 * it.
	 */
	public static final String[] COOD = { "30000799029401", "30000799029402",
        "30000799029403", "30000799029404", "30000799029405","30000799029406","30000799029407","30000799029408"}; 
	
	/**
	 * Index of the pending purchase: order uses it to pick the code, and
	 * IAPListener.onBillingFinish uses it to pick which reward to grant.
	 */
	public static int PAYSTATE;
	/**
	 * Filled in onCreate from the display metrics, in pixels.
	 */
	public static int SJ_SH;
	public static int SJ_SW;
	public GameActivity() {
		super();
		activity = this;

	}

	 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 锁定竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Read before GameVeiw is constructed, so SJ_SW and SJ_SH are already set when the view is
		// created.
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		SJ_SW = wh.widthPixels;
		SJ_SH = wh.heightPixels;
		gameVeiw = new GameVeiw(this);
		setContentView(gameVeiw);
		
		// ////////////////////////////////////////移动支付/////////////////////////////////////////////////

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		// 创建监听器
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);

		// 取得SMSPurchase实例
		purchase = SMSPurchase.getInstance();
		// setAppInfo runs before smsInit. Failures in either call are only printed, and onCreate
		// continues either way.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 预先初始化
		try {
			purchase.smsInit(this, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	/**
	 * IAPListener calls this at the end of every billing result; the checks make it a no-op when
	 * the dialog is absent or hidden.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	
	   /**
     * 执行订购
     */
    public static void order(Context context, OnSMSPurchaseListener purchaseListener,int temp)
    {
        try
        {
        	 // SDK exceptions are printed, not rethrown, so the caller gets no return signal; any
        	 // result comes back through purchaseListener.
        	 purchase.smsOrder(context, COOD[PAYSTATE],purchaseListener, "Hello_My_ExData");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Listed screens consume the back key and return true. Those with empty cases (-2, -1, 15,
		// 16, 88) ignore it; any screen not listed falls to the default activity handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (GameVeiw.CANVASINDEX) {
			case -2:
			case -1:
			case 15:
			case 16:
			case 88:

				break;
			case 2:
				// back_num 0 returns to menu screen 1; any other value releases the help
				// resources, returns to screen 20 and resets back_num to 0.
				if (GameVeiw.back_num == 0) {
					Game_Menu.reset();
					GameVeiw.CANVASINDEX = 1;
				} else {
					gameVeiw.GAME_HELP_release();
					GameVeiw.CANVASINDEX = 20;
					GameVeiw.back_num = 0;
				}
				break;
			case 1:
				Quit_Game();
				break;
			case 3:
				Game_Menu.reset();
				GameVeiw.CANVASINDEX = 1;
				break;
			case 17:
				// Acts only when Wertvorrat.Teach is true: it resets the level counters to level 1
				// and moves to screen 19.
				if (Wertvorrat.Teach) {
					
					GameVeiw.levelsManager.Init_num();
					GameVeiw.GUAN_NUM = 1;
					Player_2.zd_levels=false;
					gameVeiw.story.Init_num();
					GameVeiw.CANVASINDEX = 19;
				}

				break;
			case 6:
				
				// While the buy prompt is open, back only closes it; otherwise it resets the
				// level, shots and plane selection and returns to the menu.
				if (Chose_plane.buy) {

					Chose_plane.buy = false;
				} else {
					GameVeiw.levelsManager.Init_num();
					GameVeiw.zdManager.clear();

					GameVeiw.GUAN_NUM = 1;
					Game_Menu.reset();
					GameVeiw.CANVASINDEX = 1;
					GameVeiw.NOW_PLANE = 0;
					gameVeiw.chose_plane.plane_x = 0;
					gameVeiw.chose_plane.temp = 0;
				}
				break;
			case 20:
				// Back never leaves screen 20; it only requests a pause when no loss, win,
				// purchase or replay overlay is up. Outside Teach it also needs isRUN and no
				// Background.YINGDAO.
				if (Wertvorrat.Teach) {
					if (!GameVeiw.GAME_LOST && !GameVeiw.GAME_WIN
							&& !GameVeiw.BUY_BS && !GameVeiw.BUY_LEVELS
							&& !GameVeiw.REPALY) {
						GameVeiw.isPaush = true;
					}
				} else {
					if (!Background.YINGDAO) {

						if (GameVeiw.isRUN && !GameVeiw.GAME_LOST
								&& !GameVeiw.GAME_WIN && !GameVeiw.BUY_BS
								&& !GameVeiw.BUY_LEVELS && !GameVeiw.REPALY) {
							GameVeiw.isPaush = true;
						}
					}

				}

				break;
			case 18:
				// Ignored while Background.YINGDAO is set; otherwise it follows the same back_num
				// rule as screen 2, and also resets equip_intensify.
				if (!Background.YINGDAO) {
					if (GameVeiw.back_num == 0) {
						GameVeiw.zdManager.clear();
						gameVeiw.equip_intensify.reset();
						Game_Menu.reset();
						GameVeiw.CANVASINDEX = 1;
					} else {

						GameVeiw.zdManager.clear();
						gameVeiw.equip_intensify.reset();
						gameVeiw.equip_intensify.release();
						GameVeiw.CANVASINDEX = 20;
						GameVeiw.back_num = 0;
					}
				}

				break;
			case 19:
				GameVeiw.levelsManager.Init_num();
				GameVeiw.GUAN_NUM = 1;
				Game_Menu.reset();
				GameVeiw.CANVASINDEX = 1;
				break;
			default:
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isRUN is set before the volumes are restored; onPause clears it again.
		GameVeiw.isRUN = true;
		rePlay();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pause test below reads isRUN as it was before pausing, so isRUN is cleared only
		// after it.
		setpause();
		if(GameVeiw.CANVASINDEX==20){
			if (!GameVeiw.BUY_BS && !GameVeiw.REPALY && !GameVeiw.GAME_LOST
			&& !GameVeiw.GAME_WIN && !GameVeiw.BUY_LEVELS) {
				if (!Wertvorrat.Teach) {
					if (GameVeiw.isRUN) {
						GameVeiw.isPaush = true;
					} 
				} else {

					GameVeiw.isPaush = true;
				}
			}
		}
			GameVeiw.isRUN = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}

	// 暂停和恢复游戏
	public static void setpause() {
		// The sound array is muted only inside the music null check, so with no music array
		// nothing is muted.
		if (SoundManager.music != null) {
			for (int i = 0; i < SoundManager.music.length; i++) {
				if (SoundManager.music[i] != null) {
					SoundManager.music[i].setVolume(0);
				}

			}
			for (int i = 0; i < SoundManager.sound.length; i++) {
				if (SoundManager.sound[i] != null) {
					SoundManager.sound[i].setVolume(0);
				}
			}

		}
	}

	public static void rePlay() {
		for (int i = 0; i < SoundManager.music.length; i++) {
			if (SoundManager.music[i] != null) {
				SoundManager.music[i].setVolume(1);
			}
		}

		for (int i = 0; i < SoundManager.sound.length; i++) {
			if (SoundManager.sound[i] != null) {
				SoundManager.sound[i].setVolume(1);
			}
		}
	}

	/**
	 * Built on GameVeiw.context. Choosing 否 does nothing; choosing 是 only sets CANVASINDEX to 42,
	 * and the dialog itself does not finish the activity.
	 */
	public static void Quit_Game() {
		new AlertDialog.Builder(GameVeiw.context)
				.setIcon(R.drawable.ic_launcher).setTitle("是否退出游戏")
				.setNegativeButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setNeutralButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						GameVeiw.CANVASINDEX = 42;

					}
				}).show();
	}

	public static void Return_Menu() {
		// Stops tracks 0 and 4, the ones Loading starts for play, before resetting the level to 1
		// and rebuilding the menu through the static activity.
		SoundManager.stopMusic(SoundManager.music, 0);
		SoundManager.stopMusic(SoundManager.music, 4);
		GameVeiw.zdManager.clear();
		GameVeiw.levelsManager.Init_num();
		GameVeiw.GUAN_NUM = 1;
		GameVeiw.isPaush = false;
		activity.gameVeiw.Init_Menu();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The four counters are saved only in Teach mode, and they must be saved before
		// System.exit(0) ends the process.
		if (Wertvorrat.Teach) {
		
			GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
			GameVeiw.configUtil.saveInt("杀敌个数", Wertvorrat.KONPC);
			GameVeiw.configUtil.saveInt("剩余生命", Wertvorrat.LIFE);
			GameVeiw.configUtil.saveInt("剩余必杀", Wertvorrat.BS_NUM);
		}
		System.exit(0);
	}
}
