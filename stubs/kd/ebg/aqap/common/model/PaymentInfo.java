// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;

/** A payment as the platform hands it to the plug-in. */
public class PaymentInfo {
    private String bankSerialNo;
    private String batchSeqId;
    private String currency;
    private String bizType;
    private String subBizType;
    private String accNo;
    private String incomeAccNo;
    private BigDecimal amount;
    private boolean individual;
    private boolean sameBank;
    private boolean urgent;
    private String use;
    private String implClassName;
    private String queryImplClassName;
    private String packageKey;
    private String reversed4;
    private int status;
    private String statusName;
    private String statusMsg;
    private String bankStatus;
    private String bankMsg;

    public String getBankSerialNo() { return bankSerialNo; }
    public void setBankSerialNo(String bankSerialNo) { this.bankSerialNo = bankSerialNo; }
    public String getBatchSeqId() { return batchSeqId; }
    public void setBatchSeqId(String batchSeqId) { this.batchSeqId = batchSeqId; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getBizType() { return bizType; }
    public void setBizType(String bizType) { this.bizType = bizType; }
    public String getSubBizType() { return subBizType; }
    public void setSubBizType(String subBizType) { this.subBizType = subBizType; }
    public String getAccNo() { return accNo; }
    public void setAccNo(String accNo) { this.accNo = accNo; }
    public String getIncomeAccNo() { return incomeAccNo; }
    public void setIncomeAccNo(String incomeAccNo) { this.incomeAccNo = incomeAccNo; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public String getUse() { return use; }
    public void setUse(String use) { this.use = use; }
    public String getImplClassName() { return implClassName; }
    public void setImplClassName(String implClassName) { this.implClassName = implClassName; }
    public void setQueryImplClassName(String queryImplClassName) { this.queryImplClassName = queryImplClassName; }
    public String getPackageKey() { return packageKey; }
    public void setPackageKey(String packageKey) { this.packageKey = packageKey; }
    public String getReversed4() { return reversed4; }
    public void setReversed4(String reversed4) { this.reversed4 = reversed4; }
    public void setStatus(int status) { this.status = status; }
    public String getStatusName() { return statusName; }
    public void setStatusName(String statusName) { this.statusName = statusName; }
    public String getStatusMsg() { return statusMsg; }
    public void setStatusMsg(String statusMsg) { this.statusMsg = statusMsg; }
    public String getBankStatus() { return bankStatus; }
    public void setBankStatus(String bankStatus) { this.bankStatus = bankStatus; }
    public String getBankMsg() { return bankMsg; }
    public void setBankMsg(String bankMsg) { this.bankMsg = bankMsg; }
    public boolean is2Individual() { return individual; }
    public void setIndividual(boolean individual) { this.individual = individual; }
    public boolean is2SameBank() { return sameBank; }
    public void set2SameBank(boolean sameBank) { this.sameBank = sameBank; }
    public boolean is2Urgent() { return urgent; }
    public void set2Urgent(boolean urgent) { this.urgent = urgent; }
}
