package com.emc.navisphere.gui.plugins.utilities;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * All data fields are static, so every instance shares them. Constructing an instance resets the
 * shared resultCode to LIST_EMPTY.
 */
public class RuleResultInfo {

   //This list stores the MessageID's of all the messages for each condition
   public static ArrayList result;
   //This list stores the ID's of default and optional messages for each condition
   public static ArrayList messageTag;

   //This list stores the default and optional messages for each condition
   public static ArrayList defaultMsg;

   public static String id;
   public static int resultCode;

    private static final int LIST_EMPTY = -2;

    public RuleResultInfo(){
        resultCode = LIST_EMPTY;
    }
    /**
     * Gets the Result code associated to the reasoning rule
     *
     * @return
     */
    public int getResultCode(){
        return resultCode;
    }
    /**
     * Gets the Message ID(s)  associated to the reasoning rule
     *
     * @return
     */
    public String getResultIDs(){
        //Always return the last added info
        String st = null;
        // The index comes from result but reads defaultMsg, so the two lists must be kept the same
        // length. An empty result list makes get(-1) throw IndexOutOfBoundsException.
        int i = result.size();
        st = (String)defaultMsg.get(i-1);
        return st;
    }
    /**
     * Gets the  message associated to the reasoning rule
     *
     * @return
     */
    public String getMessage(){
        String st = null;
        int i = result.size();
        st = (String)defaultMsg.get(i-1);
        return st;
    }
    /**
     * Gets all the messages associated to the reasoning rule
     *
     * @return
     */
    public ArrayList getAllMessages(){
        return defaultMsg;
    }
    /**
     * Gets all the messageTags associated to the reasoning rule
     *
     * @return
     */
    public ArrayList getAllMessageTags(){
        return messageTag;
    }
    /**
     * Gets all the messageIDs associated to the reasoning rule
     *
     * @return
     */
    public ArrayList getAllResultIDs(){
        return result;
    }
    /**
     * Gets filtered ID's if the rule used for filtering
     *
     * @return
     */
    public ArrayList getFilterIDs(){
        // The last defaultMsg entry is split on ',' and each piece on ';'. For example, "1;2,3"
        // gives [["1","2"],["3"]].
        ArrayList ids = new ArrayList();
        int i = result.size();

        // An empty result list yields an empty list instead of throwing.
        if(i == 0)
            return ids;
        String st = (String)defaultMsg.get(i-1);
        if(null == st) return ids;
        StringTokenizer stoken = new StringTokenizer(st,",");

        ArrayList result = new ArrayList();
        while(stoken.hasMoreTokens())
        {
            String sttoken = stoken.nextToken();
            result.add(sttoken);
            }
        for(int j=0; j < result.size();j++)
            ids.add(getFilteredRGIDs((String)result.get(j)));

        return ids;
    }
    //For filtering
    /**
     * Gets the filtered ids
     *
     * @param st
     * @return
     */
    public String[] getFilteredRGIDs(String st)
    {
        // StringTokenizer skips empty tokens, so "1;;2" gives two ids.
        StringTokenizer stoken = new StringTokenizer(st,";");
        String[] ids = new String[stoken.countTokens()];
        long val = -1;
        for(int i=0;i< ids.length; i++)
        {
            val = -1;
            String sttoken = stoken.nextToken();
            ids[i] = sttoken;
        }
        return ids;
    }

    /**
     * Gets the id's
     *
     * @return
     */
    public String[] getIDs()
    {
        int i = result.size();
        // Returns null rather than an empty array when there are no results or the last message is
        // null.
        if(i == 0)
            return null;
        String st = (String)defaultMsg.get(i-1);

        if(null == st) return null;

        // Empty pieces between commas are dropped. For example, "4,,5" gives {"4","5"}.
        StringTokenizer stoken = new StringTokenizer(st,",");

        ArrayList result = new ArrayList();
        while(stoken.hasMoreTokens())
        {
            String sttoken = stoken.nextToken();
            result.add(sttoken);
            }
        String[] ids = new String[result.size()];
        long val = -1;
        for(int j=0;j< ids.length; j++)
        {
            val = -1;
            String s = "-1";
            String sttoken = (String)result.get(j);
            if(!(sttoken.equals("")))
              ids[j]=  String.valueOf(sttoken);
            else
              ids[j]=s;
        }
        return ids;
    }


}
