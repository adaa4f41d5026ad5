/*
 * Deferred call to SubjectDetailFragment.loadSubjectInfo, which setSubject posts after a 350 ms
 * delay.
 */
package com.ralmelin.eoojoke.content.subject;

class LoadDetailRunnable implements Runnable {
	final SubjectDetailFragment fragment;

	LoadDetailRunnable(SubjectDetailFragment subjectdetailfragment) {
		fragment = subjectdetailfragment;
	}

	@Override
	public void run() {
		fragment.loadSubjectInfo();
	}

}
