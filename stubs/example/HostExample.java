// Stand-in for the payment gateway platform: runs both jobs from the command line.
package example;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.banks.bocom.dc.service.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.income.IncomeQueryPayImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBBaseException;

/** Usage: HostExample PAYMENTS [ANSWER] */
public class HostExample {

    public static void main(String[] args) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8);
        List<PaymentInfo> passed = new ArrayList<>();
        // bankSerialNo,batchSeqId,currency,bizType,subBizType,accNo,incomeAccNo,amount,individual,sameBank,urgent,use
        for (String line : lines.subList(1, lines.size())) {
            String[] f = line.split(",", -1);
            PaymentInfo payment = new PaymentInfo();
            payment.setBankSerialNo(f[0]);
            payment.setBatchSeqId(f[1]);
            payment.setCurrency(f[2]);
            payment.setBizType(f[3]);
            payment.setSubBizType(f[4]);
            payment.setAccNo(f[5]);
            payment.setIncomeAccNo(f[6]);
            payment.setAmount(new BigDecimal(f[7]));
            payment.setIndividual(Boolean.parseBoolean(f[8]));
            payment.set2SameBank(Boolean.parseBoolean(f[9]));
            payment.set2Urgent(Boolean.parseBoolean(f[10]));
            payment.setUse(f[11]);
            try {
                new PretreatmentImpl().appendData(payment);
                System.out.println(f[0] + " " + payment.getImplClassName() + " " + payment.getPackageKey() + " " + payment.getReversed4());
                passed.add(payment);
            } catch (EBBaseException e) {
                System.out.println(f[0] + " refused: " + e.getMessage());
            }
        }
        BankPayRequest request = new BankPayRequest(passed);
        IncomeQueryPayImpl query = new IncomeQueryPayImpl();
        System.out.println(query.pack(request));
        if (args.length > 1) {
            query.parse(request, new String(Files.readAllBytes(Paths.get(args[1])), RequestContextUtils.getCharset()));
            for (PaymentInfo payment : passed) {
                System.out.println(payment.getBankSerialNo() + " " + payment.getStatusName() + " " + payment.getStatusMsg() + " " + payment.getBankStatus());
            }
        }
    }
}
