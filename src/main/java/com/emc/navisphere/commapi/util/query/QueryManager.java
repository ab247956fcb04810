package com.emc.navisphere.commapi.util.query;

import com.emc.navisphere.commapi.cimapi.CIMAPI;

/**
 * Runs a single CQL query (ExecuteQuery) against one server and returns its rows.
 */
public class QueryManager
{
    private QueryManager()
    {
    }

    /**
     * @param query the CQL query
     * @param server the location (URL) of the server to ask, e.g. an instance name's location
     * @return the rows of the reply
     * @throws Exception when the query could not be sent or the reply could not be read
     */
    public static IQueryResult[] executeQuery(String query, String server) throws Exception
    {
        StringBuffer reply = new StringBuffer();
        if (!CIMAPI.getInstance().executeQuery(query, server, reply))
        {
            throw new Exception("ExecuteQuery failed on " + server);
        }
        QueryResultParser parser = new QueryResultParser();
        parser.readXML(reply.toString());
        return parser.getResults();
    }
}
