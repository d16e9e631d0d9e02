/*
 * Turns millisecond timestamps and durations into display text: a minute count, a relative
 * time-ago phrase from string resources, and day-first dates. Dates use Locale.US patterns in the
 * device's default time zone. formatTimeAgo measures against the current clock.
 */
package app.helper;

import android.content.Context;
import android.text.format.DateFormat;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.functionx.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter {

    public static String formatMinutes(long millis) {
        // Uses float division, so 90000 ms gives 1.5 and then "1.5 min"; the value is cut to two
        // fraction digits.
        return NumberFormatter.formatWithDecimals(millis / 60f / 1000f + "", 2) + " min";
    }

    public static String formatTimeAgo(Context mContext, boolean isAbbr, long millis) {
        long diff = System.currentTimeMillis() - millis;
        // Timestamps in the future give an empty string.
        if (diff < 0) {
            return "";
        }
        long secondsAgo = diff / 1000;
        long minutesAgo = diff / 60000;
        long hoursAgo = diff / 3600000;
        long daysAgo = diff / 86400000;
        // Uses fixed lengths: a month is 30 days and a year 365 days.
        long monthsAgo = diff / 2592000000L;
        long weeksAgo = diff / 604800000;
        long YearAgo = diff / 31536000000L;
        // Units are tested from years down, so the largest whole unit wins. A 10-day gap has
        // weeksAgo 1 and monthsAgo 0, giving last_week, or weeks_ago with "1" when isAbbr is true.
        if (YearAgo >= 2) {
            return String.format(mContext.getString(R.string.years_ago), YearAgo + "");
        } else if (YearAgo >= 1) {
            if (isAbbr) {
                return String.format(mContext.getString(R.string.years_ago), "1");
            } else {
                return mContext.getString(R.string.last_year);
            }
        } else if (monthsAgo >= 2) {
            return String.format(mContext.getString(R.string.months_ago), monthsAgo + "");
        } else if (monthsAgo >= 1) {
            if (isAbbr) {
                return String.format(mContext.getString(R.string.months_ago), "1");
            } else {
                return mContext.getString(R.string.last_month);
            }
        } else if (weeksAgo >= 2) {
            return String.format(mContext.getString(R.string.weeks_ago), weeksAgo + "");
        } else if (weeksAgo >= 1) {
            if (isAbbr) {
                return String.format(mContext.getString(R.string.weeks_ago), "1");
            } else {
                return mContext.getString(R.string.last_week);
            }
        } else if (daysAgo >= 2) {
            return String.format(mContext.getString(R.string.days_ago), daysAgo + "");
        } else if (daysAgo >= 1) {
            if (isAbbr) {
                return String.format(mContext.getString(R.string.days_ago), "1");
            } else {
                return mContext.getString(R.string.yesterday);
            }
        } else if (hoursAgo >= 2) {
            return String.format(mContext.getString(R.string.hours_ago), hoursAgo + "");
        } else if (hoursAgo >= 1) {
            if (isAbbr) {
                return String.format(mContext.getString(R.string.hours_ago), "1");
            } else {
                return mContext.getString(R.string.an_hour_ago);
            }
        } else if (minutesAgo >= 2) {
            return String.format(mContext.getString(R.string.minutes_ago), minutesAgo + "");
        } else if (minutesAgo >= 1) {
            if (isAbbr) {
                return String.format(mContext.getString(R.string.minutes_ago), "1");
            } else {
                return mContext.getString(R.string.a_minute_ago);
            }
        } else if (secondsAgo >= 3) {
            return String.format(mContext.getString(R.string.seconds_ago), secondsAgo + "");
        } else {
            if (isAbbr) {
                return String.format(mContext.getString(R.string.seconds_ago), "1");
            } else {
                return mContext.getString(R.string.just_now);
            }
        }
    }

    public static String formatDateTime(long timestamp) {
        String formatStr = "dd/MM/yyyy hh:mm a";
        try {
            // The 24-hour pattern follows the device setting. If that lookup throws, the 12-hour
            // pattern with its AM/PM marker stays, and Locale.US keeps that marker in English.
            if (DateFormat.is24HourFormat(BaseApplication.getContext())) {
                formatStr = "dd/MM/yyyy HH:mm";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr,
                Locale.US);
        // SimpleDateFormat takes the long boxed as a Number and treats it as epoch milliseconds.
        String localTime = sdf.format(timestamp);
        return localTime;
    }

    public static String formatDate(long timestamp) {
        // Date only, with no time of day, so the output never depends on the 24-hour setting.
        String formatStr = "dd/MM/yyyy";
        try {
            DateFormat.is24HourFormat(BaseApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr,
                Locale.US);
        String localTime = sdf.format(timestamp);
        return localTime;
    }

}
