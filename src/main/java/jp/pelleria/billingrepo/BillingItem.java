/*
 * Holds one purchase's price, fixed at construction; EventTrackerTest shows it setting the revenue
 * and the p-named Firebase event.
 */
package jp.pelleria.billingrepo;

/**
 * An item as the billing code hands it over after a purchase.
 */
public class BillingItem {
    private final int price;

    public BillingItem(int price) {
        this.price = price;
    }

    /**
     * The price in yen.
     */
    public int getPrice() {
        return price;
    }
}
