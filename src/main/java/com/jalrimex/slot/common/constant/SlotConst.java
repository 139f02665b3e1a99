/*
 * Return codes of the framework's callbacks, and the support type that marks a paying channel.
 */
package com.jalrimex.slot.common.constant;

public class SlotConst {
	public static class LoginRetType {
		public static final int LOGIN_SUC = 0;
		public static final int LOGIN_FAIL = 1;
	}

	public static class LogoutRetType {
		public static final int LOGOUT_SUC = 0;
		public static final int LOGOUT_FAIL = 1;
	}

	public static class PayRet {
		public static final int PAY_SUC = 0;
		public static final int PAY_FAIL = 1;
		public static final int PAY_CANCEL = 2;
		public static final int PAY_ING = 3;
	}

	public static class ShareRetType {
		public static final int SHARE_SUC = 0;
		public static final int SHARE_FAIL = 1;
	}

	public static class SupportType {
		public static final int PAY = 2;
	}
}
