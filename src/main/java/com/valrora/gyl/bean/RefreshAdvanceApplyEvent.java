/*
 * Has no fields or logic, so an instance carries nothing but its type.
 */
package com.valrora.gyl.bean;

/**
 * 刷新预申请事件
 */

public class RefreshAdvanceApplyEvent {
    public RefreshAdvanceApplyEvent() {

    }
}
