/*
 * Runnable that writes a data string into a numbered cloud save slot, only when the facade has a
 * cloud service.
 */
package com.plugin.facade;

/**
 * Class SaveToCloudTask
 * 
 */
class SaveToCloudTask implements Runnable {
	final Facade facade;
	final int slot;
	final String data;

	SaveToCloudTask(Facade f, int _slot, String d) {
		facade = f;
		slot = _slot;
		data = d;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.saveToCloud(slot, data);
	}

}
