package com.plugin.facade;

/**
 * Keeps the uid that the sign-in gives, then hands it on.
 */
class UidListener implements IMyCloud.OnDataLoadedListener {

	final Facade facade;

	final IMyCloud.OnDataLoadedListener next;

	UidListener(Facade ref, IMyCloud.OnDataLoadedListener n) {
		this.facade = ref;
		this.next = n;
	}

	public void onFailure(final String message) {
		if (null != this.next) this.next.onFailure(message);
	}

	public void onSuccess(final String uid) {
		// The uid is kept before it is handed on, so the next request already sees it.
		this.facade.uid = uid;
		if (null != this.next) this.next.onSuccess(uid);
	}
}
