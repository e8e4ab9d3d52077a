package com.plugin.facade;

/**
 * The callbacks of the cloud calls: data loaded, name submitted, code verified.
 */
public interface IMyCloud {

	public static interface OnDataLoadedListener {
		public void onSuccess(String message);

		public void onFailure(String message);
	}

	public static interface OnSubmitListener {
		public void onResult(SUBMIT_RESULT result);
	}

	public static interface OnVerifiedListener {
		public void onVerified(boolean result);
	}

	public static enum SUBMIT_RESULT {
		/**
		 * getType reports 0 for FAILURE and 1 for SUCCESS.
		 */
		FAILURE(0), SUCCESS(1);

		private final int type;

		private SUBMIT_RESULT(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}

		/**
		 * Reads the server's answer: "1" is a success, anything else a failure.
		 */
		public static SUBMIT_RESULT parseString(String res) {
			// Whitespace is trimmed and null counts as a failure. For example, " 1 " succeeds,
			// while "0", "" and "true" fail.
			return ("" + SUCCESS.type).equals(null == res ? "" : res.trim()) ? SUCCESS : FAILURE;
		}
	}
}
