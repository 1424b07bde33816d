/*
 * JUnit 4 tests that pin the behaviour of FieldRegular's static helpers: text and character
 * checks, date parsing, legality and formatting per REGULAR_DATE code, money formatting, rounding,
 * countdowns, and ID and card checks. Dates are turned back into yyyyMMddHHmmss text in GMT+8
 * through text(), so expected strings are compared as that zone's wall clock. Tests that depend on
 * the current moment build their inputs with daysFromNow and allow 5 seconds of slack.
 */
package com.ecom.util;

import static com.ecom.util.FieldRegular.*;
import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class FieldRegularTest
{
	private static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");

	// yyyyMMddHHmmss of a moment in GMT+8
	private static String text(Date date)
	{
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
		// Pinning the zone keeps the output independent of the JVM default zone.
		fmt.setTimeZone(GMT8);
		return fmt.format(date);
	}

	private static Calendar daysFromNow(int days)
	{
		Calendar cal = Calendar.getInstance(GMT8);
		// Adding days keeps the current time of day, so the result is exactly that many days from
		// now.
		cal.add(Calendar.DAY_OF_MONTH, days);
		return cal;
	}

	@Test
	public void checksEmptinessAndLength()
	{
		// A blank string counts as empty, but the Object overload treats "" as not empty; only
		// null is empty there.
		assertTrue(isEmpty(" "));
		assertTrue(isEmpty((Object) null));
		assertFalse(isEmpty((Object) ""));
		assertTrue(isMatchLen("abc", 3));
		assertFalse(isMatchLen("abcd", 3));
		assertTrue(isLegalLen("ab", 3));
		// A blank value fails even though it fits in 3; "a" fails against the bounds 3 and 2 for
		// being too short.
		assertFalse(isLegalLen(" ", 3));
		assertFalse(isLegalLen("a", 3, 2));
	}

	@Test
	public void checksCharacters()
	{
		assertTrue(isNum('7'));
		assertFalse(isNum('a'));
		assertTrue(isNum("0123"));
		assertFalse(isNum("12a"));
		assertTrue(isUpperAlphabet('Q'));
		assertFalse(isUpperAlphabet('q'));
		assertTrue(isLowerAlphabet('q'));
		assertTrue(isAlphabet('z'));
		assertFalse(isAlphabet('1'));
		assertTrue(isNumOrAlphabet("aZ9"));
		assertFalse(isNumOrAlphabet("a-9"));
	}

	@Test
	public void parsesDates()
	{
		// Only the first 8 characters are compared because the time of day of the parsed Date is
		// not pinned.
		assertEquals("20150301", text(StrToDate("20150301")).substring(0, 8));
		// With a separator, unpadded month and day such as 3 and 1 are accepted.
		assertEquals("20150301", text(StrToDate("2015-3-1", "-")).substring(0, 8));
		assertNull(StrToDate("2015x301"));
		assertNull(StrToDate("2015-3", "-"));
	}

	@Test
	public void parsesCalendars()
	{
		assertEquals("20150301", text(StrToCalendar("20150301").getTime()).substring(0, 8));
		// The separate "0930" sets hour and minute, and seconds come out as 00.
		assertEquals("20150301093000", text(StrToCalendar("20150301", "0930").getTime()));
		assertEquals("20150301093000", text(StrDtToCalendar("201503010930").getTime()));
		assertEquals("20150301093015", text(StrToCalendar("20150301093015", REGULAR_DATE_yyyyMMdd_HHmmss).getTime()));
	}

	@Test
	public void calendarCodesReadTwelveDigitsAndUnparseableTimeGivesZero()
	{
		int[] codes = {REGULAR_DATE_yyMMdd, REGULAR_DATE_yyyyMM, REGULAR_DATE_yyy_MM_DD_XX, REGULAR_DATE_yyyMMdd, REGULAR_DATE_yyyMM};
		for(int code : codes)
			assertEquals("code " + code, "20150301093000", text(StrToCalendar("20150301093015", code).getTime()));
		// The hour "ab" does not parse; Util.StrToInt gives 0, so the hour becomes 00 instead of
		// failing.
		assertEquals("20150301003000", text(StrToCalendar("20150301ab30", REGULAR_DATE_yyyyMMddHHmm).getTime()));
		long now = System.currentTimeMillis();
		// A stamp too short for the code leaves the calendar at the current moment.
		assertEquals(now, StrToCalendar("2015", REGULAR_DATE_yyyyMMdd).getTimeInMillis(), 5000);
	}

	@Test
	public void tellsLegalDates()
	{
		assertTrue(isLegalDate("20150301", REGULAR_DATE_yyyyMMdd));
		assertFalse(isLegalDate("2015ab01", REGULAR_DATE_yyyyMMdd));
		assertTrue(isLegalDate("2015-03-01", REGULAR_DATE_yyyy_MM_dd, "-"));
		// The dashed code demands zero-padded parts, so 2015-3-1 fails, and the separator only
		// helps codes that expect it.
		assertFalse(isLegalDate("2015-3-1", REGULAR_DATE_yyyy_MM_dd, "-"));
		assertFalse(isLegalDate("2015-03-01", REGULAR_DATE_yyyyMMdd, "-"));
	}

	@Test
	public void legalDateLengthRulesPerCodeFamily()
	{
		// These three codes accept exactly 8 digits; one more digit fails.
		for(int code : new int[] {REGULAR_DATE_yyyy_M_d, REGULAR_DATE_yyyy_MM_dd, REGULAR_DATE_yyyyMMdd})
		{
			assertTrue(isLegalDate("20150301", code));
			assertFalse(isLegalDate("201503011", code));
		}
		for(int code : new int[] {REGULAR_DATE_yyyy_MM_dd_HH_mm_ss, REGULAR_DATE_yyyyMMddHHmmss})
		{
			assertTrue(isLegalDate("20150301093000", code));
			assertFalse(isLegalDate("201503010930001", code));
		}
		assertTrue(isLegalDate("093000", REGULAR_DATE_HH_mm_ss));
		assertFalse(isLegalDate("0930", REGULAR_DATE_HH_mm_ss));
		assertTrue(isLegalDate("0930", REGULAR_DATE_HH_mm));
		assertFalse(isLegalDate("093", REGULAR_DATE_HH_mm));
		// yyyyMMddHHmm and the codes below accept 16 digits, while 11 or 13 digits fail.
		assertTrue(isLegalDate("2015030109300000", REGULAR_DATE_yyyyMMddHHmm));
		assertFalse(isLegalDate("20150301093", REGULAR_DATE_yyyyMMddHHmm));
		int[] minimum14 = {REGULAR_DATE_yyyyMMdd_HHmmss, REGULAR_DATE_yyMMdd, REGULAR_DATE_yyyyMM,
				REGULAR_DATE_yyy_MM_DD_XX, REGULAR_DATE_yyyMM, REGULAR_DATE_yyyMMdd};
		for(int code : minimum14)
		{
			assertTrue(isLegalDate("2015030109300000", code));
			assertFalse(isLegalDate("2015030109300", code));
		}
		assertFalse(isLegalDate("20150301", REGULAR_DATE_M_d));
	}

	@Test
	public void tellsDatesBeforeAndAfterNow()
	{
		// Two days either side keeps the dates clear of today whatever the current hour.
		Calendar next = daysFromNow(2);
		Calendar prev = daysFromNow(-2);
		String future = text(next.getTime()).substring(0, 8);
		String past = text(prev.getTime()).substring(0, 8);
		// The boolean picks the direction: true accepts only a future date, false only a past one.
		assertTrue(isLegalDate(future, REGULAR_DATE_yyyyMMdd, true));
		assertFalse(isLegalDate(future, REGULAR_DATE_yyyyMMdd, false));
		assertTrue(isLegalDate(past, REGULAR_DATE_yyyyMMdd, false));
		assertFalse(isLegalDate(past, REGULAR_DATE_yyyyMMdd, true));
		assertTrue(afterNow(next));
		assertFalse(afterNow(prev));
		assertTrue(after(next, prev));
		assertFalse(after(prev, next));
	}

	@Test
	public void formatsMoney()
	{
		assertEquals("NT$1500", formatCurrency("1500"));
		assertEquals("", formatCurrency(" "));
		assertEquals("NT$25", formatCurrency(25));
		// 1234567.5 rounds up to 1,234,568; formatDecimalpuls gives the same grouping without the
		// NT$ prefix.
		assertEquals("NT$1,234,568", formatDecimal("1234567.5"));
		assertEquals("1,234,568", formatDecimalpuls("1234567.5"));
		// Text that is not a number gives null here, while formatCurrency turns blank text into
		// "".
		assertNull(formatDecimal("abc"));
	}

	@Test
	public void stripsAnyType()
	{
		assertEquals("a b", formatanyType("anyType{}a anyType{}b"));
	}

	@Test
	public void reformatsDigitDates()
	{
		// Seven digits match no layout and come back unchanged.
		assertEquals("2015-03-01 09:30:00", formatDate("20150301093000"));
		assertEquals("104-03-01 停車費", formatDate("20150301093000", REGULAR_DATE_yyy_MM_DD_XX));
		assertEquals("2015031", formatDate("2015031"));
	}

	@Test
	public void reformatsEachDateFamily()
	{
		String full = "20150301093000";
		// Each code rearranges the digits; yyyMMdd and yyyMM print the year as 104, the ROC count
		// for 2015.
		assertEquals("2015-3-1", formatDate("20150301", REGULAR_DATE_yyyy_M_d));
		assertEquals("2015-03-01", formatDate("20150301", REGULAR_DATE_yyyy_MM_dd));
		assertEquals("20150301", formatDate("20150301", REGULAR_DATE_yyyyMMdd));
		assertEquals("09:30:00", formatDate("093000", REGULAR_DATE_HH_mm_ss));
		assertEquals("09:30", formatDate("0930", REGULAR_DATE_HH_mm));
		assertEquals(full, formatDate(full, REGULAR_DATE_yyyyMMddHHmmss));
		assertEquals("2015/03/01\n09:30:00", formatDate(full, REGULAR_DATE_yyyyMMdd_HHmmss));
		assertEquals("15/03/01", formatDate(full, REGULAR_DATE_yyMMdd));
		assertEquals("2015/03", formatDate(full, REGULAR_DATE_yyyyMM));
		assertEquals("1040301", formatDate(full, REGULAR_DATE_yyyMMdd));
		assertEquals("10403", formatDate(full, REGULAR_DATE_yyyMM));
		// yyyyMMddHHmm gives "" for a 14-digit input, while a 16-digit input under yyMMdd and any
		// input under M_d come back as given.
		assertEquals("", formatDate(full, REGULAR_DATE_yyyyMMddHHmm));
		assertEquals(full + "00", formatDate(full + "00", REGULAR_DATE_yyMMdd));
		assertEquals(full, formatDate(full, REGULAR_DATE_M_d));
	}

	@Test
	public void formatsCalendars()
	{
		Calendar cal = StrToCalendar("20150301090507", REGULAR_DATE_yyyyMMddHHmmss);
		assertEquals("2015/03/01 09:05:07", formatDate(cal, REGULAR_DATE_yyyy_MM_dd_HH_mm_ss));
		assertEquals("2015/03/01", formatDate(cal, REGULAR_DATE_yyyy_MM_dd));
		assertEquals("20150301", formatDate(cal, REGULAR_DATE_yyyyMMdd));
		assertEquals("09:05:07", formatDate(cal, REGULAR_DATE_HH_mm_ss));
		assertEquals("09:05", formatDate(cal, REGULAR_DATE_HH_mm));
		assertEquals("20150301090507", formatDate(cal, REGULAR_DATE_yyyyMMddHHmmss));
		assertEquals("3月1日", formatDate(cal, REGULAR_DATE_M_d));
		// A Calendar with yyMMdd, and a null Calendar, both give "".
		assertEquals("", formatDate(cal, REGULAR_DATE_yyMMdd));
		assertEquals("", formatDate((Calendar) null, REGULAR_DATE_yyyyMMdd));
	}

	@Test
	public void roundsFloats()
	{
		assertEquals(1.26f, round(1.256f, 2), 0.0001f);
		assertEquals(1.23f, round(1.234f, 2), 0.0001f);
		assertEquals(2.0f, round(1.6f, 0), 0.0001f);
		assertEquals(1.2f, round(1.2f, 2), 0.0001f);
		// Halves round away from zero, so -1.256 becomes -1.26, the mirror of 1.256.
		assertEquals(-1.26f, round(-1.256f, 2), 0.0001f);
		assertEquals(0f, round(0.0001f, 2), 0.0001f);
		// A float holds about 7 significant digits, so 12345678.9f is already stored as 12345679
		// and rounding leaves it there.
		assertEquals(12345679f, round(12345678.9f, 2), 0.0001f);
		assertEquals(1f, pow(10, 0), 0f);
		// A negative exponent gives the reciprocal: 10 to the -2 is 0.01.
		assertEquals(0.01f, pow(10, -2), 0.000001f);
	}

	@Test
	public void timeLeftUntilDate()
	{
		String day = text(daysFromNow(2).getTime()).substring(0, 8);
		Calendar midnight = Calendar.getInstance(GMT8);
		midnight.clear();
		// midnight is the start of the day two days ahead in GMT+8, so toMidnight is the
		// milliseconds left until then.
		midnight.set(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)) - 1, Integer.parseInt(day.substring(6, 8)));
		long toMidnight = midnight.getTimeInMillis() - System.currentTimeMillis();
		assertEquals(toMidnight, checkTomoDate(day), 5000);
		assertEquals(toMidnight, checkPayDateline(day), 5000);
		// "0930" moves the target 9 h 30 min past that midnight, adding 34200000 ms.
		assertEquals(toMidnight + 9 * 3600000L + 30 * 60000L, checkDate(day, "0930"), 5000);
		// 90061000 ms is 86400000 + 3600000 + 60000 + 1000; seconds are dropped and zero units
		// such as days and minutes in 7200000 are left out.
		assertEquals("1天1小時1分", getHow(90061000L).toString());
		assertEquals("2小時", getHow(7200000L).toString());
		// Under one minute nothing is printed, so 59000 ms gives an empty result.
		assertEquals("", getHow(59000L).toString());
	}

	@Test
	public void checksTaiwanIds()
	{
		assertTrue(isLegalPId("A123456789".toCharArray()));
		// A lowercase leading letter is accepted.
		assertTrue(isLegalPId("i100000003".toCharArray()));
	}

	@Test
	public void rejectsBadTaiwanIds()
	{
		// Changing only the last digit fails, so that digit is checked against the others; a short
		// length, a digit first or a letter last also fail.
		assertFalse(isLegalPId("A123456788".toCharArray()));
		assertFalse(isLegalPId("A12345678".toCharArray()));
		assertFalse(isLegalPId("1123456789".toCharArray()));
		assertFalse(isLegalPId("A12345678X".toCharArray()));
	}

	@Test
	public void checksCreditCards()
	{
		assertEquals(0, isCreditID("4311950000000000", "1299"));
	}

	@Test
	public void creditCardResultCodes()
	{
		String card = "4311950000000000";
		// Each code marks the first check that fails: blank card, short card, non-digit card,
		// blank expiry, expiry length, non-digit expiry, then a month outside 01 to 12 (13 and 00
		// both give 1007).
		assertEquals(1001, isCreditID(" ", "1299"));
		assertEquals(1002, isCreditID("431195", "1299"));
		assertEquals(1003, isCreditID("43119500000000a0", "1299"));
		assertEquals(1004, isCreditID(card, ""));
		assertEquals(1005, isCreditID(card, "129"));
		assertEquals(1006, isCreditID(card, "12a9"));
		assertEquals(1007, isCreditID(card, "1399"));
		assertEquals(1007, isCreditID(card, "0099"));
	}

	@Test
	public void convertsMonthDayDates()
	{
		Calendar cal = StrToCalendar("20150301");
		// The year comes from cal and the month and day from the text; formatSendWlbDate zero-pads
		// them and formatSendWlbDateofWeek keeps only the weekday after the space.
		assertEquals("2015-3-1", formatWlbDate(cal, "3月1日 週日"));
		assertEquals("2015-03-01", formatSendWlbDate(cal, "3月1日 週日"));
		assertEquals("週日", formatSendWlbDateofWeek("3月1日 週日"));
	}
}
