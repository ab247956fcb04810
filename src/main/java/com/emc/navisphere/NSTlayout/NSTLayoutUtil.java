/*
 * Checks whether a scope's software revision meets a minimum by comparing the second dot-separated
 * field of its SCOPE_SW_REVISION property. Scopes that are not NaviDomainMember always pass.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.services.scopeservice.IFxScope;

public class NSTLayoutUtil {

    public static boolean isRevisionAtLeast ( final IFxScope scope,
                                              final int revision )
    throws ScopePropertyNotAvailableException {
        // Example: "5.32.0" splits into ["5","32","0"], so with revision 26 the check compares 32
        // with 26 and returns true. A null, non-string or empty property throws
        // ScopePropertyNotAvailableException.
        if ( scope instanceof NaviDomainMember ) {
            Object obj = scope.getPropertyValue("SCOPE_SW_REVISION");
            if ( obj != null ) {
                if ( !( obj instanceof String ) ||
                        ( ( String ) obj ).length() <= 0 ) {

                    obj = null;
                }
            }

            if ( obj != null ) {
                String[] revs = (((String) obj).split("\\."));
                if ( Integer.parseInt(revs[1]) < revision ) {
                    return false;
                }
            }
            else {
                throw new ScopePropertyNotAvailableException
                ("SCOPE_SW_REVISION");
            }
        }
        return true;
    }
}
