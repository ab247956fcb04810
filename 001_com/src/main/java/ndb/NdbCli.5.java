package ndb;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapMetaLunComponent;
import com.emc.clariion.capdata.CapMetalunLun;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/**
*   NdbCli generates naviseccli commands
*
*/
public class NdbCli
{
    private String cimomPath = "%NAVISPHERE_CIMOM%";
    private String flareRevno;
    private int baseRevnoInt;
    private BufferedWriter out;
    private String metaLunPassword = "admin";
    private String ipAddress = null;
    private String firstWord = "";
    private String mambaWord = "";
    boolean onArray = true;

    /**
     * Writes one metalun expand command for the given metalun to out. With one component it
     * expands by capacity only. With more, it names the second component's LUNs, and any further
     * components are passed to processRemNdb.
     */
    public void createMetaLun1(NdbMetaLun ndbmetalun) {
    // Metalun
    	int luni = ndbmetalun.getLun().getNumber();
    	// flareRevno must be at least 5 characters long. Characters 3 and 4 must be digits, or
    	// parseInt throws before anything is written.
    	String baseRev = (flareRevno).substring(3, 5);
    	Integer.parseInt(baseRev);

        // The main metaLun
        CapMetaLun capmetalun = ndbmetalun.getLun();
        // The components
        Vector capmetaluncompV = capmetalun.getComponents();
        // First Component
        CapMetaLunComponent firstcapmetaluncomp =
	    	(CapMetaLunComponent)capmetaluncompV.get(0);
        firstcapmetaluncomp.getLuns();
        int flag = 0;
        
        // The components list must not be empty, because get(0) above is called before this size
        // check.
        if ((capmetalun.getComponents()).size() == 1) {
        	try {
 	       		String capBlocks = ""; // no of blocks
                String capacity = capmetalun.getTotalCapacity();
         	    // capBlocks is the text before the '/' in the total capacity. For example,
         	    // "2048/1GB" gives "2048".
         	    for (int i=0; i<capacity.length(); i++) {
        	       	if (capacity.charAt(i) == '/')
        	       		capBlocks += capacity.substring(0,i);
        	    }

			if (onArray){  // check for Flare 23 & 26
				// also ensure -bindoffset & -forcebindoffset are used with
				// Flare 16 and above
				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
					else
				out.write(firstWord+cimomPath+"\\NaviCIMCli.exe "+" "+"metalun -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+" naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks
			+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
					else
				out.write(firstWord+cimomPath+"\\"+"NaviCIMCli.exe "+" "+"metalun -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks
			+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
			} else {
				// Off the array, the command names the array by ipAddress and passes
				// metaLunPassword as both the user and the password value.
				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())
			+" "+"-forcebindoffset");
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())
			+" "+"-forcebindoffset");
			}			
			    // The blank line separates commands. The flush writes this command out before any
			    // later components are processed.
			    out.newLine();
			    out.newLine();				    	
                out.flush();
			} catch (IOException ex) {		
			}						
		} else { // more than 1 component in the metalun
			// Construct lus from the second component
			String lus = " ";

			CapMetaLunComponent secondcapmetaluncomp =
	    	(CapMetaLunComponent)capmetaluncompV.get(1);
			// Only the second component's LUNs go into -lus. Components from the third on are
			// handled by processRemNdb.
			Vector capmetalunlunV2 = secondcapmetaluncomp.getLuns();
		   	for (int i=0; i<capmetalunlunV2.size(); i++) {
		   		CapMetalunLun capmetalunlun = (CapMetalunLun)capmetalunlunV2.get(i);
		   		// Null entries are skipped. lus starts and ends with a space, so
		   		// "-lus"+lus+"-elszm" gives "-lus 5 6 -elszm".
		   		if(capmetalunlun != null) {
		    		lus += Integer.toString(capmetalunlun.getNumber())+" ";
		    	}
			}

			long userCapacity = 0;
			long totalCapacitysoFar = 0;
		    	
			long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp);
			long cap2 = returnMetalunComponentCapacity(secondcapmetaluncomp);
	       	try {
	       		String capBlocks = ""; // no of blocks
	       		String sqcapOpt = " ";
                	String capacity = capmetalun.getTotalCapacity();

        	    // If there is no '/', capBlocks stays empty and parseLong throws
        	    // NumberFormatException, which the IOException handler does not catch.
        	    for (int i=0; i<capacity.length(); i++) {
        	       	if (capacity.charAt(i) == '/')
        	       		capBlocks += capacity.substring(0,i);
        	    }
		    userCapacity = Long.parseLong(capBlocks);
		    totalCapacitysoFar = cap1 + cap2;
		    // The capacity options are sent only when the first two components together reach the
		    // requested capacity. For example, 1000 + 1200 >= 2048 adds "-sq bc -cap 2048".
		    // Otherwise sqcapOpt stays a single space.
		    if (totalCapacitysoFar >= userCapacity)
		    	sqcapOpt = "-sq bc -cap "+capBlocks+" ";
			if (onArray){  // check for Flare 23 & 26
				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+ Integer.toString(luni)+" "+"-lus"+lus
			+"-elszm"+" "+ Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt);
					else
				out.write(firstWord+cimomPath+"\\"+"NaviCIMCli.exe "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus
			+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
		        		 out.write(firstWord+"naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+ Integer.toString(luni)
			+" "+"-lus"+lus+"-elszm"+" "+ Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt
			+"-bindoffset"+" "+ Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
					else
				     out.write(firstWord+cimomPath+"\\"+"NaviCIMCli.exe"+" "+"metalun -expand -base"+" "+Integer.toString(luni)
				+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt
				+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
			} else {
    				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt);
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt+"-bindoffset"+" "+ Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt+"-bindoffset"+" "+ Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
			}
			    out.newLine();
				out.newLine();
		        	out.flush();
			} catch (IOException ex) {		
			}
			// Components after the second are expanded in further commands by processRemNdb.
			if ((capmetalun.getComponents()).size() > 2) {
				processRemNdb(ndbmetalun);
			}
 		}//end of more than 1 m/c compo
    }//end of create metaLun

} /* End of class */
