// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.egf.common.exception;

public class EBBaseException extends RuntimeException {

    public EBBaseException(String message) {
        super(message);
    }
}
