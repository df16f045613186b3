// Stand-in for utilcode's RegexUtils.isMobileSimple (shrunk name q).
// Hands on to java.util.regex: a mainland mobile number is "1" followed by 10 digits.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class q {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean a(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
