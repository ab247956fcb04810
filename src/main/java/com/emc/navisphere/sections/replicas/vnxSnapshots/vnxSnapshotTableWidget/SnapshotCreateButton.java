/*
 * A button that accepts action sources only when the first one is an instance name of class
 * EV_SnapLU, EV_MLU or EMC_UEM_ConsistencyGroup.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

import org.w3c.dom.Node;

public class SnapshotCreateButton extends FxButton
{
    private IFxCoreLogger  _logger = null;
   
    public SnapshotCreateButton(Node xmlClause) throws Exception
    {
        super(xmlClause);
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }
   
    /**
     * Only element 0 is checked, and when it passes the whole array is forwarded. Any other input,
     * including null or an empty array, is ignored and the button keeps its previous sources.
     * Exceptions from the class checks are logged, not thrown.
     */
    @Override
    public void setSourceObjects(IFxActionSource[] sourceObjects)
    {
        try {
            if ( (sourceObjects != null) 
                    && (sourceObjects.length > 0) 
                    && (sourceObjects[0] instanceof INaviInstanceName) 
                    &&(((INaviInstanceName)sourceObjects[0]).classIsA("EV_SnapLU")
                       ||((INaviInstanceName)sourceObjects[0]).classIsA("EV_MLU")
                       ||((INaviInstanceName)sourceObjects[0]).classIsA("EMC_UEM_ConsistencyGroup"))) {
                super.setSourceObjects(sourceObjects);
            }
        } catch (Exception e) {
            _logger.exception(e, "SnapshotCreateButton", "setSourceObjects()");
        }
    }
}
