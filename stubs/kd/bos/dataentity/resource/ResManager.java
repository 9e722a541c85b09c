// Stand-in for the payment gateway platform, which can't be had here.
package kd.bos.dataentity.resource;

public class ResManager {

    /** Gives back the text; the platform would look up the key's translation. */
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
