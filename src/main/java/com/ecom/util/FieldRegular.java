/*
 * Static helpers for checking and formatting form input: digit-string dates and times, NT$
 * amounts, float rounding, character classes, a ten-character ID and a card number with its
 * expiry. The REGULAR_DATE_* codes pick the branch in isLegalDate, StrToCalendar and formatDate.
 * StrToCalendar and formatDate(String,int) call isLegalDate first; when it fails they fall back to
 * the current time or to the unchanged input. Every Calendar this class creates uses the GMT+8
 * zone, so parsed dates and "now" are compared in one zone. Apart from constants, no state is
 * held.
 */
package com.ecom.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class FieldRegular
{

	//date regular
	public static final int REGULAR_DATE_yyyyMMdd_HHmmss 	= 9;
	public static final int REGULAR_DATE_M_d				= 8;
	public static final int REGULAR_DATE_yyyyMMddHHmm		= 7;
	/**
	 * yyyyMMddHHmmss
	 */
	public static final int REGULAR_DATE_yyyyMMddHHmmss		= 6;
	/**
	 * HHmmss
	 */
	public static final int REGULAR_DATE_HH_mm_ss			= 4;
	public static final int REGULAR_DATE_HH_mm				= 5;
	/**
	 * yyyyMMdd
	 */
	public static final int REGULAR_DATE_yyyyMMdd			= 1;
	/**
	 * yyyyMM
	 */
	public static final int REGULAR_DATE_yyyyMM				= 11;
	public static final int REGULAR_DATE_yyMMdd				= 10;
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	public static final int REGULAR_DATE_yyyy_MM_dd_HH_mm_ss			= 3;

	/**
	 * yyyy-M-d
	 */
	public static final int REGULAR_DATE_yyyy_M_d						= 0;
	
	/**
	 * yyyy-MM-dd
	 */	
	public static final int REGULAR_DATE_yyyy_MM_dd						= 2;
	public static final int REGULAR_DATE_yyy_MM_DD_XX						= 14;
	public static final int REGULAR_DATE_yyyMMdd							= 12;
	public static final int REGULAR_DATE_yyyMM								= 13;

	/**
	 * Only null counts as empty here. A String argument binds to the String overload below, which
	 * also treats blank text as empty.
	 */
	public static boolean isEmpty(Object chkStr)
	{
		return chkStr == null;
	}

	public static boolean isEmpty(String data)
	{
		// Whitespace-only text counts as empty because it is trimmed before the comparison.
		return	data == null ||
				data.trim().equals("");
	}

	public static boolean isMatchLen(String checkStr, int size)
	{
		// Requires a length of exactly size, with min and max both set to size.
		return isLegalLen(checkStr,size,size);
	}

	public static boolean isLegalLen(String checkStr, int max)
	{
		// With a minimum of 0, an empty or blank string still fails, because isLegalLen rejects it
		// through isEmpty before any length test.
		return isLegalLen(checkStr,max,0);
	}

	public static boolean isLegalLen(String checkStr, int max, int min)
	{
		// The empty check runs first, so a null string never reaches length(). Length is measured
		// on the untrimmed text.
		return	!isEmpty(checkStr) &&
				checkStr.length() <= max &&
				checkStr.length() >= min;
	}

	/**
	 * Parses only the first eight characters as year, month and day. Characters after them are
	 * ignored, so a 14-digit timestamp also parses.
	 */
	public static Date StrToDate(String checkStr)
	{
		Date date = null;
		if(!isEmpty(checkStr))
		{
			try
			{
				int year = Integer.valueOf(checkStr.substring(0, 4));
				int month = Integer.valueOf(checkStr.substring(4, 6));
				int day = Integer.valueOf(checkStr.substring(6, 8));

				// The hour, minute, second and millisecond keep the values of the moment of the
				// call, because only the date fields are set. The Calendar is lenient by default,
				// so month 13 or day 32 rolls over into a later date instead of failing.
				Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, month-1);
				cal.set(Calendar.DAY_OF_MONTH, day);

				// Returns null only when substring or Integer.valueOf throws, which happens with
				// fewer than eight characters or a non-numeric field. The exception is swallowed.
				date = cal.getTime();
			}
			catch(Exception ex){
			}
		}
		return date;
	}
	
	public static Calendar StrToCalendar(String date)
	{
		// Reads an eight-digit date. The time of day stays at the moment of the call.
		return StrToCalendar(date, REGULAR_DATE_yyyyMMdd);
	}	
	public static Calendar StrToCalendar(String date,String time)
	{
		// date + time must give at least twelve digits, e.g. "201503010930".
		return StrToCalendar(date+time, REGULAR_DATE_yyyyMMddHHmm);
	}
	public static Calendar StrDtToCalendar(String datetime)
	{
		// Needs at least twelve digits. The seconds are forced to 0.
		return StrToCalendar(datetime, REGULAR_DATE_yyyyMMddHHmm);
	}
	public static Calendar StrToCalendar(String date,int regular)
	{		
		// When the string is empty or fails isLegalDate, this Calendar comes back unchanged and
		// holds the current time. Callers cannot tell a rejected input from "now".
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		// isLegalDate decides which codes get here. Codes that pass it but have no case below,
		// such as REGULAR_DATE_HH_mm, also return the current time.
		if(!isEmpty(date) && isLegalDate(date,regular)){
			int year;
			int month;
			int day;
			int hour;
			int minute;
			int sec;

			switch(regular){
			case REGULAR_DATE_yyyyMMdd:
				year		= Util.StrToInt(date.substring(0, 4));
				// Calendar months start at 0, so "03" becomes 2.
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));						
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, month);
				cal.set(Calendar.DAY_OF_MONTH, day);
				break;
			// Both 14-digit codes read seconds from positions 12–14. Every other case reads twelve
			// digits and sets the seconds to 0.
			case REGULAR_DATE_yyyyMMddHHmmss:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));
				sec			= Util.StrToInt(date.substring(12, 14));
				
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, month);
				cal.set(Calendar.DAY_OF_MONTH, day);
				cal.set(Calendar.HOUR_OF_DAY, hour);
				cal.set(Calendar.MINUTE, minute);
				cal.set(Calendar.SECOND, sec);
				
				break;

			case REGULAR_DATE_yyyyMMdd_HHmmss:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));
				sec			= Util.StrToInt(date.substring(12, 14));				
				cal.set(Calendar.YEAR,		year);
				cal.set(Calendar.MONTH,		month);
				cal.set(Calendar.DAY_OF_MONTH,		day);
				cal.set(Calendar.HOUR_OF_DAY,		hour);
				cal.set(Calendar.MINUTE,			minute);
				cal.set(Calendar.SECOND,			sec);
				break;

			// Like each twelve-digit case below, this reads a four-digit year, even though the
			// code name suggests a two-digit one.
			case REGULAR_DATE_yyMMdd:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));				
				cal.set(Calendar.YEAR,		year);
				cal.set(Calendar.MONTH,		month);
				cal.set(Calendar.DAY_OF_MONTH,		day);
				cal.set(Calendar.HOUR_OF_DAY,		hour);
				cal.set(Calendar.MINUTE,			minute);
				cal.set(Calendar.SECOND,			0);
				break;

			case REGULAR_DATE_yyyyMM:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));				
				cal.set(Calendar.YEAR,		year);
				cal.set(Calendar.MONTH,		month);
				cal.set(Calendar.DAY_OF_MONTH,		day);
				cal.set(Calendar.HOUR_OF_DAY,		hour);
				cal.set(Calendar.MINUTE,			minute);
				cal.set(Calendar.SECOND,			0);			
				
				break;
			case REGULAR_DATE_yyy_MM_DD_XX:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));				
				cal.set(Calendar.YEAR,		year);
				cal.set(Calendar.MONTH,		month);
				cal.set(Calendar.DAY_OF_MONTH,		day);
				cal.set(Calendar.HOUR_OF_DAY,		hour);
				cal.set(Calendar.MINUTE,			minute);
				cal.set(Calendar.SECOND,			0);					
				break;
			case REGULAR_DATE_yyyyMMddHHmm:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));
				
				cal.set(Calendar.YEAR,		year);
				cal.set(Calendar.MONTH,		month);
				cal.set(Calendar.DAY_OF_MONTH,		day);
				cal.set(Calendar.HOUR_OF_DAY,		hour);
				cal.set(Calendar.MINUTE,			minute);
				cal.set(Calendar.SECOND,			0);				
				break;
			case REGULAR_DATE_yyyMMdd:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));
				
				cal.set(Calendar.YEAR,		year);
				cal.set(Calendar.MONTH,		month);
				cal.set(Calendar.DAY_OF_MONTH,		day);
				cal.set(Calendar.HOUR_OF_DAY,		hour);
				cal.set(Calendar.MINUTE,			minute);
				cal.set(Calendar.SECOND,			0);				
				break;				
			case REGULAR_DATE_yyyMM:
				year		= Util.StrToInt(date.substring(0, 4));
				month		= Util.StrToInt(date.substring(4, 6)) - 1;
				day			= Util.StrToInt(date.substring(6, 8));
				hour		= Util.StrToInt(date.substring(8, 10));
				minute		= Util.StrToInt(date.substring(10, 12));
				
				cal.set(Calendar.YEAR,		year);
				cal.set(Calendar.MONTH,		month);
				cal.set(Calendar.DAY_OF_MONTH,		day);
				cal.set(Calendar.HOUR_OF_DAY,		hour);
				cal.set(Calendar.MINUTE,			minute);
				cal.set(Calendar.SECOND,			0);					
				break;
			default:
				break;
			}
		}
		// The millisecond field is never set, so it keeps the value from the moment of the call.
		return cal		;
	}
	/**
	 * Splits on c and reads the first three parts as year, month and day, ignoring any further
	 * parts. c is a regular expression, so "-" and "/" work as typed, while "." matches every
	 * character and yields no parts.
	 */
	public static Date StrToDate(String checkStr, String c)
	{
		Date date = null;
		if(!isEmpty(checkStr))
		{
			try
			{
				String[] s = checkStr.split(c);
				// With fewer than three parts the method returns null without throwing. A
				// non-numeric part throws inside the try, which also gives null.
				if(s.length >= 3)
				{
					int year = Integer.valueOf(s[0]);
					int month = Integer.valueOf(s[1]);
					int day = Integer.valueOf(s[2]);

					Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
					cal.set(Calendar.YEAR, year);
					cal.set(Calendar.MONTH, month-1);
					cal.set(Calendar.DAY_OF_MONTH, day);

					date = cal.getTime();
				}
			}
			catch(Exception ex){
			}
		}
		return date;
	}

	/**
	 * Checks only the length and that StrToDate parses the first eight digits. Time digits are
	 * never range-checked, and month or day overflow is accepted because the calendar is lenient.
	 */
	public static boolean isLegalDate(String checkStr, int regular)
	{
		boolean legal = false;
		if(!isEmpty(checkStr))
		{
			switch(regular)
			{
			case REGULAR_DATE_yyyy_M_d:
				if(isMatchLen(checkStr,8))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;
				}
				break;
			case REGULAR_DATE_yyyy_MM_dd:
				if(isMatchLen(checkStr,8))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;
				}
				break;
			// Like REGULAR_DATE_yyyyMMddHHmmss, this wants 14 undelimited digits, not the dashed
			// form its name suggests.
			case REGULAR_DATE_yyyy_MM_dd_HH_mm_ss:
				if(isMatchLen(checkStr,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;
				}
				break;
			case REGULAR_DATE_yyyyMMdd:
				if(isMatchLen(checkStr,8))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;
				}
				break;
			// The time codes check only length. "9999" passes as HH_mm.
			case REGULAR_DATE_HH_mm_ss:
				if(isMatchLen(checkStr,6))
				{
					legal = true;
				}
				break;
			case REGULAR_DATE_HH_mm:
				if(isMatchLen(checkStr,4))
				{
					legal = true;
				}
				break;
			case REGULAR_DATE_yyyyMMddHHmmss:
				if(isMatchLen(checkStr,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;
				}
				break;
			case REGULAR_DATE_yyyyMMddHHmm:
				// Twelve or more characters pass, since the maximum is Integer.MAX_VALUE. For
				// example "201503010930" and "20150301093000" are both accepted.
				if(isLegalLen (checkStr,Integer.MAX_VALUE ,12))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;
				}
				break;
			case REGULAR_DATE_yyyyMMdd_HHmmss:
				if(isLegalLen (checkStr,Integer.MAX_VALUE ,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;
				}
				break;
			// All the remaining codes accept 14 or more characters and check only the date part.
			case REGULAR_DATE_yyMMdd:
				if(isLegalLen (checkStr,Integer.MAX_VALUE ,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;					
				}
				break;
			case REGULAR_DATE_yyyyMM:
				if(isLegalLen (checkStr,Integer.MAX_VALUE ,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;					
				}
				break;	
			case REGULAR_DATE_yyy_MM_DD_XX:
				if(isLegalLen (checkStr,Integer.MAX_VALUE ,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;					
				}
				break;	
			case REGULAR_DATE_yyyMM:
				if(isLegalLen (checkStr,Integer.MAX_VALUE ,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;					
				}
				break;
			case REGULAR_DATE_yyyMMdd:
				if(isLegalLen (checkStr,Integer.MAX_VALUE ,14))
				{
					if(FieldRegular.StrToDate(checkStr) != null)
						legal = true;					
				}
				break;								
			}
		}
		// Codes with no case here, such as REGULAR_DATE_M_d, leave legal false.
		return legal;
	}

	/**
	 * Handles only REGULAR_DATE_yyyy_MM_dd, with a separator. Any other code returns false.
	 */
	public static boolean isLegalDate(String checkStr, int regular,String c)
	{
		boolean legal = false;
		if(!isEmpty(checkStr))
		{
			switch(regular)
			{
			case REGULAR_DATE_yyyy_MM_dd:
				// Ten characters, counting the two separators, e.g. "2015-03-01".
				if(isMatchLen(checkStr,10))
				{
					if(FieldRegular.StrToDate(checkStr,c) != null)
						legal = true;
				}
				break;
		
			}
		}
		return legal;
	}

	/**
	 * Tests a yyyyMMdd date against now: a true forward argument wants a future date, and a false
	 * one wants a past date. Any other code returns false.
	 */
	public static boolean isLegalDate(String checkStr, int regular, boolean forward)
	{
		boolean legal = false;
		if(!isEmpty(checkStr))
		{
			switch(regular)
			{
			case REGULAR_DATE_yyyyMMdd:
				if(isMatchLen(checkStr,8))
				{
					try
					{
						// The parsed date carries the current time of day, so today's date is not
						// after now. With forward true it fails, and with forward false it passes
						// once a millisecond has elapsed between the two calendars.
						Date d = FieldRegular.StrToDate(checkStr);
						if(d != null)
						{
							Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
							cal.setTime(d);

							Calendar current = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

							legal = forward ? cal.after(current) : cal.before(current);
						}
					}
					catch(Exception ex){
					}
				}
				break;
			}
		}
		return legal;
	}
	public static String formatCurrency(String value)
	{
		// Prepends "NT$" to the text as given, with no grouping or rounding. Null or blank input
		// gives "" instead.
		return isEmpty(value) ? "" : "NT$" + value;
	}

	public static String formatCurrency(int value)
	{
		return formatCurrency(String.valueOf(value));
	}
	/**
	 * Parses value as a double and formats it with comma grouping every three digits and no
	 * decimals. It uses DecimalFormat's default HALF_EVEN rounding, so "1234567.5" becomes
	 * "NT$1,234,568" and "2.5" becomes "NT$2". Null or unparseable input returns null.
	 */
	public static String formatDecimal(String value){
		DecimalFormat fmt = new DecimalFormat("NT$##,###,###,###,###");
		String outStr = null;
		try{
			double d = Double.parseDouble(value);
			outStr = fmt.format(d);	
		}catch(Exception e){}
		return outStr;
	}
	/**
	 * Does the same as formatDecimal without the "NT$" prefix.
	 */
	public static String formatDecimalpuls(String value){
		DecimalFormat fmt = new DecimalFormat("##,###,###,###,###");
		String outStr = null;
		try{
			double d = Double.parseDouble(value);
			outStr = fmt.format(d);	
		}catch(Exception e){}
		return outStr;
	}	
	public static String formatanyType(String value){
		// Removes every literal "anyType{}" occurrence. A null value throws NullPointerException.
		return value.replace("anyType{}","");
	}
	public static String formatDate(String value)
	{
		return formatDate(value, REGULAR_DATE_yyyy_MM_dd_HH_mm_ss);
	}

	/**
	 * Any value that fails isLegalDate for the given code comes back unchanged. Each case below
	 * then rechecks the exact length, because isLegalDate accepts longer strings for several
	 * codes.
	 */
	public static String formatDate(String value, int regular)
	{
		if(!isLegalDate(value, regular))
			return value;

		StringBuffer sb = new StringBuffer();
		switch(regular)
		{
		case REGULAR_DATE_yyyy_M_d:
			if(!isMatchLen(value, 8))
				return value;

			sb.append(value.substring(0, 4));
			sb.append("-");
			// parseInt drops leading zeros, so month "03" and day "05" print as 3 and 5.
			sb.append(Integer.parseInt(value.substring(4, 6)));
			sb.append("-");
			sb.append(Integer.parseInt(value.substring(6, 8)));
			break;
			
		case REGULAR_DATE_yyyy_MM_dd:
			if(!isMatchLen(value, 8))
				return value;

			sb.append(value.substring(0, 4));
			sb.append("-");
			sb.append(value.substring(4, 6));
			sb.append("-");
			sb.append(value.substring(6, 8));
			break;
			
		case REGULAR_DATE_yyyy_MM_dd_HH_mm_ss:
			if(!isMatchLen(value, 14))
				return value;

			sb.append(value.substring(0, 4));
			sb.append("-");
			sb.append(value.substring(4, 6));
			sb.append("-");
			sb.append(value.substring(6, 8));

			sb.append(" ");
			sb.append(value.substring(8, 10));
			sb.append(":");
			sb.append(value.substring(10, 12));
			sb.append(":");
			sb.append(value.substring(12, 14));
			break;

		case REGULAR_DATE_yyyyMMdd:
			if(!isMatchLen(value, 8))
				return value;

			sb.append(value.substring(0, 4));
			sb.append(value.substring(4, 6));
			sb.append(value.substring(6, 8));
			break;

		case REGULAR_DATE_HH_mm_ss:
			if(!isMatchLen(value, 6))
				return value;

			sb.append(value.substring(0, 2));
			sb.append(":");
			sb.append(value.substring(2, 4));
			sb.append(":");
			sb.append(value.substring(4, 6));
			break;

		case REGULAR_DATE_HH_mm:
			if(!isMatchLen(value, 4))
				return value;

			sb.append(value.substring(0, 2));
			sb.append(":");
			sb.append(value.substring(2, 4));
			break;

		case REGULAR_DATE_yyyyMMddHHmmss:
			if(!isMatchLen(value, 14))
				return value;

			sb.append(value.substring(0, 4));
			sb.append(value.substring(4, 6));
			sb.append(value.substring(6, 8));
			sb.append(value.substring(8, 10));
			sb.append(value.substring(10, 12));
			sb.append(value.substring(12, 14));
			break;

		case REGULAR_DATE_yyyyMMdd_HHmmss:
			if(!isMatchLen(value, 14))
				return value;

			sb.append(value.substring(0, 4));
			sb.append("/");
			sb.append(value.substring(4, 6));
			sb.append("/");
			sb.append(value.substring(6, 8));
			// The date and time are separated by a line break, not a space.
			sb.append("\n");
			sb.append(value.substring(8, 10));
			sb.append(":");
			sb.append(value.substring(10, 12));
			sb.append(":");
			sb.append(value.substring(12, 14));
			break;

		case REGULAR_DATE_yyMMdd:
			if(!isMatchLen(value, 14))
				return value;
			// Skips the first two year digits and prints yy/MM/dd from a 14-digit value.
			sb.append(value.substring(2, 4));		
			sb.append("/");
			sb.append(value.substring(4, 6));
			sb.append("/");
			sb.append(value.substring(6, 8));
			break;

		case REGULAR_DATE_yyyyMM:
			if(!isMatchLen(value, 14))
				return value;
			sb.append(value.substring(0, 4));		
			sb.append("/");
			sb.append(value.substring(4, 6));
			break;	
			
		case REGULAR_DATE_yyyMMdd:
			if(!isMatchLen(value, 14)){return value;}
			// Subtracts 1911 from the year and writes no separators, e.g. a year of 2015 prints as
			// 104 followed by MM and dd. Years before 2011 give fewer than three digits.
			sb.append(Integer.parseInt(value.substring(0, 4))-1911);		
			sb.append(value.substring(4, 6));
			sb.append(value.substring(6, 8));
			break;	
		case REGULAR_DATE_yyyMM:
			if(!isMatchLen(value, 14)){return value;}
			sb.append(Integer.parseInt(value.substring(0, 4))-1911);		
			sb.append(value.substring(4, 6));
			break;			
		// Prints the shifted year with dashes, then a space and a fixed label.
		case REGULAR_DATE_yyy_MM_DD_XX:
			if(!isMatchLen(value, 14)){return value;}
			sb.append(Integer.parseInt(value.substring(0, 4))-1911);
			sb.append("-");
			sb.append(value.substring(4, 6));
			sb.append("-");
			sb.append(value.substring(6, 8));			
			sb.append(" ");
			sb.append("停車費");
			break;	
		case REGULAR_DATE_M_d:
			break;
		case REGULAR_DATE_yyyyMMddHHmm:
			break;
		}

		// A code with no case here that still passed isLegalDate gives an empty string.
		return sb.toString();
	}

	/**
	 * Reads every field once up front and then builds the string for the chosen code. Each numeric
	 * part except the year goes through Util.Fullfill with a target width of 2. A null calendar or
	 * an unlisted code gives "".
	 */
	public static String formatDate(Calendar cal, int regular)
	{
		if(cal == null)
			return "";

		StringBuffer sb = new StringBuffer();
		String month	= String.valueOf(cal.get(Calendar.MONTH)+1);
		String day		= String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
		String hour		= String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
		String minute	= String.valueOf(cal.get(Calendar.MINUTE));
		String sec		= String.valueOf(cal.get(Calendar.SECOND));

		switch(regular)
		{
		// The separators here are slashes, not the dashes the code name suggests.
		case REGULAR_DATE_yyyy_MM_dd_HH_mm_ss:
			sb.append(cal.get(Calendar.YEAR));
			sb.append("/");
			sb.append(Util.Fullfill(month, month.length(), 2));
			sb.append("/");
			sb.append(Util.Fullfill(day, day.length(), 2));
			sb.append(" ");
			sb.append(Util.Fullfill(hour, hour.length(), 2));
			sb.append(":");
			sb.append(Util.Fullfill(minute, minute.length(), 2));
			sb.append(":");
			sb.append(Util.Fullfill(sec, sec.length(), 2));
			break;

		case REGULAR_DATE_yyyy_MM_dd:
			sb.append(cal.get(Calendar.YEAR));
			sb.append("/");
			sb.append(Util.Fullfill(month, month.length(), 2));
			sb.append("/");
			sb.append(Util.Fullfill(day, day.length(), 2));
			break;

		case REGULAR_DATE_yyyyMMdd:
			sb.append(cal.get(Calendar.YEAR));
			sb.append(Util.Fullfill(month, month.length(), 2));
			sb.append(Util.Fullfill(day, day.length(), 2));
			break;

		case REGULAR_DATE_HH_mm_ss:
			sb.append(Util.Fullfill(hour, hour.length(), 2));
			sb.append(":");
			sb.append(Util.Fullfill(minute, minute.length(), 2));
			sb.append(":");
			sb.append(Util.Fullfill(sec, sec.length(), 2));
			break;

		case REGULAR_DATE_HH_mm:
			sb.append(Util.Fullfill(hour, hour.length(), 2));
			sb.append(":");
			sb.append(Util.Fullfill(minute, minute.length(), 2));
			break;

		case REGULAR_DATE_yyyyMMddHHmmss:
			sb.append(cal.get(Calendar.YEAR));
			sb.append(Util.Fullfill(month, month.length(), 2));
			sb.append(Util.Fullfill(day, day.length(), 2));
			sb.append(Util.Fullfill(hour, hour.length(), 2));
			sb.append(Util.Fullfill(minute, minute.length(), 2));
			sb.append(Util.Fullfill(sec, sec.length(), 2));
			break;
		// Month and day are left unpadded and followed by the 月 and 日 characters, e.g. month 3 day
		// 5 gives "3月5日".
		case REGULAR_DATE_M_d:
			sb.append(month);
			sb.append("月");
			sb.append(day);
			sb.append("日");
			break;
		}

		return sb.toString();
	}

	/**
	 * True only when cal is strictly later than now. An equal instant gives false, and a null cal
	 * throws inside after().
	 */
	public static boolean afterNow(Calendar cal)
	{
		Calendar calNow = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		calNow.setTime(new Date(System.currentTimeMillis()));
		
		return after(cal, calNow);
	}

	public static boolean after(Calendar cal1, Calendar cal2)
	{
		return cal1.after(cal2);
	}

	/**
	 * Rounds half away from zero by working on the decimal text instead of on binary arithmetic.
	 * For example, round(2.346f, 2) keeps "2.34", sees the next digit 6 and adds 0.01 to give
	 * about 2.35, and round(-2.346f, 2) gives about -2.35.
	 */
	public static float round(float flt, int decimals)
	{
		//將float轉成String
		String sFlt = Float.toString(flt);
		// Exponent forms such as "1.0E-5" are first expanded by BigDecimal into plain digits, so
		// the split on "." sees real decimals.
		String sFltSpt[] = (sFlt.indexOf('E') < 0 ? sFlt : new BigDecimal(sFlt).toPlainString()).split("\\.");
		// If there is no fractional part, or it has no more than decimals digits, the input is
		// returned unchanged. For example, round(2.5f, 1) is 2.5.
		if(sFltSpt.length > 1)
		{
			//取得小數點
			String sDeci = sFltSpt[sFltSpt.length-1];
			//判斷小數點是否足夠計算條件
			if(decimals+1 <= sDeci.length())
			{
				//將flt 整數部分取出
				String sFltRound = "";
				
				// The split gives two parts, so this loop copies only the integer part along with
				// its sign.
				for(int i =0; i < sFltSpt.length - 1	; i++)
				{
					sFltRound += sFltSpt[i];
				}
				//將小數點在加回來
				float fltRound = Float.parseFloat(sFltRound +"."+ sDeci.substring(0, decimals));
				//取出小數位後的值
				String sNextDigit = String.valueOf(sDeci.charAt(decimals));
				//進行四捨五入
				if(Integer.parseInt(sNextDigit) > 4)
				{
					// The 1 is promoted to float, so t is 10 to the power of -decimals, e.g. 0.01
					// for decimals 2.
					float t = 1/ pow(10, decimals);
					// The step takes the sign of the input, because the truncated value already
					// carries the minus sign.
					fltRound+= flt < 0 ? -t : t;
				}
				flt = fltRound;
			}
		}
		return flt;
	}

	/**
	 * Multiplies or divides by base |pow| times, e.g. pow(10, -2) is 0.01. A zero exponent gives 1,
	 * and a zero base returns base itself.
	 */
	public static float pow(int base, int pow)
	{
		float value;
		if(base == 0){
			value = base;
		}else{
			value = 1;
			for(int i = 1;i <= Math.abs(pow);i++ )
			{
				if(pow > 0)
					value = value*base;
				else
					value = value/base;
			}
		}
		return value;
	}

	public static boolean isNum(char c)
	{
		return c >= '0' && c <= '9';		
	}

	/**
	 * An empty string gives true, and a null string throws. Only ASCII 0–9 count as digits.
	 */
	public static boolean isNum(String cStr){
		char[] chars = cStr.toCharArray();
		for(int i = 0; i < chars.length; i++){
			if(chars[i] < '0' || chars[i] > '9'){
				return false;
			}
		}
		return true;
	}
	
//	 是否是大字母
	public static boolean isUpperAlphabet(char c)
	{
		return c >= 'A' && c <= 'Z';
	}
//	 是否是小字母
	public static boolean isLowerAlphabet(char c)
	{
		return c >= 'a' && c <= 'z';
	}
//	 是否是數字或字母
	public static boolean isNumOrAlphabet(String chkStr)
	{
		char c;
		if(chkStr == null)
			chkStr = "";

		for(int i=0; i < chkStr.length(); i++)
		{
			c = chkStr.charAt(i);
			if(!isNum(c) && !isUpperAlphabet(c) && !isLowerAlphabet(c))
				return false;
		}
		return true;
	}
	/********************
	 * 檢核日期
	 *******************/
	public static int checkTomoDate(String date){
		// Appends "0000" so the target is midnight of the given yyyyMMdd date. The result is the
		// milliseconds from now until then, negative when the date is past. An illegal date makes
		// StrToCalendar return now, so the result is about 0.
		Calendar targetTime = StrToCalendar(date+"0000",REGULAR_DATE_yyyyMMddHHmm);
		Calendar nowTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		nowTime.setTime(new Date(System.currentTimeMillis())); 
		long msToNow = (targetTime.getTime().getTime()-nowTime.getTime().getTime());
		// The cast keeps only the low 32 bits of the long difference, so its value and sign hold
		// only within about ±24.8 days.
		return (int)msToNow;
	}
	public static int checkDate(String date , String time){
		// date and time together must give at least twelve digits, read as yyyyMMddHHmm. The int
		// narrowing is the same as in checkTomoDate.
		Calendar targetTime = StrToCalendar(date+time,REGULAR_DATE_yyyyMMddHHmm);
		Calendar nowTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		nowTime.setTime(new Date(System.currentTimeMillis())); 
		long msToNow = (targetTime.getTime().getTime()-nowTime.getTime().getTime());
		return (int)msToNow;
	}
	public static int checkPayDateline(String date){
		// Works the same way as checkTomoDate: the milliseconds from now until midnight of date,
		// narrowed to int.
		Calendar targetTime = StrToCalendar(date+"0000",REGULAR_DATE_yyyyMMddHHmm);
		Calendar nowTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		nowTime.setTime(new Date(System.currentTimeMillis())); 
		long msToNow = (targetTime.getTime().getTime()-nowTime.getTime().getTime());
		return (int)msToNow;
	}
	/**
	 * Splits a span into whole days, hours and minutes and drops the seconds. For example,
	 * 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, which gives "1天1小時1分". Zero parts are
	 * skipped, so zero, negative or sub-minute spans give an empty buffer.
	 */
	public static StringBuffer getHow(long millis){
        long MINUTE = 60 * 1000;
        long HOUR = 60 * MINUTE;
        long DAY = 24 * HOUR;
		int day = (int) (millis / DAY);
		int hour  = (int)((millis - day * DAY) / HOUR);
		int min = (int)((millis - day * DAY-hour*HOUR)/MINUTE);
		StringBuffer sbDepartDistance = new StringBuffer();
		if(day>0){
			sbDepartDistance.append(day+"天");
		}
		if(hour>0){
			sbDepartDistance.append(hour+"小時");
		}
		if(min>0){
			sbDepartDistance.append(min+"分");
		}
		return sbDepartDistance;
	}
	public static boolean isAlphabet(char c){
		// Uses the non-short-circuit |, so both tests always run. Only ASCII letters count.
		return isUpperAlphabet(c) | isLowerAlphabet(c) ;
	}	
	/**
	 * Needs at least ten characters: an ASCII letter, then nine digits. Only the first ten are
	 * used and any extra characters are ignored.
	 */
	public static boolean isLegalPId(char[] pass)
	{
		// Holds 26 two-digit strings, one per letter from A to Z, indexed by the letter's offset
		// from 'A'.
		String[] areaCodes = {"10","11","12","13","14","15",
				  "16","17","34","18","19","20",
				  "21","22","35","23","24","25",
				  "26","27","28","29","32","30",
				  "31","33"};
		String idaccept = "";
		if(pass.length >= 10 && isAlphabet(pass[0]))
		{
			for(int i=1; i<=9 ; i++)
			{
				// Character.isDigit also accepts non-ASCII digits, which parseInt below still
				// reads as numbers.
				if(!Character.isDigit(pass[i]))
				{
					return false;
				}
			}
			
			for(int i=0 ; i<=9 ; i++)
			{
				idaccept +=pass[i] ;
			}
		}
		else
		{
			return false;
		}
	
          char cc =  Character.toUpperCase(pass[0]);
          // The first character was checked to be an ASCII letter and is upper-cased here, so dex
          // always falls within 0–25.
          int dex = cc - 'A';
          String D0 = areaCodes[dex];
          int D00 = Integer.parseInt(D0.substring(0, 1));
          int D01 = Integer.parseInt(D0.substring(1, 2));
		  int D1 = Integer.parseInt(idaccept.substring(1, 2));
          int D2 = Integer.parseInt(idaccept.substring(2, 3));
          int D3 = Integer.parseInt(idaccept.substring(3, 4));
          int D4 = Integer.parseInt(idaccept.substring(4, 5));
          int D5 = Integer.parseInt(idaccept.substring(5, 6));
          int D6 = Integer.parseInt(idaccept.substring(6, 7));
          int D7 = Integer.parseInt(idaccept.substring(7, 8));
          int D8 = Integer.parseInt(idaccept.substring(8, 9));
          int D9 = Integer.parseInt(idaccept.substring(9));
          // Weights the two table digits by 1 and 9, and the eight following digits by 8 down to
          // 1, then takes the complement of the sum modulo 10. For example, a sum of 123 requires
          // a last digit of 7, and a sum of 120 requires 0.
          int CheckCode =(10 - (D00*1+D01*9+ D1*8 + D2* 7 + D3* 6 + D4*5 + D5*4 + D6*3 + D7*2 + D8*1)%10) % 10;
          if(CheckCode==D9)
          {
        	  return true;
          }
          else
          {
        	  return false;
          }
	}

	/**
	 * These result codes are private and not final, so callers outside this class compare against
	 * the raw values: 0 for success and 1001–1007 for the failures.
	 */
	private static int CHECK_OK = 0;
	
	private static int CREDIT_BASE = 1000;
	private static int NO_CREDIT_FAILED = CREDIT_BASE+1;
	private static int CREDIT_LENGTH_FAILED = CREDIT_BASE+2;
	private static int CREDIT_FAILED		= CREDIT_BASE+3;
	private static int NO_CREDIT_DEADLINE_FAILED = CREDIT_BASE+4;
	private static int CREDIT_DEADLINE_LENGTH_FAILED		= CREDIT_BASE+5;
	private static int CREDIT_DEADLINE_FAILED			= CREDIT_BASE+6;
	private static int CREDIT_DEADLINE_TYPE_FAILED			= CREDIT_BASE+7;
	
	/**
	 * <p>
	 * 信用卡驗證, <br>
	 * return	FieldRegular.NO_CREDIT_FAILED				=> 未輸入信用卡號碼 <br>
	 * 			FieldRegular.CREDIT_LENGTH_FAILED			=> 信用卡號碼長度錯誤 <br>
	 * 			FieldRegular.CREDIT_FAILED					=> 信用卡號碼必須為半形數字 <br>
	 * 			FieldRegular.NO_CREDIT_DEADLINE_FAILED		=> 未輸入信用卡期限 <br>
	 * 			FieldRegular.CREDIT_DEADLINE_LENGTH_FAILED	=> 信用卡期限長度錯誤, 需為 4 碼 <br>
	 * 			FieldRegular.CREDIT_DEADLINE_FAILED			=> 信用卡號期限必須為半型數字 <br>
	 * 			FieldRegular.CREDIT_DEADLINE_TYPE_FAILED	=> 信用卡期限格式錯誤, 前兩碼必須為月份 <br>
	 * 			FieldRegular.CHECK_OK						=> 正確 <br>
	 * </p>
	 */
	public static int isCreditID(String sCredit , String sCreditDeadLine){
		// Checks run in a fixed order and the first failure decides the result. An empty card
		// number returns NO_CREDIT_FAILED before the deadline is looked at.
		int code = CHECK_OK;
		if(!isEmpty(sCredit)){
			// 若信用卡有輸入才做檢查
			if(isEmpty(sCreditDeadLine)){
				// 未輸入信用卡期限
				return NO_CREDIT_DEADLINE_FAILED;
			}
			
			// The length test trims the text but the digit loop scans the untrimmed characters. So
			// a 16-digit number with a trailing space passes the length test and then fails as
			// CREDIT_FAILED.
			if(sCredit.trim().length() != 16){
				// 信用卡號碼長度錯誤
				code = CREDIT_LENGTH_FAILED;
			}else{
				char[] cArray = sCredit.toCharArray();
				for(int idx = 0; idx < cArray.length; idx++){
					if(!isNum(cArray[idx])){
						// 信用卡號碼非全部數字
						code = CREDIT_FAILED;
						break;
					}
				}
				
				// The deadline is checked only after the card number passes. Its length is checked
				// untrimmed.
				if(code == CHECK_OK){
					// 若信用通過則繼續檢查信用卡期限
					if(sCreditDeadLine.length() != 4){
						// 信用卡期限長度錯誤
						return CREDIT_DEADLINE_LENGTH_FAILED;
					}
					
					cArray = sCreditDeadLine.toCharArray();
					for(int idx = 0; idx < cArray.length; idx++){
						if(!isNum(cArray[idx])){
							// 信用卡期限非全部數字
							return CREDIT_DEADLINE_FAILED;
						}
					}
					
					// 檢查月份是否合理
					int iCreditDeadLineMonth = Integer.parseInt(sCreditDeadLine.substring(0, 2));
					// Only the first two digits, the month, are range-checked. The last two are
					// not compared with the current date.
					if(iCreditDeadLineMonth < 1 || iCreditDeadLineMonth > 12){
						// 信用卡期限格式錯誤
						return CREDIT_DEADLINE_TYPE_FAILED; 
					}
				}
				
			}
		}else{
			code = NO_CREDIT_FAILED;
		}
		return code;
	}
	
	/**
	 * Drops the last three characters of date, turns 月 into "-" and removes 日, then prefixes the
	 * calendar's year. For example, "3月5日xyz" becomes "<year>-3-5". Input shorter than three
	 * characters throws.
	 */
	public static String formatWlbDate(Calendar cal, String date)
	{
		return cal.get(Calendar.YEAR)+"-"+ date.substring(0,date.length()-3).replace("月", "-").replace("日", "");
	}
	
	public static String formatSendWlbDate(Calendar cal, String date){
		// Takes the text before 月 as the month and the text between 月 and 日 as the day, runs each
		// through Util.Fullfill with width 2, and joins them after the calendar's year with
		// dashes. A date lacking either character makes substring throw
		// StringIndexOutOfBoundsException.
		return cal.get(Calendar.YEAR)+"-"+Util.Fullfill(date.substring(0,date.indexOf("月")), date.substring(0,date.indexOf("月")).length(), 2)+ "-" + Util.Fullfill(date.substring(date.indexOf("月")+1,date.indexOf("日")), date.substring(date.indexOf("月")+1,date.indexOf("日")).length(), 2);
	}
	public static String formatSendWlbDateofWeek(String date){
		// Returns the last two characters. A string shorter than two throws.
		return date.substring(date.length()-2);
	}
}
