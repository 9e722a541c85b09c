package kd.ebg.aqap.banks.bocom.dc.service;

import kd.ebg.egf.common.framework.bank.info.BankResponse;

import org.jdom2.Element;

/**
 * 交行 商务直联版 报文解析
 */
public class BOCOM_DC_Parser {

	/**
	 * The answer's code from head/ans_code ("0000" is success) and its message from head/ans_info.
	 */
	public static BankResponse parseRoot(Element root) {
		Element head = root.getChild("head");
		return new BankResponse(head.getChildTextTrim("ans_code"), head.getChildTextTrim("ans_info"));
	}
}
