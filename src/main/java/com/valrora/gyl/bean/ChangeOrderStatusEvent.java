package com.valrora.gyl.bean;

/**
 * <pre>
 *   desc   : 修改订单状态通知列表
 * </pre>
 */

public class ChangeOrderStatusEvent {

}
