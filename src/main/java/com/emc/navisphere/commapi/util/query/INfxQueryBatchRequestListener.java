package com.emc.navisphere.commapi.util.query;

/**
 * Receives the rows of a query as soon as its reply has been parsed.
 */
public interface INfxQueryBatchRequestListener
{
    public void update(IQueryResult[] results);
}
