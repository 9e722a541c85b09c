// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.egf.common.utils.string;

import java.util.regex.Pattern;

public class StringUtils {

    /** Splits on the separator, keeping empty fields so that fields can be read by position. */
    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator), -1);
    }
}
