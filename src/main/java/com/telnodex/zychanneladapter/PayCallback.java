package com.telnodex.zychanneladapter;

/**
 * Result of a channel payment for one product.
 */
public interface PayCallback {
    /**
     * Both results hand back the product the payment was for.
     */
    void onSuccess(ProductInfo productInfo);

    void onFailure(ProductInfo productInfo, String info);
}
