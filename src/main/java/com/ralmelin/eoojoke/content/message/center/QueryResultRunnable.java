/*
 * Applies a message refresh result on the activity's handler: code 0 stores the new messages and
 * redraws the list, and any other code shows the message as a toast.
 */
package com.ralmelin.eoojoke.content.message.center;

import java.util.List;

class QueryResultRunnable implements Runnable {

	private final int code;
	private final List list;
	private final String message;
	final MessageQueryCallback outer;

	QueryResultRunnable(MessageQueryCallback messagequerycallback, int i, List list1, String s) {
		outer = messagequerycallback;
		code = i;
		list = list1;
		message = s;
	}

	@Override
	public void run() {
		if(code==0){
			// Save must come before load, because loadMessages reads the database that
			// saveMessages writes.
			outer.activity.saveMessages(list);
			outer.activity.loadMessages();
		}else{
			// Covers 1001 server or network errors and the 1002 not-logged-in case from
			// MessageService.
			outer.activity.showToast(message);
		}
	}
}
