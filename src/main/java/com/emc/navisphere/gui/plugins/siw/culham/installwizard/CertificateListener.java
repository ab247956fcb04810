/*
 * Subscribes itself to a message-service category when register is called and removes itself when
 * unregister is called. Each call looks up the MessageService again and logs the action with the
 * subscriber's ID mask. The category is the default unless the two-argument constructor replaces
 * it.
 */
package com.emc.navisphere.gui.plugins.siw.culham.installwizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;

public abstract class CertificateListener extends FxMessageSubscriber {
	
	private IFxCoreLogger _logger = null;
	/**
	 * Only the one-argument constructor keeps this default. Register and unregister both read this
	 * field, so changing it between the two calls would unsubscribe from a different category than
	 * the one subscribed to.
	 */
	protected String _category = "CertificateValidationMap";

	public CertificateListener(long id, String category) {
		super(id, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		_logger = FxCoreLogManager.getCoreLogger(this);
		_category = category;
	}
	
	public CertificateListener(long id) {
		super(id, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		_logger = FxCoreLogManager.getCoreLogger(this);
	}

	public void register() {
		_logger.info("[certificate] [register] " + getIDMask());
		((IFxMessageService) FxServiceFactory.getService("MessageService"))
			.subscribe(_category, this);
	}

	public void unregister() {
		_logger.info("[certificate] [unregister] " + getIDMask());
		((IFxMessageService) FxServiceFactory.getService("MessageService"))
			.unSubscribe(_category, this);
	}
}
