package kd.ebg.aqap.banks.bocom.dc.service;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

/**
 * 交行 商务直联版 付款查询结果解析
 */
public class BOCOM_DC_QueryPayParser {

	/**
	 * Marks every payment UNKNOWN with the bank's code and message; the caller then overwrites
	 * the payments that the answer confirms.
	 */
	public static void parseQueryPay(PaymentInfo[] paymentInfos, String responseStr) {
		BankResponse bankResponse = BOCOM_DC_Parser.parseRoot(JDomUtils.string2Root(responseStr, RequestContextUtils.getCharset()));
		EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN,
				ResManager.loadKDString("银行未返回该笔付款的记录", "BOCOM_DC_QueryPayParser_0", "ebg-aqap-banks-bocom-dc", new Object[0]),
				bankResponse.getResponseCode(), bankResponse.getResponseMessage());
	}
}
