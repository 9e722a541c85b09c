/*
 * Checks how PretreatmentImpl.appendData routes a payment, asserting the implementation class it
 * chooses and, where it matters, the package key, reversed4 and the individual flag. The
 * BankBusinessConfig switches are set as system properties inside a test and cleared after it.
 * Together the tests fix a precedence: listed 210234 accounts override even salary routing, and
 * choose210229 wins over choose210201.
 */
package kd.ebg.aqap.banks.bocom.dc.service.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.ebg.aqap.banks.bocom.dc.service.payment.allocation.AllocationPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.company.AuthorizedPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.company.CompanyPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.IndividualPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.authorize.FastPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.authorize.SlowPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.individual.otherbank.BatchPayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.interface210234.PayImpl;
import kd.ebg.aqap.banks.bocom.dc.service.payment.otherbank.InternetBankPayImpl;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBServiceException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PretreatmentImplTest {

    /**
     * The switches are system properties shared by the whole JVM, so all six are cleared after
     * each test; a property left set would change routing in whichever test runs next.
     */
    @AfterEach
    void clearSwitches() {
        for (String name : new String[] {"paymentByAuthorized", "allocationToCompanyPay", "choose210229",
                "choose210201", "supportSuperBank", "interface210234.accNos"}) {
            System.clearProperty("bocom.dc." + name);
        }
    }

    /**
     * Builds a CNY payment of batch B1 from account 31001 with package key "K;", so anything that
     * routing appends to the key shows up after that prefix.
     */
    private static PaymentInfo payment(String subBizType, boolean individual, boolean sameBank, String use) {
        PaymentInfo payment = new PaymentInfo();
        payment.setCurrency("CNY");
        payment.setBizType("pay");
        payment.setSubBizType(subBizType);
        payment.setBatchSeqId("B1");
        payment.setAccNo("31001");
        payment.setPackageKey("K;");
        payment.setIndividual(individual);
        payment.set2SameBank(sameBank);
        payment.setUse(use);
        return payment;
    }

    private static PaymentInfo route(PaymentInfo payment) {
        new PretreatmentImpl().appendData(payment);
        return payment;
    }

    @Test
    void salaryIsRoutedAsIndividualPayment() {
        // Salary from a company payer is still handled as individual: to the same bank it goes to
        // IndividualPayImpl, gets the batch id appended to its key and has its individual flag
        // set; to another bank it goes to BatchPayImpl.
        PaymentInfo sameBank = route(payment("pay_for_salary", false, true, "工资"));
        assertEquals(IndividualPayImpl.class.getName(), sameBank.getImplClassName());
        assertEquals("K;BatchSeqId=B1;", sameBank.getPackageKey());
        assertTrue(sameBank.is2Individual());

        assertEquals(BatchPayImpl.class.getName(), route(payment("pay_for_salary", false, false, "工资")).getImplClassName());
    }

    @Test
    void authorizedPaymentSplitsByUrgencyAndMarksCompanyPayment() {
        System.setProperty("bocom.dc.paymentByAuthorized", "true");
        // With the authorized switch on, same-bank individual payments split on urgency between
        // FastPayImpl and SlowPayImpl.
        PaymentInfo urgent = payment("pay", true, true, "报销");
        urgent.set2Urgent(true);
        assertEquals(FastPayImpl.class.getName(), route(urgent).getImplClassName());
        assertEquals(SlowPayImpl.class.getName(), route(payment("pay", true, true, "报销")).getImplClassName());

        // An other-bank company payment goes to AuthorizedPayImpl, with "payment_authorized" in
        // reversed4 and its key left unchanged.
        PaymentInfo company = route(payment("pay", false, false, "货款"));
        assertEquals(AuthorizedPayImpl.class.getName(), company.getImplClassName());
        assertEquals("payment_authorized", company.getReversed4());
        assertEquals("K;", company.getPackageKey());
    }

    @Test
    void transferGoesToAllocationUnlessSwitchedToCompanyPay() {
        // A transfer use sends even an individual same-bank payment to AllocationPayImpl and
        // clears its individual flag; a capital-allocation payment to another bank still goes to
        // CompanyPayImpl.
        PaymentInfo transfer = route(payment("pay", true, true, "内部转账"));
        assertEquals(AllocationPayImpl.class.getName(), transfer.getImplClassName());
        assertFalse(transfer.is2Individual());
        assertEquals(CompanyPayImpl.class.getName(), route(payment("pay_for_capital_allocation", false, false, "划拨")).getImplClassName());

        // allocationToCompanyPay moves the same transfer to CompanyPayImpl, marked
        // "payment_normal".
        System.setProperty("bocom.dc.allocationToCompanyPay", "true");
        PaymentInfo company = route(payment("pay", false, true, "内部转账"));
        assertEquals(CompanyPayImpl.class.getName(), company.getImplClassName());
        assertEquals("payment_normal", company.getReversed4());
    }

    @Test
    void superBankTakesOtherBankPaymentsWithItsOwnKey() {
        // The super-bank switch sends an other-bank payment to InternetBankPayImpl and appends the
        // account, the same-bank flag and the urgency to its key; a same-bank payment keeps its
        // usual route.
        System.setProperty("bocom.dc.supportSuperBank", "true");
        PaymentInfo otherBank = payment("pay", false, false, "货款");
        otherBank.set2Urgent(true);
        route(otherBank);
        assertEquals(InternetBankPayImpl.class.getName(), otherBank.getImplClassName());
        assertEquals("K;accNo=31001;sameBank=false;urgent=true", otherBank.getPackageKey());

        assertEquals(IndividualPayImpl.class.getName(), route(payment("pay", true, true, "报销")).getImplClassName());
    }

    @Test
    void interface210234AccountOverridesEveryRoute() {
        // 31001 is the second entry and follows a space, so this also tests the list parsing; the
        // salary route is overridden and the key stays "K;".
        System.setProperty("bocom.dc.interface210234.accNos", "30000, 31001");
        PaymentInfo salary = route(payment("pay_for_salary", false, true, "工资"));
        assertEquals(PayImpl.class.getName(), salary.getImplClassName());
        assertEquals("K;", salary.getPackageKey());
    }

    @Test
    void otherBankIndividualPaymentChecks210229Before210201() {
        // With neither switch set, an other-bank individual payment goes to CompanyPayImpl;
        // choose210201 keeps that class and sets reversed4 to "payment_normal"; once choose210229
        // is also on, BatchPayImpl wins, so 210229 is checked first.
        assertEquals(CompanyPayImpl.class.getName(), route(payment("pay", true, false, "报销")).getImplClassName());
        System.setProperty("bocom.dc.choose210201", "true");
        PaymentInfo payment = route(payment("pay_for_salary", true, false, "工资"));
        assertEquals(CompanyPayImpl.class.getName(), payment.getImplClassName());
        assertEquals("payment_normal", payment.getReversed4());
        System.setProperty("bocom.dc.choose210229", "true");
        assertEquals(BatchPayImpl.class.getName(), route(payment("pay", true, false, "报销")).getImplClassName());
    }

    @Test
    void foreignCurrencyAndBlankUseAreRefused() {
        PaymentInfo foreign = payment("pay", false, false, "货款");
        foreign.setCurrency("USD");
        // A USD payment is refused before any class is set, so the implementation name stays null.
        assertThrows(EBServiceException.class, () -> route(foreign));
        assertNull(foreign.getImplClassName());

        // The 210234 account is listed to show that a blank use is refused on that route too; the
        // test only checks that the message mentions 用途.
        System.setProperty("bocom.dc.interface210234.accNos", "31001");
        EBServiceException blank = assertThrows(EBServiceException.class, () -> route(payment("pay", false, false, " ")));
        assertTrue(blank.getMessage().contains("用途"));
    }
}
