/*
 * Adapts BDGameSDK to the slot framework's login, payment and lifecycle interfaces. initBase must
 * run first. It initializes the SDK with values from BaiduOnlineParam, registers the
 * account-switch and session-invalid listeners, and creates the analytics and ad-page objects that
 * the lifecycle methods use. login stores its callback in mcallback, which the session-invalid
 * listener reuses to log in again. A successful login is handed to SlotMgr for server-side
 * checking. pay builds the order and turns SDK result codes into PayRet values. onExit hands
 * control to the SDK's exit flow.
 */
package com.jalrimex.slot.sdks.baiduonline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.face.ISlotLogin;
import com.jalrimex.slot.common.face.ISlotPay;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.utils.SLog;

import java.util.Map;

public class BaiduOnlineProxy extends SlotSdkBase<BaiduOnlineParam> implements ISlotPay,ISlotLogin {
	
    /**
     * Created in initBase; onResume and onPause dereference it, so they need initBase to have run.
     */
    private ActivityAnalytics mActivityAnalytics;
    protected ActivityAdPage mActivityAdPage;
    /**
     * Callback from the most recent login call, reused by the login response and by the
     * session-invalid relogin; it stays null until login is first called.
     */
    private ISlotCallback mcallback;

	@Override
	public Class<BaiduOnlineParam> getParamClass() {
		return BaiduOnlineParam.class;
	}
	
	@Override
	public boolean checkCanPay() {
		// Always true, so the framework never blocks payment here.
		return true;
	}

	@Override
	public boolean supportSubmitGameInfo() {
		return false;
	}

	public void submitGameInfo(GameInfo gif) {
		
	}

	@Override
	public Map<String, String> prePayOtherParam() {
		// Adds no extra parameters to the framework's pre-pay request.
		return null;
	}

	@Override
	public void initBase() {
		//初始化参数
		BDGameSDKSetting bdGameSDKSetting = new BDGameSDKSetting();

		// Integer.parseInt throws NumberFormatException for a non-numeric AppId, which stops
		// initialization.
		bdGameSDKSetting.setAppID(Integer.parseInt(getParam().getAppId().getValue()));

		bdGameSDKSetting.setAppKey(getParam().getAppKey().getValue());

		// Orientation is fixed to landscape no matter how the game is configured.
		bdGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);

		BDGameSDK.init(SlotMgr.getInstance().getCtx(), bdGameSDKSetting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// The SDK reports init asynchronously. Only code 0 fetches announcements; -10 and
				// every other code are just logged, and the framework gets no callback.
				switch (resultCode) {
					case 0:
						SLog.i("初始化成功");
						
				        BDGameSDK.getAnnouncementInfo(SlotMgr.getInstance().getCtx());
						
						break;
					case -10:
						SLog.i("初始化失败");
						break;
					default:
						SLog.i("初始化失败");
				}
			}});
		

        // Registered right after the init request without waiting for its response.
        setSuspendWindowChangeAccountListener();
        setSessionInvalidListener();

        //百度统计初始化
        mActivityAnalytics = new ActivityAnalytics(SlotMgr.getInstance().getCtx());

        //触屏展示
        mActivityAdPage = new ActivityAdPage(SlotMgr.getInstance().getCtx(), new ActivityAdPage.Listener() {
            @Override
            public void onClose() {
            }
        });
		
	}
	
	//悬浮窗切换账号
	private void setSuspendWindowChangeAccountListener(){
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>(){
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Code 0 reports LOGOUT_SUC and -21 reports LOGOUT_FAIL to the framework's logout
				// callback; any other code is ignored.
				switch(resultCode){
				case 0:
					getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_SUC, "", "切换账号成功！");
					
					break;
				case -21:
					getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_FAIL, "", "切换账号失败！");
					break;
				default:
					break;
				}
			}
		});
	}

	//会话超时
	private void setSessionInvalidListener(){
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>(){
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Runs login again with whatever callback the last login call stored.
				if(resultCode == 0){
				    //用户操作会话信息失效
					 login(mcallback);
				}
			}
		});
	}
	
	
	@Override
	public boolean supportLogout() {
		return true;
	}

	@Override
	public void login(final ISlotCallback callback) {
		// Stored before the UI-thread hop so the session-invalid listener can reuse it later.
		this.mcallback = callback;
		// SDK calls are posted to the UI thread, so this method returns before any result arrives.
		SlotMgr.getInstance().getCtx().runOnUiThread(new Runnable() {
			public void run() {
				BDGameSDK.login(new IResponse<Void>(){
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						SLog.i("登录返回"+resultCode);
						switch(resultCode){
						case 0:
							
							String uid = BDGameSDK.getLoginUid();
							String appId = getParam().getAppId().getValue();
							String appSecret = getParam().getAppSecret().getValue();
							String accessToken = BDGameSDK.getLoginAccessToken();
							JSONObject userInfo = new JSONObject();
							userInfo.put("AppId", appId);
							userInfo.put("AppSecret", appSecret);
							userInfo.put("AccessToken", accessToken);
							userInfo.put("uid", uid);
							
							SLog.i("UID为"+BDGameSDK.getLoginUid());
							
							//显示悬浮窗
							BDGameSDK.showFloatView(SlotMgr.getInstance().getCtx());
							// The uid and access token go to SlotMgr for checking, and mcallback
							// receives the final login result from there.
							SlotMgr.getInstance().checkLoginWithUid(BDGameSDK.getLoginUid(), BDGameSDK.getLoginAccessToken(), mcallback);
							break;
						// Cancel (-20) and any other non-zero code both report LOGIN_FAIL and
						// differ only in the message.
						case -20:
							SLog.i(resultDesc);
							mcallback.onCallback(SlotConst.LoginRetType.LOGIN_FAIL, null, "登录取消");
							break;
						default:
							SLog.i(resultDesc);
							mcallback.onCallback(SlotConst.LoginRetType.LOGIN_FAIL, null, "登录失败");
							break;
						}
					}
					
				});
			}
		});
	}

	@Override
	public void logout() {
		// This method calls no callback itself; in this class LOGOUT results come only from the
		// account-switch listener.
		BDGameSDK.logout();
	}

	@Override
	public void onResume() {
		super.onResume();
		BDGameSDK.onResume(SlotMgr.getInstance().getCtx());
        mActivityAdPage.onResume();
        mActivityAnalytics.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		BDGameSDK.onPause(SlotMgr.getInstance().getCtx());
        mActivityAdPage.onPause();
        mActivityAnalytics.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		mActivityAdPage.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mActivityAdPage.onDestroy();
	}

	@Override
	public void pay(final ServerPayInfo spi, final ISlotCallback callback) {
		SlotMgr.getInstance().getCtx().runOnUiThread(new Runnable() {
			public void run() {
				String payCode = spi.getSlotOrderNum();
				// A null product name falls back to "金币".
				String goodName = spi.getUserPayReq().getProductName()==null?"金币":spi.getUserPayReq().getProductName();
				String amount = String.valueOf(spi.getUserPayReq().getPrice());
		    	if (TextUtils.isEmpty(amount)) {
		        	amount = "0";
		        }
				
				PayOrderInfo payOrderInfo = new PayOrderInfo();

				//应用方订单号
				payOrderInfo.setCooperatorOrderSerial(payCode);
				//该笔订单金额，以分为单位
				payOrderInfo.setTotalPriceCent(Long.parseLong(amount));
				//该笔订单的商品名称
				payOrderInfo.setProductName(goodName);
				//兑换比例
				payOrderInfo.setRatio(1);
				//该笔订单的自定义数据
				payOrderInfo.setExtInfo("");

				// The notify address is a plain concatenation, so with the default path starting
				// with "/", a host ending in "/" produces a double slash.
				BDGameSDK.pay(payOrderInfo, SlotMgr.getInstance().getJtc().getServerHost()+getParam().getCallbackItem().getValue(), new IResponse<PayOrderInfo>(){
					@Override
					public void onResponse(int resultCode, String resultDesc,
							PayOrderInfo extraData) {
						// Result codes other than 0, -30, -31 and -32 fall through without any
						// callback.
						switch (resultCode){
			            case 0://支付成功
                            callback.onCallback(SlotConst.PayRet.PAY_SUC, null, "支付成功");
                            break;
                        case -30://支付取消
                            callback.onCallback(SlotConst.PayRet.PAY_CANCEL, null, "支付取消");
                            break;
                        case -31://支付失败
                        	callback.onCallback(SlotConst.PayRet.PAY_FAIL, null, "支付失败");
                            break;
                        case -32://订单已经提交，支付结果未知
                            callback.onCallback(SlotConst.PayRet.PAY_ING, null, "订单已经提交，支付结果未知");
                            break;
			        }
					}
					
				});
			}
		});
	}

	@Override
	public boolean onExit() {
		// Returns true at once; the exit steps run later, when the SDK invokes onGameExit.
		SlotMgr.getInstance().getCtx().runOnUiThread(new Runnable() {
			public void run() {
				BDGameSDK.gameExit(SlotMgr.getInstance().getCtx(), new OnGameExitListener(){
					@Override
					public void onGameExit() {
						   // Clean-up order is the ad page, then the float view, then the
						   // activity; System.exit(0) then ends the process, so no later lifecycle
						   // method runs.
						   mActivityAdPage.onDestroy();
						   BDGameSDK.closeFloatView(SlotMgr.getInstance().getCtx());
						   SlotMgr.getInstance().getCtx().finish();
						   System.exit(0);
					}
					
				});
			}
		});
		return true;
	}
	
}
