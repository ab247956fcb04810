package com.emc.navisphere.commapi.stateManagement;

/**
 *
 * <p>Title: BasicJobFactory</p>
 * <p>Description: A job Factory to generated a new job.</p>
 *
 */
public class BasicJobFactory implements IJobFactory {

    /**
     * Every job this factory creates receives this same object, not a copy.
     */
    private Object data = null;

    /**
     * <p>Title: BasicJobFactory</p><p>Description: Creates a factory that passes
     * the given data to every job it creates.</p>
     */
    public BasicJobFactory(Object newData){
        data = newData;
    }

    /**
     * Returns the instance of the Job that has the name of the object.
     * @param jobDefinition - the job definition to create. Could be a string
     * @return IAbstractJob
     * @throws Exception - unknown job definition.
     */
    public IAbstractJob create(Object jobDefinition) throws Exception{
        // The string must name a subclass of AbstractFactoryJob with a public no-argument
        // constructor. Otherwise the lookup, instantiation or cast exception propagates to the
        // caller.
        if(jobDefinition instanceof String)
        {
            AbstractFactoryJob job =
                     (AbstractFactoryJob) (Class.forName((String) jobDefinition).newInstance());
            job.setWizardFactory(this);
            job.setData(data);
            return job;
        }
        else
            throw new Exception("Unknown Job Definition");
    }

    /**
     * Returns the calculated the expected duration of job based on the jobDefinition.
     * @param jobDefinition - the job definition to create. Could be a string
     * @return long
     */
    public long getExpectedDuration(Object jobDefinition) {
        // A throwaway instance is built only to ask its duration. Any failure, or a non-String
        // definition, yields 0.
        if(jobDefinition instanceof String){
             try{
             AbstractFactoryJob job =
                     (AbstractFactoryJob) (Class.forName((String) jobDefinition).newInstance());
                return job.getExpectedDuration();
            }catch(Exception expected){}
        }
        return 0;
    }

    /**
      * Returns the initialization job. This factory has none.
      * @return null
      */
   public IAbstractJob performInitialization() {
       return null;
   }


}
