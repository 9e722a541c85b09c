// Stand-in for the payment gateway platform, which can't be had here.
package kd.ebg.egf.common.exception;

public class EBServiceException extends EBBaseException {

    public EBServiceException(String message) {
        super(message);
    }
}
