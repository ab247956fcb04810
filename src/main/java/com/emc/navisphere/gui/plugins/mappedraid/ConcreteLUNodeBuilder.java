/*
 * Builds the child nodes under an LU node. It resolves the parent's physical LU, finds the ALU
 * that LU belongs to, and returns that ALU's components as the children. Loading is refused when
 * the subsystem lacks the ALU feature. loadChildren records the ALU instance name, and
 * appendEnterLeaveObservers uses it to watch components entering and leaving, so observers are
 * added only after a load that found an ALU.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

/**
 * <p>
 * Description: Node builder that loads the components of the ALU
 *              to which the parent LU belongs.
 * </p>
 */
public class ConcreteLUNodeBuilder extends DefaultObserverBuilder {

    /**
     * Set by loadChildren once an ALU is found and not cleared afterwards; while it is null, no
     * component observers are registered.
     */
    INaviInstanceName _aluInstance = null;

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder#initializeValidation()
     */
    protected boolean initializeValidation() {
        boolean ok = super.initializeValidation();
        // The feature check runs only when the base validation passed, and a subsystem without the
        // ALU feature makes the node invalid even though the base check succeeded.
        if(ok && !JNfxRuleHelper.featureCheck("NaviALU_ALUFeature", getParent().getSubsystem(), false))
            return false;
        return ok;
    }

    /**
     * Load the components of the ALU the parent LU belongs to
     * @return the NaviObjects
     */
    public INaviObject[] loadChildren() {

        INaviObject[] naviObjects=null;
        SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(getParent().getSubsystem(), "NaviALU_ALUFeature");

        try {
            //Get Physcial LUN
            INaviObject physicalLUN = getNaviObject(_parent.getInstanceName());

            final String[] luProperties =new String[]{
                    "ObjectType",
                    "LUType",
                    "WWN",
                    "ALUID"};

            //Get the physical LUNProperties
            if(!ObserverRequest.testProperties(luProperties,physicalLUN)) {
                // The four LU properties are fetched again only when the test on the cached object
                // fails, so no request is made when they are already present.
                physicalLUN.refreshProperties(luProperties);
            }
            //Get the ALU
            INaviObject alu=MappedRAIDUtility.getALUFromLU(physicalLUN);
            // An LU that belongs to no ALU yields null children and leaves _aluInstance unchanged.
            if (alu==null) return naviObjects;
            //Save the alu instance name
            _aluInstance=alu.getInstanceName();
            // Only these three properties are requested for each component returned through the
            // NaviALU_ALUHasComponents association.
            final String[] componentProperties=new String[]{
                    "ComponentKey",
                    "ComponentNumber",
                    "NumberOfLUs"
            };
            //Get all the ALU components
            INaviValue[] components = alu.associators("NaviALU_ALUHasComponents","",componentProperties);
            naviObjects = CIMAPI.NaviValuesToNaviObjects(components);
        } catch (Exception e) {
            // Any failure is logged and the node gets null children, because naviObjects is
            // assigned only by the last step; _aluInstance may already be set if the failure came
            // after the ALU lookup.
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"",e);
        }

        return naviObjects;

    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder#appendEnterLeaveObservers(com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest)
     */
    protected void appendEnterLeaveObservers(BatchObserverRequest request) {

        // Without a loaded ALU there is nothing to observe, so the request is left unchanged.
        if(_aluInstance!=null) {
            // enter (5) and leave (6) observers on the ALU components
            request.addRequest(new ObserverRequest(_aluInstance, "NaviALU_ALUComponent", this, 5, _observerManager));
            request.addRequest(new ObserverRequest(_aluInstance, "NaviALU_ALUComponent", this, 6, _observerManager));
        }
    }

}
