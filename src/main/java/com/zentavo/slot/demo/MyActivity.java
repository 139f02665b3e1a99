/*
 * Bridges a Unity game to the SlotMgr SDK singleton. Unity calls the public methods (Login, Pay,
 * Share, the logging methods), and the SDK callbacks report back through
 * UnityPlayer.UnitySendMessage to the GameObject named by SetListener. onCreate must build the
 * toast Handler and initialise SlotMgr before any of these are used, and every lifecycle override
 * forwards its event to SlotMgr. SetListener must run before any callback fires, because the
 * listener name starts out null.
 */
package com.zentavo.slot.demo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.constant.SlotSdkId;
import com.jalrimex.slot.common.entry.ShareInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.param.LoginInfo;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

import java.util.List;

public class MyActivity extends UnityPlayerNativeActivity
{
	/**
	 * Shared by showTip and handleMessage; a message with any other what value is ignored.
	 */
	private static final int HANDLER_EVENT_TOAST = 0;
	
	/**
	 * Target GameObject for every UnitySendMessage call; it is null until SetListener runs.
	 */
	private String m_UnityListenerName;
	private Handler m_Handler;
			
	@SuppressLint("HandlerLeak")
	private void InitHandler()
	{
		// A no-argument Handler binds to the Looper of the calling thread, which is the main
		// thread because onCreate calls this method, so toasts show there whichever thread calls
		// showTip.
		m_Handler = new Handler()
		{
			@Override  
			public void handleMessage(Message msg) 
			{  
				switch(msg.what) 
				{  
				case HANDLER_EVENT_TOAST:
					// String.valueOf turns a null obj into the text "null" instead of throwing.
					Toast.makeText(getApplicationContext(), String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
					break;
				}
			}
		};
	}
	
	private void SendMessageToUnity(String strFunName, String strParam)
	{
		UnityPlayer.UnitySendMessage(m_UnityListenerName, strFunName,strParam);
	}

	
	private void showTip(String msg)
	{
		// Needs InitHandler to have run first, since m_Handler is null before onCreate.
		Message m = new Message();
		m.what = HANDLER_EVENT_TOAST;
		m.obj = msg;
		m_Handler.sendMessage(m);
	}
	
	public int GetMetaData_Int(String name,int defaultValue) throws NameNotFoundException 
	{
		// metaData is null when the manifest declares no meta-data, so both getters need at least
		// one entry to avoid a NullPointerException.
		ApplicationInfo info=getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		return info.metaData.getInt(name, defaultValue);
	}
	
	public String GetMetaData_String(String name) throws NameNotFoundException 
	{
		ApplicationInfo info=getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		return info.metaData.getString(name);
	}
	
	public String GetPackageName()
	{
		return getPackageName();
	}
	
	
	public String GetTalkingDataAppID()
	{
		return SlotMgr.getInstance().getJtc().getTalkingDataAppId();
	}
	
	public String GetVersionName()
	{
		String strVersionName = "";
		try {
			// If the package lookup fails, the empty string is returned, and initSlot and the log
			// calls receive that.
			strVersionName=getPackageManager().getPackageInfo(GetPackageName(),PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	    return strVersionName;
	}
	
	//登录
	public void Login()
	{	
		SlotMgr.getInstance().login(new ISlotCallback() {
			
			@Override
			public void onCallback(int iRetType, Object obj, String desc) {
				if(iRetType==SlotConst.LoginRetType.LOGIN_SUC)
				{
					LoginInfo info = (LoginInfo)obj;
					showTip("登陆成功");
					System.out.println("SdkOpenID:" + info.getSdkOpenid());
					
					// Fields are joined with "$", so an openid "abc", game id 7 and token "t1"
					// arrive as "abc$7$t1", and a null field shows as "null".
					SendMessageToUnity("_LoginSuc",
							String.valueOf(info.getSdkOpenid()) + "$" + 
							String.valueOf(info.getGameId()) + "$" +
							String.valueOf(info.getSlotToken()));
				}
				else
				{
					showTip("登录失败");
					System.out.println("int iLoginRetType["+iRetType+"], String desc["+desc+"],userId["+SlotMgr.getInstance().getUserId()+"]");
					SendMessageToUnity("_LoginFail", desc);
				}
			}
		});
	}
	
	//支付
	public void Pay(int iPrice, int iCount, String strProductName, 
			String strOrderNum, String strFixProductDiyId, String strExt, String strCallbackUrl,
			int iFixPayType)
	{
		UserPayInfo ui = new UserPayInfo();
		ui.setPrice(iPrice);
		ui.setCount(iCount);
		ui.setProductName(strProductName);
		ui.setOrderNum(strOrderNum);
		ui.setFixProductDiyId(strFixProductDiyId);
		ui.setExt(strExt);
		ui.setCallbackUrl(strCallbackUrl);
		
		ISlotCallback callback = new ISlotCallback() {
			@Override
			public void onCallback(int iRetType, Object obj, String desc) {	
				System.out.println("int iPayRetType["+iRetType+"], String desc["+desc+"]");
				// Codes sent to Unity are 0 for success, 2 for cancel, 3 for in progress and 1 for
				// every other result.
				if (iRetType==SlotConst.PayRet.PAY_SUC)
				{
					SendMessageToUnity("_PayResult", "0");
				}
				else if(iRetType==SlotConst.PayRet.PAY_CANCEL)
				{
					SendMessageToUnity("_PayResult", "2");
				}
				else if(iRetType==SlotConst.PayRet.PAY_ING)
				{
					SendMessageToUnity("_PayResult", "3");
				}
				else
				{
					SendMessageToUnity("_PayResult", "1");
				}
			}
		};	
		
		// A nonzero iFixPayType uses the pay overload that takes a pay type, and 0 uses the one
		// without it.
		if(iFixPayType != 0)
		{
			SlotMgr.getInstance().pay(iFixPayType, ui, callback);
		}
		else
		{
			SlotMgr.getInstance().pay(ui, callback);
		}
	}
	
	// 退出游戏
	public boolean QuitGame()
	{
		return SlotMgr.getInstance().onExit();
	}
	
	public void SendLoginLog(String sdkOpenId,int channel,int result)
	{
		SlotMgr.getInstance().sendLoginLog(sdkOpenId, channel, result, GetVersionName());
	}
	
	public void SendPayLog(String strOrderNum,int fx,int channel, String strProductName,
			int result,String desc,int payTypeId,int moneyFx)
	{
		String strPayName = "";
		// A log is sent only when payTypeId is nonzero and matches an id from getSupportPayTypes;
		// otherwise nothing is sent.
		if(payTypeId != 0)
		{
			List<SlotSdkId> lPayTypes = SlotMgr.getInstance().getSupportPayTypes();
			for(int i=0;i<lPayTypes.size();i++)
			{
				if(lPayTypes.get(i).getId() == payTypeId)
				{
					strPayName = lPayTypes.get(i).getName();
					// The matched type's name is logged in place of its numeric id, and break
					// stops the loop after the first match.
					SlotMgr.getInstance().sendPayLog(strOrderNum, fx, channel, GetVersionName(), strProductName, 
							strPayName, result, desc, moneyFx);
					
					break;
				}
			}	
		}
		else
		{
			return;
		}
	}
	
	
	public void SetListener(String strName)
	{
		m_UnityListenerName = strName;
	}
	
	//分享
	public void Share(String strTitle,String strText,String strUrl,String strImagePath,
			String strImageUrl,String strToken, int shareType)
	{
		ShareInfo si=new ShareInfo();
		si.setTitle(strTitle);
		si.setText(strText);
		si.setUrl(strUrl);
		si.setImagePath(strImagePath);
		si.setImageUrl(strImageUrl);
		// The token travels in the ShareInfo comment field.
		si.setComment(strToken);
		
		ISlotCallback callback = new ISlotCallback(){
			public void onCallback(int iRetType, Object ri, String desc) {	
				if (iRetType==SlotConst.ShareRetType.SHARE_SUC)
				{
					showTip("分享成功");
					SendMessageToUnity("_ShareSuc", "");
				}
				else
				{
					showTip("分享失败");
					System.out.println("分享失败:"+desc);
					SendMessageToUnity("_ShareFail", desc);
				}
			}
		};
		
		SlotMgr.getInstance().share(shareType, si, callback);
	}


	public boolean isApkDebugable() 
	{
		try 
		{
			ApplicationInfo info= getApplicationInfo();
			// Masks the debuggable bit, and this value is handed to initSlot.
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}
		catch (Exception e) 
		{
			
		}
		return false;
	}
	
	
	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{  
		super.onActivityResult(requestCode, resultCode, data);
		
		// Unlike the other hooks, super runs before SlotMgr here.
		SlotMgr.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	
	protected void onNewIntent(Intent intent)
	{		
		// The other hooks notify SlotMgr first and then call super.
		SlotMgr.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}
	
	@Override  
	protected void onRestart() {
		
		SlotMgr.getInstance().onRestart();
		super.onRestart();
	}
	
	@Override
	protected void onResume() 
	{  
		SlotMgr.getInstance().onResume();
		super.onResume();  
	}
	
	@Override
	protected void onPause() 
	{
		SlotMgr.getInstance().onPause();
		super.onPause();
	}
	
	@Override
	protected void onStop() 
	{
		SlotMgr.getInstance().onStop();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() 
	{
		SlotMgr.getInstance().onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		InitHandler();

		// Runs after InitHandler so showTip works in SDK callbacks. It needs GetVersionName and
		// isApkDebugable, both read from this activity.
		SlotMgr.getInstance().initSlot(this, GetVersionName(), isApkDebugable());
		
		SlotMgr.getInstance().setLogoutCallback(new ISlotCallback()
		{
			@Override
			public void onCallback(int iRetType, Object obj, String desc)
			{
				// Only a successful logout reaches Unity; a failure is only printed.
				if (iRetType == SlotConst.LogoutRetType.LOGOUT_SUC)
				{
					SendMessageToUnity("_Logout", "");
				}
				else
				{
					System.out.println("切换账号失败["+iRetType+"], String desc["+desc+"],userId["+SlotMgr.getInstance().getUserId()+"]");
				}
			}
		});
	}
}
