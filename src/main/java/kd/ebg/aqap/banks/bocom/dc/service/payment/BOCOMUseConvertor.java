/*
 * Refuses a payment whose use is null or only whitespace by throwing a service exception with a
 * localized message, and does nothing otherwise.
 */
package kd.ebg.aqap.banks.bocom.dc.service.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

/**
 * 交行付款用途检查
 */
public class BOCOMUseConvertor {

    /**
     * 用途不能为空
     *
     * @param paymentInfo
     */
    public static void checkUse(PaymentInfo paymentInfo) {
        // trim() makes a use of only spaces count as missing.
        if (paymentInfo.getUse() == null || paymentInfo.getUse().trim().isEmpty()) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("交行付款用途不能为空", "BOCOMUseConvertor_0", "ebg-aqap-banks-bocom-dc", new Object[0]));
        }
    }
}
