/*
 * Random helpers backed by one Random shared by all instances: a bounded integer and a coin-flip
 * boolean.
 */
package cap.wizard.ZeroMarkCheck;

import java.util.Random;

public class RandomGeneratorClass {
	private static Random rand = new Random();
	public int getRandomNumberWithinRange(int  range)
	{
		// A range of 0 returns 0 without calling nextInt, which throws for non-positive bounds; a
		// negative range still reaches nextInt and throws.
		if(range != 0)
		{
			int number = rand.nextInt(range);
			return number;
		}
		else
		{
			return 0;
		}
	}
	public boolean getRandomBoolean()
	{
		int randomNumber = rand.nextInt(2);
		if(randomNumber == 0)
		{
			return false;
		}
		return true;
	}
	public static void main(String []args)
	{
		RandomGeneratorClass objRandom = new RandomGeneratorClass();
		for(int i = 0 ; i < 100 ; i++)
		{
			boolean bool = objRandom.getRandomBoolean();
			System.out.println(bool);
		}
	}
}
