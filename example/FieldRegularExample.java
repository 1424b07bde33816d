/*
 * Runs a handful of FieldRegular helpers on fixed inputs and prints each result; the one Calendar
 * parsed from a 14-digit stamp is reused by the Calendar-based calls.
 */
import java.util.Calendar;

import com.ecom.util.FieldRegular;

/**
 * Calls a few FieldRegular jobs and prints what they compute. After the build:
 * java -cp target/classes example/FieldRegularExample.java
 */
public class FieldRegularExample
{
	public static void main(String[] args)
	{
		Calendar cal = FieldRegular.StrToCalendar("20150301090507", FieldRegular.REGULAR_DATE_yyyyMMddHHmmss);
		System.out.println("formatDate(Calendar): " + FieldRegular.formatDate(cal, FieldRegular.REGULAR_DATE_yyyy_MM_dd_HH_mm_ss));
		// With the yyyMMdd code the year prints as 104, the ROC count for 2015, so this line shows
		// 1040301.
		System.out.println("ROC date: " + FieldRegular.formatDate("20150301093000", FieldRegular.REGULAR_DATE_yyyMMdd));
		System.out.println("legal date 20150301: " + FieldRegular.isLegalDate("20150301", FieldRegular.REGULAR_DATE_yyyyMMdd));
		System.out.println("formatDecimal: " + FieldRegular.formatDecimal("1234567.5"));
		System.out.println("round(1.256f, 2): " + FieldRegular.round(1.256f, 2));
		System.out.println("isLegalPId A123456789: " + FieldRegular.isLegalPId("A123456789".toCharArray()));
		System.out.println("isCreditID: " + FieldRegular.isCreditID("4311950000000000", "1299"));
		// The text is 3月1日 週日, escaped so that any default encoding reads it.
		System.out.println("formatSendWlbDate: " + FieldRegular.formatSendWlbDate(cal, "3\u67081\u65e5 \u9031\u65e5"));
		// 90061000 ms is one day, one hour, one minute and one second; the seconds are not
		// printed.
		System.out.println("getHow(90061000): " + FieldRegular.getHow(90061000L));
	}
}
