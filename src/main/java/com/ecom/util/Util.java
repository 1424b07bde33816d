/*
 * Two small helpers FieldRegular relies on: a text-to-int parse that turns every failure into 0,
 * and a left zero-pad.
 */
package com.ecom.util;

/**
 * Conversions that FieldRegular calls.
 */
public class Util
{
	/**
	 * The decimal value of the text; text that does not parse, including null, gives 0.
	 */
	public static int StrToInt(String value)
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch(Exception ex){
			return 0;
		}
	}

	/**
	 * Left-pads value, whose length callers pass as length, with '0' up to size characters, e.g.
	 * Fullfill("3", 1, 2) gives "03". A value already size long or longer comes back unchanged.
	 */
	public static String Fullfill(String value, int length, int size)
	{
		StringBuffer sb = new StringBuffer();
		// The loop runs size minus length times, so the padding follows the length passed in, not
		// value.length().
		for(int i = length; i < size; i++)
		{
			sb.append('0');
		}
		sb.append(value);
		return sb.toString();
	}
}
