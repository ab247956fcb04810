/*
 * Builds the children of a snapshot-session tree node: each child is the source LU object reached
 * from the parent session through its source LU regions. initializeValidation first runs the
 * inherited checks, then requires either of two snap features on the parent's subsystem.
 * loadChildren resolves the parent through the ObjectPool, wraps it as a session, walks its source
 * LU regions and keeps the first source LU of each region. The children array runs parallel to the
 * regions, so a region without a source LU leaves a null slot.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SourceLURegion;
import com.emc.utilities.i18n.FxResourceBundle;

public class SessionsSourceLUNodeBuilder extends DefaultObserverBuilder {
    INaviInstanceName _instance = null ;
    FxResourceBundle _bundle = null ;

    /**
     * Tests and additional criteria to test for validation.
     *
     * @return boolean, true if the conditions are satisfied.
     */
    protected boolean initializeValidation () {

        // The feature checks run only when the inherited validation passes; a false result there
        // is returned unchanged.
        boolean success = super.initializeValidation() ;

        if( success ) {
            // Either feature is enough, so a subsystem with only one of the two still validates.
            success = JNfxRuleHelper.featureCheck( "NaviSnap_SnapViewFeature",
                                                   getParent().getSubsystem(), false ) ||
                      JNfxRuleHelper.featureCheck( "EV_SnapCopyFeature",
                                                   getParent().getSubsystem(), false ) ;
        }

        return success ;
    }



    /**
     *
     * This method returns an array of children INaviObjects for the node.
     *
     * @return array of INaviObjects.
     */
	public INaviObject[] loadChildren() {

        // Check the parent's type first
		INaviObject sessionObject = null, children [] = null ;
    	INaviInstanceName name = getParent().getInstanceName() ;

        // Is the parent present in the Object Pool ? If not, create it.
    	if( name.classIsA( "NaviSnap_Session" ) || name.classIsA( "EV_SnapSession" ) ) {
    		// Only a parent whose class is one of the two session classes gets an object. Any
    		// other parent leaves sessionObject null, and the method returns null.
    		sessionObject = ObjectPool.getInstance().getOrCreateObject( name );
    	}

        JNaviSnap_SourceLURegion sourceLURegions[] = null ;

        if( sessionObject != null ) {
            try {
                // The pool is queried again by the object's own instance name before the factory
                // wraps it as a session.
                JNaviSnap_Session session = JNaviSnap_SessionFactory.Create(
                                                    ObjectPool.getInstance().getOrCreateObject( sessionObject.getInstanceName() ) ) ;
                if( session != null ) {

                    sourceLURegions =
                            session.NaviSnap_SessionHasSourceLURegion( new String [] { "SessionName" } ) ;

                    if( sourceLURegions != null ) {
                        // The array is sized to the region count so that slot i matches region i.
                        // For example, three regions where the second has no source LU give [lu0,
                        // null, lu2].
                        children = new INaviObject [ sourceLURegions.length ] ;
                        for( int index = 0; index < sourceLURegions.length; index++) {
                            JNaviSnap_SourceLURegion sourceLURegion = sourceLURegions [ index ] ;

                            if( sourceLURegion != null ) {
                                JEV_LU sourceLUObject = null ;
                                JEV_LU sourceLUs [] = sourceLURegion.NaviSnap_SourceLURegionHasSourceLU( new String [] {
                                    "Name", "ObjectType", "RAIDType"
                                }) ;

                                if( sourceLUs != null && sourceLUs.length > 0 )
                                    sourceLUObject = sourceLUs [ 0 ] ; // ONLY capture first source LU's JEVLU object

                                if( sourceLUObject != null ) {
                                    children [ index ] = sourceLUObject.getNaviObject() ;
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception exception) {
                // The exception is logged at ERROR and swallowed. Slots filled before the failure
                // are kept, and children stays null if the array was not yet created.
                FxCoreLogManager.getCoreLogger( getClass().getName() ).log( FxCoreLevel.ERROR,
                        "SessionsSourceLUNodeBuilder - loadChildren: ", exception );
            }
		}

		// Null when the parent is not a session, when the session wrapper or the region list is
		// null, or after an early failure.
		return children ;
	}
}
