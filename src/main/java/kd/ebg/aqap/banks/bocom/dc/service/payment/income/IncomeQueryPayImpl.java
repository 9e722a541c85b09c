/*
 * Queries the bank with transaction code 210210 for the results of a batch of payments and maps
 * each returned record's status onto the matching payment. pack asks for one page starting at
 * position 0, keyed by the first payment's batch sequence id, with a page size equal to the number
 * of payments. parse first passes all payments to BOCOM_DC_QueryPayParser and then parses the same
 * response itself. A response code other than 0000, or zero records, marks every payment UNKNOWN.
 * Otherwise each pipe-separated record is matched to a payment by getPaymentInfo, and its status
 * is applied by setPayStatus.
 */
package kd.ebg.aqap.banks.bocom.dc.service.payment.income;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bocom.dc.service.BOCOM_DC_Packer;
import kd.ebg.aqap.banks.bocom.dc.service.BOCOM_DC_Parser;
import kd.ebg.aqap.banks.bocom.dc.service.BOCOM_DC_QueryPayParser;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 交行 商务直联版 同步支付接口
 */
public class IncomeQueryPayImpl extends AbstractQueryPayImpl implements IQueryPay{
	private static EBGLogger log = EBGLogger.getInstance().getLogger(IncomeQueryPayImpl.class);

	@Override
	public int getBatchSize() {
		return 100;
	}
	
	@Override
	public String getDeveloper() {
		return "ebg developer";
	}

	@Override
	public String getBizCode() {
		return "210210";
	}

	@Override
	public String getBizDesc() {
		return ResManager.loadKDString("同步付款", "IncomeQueryPayImpl_0", "ebg-aqap-banks-bocom-dc", new Object[0]);
	}

	@Override
	public String pack(BankPayRequest bankRequest) {
		PaymentInfo[] paymentInfos = bankRequest.getPaymentInfoAsArray();
		Element root = BOCOM_DC_Packer.packRoot(this.getBizCode());	
		Element body = JDomUtils.addChild(root, "body");
		// dealNo comes from element 0 only, so an empty payment array throws
		// ArrayIndexOutOfBoundsException.
		JDomUtils.addChild(body, "dealNo", paymentInfos[0].getBatchSeqId());
		JDomUtils.addChild(body, "pageSize", "" + paymentInfos.length);
		JDomUtils.addChild(body, "beginPos", "0");
		String encoding = RequestContextUtils.getCharset();
		return JDomUtils.root2StringWithoutXMLDeclaration(root, encoding);
	}

	@Override
	public EBBankPayResponse parse(BankPayRequest bankRequest, String responseStr) {
		// 这里的paymentInfo是数据库中保存的，包含各种交易数据
		PaymentInfo[] paymentInfos = bankRequest.getPaymentInfoAsArray();
		// Its updates come first; the code below then sets states again on the same array, so on
		// any conflict the later setting wins.
		BOCOM_DC_QueryPayParser.parseQueryPay(paymentInfos,responseStr);	//此处会一次性全部处理


		String encoding = RequestContextUtils.getCharset();
		Element root = JDomUtils.string2Root(responseStr, encoding);
		BankResponse bankResponse = BOCOM_DC_Parser.parseRoot(root);
		// Any code other than 0000 marks the whole batch UNKNOWN rather than FAIL and stores the
		// bank's code and message.
		if (!"0000".equalsIgnoreCase(bankResponse.getResponseCode())) {
			EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN,
					ResManager.loadKDString("同步支付结果失败 ", "IncomeQueryPayImpl_1", "ebg-aqap-banks-bocom-dc", new Object[0]),
					bankResponse.getResponseCode(), bankResponse.getResponseMessage());
			return new EBBankPayResponse(bankRequest.getPaymentInfos());
		}
		Element body = root.getChild("body");
		String serialRecord = body.getChildTextTrim("serialRecord");
		String fieldNum = body.getChildTextTrim("fieldNum");
		String recordNum = body.getChildTextTrim("recordNum");
		// A missing or non-numeric recordNum or fieldNum makes Integer.parseInt throw
		// NumberFormatException.
		int length = Integer.parseInt(recordNum);
		if (0 == length) {
			EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN,
					ResManager.loadKDString("同步支付结果失败 ：210210交易返回记录数为0条,无法确认当前交易状态",
							"IncomeQueryPayImpl_2", "ebg-aqap-banks-bocom-dc", new Object[0]),
					bankResponse.getResponseCode(), bankResponse.getResponseMessage());
			return new EBBankPayResponse(bankRequest.getPaymentInfos());
		}
		int fieldNumInt = Integer.parseInt(fieldNum);
		String[] splits = StringUtils.split(serialRecord, "|");
		// Records lie flat in one pipe-split array with fieldNum fields each, so record i starts
		// at fieldNum*i. Within a record, the serial number is at +0, status at +1, account at +2
		// and amount at +4. Example: with fieldNum 6, i=1 reads indices 6, 7, 8 and 10.
		for (int i = 0; i < length; i++) {
			String serNo = splits[fieldNumInt * i + 0];
			String payAcntNo = splits[fieldNumInt * i + 2];
			String payAmt = splits[fieldNumInt * i + 4];
			String status =splits[fieldNumInt * i + 1];
			PaymentInfo paymentInfo = getPaymentInfo(paymentInfos, serNo, payAcntNo, payAmt);
			// Records with no matching payment are skipped, and a payment that no record matches
			// keeps whatever state it already had.
			if (null != paymentInfo) {
				setPayStatus(paymentInfo, status);
			}
		}
		return new EBBankPayResponse(bankRequest.getPaymentInfos());
	}

	/**
	 * 设置支付状态
	 * @param paymentInfo
	 * @param stat
	 */
	private void setPayStatus(PaymentInfo paymentInfo, String stat) {
		// Codes 1 and 2 go through setPaymentState as FAIL and SUCCESS. Codes 3 and 0 set status,
		// name and message directly, as UNKNOWN pending and SUBMITED. Any other code becomes
		// UNKNOWN with the code in the message and a log entry.
		if ("1".equals(stat)) {
			EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.FAIL, "", "", "");
		}else if ("2".equalsIgnoreCase(stat)) {
			EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUCCESS, "", "", "");
		}else if("3".equalsIgnoreCase(stat)) {
			paymentInfo.setStatus(PaymentState.UNKNOWN.getId());//状态
			paymentInfo.setStatusName(PaymentState.UNKNOWN.getEnName());//状态名称-英文
			paymentInfo.setStatusMsg(ResManager.loadKDString("银行未决（处理中）", "IncomeQueryPayImpl_3", "ebg-aqap-banks-bocom-dc", new Object[0]));
		}else if ("0".equalsIgnoreCase(stat)) {
			paymentInfo.setStatus(PaymentState.SUBMITED.getId());//状态
			paymentInfo.setStatusName(PaymentState.SUBMITED.getEnName());//状态名称-英文
			paymentInfo.setStatusMsg(ResManager.loadKDString("银行待处理", "IncomeQueryPayImpl_4", "ebg-aqap-banks-bocom-dc", new Object[0]));
		}else{
			paymentInfo.setStatus(PaymentState.UNKNOWN.getId());
			paymentInfo.setStatusName(PaymentState.UNKNOWN.getEnName());
			paymentInfo.setStatusMsg(String.format(
					ResManager.loadKDString("查询:返回未知付款状态:%1$s", "IncomeQueryPayImpl_6", "ebg-aqap-banks-bocom-dc", new Object[0]), stat));
            log.error("查询:返回未知付款状态:" + stat);
		}
	}
	
	/**
	 * 规则：银行流水号相同、转入账号结尾相同、交易金额相同
	 * 
	 * @param paymentInfos
	 * @param serNo
	 * @param payAcntNo
	 * @param payAmt
	 * @return
	 */
	private PaymentInfo getPaymentInfo(PaymentInfo[] paymentInfos, String serNo, String payAcntNo, String payAmt) {
		// A linear scan returns the first payment that meets three tests: its bank serial number
		// equals serNo ignoring case, its income account ends with payAcntNo, and its amount
		// formatted by BigDecimalHelper.plain2 equals payAmt as text. Amounts are therefore
		// compared as strings, not numerically, and null comes back when nothing matches.
		for (int i = 0; i < paymentInfos.length; i++) {
			if (paymentInfos[i].getBankSerialNo().equalsIgnoreCase(serNo)
					&& paymentInfos[i].getIncomeAccNo().endsWith(payAcntNo)
					&& BigDecimalHelper.plain2(paymentInfos[i].getAmount()).equalsIgnoreCase(payAmt)) {
				return paymentInfos[i];
			}
		}
		return null;
	}
}
