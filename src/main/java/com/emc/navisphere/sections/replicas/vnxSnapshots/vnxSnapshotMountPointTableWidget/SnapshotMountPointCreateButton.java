/*
 * A create button that passes its action sources on to FxButton only when the first one is an
 * instance name whose class is EV_DLU or EV_ThinLU.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointTableWidget;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

import org.w3c.dom.Node;

public class SnapshotMountPointCreateButton extends FxButton
{
	private IFxCoreLogger _logger = null;

	public SnapshotMountPointCreateButton(Node configNode) throws Exception
	{
		super(configNode);
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	}
	
	// Only accepts a source that is a DLU or a thin LU
	@Override
	public void setSourceObjects(IFxActionSource sources[])
	{
        try
        {
            // Only element zero is checked, though the whole array is passed on. A rejected call
            // is simply dropped, so the button keeps whatever sources it had before.
            if (sources != null 
                && sources.length > 0 
                && sources[0] instanceof INaviInstanceName 
                && ((((INaviInstanceName)sources[0]).classIsA("EV_DLU")) || ((INaviInstanceName)sources[0]).classIsA("EV_ThinLU")))
            {
            	super.setSourceObjects(sources);
            }
        }
        catch (Exception e)
        {
           // An exception from classIsA is logged here, and the sources are not set.
           _logger.exception(e, "SnapshotMountPointCreateButton", "setSourceObjects()");
        }

		
	}
}
