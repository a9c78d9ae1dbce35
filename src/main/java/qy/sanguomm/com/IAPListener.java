/*
 * Receives the SMS purchase SDK callbacks for orders placed by GameActivity.order and applies each
 * bought item to the game state. onInitFinish forwards a text result to IAPHandler as message
 * 10000. onBillingFinish treats codes 1001 and 1214 as success, then switches on
 * GameActivity.PAYSTATE, which the caller set before ordering, to grant the item and save flags
 * through GameVeiw.configUtil. Any other code only resumes play. Both paths clear GameVeiw.ISPAY
 * and close the activity's progress dialog.
 */
package qy.sanguomm.com;

import Game_Background.Background;

import MainInterface.ChengZhang;

import Player.Player_2;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener
{
	private final String TAG = "IAPListener";
	
	private GameActivity context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler)
	{
	    // The cast means the Context passed in must be a GameActivity; any other kind throws
	    // ClassCastException here.
	    this.context = (GameActivity) context;
	    this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code)
	{
	    Log.d(TAG, "Init finish, status code = " + code);
	    String result = "初始化结果：" + SMSPurchase.getReason(code);
	    // The init result string travels in obj under the message code 10000 for IAPHandler.
	    Message message = iapHandler.obtainMessage(10000);
	    message.obj = result;
	    message.sendToTarget();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onBillingFinish(int code, HashMap arg1)
	{
	    Log.d(TAG, "billing finish, status code = " + code);
	
	    String result = "订购结果：订购成功";
	    iapHandler.obtainMessage(10001);
	    // Cleared on every billing result, before the success check.
	    GameVeiw.ISPAY=false;
	    if (code == 1001 || code == 1214)
	    {
	        // 1001、1214 视为订购成功
	        if (arg1 != null)
	        {
	            // Paycode and TradeID are appended only when not blank; for example, both present
	            // gives "订购结果：订购成功,Paycode:P,tradeid:T".
	            String paycode = (String) arg1.get("Paycode");
	            if ((paycode != null) && (paycode.trim().length() != 0))
	            {
	                result += ",Paycode:" + paycode;
	            }
	            String tradeID = (String) arg1.get("TradeID");
	            if ((tradeID != null) && (tradeID.trim().length() != 0))
	            {
	                result += ",tradeid:" + tradeID;
	            }
	        }
	        
	        // 0关卡 1回血 2必杀 3、4飞机 5-7人物成长
	        
	        switch (GameActivity.PAYSTATE) {
			case 0:
			     // PAYSTATE is read here, not passed in, so it must not change between order and
			     // this callback. Case 0 saves the level unlock, clears shots, marks a win, swaps
			     // music track 1 for looping track 3 and jumps to screen 15.
			     Wertvorrat.BUYLEVELS = true;
			     GameVeiw.configUtil.saveBoolean("购买关卡", Wertvorrat.BUYLEVELS);
			     
				GameVeiw.zdManager.clear();
				Background.win=true;
				SoundManager.stopMusic(SoundManager.music, 1);
				SoundManager.createMusic(SoundManager.music, 3, true);
				GameVeiw.CANVASINDEX = 15;
				GameVeiw.isRUN=true;
				break;
			case 1:
				Wertvorrat.LIFE=3;
				// Health scales with Intensify[3]; for example, a value of 2 gives 100 + 50 × 2 =
				// 200.
				Background.PLAYER_LIFE = 100+50*Wertvorrat.Intensify[3];
				Player_2.creatGame();
				GameVeiw.isRUN=true;
				GameVeiw.REPALY=false;
				GameVeiw.GAME_LOST=false;
				Player_2.touming = 100;
				Background.REPLAY=true;
				break;
			case 2:
				// Adds ten to BS_NUM in memory only; it is saved later in onDestroy, and only in
				// Teach mode.
				Wertvorrat.BS_NUM+=10;
				GameVeiw.BUY_BS=false;
				GameVeiw.isRUN=true;
				break;
			case 3:
				ChengZhang.buy=false;
				GameVeiw.isRUN=true;
				// Plane unlocks use index PAYSTATE − 3: case 3 sets Buy[0] and case 4 sets Buy[1],
				// each saved under its own key.
				Wertvorrat.Buy[0]=true;
				GameVeiw.configUtil.saveBoolean("购买第二个飞机", Wertvorrat.Buy[0]);
				break;
			case 4:
				ChengZhang.buy=false;
				GameVeiw.isRUN=true;
				Wertvorrat.Buy[1]=true;
				GameVeiw.configUtil.saveBoolean("购买第三个飞机", Wertvorrat.Buy[1]);
				break;
	       case 5:
	             // Cases 5 to 7 do the same for player PAYSTATE − 5: every growth flag is
	             // unlocked, level 6 and fire time 0 are set, and all are saved, but
	             // PLAYER_JINGYAN is not saved here.
	             for(int i =0;i<Wertvorrat.PLAYER1_CJ.length;i++){
            		 Wertvorrat.PLAYER1_CJ[i]=true;
            		 GameVeiw.configUtil.saveBoolean("玩家一成长" + i, Wertvorrat.PLAYER1_CJ[i]);
            	 }
            	 Wertvorrat.JINGYANTIAO[0]=400;
                 Wertvorrat.PLAYER_JINGYAN[0]=220300;
                 Wertvorrat.FIRE_TIME[0]=0;
                 GameVeiw.configUtil.saveFloat("攻击速度" + 0, Wertvorrat.FIRE_TIME[0]);
                 Wertvorrat.PLAYER_LEVELS[0]=6;
                 GameVeiw.configUtil.saveInt("玩家等级" + 0, Wertvorrat.PLAYER_LEVELS[0]);
                 GameVeiw.configUtil.saveFloat("经验" + 0, Wertvorrat.JINGYANTIAO[0]);
				break;
			case 6:
				for(int i =0;i<Wertvorrat.PLAYER2_CJ.length;i++){
           		 Wertvorrat.PLAYER2_CJ[i]=true;
           		 GameVeiw.configUtil.saveBoolean("玩家二成长" + i, Wertvorrat.PLAYER2_CJ[i]);
           	 }
				Wertvorrat.JINGYANTIAO[1]=400;
				Wertvorrat.PLAYER_JINGYAN[1]=220300;
				Wertvorrat.FIRE_TIME[1]=0;
				GameVeiw.configUtil.saveFloat("攻击速度" + 1, Wertvorrat.FIRE_TIME[1]);
				Wertvorrat.PLAYER_LEVELS[1]=6;
				GameVeiw.configUtil.saveInt("玩家等级" + 1, Wertvorrat.PLAYER_LEVELS[1]);
				GameVeiw.configUtil.saveFloat("经验" + 1, Wertvorrat.JINGYANTIAO[1]);
				break;
			case 7:
				for(int i =0;i<Wertvorrat.PLAYER3_CJ.length;i++){
           		 Wertvorrat.PLAYER3_CJ[i]=true;
           		 GameVeiw.configUtil.saveBoolean("玩家三成长" + i, Wertvorrat.PLAYER3_CJ[i]);
           	 }
				Wertvorrat.JINGYANTIAO[2]=400;
				Wertvorrat.PLAYER_JINGYAN[2]=220300;
				Wertvorrat.FIRE_TIME[2]=0;
				GameVeiw.configUtil.saveFloat("攻击速度" + 2, Wertvorrat.FIRE_TIME[2]);
				Wertvorrat.PLAYER_LEVELS[2]=6;
				GameVeiw.configUtil.saveInt("玩家等级" + 2, Wertvorrat.PLAYER_LEVELS[2]);
				GameVeiw.configUtil.saveFloat("经验" + 2, Wertvorrat.JINGYANTIAO[2]);
				break;
			default:
				break;
			}
	        
	    }
	    else
	    {
	    	    // On failure only play resumes; result takes the SDK's reason text for the code.
	    	    GameVeiw.isRUN=true;
		    	GameVeiw.ISPAY=false;
	        result = "订购结果：" + SMSPurchase.getReason(code);
	    }
	    
	    // Runs on both branches; result is printed to standard output only.
	    context.dismissProgressDialog();
	    System.out.println(result);
	}
}
