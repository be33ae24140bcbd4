/*
 * Runs on the thread started by DictionaryManager.startInit and prepares the dictionary. It then
 * posts 999 to the manager's handler if the dictionary file checks as ready, and 88 if it does not
 * or if anything throws.
 */
package com.ixtenia.voaenglish.daily;

class DictionaryInitTask implements Runnable {

	DictionaryInitTask(DictionaryManager manager) {
		this.manager = manager;
	}

	final DictionaryManager manager;

	@Override
	public void run() {
		try {
			manager.prepareDictionary();

			if (manager.isDictionaryReady()) {

				manager.handler.sendEmptyMessage(999);
			} else {

				manager.handler.sendEmptyMessage(88);
			}

		} catch (Exception e) {
			e.printStackTrace();
			manager.handler.sendEmptyMessage(88);
		}
	}

}
