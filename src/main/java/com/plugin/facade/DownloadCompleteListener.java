package com.plugin.facade;

import com.plugin.facade.util.HttpHelper;

import java.io.File;

/**
 * download complete listener..
 *
 */
class DownloadCompleteListener implements HttpHelper.IReceiveListener {

	/**parent listener..*/
	final DownloadResponseListener parent;
	/**the downloaded file*/
	final File file;
	/**id from the response*/
	final int id;

	/**
	 * constructor..
	 */
	DownloadCompleteListener(DownloadResponseListener p, int id, File f) {
		this.parent = p;
		this.id = id;
		this.file = f;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.util.HttpHelper.IReceiveListener#onFailure(java.lang.String)
	 */
	public void onFailure(String message) {
		//nothing..
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.util.HttpHelper.IReceiveListener#onSuccess(byte[])
	 */
	public void onSuccess(byte[] data) throws Exception {
		// The body bytes are not read; the file saved under the same dir and md5 name is handed on
		// by path.
		this.parent.facade.handleDownloadedFile(
			Facade.mainActivity,
			this.parent.gameId,
			this.id,
			this.file.getAbsolutePath()
		);
	}
}
