/*
 * Checked exception that keeps its own cause field; getCause returns that field, which only the
 * two cause-taking constructors set, so the other constructors yield null.
 */
package com.selvalio.paas.proxy.aaaa.util;

public class PaasAAAAException extends Exception {
    private static final long serialVersionUID = 1L;
    private Throwable cause;

    public PaasAAAAException()
    {
        super();
    }

    public PaasAAAAException(String message, Throwable cause)
    {
        super(message, cause);
        this.cause = cause;
    }

    public PaasAAAAException(String message)
    {
        super(message);
    }
    public PaasAAAAException(Throwable cause)
    {
        super(cause);
        this.cause = cause;
    }

    public Throwable getCause()
    {
        return cause;
    }
}
