package kd.ebg.aqap.banks.bocom.dc.service.payment.company;

// 对公授权支付
public class AuthorizedPayImpl {
}
