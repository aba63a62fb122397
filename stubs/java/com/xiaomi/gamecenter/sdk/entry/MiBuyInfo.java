/*
 * Stand-in for com.xiaomi.gamecenter.sdk.entry.MiBuyInfo of the Xiaomi game-centre SDK.
 */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * One order: the app's order id, product code, amount and count.
 */
public class MiBuyInfo {
    private String cpOrderId;
    private String productCode;
    private int amount;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
