package com.valrora.gyl.bean;

/**
 * <pre>
 *   desc   : 代理商申请提交后关闭详情页
 * </pre>
 */

public class CloseAdvanceApplyEvent {

}
