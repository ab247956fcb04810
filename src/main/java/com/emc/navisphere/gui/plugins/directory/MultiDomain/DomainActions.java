/*
 * Action that decides whether the domain properties command shows for a selection, and opens the
 * properties dialog for it. Both getDisplayEffectMask and performAction get the domain member from
 * _getNaviDomainMember. That method accepts at most one selected object, and only one whose action
 * object is a domain scope rooted at a NaviDomainMember. The action key, set by the no-argument
 * constructor or loaded from the XML node, picks the behavior; only DOMAIN_PROPERTIES has an
 * effect. The dialog is built and shown on the event dispatch thread through the thread service.
 */
package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxDomainScope;

import org.w3c.dom.Node;

public class DomainActions extends JNfxAction
{
    /**
     * Compared case-insensitively with getKey() in both the display and perform paths, so a key of
     * "domain_properties" from the node also matches.
     */
    private final static String DOMAIN_PROPERTIES = "DOMAIN_PROPERTIES";
    
    public DomainActions(Node node) throws Exception
    {
        super(node);
    }
    
    public DomainActions()
    {
        this.setKey(DOMAIN_PROPERTIES);
    }
    
    /**
     * A loopback gateway disables the action whatever the selection. Otherwise it is enabled only
     * for the properties key with one selected member whose scope is logged in, and hidden in
     * every other case, including an empty or multiple selection.
     */
    public int getDisplayEffectMask(IFxActionSource[] targets)
    {
        NaviDomainMember navMember = _getNaviDomainMember(targets);
                
        String key = getKey();
        
        if ( JNfxRunEnvironment.isLoopBackGateway() )
            return DISPOP_DISABLE;
        
        if ( 0 == key.compareToIgnoreCase( DOMAIN_PROPERTIES )) 
        {
            if ((null != navMember) && NaviDomain.isScopeLoggedIn(navMember))  
            {
                return DISPOP_ENABLE;
            }
        }
        return  DISPOP_HIDE;

    }

    private NaviDomainMember _getNaviDomainMember(IFxActionSource[] objects)
    {
        NaviDomainMember navMember = null;
        // Null and single-element arrays pass; two or more targets leave the result null, so a
        // multiple selection never yields a member. An empty array passes here but fails the
        // length check below.
        if (null == objects  ||  (null != objects  &&  objects.length <= 1))
        {
            if (null != objects  &&  objects.length > 0  &&
                objects[0] instanceof IFxExtendedActionSource  &&
                (((IFxExtendedActionSource)objects[0]).getActionObject()) instanceof IFxDomainScope)
            {
                IFxDomainScope scope = (IFxDomainScope)(((IFxExtendedActionSource)objects[0]).getActionObject());
                
                // A scope whose root system is any other type also yields null.
                if (scope.getRootSystem() instanceof NaviDomainMember)
                    navMember = (NaviDomainMember)(scope.getRootSystem());
            }
        }
        return navMember;
    }
    
    public void performAction(IFxActionSource[] targets) 
    {
        // navObj is copied into a final local so the anonymous runnable can capture it; it stays
        // null when the member's base object is not an INaviObject.
        final NaviDomainMember member = _getNaviDomainMember(targets);
        INaviObject temp = null;
        if ((null != member) && (member.getBaseObject() instanceof INaviObject)) {
            temp = member.getBaseObject();
        }
        final INaviObject navObj = temp;
        if (0 == getKey().compareToIgnoreCase(DOMAIN_PROPERTIES))
        {
            try
            {
                // The dialog opens when there is an object, or when the member is flagged as an
                // off-array management server; in that second case the dialog receives an array
                // holding one null entry.
                if ((null != navObj) || isOffArray(member)) {
                    ((IFxThreadService)FxServiceFactory.getService("ThreadService")).runInEDT(new FxCoreNamedRunnable("Domain properties dialog")
                    {
                        public void run()
                        {
                            DomainPropertiesDialog dlg = new DomainPropertiesDialog(member);

                            try {
                                dlg.showModalWindow(new INaviObject[] {navObj});
                            }
                            catch (Exception e) 
                            {
                                // Exceptions thrown while showing the dialog happen on the event
                                // thread, so they are logged here rather than reaching the outer
                                // catch.
                                JNfxLog.ERROR("Unable to create instance of DomainPropertiesDialog", "DomainActions.actionPerformed()");
                            }
                        }
                    });
                }
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Unable to create instance of DomainPropertiesDialog", "DomainActions.actionPerformed()");
            }
        }
            
    }

    /**
     * True only when OFF_ARRAY_MGT_SERVER is a Boolean set to true; null or any other type counts
     * as false.
     */
    private boolean isOffArray(NaviDomainMember member) {
        boolean offArray = false;
        Object val = member.getPropertyValue("OFF_ARRAY_MGT_SERVER");
        if (val != null && val instanceof Boolean) {
            if ((Boolean)val)
                offArray = true;
        }
        return offArray;
    }

    
}
