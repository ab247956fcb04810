/*
 * Contract for a condition test that judges a list of string parameters against a session.
 */
package com.emc.unisphere.urc.engine.path.operator;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;

import java.util.List;

public interface IBooleanOperator
{
    public boolean evaluate(IURCSession session, List<String> parameters) throws URCException;
}
