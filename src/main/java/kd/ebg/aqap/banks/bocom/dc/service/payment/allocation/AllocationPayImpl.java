package kd.ebg.aqap.banks.bocom.dc.service.payment.allocation;

// 同行转账、资金划拨支付
public class AllocationPayImpl {
}
