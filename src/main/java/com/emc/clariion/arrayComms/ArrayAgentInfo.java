package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.FieldMatchBase;
import com.emc.clariion.utility.FieldMatch_IntValue;
import com.emc.clariion.utility.FieldMatch_StringValue;
import com.emc.clariion.utility.Logger;

import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

/**This class is used to get the agent specific information like Agent Rev, Signature, Name.
 * This class is used to set and store the related information regaurding these agents.
 *
 */
public class ArrayAgentInfo extends ProcessedArrayComms
{
    /**These final constants are the keys of the agent fields in the getagent output.
     *
     */
    private final static String  AGENT_REV        = "Agent Rev";
    private final static String  NAME             = "Name";
    private final static String  DESC             = "Desc";
    private final static String  NODE             = "Node";
    private final static String  PHYSICAL_NODE    = "Physical Node";
    private final static String  SIGNATURE        = "Signature";
    private final static String  PEER_SIGNATURE   = "Peer Signature";
    private final static String  REVISION         = "Revision";
    private final static String  SCSI_ID          = "SCSI Id";
    private final static String  MODEL            = "Model";
    private final static String  MODEL_TYPE       = "Model Type";
    private final static String  PROM_REV         = "Prom Rev";
    private final static String  SP_MEMORY        = "SP Memory";
    private final static String  SERIAL_NO        = "Serial No";
    private final static String  SP_IDENTIFIER    = "SP Identifier";
    private final static String  CABINET          = "Cabinet";
    private final static String  OS               = "OS";

    private AgentStringInfo _agentRev       = null;
    private AgentStringInfo _name           = null;
    private AgentStringInfo _desc           = null;
    private AgentStringInfo _node           = null;
    private AgentStringInfo _physicalNode   = null;

    private AgentIntInfo    _signature      = null;
    private AgentIntInfo    _peerSignature  = null;

    private AgentStringInfo _revisionString = null;

    private AgentIntInfo    _scsiId         = null;

    private AgentStringInfo _model          = null;
    private AgentStringInfo _modelType      = null;
    private AgentStringInfo _promRev        = null;

    private AgentIntInfo    _spMemory      = null;

    private AgentStringInfo _serialNo       = null;
    private AgentStringInfo _spIdentifier   = null;
    private AgentStringInfo _cabinet        = null;

    private int _majorArchitectureType = -1;
    private int _majorReleaseNumber    = -1;

    /**
     * Each AgentStringInfo/AgentIntInfo adds itself here when constructed. Construction order is
     * the order _findMatch tries fields and _displayValues prints them.
     */
    private Vector _agentFields = new Vector();

    /** Constructor which initiates the all the variables and other objects using super class.
     *
     * @param params
     * @param ip
     *
     * User can get agent specific information by using getter methods viz.
     * getAgentRev(), getAgentName(), getDesc(), getNode() etc..
     *
     */
    public ArrayAgentInfo(SpCollectParams params, String ip)
    {
        super(params, ip);

        setName("ArrayAgentInfo");
        // One "getagent" run yields every field below.
        setCmdArgs(new String[] {"getagent"});
        setNoPoll(true);

        _agentRev = new AgentStringInfo(AGENT_REV);
        _name = new AgentStringInfo(NAME);
        _desc = new AgentStringInfo(DESC);
        _node = new AgentStringInfo(NODE);
        _physicalNode = new AgentStringInfo(PHYSICAL_NODE);

        _signature = new AgentIntInfo(SIGNATURE);
        _peerSignature = new AgentIntInfo(PEER_SIGNATURE);

        _revisionString = new AgentStringInfo(REVISION);

        _scsiId = new AgentIntInfo(SCSI_ID);

        _model = new AgentStringInfo(MODEL);
        _modelType = new AgentStringInfo(MODEL_TYPE);
        _promRev = new AgentStringInfo(PROM_REV);

        _spMemory = new AgentIntInfo(SP_MEMORY);

        _serialNo = new AgentStringInfo(SERIAL_NO);
        _spIdentifier = new AgentStringInfo(SP_IDENTIFIER);
        _cabinet = new AgentStringInfo(CABINET);
    }

    private class AgentStringInfo extends FieldMatch_StringValue
    {
        AgentStringInfo(String key)
        {
            // Anchored at line start with optional leading blanks. The key must be followed by a
            // colon, so "Model" does not match a "Model Type:" line, and "Signature" does not
            // match "Peer Signature:". Group 1 takes the rest of the line. For example, "Revision:
            // 7.30.5" captures "7.30.5". Keys are used unescaped, which works because they hold
            // only letters and spaces.
            super(key, "\\A\\s*" + key + ":\\s*(.*)\\s*\\z");
            _agentFields.add(this);
        }
    }

    private class AgentIntInfo extends FieldMatch_IntValue
    {
        AgentIntInfo(String key)
        {
            // Accepts a run of digits, optionally with a 0x prefix, and nothing else on the line
            // after trailing blanks.
            super(key, "\\A\\s*" + key + ":\\s*((0[x|X])?\\d+)\\s*\\z");
            _agentFields.add(this);
        }
    }

    /** This method returns true if the value of "Agent Rev" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isAgentRevValid()
    {
        return _agentRev.isValid();
    }

    /** This method returns true if the value of "Name" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isAgentNameValid()
    {
        return _name.isValid();
    }

    /** This method returns true if the value of "Desc" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isDescValid()
    {
        return _desc.isValid();
    }

    /** This method returns true if the value of "Node" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isNodeValid()
    {
        return _node.isValid();
    }

    /** This method returns true if the value of "Physical Node" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isPhysicalNodeValid()
    {
        return _physicalNode.isValid();
    }

    /** This method returns true if the value of "Signature" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isSignatureValid()
    {
        return _signature.isValid();
    }

    /** This method returns true if the value of "Peer Signature" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isPeerSignatureValid()
    {
        return _peerSignature.isValid();
    }

    /** This method returns true if the value of "Revision" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isRevisionStringValid()
    {
        return _revisionString.isValid();
    }

    /** This method returns true if the value of "SCSI Id" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isRScsiIdalid()
    {
        return _scsiId.isValid();
    }

    /** This method returns true if the value of "Model" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isModelValid()
    {
        return _model.isValid();
    }

    /** This method returns true if the value of "Model Type" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isModelTypevValid()
    {
        return _modelType.isValid();
    }

    /** This method returns true if the value of "Prom Rev" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isPromRevValid()
    {
        return _promRev.isValid();
    }

    /** This method returns true if the value of "Cabinet" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isCabinentValid()
    {
        return _cabinet.isValid();
    }

    /** This method returns true if the value of "SP Memory" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isSpMemoryValid()
    {
        return _spMemory.isValid();
    }

    /** This method returns true if the value of "Serial No" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isSerialNoValid()
    {
        return _serialNo.isValid();
    }

    /** This method returns true if the value of "SP Identifier" key is not NULL, else returns false.
     *
     * @return
     */
    public boolean isSpIdentifierValid()
    {
        return _spIdentifier.isValid();
    }


    // GETTER METHODS;
    public String getAgentRev()
    {
        return _agentRev.getValue();
    }

    public String getAgentName()
    {
        return _name.getValue();
    }

    public String getCabinet()
    {
        return _cabinet.getValue();
    }

    public String getDesc()
    {
        return _desc.getValue();
    }

    public int getMajorArchitectureType()
    {
        return _majorArchitectureType;
    }

    public int getMajorReleaseNumber()
    {
        return _majorReleaseNumber;
    }

    public String getModel()
    {
        return _model.getValue();
    }

    public String getModelType()
    {
        return _modelType.getValue();
    }

    public String getNode()
    {
        return _node.getValue();
    }

    public String getPhysicalNode()
    {
        return _physicalNode.getValue();
    }

    public String getPromRev()
    {
        return _promRev.getValue();
    }

    public int getPeerSignature()
    {
        return _peerSignature.getValue();
    }

    public String getRevisionString()
    {
        return _revisionString.getValue();
    }

    public int getScsiId()
    {
        return _scsiId.getValue();
    }

    public String getSerialNo()
    {
        return _serialNo.getValue();
    }

    public int getSignature()
    {
        return _signature.getValue();
    }

    public String getSpIdentifier()
    {
        return _spIdentifier.getValue();
    }

    public int getSpMemory()
    {
        return _spMemory.getValue();
    }

    /**
     * Null until output has been processed.
     */
    private String[] _values;

    /** Returns the lines of the last command output.
     *
     * @return
     */
    public String[] GetValues()
    {
        return _values;
    }

    /** returns true if the agent rev is earlier to R12.
     *
     */
    public boolean isR12OrEarlier()
    {
        // A release number of 5 or less counts as R12 or earlier. So does -1, the value left when
        // no Revision line was parsed, so ArrayAccessCheck rejects an agent whose revision could
        // not be read.
        if (_majorReleaseNumber <= 5)
            return true;
        else
            return false;
    }

    public boolean isCXFamily()
    {
        // Architecture types 2 and 3 are treated as the CX family.
        return ((_majorArchitectureType == 2) || (_majorArchitectureType == 3));
    }

    /**
     * Non-CX architectures always report true.
     */
    public boolean isR22OrEarlier()
    {
        if (isCXFamily())
            return (_majorReleaseNumber <= 22);
        else
            return true;
    }

    /** returns true if the agent rev is 18.x or later.
     *
     */
    public boolean isR18OrLater()
    {
        // Requires both an architecture type below 8 and release 18 or higher.
        if ((_majorArchitectureType < 8) && (_majorReleaseNumber >= 18))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /** This method matches each output line against the agent fields and
     *  derives the architecture type and release number from the revision.
     *
     * @param output
     * @exception Exception
     *            <code>ArrayAgentInfo</code>
     */
    protected void _processOutput(String output) throws Exception
    {
        _values = splitOutput(output);

        // Empty output throws rather than leaving every field unset.
        if (_values.length == 0)
            throw new IllegalArgumentException("No output received from 'NaviCLI -h " + getHostIp() + " getagent' command");
        else
        {
            for (int i = 0; i < _values.length; i++)
            {
                // Each line is assigned to the first field whose pattern matches it.
                _findMatch(_values[i]);
            }

            String revStr = _revisionString.getValue();

            if (revStr != null)
            {
                // Splits on runs of dots and blanks. For example, "7.30.5" gives [7, 30, 5]:
                // architecture 7, release 30. The revision needs at least two numeric parts, or
                // the index or parseInt throws.
                Pattern p = Pattern.compile("[.\\s]+");
                String[] result = p.split(revStr);

                _majorArchitectureType = Integer.parseInt(result[0]);
                _majorReleaseNumber = Integer.parseInt(result[1]);
            }
        }
    }

    /** Runs the getagent command against a fixed address and prints the agent fields.
     *
     * @param args
     */
    static public void main(String args[])
    {
        // Manual test entry point; runs getagent once and prints the fields.
        SpCollectParams params = new SpCollectParams();

        ArrayAgentInfo info = new ArrayAgentInfo(params, "10.241.166.94");

        try
        {
            if (info.runCommand())
            {
                info._displayValues();
            }
        }
        catch (InterruptedException e)
        {
            Logger.report("command interrupted");
        }
    }


    /**
     * Prints every registered field as "key: value" in registration order. Locking System.out
     * keeps each line from interleaving with other threads that use the same lock.
     */
    public void _displayValues()
    {
        Iterator i = _agentFields.iterator();

        while (i.hasNext())
        {
            FieldMatchBase result = (FieldMatchBase) i.next();

            synchronized (System.out)
            {
                System.out.println(result.getKey() + ": " + result.getStrVal());
            }
        }
    }

    private void _findMatch(String data)
    {
        int size = _agentFields.size();

        for (int j = 0; j < size; j++)
        {
            FieldMatchBase result = (FieldMatchBase) _agentFields.get(j);

            // The search stops at the first match, so one line sets at most one field.
            if (result.matches(data))
                return;
        }
    }
}
