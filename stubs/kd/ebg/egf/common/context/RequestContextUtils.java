// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.egf.common.context;

public class RequestContextUtils {

    /** The charset the bank talks in. */
    public static String getCharset() {
        return "GBK";
    }
}
