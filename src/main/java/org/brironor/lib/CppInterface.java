/*
 * Holds the static entry points that the native engine calls. Payments, the exit screen, toasts
 * and progress dialogs are passed to SpendControl and DialogControl, and engine and game events go
 * to the ArcadeRaiden activity. GetSystemDate keeps a consecutive-login counter and the last login
 * day, both read and written through JavaInterface.
 */
package org.brironor.lib;

import android.util.Log;

import com.GalvaFen.ArcadeRaiden.ArcadeRaiden;
import com.GalvaFen.ArcadeRaiden.DialogControl;
import com.GalvaFen.ArcadeRaiden.SpendControl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** 
 * 供 C++ 层通过 JNI 调用的 Java 接口类
 */
public class CppInterface {
	public static void CppRunJavaCode()
	{
		Log.i("Cocos2d-x info", "UIJava run code");
	}
	public static void gotoDownloadApk(){}
	public static void Pay(int index){
		SpendControl.getInstance().Pay(index);
	}
	// 返回连续登录天数；同一天再次调用时返回 "0"
	public static String GetSystemDate() throws ParseException{
		// The literal string "null" stands for no stored day and starts the count at 1.
		String TmpDate = JavaInterface.GetTimeFromXmlFile();
		int LoginDays = JavaInterface.GetLogicFromFile();
		// Today's day string comes from the device's default time zone, while both strings are
		// parsed back as UTC below.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		String SystemDate = formatter.format(curDate);
		if(TmpDate.equals("null"))
		{
			LoginDays = 1;
		}
		else
		{
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");  
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			// Both dates are parsed from day-only strings at midnight UTC, so the division counts
			// whole days, even across a daylight-saving change.
			Date d1 = df.parse(TmpDate); 
			Date d2 = df.parse(SystemDate);
			long diff = d1.getTime() - d2.getTime();
			// Takes the absolute gap in days. For example, if the stored day is one day before
			// today, d1 minus d2 is -86400000 ms, giving -1, so the else branch yields a gap of 1.
			if(diff / ( 1000 * 60 * 60 * 24 ) > 0)
			{
				diff = d1.getTime() - d2.getTime();
				diff = diff / ( 1000 * 60 * 60 * 24 );
			}
			else
			{
				diff = d2.getTime() - d1.getTime();
				diff = diff / ( 1000 * 60 * 60 * 24 );
			}
			if(diff == 0)
			{
				// Returns before any write, so a repeat call on the same day keeps the stored day
				// and count as they are.
				return "0";
			}else if(diff == 1){
				LoginDays++;
			}
			else if(diff > 1)
			{
				// A gap of more than one day breaks the streak and restarts it at 1.
				LoginDays = 1;
			}
		}
		// Only the day count is returned, as a string; today's day and the new count are saved
		// first so the next call compares against them.
		JavaInterface.SetTimeToXmlFile(SystemDate);
		JavaInterface.SetLogicToFile(LoginDays);
		return String.valueOf(LoginDays);
	}
	public static void ExitAppDialog(){
		SpendControl.getInstance().showExitUI();
		return;
	}
	
	public static void DoSomethingWhenGameStart()
	{
	}
	
	public static void SetIsShowPayDialog(boolean flag){
	}
	public static void ShowMessageBox(String msg)
	{
		DialogControl.showToastDialog(msg);
	}
	public static void ShowProgressDialog(){
		DialogControl.ShowProgressDialog();
	}
	public static void HideProgressDialog(){
		DialogControl.HideProgressDialog();
	}
	public static void CallPhoneServer(){}
	
	/**
	 * 引擎事件：转发给 Activity
	 */
	public static void doEvent(final String id,String num,String intent){
		// The cast throws ClassCastException if the shared context is not an ArcadeRaiden. The
		// call runs on the caller's thread, unlike in gameEvent.
		ArcadeRaiden arcadeRaiden=(ArcadeRaiden)ArcadeRaiden.getContext();
		arcadeRaiden.doEvent(id, num, intent);
		
		switch (id) {
			case "LevelStart":
			case "LevelFinish":
			case "LevelFail":
			default:
				return;
		}
	}
	
	/**
	 * 游戏事件：在 UI 线程中转发给 Activity
	 */
	public static void gameEvent(final String name) {
		final ArcadeRaiden arcadeRaiden=(ArcadeRaiden)ArcadeRaiden.getContext();
		// The name is captured in the Runnable and handled later on the activity's UI thread.
		arcadeRaiden.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				arcadeRaiden.gameEvent(name);
			}
		});
	}
	   
	//引擎事件id
	public static final String Event_SceneLogo="sceneLogo";//logo
	public static final String Event_SceneSelect="sceneSelect";//选关
	public static final String Event_SceneRole="sceneRole";//选飞机
	public static final String Event_SceneGameEnter ="sceneGameEnter";//进入游戏场景
	public static final String Event_SceneGameExit="sceneGameExit";//离开游戏场景
	public static final String Event_SceneLevelUp="sceneLevelUp";//升级场景
	
	public static final String Event_ShowDlgTop="showDlgTop";//进度显示
	public static final String Event_CloseDlgTop="closeDlgTop";
	public static final String Event_ShowDlgSign="showDlgSign";//任务福利
	public static final String Event_CloseDlgSign="closeDlgSign";
	public static final String Event_ShowDlgBoom ="showDlgBoom";//炸弹
	public static final String Event_CloseDlgBoom ="closeDlgBoom";
	public static final String Event_ShowDlgGuard="showDlgGuard";//保护
	public static final String Event_CloseDlgGuard="closeDlgGuard";
	public static final String Event_ShowDlgLife="showDlgLife";//加命
	public static final String Event_CloseDlgLife="closeDlgLife";
	public static final String Event_ShowDlgCoin="showDlgCoin";//充值
	public static final String Event_CloseDlgCoin="closeDlgCoin";
	public static final String Event_ShowDlgResult="showDlgResult";//结算
	public static final String Event_CloseDlgResult="closeDlgResult";
	public static final String Event_ShowDlgPause="showDlgPause";//暂停
	public static final String Event_CloseDlgPause="closeDlgPause";
}
