package kd.ebg.aqap.banks.bocom.dc.service.payment.individual.authorize;

// 同行对私授权支付，加急
public class FastPayImpl {
}
