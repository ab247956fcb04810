/*
 * Parses a dotted revision string into product, major, platform and minor numbers, each left at -1
 * when the string does not match. Also picks the lower or higher of two revisions.
 */
package HealthCheck;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlareRevision
{
	private int product=-1;
	private int major=-1;
	private int minor=-1;
	private int platform=-1;

	public int getProduct()
	{
		return product;
	}
	public int getMajor()
	{
		return major;
	}
	public int getMinor()
	{
		return minor;
	}
	public int getPlatform()
	{
		return platform;
	}

	public FlareRevision(String revision)
	{
		// The groups are the first three numbers and the last one; the middle is skipped, so
		// "2.4.1.0.7" yields minor 7.
		Pattern rev=Pattern.compile("\\A(\\d+)\\.(\\d+)\\.(\\d+)\\.[\\d.]*\\.(\\d+)\\Z");
		Matcher m=rev.matcher(revision);
		if(m.matches())
		{
			product=Integer.parseInt(m.group(1));
			major=Integer.parseInt(m.group(2));
			platform=Integer.parseInt(m.group(3));
			minor=Integer.parseInt(m.group(4));
		}
	}

	/**
	 * Compares major, then minor only. An unparsed side loses to the other, and ties return this.
	 */
	public FlareRevision lesser(FlareRevision cmp)
	{
		if(platform<0)return cmp;
		if(cmp.platform<0)return this;
		if(major<cmp.major)return this;
		if(major>cmp.major)return cmp;
		if(minor<cmp.minor)return this;
		if(minor>cmp.minor)return cmp;
		return this;
	}

	public FlareRevision greater(FlareRevision cmp)
	{
		if(platform<0)return cmp;
		if(cmp.platform<0)return this;
		if(major>cmp.major)return this;
		if(major<cmp.major)return cmp;
		if(minor>cmp.minor)return this;
		if(minor<cmp.minor)return cmp;
		return this;
	}

}
