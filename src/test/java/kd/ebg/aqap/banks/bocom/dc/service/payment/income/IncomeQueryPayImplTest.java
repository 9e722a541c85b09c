/*
 * Tests the 210210 query of one batch: pack asks for the whole batch by its id, and parse reads
 * records of six pipe-separated fields. Parse sets each matched payment's state from the record's
 * second field and leaves every other payment UNKNOWN, carrying the bank's code and message.
 */
package kd.ebg.aqap.banks.bocom.dc.service.payment.income;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.model.PaymentInfo;

import org.junit.jupiter.api.Test;

class IncomeQueryPayImplTest {

    /**
     * JUnit builds a new instance for each test, so every test starts from fresh payments.
     */
    private final PaymentInfo first = payment("S1", "62220001", "100");
    private final PaymentInfo second = payment("S2", "62220002", "20.5");
    private final PaymentInfo third = payment("S3", "62220003", "7");
    private final BankPayRequest request = new BankPayRequest(Arrays.asList(first, second, third));

    private static PaymentInfo payment(String serialNo, String incomeAccNo, String amount) {
        PaymentInfo payment = new PaymentInfo();
        payment.setBatchSeqId("B1");
        payment.setBankSerialNo(serialNo);
        payment.setIncomeAccNo(incomeAccNo);
        payment.setAmount(new BigDecimal(amount));
        return payment;
    }

    /**
     * The records are written back to back in one string, six fields each, matching fieldNum.
     */
    private static String answer(String code, int recordNum, String serialRecord) {
        return "<ap><head><tr_code>210210</tr_code><ans_code>" + code + "</ans_code><ans_info>msg</ans_info></head>"
                + "<body><dealNo>B1</dealNo><fieldNum>6</fieldNum><recordNum>" + recordNum + "</recordNum>"
                + "<serialRecord>" + serialRecord + "</serialRecord></body></ap>";
    }

    @Test
    void packAsksForTheWholeBatch() {
        // pageSize is the number of payments in the batch, 3 here, read from position 0.
        assertEquals("<ap><head><tr_code>210210</tr_code></head><body><dealNo>B1</dealNo><pageSize>3</pageSize>"
                + "<beginPos>0</beginPos></body></ap>", new IncomeQueryPayImpl().pack(request));
    }

    @Test
    void parseSetsMatchedRecordsAndLeavesOthersUnknown() {
        // S3's record has another amount, S9 matches no payment.
        new IncomeQueryPayImpl().parse(request, answer("0000", 4,
                "s1|2|0001|a|100.00|b|S2|1|62220002|a|20.50|b|S3|2|0003|a|7.01|b|S9|2|0009|a|1.00|b"));
        // Status 2 gives SUCCESS and 1 gives FAIL; S1 matches although its record has "s1" and
        // account "0001", so neither the letter case nor the full account has to match.
        assertEquals("SUCCESS", first.getStatusName());
        assertEquals("FAIL", second.getStatusName());
        assertEquals("UNKNOWN", third.getStatusName());
        // Unmatched payments carry the answer's code and message.
        assertEquals("0000", third.getBankStatus());
        assertEquals("msg", third.getBankMsg());
    }

    @Test
    void failedAnswerOrNoRecordsLeaveEveryPaymentUnknown() {
        // A code other than 0000 leaves every payment UNKNOWN with that code, even though a record
        // for S1 is present.
        new IncomeQueryPayImpl().parse(request, answer("E001", 1, "S1|2|0001|a|100.00|b"));
        assertEquals("UNKNOWN", first.getStatusName());
        assertEquals("E001", first.getBankStatus());
        assertTrue(first.getStatusMsg().startsWith("同步支付结果失败"));

        // Zero records also leaves payments UNKNOWN, and this second parse overwrites the state
        // that the first one set.
        new IncomeQueryPayImpl().parse(request, answer("0000", 0, ""));
        assertEquals("UNKNOWN", first.getStatusName());
        assertTrue(first.getStatusMsg().contains("记录数为0条"));
    }

    @Test
    void pendingSubmittedAndUnknownStatusCodes() {
        new IncomeQueryPayImpl().parse(request, answer("0000", 3,
                "S1|0|0001|a|100.00|b|S2|3|0002|a|20.50|b|S3|7|0003|a|7.00|b"));
        // Status 0 gives SUBMITED, 3 stays UNKNOWN as still pending, and a code not listed, such
        // as 7, gives UNKNOWN with the code at the end of the message.
        assertEquals("SUBMITED", first.getStatusName());
        assertEquals("银行待处理", first.getStatusMsg());
        assertEquals("UNKNOWN", second.getStatusName());
        assertEquals("银行未决（处理中）", second.getStatusMsg());
        assertEquals("UNKNOWN", third.getStatusName());
        assertTrue(third.getStatusMsg().endsWith(":7"));
    }
}
