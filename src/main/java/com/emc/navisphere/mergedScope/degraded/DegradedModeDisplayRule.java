/*
 * Decides whether a UI element is shown for the selected scope, using the "include" attribute of
 * the XML node the rule is built from. The constructor turns that attribute into one include mode.
 * validateRules then asks the scope service for the current scope and allows everything unless it
 * is a merged scope in a degraded state. In that state the answer depends on the include mode, on
 * whether ENG mode is active and on which node types, block or file, are both logged in and
 * managed.
 */
package com.emc.navisphere.mergedScope.degraded;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * This rule controls whether or not certain elements in the UI appear depending on the state
 * of the selected merged-scope and what the expected configuration is.
 */
public class DegradedModeDisplayRule implements IFxRule {

    /**
     * Static, yet assigned again by each constructor, so it holds the logger of the most recently
     * built rule.
     */
    private static IFxCoreLogger _logger = null;

    /**
     * Attribute name looked up on the rule's XML node; its trimmed value is matched against the
     * five values below.
     */
    private static final String INCLUDE = "include";
    private static final String ENG_BLOCK_INCLUDE = "eng-block";
    private static final String ENG_FILE_INCLUDE = "eng-file";
    private static final String ENG_BOTH_INCLUDE = "eng-both";
    private static final String DEGRADED_FILE_INCLUDE = "degraded-file";
    private static final String DEGRADED_BLOCK_INCLUDE = "degraded-block";

    /**
     * ENG_NONE_INCLUDE is the starting value and stays in place when the attribute is missing or
     * unrecognised; in a degraded scope it hits the default branch of the switch, so the rule
     * fails.
     */
    private enum TypeInclude {ENG_NONE_INCLUDE, ENG_FILE_INCLUDE, ENG_BLOCK_INCLUDE, ENG_BOTH_INCLUDE, DEGRADED_FILE_INCLUDE, DEGRADED_BLOCK_INCLUDE};
    private TypeInclude _engTypeInclude = TypeInclude.ENG_NONE_INCLUDE;

    /**
     *constructor
     *
     * @param xmlNode
     * @throws Exception
     */
    public DegradedModeDisplayRule( Node xmlNode ) throws Exception {
        _logger = FxCoreLogManager.getCoreLogger( this );
        _loadAttributes( xmlNode );
    }

    /**
     * Read in parameters from the XML file
     * @param node
     */
    private void _loadAttributes( Node node ) {
        String attrVal = FxXMLLoader.getAttributeValue( node, INCLUDE );
        // The length test runs before trimming, so a value such as two spaces passes it, trims to
        // an empty string, matches nothing and leaves ENG_NONE_INCLUDE.
        if ( null != attrVal && attrVal.length() > 0 ) {
            attrVal = attrVal.trim();
            // Matching ignores case, so "ENG-Block" selects ENG_BLOCK_INCLUDE; at most one branch
            // can match.
            if ( ENG_BLOCK_INCLUDE.equalsIgnoreCase(attrVal) )
                _engTypeInclude = TypeInclude.ENG_BLOCK_INCLUDE;
            else if ( ENG_FILE_INCLUDE.equalsIgnoreCase(attrVal) )
                _engTypeInclude = TypeInclude.ENG_FILE_INCLUDE;
            else if ( ENG_BOTH_INCLUDE.equalsIgnoreCase(attrVal) )
                _engTypeInclude = TypeInclude.ENG_BOTH_INCLUDE;
            else if ( DEGRADED_BLOCK_INCLUDE.equalsIgnoreCase(attrVal) )
                _engTypeInclude = TypeInclude.DEGRADED_BLOCK_INCLUDE;
            else if ( DEGRADED_FILE_INCLUDE.equalsIgnoreCase(attrVal) )
                _engTypeInclude = TypeInclude.DEGRADED_FILE_INCLUDE;
        }
    }

    /**
     * validate the rule
     */
    public boolean validateRules() {

        // get the current scope
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService( "ScopeService" );
        // Without the scope service or a current scope the rule cannot judge the state, so it logs
        // an error and returns false.
        if ( null == scopeService ) {
            _logger.error( "Could not get the scope service" ); 
            return false;
        }

        IFxScope scope = scopeService.getCurrentScope();
        if ( null == scope ) {
            _logger.error( "Could not get the current scope" );
            return false;
        }

        // Any scope that is not a MergedScope keeps this true, so the rule only ever restricts
        // merged scopes.
        boolean isValid = true;

        // validate that this is a merged scope
        if ( scope instanceof MergedScope ) {
            // A merged scope that is not degraded passes at once; only a degraded one reaches the
            // include check.
            MergedScope mergedScope = (MergedScope) scope;

            // check if we are in a normal or degraded mode
            if ( ! mergedScope.isDegraded() )
                return isValid;

            // check if we are in ENG mode
            IFxModeService modeService = (IFxModeService) FxServiceFactory.getService( "ModeService" );
            // ENG mode is looked up only on the degraded path, under the mode name "ENG_MODE".
            boolean isENGModeActive = modeService.getMode( "ENG_MODE" ).isModeActive();

            isValid = _validateIncludeCheck( mergedScope, isENGModeActive );

        }

        return isValid;
    }

    /**
     * evaluate the includes in the panel if in a degraded mode and whether degraded or not
     * 
     * @param mergedScope
     * @param isENGModeActive
     * @return boolean
     */
    private boolean _validateIncludeCheck( IMergedScope mergedScope, boolean isENGModeActive ) {
        boolean isValid = false;
        // A node type counts as available only when it is both logged in and managed; either state
        // alone is not enough.
        boolean isBlockAvailable = mergedScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK) && mergedScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.BLOCK);
        boolean isFileAvailable = mergedScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE) && mergedScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE);

        // Example: include="eng-file" with ENG mode active, FILE logged in but not managed, gives
        // true && false, which is false. "eng-both" needs ENG mode only and ignores availability,
        // and the degraded modes ignore ENG mode.
        switch( _engTypeInclude ) {
            case DEGRADED_BLOCK_INCLUDE:
                isValid = isBlockAvailable;
                break;
            case DEGRADED_FILE_INCLUDE:
                isValid = isFileAvailable;
                break;
            case ENG_BLOCK_INCLUDE:
                isValid = isENGModeActive && isBlockAvailable;
                break;
            case ENG_BOTH_INCLUDE:
                isValid = isENGModeActive;
                break;
            case ENG_FILE_INCLUDE:
                isValid = isENGModeActive && isFileAvailable;
                break;
            default :
                break;
        }
        return isValid;
    }
}
