// Stand-in for utilcode's TimeUtils (shrunk name x): millis/Date formatting.
// Hands on to java.util.Date and java.text.SimpleDateFormat (default locale).
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class x {
    public static Date a(long millis) {
        return new Date(millis);
    }

    public static String a(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String a(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String a(long millis, String pattern) {
        return a(new Date(millis), pattern);
    }
}
