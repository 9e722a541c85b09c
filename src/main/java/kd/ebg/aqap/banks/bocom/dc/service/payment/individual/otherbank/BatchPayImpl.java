package kd.ebg.aqap.banks.bocom.dc.service.payment.individual.otherbank;

// 跨行对私批量支付、代发工资
public class BatchPayImpl {
}
