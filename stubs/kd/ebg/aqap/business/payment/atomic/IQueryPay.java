// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;

public interface IQueryPay {

    int getBatchSize();

    String getDeveloper();

    String getBizCode();

    String getBizDesc();

    String pack(BankPayRequest bankRequest);

    EBBankPayResponse parse(BankPayRequest bankRequest, String responseStr);
}
