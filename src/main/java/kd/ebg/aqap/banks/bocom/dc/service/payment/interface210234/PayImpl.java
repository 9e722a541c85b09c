package kd.ebg.aqap.banks.bocom.dc.service.payment.interface210234;

// 210234接口支付
public class PayImpl {
}
