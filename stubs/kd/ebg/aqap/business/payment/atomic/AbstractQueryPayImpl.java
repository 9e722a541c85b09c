// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.aqap.business.payment.atomic;

public abstract class AbstractQueryPayImpl implements IQueryPay {
}
