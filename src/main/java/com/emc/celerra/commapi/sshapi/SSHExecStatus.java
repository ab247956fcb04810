package com.emc.celerra.commapi.sshapi;

/**
 * This class is used to return the result of an SSH Command
 */

public class SSHExecStatus
{
    private int m_retCode;
    private String m_result;
    private String m_error;

    /**
     * Leaves the error text null; use the three-argument form to carry standard error.
     */
    public SSHExecStatus(int retcode, String result)
    {
        m_retCode = retcode;
        m_result = result;
        m_error = null;
    }
    
     /**
      * Delegates so that both constructors set the code and result the same way.
      */
     public SSHExecStatus(int retcode, String result, String error)
    {
        this(retcode,result);
        m_error = error;
    }

    /**
     *
     * @return return int from the return code
    */
    public int getReturnCode()
    {
        return m_retCode;
    }

    /**
     *
     * @return return String from the return output on Standard output
    */
    public String getResult()
    {
        return m_result;
    }

    
     /**
     *
     * @return return String from the return output on Standard Error
    */
    public String getError()
    {
        return m_error;
    }
    
    /**
     * Null fields print as "null".
     */
    public String toString()
    {
        return "return code: " + m_retCode + ", result: " + m_result + ", error: " + m_error;
    }
}
