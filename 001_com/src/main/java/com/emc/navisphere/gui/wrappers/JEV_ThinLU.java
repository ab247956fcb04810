/*
 * Turns the numeric thin-LU properties read through inherited accessors into localized display
 * strings, and into totals or averages of the per-SP counters. Each *AsString method reads one
 * property, logs and rethrows any read failure, and then maps the code through a switch to a
 * resource key. That key is looked up in the "ThinLunProperties" bundle, or in
 * "ThinStatusErrorCodes" for the detailed status. The summing methods add the SPA and SPB values
 * of one counter, and the timestamp method averages the two SP timestamps. No state is kept
 * between calls, because every method builds its own resource manager and reads its properties
 * fresh.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Each of the four constructors passes its arguments unchanged to the matching superclass
 * constructor.
 */
public class JEV_ThinLU extends JEV_ThinLUAuto {

    public JEV_ThinLU(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_ThinLU(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_ThinLU(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_ThinLU(INaviObject naviObject, boolean priming,
            String[] properties) {
        super(naviObject, priming, properties);
    }

    /**
     * Maps CurrentState codes 1 to 5 to the initializing, ready, faulted, offline and destroy
     * labels. Any other code, such as 0 or 6, yields the INVALID label.
     */
    public String getCurrentStateAsString() throws Exception {
        JNfxResourceManager rmngr = new JNfxResourceManager(
                "ThinLunProperties");
        // The -1 start value never reaches the switch, because a failed read rethrows before the
        // switch runs.
        long state = -1L;

        try {
            state = CurrentState();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "CurrentState in class JEV_ThinLU", "JEV_ThinLU");
            // The failure is rethrown after logging, so callers never get a fallback label when
            // the read fails.
            throw e;
        }

        // The long is narrowed for the switch through String.valueOf and Integer.parseInt. A value
        // outside the int range, such as 4294967296, makes parseInt throw NumberFormatException
        // instead of reaching the default label.
        switch (Integer.parseInt(String.valueOf(state))) {
            case 1:
                return rmngr
                        .getString("THINLUN_STR_CURRENT_STATE_INITIALIZING");
            case 2:
                return rmngr.getString("THINLUN_STR_CURRENT_STATE_READY");
            case 3:
                return rmngr.getString("THINLUN_STR_CURRENT_STATE_FAULTED");
            case 4:
                return rmngr.getString("THINLUN_STR_CURRENT_STATE_OFFLINE");
            case 5:
                return rmngr.getString("THINLUN_STR_CURRENT_STATE_DESTROY");
            default:
                return rmngr.getString("THINLUN_STR_CURRENT_STATE_INVALID");
        }
    }

    /**
     * Builds the lookup key from "0x" plus the uppercase hex form of InfoStatus, so a status of
     * 255 becomes the key "0xFF". Returns null when InfoStatus is -1.
     */
    public String getCurrentStateDetailsAsString() throws Exception {
        JNfxResourceManager rmngr = new JNfxResourceManager(
                "ThinStatusErrorCodes");
        long info = -1L;
        String info_str;

        try {
            info = InfoStatus();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "InfoStatus in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        // Without this check, -1 would turn into the key "0xFFFFFFFFFFFFFFFF", because
        // Long.toHexString treats the value as unsigned.
        if (info != -1) {
            info_str = Long.toHexString(info).toUpperCase();

            if (info_str != null) {
                return rmngr.getString("0x" + info_str);
            }
        }
        return null;
    }

    /**
     * Only OpsType code 3 has its own label, file-system recovery. Every other value, including 0,
     * maps to the INVALID label.
     */
    public String getOpsTypeAsString() throws Exception {
        JNfxResourceManager rmngr = new JNfxResourceManager(
                "ThinLunProperties");
        long operation = -1L;

        try {
            operation = OpsType();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property OpsType "
                    + "in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        switch (Integer.parseInt(String.valueOf(operation))) {
            case 3:
                return rmngr
                        .getString("THINLUN_STR_OPS_TYPE_FS_RECOVERY");
            default:
                return rmngr.getString("THINLUN_STR_OPS_TYPE_INVALID");
        }

    }

    /**
     * Maps OpsState codes 101 to 107 to the running, completed, aborted, failed, destroy,
     * destroying and aborting labels. Codes outside that range return the INVALID label.
     */
    public String getOpsStateAsString() throws Exception {
        JNfxResourceManager rmngr = new JNfxResourceManager(
                "ThinLunProperties");
        long state = -1L;

        try {
            state = OpsState();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "OpsType in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        switch (Integer.parseInt(String.valueOf(state))) {
            case 101:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_RUNNING");
            case 102:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_COMPLETED");
            case 103:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_ABORTED");
            case 104:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_FAILED");
            case 105:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_DESTROY");
            case 106:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_DESTROYING");
            case 107:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_ABORTING");
            default:
                return rmngr.getString("THINLUN_STR_OPS_STATUS_INVALID");
        }

    }

    /**
     * AllocationOwner 1 gives the SPA label and 2 gives the SPB label. Any other value, such as 0,
     * gives THINLUN_STR_UNAVAILABLE, the same fallback key the two owner methods below use.
     */
    public String getAllocationOwnerAsString() throws Exception {
        JNfxResourceManager rmngr = new JNfxResourceManager(
                "ThinLunProperties");
        long owner = -1;

        try {
            owner = AllocationOwner();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Allocation Owner in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        switch (Integer.parseInt(String.valueOf(owner))) {
            case 1:
                return rmngr.getString("THINLUN_STR_ALLOCATION_OWNER_SPA");
            case 2:
                return rmngr.getString("THINLUN_STR_ALLOCATION_OWNER_SPB");
            default:
                return rmngr.getString("THINLUN_STR_UNAVAILABLE");
        }

    }

    /**
     * Uses the same 1 to SPA, 2 to SPB mapping as the allocation owner, but with the CURRENT_OWNER
     * keys. Other values give the shared UNAVAILABLE label.
     */
    public String getCurrentOwnerAsString() throws Exception {
        JNfxResourceManager rmngr = new JNfxResourceManager(
                "ThinLunProperties");
        long current_owner = -1;

        try {
            current_owner = CurrentOwner();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Current Owner in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        switch (Integer.parseInt(String.valueOf(current_owner))) {
            case 1:
                return rmngr.getString("THINLUN_STR_CURRENT_OWNER_SPA");
            case 2:
                return rmngr.getString("THINLUN_STR_CURRENT_OWNER_SPB");
            default:
                return rmngr.getString("THINLUN_STR_UNAVAILABLE");
        }

    }

    /**
     * Reads DefaultOwner and maps it with the same 1 and 2 rule, using the DEFAULT_OWNER keys.
     */
    public String getDefaultOwnerAsString() throws Exception {
        JNfxResourceManager rmngr = new JNfxResourceManager(
                "ThinLunProperties");
        long default_owner = -1;

        try {
            default_owner = DefaultOwner();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Current Owner in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        switch (Integer.parseInt(String.valueOf(default_owner))) {
            case 1:
                return rmngr.getString("THINLUN_STR_DEFAULT_OWNER_SPA");
            case 2:
                return rmngr.getString("THINLUN_STR_DEFAULT_OWNER_SPB");
            default:
                return rmngr.getString("THINLUN_STR_UNAVAILABLE");
        }

    }

    /**
     * Dividing by 2.0 keeps the fraction, so timestamps of 1001 and 1002 average to 1001.5. If
     * either timestamp read fails, the exception is logged and rethrown, and no average is
     * returned.
     */
    public double getAvgofPerformanceTimestamp() throws Exception {
        double perfTS_avg = -1;

        try {
            perfTS_avg = (PerformanceTimeStampSPA()
                    + PerformanceTimeStampSPB()) / 2.0;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Performance Timestamp in class JEV_ThinLU",
                    "JEV_ThinLU");
            throw e;
        }

        return perfTS_avg;
    }

    /**
     * Adds the SPA and SPB host read counts into one total, for example 120 + 80 = 200. A failure
     * on either read is logged and rethrown, so a partial sum is never returned.
     */
    public long getSumofReads() throws Exception {
        long read_sum = -1;

        try {
            read_sum = HostReadRequestsSPA() + HostReadRequestsSPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Host Read Requests in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        return read_sum;
    }

    /**
     * Totals the host write requests from both SPs, in the same way as getSumofReads.
     */
    public long getSumofWrites() throws Exception {
        long write_sum = -1;

        try {
            write_sum = HostWriteRequestsSPA() + HostWriteRequestsSPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Host Write Requests in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        return write_sum;
    }

    /**
     * Totals the blocks read on SPA and SPB. Its log text is the same as the read-request
     * method's.
     */
    public long getSumofBlocksRead() throws Exception {
        long block_read_sum = -1;

        try {
            block_read_sum = HostBlocksReadSPA() + HostBlocksReadSPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Host Read Requests in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        return block_read_sum;
    }

    /**
     * Totals the blocks written on SPA and SPB. A read failure is logged and rethrown.
     */
    public long getSumofBlocksWritten() throws Exception {
        long block_write_sum = -1;

        try {
            block_write_sum = HostBlocksWrittenSPA() + HostBlocksWrittenSPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Host Write Requests in class JEV_ThinLU", "JEV_ThinLU");
            throw e;
        }

        return block_write_sum;
    }

    /**
     * Adds the explicit trespass counts of both SPs into a single figure.
     */
    public long getSumofExplicitTrespasses() throws Exception {
        long sumTrues = -1;

        try {
            sumTrues = ExplicitTrespasses_SPA()
                    + ExplicitTrespasses_SPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "ExplicitTrespass_SPA or SPB", "JEV_ThinLU");
            throw e;
        }

        return sumTrues;
    }

    /**
     * Adds the implicit trespass counts of both SPs into a single figure.
     */
    public long getSumofImplicitTrespasses() throws Exception {
        long sumItrues = -1;

        try {
            sumItrues = ImplicitTrespasses_SPA()
                    + ImplicitTrespasses_SPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "ImplicitTrespass_SPA or SPB", "JEV_ThinLU");
            throw e;
        }

        return sumItrues;
    }

    /**
     * Totals the idle ticks of SPA and SPB. It pairs with getSumofBusyTicks when both are shown
     * together.
     */
    public long getSumofIdleTicks() throws Exception {
        long sumidleTicks = -1;

        try {
            sumidleTicks = IdleTicksSPA() + IdleTicksSPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "IdleTicksSPA or SPB", "JEV_ThinLU");
            throw e;
        }

        return sumidleTicks;
    }

    /**
     * Totals the busy ticks of SPA and SPB. A read failure is logged and rethrown.
     */
    public long getSumofBusyTicks() throws Exception {
        long sumbusyTicks = -1;

        try {
            sumbusyTicks = BusyTicksSPA() + BusyTicksSPB();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "IdleTicksSPA or SPB", "JEV_ThinLU");
            throw e;
        }

        return sumbusyTicks;
    }

}
