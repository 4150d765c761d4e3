/*
 * Task contract run by SC002 processing; its boolean result is reported as isComplete.
 */
package com.selvalio.paas.proxy.task;

import java.util.Map;

/**
 * 执行实际任务逻辑的接口类，所有执行实际任务的类都要实现该接口，并实现该接口的run方法
 */
public interface ITask {

    boolean run(Map<String, String> data);

}
