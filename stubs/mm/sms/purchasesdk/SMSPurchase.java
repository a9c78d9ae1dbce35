// Stand-in for the billing SDK, which can't be had here: no payment service stands behind it,
// so its init reports that and every order answers unpaid.
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	public static final int INIT_DONE = 100;
	public static final int UNPAID = 401;

	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener, String exData) {
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_DONE:
			return "初始化完成（无计费服务）";
		case UNPAID:
			return "未付费：无计费服务";
		default:
			return "未知结果 " + code;
		}
	}
}
