/*
 * Callback that PayUtils uses to report an Alipay outcome on the main thread.
 */
package com.brarivio.pay;

/**
 * Told how a payment ended: "1" paid, anything else (the payment service's status) not paid.
 */
public interface paytool {
    void onpay(String type);
}
