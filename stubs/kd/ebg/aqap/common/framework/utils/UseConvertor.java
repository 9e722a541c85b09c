// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.aqap.common.framework.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

public class UseConvertor {

    public static boolean isTransfer(PaymentInfo paymentInfo) {
        return paymentInfo.getUse() != null && paymentInfo.getUse().contains("转账");
    }
}
