/*
 * Ranks health levels from HEALTHY 1 to CATASTROPHE 5, keeps the worst level seen, and turns a
 * level into a pass or fail label.
 */
package HealthCheck;

public class Health//general counter for base-class
{
	public static final int HEALTHY=1;
	public static final int MINOR_WARNING=2;
	public static final int MAJOR_WARNING=3;
	public static final int FAILURE=4;
	public static final int CATASTROPHE=5;

	private int health=HEALTHY;
	//FIXME: contributing factors

	public Health()
	{
	}

	public static int update(int oldhealth,int newhealth)
	{
		return (newhealth>oldhealth)?newhealth:oldhealth;
	}

	public void update(int newhealth)
	{
		if(newhealth>health)health=newhealth;
	}
	/**
	 * Example: MAJOR_WARNING gives the investigation text, while FAILURE and CATASTROPHE both give
	 * FAILED.
	 */
	public static String status(int health)
	{
		String s;
		if(health==HEALTHY)
		{
			s="PASSED";
		}
		else if(health<=MINOR_WARNING)
		{
			s="PASSED (with minor issues)";
		}
		else if(health<=MAJOR_WARNING)
		{
			s="PASSED (investigation recommended)";
		}
		else
		{
			s="**** FAILED ****";
		}
		return s;
	}
	int getHealth(){ return health; }
	String status()
	{
		return status(health);
	}
}
