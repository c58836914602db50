/*
 * Read-only view of a mall product: id, name, image, points price and original price.
 */
package com.dorretro.vacation.bean;

/**
 * 商城商品项
 */
public interface IMall {

    int productId();

    String productName();

    String productimage();

    int productintegral();

    int productoriginalprice();
}
