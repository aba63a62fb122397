package com.telnodex.zychanneladapter;

/**
 * A product to pay for; the Xiaomi adapter reads productId as the price (an integer string).
 */
public class ProductInfo {
    /**
     * A public, mutable string, even where an adapter reads a number from it.
     */
    public String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }
}
