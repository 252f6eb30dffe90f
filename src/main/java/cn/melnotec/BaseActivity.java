/*
 * Gives each screen the "yyfpos" preferences in sp once onCreate has run, and a process-wide list
 * of screens that propmptExit closes together. Subclasses add themselves to allActivity; only the
 * confirm button of the exit prompt empties it.
 */
package cn.melnotec;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: keeps the open activities, so that leaving the app can close them all,
 * and the "yyfpos" preferences.
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * Static, so one list is shared by every screen in the process; a screen is in it only if its
	 * own onCreate adds it.
	 */
	public static List<Activity> allActivity = new ArrayList<Activity>();
	protected SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// sp stays null until this runs, so subclasses must call super.onCreate before reading it.
		sp = getSharedPreferences("yyfpos", MODE_PRIVATE);
	}

	/**
	 * Asks whether to leave; confirming finishes every activity in allActivity.
	 */
	public void propmptExit(Activity context) {
		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("确定要退出吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				for (Activity activity : allActivity) {
					activity.finish();
				}
				// Emptied once every entry has been told to finish, leaving the list ready for
				// screens started later.
				allActivity.clear();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
