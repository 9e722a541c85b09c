/*
 * Each switch is read from the system properties on every call and never cached, so setting or
 * clearing a property changes the routing of the next payment; Boolean.getBoolean accepts "true"
 * in any letter case.
 */
package kd.ebg.aqap.banks.bocom.dc;

import java.util.Arrays;

import kd.ebg.aqap.common.model.PaymentInfo;

/**
 * The plug-in's switches, read from JVM system properties; each is false unless set to true.
 */
public class BankBusinessConfig {

    public static boolean isPaymetByAuthorized() {
        return Boolean.getBoolean("bocom.dc.paymentByAuthorized");
    }

    public static boolean isAllocationToCompanyPay() {
        return Boolean.getBoolean("bocom.dc.allocationToCompanyPay");
    }

    public static boolean isChoose210229() {
        return Boolean.getBoolean("bocom.dc.choose210229");
    }

    public static boolean isChoose210201() {
        return Boolean.getBoolean("bocom.dc.choose210201");
    }

    public static boolean isSupportSuperBank() {
        return Boolean.getBoolean("bocom.dc.supportSuperBank");
    }

    /**
     * 付款账号在 bocom.dc.interface210234.accNos（逗号分隔）中时走210234
     */
    public static boolean isInterface210234Chosen(PaymentInfo paymentInfo) {
        String accNos = System.getProperty("bocom.dc.interface210234.accNos", "").trim();
        // Spaces around the commas are dropped, so "30000, 31001" yields 30000 and 31001; an unset
        // or blank property matches no account.
        return !accNos.isEmpty() && Arrays.asList(accNos.split("\\s*,\\s*")).contains(paymentInfo.getAccNo());
    }
}
