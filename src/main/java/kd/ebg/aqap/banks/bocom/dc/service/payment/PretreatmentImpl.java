/*
 * Chooses which payment implementation class will send one payment to this bank, after rejecting
 * any currency other than CNY. appendData runs the currency check, then getBusiImplInfo, then
 * copies the chosen implementation name, query implementation name and package key onto the
 * payment. getBusiImplInfo branches first on the 210234 interface setting and then on the
 * payment's sub-business type. It hands off to setCommonPay, setCompanyPay,
 * setIndividualAndSalaryPay or setSuperBankPay, which read BankBusinessConfig switches. These
 * helpers all write into one shared BusiImplInfo, record each decision with appendNode, may set
 * the payment's individual flag and reversed4 field, and some return text that is appended to the
 * package key.
 */
package kd.ebg.aqap.banks.bocom.dc.service.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bocom.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.bocom.dc.service.payment.allocation.AllocationPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.company.AuthorizedPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.company.CompanyPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.IndividualPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.authorize.FastPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.authorize.SlowPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.otherbank.BatchPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.interface210234.PayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.otherbank.InternetBankPayImpl;
import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.framework.utils.UseConvertor;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBBaseException;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;

public class PretreatmentImpl implements IPretreat {

    @Override
    public void appendData(PaymentInfo paymentInfo) {
        // 付款方案取得后，需要调用业务方法获取实现类信息
        paymentInfo = pretreatPaymentInfo(paymentInfo);
        // The currency check runs first, so a non-CNY payment throws before any implementation is
        // chosen or any field on it is set.
        BusiImplInfo busiImplInfo = getBusiImplInfo(paymentInfo);
        paymentInfo.setImplClassName(busiImplInfo.getImplName());
        paymentInfo.setQueryImplClassName(busiImplInfo.getQueryImplName());
        paymentInfo.setPackageKey(busiImplInfo.getPackageKey());
    }

    /**
     * 预处理,暂只支持人民币支付
     *
     * @param paymentInfo
     * @throws EBBaseException
     */
    private PaymentInfo pretreatPaymentInfo(PaymentInfo paymentInfo) throws EBBaseException {
        // The comparison ignores case, so "cny" also passes; a null currency makes
        // equalsIgnoreCase return false and throws the same service exception.
        if (!"CNY".equalsIgnoreCase(paymentInfo.getCurrency())) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("暂未实现交行外币支付","PretreatmentImpl_0","ebg-aqap-banks-bocom-dc",new Object[0]));
        }
        return paymentInfo;
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }

    /**
     * 获取业务类
     *
     * @param paymentInfo
     * @return
     */
    public BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo) {
        // Routing order: the 210234 interface setting overrides everything else. Otherwise the
        // order is salary, then capital allocation or a transfer-type pay, then linkpay, and
        // anything else goes to setSuperBankPay.
        BusiImplInfo busiImplInfo = new BusiImplInfo();
        StringBuilder packageKey = new StringBuilder();
        // The key starts from the payment's current package key, and only the salary and default
        // branches append helper text to it. For example, an existing key K plus an individual
        // salary with batch id B01 gives KBatchSeqId=B01;.
        packageKey.append(paymentInfo.getPackageKey());
        if (BankBusinessConfig.isInterface210234Chosen(paymentInfo)) {
            busiImplInfo.setImplName(PayImpl.class.getName());
        } else {
            if ("pay_for_salary".equalsIgnoreCase(paymentInfo.getSubBizType())) {// 清算类，包括发工资
                // 代发工资作为个人交易
                paymentInfo.setIndividual(true);
                // Salary payments are flagged individual here, and setCommonPay then routes them
                // by is2Individual and is2SameBank.
                packageKey.append(setCommonPay(paymentInfo, busiImplInfo));
            } else if ("pay_for_capital_allocation".equalsIgnoreCase(paymentInfo.getSubBizType())
                    || ("pay".equalsIgnoreCase(paymentInfo.getSubBizType()) && UseConvertor.isTransfer(paymentInfo))) { // 转账,划拨支付
                paymentInfo.setIndividual(false);// 默认划拨支付是对公
                // Same-bank transfers go to AllocationPayImpl unless the allocation-to-company
                // switch is on; cross-bank transfers always take the company path.
                if (paymentInfo.is2SameBank()) {//同行是否走企业支付
                    if (BankBusinessConfig.isAllocationToCompanyPay()) {
                        setCompanyPay(paymentInfo, busiImplInfo);
                    } else {
                        busiImplInfo.setImplName(AllocationPayImpl.class.getName());
                    }
                } else {
                    setCompanyPay(paymentInfo, busiImplInfo);
                }
                busiImplInfo.appendNode("is2SameBank=" + paymentInfo.is2SameBank());
            } else if ("pay_for_linkpay".equalsIgnoreCase(paymentInfo.getSubBizType())) {
                // Linkpay always uses the company path and adds nothing to the package key.
                setCompanyPay(paymentInfo, busiImplInfo);
                busiImplInfo.appendNode("islinkpayToCompanyPay()=true");
            } else {// 普通支付
                packageKey.append(setSuperBankPay(paymentInfo, busiImplInfo));
            }
        }
        // This runs after every branch, including the 210234 one, so the use check applies
        // whatever implementation was chosen.
        BOCOMUseConvertor.checkUse(paymentInfo);
        busiImplInfo.appendNode("SubBizType=" + paymentInfo.getSubBizType());
        busiImplInfo.setPackageKey(packageKey.toString());
        busiImplInfo.appendNode(getMethodName());
        return busiImplInfo;
    }

    /**
     * 设置通用的支付实现类
     *
     * @param paymentInfo
     * @param busiImplInfo
     */
    private StringBuilder setCommonPay(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) throws EBServiceException {
        // Corporate payments get an empty builder back; only individual payments contribute
        // "BatchSeqId=<id>;" to the key.
        StringBuilder packageKey = new StringBuilder();
        if (paymentInfo.is2Individual()) {// 2个人
            if (paymentInfo.is2SameBank()) {// 且是同行
                setIndividualAndSalaryPay(paymentInfo, busiImplInfo);
            } else {
                // 210229 is tested before 210201, so if both switches are on, BatchPayImpl wins.
                // With neither switch on, salary uses BatchPayImpl and other payments use
                // CompanyPayImpl.
                if (BankBusinessConfig.isChoose210229()) {//走210229
                    busiImplInfo.setImplName(BatchPayImpl.class.getName());
                } else if (BankBusinessConfig.isChoose210201()) {//走210201
                    busiImplInfo.setImplName(CompanyPayImpl.class.getName());
                    paymentInfo.setReversed4("payment_normal");// 默认的
                } else {
                    if ("pay_for_salary".equalsIgnoreCase(paymentInfo.getSubBizType())) {//走210203
                        busiImplInfo.setImplName(BatchPayImpl.class.getName());
                    } else { // 普通支付
                        busiImplInfo.setImplName(CompanyPayImpl.class.getName());
                        paymentInfo.setReversed4("payment_normal");// 默认的
                    }
                }
            }
            busiImplInfo.appendNode("is2SameBank=" + paymentInfo.is2SameBank());
            packageKey.append("BatchSeqId=").append(paymentInfo.getBatchSeqId());
            packageKey.append(";");
        } else { // 对公交易
            setCompanyPay(paymentInfo, busiImplInfo);
        }
        busiImplInfo.appendNode("is2Individual=" + paymentInfo.is2Individual());
        busiImplInfo.appendNode(getMethodName());
        return packageKey;
    }

    /**
     * 走对公支付
     *
     * @param paymentInfo
     * @param busiImplInfo
     */
    private void setCompanyPay(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) throws EBServiceException {
        // reversed4 carries payment_authorized or payment_normal, which tells the two company
        // modes apart; every company route sets it.
        if (BankBusinessConfig.isPaymetByAuthorized()) {
            busiImplInfo.setImplName(AuthorizedPayImpl.class.getName());
            paymentInfo.setReversed4("payment_authorized");// 授权支付多一个字段区分普通支付
        } else {
            busiImplInfo.setImplName(CompanyPayImpl.class.getName());
            paymentInfo.setReversed4("payment_normal");// 默认的
        }
        busiImplInfo.appendNode("isPaymetByAuthorized()=" + BankBusinessConfig.isPaymetByAuthorized());
        busiImplInfo.appendNode(getMethodName());
    }

    /**
     * 设置个人或者工资支付
     *
     * @param paymentInfo
     * @param busiImplInfo
     * @throws EBServiceException
     */
    private void setIndividualAndSalaryPay(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) throws EBServiceException {
        // Under authorized payment the urgent flag picks FastPayImpl or SlowPayImpl; otherwise
        // urgency is ignored and IndividualPayImpl is used.
        if (BankBusinessConfig.isPaymetByAuthorized()) {        //授权支付,根据加急进行区分支付
            if (paymentInfo.is2Urgent()) {
                busiImplInfo.setImplName(FastPayImpl.class.getName());
            } else {
                busiImplInfo.setImplName(SlowPayImpl.class.getName());
            }
            busiImplInfo.appendNode("is2Urgent=" + paymentInfo.is2Urgent());
        } else {
            //非授权支付
            busiImplInfo.setImplName(IndividualPayImpl.class.getName());
        }
        busiImplInfo.appendNode("isPaymetByAuthorized()=" + BankBusinessConfig.isPaymetByAuthorized());
        busiImplInfo.appendNode(getMethodName());

    }

    /**
     * 送超银
     *
     * @param paymentInfo
     * @param busiImplInfo
     */
    private StringBuilder setSuperBankPay(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) {
        // The internet-bank route needs all three conditions: the switch on, business type "pay",
        // and a different bank. Any other case falls back to setCommonPay.
        if (BankBusinessConfig.isSupportSuperBank()
                && "pay".equalsIgnoreCase(paymentInfo.getBizType())
                && !paymentInfo.is2SameBank()) {
            StringBuilder packageKey = new StringBuilder();
            // Example: account 6222 with urgent true gives accNo=6222;sameBank=false;urgent=true,
            // since sameBank is always false in this branch. Unlike the company routes, this one
            // leaves reversed4 unset.
            packageKey.append("accNo=").append(paymentInfo.getAccNo()).append(";")
                    .append("sameBank=").append(paymentInfo.is2SameBank()).append(";")
                    .append("urgent=").append(paymentInfo.is2Urgent());
            busiImplInfo.setImplName(InternetBankPayImpl.class.getName());
            return packageKey;
        } else {
            return setCommonPay(paymentInfo, busiImplInfo);
        }
    }
}
