package ndb;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapMetaLunComponent;
import com.emc.clariion.capdata.CapMetalunLun;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Writes a command script to out for expanding metaLUNs: one command per expansion step, plus REM
 * lines warning about broken or degraded raid groups.
 */
public class NdbCli {

    /**
     * Indexed by LUN number, since lookups use get(lunNumber) rather than a search.
     */
    private Vector ndbLunV = new Vector();
    /**
     * Indexed by raid group number, as returned by getRaidGroup.
     */
    private Vector ndbRaidGroupV = new Vector();
    private Vector ndbMetaLunV = new Vector();
    private int lun;
    /**
     * A batch environment variable reference, written unexpanded so the generated script resolves
     * it when run.
     */
    private String cimomPath = "%NAVISPHERE_CIMOM%";
    private String flareRevno;
    private int baseRevnoInt;
    private BufferedWriter out;
    private String metaLunPassword = "admin";
    private String ipAddress = null;
    
    /**
     * Prefixed to every generated line. mambaWord is inserted only after "metalun" in the
     * naviseccli forms.
     */
    private String firstWord = "";
    private String mambaWord = "";
    /**
     * True selects local commands without an address; false selects commands carrying "-address
     * ipAddress" and credentials.
     */
    boolean onArray = true;
    
   public void createMetalun(NdbMetaLun ndbmetalun) {
        lun = ndbMetaLunV.indexOf(ndbmetalun);
        // flareRevno must be non-null and at least five characters long, with characters 3 and 4
        // parsing as an int, or this method throws before writing anything.
        String baseRev = flareRevno.substring(3, 5);
        Integer.parseInt(baseRev);
        CapMetaLun capmetalun = ndbmetalun.getLun();
        Vector capmetaluncompV = capmetalun.getComponents();
        CapMetaLunComponent firstcapmetaluncomp =
            (CapMetaLunComponent)capmetaluncompV.get(0);
        long userCapacity = 0;
        long totalCapacitysoFar = 0;
        long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp);
        long cap2 = 0;
        Vector capmetalunlunV2 = firstcapmetaluncomp.getLuns();
        CapMetalunLun firstcaplunlun = (CapMetalunLun)capmetalunlunV2.get(0);
        // ndbLunV is indexed by LUN number, so every LUN number a component lists must be below
        // ndbLunV.size() or get throws ArrayIndexOutOfBoundsException.
        NdbLun firstndblun =
            (NdbLun)ndbLunV.get(firstcaplunlun.getNumber());
        CapLun firstcaplun = firstndblun.getLun();
        String lus = " ";
        for (int i = 0; i < capmetalunlunV2.size(); i++) {
            CapMetalunLun capmetalunlun =
                (CapMetalunLun)capmetalunlunV2.get(i);
            NdbLun ndblun = (NdbLun)ndbLunV.get(capmetalunlun.getNumber());
            CapLun caplun = ndblun.getLun();
            // The base LUN is left out of "-lus" by comparing each CapLun by reference with the
            // first LUN's, and LUNs with no CapLun are skipped. For first-component LUNs 3, 5 and
            // 6 with 3 as base, lus is " 5 6 ". Its leading and trailing spaces give the double
            // spaces around the list in the command.
            if (caplun != null && caplun != firstcaplun) {
                lus = lus + Integer.toString(capmetalunlun.getNumber());
                lus = lus + " ";
            }

        }

        if (capmetalun.getComponents().size() > 1) {
            CapMetaLunComponent secondcapmetaluncomp =
                (CapMetaLunComponent)capmetaluncompV.get(1);
            Vector capmetalunlunV3 = secondcapmetaluncomp.getLuns();
            String lus1 = " ";
            for (int i = 0; i < capmetalunlunV3.size(); i++) {
                CapMetalunLun capmetalunlun =
                    (CapMetalunLun)capmetalunlunV3.get(i);
                NdbLun ndblun =
                    (NdbLun)ndbLunV.get(capmetalunlun.getNumber());
                CapLun caplun = ndblun.getLun();
                if (caplun != null) {
                    lus1 =
                            lus1 + Integer.toString(capmetalunlun.getNumber());
                    lus1 = lus1 + " ";
                }

            }
        }

        try {
            String sqcapOpt = " ";
            String capBlocks = "";
            // Need to get capacity from metalun - without decoration
            String capacity = capmetalun.getTotalCapacity();
            // The capacity string is expected to hold one '/', and the blocks are the text before
            // it, so "4096/..." gives "4096". With no '/', capBlocks stays empty and
            // Long.parseLong throws NumberFormatException, which the IOException handler does not
            // catch.
            for (int i = 0; i < capacity.length(); i++) {
                if (capacity.charAt(i) != '/') {
                    ;
                } else {
                    capBlocks = capBlocks + capacity.substring(0, i);
                }
            }
            userCapacity = Long.parseLong(capBlocks);
            totalCapacitysoFar = (cap1 + cap2);
            // Only the first component counts here, since cap2 is 0. "-sq bc -cap" is added only
            // when this step alone reaches the user capacity. With a 1000-block first component
            // and a 1200-block user capacity it is left out, and a later concatenation step adds
            // it.
            if (totalCapacitysoFar >= userCapacity) {
                sqcapOpt = "-sq bc -cap " + capBlocks + " ";
            }
            if (onArray){
                // Revisions 16 and up with a non-zero bind offset also get "-bindoffset" and
                // "-forcebindoffset"; all others get the plain striped expansion.
                if (baseRevnoInt >= 16 &&
                    capmetalun.getBindOffset() != 00) {
                    // Revision 23, and 26 or above, use naviseccli with mambaWord right after
                    // "metalun". Every other revision uses NaviCIMCli.exe under cimomPath.
                    if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                        out.write(
                            firstWord + cimomPath + "\\NaviCIMCli.exe" + " " +
                            "metalun -expand -base" + " " +
                            Integer.toString(ndbmetalun.getLun().getNumber()) +
                            " " +
                            "-lus" + " " +
                            lus +
                            "-elszm" + " " +
                            Integer.toString(capmetalun.getSizeMultiplier()) +
                            " " +
                            "-preservedata 0 -type S" + " " + sqcapOpt +
                            "-bindoffset" + " " +
                            Integer.toString(capmetalun.getBindOffset()) +
                            " " +
                            "-forcebindoffset");
                    } else {
                        out.write(firstWord + "naviseccli " + " " +
                                  "metalun" + mambaWord + " -expand -base" + " " +
                                 Integer.toString(ndbmetalun.getLun().getNumber()) +
                                  " " + "-lus" + " " + lus + "-elszm" + " " +
                                  Integer.toString(capmetalun.
                                                   getSizeMultiplier()) + " " +
                                  "-preservedata 0 -type S" + " " + sqcapOpt +
                                  "-bindoffset" + " " +
                                  Integer.toString(capmetalun.getBindOffset()) +
                                  " " + "-forcebindoffset");
                    }

                } else {
                     if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                        out.write(firstWord + cimomPath + "\\NaviCIMCli.exe" +
                                        " " +
                                        "metalun -expand -base" + " " +
                                        Integer.toString(ndbmetalun.
                                                           getLun().getNumber()) +
                                        " " +
                                        "-lus" + " " +
                                        lus + "-elszm" + " " +
                                        Integer.toString(capmetalun.
                                                            getSizeMultiplier()) +
                                        " " + "-preservedata 0 -type S" + " " +
                                        sqcapOpt);
                     } else {
                         out.write(firstWord+
                                   "naviseccli " + " " + "metalun" + mambaWord +
                                   " -expand -base" + " " +
                                   Integer.toString(ndbmetalun.getLun().getNumber()) +
                                   " " + "-lus" + " " +
                                   lus + "-elszm" + " " +
                                   Integer.toString(capmetalun.
                                           getSizeMultiplier()) + " " +
                                   "-preservedata 0 -type S" + " " + sqcapOpt);
                    }
                }
                              
            }else {
            // Same revision rules as the local branch, but NaviCIMCli.exe is replaced by
            // navicli.jar, and both forms add "-address ipAddress" with user and password options.
            if (baseRevnoInt >= 16 &&
                capmetalun.getBindOffset() != 00) {
                if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                    out.write(firstWord + " java -jar navicli.jar -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                            metaLunPassword + " " +
                            "metalun -expand -base" + " " +
                            Integer.toString(ndbmetalun.getLun().getNumber()) +
                            " " +
                            "-lus" + " " +
                            lus +
                            "-elszm" + " " +
                            Integer.toString(capmetalun.getSizeMultiplier()) +
                            " " +
                            "-preservedata 0 -type S" + " " + sqcapOpt +
                            "-bindoffset" + " " +
                            Integer.toString(capmetalun.getBindOffset()) +
                            " " +
                            "-forcebindoffset");
                } else {
                    out.write(firstWord + "naviseccli -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                             metaLunPassword + " " +"metalun" + mambaWord +  " -expand -base" + " " +
                              Integer.toString(ndbmetalun.getLun().getNumber()) +
                              " " +
                              "-lus" + " " +
                              lus +
                              "-elszm" + " " +
                              Integer.toString(capmetalun.getSizeMultiplier()) +
                              " " +
                              "-preservedata 0 -type S" + " " + sqcapOpt +
                              "-bindoffset" + " " +
                              Integer.toString(capmetalun.getBindOffset()) +
                              " " +
                              "-forcebindoffset");
                }

            } else {
                if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                    out.write(firstWord + " java -jar navicli.jar -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                            metaLunPassword + " " +
                            "metalun -expand -base" + " " +
                            Integer.toString(ndbmetalun.getLun().getNumber()) +
                            " " +
                            "-lus" + " " +
                            lus +
                            "-elszm" + " " +
                            Integer.toString(capmetalun.
                                             getSizeMultiplier()) + " " +
                            "-preservedata 0 -type S" + " " + sqcapOpt);
                } else {
                    out.write(firstWord + "naviseccli -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                            metaLunPassword + " " +"metalun" + mambaWord + " -expand -base" + " " +
                              Integer.toString(ndbmetalun.getLun().getNumber()) +
                              " " + "-lus" + " " + lus + "-elszm" + " " +
                              Integer.toString(capmetalun.
                                               getSizeMultiplier()) + " " +
                              "-preservedata 0 -type S" + " " + sqcapOpt);
                }
            }

        }
            // Each command is followed by one blank line and flushed at once. An IOException on
            // any write is swallowed, and the caller continues as if the line was written.
            out.newLine();
            out.newLine();
            out.flush();
        } catch (IOException e) {}
        // The striped expansion above must be written first. processRemNdb1 then appends one
        // concatenate ("-type C") expansion per remaining component, in component order.
        if (capmetalun.getComponents().size() > 1)
            processRemNdb1(ndbmetalun);
    }

    /**
     * Expects at least two components and treats the first two as already expanded. Their
     * capacities seed the running total, and commands start at the third component. With fewer
     * than two components, get(1) throws ArrayIndexOutOfBoundsException.
     */
    public void processRemNdb(NdbMetaLun ndbmetalun) {
        int luni = ndbmetalun.getLun().getNumber();
        CapMetaLun capmetalun = ndbmetalun.getLun();
        Vector capmetaluncompV = capmetalun.getComponents();
        CapMetaLunComponent firstcapmetaluncomp1 =
            (CapMetaLunComponent)capmetaluncompV.get(0);
        CapMetaLunComponent secondcapmetaluncomp2 =
            (CapMetaLunComponent)capmetaluncompV.get(1);
        long userCapacity = 0;
        long totalCapacitysoFar = 0;
        long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp1);
        long cap2 = returnMetalunComponentCapacity(secondcapmetaluncomp2);
        String sqcapOpt = " ";
        String lus = new String();

        for (int k = 2; k < capmetaluncompV.size(); k++) {
            CapMetaLunComponent capmetaluncomp =
                (CapMetaLunComponent)capmetaluncompV.get(k);
            lus = " ";
            Vector caplunV = capmetaluncomp.getLuns();

            if (capmetaluncomp != null) {
                cap2 += returnMetalunComponentCapacity(capmetaluncomp);
                for (int i = 0; i < caplunV.size(); i++) {
                    CapMetalunLun caplun = (CapMetalunLun)caplunV.get(i);
                    if (caplun != null) {
                        lus = lus + Integer.toString(caplun.getNumber());
                        lus = lus + " ";
                    }
                }
                try {
                    String capBlocks = "";
                    // Need to get capacity from metalun - without decoration
                    String capacity = capmetalun.getTotalCapacity();
                    for (int i = 0; i < capacity.length(); i++) {
                        if (capacity.charAt(i) != '/') {
                            ;
                        } else {
                            capBlocks = capBlocks + capacity.substring(0, i);
                        }
                    }
                    userCapacity = Long.parseLong(capBlocks);
                    totalCapacitysoFar =
                            (cap1 + cap2);
                    // cap2 keeps growing across iterations and sqcapOpt is never reset. Once the
                    // running total reaches the user capacity, every later component's command
                    // also carries "-sq bc -cap". With components of 1000, 300, 200 and 100 blocks
                    // and a user capacity of 1400, the 200-block step is the first to get it
                    // (1000+300+200 = 1500).
                    if (totalCapacitysoFar >= userCapacity) {
                        sqcapOpt = "-sq bc -cap " + capBlocks + " ";
                    }
                    
                    if (onArray){
                         if (baseRevnoInt != 23 && (baseRevnoInt < 26)) { 
                             out.write(
                                 firstWord + cimomPath + "\\NaviCIMCli.exe" + " " +
                                 "metalun -expand -base" + " " +
                                 Integer.toString(luni) + " " +
                                 "-lus" + " " +
                                 lus + " " +
                                 "-type C" + " " +
                                 sqcapOpt);
                              } else {
                                 out.write(firstWord + "naviseccli " + " " +"metalun"  + mambaWord + " -expand -base" +
                                          " " + Integer.toString(luni) + " " +
                                          "-lus" + " " + lus + " " + "-type C" + " " +
                                          sqcapOpt);
                              }
                    }else {
                    if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                        out.write(firstWord + "java -jar navicli.jar -address" + " " +
                                  ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                                  metaLunPassword + " " + "metalun -expand -base" + " " +
                                  Integer.toString(luni) + " " + "-lus" + " " +
                                  lus + " " +
                                  "-type C" + " " + sqcapOpt);
                    } else {
                        out.write(firstWord + "naviseccli -address" + " " + ipAddress + " " + 
                                  "-user " + metaLunPassword + " " + "-password" + " " + metaLunPassword
                                  + " " + "metalun" + mambaWord + " -expand -base" + " " + Integer.toString(luni) +
                                  " " + "-lus" + " " + lus + " " +
                                  "-type C" + " " + sqcapOpt);
                    }
                }
                    out.newLine();
                    out.newLine();
                    out.flush();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Writes one concatenate expansion per component after the first, each listing only that
     * component's LUNs, with the running total starting at the first component's capacity.
     */
    public void processRemNdb1(NdbMetaLun ndbmetalun) {
        int luni = ndbmetalun.getLun().getNumber();
        CapMetaLun capmetalun = ndbmetalun.getLun();
        Vector capmetaluncompV = capmetalun.getComponents();
        CapMetaLunComponent firstcapmetaluncomp1 =
            (CapMetaLunComponent)capmetaluncompV.get(0);
        long userCapacity = 0;
        long totalCapacitysoFar = 0;
        long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp1);
        long cap2 = 0;
        String sqcapOpt = " ";
        String lus = new String();

        for (int k = 1; k < capmetaluncompV.size(); k++) {
            CapMetaLunComponent capmetaluncomp =
                (CapMetaLunComponent)capmetaluncompV.get(k);
            lus = " ";
            Vector caplunV = capmetaluncomp.getLuns();

            if (capmetaluncomp != null) {
                cap2 += returnMetalunComponentCapacity(capmetaluncomp);
                for (int i = 0; i < caplunV.size(); i++) {
                    CapMetalunLun caplun = (CapMetalunLun)caplunV.get(i);
                    if (caplun != null) {
                        lus = lus + Integer.toString(caplun.getNumber());
                        lus = lus + " ";
                    }
                }
                try {
                    String capBlocks = "";
                    // Need to get capacity from metalun - without decoration
                    String capacity = capmetalun.getTotalCapacity();
                    for (int i = 0; i < capacity.length(); i++) {
                        if (capacity.charAt(i) != '/') {
                            ;
                        } else {
                            capBlocks = capBlocks + capacity.substring(0, i);
                        }
                    }
                    userCapacity = Long.parseLong(capBlocks);
                    totalCapacitysoFar =
                            (cap1 + cap2);
                    // The running total starts at the first component and grows by one component
                    // per iteration. With components of 1000, 300 and 200 blocks and a user
                    // capacity of 1400, the 300-block step gets no cap (1300) and the 200-block
                    // step does (1500). Once set, sqcapOpt stays for the rest.
                    if (totalCapacitysoFar >= userCapacity) {
                        sqcapOpt = "-sq bc -cap " + capBlocks + " ";
                    }
                    if (onArray){
                        if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                            out.write(
                                firstWord + cimomPath + "\\NaviCIMCli.exe" + " " +
                                "metalun -expand -base" + " " +
                                Integer.toString(luni) + " " +
                                "-lus" + " " +
                                lus + " " +
                                "-type C" + " " +
                                sqcapOpt);
                        } else {
                             out.write(firstWord + "naviseccli " + " " +
                                      "metalun" + mambaWord +  " -expand -base" + " " +
                                      Integer.toString(luni) + " " + "-lus" +
                                      " " + lus + " " +
                                      "-type C" + " " + sqcapOpt);
                        }
                    }else {
                        if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                            out.write(firstWord + "java -jar navicli.jar -address" + " " +
                                      ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                                      metaLunPassword + " " + "metalun -expand -base" + " " +
                                      Integer.toString(luni) + " " + "-lus" +
                                      " " + lus +
                                      " " + "-type C" + " " + sqcapOpt);
                        } else {
                            out.write(firstWord + "naviseccli -address" + " " +
                                      ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                                      metaLunPassword + " " + "metalun" + mambaWord +  " -expand -base" + " " +
                                      Integer.toString(luni) + " " + "-lus" +
                                      " " + lus + " " +
                                      "-type C" + " " + sqcapOpt);
                        }                       
                    }                           
                    out.newLine();
                    out.newLine();
                    out.flush();
                } catch (IOException e) {}
            }
        }
    }
    
    /**
     * Sums getCapacityB over every LUN of the component, base LUN included, looking each up in
     * ndbLunV by LUN number. An empty component gives 0, and LUNs reporting "1024" and "2048" give
     * 3072. A non-numeric capacity throws NumberFormatException.
     */
    public long returnMetalunComponentCapacity(CapMetaLunComponent capmetaluncomponent) {
        Vector lunV = capmetaluncomponent.getLuns();
        long capacity = 0;
        long temp;
        for (int i = 0; i < lunV.size(); i++) {
            CapMetalunLun capmetalunLun = (CapMetalunLun)lunV.get(i);
            NdbLun ndblun = (NdbLun)ndbLunV.get(capmetalunLun.getNumber());
            CapLun caplun = ndblun.getLun();
            temp = Long.parseLong(caplun.getCapacityB());
            capacity = capacity + temp;
        }
        return capacity;
    }

    /**
     * Writes REM warning lines for a metaLUN member LUN whose raid group fails isOktoNdb or has
     * missing disks. The LUN is reported by its position in ndbLunV and the metaLUN by its number,
     * so getMetaLunObject must not be null when a warning is written.
     */
    public void checkMetalunLunforNdb(NdbLun ndblun) {
        int index_rg = ndblun.getLun().getRaidGroup();
        NdbMetaLun ndbmetalun1 = ndblun.getMetaLunObject();
        boolean ndbFlag = true;
        NdbRaidGroup ndbrgTemp;

        // A raid group index of -1 means the LUN has no raid group to check
        if (index_rg != -1)
            ndbFlag = isOktoNdb((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().
                getRaidGroup()));
        // Failing isOktoNdb adds the address-offset line. A raid group that passes but has missing
        // disks gets the shorter warning below.
        if (! ndbFlag ) {
            try {
               
                    ndbrgTemp =
                            (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().
                            getRaidGroup());
                    out.write("REM ****LUN " +
                                  Integer.toString(ndbLunV.indexOf(ndblun)) + " " +
                                  "is part of metaLUN" + " " +
                                  Integer.toString(ndbmetalun1.getLun().getNumber()) +
                                  " " +
                                  "and is either broken or degraded. Please check status of array and consult the Sustaining NDB Recovery Procedure before proceeding.");
                    out.newLine();
                out.write("REM ****Please also see the \"Degraded NDB Address Offset Issue\" section of the Sustaining NDB Recovery Procedure for guidance on the address offset issue in this array software revision.");                   
                    out.newLine();
                    out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
                    out.newLine();
                    out.write("REM Certified TS2s should escalate to sustaining!");
                    out.newLine();
                    out.newLine();    
                    out.flush();
                
            } catch (IOException e) {}

        } 
        else{
            try {
                    
                ndbrgTemp = index_rg != -1
                            ? (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().
                            getRaidGroup())
                            : null;
                if( ndbrgTemp != null && ndbrgTemp.getMissingDisksCount() > 0){
                             out.write( "REM ****LUN " +
                                  Integer.toString(ndbLunV.indexOf(ndblun)) + " " +
                                  "is part of metaLUN" + " " +
                                  Integer.toString(ndbmetalun1.getLun().getNumber()) +
                                  " " +
                                  "and is either broken or degraded. Please check status of array and consult the Sustaining NDB Recovery Procedure before proceeding.");
                                  out.newLine();
                             out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
                             out.newLine();
                             out.write("REM Certified TS2s should escalate to sustaining!");
                }

                // These run whether or not a warning was written, so a LUN without a warning still
                // adds two blank lines. After a warning the first one ends the last REM line.
                out.newLine();
                out.newLine();
                out.flush();
                 
            } catch (IOException e) {}
           
        }
    }
    

}
