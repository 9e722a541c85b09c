package kd.ebg.aqap.banks.bocom.dc.service.payment.individual;

// 同行对私支付、代发工资（非授权）
public class IndividualPayImpl {
}
