package kd.ebg.aqap.banks.bocom.dc.service.payment.company;

// 对公支付（210201）
public class CompanyPayImpl {
}
