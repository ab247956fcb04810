package com.emc.clariion.capdata;

import com.emc.clariion.framework.ObjectBroker.bean.IDomAttribute;

/**
 * One Disk entry of configData/diskReference.xml, read through a DomProxy: each getter returns
 * the attribute of the same name, e.g. getTLA() the TLA attribute.
 */
public interface ICapDiskData extends IDomAttribute {
    public String getTLA();
    public String getDriveType();
    public String getPN();
    public String getMFGModel();
    public String getVendorProgram();
    public String getBusSpeed();
    public String getRotationalSpeed();
    public String getNativeCapacity();
    public String getBPS();
}
