package com.emc.unisphere.urc.engine;

import com.emc.unisphere.urc.engine.common.TwoTuple;
import com.emc.unisphere.urc.engine.path.IPath;
import com.emc.unisphere.urc.engine.rule.IRuleRunnerListener;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * URCEngine.createUrcSessionWithXml creates a new instance on every call.
 */
public interface IURCSession 
{

    public String getArrayName() throws URCException;

    public Date getCaptureTime() throws URCException;

    /**
     * Returns the base name of the commonxml
     *
     * @return Configuration base name.
     */
    public String getReportFilenamePrefix() throws URCException;

    public ExpressionParser getExpressionPaser();

    public List<IPath> listAllUpgradeOptions();

    public IStorageConfiguration getSourceConfiguration() throws URCException;
    /**
     * This returns the same kind of results as generateReadinessReport but writes no report file.
     */
    public List<IRunRuleResult> runReadinessCheck(IPath upgradePath, IRuleRunnerListener listener) throws URCException;
    /**
     * Run readiness check for a given upgrade path and generate a readiness report.
     *
     * @param upgradePath The upgrade path to perform the readiness check.
     * @param reportFile The file for the readiness report.
     * @param listener Optional call back listener
     *
     * @throws URCException
     */
    public TwoTuple<List<IRunRuleResult>, List<String>> generateReadinessReport(
            IPath upgradePath, File reportFile, IRuleRunnerListener listener) throws URCException;

    /**
     * Cancel all operations on the specified upgrade path.
     *
     * @param upgradePath
     */
    public void cancel(IPath upgradePath);

    /**
     * Save a property pair with the name in session.
     * @param name The name of a property
     * @param pair The PropertyPair to be put in session.
     */
    public void setPropertyPair(String name, PropertyPair pair);

    /**
     * Get a property pair with the name.
     * @param name The name of a PropertyPair
     * @return PropertyPair if name exists, otherwise null.
     */
    public PropertyPair getPropertyPair(String name);

    public Set<String> getKeySet();

    /**
     * A non-thread-safe wrapper for a property.
     *
     */
    public static class PropertyPair 
    {
        private String _localizedName;
        private Object _value;
        /**
         * Neither argument is checked, so null is stored as given.
         */
        public PropertyPair(String localizedName, Object value)
        {
            _localizedName = localizedName;
            _value = value;
        }
        
        public String getLocalizedName() 
        {
            return _localizedName;
        }
        
        public Object getValue()
        {
            return _value;
        }
    }
}
