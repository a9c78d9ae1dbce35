/*
 * Draws and handles touches for a screen with three selectable characters, chosen by the static
 * State value (0, 1 or 2). Init loads the bitmaps only if they are missing and then calls reset.
 * render draws the chosen background, overlays for each false CJ flag, the experience numbers and
 * bar, and the buttons. TochDown does hit tests, switching State and setting pressed flags; TochUp
 * then acts on those flags, either starting an order through GameActivity.order (guarded by
 * GameVeiw.ISPAY) or switching GameVeiw.CANVASINDEX. release frees the bitmaps, so Init must run
 * again before the next render.
 */
package MainInterface;

import Game_Background.Background;

import Tools.ImageTools;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import qy.sanguomm.com.GameActivity;
import qy.sanguomm.com.GameVeiw;
import qy.sanguomm.com.SoundManager;
import qy.sanguomm.com.Wertvorrat;

public class ChengZhang {
	/**
	 * One full-screen background per State value, drawn at 0,0.
	 */
	Bitmap[] playerBitmap;
	/**
	 * Even indexes hold the idle image and odd indexes the pressed image of each button; render
	 * picks the image with flag ? odd : even.
	 */
	Bitmap[] buttonBitmaps;
	/**
	 * Slots 0 to 8 are loaded: index 8 is the digit image passed to paintNumber and index 7 is the
	 * experience bar image.
	 */
	Bitmap[] zhezhaoBitmaps;
	public static int State ;//代表当前选种武将；
	/**
	 * TochDown sets these flags, render uses them to show pressed images, and TochUp reads and
	 * clears them.
	 */
	public boolean shengji, goumai, back,qianghua;

	/**
	 * Set to true once the buy button has been handled, after which later buy presses do nothing;
	 * nothing in this class sets it back to false.
	 */
	public static boolean buy;

	/**
	 * Each array is loaded only when it is null, so repeated calls reuse the bitmaps until
	 * release() nulls them.
	 */
	public void Init() {
		if (playerBitmap == null) {
			playerBitmap = new Bitmap[3];
			playerBitmap[0] = ImageTools.readBitMap_name_jpg("chengzhang/state1");
			playerBitmap[1] = ImageTools.readBitMap_name_jpg("chengzhang/state2");
			playerBitmap[2] = ImageTools.readBitMap_name_jpg("chengzhang/state3");
		}

		if (buttonBitmaps == null) {
			buttonBitmaps = new Bitmap[8];
			buttonBitmaps[0] = ImageTools.readBitMap_name("chengzhang/shengji");
			buttonBitmaps[1] = ImageTools.readBitMap_name("chengzhang/shengji1");
			buttonBitmaps[2] = ImageTools.readBitMap_name("chengzhang/buy1");
			buttonBitmaps[3] = ImageTools.readBitMap_name("chengzhang/buy2");
			buttonBitmaps[4] = ImageTools.readBitMap_name("chengzhang/qianghua");
			buttonBitmaps[5] = ImageTools.readBitMap_name("chengzhang/qianghua1");
			buttonBitmaps[6] = ImageTools.readBitMap_name("qianghua/back1");
			buttonBitmaps[7] = ImageTools.readBitMap_name("qianghua/back2");
		}
		
		if (zhezhaoBitmaps == null) {
			zhezhaoBitmaps = new Bitmap[10];
			zhezhaoBitmaps[0] = ImageTools.readBitMap_name("chengzhang/tubiao");
			zhezhaoBitmaps[1] = ImageTools.readBitMap_name("chengzhang/putong");
			zhezhaoBitmaps[2] = ImageTools.readBitMap_name("chengzhang/jineng");
			zhezhaoBitmaps[3] = ImageTools.readBitMap_name("chengzhang/huangzhong");
			zhezhaoBitmaps[4] = ImageTools.readBitMap_name("chengzhang/zhaoyun");
			zhezhaoBitmaps[5] = ImageTools.readBitMap_name("chengzhang/guanyu");
			zhezhaoBitmaps[6] = ImageTools.readBitMap_name("chengzhang/goumai");
			zhezhaoBitmaps[7] = ImageTools.readBitMap_name("game/jingyant");
			zhezhaoBitmaps[8]=ImageTools.readBitMap_name("chengzhang/jingy");
		}
		// Runs even when the bitmaps are already loaded, so entering the screen again selects
		// GameVeiw.NOW_PLANE and clears all pressed flags.
		reset();
	}

	public void reset() {
		// render draws content only for 0, 1 and 2; any other value shows just the two top
		// buttons.
		State = GameVeiw.NOW_PLANE;
		shengji = false;
		goumai = false;
		back = false;
		qianghua= false;
	}

	public void update() {
		
	}

	/**
	 * Draw order matters: the background comes first, then each overlay pair sits on top of it at
	 * fixed rows from y=117 to y=581, and the top buttons come last.
	 */
	public void render(Canvas canvas, Paint paint) {

		switch (State) {
		case 0:
			canvas.drawBitmap(playerBitmap[0], 0, 0, paint);
			if (!Wertvorrat.PLAYER1_CJ[0]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 117, paint);
				canvas.drawBitmap(zhezhaoBitmaps[2], 217, 117, paint);
			}
			if (!Wertvorrat.PLAYER1_CJ[1]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 209, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 221, paint);
			}
			if (!Wertvorrat.PLAYER1_CJ[2]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 303, paint);
				canvas.drawBitmap(zhezhaoBitmaps[2], 217, 303, paint);
			}
			if (!Wertvorrat.PLAYER1_CJ[3]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 395, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 407, paint);
			}
			if (!Wertvorrat.PLAYER1_CJ[4]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 489, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 501, paint);
			}
			if (!Wertvorrat.PLAYER1_CJ[5]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 581, paint);
				canvas.drawBitmap(zhezhaoBitmaps[3], 217, 581, paint);
			}

			// State 0 has no purchase branch, so its main button is always the shengji button,
			// unlike States 1 and 2.
			canvas.drawBitmap(buttonBitmaps[shengji ? 1 : 0], 202, 740,
					paint);
			//绘制经验和经验条；
			if(Wertvorrat.PLAYER_LEVELS[0]!=6){
			// Current experience is drawn at x=55 and the threshold EXPERIENCE[level] at x=170;
			// the bar is JINGYANTIAO[0] pixels wide and 10 high. At level 6 the else branch draws
			// 99999 twice and a 400-pixel bar instead, and EXPERIENCE is not read.
			ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
					Wertvorrat.PLAYER_JINGYAN[0], 55, 687, 5, 20, paint);
			ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
			Wertvorrat.EXPERIENCE[Wertvorrat.PLAYER_LEVELS[0]], 170, 687, 5, 20, paint);
			ImageTools.paintImage1(canvas, zhezhaoBitmaps[7], 42,
			714, 0, 0, Wertvorrat.JINGYANTIAO[0], 10, paint);
			}else{
			ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
			99999, 55, 687, 5, 20, paint);
			ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
			99999, 170, 687, 5, 20, paint);
			ImageTools.paintImage1(canvas, zhezhaoBitmaps[7], 42,
			714, 0, 0, 400, 10, paint);
			}
			break;
		case 1:
			canvas.drawBitmap(playerBitmap[1], 0, 0, paint);
			if (!Wertvorrat.PLAYER2_CJ[0]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 117, paint);
				canvas.drawBitmap(zhezhaoBitmaps[2], 217, 117, paint);
			}
			if (!Wertvorrat.PLAYER2_CJ[1]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 209, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 221, paint);
			}
			if (!Wertvorrat.PLAYER2_CJ[2]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 303, paint);
				canvas.drawBitmap(zhezhaoBitmaps[2], 217, 303, paint);
			}
			if (!Wertvorrat.PLAYER2_CJ[3]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 395, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 407, paint);
			}
			if (!Wertvorrat.PLAYER2_CJ[4]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 489, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 501, paint);
			}
			if (!Wertvorrat.PLAYER2_CJ[5]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 581, paint);
				canvas.drawBitmap(zhezhaoBitmaps[4], 217, 581, paint);
			}
			//绘制经验和经验条；
			if(Wertvorrat.PLAYER_LEVELS[1]!=6){
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						Wertvorrat.PLAYER_JINGYAN[1], 55, 687, 5, 20, paint);
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						Wertvorrat.EXPERIENCE[Wertvorrat.PLAYER_LEVELS[1]], 170, 687, 5, 20, paint);
				ImageTools.paintImage1(canvas, zhezhaoBitmaps[7], 42,
						714, 0, 0, Wertvorrat.JINGYANTIAO[1], 10, paint);
			}else{
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						99999, 55, 687, 5, 20, paint);
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						99999, 170, 687, 5, 20, paint);
				ImageTools.paintImage1(canvas, zhezhaoBitmaps[7], 42,
						714, 0, 0, 400, 10, paint);
			}
			

			// Buy[0] gates State 1 and Buy[1] gates State 2, so the index is one less than State.
			if (Wertvorrat.Buy[0])
				//升级按钮
				canvas.drawBitmap(buttonBitmaps[shengji ? 1 : 0], 202, 740,
						paint);
			else
				//购买按钮
				canvas.drawBitmap(buttonBitmaps[goumai ? 3 : 2], 202, 740,
						paint);

			break;
		case 2:
			canvas.drawBitmap(playerBitmap[2], 0, 0, paint);
			if (!Wertvorrat.PLAYER3_CJ[0]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 117, paint);
				canvas.drawBitmap(zhezhaoBitmaps[2], 217, 117, paint);
			}
			if (!Wertvorrat.PLAYER3_CJ[1]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 209, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 221, paint);
			}
			if (!Wertvorrat.PLAYER3_CJ[2]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 303, paint);
				canvas.drawBitmap(zhezhaoBitmaps[2], 217, 303, paint);
			}
			if (!Wertvorrat.PLAYER3_CJ[3]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 395, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 407, paint);
			}
			if (!Wertvorrat.PLAYER3_CJ[4]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 489, paint);
				canvas.drawBitmap(zhezhaoBitmaps[1], 217, 501, paint);
			}
			if (!Wertvorrat.PLAYER3_CJ[5]) {
				canvas.drawBitmap(zhezhaoBitmaps[0], 119, 581, paint);
				canvas.drawBitmap(zhezhaoBitmaps[5], 217, 581, paint);
			}
			//绘制经验和经验条；
			if(Wertvorrat.PLAYER_LEVELS[2]!=6){
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						Wertvorrat.PLAYER_JINGYAN[2], 55, 687, 5, 20, paint);
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						Wertvorrat.EXPERIENCE[Wertvorrat.PLAYER_LEVELS[2]], 170, 687, 5, 20, paint);
				ImageTools.paintImage1(canvas, zhezhaoBitmaps[7], 42,
						714, 0, 0, Wertvorrat.JINGYANTIAO[2], 10, paint);
			}else{
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						99999, 55, 687, 5, 20, paint);
				ImageTools.paintNumber(canvas, zhezhaoBitmaps[8],
						99999, 170, 687, 5, 20, paint);
				ImageTools.paintImage1(canvas, zhezhaoBitmaps[7], 42,
						714, 0, 0, 400, 10, paint);
			}
			if (Wertvorrat.Buy[1])
				canvas.drawBitmap(buttonBitmaps[shengji ? 1 : 0], 202, 740,
						paint);
			else
				canvas.drawBitmap(buttonBitmaps[goumai ? 3 : 2], 202, 740,
						paint);
			break;
		}
		// These two buttons are drawn after the switch, so they appear for every State, including
		// values outside 0 to 2.
		canvas.drawBitmap(buttonBitmaps[qianghua ? 5 : 4], 6, 5, paint);
		canvas.drawBitmap(buttonBitmaps[back ? 7 : 6], 397, 5, paint);
	}

	public void TochDown(float _x, float _y) {
		// Each rectangle begins at the point where the matching image is drawn in render; for
		// example, the main button is drawn at 202,740 and tested with 202,740,102,56. The tab
		// checks run before the tutorial gate, so tabs switch State even when the gate fails.
		if (Tools_2.onChick(26, 201, 88, 124, _x, _y)) {
			State = 0;
		}

		if (Tools_2.onChick(26, 337, 85, 106, _x, _y)) {
			State = 1;
		}

		if (Tools_2.onChick(26, 461, 85, 106, _x, _y)) {
			State = 2;
		}
		// Both flags are recomputed on every touch down, so touching anywhere else clears an
		// earlier press.
		if (Tools_2.onChick(6, 5, 80, 80, _x, _y)) {
			qianghua = true;
		}else{
			qianghua = false;
		}
		if (Tools_2.onChick(397, 5, 80, 80, _x, _y)) {
			back = true;
		}else{
			back = false;
		}
		// The main button works only when Teach and Buy[2] are both true; otherwise every touch
		// down shows the tutorial toast.
		if(Wertvorrat.Teach&&Wertvorrat.Buy[2]){
			if (Tools_2.onChick(202, 740, 102, 56, _x, _y)) {
			switch (State) {
			case 0:
				shengji = true;
				break;
			case 1:
				if (Wertvorrat.Buy[0])
					shengji = true;
				else {
					// Example: with State 1, Buy[0] false and buy false, isRUN is set to false and
					// an order with PAYSTATE 3 starts unless ISPAY is already true. buy becomes
					// true either way, so a second tap does nothing.
					if(!buy){
						GameVeiw.isRUN=false;
						if(!GameVeiw.ISPAY){
							GameVeiw.ISPAY=true;
							GameActivity.PAYSTATE=3;
							GameActivity.order(GameVeiw.context, GameActivity.mListener,1);	
						}
						buy=true;
					}
				}
				break;
			case 2:
				if (Wertvorrat.Buy[1])
					shengji = true;
				else {
					if(!buy){
						GameVeiw.isRUN=false;
						if(!GameVeiw.ISPAY){
							GameVeiw.ISPAY=true;
							GameActivity.PAYSTATE=4;
							GameActivity.order(GameVeiw.context, GameActivity.mListener,1);
						}
						buy=true;
					}
				}
				break;
			}
		}
		}else{
			Toast.makeText(GameVeiw.context, "请先完成教学关卡！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The release position is not checked; the action depends only on the flags left by TochDown.
	 */
	public void TochUp(float _x, float _y,GameVeiw gameVeiw) {
		if(Wertvorrat.Teach&&Wertvorrat.Buy[2]){
			// shengji is cleared before the level check. When player1/2/3 returns false, an order
			// with PAYSTATE 5, 6 or 7 starts unless ISPAY is already true; when it returns true,
			// the "已升至顶级" toast is shown.
			if (shengji) {
				switch (State) {
				case 0:
					shengji = false;
					if (!Wertvorrat.player1()) {
						if(!GameVeiw.ISPAY){
							GameVeiw.ISPAY=true;
							GameActivity.PAYSTATE=5;
							GameActivity.order(GameVeiw.context, GameActivity.mListener,1);
						}
					}else
						Toast.makeText(gameVeiw.getContext(), "已升至顶级", Toast.LENGTH_SHORT).show();
					break;
				case 1:
					shengji = false;
					if (!Wertvorrat.player2()) {
						if(!GameVeiw.ISPAY){
							GameVeiw.ISPAY=true;
							GameActivity.PAYSTATE=6;
							GameActivity.order(GameVeiw.context, GameActivity.mListener,1);
						}
					}else
						Toast.makeText(gameVeiw.getContext(), "已升至顶级", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					shengji = false;
					if (!Wertvorrat.player3()) {
						if(!GameVeiw.ISPAY){
							GameVeiw.ISPAY=true;
							GameActivity.PAYSTATE=7;
							GameActivity.order(GameVeiw.context, GameActivity.mListener,1);
						}
					}else
						Toast.makeText(gameVeiw.getContext(), "已升至顶级", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		}else{
			// This runs on every touch up while the gate fails, so one tap shows the toast twice,
			// once on down and once on up.
			Toast.makeText(GameVeiw.context, "请先完成教学关卡！", Toast.LENGTH_SHORT).show();
		}
		
		// Clears the flag and resets the screen before switching to CANVASINDEX 18, so a later
		// return starts with fresh flags.
		if (qianghua) {
			qianghua = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			reset();
			GameVeiw.CANVASINDEX = 18;
		}
		
		if (back) {
			back = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			// While Background.YINGDAO is true the back press is dropped, though the flag has
			// already been cleared.
			if(!Background.YINGDAO){
				// With back_num 0 the screen switches to CANVASINDEX 1 and keeps its bitmaps.
				// Otherwise it releases equip_intensify and its own bitmaps, switches to
				// CANVASINDEX 20, and resets back_num so the next back goes to 1.
				if(GameVeiw.back_num==0){
					reset();
					GameVeiw.CANVASINDEX = 1;
				}else {
					reset();
					gameVeiw.equip_intensify.release();
					release();
					GameVeiw.CANVASINDEX = 20;
					GameVeiw.back_num=0;
				}
			}
		}
	}

	/**
	 * Each array is freed through Tools_2.release and then nulled, so the next Init reloads it.
	 */
	public void release() {
		Tools_2.release(buttonBitmaps);
		buttonBitmaps = null;
		Tools_2.release(playerBitmap);
		playerBitmap = null;
		Tools_2.release(zhezhaoBitmaps);
		zhezhaoBitmaps = null;
	}

}
