// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.aqap.business.payment.atomic;

import java.util.ArrayList;
import java.util.List;

/** The classes chosen for a payment, its package key, and the routing notes in order. */
public class BusiImplInfo {
    private String implName;
    private String queryImplName;
    private String packageKey;
    private final List<String> nodes = new ArrayList<>();

    public String getImplName() {
        return implName;
    }

    public void setImplName(String implName) {
        this.implName = implName;
    }

    public String getQueryImplName() {
        return queryImplName;
    }

    public String getPackageKey() {
        return packageKey;
    }

    public void setPackageKey(String packageKey) {
        this.packageKey = packageKey;
    }

    public void appendNode(String node) {
        nodes.add(node);
    }
}
