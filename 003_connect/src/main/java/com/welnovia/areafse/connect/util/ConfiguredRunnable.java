package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.SessionManager;

/**
 * Associe une session à un {@link Runnable} : son contexte sera celui de cette
 * session.
 */
public abstract class ConfiguredRunnable implements Runnable {

	protected InvoiceSession context;

	protected ConfiguredRunnable(final InvoiceSession context) {
		this.context = context;
	}

	@Override
	public final void run() {
		// The session is bound on the executing thread before execute(), so code inside execute()
		// sees this context; run() is final so subclasses cannot skip the binding.
		SessionManager.setCurrentSession(this.context);
		execute();
	}

	public abstract void execute();
}
