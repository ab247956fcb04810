/*
 * Builds in memory the text of the default configuration for each of nine named reports, and hands
 * one of them out as a String or a StringReader. Each report's text comes from a private static
 * generator that appends directive lines such as Section, Pass, Filter, Bucket and Internal, one
 * per line. The two health check generators, Triage, RgSummary and DiskSummary all splice in the
 * shared error-scanner sections from gen_common_report, each with its own switches. A static list
 * of Instance handlers pairs each generator with a report name, a numeric shortcut and a long-help
 * flag, and a constructor picks one handler by name or by shortcut. Every later getConfig or open
 * call runs that handler's generator again.
 */
package HealthCheck;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * An instance's only state is the handler stored in invoker; all report text comes from static
 * methods, so two instances that select the same report produce identical text.
 */
public class ConfigInfo
    {
    // constants
    public static final int NATIVE_HEALTHCHECK = 1;
    /**
     * These public values are the shortcuts given to the handlers in the static block at the end,
     * one per report from 1 to 7 (RAIDGROUP selects RgSummary, DAMAGE selects RgDamage).
     * DiskSummary and DOS are registered with -1 instead, so none of these constants selects them.
     */
    public static final int CAP_HEALTHCHECK = 2;
    public static final int TRIAGE = 3;
    public static final int FCOSCAN= 4;
    public static final int RAIDGROUP = 5;
    public static final int DAMAGE = 6;
    public static final int DISKTYPES = 7;

    /**
     * Generate the error scanner sections shared by the Healthcheck, Triage and summary reports.
     * Chooses, when appropriate, whether to include report sections
     * @param h true if health testing is in use (with entry count thresholds)
     * @param cap true if CapIssues should be generated
     * @param m true if marginal event checking should be included
     * @param smallConfigOnly true if the bugcheck, assert and FCO scan sections should be included
     * @param bucketStyle how banks of hidden detail reports are presented (BUCKET_OFF, BUCKET_ON or BUCKET_ONLY)
     * @return the generated text
     */
    private static String gen_common_report(boolean h, boolean cap, boolean m, boolean smallConfigOnly, int bucketStyle)
        {
        // Sections are emitted in the order the blocks below append them. Most follow one shape: a
        // Section line, Pass 2, one or more Filter lines, a Description, count flags, then
        // optional Bucket and Hidden lines, the h threshold pair and the cap block. Each section's
        // settings are appended right after its own Section line and before the next one. Under
        // BUCKET_ONLY the only sections emitted are those that carry a Bucket line, because every
        // section without one sits inside a bucketStyle != BUCKET_ONLY guard; each of them then
        // also carries Hidden.
        StringBuffer o = new StringBuffer();

        /** Main error scanner, with bucketing and CapDevice sections. */
        if ((smallConfigOnly) && (bucketStyle!=BUCKET_ONLY))
            {
            // Besides the key-and-message filter, this section has a filter on message text alone,
            // with no key. Triage's own bugchecks section repeats both of these filters and adds
            // four more.
            o.append("Section: bugchecks\n");
            o.append("Pass: 2\n");
            o.append("Filter: message(Reboot from bugcheck)\n");
            o.append("Filter: key(907) && message(Panic)\n");
            o.append("Description: Bugchecks reported\n");
            o.append("RecordCountOk\n");
            // The threshold pair is added only for health testing. FailThresholdLimit is 1 in
            // every thresholded section of this method, so with ThresholdType entries the limit is
            // a single entry.
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            // cap is true only in the CapHealthCheck generator's call, so the CapDevice, CapAction
            // and Overflow lines appear only in that report. Overflow is 100 in every cap block
            // here.
            if (cap)
                {
                o.append("CapDevice: SP\n");
                o.append("CapAction: Investigate bugcheck code, analyze dumps.\n");
                o.append("Overflow: 100\n");
                }
            // This section matches on the message text alone. Triage's bugchecks section pairs the
            // same text with a key.
            o.append("Section: cpu_watchdog\n");
            o.append("Pass: 2\n");
            o.append("Filter: message(CPU1_WATCHDOG)\n");
            o.append("Description: Flare not rescheduling\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: Flare\n");
                o.append("CapAction: Analyze Ktrace logs.\n");
                o.append("Overflow: 100\n");
                }
            // The same key-and-message filter opens the triage report's skipping_unquiesce
            // chapter, which adds two message-only filters.
            o.append("Section: 71514000_unquiesce\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(71514000) && message(skipping SP)\n");
            o.append("Description: SP Skipping Unquiesce(71514000)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: SP Boot\n");
                o.append("CapAction: Analyze Navisphere and Ktrace logs.\n");
                o.append("Overflow: 100\n");
                }
            }
        // This block is dropped only under BUCKET_ONLY, so the RgSummary and DiskSummary configs
        // never contain these drive and enclosure sections. None of them has a Bucket number, so
        // they add nothing to the bucketed tables in any mode.
        if (bucketStyle!=BUCKET_ONLY)
            {
            // The Description repeats, in parentheses, the two keys that the Filter lines name.
            o.append("Section: a07_powerdown\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(a07)\n");
            o.append("Filter: key(799)\n");
            o.append("Description: Drive Powered Down(a07,799)\n");
            o.append("RecordCountOk\n");
            // FruCountOk sits beside RecordCountOk on most disk and lun sections. Sections such as
            // a25_statechange, 941_battery, 904_vsc, 9xx_cache and 9xx_cabling carry RecordCountOk
            // alone.
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Analyze Navisphere logs.\n");
                o.append("Overflow: 100\n");
                }
            o.append("Section: a08_dbsync\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(a08)\n");
            o.append("Description: Database Sync errors(a08)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Analyze Navisphere logs.\n");
                o.append("Overflow: 100\n");
                }
            // Six Filter lines, one key each, feed this one section, and its Description lists all
            // six keys.
            o.append("Section: a17_config\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(a09)\n");
            o.append("Filter: key(a0a)\n");
            o.append("Filter: key(a13)\n");
            o.append("Filter: key(a16)\n");
            o.append("Filter: key(a17)\n");
            o.append("Filter: key(a20)\n");
            o.append("Description: Drv Config Errors(a09,a0a,a13,a16,a17,a20)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Verify that the disk can be used in CLARiiON arrays.\n");
                o.append("Overflow: 100\n");
                }
            o.append("Section: a18_loopfail\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(a18)\n");
            o.append("Description: Drive causing Loop Failure(a18)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Replace indicated drive or perform backend fault isolation.\n");
                o.append("Overflow: 100\n");
                }
            // The four keys here come from two different numeric ranges but are gathered into one
            // section, whose cap block names lcc as the device kind.
            o.append("Section: a25_statechange\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(a25)\n");
            o.append("Filter: key(850)\n");
            o.append("Filter: key(855)\n");
            o.append("Filter: key(7a8)\n");
            o.append("Description: Enclosure State Changes(a25,850,855,7a8)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: lcc\n");
                o.append("CapAction: Analyze logs to identify failing component.\n");
                o.append("Overflow: 100\n");
                }
            }
        // 920_hardmedia is emitted in every bucket mode. Under BUCKET_OFF it has no Bucket line,
        // under BUCKET_ON it has Bucket: 0, and under BUCKET_ONLY it has Bucket: 0 and Hidden.
        // Tracing the triage call (BUCKET_ON, h and cap false) gives seven lines: Section, Pass 2,
        // Filter key(920), Description, RecordCountOk, FruCountOk, Bucket: 0.
        o.append("Section: 920_hardmedia\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(920)\n");
        o.append("Description: Drive Hard Media Errors(920)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        // Bucket numbers in this method run from 0 to 9, which matches the Buckets: 10 line in the
        // Triage, RgSummary and DiskSummary configs. The ten error columns of their disk and
        // raidgroup tables follow the same order: HardMedia 0, SoftMedia 1, PFA & HW 2, Remap 3,
        // Transfer 4, Timeout 5, Parity 6, Bad Blocks 7, Invalidat 8, Reconst 9.
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 0\n");
        // Hidden is added only with BUCKET_ONLY. Under BUCKET_ON the same section is both listed
        // and bucketed.
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Replace disk if too many errors reported.\n");
            o.append("Overflow: 100\n");
            }
        // 901_hardscsi also takes bucket 0, so in either bucketed mode its records are gathered in
        // the same bucket as 920_hardmedia's.
        o.append("Section: 901_hardscsi\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(901)\n");
        o.append("Description: Hard SCSI Bus errors (901)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 0\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Analyze logs, replace disk or perform backend fault isolation.\n");
            o.append("Overflow: 100\n");
            }

        // The assign-failure, power, cache-enable and uncorrectable-sector sections carry no
        // Bucket line, so this guard keeps them out of BUCKET_ONLY output.
        if (bucketStyle!=BUCKET_ONLY)
            {
            o.append("Section: 90a_cachedirty\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(90a)\n");
            o.append("Description: Assign Failures - cache dirty(90a)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                // The cap blocks of 90a, 951 and 966 name lun as the device, while the sector
                // sections that follow name disk.
                o.append("CapDevice: lun\n");
                o.append("CapAction: Investigate cause, clear Cache Dirty or perform NonDestructive Bind or rebind and restore from backups.\n");
                o.append("Overflow: 100\n");
                }
            o.append("Section: 951_frusig\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(951)\n");
            o.append("Description: Assign Failures - bad fru signature(951)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: lun\n");
                o.append("CapAction: Investigate cause, verify that disk is in its original slot, clear Fru Signature or perform NonDestructive Bind or rebind and restore from backups.\n");
                o.append("Overflow: 100\n");
                }
            o.append("Section: 941_battery\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(941)\n");
            o.append("Description: Power Interruptions(941)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: SPS\n");
                o.append("CapAction: Investigate possible power outage, power glitch, or manual array shutdown.\n");
                o.append("Overflow: 100\n");
                }
            o.append("Section: 904_vsc\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(904)\n");
            o.append("Description: Power supply shutdowns(904)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: Power Supply\n");
                o.append("CapAction: Investigate possible power outage, power glitch or manual array shutdown.  Consider replacing power supply.\n");
                o.append("Overflow: 100\n");
                }
            // 966 has FruCountOk but a lun cap device, like the two assign-failure sections above.
            o.append("Section: 966_cache_not_enable\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(966)\n");
            o.append("Description: Cache won't enable due to dirty units(966)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: lun\n");
                o.append("CapAction: Check for and correct cache dirty luns.\n");
                o.append("Overflow: 100\n");
                }
            // 953_uncorrectable gathers six keys and has no Bucket line, whereas 956_invalidate
            // just below is bucketed.
            o.append("Section: 953_uncorrectable\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(68a)\n");
            o.append("Filter: key(68b)\n");
            o.append("Filter: key(695)\n");
            o.append("Filter: key(953)\n");
            o.append("Filter: key(954)\n");
            o.append("Filter: key(957)\n");
            o.append("Description: Uncorrectable Sectors(953,954,957,68a,68b,695)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Perform lun, filesystem, or data integrity check, consider restoring from backups if problems found.\n");
                o.append("Overflow: 100\n");
                }
            }
        // 956_invalidate is emitted in every mode and takes bucket 8, the Invalidat column of the
        // summary tables. Its three keys are the same ones RgDamage's invalidated_filter uses.
        o.append("Section: 956_invalidate\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(694)\n");
        o.append("Filter: key(840)\n");
        o.append("Filter: key(956)\n");
        o.append("Description: Invalidated Sectors(956,840,694)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 8\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Perform lun, filesystem, or data integrity check, consider restoring from backups if problems found.\n");
            o.append("Overflow: 100\n");
            }
        // 906_shutdown and the two 9xx sections are left out under BUCKET_ONLY. Triage also counts
        // key 906 separately in its lun_events chapter.
        if (bucketStyle != BUCKET_ONLY)
            {
            o.append("Section: 906_shutdown\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(906)\n");
            o.append("Description: Unit Shutdowns(906)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Analyze logs for problems.\n");
                o.append("Overflow: 100\n");
                }
            // Eight keys feed one cache section. The Description shortens the run 921 to 924 to a
            // range.
            o.append("Section: 9xx_cache\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(909)\n");
            o.append("Filter: key(90b)\n");
            o.append("Filter: key(90f)\n");
            o.append("Filter: key(910)\n");
            o.append("Filter: key(921)\n");
            o.append("Filter: key(922)\n");
            o.append("Filter: key(923)\n");
            o.append("Filter: key(924)\n");
            o.append("Description: Cache errors(909,90b,90f,910,921-924)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: cache\n");
                o.append("CapAction: Analyze logs for problems.\n");
                o.append("Overflow: 100\n");
                }
            // The cabling filters list keys 853, 854, 852, 851 out of numeric order. Order of
            // Filter lines does not change which keys appear, and the Description shows the range
            // 851-854.
            o.append("Section: 9xx_cabling\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(911)\n");
            o.append("Filter: key(912)\n");
            o.append("Filter: key(913)\n");
            o.append("Filter: key(914)\n");
            o.append("Filter: key(853)\n");
            o.append("Filter: key(854)\n");
            o.append("Filter: key(852)\n");
            o.append("Filter: key(851)\n");
            o.append("Description: Cabling errors(911-914,851-854)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: cables\n");
                o.append("CapAction: Check SP cabling.\n");
                o.append("Overflow: 100\n");
                }
            }
        // 801.hwerror and 801.pfa both take bucket 2, which gives the single PFA & HW column. Each
        // filter here pairs a key with message text, so records with keys 801, 803 or 820 are
        // split among the 801.* sections by their message.
        o.append("Section: 801.hwerror\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(Hardware error)\n");
        o.append("Filter: key(803) && message(Hardware error)\n");
        o.append("Filter: key(820) && message(Hardware error)\n");
        o.append("Description: Drive hardware errors(801,803,820/9)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF) o.append("Bucket: 2\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Replace disk.\n");
            o.append("Overflow: 100\n");
            }

        // Same three keys as 801.hwerror but a different message text, and the same bucket 2.
        o.append("Section: 801.pfa\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(PFA threshold)\n");
        o.append("Filter: key(803) && message(PFA threshold)\n");
        o.append("Filter: key(820) && message(PFA threshold)\n");
        o.append("Description: Drive reached PFA threshold(801,803,820/19)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 2\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Replace disk.\n");
            o.append("Overflow: 100\n");
            }
        // Six filters: three message texts under each of keys 801 and 820, all gathered in bucket
        // 3, the Remap column.
        o.append("Section: 801.remap\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(Remap failed)\n");
        o.append("Filter: key(801) && message(t remap)\n");
        o.append("Filter: key(801) && message(Remap timeout)\n");
        o.append("Filter: key(820) && message(Remap failed)\n");
        o.append("Filter: key(820) && message(t remap)\n");
        o.append("Filter: key(820) && message(Remap timeout)\n");
        o.append("Description: Drive remap failures(801,820/4,3b-3e)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 3\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Replace disk if excessive remaps.\n");
            o.append("Overflow: 100\n");
            }

        // 801.transfercount and 801.overrun both use bucket 4, so their records are gathered
        // together under the single Transfer column.
        o.append("Section: 801.transfercount\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(Bad transfer)\n");
        o.append("Filter: key(820) && message(Bad transfer)\n");
        o.append("Description: Drive transfer count errors(801,820/2a)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 4\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Analyze logs to identify the backend issue, run FBI.\n");
            o.append("Overflow: 100\n");
            }

        o.append("Section: 801.overrun\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(Data overrun)\n");
        o.append("Filter: key(820) && message(Data overrun)\n");
        o.append("Description: Data overrun and underrun errors(801,820/2c)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 4\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Analyze logs to identify the backend issue, run FBI.\n");
            o.append("Overflow: 100\n");
            }

        // Bucket 5 is the Timeout column. Only keys 801 and 820 are filtered here, although
        // 801.hwerror and 801.pfa also include 803.
        o.append("Section: 801.timeout\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(timeout)\n");
        o.append("Filter: key(820) && message(timeout)\n");
        o.append("Description: Drive timeouts(801,820/4,6,7)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 5\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Analyze logs to identify the backend issue, run FBI.\n");
            o.append("Overflow: 100\n");
            }
        // The fragment arity leaves off the first letter, so the same text is found inside both
        // Parity and parity. Bucket 6 is the Parity column.
        o.append("Section: 801.parity\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(arity)\n");
        o.append("Filter: key(820) && message(arity)\n");
        o.append("Description: Drive parity errors(801,820/2,30,32)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 6\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Consider replacing lowest-numbered drive reporting this error.\n");
            o.append("Overflow: 100\n");
            }
        // Bucket 7 is the Bad Blocks column. The DOS report repeats these two filters in its own
        // 801.badblock section but puts them in bucket 1.
        o.append("Section: 801.badblock\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(Bad block)\n");
        o.append("Filter: key(820) && message(Bad block)\n");
        o.append("Description: Bad Block errors(801,820/5)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle!=BUCKET_OFF)
            o.append("Bucket: 7\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");
        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Replace drive if excessive bad blocks reported.\n");
            o.append("Overflow: 100\n");
            }
        // The four sections in this block have no Bucket line, so they appear only when sections
        // are shown in full (BUCKET_OFF or BUCKET_ON).
        if (bucketStyle != BUCKET_ONLY)
            {
            o.append("Section: 801.notready\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(801) && message(Not ready)\n");
            o.append("Filter: key(820) && message(Not ready)\n");
            o.append("Description: Drive Not Ready errors(801,820/8)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Consider replacing drive if excessive.\n");
                o.append("Overflow: 100\n");
                }
            // 801.recovered ends with its count flags and gets no threshold or cap lines. The h
            // and cap blocks after it come after the 801.aborted Section line and so follow that
            // section.
            o.append("Section: 801.recovered\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(801) && message(Recovered)\n");
            o.append("Filter: key(820) && message(Recovered)\n");
            o.append("Description: Recovered media errors(801,820/21,22)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            o.append("Section: 801.aborted\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(801) && message(Aborted by dev)\n");
            o.append("Filter: key(820) && message(Aborted by dev)\n");
            o.append("Description: Abort by Device errors(801,820/11)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Analyze logs for issues.\n");
                o.append("Overflow: 100\n");
                }

            // 803_replace takes every key-803 record, while 801.hwerror and 801.pfa take only
            // key-803 records with their message texts.
            o.append("Section: 803_replace\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(803)\n");
            o.append("Description: Drive Replacement Recommended(803)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Replace disk.\n");
                o.append("Overflow: 100\n");
                }
            }
        // 820_softmedia is the only section given bucket 1, the SoftMedia column, so without m no
        // section is given that bucket. Triage, RgSummary and DiskSummary pass m true, and the two
        // health checks pass false. The section never gets threshold or cap lines, even when h or
        // cap is set.
        if (m)
            {
            // soft media errors from 820 records, all but 3a
            o.append("Section: 820_softmedia\n");
            o.append("Pass: 2\n");
            // The doubled backslash in the Java literal emits one backslash before the bracket.
            // Read as character classes, the three filters accept a bracket followed by any letter
            // except uppercase S; by S and then A, Z or a lowercase letter other than e; or by Se
            // and then any uppercase letter or a lowercase letter other than c. Together they
            // leave out only a bracket followed by S and an uppercase B to Y, by Sec, or by S or
            // Se and a non-letter.
            o.append("Filter: key(820) && message(\\[[A-RT-Za-z])\n");
            o.append("Filter: key(820) && message(\\[S[AZa-df-z])\n");
            o.append("Filter: key(820) && message(\\[Se[A-Zabd-z])\n");
            o.append("Description: Drive Soft Media Errors(820/all but 3a)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (bucketStyle != BUCKET_OFF)
                o.append("Bucket: 1\n");
            if (bucketStyle==BUCKET_ONLY)
                o.append("Hidden\n");
            }
        // These six enclosure, PROM, CMI, memory, POST and OEM sections are all outside the
        // buckets and are skipped under BUCKET_ONLY.
        if (bucketStyle != BUCKET_ONLY)
            {
            o.append("Section: 866_lccupgrade\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(866)\n");
            o.append("Description: LCC/BCC Microcode Upgrade Failures(866)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: LCC/BCC\n");
                o.append("CapAction: Analyze logs. For ATA enclosures, check health of first disk in enclosure.\n");
                o.append("Overflow: 100\n");
                }
            o.append("Section: 867_resumeprom\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(867)\n");
            o.append("Description: Resume PROM read failures(867)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: Resume PROM\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }
            o.append("Section: 873_cmi\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(873)\n");
            o.append("Description: CMI Link Degraded(873)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: SP or DPE\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }
            // This section selects on a device name and message text instead of a key.
            o.append("Section: dgssp_ecc\n");
            o.append("Pass: 2\n");
            o.append("Filter: device(DGSSP) && message(ECC)\n");
            o.append("Description: SP memory ECC errors\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: SP memory\n");
                o.append("CapAction: Replace SP if any unrecoverable errors, or excessive recoverable errors.\n");
                o.append("Overflow: 100\n");
                }
            // The filter matches on the message text alone, so any record whose message contains
            // it is counted, whatever its key.
            o.append("Section: post_errors\n");
            o.append("Pass: 2\n");
            o.append("Filter: message(POST: )\n");
            o.append("Description: SP POST errors\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: SP\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }

            o.append("Section: oem_errors\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(76008104) && message(OEM_ERROR)\n");
            o.append("Description: OEM errors\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: SP\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }
            }
        // The second smallConfigOnly block needs both conditions, like the first. Triage covers
        // the same assert message in its own miscellaneous chapter instead.
        if (smallConfigOnly && (bucketStyle != BUCKET_ONLY))
            {
            o.append("Section: caught_assert\n");
            o.append("Pass: 2\n");
            o.append("Filter: message(Caught ASSERT)\n");
            o.append("Description: ASSERT exceptions\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: Array Software\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }

            o.append("Section: smbus\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(71324001) && message(fail)\n");
            o.append("Description: SMbus errors\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: DPE Enclosure\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }
            }

        // 771_host_abort is the only section in this guard. It carries both count flags and the
        // Array Software cap device.
        if (bucketStyle != BUCKET_ONLY)
            {
            o.append("Section: 771_host_abort\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(771)\n");
            o.append("Description: Host I/O aborted(771)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: Array Software\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }
            }

        // 684_sect_reconstruct is emitted in every mode and takes bucket 9, the Reconst column.
        // Triage's lun_events chapter counts keys 684 and 689 separately, and RgDamage enumerates
        // them.
        o.append("Section: 684_sect_reconstruct\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(684)\n");
        o.append("Filter: key(689)\n");
        o.append("Description: Sectors Reconstructed(684,689)\n");
        o.append("RecordCountOk\n");
        o.append("FruCountOk\n");
        if (bucketStyle != BUCKET_OFF)
            o.append("Bucket: 9\n");
        if (bucketStyle==BUCKET_ONLY)
            o.append("Hidden\n");

        if (h)
            {
            o.append("ThresholdType: entries\n");
            o.append("FailThresholdLimit: 1\n");
            }
        if (cap)
            {
            o.append("CapDevice: disk\n");
            o.append("CapAction: Analyze logs.\n");
            o.append("Overflow: 100\n");
            }

        // The last guarded block holds fault recovery, the m-only 63e_portglitch section (no count
        // threshold or cap lines), the backend loop section and, for the health checks only, the
        // three scan sections.
        if (bucketStyle!=BUCKET_ONLY)
            {
            o.append("Section: 69d_faultrecovery\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(69d)\n");
            o.append("Filter: key(69e)\n");
            o.append("Description: Fault Recovery(69d,69e)\n");
            o.append("RecordCountOk\n");
            o.append("FruCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: disk\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }

            if (m)
                {
                o.append("Section: 63e_portglitch\n");
                o.append("Pass: 2\n");
                o.append("Filter: key(63e)\n");
                o.append("Description: LCC port glitches(63e)\n");
                o.append("RecordCountOk\n");
                }
            o.append("section: 6c0_backend\n");
            o.append("Pass: 2\n");
            o.append("Filter: key(6c0)\n");
            o.append("Filter: key(6c1)\n");
            o.append("Filter: key(6c2)\n");
            o.append("Filter: key(6c4)\n");
            o.append("Filter: key(6c5)\n");
            o.append("Filter: key(6c6)\n");
            o.append("Description: Backend loop errors(6c0-6c2,6c4-6c6)\n");
            o.append("RecordCountOk\n");
            if (h)
                {
                o.append("ThresholdType: entries\n");
                o.append("FailThresholdLimit: 1\n");
                }
            if (cap)
                {
                o.append("CapDevice: backend\n");
                o.append("CapAction: Analyze logs.\n");
                o.append("Overflow: 100\n");
                }
            // smallConfigOnly nests inside the BUCKET_ONLY guard here, so the scan sections need
            // both. They have no Filter lines: each names an Internal handler instead, the same
            // three that the FcoScan config and Triage's fco chapter use, each framed by
            // SpaceBefore and SpaceAfter.
            if (smallConfigOnly)
                {
                o.append("Section: diskscan\n");
                o.append("Pass: 2\n");
                o.append("SpaceBefore: 1\n");
                o.append("SpaceAfter: 1\n");
                o.append("Description: Disks requiring FCO action\n");
                o.append("Internal: FcoDiskScan\n");

                o.append("Section: encscan\n");
                o.append("Pass: 2\n");
                o.append("SpaceBefore: 1\n");
                o.append("SpaceAfter: 1\n");
                o.append("Description: Enclosures requiring FCO action\n");
                o.append("Internal: FcoEnclosures\n");
                o.append("Section: flarescan\n");
                o.append("Pass: 2\n");
                o.append("SpaceBefore: 1\n");
                o.append("SpaceAfter: 1\n");
                o.append("Description: Required Software Updates\n");
                o.append("Internal: FcoFlareVersion\n");
                }
            }
        // The result is plain text of newline-ended lines with no leading or trailing extra text,
        // so callers can append it directly after a Chapter header, as every caller does.
        return o.toString();
        }

    /**
     * Create a default config file for Native Healthcheck.
     * @return a string containing the generated text.
     */
    private static String gen_native_healthcheck()
        {
        // The chapters initial, summary, arraysummary, details and Final are appended in that
        // order, each with its own bracket and spacing lines after its Chapter line.
        StringBuffer o = new StringBuffer();
        // Report-wide defaults come first, before any Chapter line. The window here is 7 with
        // brief detail, whereas Triage and the summary reports use window 0 with full detail.
        o.append("DefaultOutputFile: healthcheck.txt\n");
        o.append("DefaultWindow: 7\n");
        o.append("DefaultDetail: brief\n");
        o.append("ReportTitle: Healthcheck\n");
        o.append("Chapter: initial\n");
        o.append("Pass: 1\n");
        o.append("HeaderBracketType: only\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketType: only\n");
        o.append("FooterBracketChar: =\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: title\n");

        // The log range and health summary sections use Pass 3, a higher number than the Pass 2
        // scanner sections spliced into details; fbi_present and fbi_summary give no Pass line.
        o.append("Chapter: summary\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Section: log\n");
        o.append("Pass: 3\n");
        o.append("Internal: LogRangeBrief\n");
        o.append("Section: fbi_present\n");
        o.append("Internal: FbiAvailable\n");
        o.append("Section: fbi_summary\n");
        o.append("Internal: FbiSummary\n");
        o.append("Section: health\n");
        o.append("Pass: 3\n");
        o.append("Internal: HealthSummary\n");

        o.append("SpaceBefore: 1\n");
        o.append("Chapter: arraysummary\n");
        o.append("HeaderBracketType: only\n");
        o.append("HeaderBracketChar: =\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: ArraySummary\n");

        o.append("Chapter: details\n");
        o.append("HeaderBracketType: only\n");
        o.append("HeaderBracketChar: =\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        // Health testing on, cap lines off, marginal sections off, small-config sections on, no
        // buckets. Every scanner section is therefore listed in full with the one-entry failure
        // threshold and no Bucket, Hidden or cap lines, and 820_softmedia and 63e_portglitch are
        // absent.
        o.append(gen_common_report(true, false, false, true, BUCKET_OFF));

        // cacheprotected is appended after the shared sections and so sits at the end of the
        // details chapter. It has no Filter, Internal or Pass line, only spacing and a Control
        // value.
        o.append("Section: cacheprotected\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceBefore: 1\n");
        o.append("Control: 1\n");

        o.append("Chapter: Final\n");
        o.append("HeaderBracketType: only\n");
        o.append("HeaderBracketChar: =\n");
        o.append("SpaceBefore: 1\n");

        return o.toString();
        }

    /**
     * Create a default config file for Cap HealthCheck.
     * @return a string containing the generated text.
     */
    private static String gen_cap_healthcheck()
        {
        // Unlike the native variant, this config has no DefaultOutputFile or ReportTitle line, and
        // its health chapter uses Pass 5 instead of 3.
        StringBuffer o = new StringBuffer();
        o.append("DefaultWindow: 7\n");
        o.append("DefaultDetail: brief\n");

        o.append("Chapter: initial\n");
        o.append("Pass: 1\n");
        o.append("HeaderBracketType: only\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketType: only\n");
        o.append("FooterBracketChar: =\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: title\n");

        // HealthSummary appears here as its own chapter with Pass 5, whereas the native report
        // places it as a section of the summary chapter at Pass 3.
        o.append("Chapter: health\n");
        o.append("Internal: HealthSummary\n");
        o.append("Pass: 5\n");
        o.append("SpaceAfter: 1\n");

        o.append("Chapter: fbi_available\n");
        o.append("Internal: FbiAvailable\n");

        o.append("Chapter: fbicounts\n");
        o.append("Internal: FbiCounts\n");

        o.append("Chapter: details\n");
        o.append("SpaceBefore: 1\n");
        // The only difference from the native call is cap true. Every scanner section that has a
        // cap block gains CapDevice, CapAction and Overflow 100, next to its threshold pair.
        o.append(gen_common_report(true, true, false, true, BUCKET_OFF));

        o.append("Section: cacheprotected\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceBefore: 1\n");
        o.append("Control: 1\n");

        // dmi_issue is written here, not in gen_common_report, with Pass 1 and its own fixed cap
        // lines plus CreateCapIssue. It therefore has no threshold pair even though the shared
        // sections have one.
        o.append("Section: dmi_issue\n");
        o.append("Pass: 1\n");
        o.append("Filter: key(76008100)\n");
        o.append("Description: Invalid DMI log entries found (error 76008100).\n");
        o.append("RecordCountOk\n");
        o.append("CapDevice: DGSSP\n");
        // This append ends without a newline, so the next append continues the same CapAction line
        // and the two pieces form one directive.
        o.append("CapAction: SP producing event must be rebooted.  If event continues to occur");
        o.append(" after reboot please follow Primus case emc137497.\n");
        o.append("CreateCapIssue: true\n");

        return o.toString();
        }

    /**
     * Create a default config file for Triage
     * @return a string containing the generated text.
     */
    private static String gen_triage()
        {
        // Triage lists inventory, event-count and hardware-error chapters. It then adds disk and
        // raidgroup bucket tables, layered-driver, lustat, disk, LCC, cap-issue and FCO chapters,
        // and ends with a list of spcollect events.
        StringBuffer o = new StringBuffer();

        o.append("DefaultOutputFile: triage.txt\n");
        o.append("DefaultWindow: 0\n");
        o.append("DefaultDetail: full\n");
        // Buckets: 10 matches the bucket numbers 0 to 9 that gen_common_report assigns when it is
        // called below with BUCKET_ON.
        o.append("Buckets: 10\n");
        o.append("ReportTitle: Triage\n");

        // The header chapter holds three Pass 1 sections: title, user name and current directory,
        // the last two with Labels.
        o.append("Chapter: header\n");
        o.append("Pass: 1\n");
        o.append("HeaderBracketType: only\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketType: only\n");
        o.append("FooterBracketChar: =\n");
        o.append("SpaceAfter: 1\n");

        o.append("Section: title\n");
        o.append("Internal: title\n");
        o.append("Pass: 1\n");

        o.append("Section: user\n");
        o.append("Internal: UserName\n");
        o.append("Label: Username\n");
        o.append("Pass: 1\n");

        o.append("Section: dir\n");
        o.append("Internal: CurrentDirectory\n");
        o.append("Label: Directory\n");
        o.append("Pass: 1\n");

        o.append("Chapter: summary\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Section: log\n");
        o.append("Pass: 3\n");
        o.append("Internal: LogRange\n");

        // From here on, most chapters use the surround bracket type with an asterisk and their own
        // HeaderText, instead of the equals-sign only style of the health check reports.
        o.append("Chapter: arraysummary\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Array Information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: ArraySummary\n");

        o.append("Chapter: enclosure\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Enclosure information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal: EnclosureList\n");
        // Here the Description is a line of column titles, and DescriptionUndecorated follows it.
        // The disktypes, ndupackages, lustat, disk and lccinfo chapters use the same pair.
        o.append("Description: Enclosure           Type\n");
        o.append("DescriptionUndecorated\n");

        o.append("Chapter: disktypes\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Disk Type Counts\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal: DiskTypes\n");
        o.append("Description: Count Part No     Intf Sp  Type                  Cap  Speed\n");
        o.append("DescriptionUndecorated\n");

        o.append("Chapter: ndupackages\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Installed Package information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal: Package\n");
        o.append("Description: Package                         Revision            CommitReq Active\n");
        o.append("DescriptionUndecorated\n");

        o.append("Chapter: navi_ndu_hdr\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: NAVI and NDU information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");

        // These event sections have only a Description and Filter lines. None gives a Pass, count
        // flag or threshold.
        o.append("Section: auditlog\n");
        o.append("Description: Audit log cleared\n");
        o.append("Filter: key(205) && message(The audit log)\n");

        o.append("Section: logstop\n");
        o.append("Description: Navi logging stopped\n");
        o.append("Filter: message(Unable to read events from the Windows)\n");

        o.append("Section: dbprep\n");
        o.append("Description: DBPrep Activates\n");
        o.append("Filter: key(71510000) && message(Deactivate ndu-EMC-Base)\n");

        o.append("Section: ndu_install\n");
        o.append("Description: Installs\n");
        o.append("Filter: key(71510000) && message(Successfully installed Base)\n");
        o.append("Filter: key(71510000) && message(Successfully installed BundleIndex)\n");

        o.append("Section: commits\n");
        o.append("Description: Commits\n");
        o.append("Filter: key(71510000) && message(Completed commit)\n");

        o.append("Chapter: bugcheck_hdr\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Dumps, panics, and Flare not rescheduling\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");

        // This bugchecks section keeps the two filters of the health checks' bugchecks section and
        // adds four more key-and-message filters, including the CPU1_WATCHDOG text that the health
        // checks count in a separate cpu_watchdog section.
        o.append("Section: bugchecks\n");
        o.append("Filter: key(41004100) && message(Created)\n");
        o.append("Filter: key(41000102) && message(Deleted)\n");
        o.append("Filter: message(Reboot from bugcheck)\n");
        o.append("Filter: key(907) && message(Panic)\n");
        o.append("Filter: key(71274001) && message(CPU1_WATCHDOG)\n");
        o.append("Filter: key(618) && message(CM Managed)\n");

        o.append("Section: dumps\n");
        o.append("Description: Dumps available\n");
        o.append("Internal: dumplist\n");

        o.append("Chapter: fbi\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: FBI statistics\n");
        // if_have_data is set only on this chapter and skipping_unquiesce in this config.
        o.append("HeaderVisibility: if_have_data\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: FbiCounts\n");

        o.append("Chapter: bootsig_history\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: SP boot signature history\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        // This chapter, bios_history, skipping_unquiesce, rebuilds and spcollects_taken put Filter
        // lines straight after their chapter settings without a Section line.
        o.append("Filter: key(71190002) && device(spid)\n");
        o.append("Filter: key(71310008) && message(Device 0: Gate 0 connects to SP ID)\n");

        o.append("Chapter: bios_history\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: BIOS revision history\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Filter: message(BIOS Revision)\n");

        o.append("Chapter: skipping_unquiesce\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: SP Skipping Unquiesce\n");
        o.append("HeaderVisibility: if_have_data\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Filter: key(71514000) && message(skipping SP)\n");
        o.append("Filter: message(HFoffMode)\n");
        o.append("Filter: message(The SP has been rebooted unsuccessfully)\n");

        o.append("Chapter: lun_events\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: LUN and MetaLUN state change counts\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        // Each lun_events section counts one key with RecordCountOnly, where the scanner sections
        // use RecordCountOk.
        o.append("Section: shutdown\n");
        o.append("Description: Unit Shutdowns (906)\n");
        o.append("Filter: key(906)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: shutdown_for_trespass\n");
        o.append("Description: Shutdowns for Trespass (606)\n");
        o.append("Filter:key(606)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: rebuildstart\n");
        o.append("Description: Rebuilds Started (603)\n");
        o.append("Filter: key(603)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: rebuildcomplete\n");
        o.append("Description: Rebuilds Completed (604)\n");
        o.append("Filter: key(604)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: rebuildhalt\n");
        o.append("Description: Rebuilds Halted (605)\n");
        o.append("Filter: key(605)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: rebuildabort\n");
        o.append("Description: Rebuilds Aborted (641)\n");
        o.append("Filter: key(641)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: eqzstart\n");
        o.append("Description: Equalizes Started (613)\n");
        o.append("Filter: key(613)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: eqzcomplete\n");
        o.append("Description: Equalizes Completed (614)\n");
        o.append("Filter: key(614)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: eqzdabort\n");
        o.append("Description: Equalizes Aborted (615)\n");
        o.append("Filter: key(615)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: frurbldstart\n");
        o.append("Description: FRU DB Rebuilds Started (67b)\n");
        o.append("Filter: key(67b)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: frurbldstart\n");
        o.append("Description: FRU Rebuilds Completed (67d)\n");
        o.append("Filter: key(67d)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: frueqzstart\n");
        o.append("Description: FRU Equalizes Completed (67e)\n");
        o.append("Filter: key(67e)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: expntart\n");
        o.append("Description: Expansions Started (6f0)\n");
        o.append("Filter: key(6f0)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: expncomplete\n");
        o.append("Description: Expansions Completed (6f1)\n");
        o.append("Filter: key(6f1)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: expndabort\n");
        o.append("Description: Expansions Aborted (6f2)\n");
        o.append("Filter: key(6f2)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: vfystart\n");
        o.append("Description: Verifies Started (621)\n");
        o.append("Filter: key(621)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: vfycomplete\n");
        o.append("Description: Verifies Completed (622)\n");
        o.append("Filter: key(622)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: vfyabort\n");
        o.append("Description: Verifies Aborted (642)\n");
        o.append("Filter: key(642)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: reconparity\n");
        o.append("Description: Parity Sectors Reconstructed (684)\n");
        o.append("Filter: key(684)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: recondata\n");
        o.append("Description: Data Sectors Reconstructed (689)\n");
        o.append("Filter: key(689)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: drive_swapin\n");
        o.append("Description: Host Drive Swapins (6a2)\n");
        o.append("Filter: key(6a2)\n");
        o.append("RecordCountOnly\n");
        o.append("Section: drive_swapout\n");
        o.append("Description: Host Drive Swapouts (6a3)\n");
        o.append("Filter: key(6a3)\n");
        o.append("RecordCountOnly\n");

        o.append("Chapter: metaluns\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: MetaLUN Information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        // metacount takes its value from an Internal handler and shows it with a Label. The five
        // metalun event sections below count one key each.
        o.append("Section: metacount\n");
        o.append("Label: Metaluns Defined\n");
        o.append("Internal: metacount\n");
        o.append("Section: metacreate\n");
        o.append("Description: Metaluns Created\n");
        o.append("Filter: key(71370002)\n");
        o.append("RecordCountOk\n");
        o.append("Section: metadestroy\n");
        o.append("Description: Metaluns Destroyed\n");
        o.append("Filter: key(71370003)\n");
        o.append("RecordCountOk\n");
        o.append("Section: metaexpand\n");
        o.append("Description: Metalun Expands Started\n");
        o.append("Filter: key(71370004)\n");
        o.append("RecordCountOk\n");
        o.append("Section: metaexpfinish\n");
        o.append("Description: Metalun Expands Complete\n");
        o.append("Filter: key(71370006)\n");
        o.append("RecordCountOk\n");
        o.append("Section: metaconcat\n");
        o.append("Description: Metalun Concats Complete\n");
        o.append("Filter: key(71370008)\n");
        o.append("RecordCountOk\n");

        o.append("Chapter: arrayhardware\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Array Hardware errors\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        // Triage passes h and cap false, m true, smallConfigOnly false and BUCKET_ON. Scanner
        // sections are listed and bucketed with no threshold or cap lines, and 820_softmedia and
        // 63e_portglitch are included. The bugchecks, cpu_watchdog, unquiesce, assert, smbus and
        // scan sections are left out; this report has its own bugcheck_hdr, skipping_unquiesce,
        // miscellaneous and fco chapters.
        o.append(gen_common_report(false, false, true, false, BUCKET_ON));

        o.append("Chapter: drives\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Drive Inserts/Removes\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Section: drive_inserted_removed\n");
        o.append("Description: Drives physically inserted or removed(78b,78c,7127897c)\n");
        o.append("Filter: key(78b)\n");
        o.append("Filter: key(78c)\n");
        o.append("Filter: key(7127897c)\n");
        o.append("Section: port_bypass_changes\n");
        o.append("Description: Drive port bypass state changes(798)\n");
        o.append("Filter: key(798)\n");
        o.append("Section: peer_powerdown\n");
        o.append("Description: Powerdown requests by peer(799)\n");
        o.append("Filter: key(799)\n");

        o.append("Chapter: rebuilds\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Drive Rebuilds and Equalizes\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");

        // These ten keys are the same ones lun_events counts in its rebuild, equalize and FRU
        // sections. Here they are listed as entries rather than counted.
        o.append("Filter: key(603)\n");
        o.append("Filter: key(604)\n");
        o.append("Filter: key(605)\n");
        o.append("Filter: key(641)\n");
        o.append("Filter: key(613)\n");
        o.append("Filter: key(614)\n");
        o.append("Filter: key(615)\n");
        o.append("Filter: key(67b)\n");
        o.append("Filter: key(67d)\n");
        o.append("Filter: key(67e)\n");

        // The two header sections print the column titles, and ds.data fills the rows. The ten
        // error columns follow bucket numbers 0 to 9 as gen_common_report assigns them.
        o.append("Chapter: disksummary\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Drive Error Summary\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Section: ds.h1\n");
        o.append("HeaderText: Disk                 HardMedia SoftMedia  PFA & HW     Remap  Transfer   Timeout    Parity       Bad Invalidat   Reconst\n");
        o.append("Section: ds.h2\n");
        o.append("HeaderText: Drive    Rg RgType      Errors    Errors    Errors    Errors    Errors    Errors    Errors    Blocks   Sectors   Sectors\n");
        o.append("Section: ds.data\n");
        o.append("SpaceAfter: 1\n");
        // ds.data uses Pass 4, a higher number than the Pass 2 scanner sections that carry the
        // Bucket lines its columns follow.
        o.append("Pass: 4\n");
        o.append("Internal: DiskBucket\n");

        // Same pattern as disksummary but for raidgroups: two header lines, then a Pass 4
        // RaidgroupBucket section, with an extra Affected Disks column after the ten bucket
        // columns.
        o.append("Chapter: rgsummary\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Raidgroup Error Summary\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("Section: rs.h1\n");
        o.append("HeaderText: Raid                   HardMedia SoftMedia  PFA & HW     Remap  Transfer   Timeout    Parity       Bad Invalidat   Reconst  Affected\n");
        o.append("Section: rs.h2\n");
        o.append("HeaderText: Group   RgType  State     Errors    Errors    Errors    Errors    Errors    Errors    Errors    Blocks   Sectors   Sectors  Disks\n");
        o.append("Section: rs.data\n");
        o.append("Pass: 4\n");
        o.append("Internal: RaidgroupBucket\n");

        o.append("Chapter: miscellaneous\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Miscellaneous errors\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        // The assert filter is the same message-only filter as the health checks' caught_assert
        // section, with RecordCountOk but no threshold.
        o.append("Section: assert\n");
        o.append("Description: ASSERT exceptions\n");
        o.append("Filter: message(Caught ASSERT)\n");
        o.append("RecordCountOk\n");

        o.append("Chapter: layered\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Layered Driver Information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("SpaceAfter: 1\n");
        // snap_a and snap_b, and likewise amirror_a and amirror_b, reuse one Internal handler each
        // and differ only in their ForSp value and Description.
        o.append("Section: mirror\n");
        o.append("Description: MirrorView information\n");
        o.append("Internal: MirrorSummary\n");
        o.append("Section: mirrorsyncs\n");
        o.append("Description: Image Synchronizations\n");
        o.append("Filter: message(Full synchronization of image)\n");
        o.append("Section: snap_a\n");
        o.append("Description: SPA SnapView information\n");
        o.append("Internal: SnapSummary\n");
        o.append("ForSp: A\n");
        o.append("Section: snap_b\n");
        o.append("Description: SPB SnapView information\n");
        o.append("Internal: SnapSummary\n");
        o.append("ForSp: B\n");
        o.append("Section: clone\n");
        o.append("Description: SnapClone information\n");
        o.append("Internal: SnapCloneSummary\n");
        o.append("Section: amirror_a\n");
        o.append("Description: SPA Async Mirror and SanCopy information\n");
        o.append("Internal: AsyncMirrorSummary\n");
        o.append("ForSp: A\n");
        o.append("Section: amirror_b\n");
        o.append("Description: SPB Async Mirror and SanCopy information\n");
        o.append("Internal: AsyncMirrorSummary\n");
        o.append("ForSp: B\n");

        // The two lustat chapters are identical apart from name, HeaderText and the ForSP value.
        o.append("Chapter: lustat_a\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: SPA LUSTAT information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal: Lustat\n");
        o.append("ForSP: A\n");
        o.append("Description: IdmLun FlrLun RaidGr Owner Type       Capacity  State     Disks\n");
        o.append("DescriptionUndecorated\n");

        o.append("Chapter: lustat_b\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: SPB LUSTAT information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal: Lustat\n");
        o.append("ForSP: B\n");
        o.append("Description: IdmLun FlrLun RaidGr Owner Type       Capacity  State     Disks\n");
        o.append("DescriptionUndecorated\n");

        o.append("Chapter: disk\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Disk information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal:DiskList\n");
        o.append("Description: Disk   Vendor     Vers    Serial           Size Replaces State\n");
        o.append("DescriptionUndecorated\n");

        o.append("Chapter: lccinfo\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: LCC/BCC information\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal: LccList\n");
        o.append("Description: LCC/BCC         Vers    Serial         State\n");
        o.append("DescriptionUndecorated\n");

        // gen_common_report is called with cap false in this report, so no scanner section here
        // carries CapDevice lines. This chapter only names the CapIssues handler.
        o.append("Chapter: cap_issues\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: CAP Issues\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Internal: CapIssues\n");

        // The FCO chapter repeats FcoScan's three sections. These lack the DescriptionUndecorated
        // lines that FcoScan adds to its copies.
        o.append("Chapter: fco\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: Recommended FCO Activity\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceAfter: 1\n");
        o.append("SpaceInside: 1\n");
        o.append("Section: fcodisks\n");
        o.append("Description: Disk    Rgrp RgType  Vendor     Vers Serial Num     Notes\n");
        o.append("SpaceBefore: 1\n");
        o.append("Internal: FcoDiskScan\n");
        o.append("Section: fcoenclosure\n");
        o.append("Description: Enclosure/LCC        Vers       Serial Num          Notes\n");
        o.append("SpaceBefore: 1\n");
        o.append("Internal: FcoEnclosures\n");
        o.append("Section: fcoflare\n");
        o.append("Description: SP                              Vers                Notes\n");
        o.append("SpaceBefore: 1\n");
        o.append("Internal: FcoFlareVersion\n");

        // This last chapter sets no SpaceAfter, unlike the chapters before it.
        o.append("Chapter: spcollects_taken\n");
        o.append("HeaderBracketType: surround\n");
        o.append("HeaderBracketChar: *\n");
        o.append("HeaderText: SPcollects taken\n");
        o.append("Filter: key(71510000) && message(spcollect)\n");
        o.append("SpaceBefore: 1\n");
        o.append("SpaceInside: 1\n");

        return o.toString();
        }


    /**
     * Create a default config file for FcoScan
     * @return the generated text
     */
    private static String gen_fcoscan()
        {
        // The config has no Pass 2 scanner sections and sets InhibitLogProcessing. The report is
        // made only of the title, header text and the ArraySerial and three FCO Internal sections.
        StringBuffer o = new StringBuffer();

        o.append("DefaultOutputFile: fcoscan.txt\n");
        o.append("DefaultWindow: 0\n");
        o.append("DefaultDetail: full\n");
        o.append("ReportTitle: FCOscan\n");

        o.append("InhibitLogProcessing\n");
        o.append("Chapter: title\n");
        o.append("Internal: title\n");
        o.append("Pass: 1\n");

        // The warning text is split over two sections, dis1 and dis2, each holding one HeaderText
        // line, under one equals-sign header.
        o.append("Chapter: disclaimer\n");
        o.append("HeaderBracketChar: =\n");
        o.append("HeaderBracketType: only\n");
        o.append("Section: dis1\n");
        o.append("HeaderText: WARNING:  This information is for Engineering use only and not to be\n");

        o.append("Section: dis2\n");
        o.append("HeaderText: communicated outside of Engineering for any reason.\n");

        o.append("Chapter: fcoscan\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketChar: =\n");
        o.append("HeaderBracketType: only\n");
        o.append("FooterBracketType: only\n");
        // The arrayname section pairs ArraySerial with a Label, a pattern the RgSummary,
        // DiskSummary, DOS, RgDamage and DiskTypes configs reuse with their own label text.
        o.append("Section: arrayname\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: ArraySerial\n");
        o.append("Label: SCAN FOR KNOWN FCO ISSUES ON ARRAY\n");

        o.append("Section: fcodisks\n");
        o.append("Description: Disk    Rgrp RgType  Vendor     Vers Serial Num     Notes\n");
        o.append("SpaceBefore: 1\n");
        o.append("DescriptionUndecorated\n");
        o.append("Internal: FcoDiskScan\n");

        o.append("Section: fcoenclosure\n");
        o.append("Description: Enclosure/LCC        Vers       Serial Num          Notes\n");
        o.append("SpaceBefore: 1\n");
        o.append("DescriptionUndecorated\n");
        o.append("Internal: FcoEnclosures\n");

        o.append("Section: fcoflare\n");
        o.append("Description: SP                              Vers                Notes\n");
        o.append("SpaceBefore: 1\n");
        o.append("DescriptionUndecorated\n");
        o.append("Internal: FcoFlareVersion\n");

        return o.toString();
        }

    /**
     * Create a default config file for RaidgroupSummary
     * @return the generated text
     */
    private static String gen_rgsummary()
        {
        // Buckets: 10 is needed for the ten bucket numbers that the BUCKET_ONLY call assigns, and
        // the only visible output is the title and the raidgroup table.
        StringBuffer o = new StringBuffer();

        o.append("DefaultOutputFile: rgsummary.txt\n");
        o.append("DefaultWindow: 0\n");
        o.append("DefaultDetail: full\n");
        o.append("ReportTitle: RaidgroupSummary\n");
        o.append("Buckets: 10\n");

        o.append("Chapter: title\n");
        o.append("Internal: title\n");
        o.append("Pass: 1\n");

        // With BUCKET_ONLY, h and cap false and m true, the call emits just thirteen sections:
        // 920, 901, 956, the eight 801.* sections from hwerror to badblock, 820_softmedia and 684.
        // Each ends in a Bucket line and Hidden, so they fill buckets without being listed.
        o.append(gen_common_report(false, false, true, false, BUCKET_ONLY));

        o.append("Chapter: rgsummary\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketChar: =\n");
        o.append("HeaderBracketType: only\n");
        o.append("FooterBracketType: only\n");
        o.append("Section: arrayname\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: ArraySerial\n");
        o.append("Label: RAIDGROUP ERROR SUMMARY FOR ARRAY\n");

        // The two header sections give the column titles, and rs.data at Pass 4 fills the rows
        // from RaidgroupBucket. The ten error columns follow bucket order 0 to 9, then Affected
        // Disks.
        o.append("Section: rs.h1\n");
        o.append("HeaderText: Raid                   HardMedia SoftMedia  PFA & HW    Remap  Transfer   Timeout    Parity       Bad Invalidat   Reconst  Affected\n");
        o.append("Section: rs.h2\n");
        o.append("HeaderText: Group   RgType  State     Errors    Errors    Errors   Errors    Errors    Errors    Errors    Blocks   Sectors   Sectors  Disks\n");
        o.append("Section: rs.data\n");
        o.append("Pass: 4\n");
        o.append("Internal: RaidgroupBucket\n");

        return o.toString();
        }

    /**
     * Create a default config file for DiskSummary
     * @return the generated text
     */
    private static String gen_disksummary()
        {
        // This config is the same as RgSummary's up to the splice. It differs in output file,
        // title and label, and in printing the ds.* disk table instead of the rs.* raidgroup
        // table.
        StringBuffer o = new StringBuffer();

        o.append("DefaultOutputFile: disksummary.txt\n");//- Default Output File name
        o.append("DefaultWindow: 0\n");//- Default Event Window
        o.append("DefaultDetail: full\n");//- Default Report Detail
        o.append("ReportTitle: DiskSummary\n");//- Title of Report.
        o.append("Buckets: 10\n");//    - Number of buckets to use for hidden details

        o.append("Chapter: title\n");
        o.append("Internal: title\n");
        o.append("Pass: 1\n");

        // Same arguments as RgSummary's call, so the same thirteen hidden bucketed sections come
        // before the visible table.
        o.append(gen_common_report(false, false, true, false, BUCKET_ONLY));

        o.append("Chapter: rgsummary\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketChar: =\n");
        o.append("HeaderBracketType: only\n");
        o.append("FooterBracketType: only\n");
        o.append("Section: arrayname\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: ArraySerial\n");
        o.append("Label: DISK ERROR SUMMARY FOR ARRAY\n");

        o.append("Section: ds.h1\n");
        o.append("HeaderText: Disk                 HardMedia SoftMedia  PFA & HW     Remap  Transfer   Timeout    Parity       Bad Invalidat   Reconst\n");
        o.append("Section: ds.h2\n");
        o.append("HeaderText: Drive    Rg RgType      Errors    Errors    Errors    Errors    Errors    Errors    Errors    Blocks   Sectors   Sectors\n");
        o.append("Section: ds.data\n");
        o.append("SpaceAfter: 1\n");
        o.append("Pass: 4\n");
        o.append("Internal: DiskBucket\n");

        return o.toString();
        }

    /**
     * Builds the DOS report config without gen_common_report. It has two hidden bucketed scans,
     * hard media into bucket 0 and bad blocks into bucket 1, and then a disk table at Pass 4 with
     * BucketAggregateThreshold 10, the figure its reportdesc header states. Because this config
     * numbers its own two buckets, bad blocks are bucket 1 here but bucket 7 in the ten-bucket
     * reports.
     */
    private static String gen_dosreport()
        {
        StringBuffer o = new StringBuffer();

        o.append("DefaultOutputFile: dosreport.txt\n");//- Default Output File name.
        o.append("DefaultWindow: 30\n");//- Default Event Window.
        o.append("DefaultDetail: full\n");//- Default Report Detail.
        o.append("ReportTitle: DosReport\n");//- Title of Report.
        o.append("Buckets: 2\n");//- Number of buckets to use for hidden details.

        o.append("Chapter: title\n");
        o.append("Internal: title\n");
        o.append("Pass: 1\n");

        // Unlike their namesakes in gen_common_report, these two sections have no Description or
        // count flags, only a filter, a bucket number and Hidden.
        o.append("Section: 920_hardmedia\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(920)\n");
        o.append("Bucket: 0\n");
        o.append("Hidden\n");

        o.append("Section: 801.badblock\n");
        o.append("Pass: 2\n");
        o.append("Filter: key(801) && message(Bad block)\n");
        o.append("Filter: key(820) && message(Bad block)\n");
        o.append("Bucket: 1\n");
        o.append("Hidden\n");

        o.append("Chapter: disksummary\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketChar: =\n");
        o.append("HeaderBracketType: only\n");
        o.append("FooterBracketType: only\n");
        o.append("Section: arrayname\n");
        o.append("Internal: ArraySerial\n");
        o.append("Label: DOS/SURFACE 7 ERROR SUMMARY FOR ARRAY\n");
        o.append("SpaceAfter: 1\n");
        o.append("Section: reportdesc\n");
        o.append("HeaderText: Scanning for disks with 10 or more media errors (920, 801/5, 820/5).\n");
        o.append("Section: reminder\n");
        o.append("HeaderText: Run RGhc prior to making any replacements.\n");
        o.append("Section: window\n");
        o.append("Internal: window\n");
        o.append("SpaceAfter: 1\n");
        // Three header sections title the columns. The third names, in parentheses, the keys each
        // bucket column collects: 920 for hard media and 801/5, 820/5 for bad blocks.
        o.append("Section: ds.h1\n");
        o.append("HeaderText: Disk                 HardMedia       Bad     Total     DOS\n");
        o.append("Section: ds.h2\n");
        o.append("HeaderText: Drive    Rg RgType      Errors    Blocks    Errors   Issue  Other Affected Drives in RG\n");
        o.append("Section: ds.h3\n");
        o.append("HeaderText: .                        (920) (801/5,820/5)\n");
        o.append("Section: ds.data\n");
        o.append("Pass: 4\n");
        o.append("Control: 23\n");
        // BucketAggregateThreshold 10 matches the ten-or-more media error figure in reportdesc.
        // Both buckets are summed, as the Total Errors column title suggests.
        o.append("BucketAggregateThreshold: 10\n");
        o.append("Internal: DiskBucket\n");
        // diskcount follows the table and takes its value from an Internal handler of the same
        // name.
        o.append("Section: diskcount\n");
        o.append("Internal: diskcount\n");
        o.append("SpaceAfter: 1\n");

        return o.toString();
        }

    /**
     * Create a default config file for RgDamage
     * @return the generated text
     */
    private static String gen_damage()
        {
        // Enumerations: 3 matches the indexes 0, 1 and 2 below. Each index is used twice: once by
        // a hidden Pass 2 filter section with EnumerationSource 2, and once by a Pass 3
        // RgEnumeration section with Control 1.
        StringBuffer o = new StringBuffer();

        o.append("DefaultOutputFile: rgdamage.txt\n");
        o.append("DefaultWindow: 0\n");
        o.append("DefaultDetail: full\n");
        o.append("Enumerations: 3\n");
        o.append("ReportTitle: RGdamage\n");

        o.append("Chapter: title\n");
        o.append("Internal: title\n");
        o.append("Pass: 1\n");

        o.append("Chapter: rgdamage\n");
        o.append("HeaderBracketChar: =\n");
        o.append("HeaderBracketType: only\n");
        o.append("FooterBracketChar: =\n");
        o.append("FooterBracketType: only\n");
        o.append("Section: arrayname\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: ArraySerial\n");
        o.append("Label: SCAN FOR INVALIDATED AND RECONSTRUCTED SECTORS ON\n");

        // Enumeration 0 uses the same three keys as gen_common_report's 956_invalidate section.
        o.append("Section: invalidated_filter\n");
        o.append("Pass: 2\n");
        o.append("Hidden\n");
        o.append("Enumeration: 0\n");
        o.append("EnumerationSource: 2\n");
        o.append("Filter: key(694)\n");
        o.append("Filter: key(840)\n");
        o.append("Filter: key(956)\n");
        // Between each filter section and its RgEnumeration section sit three header sections: a
        // title with a dashed footer, then two column lines that together read Raid Group, Drive
        // LBA, Count and Disks.
        o.append("Section: inv.t\n");
        o.append("HeaderText: Sector Invalidations(694,840,956)\n");
        o.append("FooterBracketChar: -\n");
        o.append("FooterBracketType: only\n");
        o.append("SpaceBefore: 1\n");
        o.append("Section: inv.d1\n");
        o.append("HeaderText: Raid      Drive\n");
        o.append("Section: inv.d2\n");
        o.append("HeaderText: Group       LBA   Count  Disks\n");
        o.append("Section: invalidated\n");
        o.append("Pass: 3\n");
        o.append("Internal: RgEnumeration\n");
        o.append("Enumeration: 0\n");
        o.append("Control: 1\n");

        // The coherency filters use keys 684 and 689, the same as reconstructed_filter, narrowed
        // by message(COH). Records they select also satisfy the wider key filters of enumeration
        // 2.
        o.append("Section: coherency_filter\n");
        o.append("Pass: 2\n");
        o.append("Hidden\n");
        o.append("Enumeration: 1\n");
        o.append("EnumerationSource: 2\n");
        o.append("Filter: key(684) && message(COH)\n");
        o.append("Filter: key(689) && message(COH)\n");
        o.append("Section: coh.t\n");
        o.append("HeaderText: Coherency Error Reconstructions(684/COH,689/COH)\n");
        o.append("FooterBracketChar: -\n");
        o.append("FooterBracketType: only\n");
        o.append("SpaceBefore: 1\n");
        o.append("Section: coh.d1\n");
        o.append("HeaderText: Raid      Drive\n");
        o.append("Section: coh.d2\n");
        o.append("HeaderText: Group       LBA   Count  Disks\n");
        o.append("Section: coherency\n");
        o.append("Pass: 3\n");
        o.append("Internal: RgEnumeration\n");
        o.append("Enumeration: 1\n");
        o.append("Control: 1\n");

        // Enumeration 2 takes every 684 and 689 record, the same keys that gen_common_report's
        // 684_sect_reconstruct section buckets as 9.
        o.append("Section: reconstructed_filter\n");
        o.append("Pass: 2\n");
        o.append("Hidden\n");
        o.append("Enumeration: 2\n");
        o.append("EnumerationSource: 2\n");
        o.append("Filter: key(684)\n");
        o.append("Filter: key(689)\n");
        o.append("Section: recon.t\n");
        o.append("HeaderText: Sector Reconstructions(684,689)\n");
        o.append("FooterBracketChar: -\n");
        o.append("FooterBracketType: only\n");
        o.append("SpaceBefore: 1\n");
        o.append("Section: recon.d1\n");
        o.append("HeaderText: Raid      Drive\n");
        o.append("Section: recon.d2\n");
        o.append("HeaderText: Group       LBA   Count  Disks\n");
        o.append("Section: reconstructed\n");
        o.append("Pass: 3\n");
        o.append("Internal: RgEnumeration\n");
        o.append("Enumeration: 2\n");
        o.append("Control: 1\n");

        return o.toString();
        }

    /**
     * Create a default config file for the DiskTypes report.
     * @return the generated text
     */
    private static String gen_disktypes()
        {
        // The config has InhibitLogProcessing and no scanner sections. Its data section uses the
        // same DiskTypes handler and column Description as Triage's disktypes chapter.
        StringBuffer o = new StringBuffer();

        o.append("DefaultOutputFile: disktypes.txt\n");
        o.append("DefaultWindow: 0\n");
        o.append("DefaultDetail: full\n");
        o.append("ReportTitle: DiskTypes\n");

        o.append("InhibitLogProcessing\n");
        o.append("Chapter: title\n");
        o.append("Internal: title\n");
        o.append("Pass: 1\n");

        o.append("Chapter: disktypes\n");
        o.append("HeaderBracketChar: =\n");
        o.append("FooterBracketChar: =\n");
        o.append("HeaderBracketType: only\n");
        o.append("FooterBracketType: only\n");
        o.append("Section: arrayname\n");
        o.append("SpaceAfter: 1\n");
        o.append("Internal: ArraySerial\n");
        o.append("Label: DISK TYPE COUNTS FOR ARRAY\n");

        o.append("Section: disktypedata\n");
        o.append("SpaceBefore: 1\n");
        o.append("Internal: DiskTypes\n");
        o.append("Description: Count Part No     Intf Sp  Type                  Cap  Speed\n");
        o.append("DescriptionUndecorated\n");

        return o.toString();
        }


    /** Constant defining no bucketing support */
    private static final int BUCKET_OFF = 1;
    /** Constant defining normal bucketing support */
    private static final int BUCKET_ON = 2;
    /** Constant defining bucketed details only (hide original sections) */
    private static final int BUCKET_ONLY = 3;


    // handler generating the config text of one report
    private abstract static class Instance
        {
        /**
         * Report name, compared with equalsIgnoreCase by the name constructor.
         */
        String name;
        /**
         * Compared with == by the shortcut constructor. It is -1 for the reports that have no
         * public constant.
         */
        int shortcut;
        /**
         * Returned unchanged by getLongHelp; among the handlers registered below only Triage sets
         * it true.
         */
        boolean long_help;

        /**
         * Each anonymous subclass in the static block overrides this with a single call to one
         * private generator.
         */
        abstract String generate();

        public Instance(String n, int s, boolean h)
            {
            name = n;
            shortcut = s;
            long_help = h;
            }

        /**
         * Calls generate every time, so each call rebuilds the full text and nothing is cached
         * between calls.
         */
        public String Invoke()
            {
            return generate();
            }

        public String getName()
            {
            return name;
            }

        public int getShortcut()
            {
            return shortcut;
            }

        public boolean getLongHelp()
            {
            return long_help;
            }
        }

    /*
     *  Public API for using ConfigInfo
     */

    // the generated text
    public String getConfig()
        {
        // Delegates to the handler chosen by the constructor. If no handler matched, invoker is
        // null and this call, like getName and getLongHelp, throws NullPointerException.
        return invoker.Invoke();
        }

    public String getName()
        {
        return invoker.getName();
        }

    public boolean getLongHelp()
        {
        return invoker.getLongHelp();
        }

    /**
     * Wraps freshly generated text in a StringReader, so callers can read the config as a
     * character stream. Each open call generates the text again.
     */
    public StringReader open()
        {
        return new StringReader(getConfig());
        }

    // find a specific report by its name
    public ConfigInfo(String name)
        {
        // Linear scan in registration order: the first handler whose name equals the argument,
        // ignoring case, is kept and the loop stops. For example "triage" selects Triage, and
        // "healthcheck" selects HealthCheck but not CapHealthCheck, since the whole name must
        // match. No match leaves invoker null, and a null name throws NullPointerException at
        // equalsIgnoreCase.
        Instance curr;
        int count = handlers.size();
        for (int i=0 ; i<count ; i++)
            {
            curr = (Instance) handlers.get(i);
            if (name.equalsIgnoreCase(curr.getName()))
                {
                invoker = curr;
                break;
                }
            }
        }

    // find a specific report by a shortcut
    public ConfigInfo(int shortcut)
        {
        // Same scan by number. ConfigInfo(3) stops at Triage. ConfigInfo(-1) stops at DiskSummary
        // because it is registered before DOS, so DOS cannot be reached by shortcut. Values such
        // as 0 or 8 match nothing and leave invoker null.
        Instance curr;
        int count = handlers.size();
        for (int i=0 ; i<count ; i++)
            {
            curr = (Instance) handlers.get(i);
            if (shortcut == curr.getShortcut())
                {
                invoker = curr;
                break;
                }
            }
        }

    // instance variables
    private Instance invoker;


    /**
     * A raw list of Instance objects shared by every ConfigInfo; the constructors cast each
     * element back to Instance.
     */
    private static ArrayList handlers;
    /**
     * Runs once when the class is initialised, before any constructor can scan the list. The order
     * of the add calls is the lookup order, so among equal names or shortcuts the earlier handler
     * wins.
     */
    static
        {
        handlers = new ArrayList();
        // Each registration is an anonymous Instance subclass whose generate calls one private
        // generator, with the report's name, shortcut and long-help flag passed to the Instance
        // constructor.
        handlers.add(new Instance("HealthCheck",
                NATIVE_HEALTHCHECK, false)
                {
                String generate()
                    {
                    return gen_native_healthcheck();
                    }
                });

        handlers.add(new Instance("CapHealthCheck",
                CAP_HEALTHCHECK, false)
            {
            String generate()
                {
                return gen_cap_healthcheck();
                }
            });

        // Triage is the only registration that passes true for long help.
        handlers.add(new Instance("Triage",
                TRIAGE, true)
            {
            String generate()
                {
                return gen_triage();
                }
            });

        handlers.add(new Instance("FcoScan",
                FCOSCAN, false)
            {
            String generate()
                {
                return gen_fcoscan();
                }
            });

        handlers.add(new Instance("RgSummary",
                RAIDGROUP, false)
            {
            String generate()
                {
                return gen_rgsummary();
                }
            });

        // DiskSummary has no public shortcut constant and is registered with -1, as DOS is further
        // down.
        handlers.add(new Instance("DiskSummary",
                -1, false)
            {
            String generate()
                {
                return gen_disksummary();
                }
            });

        handlers.add(new Instance("RgDamage",
                DAMAGE, false)
            {
            String generate()
                {
                return gen_damage();
                }
            });

        handlers.add(new Instance("DiskTypes",
                DISKTYPES, false)
            {
            String generate()
                {
                return gen_disktypes();
                }
            });

        // DOS is registered last with shortcut -1, after DiskSummary, so only the name constructor
        // can select it.
        handlers.add(new Instance("DOS",
                -1, false)
            {
            String generate()
                {
                return gen_dosreport();
                }
            });
        }
    }
