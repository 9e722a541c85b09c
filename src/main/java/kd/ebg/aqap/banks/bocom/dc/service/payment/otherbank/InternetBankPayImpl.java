package kd.ebg.aqap.banks.bocom.dc.service.payment.otherbank;

// 跨行超级网银支付
public class InternetBankPayImpl {
}
