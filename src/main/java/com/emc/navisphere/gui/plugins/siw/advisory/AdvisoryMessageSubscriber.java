/*
 * Abstract base that fixes the superclass arguments to 20L and the EDT notification context; the
 * anonymous scope subscribers in this package supply onProcessMessage.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessageSubscriber;

public abstract class  AdvisoryMessageSubscriber 
    extends  FxMessageSubscriber
{
    public AdvisoryMessageSubscriber()
    {
        super(20L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
    }
}
