package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the operator's SMS billing SDK, which cannot be had here. It sends no SMS and
 * bills nothing: every purchase answers unpaid, unless a test's own call to setPaid(true) has
 * set it to answer paid.
 */
public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean paid;

	/** For tests only: makes the next purchases answer paid (true) or unpaid (false). */
	public static void setPaid(boolean _paid) {
		paid = _paid;
	}

	/** Answers 1 (paid) or 2 (failed) for the pay code billingIndex. */
	public static void doBilling(Context context, boolean isRepeated, String billingIndex, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, paid ? null : "not paid");
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Context context) {
		new AlertDialog.Builder(context).setMessage("The more games page is not available here.")
				.setPositiveButton("OK", null).show();
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}
