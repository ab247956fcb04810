/*
 * Models one parsed log line for a viewer: an abstract entry that carries a storage-processor
 * side, a shading scale and a hexadecimal key, and works out its background color and visibility
 * from flags that subclasses keep. determineSpType turns the SP letter into a side and a scale,
 * and also raises a shared maximum scale. updateColorScales must then be called to build the
 * static color tables that getBackground, getMarkedColorButtons and getWindowColorButtons index.
 * Mark and window colors come from shared indices that the radio-button menu actions set, so an
 * entry marked later takes whichever color is selected at that moment. Static helpers parse hex
 * numbers, trailing status words and annotation lines.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

import com.emc.clariion.utility.Actions;
import com.emc.navisphere.service.svcframework.utility.Attribute;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JRadioButtonMenuItem;

public abstract class Entry  {
    /**
     * Side codes stored in sp; determineSpType yields 0 or 1 for letters and SPUnknown for any
     * other character.
     */
    public final static int SPA=0;
    public final static int SPB=1;
    public final static int SPUnknown=2;

    private final static Color unknownColor=new Color(0xff,0x0a,0x37);
    /**
     * Base RGB for unmarked entries; updateColorScales darkens it by a fixed step for each scale
     * level and side.
     */
    private final static int spColorBase[]={0xe2,0xe2,0xe2};
    /**
     * One base RGB per selectable mark color; the row count sets how many mark-color buttons
     * exist.
     */
    private final static int markedColorBases[][]={
	{200,200,255},
	{255,200,200},
	{255,200,255},
	{200,255,200},
    };
    private final static int windowColorBases[][]={
	{200,255,255},
	{220,240,200},
    };
    
    /**
     * Tables indexed [scale][side] and [scale][color index][side]; they stay null until
     * updateColorScales first runs.
     */
    private static Color spColors[][];
    private static Color markedColors[][][];
    private static Color windowedColors[][][];

    /**
     * Color choices shared by all entries; the menu actions set them and mark and window read
     * them.
     */
    private static int markColorIndex=0;
    private static int windowedColorIndex=0;

    // instance variables
    private long key;
    private int sp;
    /**
     * Shading level from the SP letter; colorScale holds the largest level seen over all entries,
     * so the tables can cover every entry.
     */
    private int scale;
    private static int colorScale=0;

    private Vector displayedList;

    /**
     * -1 means no bookmark; any other value is the bookmark number.
     */
    private int bookMark=-1;
    private Color color;

    public Entry(char spId,String keyValue){
	determineSpType(this,spId);
	key=decodeNumber(keyValue);
    }
    public Entry() {}

    public void setSp(char spId){
	determineSpType(this,spId);
    }
    public abstract char getSpId();
    public abstract char[] getDateArray();
    public abstract char[] getTimeArray();
    public abstract String getDevice();
    public abstract String getMessage();
    public abstract String getKeyValue();
    public abstract String toString();
    public abstract String getText();
    public abstract long getExtendedStatus(int i);
    public abstract void setAnnotate(String annotate);
    public abstract String getAnnotate();

    public abstract boolean getMarked();
    public abstract void setMarked(boolean marked);
    public abstract boolean getWindowed();
    public abstract void setWindowed(boolean windowed);
    public abstract void setColorIndex(int i,int color);
    public abstract int getColorIndex(int i);

    public abstract boolean isValid();
   
    public boolean alwaysDisplayed(){
	boolean w=getWindowed();
	boolean m=getMarked();
	return w || m;
    }

    /**
     * True only for an entry whose side is enabled, so SPUnknown entries are never selected here.
     */
    public boolean modeSelected(boolean displaySPA,
				  boolean displaySPB){
	return (displaySPA && sp==SPA) ||
	    (displaySPB && sp==SPB);
    }

    /**
     * Marked or windowed entries stay visible even when their side is switched off.
     */
    public boolean isDisplayed(boolean displaySPA,
			       boolean displaySPB){
	boolean w=getWindowed();
	boolean m=getMarked();
	if(w || m){
	    return true;
	}
	return modeSelected(displaySPA,displaySPB);
    }

    public void unmark(){
	setMarked(false);
	setColorIndex(0,-1);
    }
    public void mark(){
	// Stores the currently selected mark color in slot 0, so the color is fixed at the moment of
	// marking.
	setMarked(true);
	setColorIndex(0,markColorIndex);
    }
    public boolean isMarked(){
	return getMarked();
    }
    public boolean isWindowed(){
	return getWindowed();
    }

    /**
     * Slot 1 keeps an existing window color when the entry is windowed again and takes the current
     * selection only when it is unset (-1). It is reset to -1 when windowing is turned off.
     */
    public void window(boolean b){
	if(getWindowed()!=b){
	    setWindowed(b);
	}
	if(getWindowed()){
	    if(getColorIndex(1)==-1){
		setColorIndex(1,windowedColorIndex);
	    }
	}else{
	    setColorIndex(1,-1);
	}
    }

    public boolean isBookMarked(){
	return bookMark!=-1;
    }

    public void clearBookMark(){
	bookMark=-1;
    }
    public void setBookMark(int i){
	bookMark=i;
    }
    public int getBookMark(){
	return bookMark;
    }

    /**
     * Adds the attached lines (such as an annotation) first and the entry itself last, so the
     * attached lines appear above it.
     */
    public void displayList(DefaultListModel list){
	if(displayedList!=null){
	    int size=displayedList.size();
	    for(int i=0;i<size;i++){
		list.addElement(displayedList.get(i));
	    }
	}
	list.addElement(this);
    }

    public void setDisplayList(Vector list){
	displayedList=list;
    }

    public int getSpType(){
	return sp;
    }

    /**
     * Maps 'A' to 'Z' onto pairs. 'A' gives scale 0 and SPA; 'D' is index 3, so scale 1 and sp 1
     * (SPB). Any other character leaves scale unchanged and marks the side unknown.
     */
    public static void determineSpType(Entry entry,char spChar){
	if(spChar>=65 && spChar<=90){
	    int spIndex=spChar-65;
	    entry.scale=spIndex/2;
	    entry.sp=spIndex%2;
	    colorScale=Math.max(colorScale,entry.scale);
	}else{
	    entry.sp=SPUnknown;
	}
    }
    private static Color scaledColor(int delta,int[] rgb){
	return new Color(Math.max(0,rgb[0]-delta),Math.max(0,rgb[1]-delta),Math.max(0,rgb[2]-delta)); 
    }
    private static int currentScale=-1;
    /**
     * Rebuilds the tables only when a larger scale has appeared since the last build, and covers
     * scales 0 to colorScale. Plain colors darken by 20 per scale and by 10 more for SPB: for
     * scale 1 and SPB the delta is 30, so 0xe2 (226) becomes 196 on each channel. Marked and
     * windowed colors use steps of 40 and 20, and scaledColor clamps each channel at 0.
     */
    public static void updateColorScales(){
	if(colorScale>currentScale){
	    currentScale=colorScale;
	    int scale=currentScale+1;
	    spColors=new Color[scale][2];
	    for(int i=0;i<scale;i++){
		for(int j=0;j<2;j++){
		    spColors[i][j]=scaledColor(i*20+j*10,spColorBase);
		}
	    }
	    markedColors=new Color[scale][markedColorBases.length][2];
	    for(int i=0;i<scale;i++){
		for(int j=0;j<2;j++){
		    for(int k=0;k<markedColorBases.length;k++){
			markedColors[i][k][j]=scaledColor(i*40+j*20,markedColorBases[k]);
		    }
		}
	    }
	    windowedColors=new Color[scale][windowColorBases.length][2];
	    for(int i=0;i<scale;i++){
		for(int j=0;j<2;j++){
		    for(int k=0;k<windowColorBases.length;k++){
			windowedColors[i][k][j]=scaledColor(i*40+j*20,windowColorBases[k]);
		    }
		}
	    }
	}
    }
    /**
     * Checks in this order: unknown side, then mark, then window, then the plain side color.
     * Relies on updateColorScales having run after this entry's scale was set; until then the
     * tables are null or too short.
     */
    public Color getBackground(){
	if(sp==SPUnknown){
	    return unknownColor;
	}
	if (getMarked()){
	    return markedColors[scale][getColorIndex(0)][sp];
	}
	if (getWindowed()){
	    return windowedColors[scale][getColorIndex(1)][sp];
	}
	return spColors[scale][sp];
    }

    public long getKey(){
	return key;
    }

    public boolean isKey(long key){
	return this.key==key;
    }

    public Vector getToolTipTexts(MouseEvent event){
	Vector tips=new Vector();
	tips.add(getText());
	return tips;
    }

    /**
     * Each action carries a keystroke string built from the index (index 0 gives "ctrl F6"), and
     * when activated it sets the shared mark color that later mark calls use.
     */
    private static AbstractAction createMarkColorAction(final int index){
	AbstractAction action=Actions.create("SPLAT",
					     "Mark Color"+index,
					     "mark-color"+index+"-command",
					     new Integer(index+1),
					     "ctrl F"+(index+6),
					     "Select this mark color",
					     "Select this mark color",
					     new AbstractAction(){
						 public void
						     actionPerformed(ActionEvent e){
						     markColorIndex=index;
						 }});
	return action;
    }
    /**
     * Needs updateColorScales to have run. Creates one button per mark color, painted in its
     * scale-0 SPA shade, and selects the first to match the initial index 0.
     */
    public static JRadioButtonMenuItem[] getMarkedColorButtons(){
	int size=markedColors[0].length;
	JRadioButtonMenuItem []array=new JRadioButtonMenuItem[size];
	ButtonGroup markColorGroup=new ButtonGroup();
	for(int i=0;i<size;i++){
	    array[i]=new JRadioButtonMenuItem(createMarkColorAction(i));
	    array[i].setBackground(markedColors[0][i][0]);
	    markColorGroup.add(array[i]);
	}
	array[0].setSelected(true);
	return array;
    }
	
    /**
     * Works like the mark actions but uses "shift F" keystrokes and sets the window color index.
     */
    private static AbstractAction createWindowColorAction(final int index){
	AbstractAction action=Actions.create("SPLAT",
					     "Window Color"+index,
					     "Window-color"+index+"-command",
					     new Integer(index+1),
					     "shift F"+(index+6),
					     "Select this window color",
					     "SSelect this window color",
					     new AbstractAction(){
						 public void
						     actionPerformed(ActionEvent e){
						     windowedColorIndex=index;
						 }});
	return action;
    }
    public static JRadioButtonMenuItem[] getWindowColorButtons(){
	int size=windowedColors[0].length;
	JRadioButtonMenuItem []array=new JRadioButtonMenuItem[size];
	ButtonGroup windowColorGroup=new ButtonGroup();
	for(int i=0;i<size;i++){
	    array[i]=new JRadioButtonMenuItem(createWindowColorAction(i));
	    array[i].setBackground(windowedColors[0][i][0]);
	    windowColorGroup.add(array[i]);
	}
	array[0].setSelected(true);
	return array;
    }

	/*** utilities ***/
    public static char[] getSubString(String str,int start,int end){
	if(str.length()<start) {
	    throw new StringIndexOutOfBoundsException("Start index("+
					start+") out of range: "+str.length());
	}
	if(str.length()<end) {
	    throw new StringIndexOutOfBoundsException("End index("+
					end+") out of range: "+str.length());
	}

	return str.subSequence(start,end).toString().trim().toCharArray();
    }

    /**
     * Parses hexadecimal with no prefix: "1f" gives 31, while any unparsable text, including text
     * with a "0x" prefix, gives -1.
     */
    public static long decodeNumber(String sarray){

	long number;
	try{
	    number=Long.parseLong(sarray,16);
	}catch(NumberFormatException nf){
	    number=-1;
	}
	return number;
    }
   
    /**
     * Matches three words of digits, lowercase a-f and x, each preceded by whitespace, at the very
     * end of the text, optionally followed by whitespace.
     */
    static Pattern pattern=
	Pattern.compile("\\s+([\\da-fx]+)\\s+([\\da-fx]+)\\s+([\\da-fx]+)\\s*\\Z");

    /**
     * Returns zeros for all three when the text does not end in such words; a matched word that is
     * not plain hex decodes to -1.
     */
    public static long[] parseExtendedStatus(String string){
	// grab the last three words as hex numbers

	long[] status=new long[3];
	status[2]=0;
	status[1]=0;
	status[0]=0;
	Matcher findExtendedStatus=pattern.matcher(string);
	if(findExtendedStatus.find()){
	    status[0]=decodeNumber(findExtendedStatus.group(1));
	    status[1]=decodeNumber(findExtendedStatus.group(2));
	    status[2]=decodeNumber(findExtendedStatus.group(3));
	}
	return status;
    }
    /**
     * Eight spaces then "****: "; lines that start with this prefix are treated as annotations.
     */
    private final static String annotationPrefix="        ****: ";

    public static boolean isAnnotationLine(String string){
	return string.startsWith(annotationPrefix);
    }
   
    public static String formatAnnotation(String string){
	return new String(annotationPrefix+string);
    }

    /**
     * Strips the prefix by its length without checking it, so callers should test isAnnotationLine
     * first; a shorter string throws StringIndexOutOfBoundsException.
     */
    public static String parseAnnoationLine(String string){
	return string.substring(annotationPrefix.length());
    }

    /**
     * Values are hex strings, so bookmark 26 is written as "1a"; a state that is not set adds no
     * attribute.
     */
    public ArrayList getXmlAttributes(){
	ArrayList attributes=new ArrayList();
	if(isMarked()){
	    attributes.add(new Attribute("Marked",
					 Long.toHexString(getColorIndex(0))));
	}
	if(isWindowed()){
	    attributes.add(new Attribute("Windowed",
					 Long.toHexString(getColorIndex(1))));
	}
	if(isBookMarked()){
	    attributes.add(new Attribute("Bookmark",
					 Long.toHexString(getBookMark())));
	}
	return attributes;
    }
}
