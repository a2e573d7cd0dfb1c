package welteVan.billingDemo;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SmsPayCodes {

	private String _payCodesJson;
	
	private static SmsPayCodes _singletonSmsPayCodes;
	
	private SmsPayCodes(){}
	
	private SmsPayCodes( Activity context ){
		
		try {
			InputStreamReader inputReader = new InputStreamReader( context.getResources().getAssets().open("PayCodes.json")); 
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line="";
			String result="";
			while((line = bufReader.readLine()) != null) result += line;
			_payCodesJson = result;
			Log.e("========PayCodesJson========",_payCodesJson);
	
		} catch (Exception e) { e.printStackTrace(); }

	}
	
	
	public static SmsPayCodes getInstance( Activity context ){
		
		if( _singletonSmsPayCodes == null ){
			_singletonSmsPayCodes = new SmsPayCodes( context );
		}
		return _singletonSmsPayCodes;
	}


	private String[] getCodeStringsWithKey( String key ){
		try {
			JSONTokener jsonParser = new JSONTokener( _payCodesJson ); 
			JSONObject root = (JSONObject)jsonParser.nextValue();
			JSONArray codes = root.getJSONArray( key );
			String[] codeStrings = new String[codes.length()];
			for( int i = 0; i < codeStrings.length; ++i ){
				codeStrings[i] = codes.getString( i );
			}
			return codeStrings;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	public String[] getCMCC_GC_PayCodes(){
		return getCodeStringsWithKey("");
	}
	
	public String[] getUNICOM_PayCodes(){
		return getCodeStringsWithKey( "UNICOM" );
	}
	
	public String[] getTELECOM_CTE_PayCodes(){
		return getCodeStringsWithKey( "TELECOM_CTE" );
	}
	
	
}
