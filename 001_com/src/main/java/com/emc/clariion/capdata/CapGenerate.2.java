package com.emc.clariion.capdata;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.IInputInterface;
import com.emc.clariion.utility.Logger;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Builds a Cap from line-oriented text. Each parse method reads "parameter: value" lines and uses
 * the ordered field arrays to decide which object a value belongs to and when a new object begins.
 */
public class CapGenerate
{
    private static Debuggable _debug = new Debuggable(CapGenerate.class.getName(),false);    
    private Vector<StateMgmnt> states = new Vector<StateMgmnt>();
    private Vector<ParserSet> parserSets = new Vector<ParserSet>();

    Cap capData = new Cap();

    /**
     * Starts as a placeholder, so the first match in findHeading calls setUsed on this placeholder
     * before replacing it.
     */
    private StateMgmnt currentState = new StateMgmnt("",2);
    private ParserSet currentParseSet;
    
  
    /**
     * Parses metaLUN output into CapMetaLuns. The state moves from GENERAL to SPECIFIC,
     * COMPONENTS, LUNSINFO and LUN, and reaches END when the input runs out.
     */
    private void parseMetaLunBufferedReader(IInputInterface input) throws Exception
    {
        Formatter formatter = Formatter.instance();
        // The Formatter from instance() is pointed at this input, and all later reads in this
        // method go through it.
        formatter.setInput(input);
        
        String metaLunHeadings[] = {"Can a LUN or a metaLUN be expanded on this system",
        "Number of metaLUNs in the system",
        "Maximum Number of metaLUNs per system",
        "Luns that are participated in metaLUNs",
        "Luns that are available for expansion",
        "Maximum Number of Components per metaLUN",
        "Maximum Number of LUNs per Component"};
        String metaLunFields[] = 
                        {"MetaLUN Number","MetaLUN Name","MetaLUN WWN",
                        "Default Owner","Auto-assign","Expansion Rate","Bind Offset",
                        "Can metaLUN Be Expanded","Current State","Current Owner",
                        "Percent Expanded","Total User Capacity (Blocks/Megabytes)",
                        "Actual User Capacity (Blocks/Megabytes)","Auto-trespass","Is Redundant",
                        "Drive Type","Element Size Multiplier","Read Histogram[0]","Read Histogram[1]","Read Histogram[2]",
                        "Read Histogram[3]","Read Histogram[4]","Read Histogram[5]","Read Histogram[6]",
                        "Read Histogram[7]","Read Histogram[8]","Read Histogram[9]","Read Histogram Overflows",
                        "Write Histogram[0]","Write Histogram[1]","Write Histogram[2]","Write Histogram[3]",
                        "Write Histogram[4]","Write Histogram[5]","Write Histogram[6]","Write Histogram[7]",
                        "Write Histogram[8]","Write Histogram[9]","Write Histogram Overflows",
                        "Read Requests","Write Requests","Blocks Read","Blocks Written"};
                        
        String componentHeadings[] = {"Components"};
        String lunCountHeadings[] = {"Number of LUNs","LUNs"};
        String lunHeadings[] = {"LUN Number","LUN Name","LUN WWN","RAID Type"};
        
        final int METALUN_GENERAL = 1;
        final int METALUN_SPECIFIC =2;
        final int METALUN_COMPONENTS = 3;
        final int METALUN_LUNSINFO = 4;
        final int METALUN_LUN = 5;
        final int METALUN_END = 6;
        
        int state = METALUN_GENERAL;
        int previousState = -1;

        String line = null;
        
        String items[];
        Pattern pattern = Pattern.compile(":");
        int index = -1;
        boolean valuefound = false;
        String parameter = null;
        String value = null;
        int lineNo = 0;
    
        CapMetaLuns metaLuns = new CapMetaLuns();
        CapMetaLun currentMetaLun = new CapMetaLun();
        CapMetaLunComponent currentMetaLunComponent = new CapMetaLunComponent();
        CapMetalunLun currentMetalunLun = new CapMetalunLun();
        
        while ((state!= METALUN_END))
        {
            boolean changedState = false;  //State changed in this iteration
            items = new String[3];
            previousState = state;
            valuefound = false;
            lineNo++;
            int wordCount = 0;
            formatter.getLine(3);
            line = formatter.getCurrentLine();
            
            for (int u = 0; u < items.length; u++) items[u] = null;
            // A split limit of 2 keeps any further colons in the value. Example: "MetaLUN WWN:
            // AA:BB" gives "MetaLUN WWN" and "AA:BB". A line without a colon yields one item and
            // is not treated as a parameter/value pair.
            if (line!=null) items = pattern.split(line,2);
            else
            {
                //Need to transit to end state
                state = METALUN_END;
                changedState = true;
            }

            if (line!=null)
            {
                for (int u = 0; u < items.length; u++)
                {
                    items[u] = items[u].trim();
                    if (items[u] != null) wordCount++;
                }
                // Only a two-part line counts as a parameter/value pair. Other lines leave index
                // untouched, so they neither store a value nor move the state.
                if (wordCount == 2) valuefound = true;            
            }
            
            if (valuefound == true) 
            {              
                //Unknown parameters are not treated as errors; parsing continues
                parameter = items[0];
                value = items[1];
                switch (state)
                {
                    case METALUN_GENERAL:
                        index = findIndex(parameter, metaLunHeadings, index);
                        break;
                    case METALUN_SPECIFIC:
                        index = findIndex(parameter, metaLunFields, index);
                        break;
                    case METALUN_COMPONENTS:
                        index = findIndex(parameter, componentHeadings, index);
                        break;
                    case METALUN_LUNSINFO:
                        index = findIndex(parameter, lunCountHeadings, index);
                        break;
                    case METALUN_LUN:
                        index = findIndex(parameter, lunHeadings, index);
                        break;

                }
            }

            // -1 means the parameter is not the next expected field for this state, or it is not a
            // pair at all. Only then is the line checked for the markers that start a new section.
            if (index == -1)
            {
                changedState=true;
                switch (state)
                {
                case METALUN_GENERAL:
                    if (line == null)
                    {
                        //Status check
                        state = METALUN_END;                    
                    }
                    
                    if (line.startsWith("Request failed")) 
                    {
                        //Status check                     
                        state = METALUN_END;                        
                    }
                    
                    if (valuefound == true && parameter.equals("MetaLUN Number"))
                    {
                        //New meta LUN found
                        state = METALUN_SPECIFIC;
                        // Index 0 is "MetaLUN Number" in metaLunFields, so the value on this line
                        // lands in field 0 below. Later lookups start at 1, so a second "MetaLUN
                        // Number" fails to match and opens another metaLUN.
                        index = 0;
                    }
                    break;
                case METALUN_SPECIFIC:
                    if (line.startsWith("Components:"))
                    {
                        state = METALUN_COMPONENTS;
                        index = 0;
                    }
                    break;
                case METALUN_COMPONENTS:
                    // Entering METALUN_COMPONENTS or METALUN_LUNSINFO stores nothing, because the
                    // store step below has no case for those states.
                    if (valuefound == true && parameter.equals("Number of LUNs"))
                    {
                        state = METALUN_LUNSINFO;
                        index = 0;
                    }
                    break;
                case METALUN_LUNSINFO:
                    if (line.startsWith("LUN Number"))
                    {
                        // "LUN Number" is lunHeadings[0], so setting index to 0 stores this line
                        // as the new LUN's first field.
                        state = METALUN_LUN; 
                        index = 0;
                    }
                    break;
                case METALUN_LUN:
                    if (line == null)
                    {
                        //Status check
                        state = METALUN_END;                    
                    }                    
                    if (valuefound == true && parameter.equals("MetaLUN Number"))
                    {
                        state = METALUN_SPECIFIC;
                        index = 0;
                    }
                    if (valuefound == true && parameter.equals("Number of LUNs"))
                    {
                        state = METALUN_LUNSINFO;
                        index = 0;
                    }
                    if (valuefound == true && parameter.equals("LUN Number"))
                    {
                        state = METALUN_LUN;
                        index = 0;
                    }
                    break;
                case METALUN_END:
                    break;
                default:
                    _debug.debugMessage("Error parsing metaLUN file, unknown states");
                    break;
                }
            }  
            // changedState is set whenever index is -1, even if state ends up unchanged. The
            // commits below therefore compare previousState and state instead of trusting the
            // flag.
            if (changedState)
            {  
                switch(previousState)
                {
                    // Pending objects are added to their parents only when the state being left is
                    // METALUN_LUN. The nesting is LUN into component, component into metaLUN,
                    // metaLUN into metaLuns.
                    case METALUN_LUN: 
                        if (state == METALUN_END)
                        {
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetaLun.addComponent(currentMetaLunComponent);
                            metaLuns.addMetaLuns(currentMetaLun);
                            break;
                        }
                        // A repeated "LUN Number" fails findIndex because the search starts past
                        // 0. That mismatch is what starts the next LUN within the same component.
                        if (state == METALUN_LUN)
                        {
                            //Multiple Luns found
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetalunLun = new CapMetalunLun();
                            break;
                        }
                        // Returning to "Number of LUNs" means a new component has begun. The
                        // current LUN and component are closed, but the metaLUN stays open.
                        if (state == METALUN_LUNSINFO)
                        {
                            //Found Second Component
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetalunLun = new CapMetalunLun();
                            
                            currentMetaLun.addComponent(currentMetaLunComponent);
                            currentMetaLunComponent = new CapMetaLunComponent();
                            break;
                        }
                        if (state == METALUN_SPECIFIC)
                        {
                            //Found a second metalun
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetalunLun = new CapMetalunLun();
                            currentMetaLun.addComponent(currentMetaLunComponent);
                            currentMetaLunComponent = new CapMetaLunComponent();
                            metaLuns.addMetaLuns(currentMetaLun);
                            currentMetaLun = new CapMetaLun();
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }

            // This runs after the commit block, so the line that caused a transition is stored in
            // the freshly created object. Example: a new "MetaLUN Number" line closes the previous
            // metaLUN, then writes index 0 into the new one.
            if ((valuefound==true)&& (index!=-1))
            {
                switch (state)
                {
                    case METALUN_GENERAL:
                        metaLuns.setValue(index, value);
                        break;
                    case METALUN_SPECIFIC:
                        currentMetaLun.setValue(index, value);
                        break;
                    case METALUN_LUN:
                        currentMetalunLun.setValue(index, value );
                        break;
                }
            }
            
        } 
        // metaLuns is handed to capData only when its modified flag is set. Parsed input that sets
        // no values leaves capData unchanged.
        if (metaLuns.getIsModified() == true)
        capData.setMetaLun(metaLuns);
        return; 
    }    
    
    /**
     * parse snap clone info into cap structure
     */
    private void parseSnapCloneBufferedReader(IInputInterface input) throws Exception
    {
        Formatter formatter = Formatter.instance();
        formatter.setInput(input);
        
        //Names must match the parameter names in the input exactly
        String snapHeadings[] = {"CanCreate",
        "MaxCloneGroupsUsingCPL", "MaxClonesPerGroup",
        "MaxLUNsPerSource",       "MaxCloneMemory",
        "Cpl",                    "CplSPA",
        "CplSPB",                 "MinCplSize",
        "DriverVersion",          "AvailableLUNs", "AllowProtectedRestore"};
        
        String groupFields[] = {"Name",        "CloneGroupUid", 
                               "InSync",       "Description",        
                               "QuiesceThreshold",    "SourceMediaFailure",
                               "IsControllingSP",     "SourceLUNSize", 
                               "CloneCount",          "Sources"};
        
        String cloneHeadings[] = {"Clones"};
        
        String cloneFields[] = {"CloneID", "CloneState", 
                               "CloneCondition",  "AvailableForIO",        
                               "CloneMediaFailure", "IsDirty",
                               "PercentSynced",   "RecoveryPolicy", 
                               "SyncRate",        "CloneLUNs","UseProtectedRestore",
                               "IsFractured"};        

        String nO = "Not Available";
        
        final int BEGIN = 1;
        final int SNAP = 2;
        final int CLONE = 3;
        final int CLUN = 4;
        final int END = 5;
        
        String line = null;
        int state = BEGIN;
        int previousState = -1;
        boolean valuefound = false;
        Pattern pattern = Pattern.compile(":");
        String parameter = null; 
        String value = null;
        String items[] = null;
        
        int index = -1;
        CapSnapClone capSnapClone = new CapSnapClone();
        
        CapCloneGroup capCloneGroup = new CapCloneGroup();
        CapClone capClone = new CapClone();
        while ((state!= END))
        {
            boolean changedState = false;  //State changed in this iteration
            items = new String[3];
            previousState = state;
            valuefound = false;
            
            int wordCount = 0;
            formatter.getLine(formatter.getState());
            
            for (int u = 0; u < items.length; u++) items[u] = null;
            
            line = formatter.getCurrentLine();
            if (line!=null) items = pattern.split(line,2);
            else
            {
                //Need to transit to end state
                state = END;
                changedState = true;
            }

            if (line!=null)
            {
                for (int u = 0; u < items.length; u++)
                {
                    items[u] = items[u].trim();
                    if (items[u] != null) wordCount++;
                }
                if (wordCount == 2) valuefound = true;            
            }
            
            if (valuefound==true) 
            {
                //Unknown parameters are not treated as errors; parsing continues
                parameter = items[0];
                value = items[1];                            
                switch (state)
                {
                    case BEGIN:                       
                        index = findIndex(parameter, snapHeadings, index);
                        break;
                    case SNAP:                     
                        index = findIndex(parameter, groupFields, index);
                        break;
                    case CLONE:
                        index = findIndex(parameter, cloneHeadings, index);
                        break;
                    case CLUN:
                        index = findIndex(parameter, cloneFields, index);
                        break;
                }
            }
            
            //State transitions
            boolean hasClones = true;
            if (index == -1)
            {
                changedState=true;
                switch (state)
                {
                case BEGIN:
                    if (line == null)
                    {
                        //Status check
                        state = END;                    
                    }
                                        
                    if (valuefound==true && parameter.equals("Name"))
                    {
                        state = SNAP;
                        // "Name" is groupFields[0], so the triggering line is stored as the new
                        // group's first field.
                        index = 0;
                    }
                    break;
                    
                case SNAP:
                    if (line.startsWith("Clones:"))
                    {
                        // A group whose clone list reads "Not Available" will never reach CLUN. It
                        // is therefore added to capSnapClone right away below, because nothing
                        // later would close it.
                        if (line.endsWith(nO)) hasClones = false;
                        state = CLONE;
                        index = 0;
                    }
                    break;
                    
                case CLONE:
                    if (valuefound == true && parameter.equals("CloneID"))
                    {
                        state = CLUN;
                        index = 0;
                    }                    
                    if (valuefound==true && parameter.equals("Name"))
                    {
                        //Clone Group Ends
                        state = SNAP;
                        index = 0;
                    }
                    break;
                case CLUN:
                    // A repeated "CloneID" fails findIndex past index 0. It closes the current
                    // clone and starts another in the same group.
                    if (valuefound==true && parameter.equals("CloneID"))
                    {
                        state = CLUN;
                        index = 0;
                    }                   
                    if (valuefound==true && parameter.equals("Name"))
                    {
                        //Clone Group Ends
                        state = SNAP;
                        index = 0;
                    }
                    break;
                case END:
                    break;
                default:
                    _debug.debugMessage("Error parsing snapclone file, unknown information format");
                }               
            }
                                    
            if (changedState)
            {  
                switch(previousState)
                {
                    case SNAP:
                        if (!hasClones && state == CLONE)
                        {
                          capSnapClone.addCapCloneGroup(capCloneGroup);
                          capCloneGroup = new CapCloneGroup();
                        }
                        break;
                    case CLUN:
                        // At end of input, the last clone and its group are committed only when
                        // the parser was inside a clone.
                        if (state == END)
                        {
                            capCloneGroup.addCapClone(capClone);
                            capSnapClone.addCapCloneGroup(capCloneGroup);
                            break;
                        }
                        if (state == CLUN)
                        {
                            //Multiple Clone Luns found
                            capCloneGroup.addCapClone(capClone);
                            capClone = new CapClone();
                            break;
                        }
                        // A "Name" line after clones closes the clone and its group, then opens a
                        // new group that receives this line's value.
                        if (state == SNAP)
                        {
                            //Found a second clone group
                            capCloneGroup.addCapClone(capClone);
                            capClone = new CapClone();
                            capSnapClone.addCapCloneGroup(capCloneGroup);
                            capCloneGroup = new CapCloneGroup();
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
            

            if ((valuefound==true)&& (index!=-1))
            {
                switch (state)
                {
                    case BEGIN:
                        setValue_CapSnapClone(capSnapClone, index, value);
                        break;
                    case SNAP:
                        capCloneGroup.setValue(index, value);
                        break;
                    case CLUN:
                        capClone.setValue(index, value );
                        break;
                }
            }
        }
        
        // setValue_CapSnapClone sets the modified flag only for indices 0 to 11. A capSnapClone
        // with no recognized BEGIN heading is therefore not stored in capData.
        if(capSnapClone.getIsModified() == true)
        capData.setCapSnapClone(capSnapClone);
        return;
    }
    
    /**
     * Search starts just after fireWall, the index of the last matched field, so fields must
     * arrive in array order. A field that repeats or comes out of order returns -1, and that -1 is
     * what drives the state changes in the parse methods. Example: with fireWall 2, "MetaLUN WWN"
     * (index 2) gives -1. If fireWall+1 is at or beyond headings.length, the result is always -1.
     */
    private int findIndex(String param, String headings[], int fireWall)
    {
        int i = fireWall+1;
        while ( i < headings.length )
        {
            if (param.equals(headings[i])) 
            {
                return i;
            }
            i++;
        }
        return -1;        
    }
    
    /**
     * Index follows the order of snapHeadings in parseSnapCloneBufferedReader; the two must be
     * kept in the same order. Indices outside 0 to 11 are only logged.
     */
    public void  setValue_CapSnapClone(CapSnapClone capSnapClone, int index, String value)
    {
      if(index>=0 && index<=11) 
      {
          capSnapClone.setIsModified(true);
      }
      switch (index)
      {
          case 0:
              capSnapClone.setCanCreate(value);
              break;
          case 1:
              capSnapClone.setMaxCloneGroupsUsingCPL(value);
              break;
          case 2:
              capSnapClone.setMaxClonesPerGroup(value);
              break;
          case 3:
              capSnapClone.setMaxLUNsPerSource(value);
              break;
          case 4:
              capSnapClone.setMaxCloneMemory(value);
              break;
          case 5:
              capSnapClone.setCpl(value);
              break;
          // The CPL LUN for each SP is also recorded in Cap's LUN usage, with the label "SP-A" or
          // "SP-B".
          case 6:
              capSnapClone.setCplSPA(value);
              getCapdata().updateCPLLunUsage(value,"SP-A");
              break;
          case 7:
              capSnapClone.setCplSPB(value);
              getCapdata().updateCPLLunUsage(value,"SP-B");
              break;
          case 8:
              capSnapClone.setMinCplSize(value);
              break;
          case 9:
              capSnapClone.setDriverVersion(value);
              break;
          case 10:
              capSnapClone.setAvailableLUNs(value);
              break;
          case 11:
              capSnapClone.setAllowProtectedRestore(value);
              break;
          default:
              Logger.report("ErrorInfo:Index="+index);
              Logger.report("DebugInfo:No such function in CapSnapClone");
              break;
      }
    }
    
    /**
     * Comment lines are skipped first. Block states are then tried before parser sets, and the
     * first match wins. A line that matches nothing is simply passed over.
     */
    public void findHeading() throws Exception
    {
        if (Formatter.instance().isComment() == true) Formatter.instance().getLine(2);
        
        else
        {
            int size = states.size();
            for (int i=0;i<size;i++)
            {
                StateMgmnt stateControl = states.get(i);
                if (stateControl.match(Formatter.instance().getCurrentLine()) == true) 
                { 
                    // The block being left is marked used before the new block takes over.
                    if (currentState != null) currentState.setUsed();
                    currentState = stateControl;
                    if (Formatter.instance().getDebug() == true) _debug.debugMessage("NEXT BLOCK: "+
                            stateControl.getBlockId());
                    
                    Formatter.instance().getLine(stateControl.getNextState());
                    return;
                }
            }
            
            for (int i=0;i<parserSets.size();i++)
            {
                ParserSet set = parserSets.get(i);
                if (set.match(Formatter.instance().getCurrentLine()) == true)
                {
                    currentParseSet = set;
                    if (Formatter.instance().getDebug() == true) _debug.debugMessage("NEXT SET: "+
                            set.getId());
                    Formatter.instance().getLine(4);
                    return;
                }
            }
            
            Formatter.instance().getLine(2);
        }
    }
      

}
