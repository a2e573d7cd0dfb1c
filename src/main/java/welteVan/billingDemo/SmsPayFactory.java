/*
 * Process-wide billing helper around the GameInterface SDK. init stores the Activity in a static
 * singleton, which getInstance returns and getMobileOperator reads the SIM through, so init must
 * run before either of them. pay looks up the item's code in the table for the current operator
 * and reports the SDK's result to the listener. exitGame and viewMoreGames pass straight through
 * to the SDK and forward its callbacks.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

/**
 * Billing front: picks the pay code of an item for the SIM's operator and bills it through the
 * operator's SDK.
 */
public class SmsPayFactory {

	public enum SmsMobileOperator {
		kMOBILE_OPERATOR_CMCC_GC,
		kMOBILE_OPERATOR_UNICOM,
		kMOBILE_OPERATOR_TELECOM_CTE,
	}

	public interface SmsPurchaseListener {
		void onPurchaseSucceed();

		void onPurchaseInfo(String msg);

		void onPurchaseFailed(String msg);

		void onPurchaseCanceld();
	}

	public interface SmsExitGameListener {
		void onExitGameCancelExit();

		void onExitGameConfirmExit();
	}

	private static SmsPayFactory _singletonSmsPayFactory;

	private Activity _context;

	private SmsPayFactory( Activity context ){
		_context = context;
	}

	public static void init( Activity context ){
		_singletonSmsPayFactory = new SmsPayFactory( context );
	}

	public static SmsPayFactory getInstance(){
		return _singletonSmsPayFactory;
	}

	/** The operator of the phone's SIM; China Mobile when there is none. */
	public static SmsMobileOperator getMobileOperator(){
		// Needs init to have run first: before that the singleton is null and this line throws
		// NullPointerException.
		TelephonyManager tm = (TelephonyManager) _singletonSmsPayFactory._context.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm.getSimOperator();
		if( "46001".equals(op) || "46006".equals(op) ){
			return SmsMobileOperator.kMOBILE_OPERATOR_UNICOM;
		}
		if( "46003".equals(op) || "46005".equals(op) || "46011".equals(op) ){
			return SmsMobileOperator.kMOBILE_OPERATOR_TELECOM_CTE;
		}
		// Any code not listed above, including null, falls back to CMCC_GC.
		return SmsMobileOperator.kMOBILE_OPERATOR_CMCC_GC;
	}

	public boolean isMusicEnabled(){
		return GameInterface.isMusicEnabled();
	}

	public void pay( Activity context, SmsPayItems item, final SmsPurchaseListener listener, boolean isRepeated ){
		SmsPayCodes payCodes = SmsPayCodes.getInstance( context );
		String[] codes;
		switch( getMobileOperator() ){
		case kMOBILE_OPERATOR_UNICOM: codes = payCodes.getUNICOM_PayCodes(); break;
		case kMOBILE_OPERATOR_TELECOM_CTE: codes = payCodes.getTELECOM_CTE_PayCodes(); break;
		default: codes = payCodes.getCMCC_GC_PayCodes(); break;
		}
		// item.value() indexes the table chosen for the operator, so every table needs an entry at
		// that index. The SDK's result code 1 counts as success. Any other code goes to
		// onPurchaseFailed with the result object as text, which is the word "null" when the
		// object is null.
		GameInterface.doBilling( context, isRepeated, codes[item.value()], new GameInterface.IPayCallback(){
			public void onResult( int resultCode, String billingIndex, Object obj ){
				if( resultCode == 1 ){
					listener.onPurchaseSucceed();
				}else{
					listener.onPurchaseFailed( String.valueOf( obj ) );
				}
			}
		});
	}

	public void viewMoreGames( Activity context ){
		GameInterface.viewMoreGames( context );
	}

	public void exitGame( Activity context, final SmsExitGameListener listener ){
		GameInterface.exit( context, new GameInterface.GameExitCallback(){
			public void onConfirmExit(){
				listener.onExitGameConfirmExit();
			}

			public void onCancelExit(){
				listener.onExitGameCancelExit();
			}
		});
	}
}
