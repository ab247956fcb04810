/*
 * Builds jobs from class names: create loads and instantiates the named AbstractFactoryJob, links
 * it back to this factory and passes it the data object given at construction.
 */
package com.emc.navisphere.commapi.stateManagement;

public class BasicJobFactory implements IJobFactory {

    private Object _data = null;

    public BasicJobFactory(Object data) {
        _data = data;
    }

    public IAbstractJob create(Object obj) throws Exception {
        if (obj instanceof String) {
            String strClassName = (String) obj;
            // The class needs a public no-argument constructor; a missing class, a failed
            // instantiation or a class that is not an AbstractFactoryJob makes create throw.
            AbstractFactoryJob abstractFactoryJob = (AbstractFactoryJob)(Class.forName(strClassName).newInstance());
            abstractFactoryJob.setWizardFactory(this);
            abstractFactoryJob.setData(_data);
            return abstractFactoryJob;
        }
        else
            throw new Exception("Unknown Job Definition");
    }

    public long getExpectedDuration(Object obj) {
        long duration = 0;
        if (obj instanceof String) {
            String strClassName = (String) obj;
            try {
                AbstractFactoryJob abstractFactoryJob = (AbstractFactoryJob)(Class.forName(strClassName).newInstance());
                duration = abstractFactoryJob.getExpectedDuration();
            }
            catch (Exception ex) {
                // Any load failure gives 0, as does a non-String argument.
                duration = 0;
            }
        }
        return duration;
    }

    public IAbstractJob performInitialization() {
        return null;
    }
}
