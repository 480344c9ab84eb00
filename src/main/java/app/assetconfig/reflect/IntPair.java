/*
 * Holds two int values set once by the constructor and readable only through getters.
 */
package app.assetconfig.reflect;

public class IntPair
{
	private int first;
	private int second;
	
	public IntPair(int v1, int v2)
	{
		first = v1;
		second = v2;
	}
	
	public int getFirst() { return first; }
	public int getSecond() { return second; }
}
