package nu.vellania.catalyst.base.product;

import nu.vellania.catalyst.base.consts.BaseParams;

/** The product id of this app, as its parameters give it. */
public class ProductUtils {
    public static String getProductId() {
        return BaseParams.getParams().getProductId();
    }
}
