/*
 * Unchecked error thrown on a task path, such as a class that does not implement ITask.
 */
package com.selvalio.paas.proxy.task;

public class TaskRuntimeException extends RuntimeException {

    public TaskRuntimeException() {
    }

    public TaskRuntimeException(String msg) {
        super(msg);
    }

    public TaskRuntimeException(Throwable e) {
        super(e);
    }

}
