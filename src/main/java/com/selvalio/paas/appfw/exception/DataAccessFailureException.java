package com.selvalio.paas.appfw.exception;

/**
 * Class name: DataAccessFailureException.java<br>
 * 
 * Description/Function:<br>
 * <ul>
 *     <li> Wrapping the data access exception </li>
 * </ul>
 * 
 */
public class DataAccessFailureException extends BaseException {

    private static final long serialVersionUID = 3623721525503771237L;
    
    public DataAccessFailureException(){
        this(""); 
    }
    
    /**
     * 
     * Function: Constructor <br>
     * @param msg
     */
    public DataAccessFailureException(String msg) {
        super(msg);
    }

    /**
     * 
     * Function: Constructor <br>
     * @param msg
     * @param cause
     */
    public DataAccessFailureException(String msg, Throwable cause) {
        super(msg, cause);
    }
    
}
