package com.emc.navisphere.clariionservices.domainMgmt;

import java.util.ArrayList;

/**
 * One node (storage processor or control station) of a directory entry. The nodeInfo property
 * lists the nodes separated by ';', each as comma separated key=value fields, e.g.
 * "ip=10.0.0.1,name=SPA,port=80,secureport=443;ip=10.0.0.2,name=SPB,port=80,secureport=443".
 */
public class domainNode
{
    public String ip = null;

    /**
     * Parses a nodeInfo value; null or empty gives an empty list. A node without an ip field keeps
     * ip null.
     */
    public static ArrayList<domainNode> getDomainNodes(String nodeInfo)
    {
        ArrayList<domainNode> nodes = new ArrayList<domainNode>();
        if (nodeInfo == null || nodeInfo.isEmpty())
        {
            return nodes;
        }
        for (String entry : nodeInfo.split(";"))
        {
            if (entry.trim().isEmpty())
            {
                continue;
            }
            domainNode node = new domainNode();
            for (String field : entry.split(","))
            {
                int offset = field.indexOf('=');
                if (offset > 0 && field.substring(0, offset).trim().equalsIgnoreCase("ip"))
                {
                    node.ip = field.substring(offset + 1).trim();
                }
            }
            nodes.add(node);
        }
        return nodes;
    }
}
