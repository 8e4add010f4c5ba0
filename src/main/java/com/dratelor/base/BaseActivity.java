/*
 * Shows an indeterminate progress dialog. createDialog replaces the stored reference, so
 * dismissDialog closes only the latest dialog and does nothing before the first one.
 */
package com.dratelor.base;

import android.app.Activity;
import android.app.ProgressDialog;

/** An activity that can show a loading dialog. */
public class BaseActivity extends Activity {

	private ProgressDialog mDialog;

	public void createDialog(String message, boolean cancelable) {
		mDialog = ProgressDialog.show(this, null, message, true, cancelable);
	}

	public void dismissDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
