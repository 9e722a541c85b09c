// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.aqap.common.entity.biz.status;

public enum PaymentState {
    SUBMITED, SUCCESS, FAIL, UNKNOWN;

    public int getId() {
        return ordinal();
    }

    public String getEnName() {
        return name();
    }
}
